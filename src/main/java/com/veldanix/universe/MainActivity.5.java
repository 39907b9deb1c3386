package com.veldanix.universe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

public class MainActivity extends Activity {
	
	public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
		
		/**
		 * Skin numbers are read back from the dialog and capped at 100 on confirm.
		 */
		int hs = 61;
		int is = 62;
		int js = 63;
		int ks = 64;
		int ls = 100;
		int rs = 0;
		
		int hc = -10040065;
		int ic = -10040065;
		int jc = -3674676;
		int kc = -10040065;
		int lc = -16777216;
		int rc = 0;
		
		boolean pause = false;
		boolean touchable = true;
		
		Random random = new Random();

		
		/*
		 * 个性化
		 */
		public void setSkin() {
			// The game is paused and input blocked while the dialog is open. Confirm, defaults and
			// cancel each restore both flags.
			pause = true;
			touchable = false;
			
			/*
			 * 皮肤选择对话框
			 */
			View dialogSkinSelector = MainActivity.this.getLayoutInflater().inflate(R.layout.dialog2, null);
			final TextView hs1 = (TextView) dialogSkinSelector.findViewById(R.id.hs1);
			final TextView is1 = (TextView) dialogSkinSelector.findViewById(R.id.is1);
			final TextView js1 = (TextView) dialogSkinSelector.findViewById(R.id.js1);
			final TextView ks1 = (TextView) dialogSkinSelector.findViewById(R.id.ks1);
			final TextView ls1 = (TextView) dialogSkinSelector.findViewById(R.id.ls1);
			final TextView rs1 = (TextView) dialogSkinSelector.findViewById(R.id.rs1);
			final EditText hs2 = (EditText) dialogSkinSelector.findViewById(R.id.hs2);
			final EditText is2 = (EditText) dialogSkinSelector.findViewById(R.id.is2);
			final EditText js2 = (EditText) dialogSkinSelector.findViewById(R.id.js2);
			final EditText ks2 = (EditText) dialogSkinSelector.findViewById(R.id.ks2);
			final EditText ls2 = (EditText) dialogSkinSelector.findViewById(R.id.ls2);
			final EditText rs2 = (EditText) dialogSkinSelector.findViewById(R.id.rs2);
			hs1.setText("  地球皮肤: " + hs);
			is1.setText("  武器皮肤: " + is);
			js1.setText("  敌军皮肤: " + js);
			ks1.setText("  行星皮肤: " + ks);
			ls1.setText("  自动刷新: " + ls);
			rs1.setText("  刷新类型: " + rs);
			
			hs1.setClickable(true);
			hs1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// A skin of 0 stays 0; otherwise a random 1 to 100 is proposed. The colour
					// gets full alpha over a random RGB, e.g. 0xFF000000 | 0x123456.
					hs2.setText(String.valueOf(hs == 0 ? 0 : random.nextInt(100) + 1));
					hc = 0xFF000000 | random.nextInt(16777216);
				}
			});
			is1.setClickable(true);
			is1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					is2.setText(String.valueOf(is == 0 ? 0 : random.nextInt(100) + 1));
					ic = 0xFF000000 | random.nextInt(16777216);
				}
			});
			js1.setClickable(true);
			js1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					js2.setText(String.valueOf(js == 0 ? 0 : random.nextInt(100) + 1));
					jc = 0xFF000000 | random.nextInt(16777216);
				}
			});
			ks1.setClickable(true);
			ks1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ks2.setText(String.valueOf(ks == 0 ? 0 : random.nextInt(100) + 1));
					kc = 0xFF000000 | random.nextInt(16777216);
				}
			});
			ls1.setClickable(true);
			ls1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// nextInt(20) gives 0 to 19, so this proposes 10, 20, ... 200.
					ls2.setText(String.valueOf(ls == 0 ? 0 : (random.nextInt(20) * 10 + 10)));
				}
			});
			rs1.setClickable(true);
			rs1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					hs2.setText(String.valueOf(hs == 0 ? 0 : random.nextInt(100) + 1));
					hc = 0xFF000000 | random.nextInt(16777216);
					is2.setText(String.valueOf(is == 0 ? 0 : random.nextInt(100) + 1));
					ic = 0xFF000000 | random.nextInt(16777216);
					js2.setText(String.valueOf(js == 0 ? 0 : random.nextInt(100) + 1));
					jc = 0xFF000000 | random.nextInt(16777216);
					ks2.setText(String.valueOf(ks == 0 ? 0 : random.nextInt(100) + 1));
					kc = 0xFF000000 | random.nextInt(16777216);
					ls2.setText(String.valueOf(ls == 0 ? 0 : (random.nextInt(20) * 10 + 10)));
					// Only this full shuffle changes lc; the refresh label alone leaves it.
					lc = 0xFF000000 | random.nextInt(16777216);
					// The refresh type is shown again unchanged, not randomised.
					rs2.setText(String.valueOf(rs));
				}
			});
			
			AlertDialog.Builder build = new AlertDialog.Builder(MainActivity.this);
			build.setTitle(" 皮肤设置");
			build.setView(dialogSkinSelector);
			build.setNegativeButton("确认", new AlertDialog.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// Empty text keeps the old value and anything above 100 is ignored, but there
					// is no lower bound. Text must be a decimal integer for Integer.parseInt.
					if (!hs2.getText().toString().equals("") && Integer.parseInt(hs2.getText().toString()) <= 100) {
						hs = Integer.parseInt(hs2.getText().toString());
					}
					if (!is2.getText().toString().equals("") && Integer.parseInt(is2.getText().toString()) <= 100) {
						is = Integer.parseInt(is2.getText().toString());
					}
					if (!js2.getText().toString().equals("") && Integer.parseInt(js2.getText().toString()) <= 100) {
						js = Integer.parseInt(js2.getText().toString());
					}
					if (!ks2.getText().toString().equals("") && Integer.parseInt(ks2.getText().toString()) <= 100) {
						ks = Integer.parseInt(ks2.getText().toString());
					}
					// Unlike the four skins, refresh values are taken with no upper limit.
					if (!ls2.getText().toString().equals("")) {
						ls = Integer.parseInt(ls2.getText().toString());
					}
					if (!rs2.getText().toString().equals("")) {
						rs = Integer.parseInt(rs2.getText().toString());
					}
					// reset() runs before unpausing so the game resumes with the new settings.
					reset();
					pause = false;
					touchable = true;
				}
			});
			build.setPositiveButton("默认设置", new AlertDialog.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// These must match the field initialisers so defaults restore the starting
					// state.
					hs = 61;
					is = 62;
					js = 63;
					ks = 64;
					ls = 100;
					rs = 0;
					hc = -10040065;
					ic = -10040065;
					jc = -3674676;
					kc = -10040065;
					lc = -16777216;
					rc = 0;
					reset();
					pause = false;
					touchable = true;
				}
			});
			build.setOnCancelListener(new AlertDialog.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface arg0) {
					pause = false;
					touchable = true;
				}
			});
			build.show();
		}
	}
}
