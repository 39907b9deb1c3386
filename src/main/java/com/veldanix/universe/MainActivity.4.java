package com.veldanix.universe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

public class MainActivity extends Activity {

	/**
	 * Holds every tunable parameter with its starting value. The defaults button in setData
	 * assigns the same list again.
	 */
	public class GameView extends SurfaceView implements SurfaceHolder.Callback,  Runnable {
		int kill = 0;
		int death = 0;
		int life = 100;
		float score = 0;
		int grade = 0;
		String level = "青铜";
		float ax = 5f;
		int bx = 2;
		int cx = 1;
		int dx = 5;
		float ex = 4f;
		int fx = 36;
		int gx = 1;
		int hx = 0;
		float kx = 5f;
		int lx = 8;
		int mx = 20;
		int nx = 1;
		int ox = 40;
		int px = 0;
		float qx = 40;
		float rx = 10;
		float sx = 40;
		float tx = 60;
		float ux = 20;
		float vx = 5;
		int wx = 10;
		int xx = 8;
		float yx = 1;
		int zx = 1;
		int ix = 0;
		int jx = 0;
		boolean pause = false;
		boolean touchable = true;
		boolean shoot = true;
		Random random = new Random();

		/**
		 * Builds and shows the settings dialog. Play is paused and touch is blocked while it is
		 * open. Every exit (confirm, defaults, cancel) sets pause back to false and touchable back
		 * to true.
		 */
		public void setData() {
			pause = true;
			touchable = false;

			LayoutInflater infalter = getLayoutInflater();
			View vVV = infalter.inflate(R.layout.dialog1, null);
			
		TextView ax1=(TextView)vVV.findViewById(R.id.ax1);
        TextView bx1=(TextView)vVV.findViewById(R.id.bx1);
        TextView cx1=(TextView)vVV.findViewById(R.id.cx1);
        TextView dx1=(TextView)vVV.findViewById(R.id.dx1);
        TextView ex1=(TextView)vVV.findViewById(R.id.ex1);
        TextView fx1=(TextView)vVV.findViewById(R.id.fx1);
        TextView gx1=(TextView)vVV.findViewById(R.id.gx1);
        TextView hx1=(TextView)vVV.findViewById(R.id.hx1);
		TextView kx1=(TextView)vVV.findViewById(R.id.kx1);
        TextView lx1=(TextView)vVV.findViewById(R.id.lx1);
        TextView mx1=(TextView)vVV.findViewById(R.id.mx1);
        TextView nx1=(TextView)vVV.findViewById(R.id.nx1);
        TextView ox1=(TextView)vVV.findViewById(R.id.ox1);
	    TextView px1=(TextView)vVV.findViewById(R.id.px1);
        TextView qx1=(TextView)vVV.findViewById(R.id.qx1);
		TextView rx1=(TextView)vVV.findViewById(R.id.rx1);
        TextView sx1=(TextView)vVV.findViewById(R.id.sx1);
        TextView tx1=(TextView)vVV.findViewById(R.id.tx1);
        TextView ux1=(TextView)vVV.findViewById(R.id.ux1);
        TextView vx1=(TextView)vVV.findViewById(R.id.vx1);
        TextView wx1=(TextView)vVV.findViewById(R.id.wx1);
		TextView xx1=(TextView)vVV.findViewById(R.id.xx1);
        TextView yx1=(TextView)vVV.findViewById(R.id.yx1);
        TextView zx1=(TextView)vVV.findViewById(R.id.zx1);

        final EditText ax2=(EditText)vVV.findViewById(R.id.ax2);
        final EditText bx2=(EditText)vVV.findViewById(R.id.bx2);
        final EditText cx2=(EditText)vVV.findViewById(R.id.cx2);
        final EditText dx2=(EditText)vVV.findViewById(R.id.dx2);
        final EditText ex2=(EditText)vVV.findViewById(R.id.ex2);
        final EditText fx2=(EditText)vVV.findViewById(R.id.fx2);
        final EditText gx2=(EditText)vVV.findViewById(R.id.gx2);
        final EditText hx2=(EditText)vVV.findViewById(R.id.hx2);
		final EditText kx2=(EditText)vVV.findViewById(R.id.kx2);
        final EditText lx2=(EditText)vVV.findViewById(R.id.lx2);
        final EditText mx2=(EditText)vVV.findViewById(R.id.mx2);
        final EditText nx2=(EditText)vVV.findViewById(R.id.nx2);
        final EditText ox2=(EditText)vVV.findViewById(R.id.ox2);
        final EditText px2=(EditText)vVV.findViewById(R.id.px2);
        final EditText qx2=(EditText)vVV.findViewById(R.id.qx2);
        final EditText rx2=(EditText)vVV.findViewById(R.id.rx2);
        final EditText sx2=(EditText)vVV.findViewById(R.id.sx2);
        final EditText tx2=(EditText)vVV.findViewById(R.id.tx2);
        final EditText ux2=(EditText)vVV.findViewById(R.id.ux2);
        final EditText vx2=(EditText)vVV.findViewById(R.id.vx2);
        final EditText wx2=(EditText)vVV.findViewById(R.id.wx2);
		final EditText xx2=(EditText)vVV.findViewById(R.id.xx2);
        final EditText yx2=(EditText)vVV.findViewById(R.id.yx2);
        final EditText zx2=(EditText)vVV.findViewById(R.id.zx2);
			
		// The (int) casts drop the fraction of float fields for display only. For example, 5.7
		// shows as 5.
		ax1.setText( "  地球速度: "+ (int)ax);			
		bx1.setText( "  自转速度: "+ bx + "°");			
		cx1.setText( "  地球长度: "+ cx);			
		dx1.setText( "  长度间隔: "+ dx);			
		ex1.setText( "  敌军速度: "+ (int)ex);			
		fx1.setText( "  敌军数量: "+ fx);			
		gx1.setText( "  敌军长度: "+ gx);			
		hx1.setText( "  摆动幅度: "+ hx + "°");			
		kx1.setText( "  武器速度: "+ (int)kx);			
		lx1.setText( "  发射速度: "+ lx);			
		mx1.setText( "  武器数量: "+ mx);			
		nx1.setText( "  武器波束: "+ nx);			
		ox1.setText( "  武器范围: "+ ox + "°");			
	    px1.setText( "  发射方式: "+ px);			
		qx1.setText( "  地球体积: "+ (int)qx);			
		rx1.setText( "  武器体积: "+ (int)rx);			
		sx1.setText( "  敌军体积: "+ (int)sx);			
		tx1.setText( "  膨胀体积: "+ (int)tx);			
		ux1.setText( "  敌军护甲: "+ (int)ux);			
		vx1.setText( "  行星大小: "+ (int)vx);			
		wx1.setText( "  行星间隔: "+ wx);			
		xx1.setText( "  地图大小: "+ xx);			
		// Rounds the scale to two decimals for display, so 1.234 shows as 1.23.
		yx1.setText( "  放大缩小: "+ (Math.round(yx*100))/100f);			
		zx1.setText( "  控制方式: "+ zx);			

	// tapping a label fills its input with a random value
    ax1.setClickable(true);
	ax1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        ax2.setText(String.valueOf(random.nextInt(20) + 1));
	    }
    });
	bx1.setClickable(true);
	bx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        bx2.setText(String.valueOf(random.nextInt(12) + 1));
	    }
    });
	cx1.setClickable(true);
	cx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        cx2.setText(String.valueOf(random.nextInt(36) + 1));
	    }
    });
	dx1.setClickable(true);
	dx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        dx2.setText(String.valueOf(random.nextInt(10) + 1));
	    }
    });
	ex1.setClickable(true);
	ex1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        ex2.setText(String.valueOf(random.nextInt(20) + 1));
	    }
    });
	fx1.setClickable(true);
	fx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        // Gives multiples of 12 from 12 to 120.
        fx2.setText(String.valueOf(random.nextInt(10 ) * 12 + 12));
	    }
    });
	gx1.setClickable(true);
	gx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        gx2.setText(String.valueOf(random.nextInt(12 ) + 1));
	    }
    });
	hx1.setClickable(true);
	hx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        // Gives 0 to 360 in steps of 20.
        hx2.setText(String.valueOf(random.nextInt(19) * 20));
	    }
    });
	kx1.setClickable(true);
	kx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        kx2.setText(String.valueOf(random.nextInt(20) + 1));
	    }
    });
	lx1.setClickable(true);
	lx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        lx2.setText(String.valueOf(random.nextInt(16) + 1));
	    }
    });
	mx1.setClickable(true);
	mx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        // Gives 10 to 120 in steps of 10.
        mx2.setText(String.valueOf(random.nextInt(12) * 10 + 10));
	    }
    });
	nx1.setClickable(true);
	nx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        nx2.setText(String.valueOf(random.nextInt(36)  + 1));
	    }
    });
	ox1.setClickable(true);
	ox1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        ox2.setText(String.valueOf(random.nextInt(19) * 20));
	    }
    });
	px1.setClickable(true);
	px1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        // Gives 0 to 9999. No other randomizer has a range this wide.
        px2.setText(String.valueOf(random.nextInt(10000)));
	    }
    });
	qx1.setClickable(true);
	qx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        qx2.setText(String.valueOf(random.nextInt(12 ) * 10 + 10));
	    }
    });
	rx1.setClickable(true);
	rx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        // Gives 5 to 60 in steps of 5.
        rx2.setText(String.valueOf(random.nextInt(12 ) * 5 + 5));
	    }
    });
	sx1.setClickable(true);
	sx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        sx2.setText(String.valueOf(random.nextInt(12 ) * 10 + 10));
	    }
    });
	tx1.setClickable(true);
	tx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        tx2.setText(String.valueOf(random.nextInt(12 ) * 10 + 10));
	    }
    });
	ux1.setClickable(true);
	ux1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        // Gives 10 to 80 in steps of 10, so it never produces the 0 that the confirm handler
        // rejects for ux.
        ux2.setText(String.valueOf(random.nextInt(8) * 10 + 10));
	    }
    });
	vx1.setClickable(true);
	vx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        vx2.setText(String.valueOf(random.nextInt(12 ) * 5 + 5));
	    }
    });
	wx1.setClickable(true);
	wx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        wx2.setText(String.valueOf(random.nextInt(20) + 1));
	    }
    });
	xx1.setClickable(true);
	xx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        xx2.setText(String.valueOf(random.nextInt(12) + 1));
	    }
    });
	yx1.setClickable(true);
	yx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        // Gives 0.5 to 1.49 in steps of 0.01. For example, nextInt 73 gives (73 + 50) / 100 =
        // 1.23.
        yx2.setText(String.valueOf((random.nextInt(100)+50)/100.0F));
	    }
    });
	// tapping the last label randomizes every input except the control mode
	zx1.setClickable(true);
	zx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
		ax2.setText(String.valueOf(random.nextInt(20) + 1));
		bx2.setText(String.valueOf(random.nextInt(12) + 1));
		cx2.setText(String.valueOf(random.nextInt(36) + 1));
		dx2.setText(String.valueOf(random.nextInt(10) + 1));
		ex2.setText(String.valueOf(random.nextInt(20) + 1));
		fx2.setText(String.valueOf(random.nextInt(10 ) * 12 + 12));
		gx2.setText(String.valueOf(random.nextInt(12 ) + 1));
		hx2.setText(String.valueOf(random.nextInt(19) * 20));
		kx2.setText(String.valueOf(random.nextInt(20) + 1));
		lx2.setText(String.valueOf(random.nextInt(16) + 1));
		mx2.setText(String.valueOf(random.nextInt(12 ) * 10 + 10));
		nx2.setText(String.valueOf(random.nextInt(36)  + 1));
		ox2.setText(String.valueOf(random.nextInt(19) * 20));
		px2.setText(String.valueOf(random.nextInt(10000))); 
		qx2.setText(String.valueOf(random.nextInt(12 ) * 10 + 10));
		rx2.setText(String.valueOf(random.nextInt(12 ) * 5 + 5));
		sx2.setText(String.valueOf(random.nextInt(12 ) * 10 + 10));
		tx2.setText(String.valueOf(random.nextInt(12 ) * 10 + 10));
		ux2.setText(String.valueOf(random.nextInt(8) * 10 + 10));
		vx2.setText(String.valueOf(random.nextInt(12 ) * 5 + 5));
		wx2.setText(String.valueOf(random.nextInt(20) + 1));
		xx2.setText(String.valueOf(random.nextInt(12) + 1));
		yx2.setText(String.valueOf((random.nextInt(100)+50)/100.0F));
		// Writes back the current zx, so the randomize-all label leaves the control mode
		// unchanged.
		zx2.setText(String.valueOf(zx));				
	    }
    });		

			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

			builder.setTitle(" 参数设置");
			builder.setView(vVV);
			// The negative-button slot carries the apply action and the positive slot carries the
			// defaults reset. Swapping them moves the buttons on screen.
			builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Integer.parseInt throws NumberFormatException on any non-integer text,
						// such as "1.5", even for float fields like ax, ex and kx. Only yx is read
						// with Float.parseFloat.
						if (!ax2.getText().toString().equals("")) ax = Integer.parseInt(ax2.getText().toString()) ;	
						if (!bx2.getText().toString().equals("")) bx = Integer.parseInt(bx2.getText().toString()) ;
						// Empty text keeps the current value. For cx, dx, gx, ux, wx, xx and yx
						// the literal text "0" is also skipped. Text such as "00" or "-3" is still
						// parsed and stored.
						if (!cx2.getText().toString().equals("") && !cx2.getText().toString().equals("0")) cx = Integer.parseInt(cx2.getText().toString()) ;
						if (!dx2.getText().toString().equals("") && !dx2.getText().toString().equals("0")) dx = Integer.parseInt(dx2.getText().toString()) ;
						if (!ex2.getText().toString().equals("")) ex = Integer.parseInt(ex2.getText().toString()) ;
						if (!fx2.getText().toString().equals("")) fx = Integer.parseInt(fx2.getText().toString()) ;
						if (!gx2.getText().toString().equals("") && !gx2.getText().toString().equals("0")) gx = Integer.parseInt(gx2.getText().toString()) ;
						if (!hx2.getText().toString().equals("")) hx = Integer.parseInt(hx2.getText().toString()) ;
						if (!kx2.getText().toString().equals("")) kx = Integer.parseInt(kx2.getText().toString()) ;
						if (!lx2.getText().toString().equals("")) lx = Integer.parseInt(lx2.getText().toString()) ;
						if (!mx2.getText().toString().equals("")) mx = Integer.parseInt(mx2.getText().toString());
						if (!nx2.getText().toString().equals("")) nx = Integer.parseInt(nx2.getText().toString()) ;
						if (!ox2.getText().toString().equals("")) ox = Integer.parseInt(ox2.getText().toString()) ;
						if (!px2.getText().toString().equals("")) px = Integer.parseInt(px2.getText().toString()) ;
	                    if (!qx2.getText().toString().equals("")) qx = Integer.parseInt(qx2.getText().toString()) ;	
	                    if (!rx2.getText().toString().equals("")) rx = Integer.parseInt(rx2.getText().toString()) ;
	                    if (!sx2.getText().toString().equals("")) sx = Integer.parseInt(sx2.getText().toString()) ;
						if (!tx2.getText().toString().equals("")) tx = Integer.parseInt(tx2.getText().toString()) ;
						if (!ux2.getText().toString().equals("") && !ux2.getText().toString().equals("0")) ux = Integer.parseInt(ux2.getText().toString()) ;
						if (!vx2.getText().toString().equals("")) vx = Integer.parseInt(vx2.getText().toString()) ;
					    if (!wx2.getText().toString().equals("") && !wx2.getText().toString().equals("0")) wx = Integer.parseInt(wx2.getText().toString()) ;
					    if (!xx2.getText().toString().equals("") && !xx2.getText().toString().equals("0")) xx = Integer.parseInt(xx2.getText().toString()) ;
						if (!yx2.getText().toString().equals("") && !yx2.getText().toString().equals("0")) yx = Float.parseFloat(yx2.getText().toString()) ;
						// zx is stored without a range check.
						if (!zx2.getText().toString().equals("")) zx = Integer.parseInt(zx2.getText().toString()) ;
						
						// If the entered value is not larger than sx, it is replaced by sx + ux,
						// so tx always ends up above sx. For example, tx 30, sx 40 and ux 20 give
						// tx = 60.
						tx = tx > sx ? tx : sx + ux;
                        
 	                    // Any applied settings start a new round with the counters, life and level
 	                    // cleared.
 	                    kill = 0;
	                    death = 0;
						life = 100;
						score = 0;
						grade = 0;
						level = "青铜";
						
						// Runs after every field and counter has been assigned, so any field
						// reset() reads already holds the new value. pause and touchable are
						// cleared only after it returns.
						reset();
						pause = false;
						touchable = true;
					}
				});
				
			builder.setPositiveButton("默认设置", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// These values must match the field initializers above, or "defaults" will
						// differ from a fresh start.
						ax = 5f;
						bx = 2;
						cx = 1;
						dx = 5;
						ex = 4f;
						fx = 36;
						gx = 1;
						hx = 0;
						kx = 5f;
						lx = 8;
						mx = 20;
						nx = 1;
						ox = 40;
						px = 0;
						qx = 40;
						rx = 10;
						sx = 40;
						tx = 60;
						ux = 20;
						vx = 5;
						wx = 10;
						xx = 8;
						yx = 1;
						zx = 1;

						// Unlike the confirm path, the defaults path also clears ix and jx and
						// sets shoot back to true.
						ix = 0;
						jx = 0;
						kill = 0;
	                    death = 0;
						life = 100;
						score = 0;
						grade = 0;
						level = "青铜";
						
						reset();
						shoot = true;
						pause = false;
						touchable = true;
					}
				});
			
			// Back or an outside tap only resumes play. The inputs are discarded and the score
			// counters are kept.
			builder.setOnCancelListener(new DialogInterface.OnCancelListener(){
                 @Override
                 public void onCancel(DialogInterface dialog){
                 	pause = false;
                 	touchable = true;
                 }
			});
			
			builder.show();
		}
	}
}
