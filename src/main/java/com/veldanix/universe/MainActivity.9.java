package com.veldanix.universe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MainActivity extends Activity {

	/**
	 * scale multiplies pixel sizes and text offsets throughout Draw.
	 */
	float screenWidth;float screenHeight;float scale;
	/**
	 * 0 shows stats and FPS, 1 stats only, 2 FPS only; any other value shows neither.
	 */
	int display;

	public class GameView extends SurfaceView implements SurfaceHolder.Callback,Runnable{
		float axmax;
		float axmin;
		float az;
		int bxmax;
		int bxmin;
		int bz;
		int cxmax;
		int cxmin;
		int cz;
		int dxmax;
		int dxmin;
		int dz;
		float exmax;
		float exmin;
		float ez;
		int flagX;
		int flagY;
		int fxmax;
		int fxmin;
		int fz;
		int gxmax;
		int gxmin;
		int gz;
		int hxmax;
		int hxmin;
		int hz;
		float kxmax;
		float kxmin;
		float kz;
		int lxmax;
		int lxmin;
		int lz;
		int mxmax;
		int mxmin;
		int mz;
		int nxmax;
		int nxmin;
		int nz;
		int oxmax;
		int oxmin;
		int oz;
		int pxmax;
		int pxmin;
		int pz;
		float qxmax;
		float qxmin;
		float qz;
		float rxmax;
		float rxmin;
		float rz;
		int sendId;
		float sxmax;
		float sxmin;
		long systime;
		float sz;
		float txmax;
		float txmin;
		float tz;
		float uxmax;
		float uxmin;
		float uz;
		float vxmax;
		float vxmin;
		float vz;
		int wxmax;
		int wxmin;
		int wz;
		int xxmax;
		int xxmin;
		int xz;
		float yxmax;
		float yxmin;
		float yz;
		int kill = 0;
		int death = 0;
		int life = 100;
		int grade = 0;
		String level = "\u9752\u94dc";
		float ax = 5.0F;
		int bx = 2;
		int cx = 1;
		int earthCount = 0;
		int dx = 5;
		float ex = 4.0F;
		int fx = 36;
		int enemyNumber = 36;
		int gx = 1;
		int enemyCount = 0;
		int hx = 0;
		float kx = 5.0F;
		int lx = 8;
		int mx = 20;
		int bulletCount = 20;
		int nx = 1;
		int bulletNumber = 1;
		int ox = 40;
		int px = 0;
		float qx = 40.0F;
		/**
		 * Computed from scale when GameView is constructed, so MainActivity.scale must be set
		 * first; bitmapSize copies this value then and does not follow later changes to earthSize.
		 */
		float earthSize = MainActivity.this.scale * 40.0F;
		float rx = 10.0F;
		float sx = 40.0F;
		float tx = 60.0F;
		float ux = 20.0F;
		float vx = 5.0F;
		float mapSize = MainActivity.this.scale * 5.0F;
		int wx = 10;
		int xx = 8;
		float yx = 1.0F;
		int zz = 10;
		int screenMode = 0;
		int earthMode = 0;
		int hs = 61;
		int earthSkin = 61;
		int is = 62;
		int js = 63;
		int ks = 64;
		int earthColor = -10040065;
		int bulletColor = -10040065;
		int enemyColor = -3674676;
		int mapColor = -10040065;
		int screenColor = -16777216;
		int screenAlpha = 0;
		float bitmapSize = earthSize;
		int fps = 60;
		int fpstime = 60;
		boolean danger = false;
		Canvas canvas = new Canvas();
		Paint paint = new Paint();
		Bitmap earthBitmap;
		Bitmap mapBitmap;
		float mapWidth;
		float mapHeight;
		int mapCountX;
		int mapCountY;
		float mapPosX;
		float mapPosY;
		float width;
		float height;
		float earthPosX;
		float earthPosY;
		float screenPosX;
		float screenPosY;
		Earth[] earth;
		Bullet[] bullet;
		Enemy[] enemy;

		/**
		 * Paints one frame onto the canvas field; locking and posting the surface happen outside
		 * this method.
		 */
		public void Draw(){
			// The canvas is reused, so each frame starts by filling it with screenColor.
			canvas.drawColor(screenColor);
			//背景行星
			if(vx != 0.0F){
				if(ks != 0){
					for(int j = 0; j < mapCountY; j++){
						for(int i = 0; i < mapCountX; i++){
							// The second bitmap is offset by half a cell on both axes, giving a
							// staggered grid.
							canvas.drawBitmap(mapBitmap, mapPosX + i * mapWidth, mapPosY + j * mapHeight, paint);
							canvas.drawBitmap(mapBitmap, mapPosX + i * mapWidth + mapWidth / 2.0F,
									mapPosY + j * mapHeight + mapHeight / 2.0F, paint);
						}
					}
				}else{
					paint.setColor(mapColor);
					for(int j = 0; j < mapCountY; j++){
						for(int i = 0; i < mapCountX; i++){
							// The mapSize offset puts each circle's bounding box at the cell
							// origin, matching where the bitmap branch places its top-left corner.
							canvas.drawCircle(mapPosX + i * mapWidth + mapSize, mapPosY + j * mapHeight + mapSize,
									mapSize, paint);
							canvas.drawCircle(mapPosX + i * mapWidth + mapSize + mapWidth / 2.0F,
									mapPosY + j * mapHeight + mapSize + mapHeight / 2.0F, mapSize, paint);
						}
					}
				}
			}
			//遮挡地图以外区域
			if(screenMode == 1 && (screenPosX > 0.0F || screenPosX + width < MainActivity.this.screenWidth
					|| screenPosY > 0.0F || screenPosY + height < MainActivity.this.screenHeight)){
				paint.setColor(-16777216);
				// Four bars in order: top, bottom, left, right of the map rectangle.
				canvas.drawRect(0.0F, 0.0F, MainActivity.this.screenWidth, screenPosY, paint);
				canvas.drawRect(0.0F, screenPosY + height, MainActivity.this.screenWidth,
						MainActivity.this.screenHeight, paint);
				canvas.drawRect(0.0F, 0.0F, screenPosX, MainActivity.this.screenHeight, paint);
				canvas.drawRect(width + screenPosX, 0.0F, MainActivity.this.screenWidth, MainActivity.this.screenHeight,
						paint);
			}
			//有敌军时先画敌军再画武器
			if(enemyCount > 0 && sx != 0.0F){
				if(js != 0){
					for(int i = enemyNumber - 1; i >= 0; i--){
						enemy[i].DrawEnemy();
					}
				}else{
					// The colour is set once for the whole loop.
					paint.setColor(enemyColor);
					for(int i = enemyNumber - 1; i >= 0; i--){
						enemy[i].DrawEnemy();
					}
				}
			}
			if(rx != 0.0F){
				if(is != 0){
					int i;
					// Bullets are drawn in rotated order starting at group sendId and wrapping to
					// 0, so the group just before sendId is painted last and on top. The bullet
					// array needs at least bulletCount * bulletNumber entries.
					for(i = sendId * bulletNumber; i < bulletCount * bulletNumber; i++){
						bullet[i].DrawBullet();
					}
					for(i = 0; i < sendId * bulletNumber; i++){
						bullet[i].DrawBullet();
					}
				}else{
					paint.setColor(bulletColor);
					for(int i = 0; i < bulletCount * bulletNumber; i++){
						bullet[i].DrawBullet();
					}
				}
			}
			if(enemyCount == 0 && sx != 0.0F){
				if(js != 0){
					for(int i = enemyNumber - 1; i >= 0; i--){
						enemy[i].DrawEnemy();
					}
				}else{
					paint.setColor(enemyColor);
					for(int i = enemyNumber - 1; i >= 0; i--){
						enemy[i].DrawEnemy();
					}
				}
			}
			//地球，越界时在对侧再画一份
			if(qx != 0.0F){
				if(hs != 0){
					// The bitmap branch sets only alpha, with the same life + 155 or life + 100
					// rule as the circle branch.
					paint.setAlpha(life + 155);
					if(danger){
						paint.setAlpha(life + 100);
					}
					// Drawn from last to first so earth[0] lands on top of the trail, and the main
					// earth drawn next covers all of it.
					for(int i = earthCount - 1; i >= 0; i--){
						// i == 0 short-circuits so earth[-1] is never read. A segment within 0.1
						// of the previous one on both axes is skipped, so stacked segments are not
						// drawn twice.
						if(i == 0 || Math.abs(earth[i].posX - earth[i - 1].posX) > 0.1
								|| Math.abs(earth[i].posY - earth[i - 1].posY) > 0.1){
							earth[i].DrawEarth(earthBitmap, earthSize, bitmapSize, earthSkin);
						}
					}
					canvas.drawBitmap(earthBitmap, earthPosX - bitmapSize, earthPosY - bitmapSize, paint);
					// Wrap copies apply only in screenMode 0 with earthMode 1, and only when the
					// map exceeds the screen by less than one earth diameter on some axis. An
					// earth overlapping a map edge is drawn again one map width or height away on
					// the opposite side, plus a diagonal copy at a corner.
					if(screenMode == 0 && earthMode == 1 && (width < MainActivity.this.screenWidth + earthSize * 2.0F
							|| height < MainActivity.this.screenHeight + earthSize * 2.0F)){
						flagY = 0;
						flagX = 0;
						// Overlapping the left edge gives flagX = 1, so the copy sits at +width on
						// the right side.
						if(earthPosX - earthSize < screenPosX){
							flagX = 1;
						}else if(earthPosX + earthSize > screenPosX + width){
							flagX = -1;
						}
						if(earthPosY - earthSize < screenPosY){
							flagY = 1;
						}else if(earthPosY + earthSize > screenPosY + height){
							flagY = -1;
						}
						if(flagX != 0){
							canvas.drawBitmap(earthBitmap, earthPosX - bitmapSize + width * flagX,
									earthPosY - bitmapSize, paint);
						}
						if(flagY != 0){
							canvas.drawBitmap(earthBitmap, earthPosX - bitmapSize,
									earthPosY - bitmapSize + height * flagY, paint);
						}
						if(flagX != 0 && flagY != 0){
							canvas.drawBitmap(earthBitmap, earthPosX - bitmapSize + width * flagX,
									earthPosY - bitmapSize + height * flagY, paint);
						}
					}
				}else{
					// Precedence makes this (life + 155) << 24 | (earthColor & 0xffffff): alpha
					// from life, RGB from earthColor. Life 100 gives alpha 255, life 0 gives 155,
					// and in danger life 100 gives 200.
					paint.setColor(life + 155 << 24 | earthColor & 0xffffff);
					if(danger){
						paint.setColor(life + 100 << 24 | earthColor & 0xffffff);
					}
					for(int i = earthCount - 1; i >= 0; i--){
						if(i == 0 || Math.abs(earth[i].posX - earth[i - 1].posX) > 0.1
								|| Math.abs(earth[i].posY - earth[i - 1].posY) > 0.1){
							earth[i].DrawEarth(earthBitmap, earthSize, bitmapSize, earthSkin);
						}
					}
					canvas.drawCircle(earthPosX, earthPosY, earthSize, paint);
					if(screenMode == 0 && earthMode == 1 && (width < MainActivity.this.screenWidth + earthSize * 2.0F
							|| height < MainActivity.this.screenHeight + earthSize * 2.0F)){
						flagY = 0;
						flagX = 0;
						if(earthPosX - earthSize < screenPosX){
							flagX = 1;
						}else if(earthPosX + earthSize > screenPosX + width){
							flagX = -1;
						}
						if(earthPosY - earthSize < screenPosY){
							flagY = 1;
						}else if(earthPosY + earthSize > screenPosY + height){
							flagY = -1;
						}
						if(flagX != 0){
							canvas.drawCircle(earthPosX + width * flagX, earthPosY, earthSize, paint);
						}
						if(flagY != 0){
							canvas.drawCircle(earthPosX, earthPosY + height * flagY, earthSize, paint);
						}
						if(flagX != 0 && flagY != 0){
							canvas.drawCircle(earthPosX + width * flagX, earthPosY + height * flagY, earthSize,
									paint);
						}
					}
				}
				// Alpha is reset so the text drawn next is opaque. danger is cleared every frame
				// and must be set again before each Draw that needs it.
				paint.setAlpha(255);
				danger = false;
			}
			// In screenMode 0 the bars come after the earth, so wrap copies falling outside the
			// map are hidden too.
			if(screenMode == 0 && height < MainActivity.this.screenHeight){
				paint.setColor(-16777216);
				canvas.drawRect(0.0F, 0.0F, MainActivity.this.screenWidth, screenPosY, paint);
				canvas.drawRect(0.0F, screenPosY + height, MainActivity.this.screenWidth,
						MainActivity.this.screenHeight, paint);
				canvas.drawRect(0.0F, 0.0F, screenPosX, MainActivity.this.screenHeight, paint);
				canvas.drawRect(width + screenPosX, 0.0F, MainActivity.this.screenWidth, MainActivity.this.screenHeight,
						paint);
			}
			//状态信息，只显示已开启的参数
			if(MainActivity.this.display == 0 || MainActivity.this.display == 1){
				paint.setColor(-1);
				paint.setStrokeWidth(MainActivity.this.scale);
				canvas.drawText(new StringBuilder().append("\u654c\u519b\u6bc1\u706d: ").append(kill).append("(")
						.append(grade / 10 == 0 ? (grade + 1) * (death + 10) : (grade / 10 + 1) * 10 * (death + 10))
						.append(")").toString(), 0.0F, 30.0F * MainActivity.this.scale, paint);
				canvas.drawText("\u5730\u7403\u6bc1\u706d: " + death, 0.0F, 60.0F * MainActivity.this.scale, paint);
				canvas.drawText("\u5730\u7403\u751f\u547d: " + life, 0.0F, 90.0F * MainActivity.this.scale, paint);
				canvas.drawText("\u64cd\u4f5c\u6c34\u5e73: " + level, 0.0F, 120.0F * MainActivity.this.scale,
						paint);
				// num counts the optional rows drawn. Row n sits at (n * 30 + 150) * scale, so the
				// first is at 180 and the second at 210. Height 150 is kept for the line drawn
				// only when num > 1.
				int num = 1;
				if(az != 0.0F){
					canvas.drawText(new StringBuilder().append("\u5730\u7403\u901f\u5ea6: ")
							.append(Math.round(ax * 10.0F) / 10.0F)
							.append(axmin == 0.0F && axmax == 0.0F ? ""
							: "(" + Math.round(axmin * 10.0F) / 10.0F + "-" + Math.round(axmax * 10.0F) / 10.0F + ")")
							.toString(), 0.0F, 180 * MainActivity.this.scale, paint);
					num++;
				}
				if(bz != 0){
					canvas.drawText(new StringBuilder().append("\u81ea\u8f6c\u901f\u5ea6: ").append(bx)
							.append("\u00b0")
							.append(bxmin == 0 && bxmax == 0 ? "" : "(" + bxmin + "\u00b0-" + bxmax + "\u00b0)")
							.toString(), 0.0F, (num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(cz != 0){
					canvas.drawText(new StringBuilder().append("\u5730\u7403\u957f\u5ea6: ").append(cx)
							.append(cxmin == 0 && cxmax == 0 ? "" : "(" + cxmin + "-" + cxmax + ")").toString(), 0.0F,
							(num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(dz != 0){
					canvas.drawText(new StringBuilder().append("\u957f\u5ea6\u95f4\u9694: ").append(dx)
							.append(dxmin == 0 && dxmax == 0 ? "" : "(" + dxmin + "-" + dxmax + ")").toString(), 0.0F,
							(num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(ez != 0.0F){
					canvas.drawText(new StringBuilder().append("\u654c\u519b\u901f\u5ea6: ")
							.append(Math.round(ex * 10.0F) / 10.0F)
							.append(exmin == 0.0F && exmax == 0.0F ? ""
							: "(" + Math.round(exmin * 10.0F) / 10.0F + "-" + Math.round(exmax * 10.0F) / 10.0F + ")")
							.toString(), 0.0F, (num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(fz != 0){
					canvas.drawText(new StringBuilder().append("\u654c\u519b\u6570\u91cf: ").append(fx)
							.append(fxmin == 0 && fxmax == 0 ? "" : "(" + fxmin + "-" + fxmax + ")").toString(), 0.0F,
							(num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(gz != 0){
					canvas.drawText(new StringBuilder().append("\u654c\u519b\u957f\u5ea6: ").append(gx)
							.append(gxmin == 0 && gxmax == 0 ? "" : "(" + gxmin + "-" + gxmax + ")").toString(), 0.0F,
							(num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(hz != 0){
					canvas.drawText(new StringBuilder().append("\u6446\u52a8\u5e45\u5ea6: ").append(hx)
							.append("\u00b0")
							.append(hxmin == 0 && hxmax == 0 ? "" : "(" + hxmin + "\u00b0-" + hxmax + "\u00b0)")
							.toString(), 0.0F, (num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(kz != 0.0F){
					canvas.drawText(new StringBuilder().append("\u6b66\u5668\u901f\u5ea6: ")
							.append(Math.round(kx * 10.0F) / 10.0F)
							.append(kxmin == 0.0F && kxmax == 0.0F ? ""
							: "(" + Math.round(kxmin * 10.0F) / 10.0F + "-" + Math.round(kxmax * 10.0F) / 10.0F + ")")
							.toString(), 0.0F, (num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(lz != 0){
					canvas.drawText(new StringBuilder().append("\u53d1\u5c04\u901f\u5ea6: ").append(lx)
							.append(lxmin == 0 && lxmax == 0 ? "" : "(" + lxmin + "-" + lxmax + ")").toString(), 0.0F,
							(num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(mz != 0){
					canvas.drawText(new StringBuilder().append("\u6b66\u5668\u6570\u91cf: ").append(mx)
							.append(mxmin == 0 && mxmax == 0 ? "" : "(" + mxmin + "-" + mxmax + ")").toString(), 0.0F,
							(num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(nz != 0){
					canvas.drawText(new StringBuilder().append("\u6b66\u5668\u6ce2\u675f: ").append(nx)
							.append(nxmin == 0 && nxmax == 0 ? "" : "(" + nxmin + "-" + nxmax + ")").toString(), 0.0F,
							(num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(oz != 0){
					canvas.drawText(new StringBuilder().append("\u6b66\u5668\u8303\u56f4: ").append(ox)
							.append("\u00b0")
							.append(oxmin == 0 && oxmax == 0 ? "" : "(" + oxmin + "\u00b0-" + oxmax + "\u00b0)")
							.toString(), 0.0F, (num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(pz != 0){
					canvas.drawText(new StringBuilder().append("\u53d1\u5c04\u65b9\u5f0f: ").append(px)
							.append(pxmin == 0 && pxmax == 0 ? "" : "(" + pxmin + "-" + pxmax + ")").toString(), 0.0F,
							(num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(qz != 0.0F){
					canvas.drawText(new StringBuilder().append("\u5730\u7403\u4f53\u79ef: ").append((int) qx)
							.append(qxmin == 0.0F && qxmax == 0.0F ? "" : "(" + (int) qxmin + "-" + (int) qxmax + ")")
							.toString(), 0.0F, (num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(rz != 0.0F){
					canvas.drawText(new StringBuilder().append("\u6b66\u5668\u4f53\u79ef: ").append((int) rx)
							.append(rxmin == 0.0F && rxmax == 0.0F ? "" : "(" + (int) rxmin + "-" + (int) rxmax + ")")
							.toString(), 0.0F, (num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(sz != 0.0F){
					canvas.drawText(new StringBuilder().append("\u654c\u519b\u4f53\u79ef: ").append((int) sx)
							.append(sxmin == 0.0F && sxmax == 0.0F ? "" : "(" + (int) sxmin + "-" + (int) sxmax + ")")
							.toString(), 0.0F, (num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(tz != 0.0F){
					canvas.drawText(new StringBuilder().append("\u81a8\u80c0\u4f53\u79ef: ").append((int) tx)
							.append(txmin == 0.0F && txmax == 0.0F ? "" : "(" + (int) txmin + "-" + (int) txmax + ")")
							.toString(), 0.0F, (num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(uz != 0.0F){
					canvas.drawText(new StringBuilder().append("\u654c\u519b\u62a4\u7532: ").append((int) ux)
							.append(uxmin == 0.0F && uxmax == 0.0F ? "" : "(" + (int) uxmin + "-" + (int) uxmax + ")")
							.toString(), 0.0F, (num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(vz != 0.0F){
					canvas.drawText(new StringBuilder().append("\u884c\u661f\u5927\u5c0f: ").append((int) vx)
							.append(vxmin == 0.0F && vxmax == 0.0F ? "" : "(" + (int) vxmin + "-" + (int) vxmax + ")")
							.toString(), 0.0F, (num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(wz != 0){
					canvas.drawText(new StringBuilder().append("\u884c\u661f\u95f4\u9694: ").append(wx)
							.append(wxmin == 0 && wxmax == 0 ? "" : "(" + wxmin + "-" + wxmax + ")").toString(), 0.0F,
							(num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(xz != 0){
					canvas.drawText(new StringBuilder().append("\u5730\u56fe\u5927\u5c0f: ").append(xx)
							.append(xxmin == 0 && xxmax == 0 ? "" : "(" + xxmin + "-" + xxmax + ")").toString(), 0.0F,
							(num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(yz != 0.0F){
					canvas.drawText(new StringBuilder().append("\u653e\u5927\u7f29\u5c0f: ")
							.append(Math.round(yx * 100.0F) / 100.0F)
							.append(yxmin == 0.0F && yxmax == 0.0F ? ""
							: "(" + Math.round(yxmin * 100.0F) / 100.0F + "-" + Math.round(yxmax * 100.0F) / 100.0F
							+ ")").toString(), 0.0F, (num * 30 + 150) * MainActivity.this.scale, paint);
					num++;
				}
				if(num > 1){
					canvas.drawText(new StringBuilder().append("\u6311\u6218\u7b49\u7ea7: ")
							.append(zz != 0 ? (Object) Integer.valueOf(kill / zz + 1) : "--").toString(), 0.0F,
							150.0F * MainActivity.this.scale, paint);
				}
			}
			//每秒更新一次帧率
			if(MainActivity.this.display == 0 || MainActivity.this.display == 2){
				// fpstime counts Draw calls and fps shows the count from the last full second.
				// systime starts at 0, so the first call rolls over at once and shows the initial
				// 60.
				if(System.currentTimeMillis() - systime >= 1000L){
					systime = System.currentTimeMillis();
					fps = fpstime;
					fpstime = 0;
				}
				fpstime++;
				paint.setColor(-1);
				paint.setStrokeWidth(MainActivity.this.scale);
				// Right-aligned by a fixed 120 * scale offset from the screen edge.
				canvas.drawText("FPS: " + fps, MainActivity.this.screenWidth - 120.0F * MainActivity.this.scale,
						30.0F * MainActivity.this.scale, paint);
			}
			if(screenAlpha == 1){
				// Drawn last, over the whole frame: screenColor's RGB at alpha 0x64 (100 of 255).
				canvas.drawColor(0x64000000 | screenColor & 0xffffff);
			}
		}
	}
}
