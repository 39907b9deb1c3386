package com.veldanix.universe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MainActivity extends Activity {

	float screenWidth, screenHeight;
	
	public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
		int earthSpace = 5;
		float earthStepX, earthStepY;
		float enemyStep = 4 * scale;
		int enemyCount = 0; // 小怪拖尾小球数目
		float enemysize = 40 * scale;
		float enemyangle;
		int enemyMode = 0; // 小怪出现位置模式，1为从运动方向反侧的屏幕边缘出现，其他为出现在屏幕四个角上
		int screenMode = 0; // 边界模式，0为穿越边界后在另一侧出现，其他为在边界反弹
		int enemySkin = 63;
		int flagX, flagY;
		
		Canvas canvas = new Canvas();
		Paint paint = new Paint();
		Bitmap enemyBitmap;
		float width, height; // 屏幕尺寸
		float screenPosX, screenPosY; // 第一屏幕在当前屏幕的位置（坐标）
		Earth[] earth;
		
		public class Enemy extends Object {
			int count, time, flag, sum = 10;
			float size;
			float stepX, stepY, step = enemyStep;
			float posX, posY;
			int dir = 1;
			double r; // r为运动方向，dir为旋转方向
			Bitmap bitmap;
			Earth[] earth = new Earth[0];
			
			public Enemy(double enemyr, int enemyPos) { // 出现位置：enemyPos选择屏幕四个角中的一个
				size = enemysize;
				r = enemyr; // 初始化运动方向
				bitmap = enemyBitmap;
				stepX = (float) (this.step * Math.cos(r));
				stepY = (float) (this.step * Math.sin(r));
				if (enemyMode == 1) { // 从运动方向反侧的屏幕边缘出现
					// r = 0 places the enemy at the middle of the left edge.
					posX = (float) (screenPosX + width / 2 - width / 2 * Math.cos(r));
					posY = (float) (screenPosY + height / 2 - height / 2 * Math.sin(r));
				}
				else { // 出现在屏幕四个角上
					// enemyPos 2 gives (screenPosX + width, screenPosY + height).
					posX = screenPosX + ((enemyPos == 1 || enemyPos == 2)?1:0) * width;
					posY = screenPosY + ((enemyPos == 2 || enemyPos == 3)?1:0) * height;				
				}
			}
			
			public void DrawEnemy() { // 绘画小怪及其拖尾
				int i;
				// Tail first, so the head covers it; a ball within 0.1 of the one ahead is
				// skipped, except ball 0.
				for (i = count - 1; i >= 0; i--)
					if (i == 0 || Math.abs(earth[i].posX - earth[i-1].posX) > 0.1 ||
							Math.abs(earth[i].posY - earth[i-1].posY) > 0.1)
						earth[i].DrawEarth(bitmap, size, size, enemySkin);
				if (enemySkin != 0) {
					canvas.drawBitmap(bitmap, posX - size, posY - size, paint);
					// 给必要的边缘冲褶图
					if (screenMode == 0 && (width < screenWidth + size * 2 || height < screenHeight + size * 2)) { // 空间比较小的情况形成画面冲褶
						flagX = flagY = 0;
						// Near an edge, extra copies are drawn shifted by one width or height on
						// the other side, plus a corner copy when both apply.
						if (posX - size < screenPosX) flagX = 1;
						else if (posX + size > screenPosX + width) flagX = -1;
						if (posY - size < screenPosY) flagY = 1;
						else if (posY + size > screenPosY + height) flagY = -1;
						if (flagX != 0)
							canvas.drawBitmap(bitmap, posX - size + width * flagX, posY - size, paint);
						if (flagY != 0)
							canvas.drawBitmap(bitmap, posX - size, posY - size + height * flagY, paint);
						if (flagX != 0 && flagY != 0)
							canvas.drawBitmap(bitmap, posX - size + width * flagX, posY - size + height * flagY, paint);					
					}
				}
				else {
					canvas.drawCircle(posX, posY, size, paint);
					// 给必要的边缘冲褶图
					if (screenMode == 0 && (width < screenWidth + size * 2 || height < screenHeight + size * 2)) { // 空间比较小的情况形成画面冲褶
						flagX = flagY = 0;
						if (posX - size < screenPosX) flagX = 1;
						else if (posX + size > screenPosX + width) flagX = -1;
						if (posY - size < screenPosY) flagY = 1;
						else if (posY + size > screenPosY + height) flagY = -1;
						if (flagX != 0)
							canvas.drawCircle(posX + width * flagX, posY, size, paint);
						if (flagY != 0)
							canvas.drawCircle(posX, posY + height * flagY, size, paint);
						if (flagX != 0 && flagY != 0)
							canvas.drawCircle(posX + width * flagX, posY + height * flagY, size, paint);										
					}
				}
			}
			
			public void UpdateEnemy() { // 更新小怪及其拖尾
				int i;
				if (enemyangle != 0) { // 做转弯运动，enemyangle控制转弯角度
					posX = (float) (posX + (step * Math.cos(r + dir * Math.toRadians(enemyangle)) - earthStepX));
					posY = (float) (posY + (step * Math.sin(r + dir * Math.toRadians(enemyangle)) - earthStepY));					
				}
				else {
					posX += stepX - earthStepX;
					posY += stepY - earthStepY;
				}
				// 移动出屏幕边缘后，在另一侧出现或在边缘反弹
				if (screenMode == 0) {
					if (posX > screenPosX + width) posX -= width;
					else if (posX < screenPosX) posX += width;
					if (posY > screenPosY + height) posY -= height;
					else if (posY < screenPosY) posY += height;
				}
				else {
					if (posX > screenPosX + width) {
						// Mirror across the border edge. r = PI - r flips the horizontal heading,
						// r = -r flips the vertical one. dir is negated so the turn is mirrored
						// too.
						posX = (screenPosX + width) * 2 - posX;
						stepX = -stepX;
						r = Math.PI - r;
						dir = -dir;
					}
					else if (posX < screenPosX) {
						posX = screenPosX * 2 - posX;
						stepX = -stepX;
						r = Math.PI - r;
						dir = -dir;
					}
					if (posY > screenPosY + height) {
						posY = (screenPosY + height) * 2 - posY;
						stepY = -stepY;
						r = -r;
						dir = -dir;
					}
					else if (posY < screenPosY) {
						posY = screenPosY * 2 - posY;
						stepY = -stepY;
						r = -r;
						dir = -dir;
					}
				}
				for (i = 0; i < count; i++) earth[i].UpdateEarth();
				if (count > 0 || count != enemyCount) {	
					// The trail's steps change only once every sum frames.
					if (++time == sum) {								
						time = 0;
						// Each ball takes the step of the one ahead, so the trail retraces the
						// head's path one interval later.
						for (i = count - 1; i > 0; i--) {
							earth[i].stepX = earth[i-1].stepX;
							earth[i].stepY = earth[i-1].stepY;
						}
						if (count > 0) {
							float x = posX - earth[0].posX, y = posY - earth[0].posY;
							Earth e = earth[0];
							if (screenMode == 0) {
								// With wrapping borders, take the shorter way round; a gap of
								// 0.7*width becomes -0.3*width.
								if (x > width / 2) x -= width;
								else if (x < -width / 2) x += width;
							}
							e.stepX = x / sum;
							e = earth[0];
							if (screenMode == 0) {
								if (y > height / 2) y -= height;
								else if (y < -height / 2) y += height;
							}
							e.stepY = y / sum;
						}
						if (step != 0) { // 根据size与step计算拖尾间隔
							// Frames between trail balls; size 40, step 4, earthSpace 5 gives 10.
							int size0 = (int) Math.ceil(Math.abs(size / step * earthSpace / 5));
							if (sum != size0) {	// 调整拖尾前后球间距，earthSpace可调
								for (i = 0; i < count; i++) {
									// Rescaling each step by sum/size0 keeps the distance a ball
									// covers per interval unchanged when the interval changes.
									earth[i].stepX *= (float) sum / size0;
									earth[i].stepY *= (float) sum / size0;
								}
								sum = size0;
							}
						}
						if (count != enemyCount) {
							// Grows the array in blocks of 10 and keeps the first count balls;
							// enemyCount 13 gives length 20.
							if (enemyCount >= earth.length) { // 按10个一组扩充尾迹空间
								Earth[] earth1 = new Earth[count];
								System.arraycopy(earth, 0, earth1, 0, count);
								earth = new Earth[(enemyCount / 10 + 1) * 10];
								System.arraycopy(earth1, 0, earth, 0, count);								
							}
							for (i = count; i < enemyCount; i++) {
								earth[i] = new Earth();
								// New balls start on the last trail ball, or on the enemy itself
								// when the trail is empty, and spread out as steps reach them.
								earth[i].posX = (count > 0)?earth[count - 1].posX:posX;
								earth[i].posY = (count > 0)?earth[count - 1].posY:posY;
							}
							count = enemyCount;
						}
					}
				}
			}
		}
	}
}
