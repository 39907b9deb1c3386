package com.veldanix.universe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MainActivity extends Activity {
	/**
	 * mode is the active save slot, 0 to 9, and index is the slot last tapped in the dialog.
	 */
	GameView gameView;
	SharedPreferences data;
	int mode, index;

	/**
	 * Game surface that also owns the save-slot dialog and every value stored in a slot.
	 */
	public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
		float axmin, axmax, az, ax = 5,
				exmin, exmax, ez, ex = 4,
				kxmin, kxmax, kz, kx = 5,
				qxmin, qxmax, qz, qx = 40,
				rxmin, rxmax, rz, rx = 10,
				sxmin, sxmax, sz, sx = 40,
				txmin, txmax, tz, tx = 60,
				uxmin, uxmax, uz, ux = 20,
				vxmin, vxmax, vz, vx = 5,
				yxmin, yxmax, yz, yx = 1;
		int kill = 0, death = 0, life = 100,
				bxmin, bxmax, bz, bx = 2,
				cxmin, cxmax, cz, cx = 1,
				dxmin, dxmax, dz, dx = 5,
				fxmin, fxmax, fz, fx = 36,
				gxmin, gxmax, gz, gx = 1,
				hxmin, hxmax, hz, hx = 0,
				lxmin, lxmax, lz, lx = 8, bulletTime = 8,
				mxmin, mxmax, mz, mx = 20,
				nxmin, nxmax, nz, nx = 1,
				oxmin, oxmax, oz, ox = 40,
				pxmin, pxmax, pz, px = 0,
				wxmin, wxmax, wz, wx = 10,
				xxmin, xxmax, xz, xx = 8,
				zx = 1, zz = 10, ix = 0, jx = 0;
		float score = 0;
		int grade = 0;
		String level = "青铜";
		int hs = 61, is = 62, js = 63, ks = 64, ls = 100, rs = 0,
				hc = 0xff66ccff, ic = 0xff66ccff, jc = 0xffc7edcc,
				kc = 0xff66ccff, lc = 0xff000000, rc = 0x00000000;
		boolean pause = false, touchable = true, shoot = true;

		/**
		 * Pauses the game and opens the ten-slot dialog to load, save or start over. Pressing
		 * outside it resumes without changing anything.
		 */
		public void setMode() {
			// Game updates and touch input stay blocked while the dialog is open. Every button
			// except 新游戏 and the cancel path clears both flags again.
			pause = true;
			touchable = false;
			// These labels are the list entries and also the prefix reused when a slot's summary
			// is written.
			String[] save = {"存档一", "存档二", "存档三", "存档四", "存档五", "存档六", "存档七", "存档八", "存档九", "存档十"};
			for (int i = 0; i < 10; i++) {
				// Each slot is its own preferences file, "data0" to "data9", and its "save" entry
				// holds the summary shown in the list.
				data = getSharedPreferences("data" + i, Activity.MODE_PRIVATE);
				// A slot that was never saved shows its bare label with a zero record.
				save[i] = data.getString("save", save[i] + " : 青铜0-0");
			}
			AlertDialog.Builder build = new AlertDialog.Builder(MainActivity.this);
			build.setTitle(" 游戏存档");
			// Only a tap updates index. If a button is pressed without a tap, index keeps its last
			// value, which can differ from the highlighted mode.
			build.setSingleChoiceItems(save, mode, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					index = which;
				}
			});
			build.setNegativeButton("读取", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The chosen slot becomes the current one, so the next dialog highlights it.
					mode = index;
					data = getSharedPreferences("data" + mode, Activity.MODE_PRIVATE);
					// Each key must be read with the same type it is written with below, or
					// SharedPreferences throws ClassCastException. Each default here should match
					// the field's initializer, so an empty slot loads the starting state.
					ax = data.getFloat("ax", 5);
					bx = data.getInt("bx", 2);
					cx = data.getInt("cx", 1);
					dx = data.getInt("dx", 5);
					ex = data.getFloat("ex", 4);
					fx = data.getInt("fx", 36);
					gx = data.getInt("gx", 1);
					hx = data.getInt("hx", 0);
					kx = data.getFloat("kx", 5);
					lx = data.getInt("lx", 8);
					mx = data.getInt("mx", 20);
					nx = data.getInt("nx", 1);
					ox = data.getInt("ox", 40);
					px = data.getInt("px", 0);
					qx = data.getFloat("qx", 40);
					rx = data.getFloat("rx", 10);
					sx = data.getFloat("sx", 40);
					tx = data.getFloat("tx", 60);
					ux = data.getFloat("ux", 20);
					vx = data.getFloat("vx", 5);
					wx = data.getInt("wx", 10);
					xx = data.getInt("xx", 8);
					yx = data.getFloat("yx", 1);
					zx = data.getInt("zx", 1);
					ix = data.getInt("ix", 0);
					jx = data.getInt("jx", 0);
					az = data.getFloat("az", 0);
					bz = data.getInt("bz", 0);
					cz = data.getInt("cz", 0);
					gz = data.getInt("gz", 0);
					hz = data.getInt("hz", 0);
					dz = data.getInt("dz", 0);
					ez = data.getFloat("ez", 0);
					fz = data.getInt("fz", 0);
					kz = data.getFloat("kz", 0);
					lz = data.getInt("lz", 0);
					mz = data.getInt("mz", 0);
					nz = data.getInt("nz", 0);
					oz = data.getInt("oz", 0);
					pz = data.getInt("pz", 0);
					qz = data.getFloat("qz", 0);
					rz = data.getFloat("rz", 0);
					sz = data.getFloat("sz", 0);
					tz = data.getFloat("tz", 0);
					uz = data.getFloat("uz", 0);
					vz = data.getFloat("vz", 0);
					wz = data.getInt("wz", 0);
					xz = data.getInt("xz", 0);
					yz = data.getFloat("yz", 0);
					zz = data.getInt("zz", 10);
					hs = data.getInt("hs", 61);
					is = data.getInt("is", 62);
					js = data.getInt("js", 63);
					ks = data.getInt("ks", 64);
					ls = data.getInt("ls", 100);
					rs = data.getInt("rs", 0);
					hc = data.getInt("hc", 0xff66ccff);
					ic = data.getInt("ic", 0xff66ccff);
					jc = data.getInt("jc", 0xffc7edcc);
					kc = data.getInt("kc", 0xff66ccff);
					lc = data.getInt("lc", 0xff000000);
					rc = data.getInt("rc", 0x00000000);
					axmin = data.getFloat("axmin", 0);
					bxmin = data.getInt("bxmin", 0);
					cxmin = data.getInt("cxmin", 0);
					gxmin = data.getInt("gxmin", 0);
					hxmin = data.getInt("hxmin", 0);
					dxmin = data.getInt("dxmin", 0);
					exmin = data.getFloat("exmin", 0);
					fxmin = data.getInt("fxmin", 0);
					kxmin = data.getFloat("kxmin", 0);
					lxmin = data.getInt("lxmin", 0);
					mxmin = data.getInt("mxmin", 0);
					nxmin = data.getInt("nxmin", 0);
					oxmin = data.getInt("oxmin", 0);
					pxmin = data.getInt("pxmin", 0);
					qxmin = data.getFloat("qxmin", 0);
					rxmin = data.getFloat("rxmin", 0);
					sxmin = data.getFloat("sxmin", 0);
					txmin = data.getFloat("txmin", 0);
					uxmin = data.getFloat("uxmin", 0);
					vxmin = data.getFloat("vxmin", 0);
					wxmin = data.getInt("wxmin", 0);
					xxmin = data.getInt("xxmin", 0);
					yxmin = data.getFloat("yxmin", 0);
					axmax = data.getFloat("axmax", 0);
					bxmax = data.getInt("bxmax", 0);
					cxmax = data.getInt("cxmax", 0);
					gxmax = data.getInt("gxmax", 0);
					hxmax = data.getInt("hxmax", 0);
					dxmax = data.getInt("dxmax", 0);
					exmax = data.getFloat("exmax", 0);
					fxmax = data.getInt("fxmax", 0);
					kxmax = data.getFloat("kxmax", 0);
					lxmax = data.getInt("lxmax", 0);
					mxmax = data.getInt("mxmax", 0);
					nxmax = data.getInt("nxmax", 0);
					oxmax = data.getInt("oxmax", 0);
					pxmax = data.getInt("pxmax", 0);
					qxmax = data.getFloat("qxmax", 0);
					rxmax = data.getFloat("rxmax", 0);
					sxmax = data.getFloat("sxmax", 0);
					txmax = data.getFloat("txmax", 0);
					uxmax = data.getFloat("uxmax", 0);
					vxmax = data.getFloat("vxmax", 0);
					wxmax = data.getInt("wxmax", 0);
					xxmax = data.getInt("xxmax", 0);
					yxmax = data.getFloat("yxmax", 0);
					kill = data.getInt("kill", 0);
					death = data.getInt("death", 0);
					life = data.getInt("life", 100);
					level = data.getString("level", "青铜");
					// Deaths raise the divisor by 10 each, e.g. 20 kills and 5 deaths give 2000 /
					// 150 = 13.33. The divisor is at least 100 while death is not negative.
					score = kill * 100.0F / (death * 10 + 100);
					// The cast applies to score before the division, so 13.33 becomes 13 and then
					// 13 / 10 = 1.
					grade = (int) score / 10;
					// Runs only after every field is restored, so reset() sees the loaded values.
					reset();
					shoot = bulletTime > 0 ? true : shoot;
					pause = false;
					touchable = true;
				}
			});
			build.setNeutralButton("新游戏", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The new view starts from the field initializers, with pause false and
					// touchable true, instead of restoring the flags on this view.
					mode = index;
					gameView = new GameView(MainActivity.this);
					setContentView(gameView);
				}
			});
			build.setPositiveButton("保存", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					mode = index;
					data = getSharedPreferences("data" + mode, Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = data.edit();
					editor.putFloat("ax", ax);
					editor.putInt("bx", bx);
					editor.putInt("cx", cx);
					editor.putInt("dx", dx);
					editor.putFloat("ex", ex);
					editor.putInt("fx", fx);
					editor.putInt("gx", gx);
					editor.putInt("hx", hx);
					editor.putFloat("kx", kx);
					editor.putInt("lx", lx);
					editor.putInt("mx", mx);
					editor.putInt("nx", nx);
					editor.putInt("ox", ox);
					editor.putInt("px", px);
					editor.putFloat("qx", qx);
					editor.putFloat("rx", rx);
					editor.putFloat("sx", sx);
					editor.putFloat("tx", tx);
					editor.putFloat("ux", ux);
					editor.putFloat("vx", vx);
					editor.putInt("wx", wx);
					editor.putInt("xx", xx);
					editor.putFloat("yx", yx);
					editor.putInt("zx", zx);
					editor.putInt("ix", ix);
					editor.putInt("jx", jx);
					editor.putFloat("az", az);
					editor.putInt("bz", bz);
					editor.putInt("cz", cz);
					editor.putInt("dz", dz);
					editor.putFloat("ez", ez);
					editor.putInt("fz", fz);
					editor.putInt("gz", gz);
					editor.putInt("hz", hz);
					editor.putFloat("kz", kz);
					editor.putInt("lz", lz);
					editor.putInt("mz", mz);
					editor.putInt("nz", nz);
					editor.putInt("oz", oz);
					editor.putInt("pz", pz);
					editor.putFloat("qz", qz);
					editor.putFloat("rz", rz);
					editor.putFloat("sz", sz);
					editor.putFloat("tz", tz);
					editor.putFloat("uz", uz);
					editor.putFloat("vz", vz);
					editor.putInt("wz", wz);
					editor.putInt("xz", xz);
					editor.putFloat("yz", yz);
					editor.putInt("zz", zz);
					editor.putInt("hs", hs);
					editor.putInt("is", is);
					editor.putInt("js", js);
					editor.putInt("ks", ks);
					editor.putInt("ls", ls);
					editor.putInt("rs", rs);
					editor.putInt("hc", hc);
					editor.putInt("ic", ic);
					editor.putInt("jc", jc);
					editor.putInt("kc", kc);
					editor.putInt("lc", lc);
					editor.putInt("rc", rc);
					editor.putFloat("axmin", axmin);
					editor.putInt("bxmin", bxmin);
					editor.putInt("cxmin", cxmin);
					editor.putInt("dxmin", dxmin);
					editor.putFloat("exmin", exmin);
					editor.putInt("fxmin", fxmin);
					editor.putInt("gxmin", gxmin);
					editor.putInt("hxmin", hxmin);
					editor.putFloat("kxmin", kxmin);
					editor.putInt("lxmin", lxmin);
					editor.putInt("mxmin", mxmin);
					editor.putInt("nxmin", nxmin);
					editor.putInt("oxmin", oxmin);
					editor.putInt("pxmin", pxmin);
					editor.putFloat("qxmin", qxmin);
					editor.putFloat("rxmin", rxmin);
					editor.putFloat("sxmin", sxmin);
					editor.putFloat("txmin", txmin);
					editor.putFloat("uxmin", uxmin);
					editor.putFloat("vxmin", vxmin);
					editor.putInt("wxmin", wxmin);
					editor.putInt("xxmin", xxmin);
					editor.putFloat("yxmin", yxmin);
					editor.putFloat("axmax", axmax);
					editor.putInt("bxmax", bxmax);
					editor.putInt("cxmax", cxmax);
					editor.putInt("dxmax", dxmax);
					editor.putFloat("exmax", exmax);
					editor.putInt("fxmax", fxmax);
					editor.putInt("gxmax", gxmax);
					editor.putInt("hxmax", hxmax);
					editor.putFloat("kxmax", kxmax);
					editor.putInt("lxmax", lxmax);
					editor.putInt("mxmax", mxmax);
					editor.putInt("nxmax", nxmax);
					editor.putInt("oxmax", oxmax);
					editor.putInt("pxmax", pxmax);
					editor.putFloat("qxmax", qxmax);
					editor.putFloat("rxmax", rxmax);
					editor.putFloat("sxmax", sxmax);
					editor.putFloat("txmax", txmax);
					editor.putFloat("uxmax", uxmax);
					editor.putFloat("vxmax", vxmax);
					editor.putInt("wxmax", wxmax);
					editor.putInt("xxmax", xxmax);
					editor.putFloat("yxmax", yxmax);
					editor.putInt("kill", kill);
					editor.putInt("death", death);
					editor.putInt("life", life);
					editor.putString("level", level);
					// Keeps the first six characters of the slot label, e.g. "存档一 : ", and appends
					// level, kills and deaths, so level 青铜 with 3 kills and 1 death gives "存档一 :
					// 青铜3-1".
					editor.putString("save", save[mode].substring(0, 6) + level + kill + "-" + death);
					// Writes synchronously, so the slot is on disk before play resumes.
					editor.commit();
					pause = false;
					touchable = true;
				}
			});
			build.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					pause = false;
					touchable = true;
				}
			});
			build.show();
		}
	}
}
