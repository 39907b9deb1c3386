package com.veldanix.universe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MainActivity extends Activity {
	
	float screenWidth,screenHeight;
	
	public class GameView extends SurfaceView implements SurfaceHolder.Callback,Runnable{
		
		float width,height,screenPosX = 0,screenPosY = 0;
		
		float earthPosX,earthPosY,earthStep = 5 * scale;
		
		float earthStepX,earthStepY,bitmapSize = earthSize;
		
		float bulletStep = 5 * scale,bulletSize = 10 * scale;
		
		Bitmap bulletBitmap;
		
		Canvas canvas = new Canvas();
		
		Paint paint = new Paint();
		
		double bulletr,earthr;
		
		//子弹发射时的角度
		double shootr;
		
		//子弹的范围
		double bulletRange = 0;

		int earthAngle = 2,enemyNumber = 36,flagX,flagY;
		
		int bulletMode = 0,bulletSkin = 62,screenMode = 0;

	/**
	 *	子弹
	 */
	public class Bullet{
		int control,ctrl,sum;
		float posX,posY,Step,step;
		double r,angle,r1,r2;
		float stepX,stepY,stepX0,stepY0;
		//step是步幅，posX、posY是子弹的坐标，每次更新时都减去地球的速度
		boolean facus;
		int flag[];
		//初始化子弹属性
		public void init(){

			//bulletMode按十进制位拆分：个位决定步幅，十位和百位为control，千位为ctrl，万位决定参照方向
			control = bulletMode / 10 % 100;

			ctrl = bulletMode / 1000 % 10;

			r = shootr;

			r1 = bulletMode / 10000 < 1 ? earthr : bulletr;

			r2 = bulletr;

			// The units digit takes tenths away from the steered speed. For example, with a units
			// digit of 3, step is 0.7 * bulletStep and the other 0.3 goes to the drift in
			// stepX0/stepY0.
			step = (10 - (bulletMode % 10)) * bulletStep / 10;

			// The leftover (bulletStep - step) is a constant drift added every frame, along earthr
			// when the ten-thousands digit of bulletMode is 0 or 1, and along bulletr when it is 2
			// or more.
			stepX0 = (float) (earthStepX + (bulletStep - step) * Math.cos(bulletMode / 10000 < 2 ? earthr : bulletr));

			stepY0 = (float) (earthStepY + (bulletStep - step) * Math.sin(bulletMode / 10000 < 2 ? earthr : bulletr));

			initStep();

			// The turn direction is chosen so the bullet rotates from r toward r2. For example,
			// earthAngle 2 gives about 0.0349 rad per frame. If earthAngle is 0, the divisions
			// below produce Infinity or NaN before the int cast.
			angle = Math.abs(Math.toRadians(earthAngle)) * (r < r2 ? 1 : -1);

			switch(control){

				// These are frame counts for a quarter, half, three-quarter and full turn. With
				// earthAngle 2 that is about 45, 90, 135 and 180 frames.
				case 60 :sum = (int) Math.ceil(Math.abs(Math.PI / angle / 2));break;

				case 70 :sum = (int) Math.ceil(Math.abs(Math.PI / angle));break;

				case 80 :sum = (int) Math.ceil(Math.abs(Math.PI / angle * 3 / 2));break;

				case 90 :sum = (int) Math.ceil(Math.abs(Math.PI / angle * 2));break;

				case 40 :sum = (int) Math.ceil(Math.abs(bulletRange / angle / 2));break;

				default :sum = (int) Math.ceil(Math.abs(Math.min(bulletRange, 2 * Math.PI) / angle / Math.PI));break;}

			// The bullet starts half a step behind the earth centre.
			posX = earthPosX - stepX / 2;

			posY = earthPosY - stepY / 2;

			Step = Math.abs(bulletStep) + Math.abs(earthStep);

			facus = true;

			// A fresh per-enemy array is created on every init, so its length must match
			// enemyNumber.
			flag = new int[enemyNumber];}

		public void initStep(){

			float width1 = 1,width2 = 1,height1 = 1,height2 = 1,WT1 = 1,WT2 = 1,DC1 = 1,D = 1;

			switch(control % 10){

				case 0: width1 = height1 = 1; width2 = height2 = 2; WT1 = 1; WT2 = 1; D = 1; DC1 = 1; break;

				case 1: width1 = height1 = 0.5f; width2 = height2 = 1; WT1 = 1; WT2 = 1; D = 1; DC1 = -1; break;

				case 2: width1 = height1 = 0.5f; width2 = height2 = 1 / 1.5f; WT1 = 1; WT2 = 1; D = 1; DC1 = -1.5f; break;

				case 3: width1 = height1 = 0.5f; width2 = height2 = 4; WT1 = 1; WT2 = 1; D = 1; DC1 = 1; break;

				case 4: width1 = height1 = 0.5f; width2 = height2 = 8; WT1 = 1; WT2 = 1; D = 0.77f; DC1 = -0.125f; break;

				case 5: width1 = height1 = 0.5f; width2 = height2 = 10; WT1 = 1; WT2 = 1; D = 0.5f; DC1 = -0.25f; break;

				case 6: width1 = height1 = 1; width2 = height2 = 2; WT1 = 1; WT2 = 0.25f; D = 0.5f; DC1 = -0.5f; break;

				case 7: width1 = height1 = 1; width2 = height2 = 2; WT1 = 0.25f; WT2 = 1; D = 0.5f; DC1 = -0.5f; break;

				case 8: width1 = height1 = 1; width2 = height2 = 1; WT1 = 0; WT2 = 1; D = 1; DC1 = 1; break;

				case 9: width1 = height1 = 1; width2 = height2 = 1; WT1 = 1; WT2 = 0; D = 1; DC1 = 1; break;}

			// The tens digit of control scales the angular frequency. For example, control 31
			// gives 1 + 2 * 0.5 = 2.
			width1 = 1 + Math.max(control / 10 - 1,0) * width1; height1 = 1 + Math.max(control / 10 - 1,0) * height1;

			//步幅按 D * (WT1 * |sin|^width2 + WT2 * |cos|^height2)^DC1 缩放
			stepX = (float) (stepX0 + step * Math.pow(WT1 * Math.pow(Math.abs(Math.sin((Math.PI / 2 + r - r2) * width1)),width2) + WT2 * Math.pow(Math.abs(Math.cos((Math.PI / 2 + r - r2) * height1)),height2),DC1) * D * Math.cos(r));

			stepY = (float) (stepY0 + step * Math.pow(WT1 * Math.pow(Math.abs(Math.sin((Math.PI / 2 + r - r2) * width1)),width2) + WT2 * Math.pow(Math.abs(Math.cos((Math.PI / 2 + r - r2) * height1)),height2),DC1) * D * Math.sin(r));

			// Control 10, 20 and 30 replace the general formula with a projection across or along
			// r2.
			switch(control){

				case 10: stepX = (float) (stepX0 + step * Math.cos(Math.PI / 2 + r - r2) * Math.cos(r2 - Math.PI / 2));stepY = (float) (stepY0 + step * Math.cos(Math.PI / 2 + r - r2) * Math.sin(r2 - Math.PI / 2));break;

				case 20: stepX = (float) (stepX0 + step * Math.sin(Math.PI / 2 + r - r2) * Math.cos(r2));stepY = (float) (stepY0 + step * Math.sin(Math.PI / 2 + r - r2) * Math.sin(r2));break;

				// The remainder is taken of the absolute difference, so only the distance from r2
				// decides which branch is used.
				case 30: if(Math.abs(r - r2) % (2 * Math.PI) <= Math.PI / 2 || Math.abs(r - r2) % (2 * Math.PI) >= 3 * Math.PI / 2){stepX = (float) (stepX0 + step * Math.cos(Math.PI / 2 + r - r2) * Math.cos(r2 - Math.PI / 2));stepY = (float) (stepY0 + step * Math.cos(Math.PI / 2 + r - r2) * Math.sin(r2 - Math.PI / 2));}else{stepX = (float) (stepX0 + step * Math.sin(Math.PI / 2 + r - r2) * Math.cos(r2) * (r < r2 ? -1 : 1));stepY = (float) (stepY0 + step * Math.sin(Math.PI / 2 + r - r2) * Math.sin(r2) * (r < r2 ? -1 : 1));}break;}}

	
		/**
		 *	子弹的画法
		 */
		public void DrawBullet(){
			if(facus){

				if(bulletSkin == 0){

					canvas.drawCircle(posX, posY, bulletSize, paint);

					// Wrapped copies are drawn only in wrapping mode and when the field is not
					// bigger than the screen by a full diameter. An edge overlap draws a copy one
					// field width or height away, and a corner overlap draws a third copy.
					if(screenMode == 0 && (width < screenWidth + bulletSize * 2 || height < screenHeight + bulletSize * 2)){

						flagX = 0; flagY = 0;

						if ((posX - bulletSize) < screenPosX){flagX = 1;}//左边

						else if(posX + bulletSize > screenPosX + width){flagX = -1;}//右边

						if ((posY - bulletSize) < screenPosY){flagY = 1;}//上方

						else if(posY + bulletSize > screenPosY + height){flagY = -1;}//下方

						if(flagX != 0)canvas.drawCircle(posX + flagX * width, posY, bulletSize, paint);

						if(flagY != 0)canvas.drawCircle(posX, posY + flagY * height, bulletSize, paint);

						if(flagX != 0 && flagY != 0)canvas.drawCircle(posX + flagX * width, posY + flagY * height, bulletSize, paint);}}

				else{

					canvas.drawBitmap(bulletBitmap, posX - bulletSize, posY - bulletSize, paint);

					if(screenMode == 0 && (width < screenWidth + bulletSize * 2 || height < screenHeight + bulletSize * 2)){

						flagX = 0; flagY = 0;
		
						if ((posX - bulletSize) < screenPosX){flagX = 1;}//左边
		
						else if(posX + bulletSize > screenPosX + width){flagX = -1;}//右边
		
						if ((posY - bulletSize) < screenPosY){flagY = 1;}//上方
		
						else if(posY + bulletSize > screenPosY + height){flagY = -1;}//下方
		
						if(flagX != 0)canvas.drawBitmap(bulletBitmap, posX - bulletSize + flagX * width, posY - bulletSize, paint);
		
						if(flagY != 0)canvas.drawBitmap(bulletBitmap, posX - bulletSize, posY - bulletSize + flagY * height, paint);
		
						if(flagX != 0 && flagY != 0)canvas.drawBitmap(bulletBitmap, posX - bulletSize + flagX * width, posY - bulletSize + flagY * height, paint);}}}}

		/**
		 *	子弹的更新程序
		 */
		public void UpdateBullet(){
			if(facus){

				posX += stepX - earthStepX;

				posY += stepY - earthStepY;

				if(screenMode == 0){

					// Wrapping shifts by only one field width, so a single step larger than width
					// can leave the bullet outside the field.
					if (posX > (screenPosX + width)){posX -= width;}
		
					else if(posX < screenPosX){posX += width;}
		
					if (posY > (screenPosY + height)){posY -= height;}
		
					else if(posY < screenPosY){posY += height;}}

					else{

					//碰到边界时反弹
					if (posX > (screenPosX + width)){posX = 2 * (screenPosX + width) - posX; stepX = - stepX; stepX0 = - stepX0; r = Math.PI - r; r1 = Math.PI - r1; r2 = Math.PI - r2; angle = - angle;}
		
					else if(posX < screenPosX){posX = 2 * screenPosX - posX; stepX = - stepX; stepX0 = - stepX0; r = Math.PI - r; r1 = Math.PI - r1; r2 = Math.PI - r2; angle = - angle;}
		
					// A vertical mirror negates every angle, while a horizontal mirror maps it to
					// PI minus itself. angle is flipped in both cases so an ongoing turn stays
					// mirrored.
					if (posY > (screenPosY + height)){posY = 2 * (screenPosY + height) - posY; stepY = - stepY; stepY0 = - stepY0; r = - r; r1 = - r1; r2 = - r2; angle = - angle;}
		
					else if(posY < screenPosY){posY = 2 * screenPosY - posY; stepY = - stepY; stepY0 = - stepY0; r = - r; r1 = - r1; r2 = - r2; angle = - angle;}}

				// sum counts down every frame and goes negative. The ctrl phases below key off it
				// passing 0.
				sum -= 1;

				if(control == 40 && sum >= 0){

					// This snaps to r2 once it is within one turn step, so the bullet stops
					// turning instead of overshooting.
					r = Math.abs(r - r2) < Math.abs(angle) ? r2 : r + angle;

					stepX = (float) (stepX0 + step * Math.cos(r));

					stepY = (float) (stepY0 + step * Math.sin(r));}

				if(control == 50){

					r += angle;

					stepX = (float) (stepX0 + step * Math.cos(r));

					stepY = (float) (stepY0 + step * Math.sin(r));}

				if(control == 60 || control == 70 || control == 80 || control == 90){

					if(sum >= 0){

						r += angle;

						stepX = (float) (stepX0 + step * Math.cos(r));

						stepY = (float) (stepY0 + step * Math.sin(r));}}

				if(ctrl == 1 || ctrl == 2){

					if(sum == 0){

						r = r1;

						stepX = (float) (stepX0 + step * Math.cos(r));

						stepY = (float) (stepY0 + step * Math.sin(r));}}

				if(ctrl == 2 || ctrl == 3){

					if(sum < 0){

						r += angle;

						stepX = (float) (stepX0 + step * Math.cos(r));

						stepY = (float) (stepY0 + step * Math.sin(r));}}

				if(ctrl == 4){

					if(sum <= 0){

						r = Math.abs(r - r2) < Math.abs(angle) ? r2 : r + angle;

						stepX = (float) (stepX0 + step * Math.cos(r));

						stepY = (float) (stepY0 + step * Math.sin(r));}}

					// The turn is reapplied through initStep every frame, so the control shape
					// follows the rotating r.
					if(ctrl == 5){

						r += angle;

						initStep();}

				if(ctrl == 6){

					// These extend the turn by another quarter, half, three-quarter or full turn
					// after sum reaches 0, using the same counts as control 60 to 90.
					if(sum <= 0 && sum >= - (int) Math.ceil(Math.abs(Math.PI / angle / 2))){

						r += angle;

						stepX = (float) (stepX0 + step * Math.cos(r));

						stepY = (float) (stepY0 + step * Math.sin(r));}}

				if(ctrl == 7){

					if(sum <= 0 && sum >= - (int) Math.ceil(Math.abs(Math.PI / angle))){

						r += angle;

						stepX = (float) (stepX0 + step * Math.cos(r));

						stepY = (float) (stepY0 + step * Math.sin(r));}}

				if(ctrl == 8){

					if(sum <= 0 && sum >= - (int) Math.ceil(Math.abs(Math.PI / angle * 3 / 2))){

						r += angle;

						stepX = (float) (stepX0 + step * Math.cos(r));

						stepY = (float) (stepY0 + step * Math.sin(r));}}

				if(ctrl == 9){

					if(sum <= 0 && sum >= - (int) Math.ceil(Math.abs(Math.PI / angle * 2))){

						r += angle;

						stepX = (float) (stepX0 + step * Math.cos(r));

						stepY = (float) (stepY0 + step * Math.sin(r));}}}}}

		/**
		 *	地球
		 */
		public class Earth{
		float posX,posY,stepX,stepY;

		/**
		 *画地球
		 */
		public void DrawEarth(Bitmap bitmap, float size, float bitmapSize, int skin){
			if(skin == 0){canvas.drawCircle(posX, posY, size, paint);
				// The wrap test uses size, but the bitmap offset uses bitmapSize, so the two can
				// differ.
				if((screenMode == 0) && (width < screenWidth + 2 * size || height < screenHeight + 2 * size)){
							flagX = 0; flagY = 0;
							if ((posX - size) < screenPosX){flagX = 1;}//左边
							else if(posX + size > screenPosX + width){flagX = -1;}//右边
							if ((posY - size) < screenPosY){flagY = 1;}//上方
							else if(posY + size > screenPosY + height){flagY = -1;}//下方
							if(flagX != 0)canvas.drawCircle(posX + flagX * width, posY, size, paint);
							if(flagY != 0)canvas.drawCircle(posX, posY + flagY * height, size, paint);
							if(flagX != 0 && flagY != 0)canvas.drawCircle(posX + flagX * width, posY + flagY * height, size, paint);}}

			else{canvas.drawBitmap(bitmap, posX - bitmapSize, posY - bitmapSize, paint);
				if((screenMode == 0) && (width < screenWidth + 2 * size || height < screenHeight + 2 * size)){
							flagX = 0; flagY = 0;
							if ((posX - size) < screenPosX){flagX = 1;}//左边
							else if(posX + size > screenPosX + width){flagX = -1;}//右边
							if ((posY - size) < screenPosY){flagY = 1;}//上方
							else if(posY + size > screenPosY + height){flagY = -1;}//下方
							if(flagX != 0)canvas.drawBitmap(bitmap, posX - bitmapSize + flagX * width, posY - bitmapSize, paint);
							if(flagY != 0)canvas.drawBitmap(bitmap, posX - bitmapSize, posY - bitmapSize + flagY * height, paint);
							if(flagX != 0 && flagY != 0)canvas.drawBitmap(bitmap, posX - bitmapSize + flagX * width, posY - bitmapSize + flagY * height, paint);}}}

		public void UpdateEarth(){
			// Positions are kept relative to the moving player, so its own step is subtracted from
			// every object.
			posX += stepX - earthStepX;

			posY += stepY - earthStepY;

			if(screenMode == 0){

				if (posX > (screenPosX + width)){posX -= width;}

				else if(posX < screenPosX){posX += width;}

				if (posY > (screenPosY + height)){posY -= height;}

				else if(posY < screenPosY){posY += height;}}}}
	}

}
