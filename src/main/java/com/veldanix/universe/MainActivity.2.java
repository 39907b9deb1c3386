package com.veldanix.universe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MainActivity extends Activity {
	
	float scale;
	float screenHeight;
	float screenWidth;
	
	public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
		
		int bbcolor;
		int bcolor;
		float distanceX;
		float distanceY;
		float earthangle;
		int enemysum;
		int gcolor;
		int ggcolor;
		int rcolor;
		int retime;
		int rrcolor;
		int sendId;
		/**
		 * Each field in a pair is the requested setting, and the next one is the value in use.
		 * reset() brings the active values in line. The scale-based initialisers read the outer
		 * scale when GameView is built.
		 */
		float ax = 5f;
		float earthStep = scale*5f;
		int bx = 2;
		int earthAngle = 2;
		int cx = 1;
		int earthCount = 0;
		int dx = 5;
		int earthSpace = 5;
		float ex = 4f;
		float enemyStep = 4f*scale;
		int fx = 36;
		int enemyNumber = 36;
		int gx = 1;
		int enemyCount = 0;
		int enemyRange = 0;
		float kx = 5f;
		float bulletStep = scale*5f;
		int lx = 8;
		int bulletTime = 8;
		int mx = 20;
		int bulletCount = 20;
		int nx = 1;
		int bulletNumber = 1;
		int ox = 40;
		double bulletRange = 0.0;
		int px = 0;
		int bulletMode = 0;
		float qx = 40f;
		float earthSize = scale*40f;
		float rx = 10f;
		float bulletSize = 10f*scale;
		float sx = 40f;
		float enemysize = scale*40f;
		float tx = 60f;
		float enemySize = 60f*scale;
		float ux = 20f;
		float enemyHard = 20f;
		float vx = 5f;
		float mapSize = scale*5f;
		int wx = 10;
		int mapSpace = 10;
		int xx = 8;
		int screenSize = 8;
		float yx = 1f;
		float sizeScale = 1f;
		int zx = 1;
		int control = 1;
		int ix = 0;
		int enemyMode = 0;
		int jx = 0;
		int screenMode = 0;
		int earthMode = 0;
		int hs = 61;
		int earthSkin = 61;
		int is = 62;
		int bulletSkin = 62;
		int js = 63;
		int enemySkin = 63;
		int ks = 64;
		int mapSkin = 64;
		int ls = 100;
		int refresh = 100;
		int rs = 0;
		int retype = 0;
		int hc = 0xFF66CCFF;
		int earthColor = 0xFF66CCFF;
		int ic = 0xFF66CCFF;
		int bulletColor = 0xFF66CCFF;
		int jc = 0xFFC7EDCC;
		int enemyColor = 0xFFC7EDCC;
		int kc = 0xFF66CCFF;
		int mapColor = 0xFF66CCFF;
		int lc = 0xFF000000;
		int screenColor = 0xFF000000;
		int rc = 0;
		int screenAlpha = 0;
		float bitmapSize = earthSize;
		boolean bulletflag = false;
		boolean enemyflag = false;
		boolean shoot = true;
		boolean existflag = false;
		Matrix matrix;
		Bitmap earthBitmap0;
		Bitmap bulletBitmap0;
		Bitmap enemyBitmap0;
		Bitmap mapBitmap0;
		Bitmap earthBitmap;
		Bitmap bulletBitmap;
		Bitmap enemyBitmap;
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

		public void reset() {
			if(earthStep!=ax*yx*scale) {
				earthStep = ax*yx*scale;
				enemyflag = true;
				
			}
			if(earthAngle!=bx) {
				
				// Rotation speed follows bx unless bx is 0 or zx is 5. When bx is 0 an unrotated
				// bitmap is rebuilt if the size differs.
				earthAngle = bx!=0 && zx !=5?bx:earthAngle;
				if(bx==0 && hs!=0 && bitmapSize!=earthSize) {
					// The 80x80 source scaled by earthSize/40 ends up 2*earthSize wide, so
					// bitmapSize is about earthSize. A size of 40 gives 80 px and bitmapSize 40.
					matrix.setScale(earthSize/40f, earthSize/40f);
					// Bitmap.createBitmap throws if the skin bitmap is smaller than 80x80.
					earthBitmap = Bitmap.createBitmap(earthBitmap0, 0, 0, 80, 80, matrix, true);
					bitmapSize = earthBitmap.getWidth()/2;
					
				}
			}
			if(earthCount>cx-1) {
				earthCount=cx-1;
			}
			earthSpace = dx;
			
			//设置敌方移动速度
			if(enemyStep!=ex*yx*scale && enemyRange==0) {
				enemyStep = ex*yx*scale;
				for(int i=0; i<enemyNumber; i++) {
					enemy[i].step = enemyStep;
					enemy[i].stepX =  (float)(enemyStep*Math.cos(enemy[i].r));
					enemy[i].stepY =  (float)(enemyStep*Math.sin(enemy[i].r));
					
				}
				bulletflag = true;
				enemyflag = true;
			}
			//设置敌方数量
			if(enemyNumber!=fx) {
				Enemy enemy0[] = new Enemy[enemyNumber];
				System.arraycopy(enemy, 0, enemy0, 0, enemyNumber);
				enemy = new Enemy[fx];
				System.arraycopy(enemy0, 0, enemy, 0, Math.min(enemyNumber, fx));
				// When zx is 0, ix is toggled later in this same call, so new positions follow the
				// mode that will then be active.
				int enemyMode0 = zx==0?(ix+1)%2:ix;
				for(int i=enemyNumber; i<fx; i++) {
					
					// i*4/fx is integer division and gives 0 to 3.
					enemy[i] = new Enemy(i*2*Math.PI/fx,i*4/fx);
				}
				if(enemyMode0==0) {
					for(int i=0; i<Math.min(enemyNumber, fx); i++) {
						enemy[i].r = i*2*Math.PI/fx;
						enemy[i].stepX =  (float)(enemyStep*Math.cos(enemy[i].r));
						enemy[i].stepY =  (float)(enemyStep*Math.sin(enemy[i].r));
					}
					
				}
				enemyNumber = fx;
				bulletflag = true;
			}
			if(enemyCount>gx-1) {
				for(int i=0; i<enemyNumber; i++) {
					if(enemy[i].earth.length>0) {
						enemy[i].count=gx-1;
					}
				}
			}
			enemyCount=gx-1;
			
			//设定武器速度
			bulletStep = kx*yx*scale;
			//设定武器射击间隔及弹幕
			if(bulletTime!=lx) {
				bulletTime = lx;
				shoot = true;
				// A non-positive interval clears the pending shot timer.
				retime = bulletTime<=0?0:retime;
				
				
			}
			//设定弹幕排列方式
			if(bulletCount!=mx || bulletNumber!=nx) {
				if(bulletCount*bulletNumber <= mx*nx) {
					Bullet bullet0[] = new Bullet[bulletCount*bulletNumber];
					System.arraycopy(bullet, 0, bullet0, 0, bulletCount*bulletNumber);
					bullet = new Bullet[mx*nx];
					// The bullet array is a ring whose next send slot is sendId, in groups of
					// bulletNumber. When it grows, the old entries go to the tail, oldest first,
					// and fresh bullets fill the front. With 20 old slots, sendId 5 and 30 new
					// slots: old[5..20) goes to new[10..25), old[0..5) to new[25..30), and
					// new[0..10) is fresh.
					System.arraycopy(bullet0, sendId*bulletNumber, bullet, mx*nx-bulletCount*bulletNumber, (bulletCount-sendId)*bulletNumber);
					System.arraycopy(bullet0, 0, bullet, mx*nx-sendId*bulletNumber, sendId*bulletNumber);
					for(int i=0; i<mx*nx-bulletCount*bulletNumber; i++) {
						bullet[i]=new Bullet();
					}
				}else {
					Bullet bullet0[] = new Bullet[bulletCount*bulletNumber];
					System.arraycopy(bullet, 0, bullet0, 0, bulletCount*bulletNumber);
					bullet = new Bullet[mx*nx];
					// When it shrinks, only the last mx*nx entries before the send slot are kept.
					// With 20 old slots, sendId 5 and 10 new slots: old[15..20) goes to new[0..5)
					// and old[0..5) to new[5..10).
					if(sendId*bulletNumber>=mx*nx) {
						System.arraycopy(bullet0, sendId*bulletNumber-mx*nx, bullet, 0, mx*nx);
					}else {
						System.arraycopy(bullet0, bulletCount*bulletNumber-(mx*nx-sendId*bulletNumber), bullet, 0, mx*nx-sendId*bulletNumber);
						System.arraycopy(bullet0, 0, bullet, mx*nx-sendId*bulletNumber, sendId*bulletNumber);
						
					}
					
				}
				// After the rotation the next slot to send is index 0.
				sendId=0;
				bulletCount=mx;
				bulletNumber=nx;
			}
			
			//设定开火范围
			bulletRange = Math.toRadians(ox);
			//设定炮台模式
			bulletMode = px;
			//设定地球大小,重设材质
			if(earthSize!=qx*yx*scale && qx!=0) {
				earthSize = qx*yx*scale;
				if(hs!=0) {
					matrix.setScale(earthSize/40f, earthSize/40f);
					if(bx!=0) {matrix.postRotate(earthangle);}
					earthBitmap = Bitmap.createBitmap(earthBitmap0, 0, 0, 80, 80, matrix, true);
					bitmapSize = earthBitmap.getWidth()/2;
					
				}
				enemyflag = true;
			}
			//设定子弹大小,重设材质
			if(bulletSize!=rx*yx*scale && rx!=0) {
				bulletSize = rx*yx*scale;
				if(is!=0) {
					matrix.setScale(bulletSize/40f, bulletSize/40f);
					bulletBitmap = Bitmap.createBitmap(bulletBitmap0, 0, 0, 80, 80, matrix, true);
				}	
				bulletflag = true;
			}
			//设定敌方大小,重设材质
			if((enemysize != sx*yx*scale || enemySize != tx*yx*scale)&& sx!=0) {
				// Maps the old size range linearly onto the new one. With old 40..60 and new
				// 80..120, n is 2, so an enemy of size 50 becomes 80+10*2=100.
				float n = (tx*yx*scale-sx*yx*scale)/(enemySize-enemysize);
				float enemysize0 = enemysize;
				enemysize = sx*yx*scale;
				enemySize = tx*yx*scale;
				for(int i=0; i<enemyNumber; i++) {
					enemy[i].size = enemysize+(enemy[i].size-enemysize0)*n;
				}
				if(js!=0) {
					matrix.setScale(enemysize/40f, enemysize/40f);
					enemyBitmap = Bitmap.createBitmap(enemyBitmap0, 0, 0, 80, 80, matrix, true);
					for(int i=0; i<enemyNumber; i++) {
						existflag = false;
						// Bitmaps are shared. An enemy of exactly the base size gets the base
						// bitmap. Otherwise it reuses the bitmap of an earlier enemy whose size
						// truncates to the same int, and only then is a new one scaled.
						if(enemy[i].size==enemysize) {
							enemy[i].bitmap = enemyBitmap;
							existflag = true;
						}
						if(!existflag) {
							for(int j=0; j<i; j++) {
								if((int)enemy[i].size==(int)enemy[j].size) {
									enemy[i].bitmap=enemy[j].bitmap;
									existflag = true;
									break;
								}
							}
						}
						if(!existflag) {
							matrix.setScale(enemy[i].size/40f, enemy[i].size/40f);
							enemy[i].bitmap = Bitmap.createBitmap(enemyBitmap0, 0, 0, 80, 80, matrix, true);
						}
						
						
					}
				}
				
				bulletflag = true;
				enemyflag = true;
			}
			//设定敌方耐久
			enemyHard = ux;
			//设定星球大小,重设材质
			if(mapSize!=vx*yx*scale && vx!=0) {
				// The ratio of the new to the old planet size. Spacing and position are scaled
				// about the earth, so with 5 to 10 everything doubles.
				float n = vx*yx*scale/mapSize;
				mapSize = vx*yx*scale;
				if(ks!=0) {
					matrix.setScale(mapSize/40f, mapSize/40f);
					mapBitmap = Bitmap.createBitmap(mapBitmap0, 0, 0, 80, 80, matrix, true);
				}
				mapWidth *=n;
				mapHeight *=n;
				mapPosX = earthPosX - (earthPosX-mapPosX)*n;
				mapPosY = earthPosY - (earthPosY-mapPosY)*n;
				float xWidth0 = Math.min(screenWidth, width);
				float xAdd = 0;
				if(mapSpace == 1) {xAdd = mapSize;}
				// Two tiles are added beyond the whole tiles that fit. With a visible width of
				// 1000, tiles 100 wide and xAdd 0, this gives 12.
				mapCountX = (int)((xWidth0+xAdd)/mapWidth)+2;
				mapCountY = (int)(Math.min(screenHeight, height)/mapHeight)+2;
			}
			//设定行星间距
			if(mapSpace != wx) {
				mapSpace = wx;
				// m and n are equal, so the tile pitch becomes wx*2*mapSize on both axes. With wx
				// 10 and mapSize 5 that is 100.
				float m = wx*2*mapSize/mapWidth;
				float n = wx*2*mapSize/mapWidth;
				mapWidth *=m;
				mapHeight *=n;
				mapPosX = earthPosX - mapSize - (earthPosX-mapSize-mapPosX)*m;
				mapPosY = earthPosY - mapSize - (earthPosY-mapSize-mapPosY)*n;
				float xWidth0 = Math.min(screenWidth, width);
				float xAdd = 0;
				if(mapSpace == 1) {xAdd = mapSize;}
				mapCountX = (int)((xWidth0+xAdd)/mapWidth)+2;
				mapCountY = (int)(Math.min(screenHeight, height)/mapHeight)+2;
			}
			//设定楼层大小
			if(screenSize != xx) {
				screenSize = xx;
				float m,n;
				// xx encodes a multiplier (xx-1)/3+1 and which screen side each axis follows. For
				// xx=8 the multiplier is 3, and width becomes 3*screenWidth*sizeScale while height
				// becomes 3*screenHeight*sizeScale. For xx=3 both come from screenHeight, and for
				// xx=1 both come from screenWidth.
				if(xx%3>0) {
					m = ((xx-1)/3+1)*screenWidth*sizeScale/width;
				}else {
					m = ((xx-1)/3+1)*screenHeight*sizeScale/width;
				}
				if(xx%3==1) {
					n = ((xx-1)/3+1)*screenWidth*sizeScale/height;
				}else {
					n = ((xx-1)/3+1)*screenHeight*sizeScale/height;
				}
				
				width *=m;
				height *=n;
				float xWidth0 = Math.min(screenWidth, width);
				float xAdd = 0;
				if(mapSpace == 1) {xAdd = mapSize;}
				mapCountX = (int)((xWidth0+xAdd)/mapWidth)+2;
				mapCountY = (int)(Math.min(screenHeight, height)/mapHeight)+2;
				
				screenPosX = earthPosX - (earthPosX-screenPosX)*m;
				screenPosY = earthPosY - (earthPosY-screenPosY)*n;
				
				earthCount = 0;
				for(int i=0; i<enemyNumber; i++) {
					enemy[i].count=0;
				}
				bulletflag = true;
				enemyflag = true;
			}
			//设置缩放比例
			if(sizeScale != yx) {
				// Everything is rescaled about the earth position by the new-to-old zoom ratio.
				float n = yx/sizeScale;
				for(int i=0; i<earthCount; i++) {
					earth[i].posX = earthPosX - (earthPosX-earth[i].posX)*n;
					earth[i].posY = earthPosY - (earthPosY-earth[i].posY)*n;
					earth[i].stepX *=n;
					earth[i].stepY *=n;
				}
				for(int i=0; i<bulletCount*bulletNumber; i++) {
					bullet[i].posX = earthPosX - (earthPosX-bullet[i].posX)*n;
					bullet[i].posY = earthPosY - (earthPosY-bullet[i].posY)*n;
					bullet[i].stepX *=n;
					bullet[i].stepY *=n;
					bullet[i].Step *=n;
					bullet[i].step *=n;
					bullet[i].stepX0 *=n;
					bullet[i].stepY0 *=n;
				}
				for(int i=0; i<enemyNumber; i++) {
					enemy[i].posX = earthPosX - (earthPosX-enemy[i].posX)*n;
					enemy[i].posY = earthPosY - (earthPosY-enemy[i].posY)*n;
					
					for(int j=0; j<enemy[i].count; j++) {
						enemy[i].earth[j].posX = earthPosX - (earthPosX-enemy[i].earth[j].posX)*n;
						enemy[i].earth[j].posY = earthPosY - (earthPosY-enemy[i].earth[j].posY)*n;
						enemy[i].earth[j].stepX *= n;
						enemy[i].earth[j].stepY *= n;
					}
				}
				if(enemyRange>0) {
					enemyStep *=n;
					for(int i=0; i<enemyNumber; i++) {
						enemy[i].step *=n;
						enemy[i].stepX *=n;
						enemy[i].stepY *=n;
						
					}
				}
				
				
				width *= n;
				height *=n;
				float xWidth0 = Math.min(screenWidth, width);
				float xAdd = 0;
				if(mapSpace == 1) {xAdd = mapSize;}
				mapCountX = (int)((xWidth0+xAdd)/mapWidth)+2;
				mapCountY = (int)(Math.min(screenHeight, height)/mapHeight)+2;
				
				screenPosX = earthPosX - (earthPosX-screenPosX)*n;
				screenPosY = earthPosY - (earthPosY-screenPosY)*n;
				
				sizeScale = yx;
			}
			//设定控制模式
			if(control != zx) {
				// zx values 0, 10 and 20 are one-shot commands. 0 toggles ix, 10 toggles the ones
				// digit of jx and 20 toggles its tens digit. zx then falls back to control unless
				// it is 1 to 9.
				ix = zx==0?(ix+1)%2:ix;
				jx = zx==10?(jx/10)*10+(jx%10+1)%2:jx;
				jx = zx==20?((jx/10+1)%2)*10+jx%10:jx;
				zx=zx>0 && zx<10?zx:control;
				control = zx;
			}
			if(enemyMode != ix) {
				enemyMode = ix;
				enemysum = 0;
				if(enemyMode==0) {
					for(int i=0; i<enemyNumber; i++) {
						enemy[i].r = i*2*Math.PI/fx;
						enemy[i].stepX =  (float)(enemyStep*Math.cos(enemy[i].r));
						enemy[i].stepY =  (float)(enemyStep*Math.sin(enemy[i].r));
						
					}
				}
				
			}
			//初始化楼层
			if(screenMode != jx%10) {
				screenMode = jx%10;
				
				earthCount=0;
				for(int i=0; i<enemyNumber; i++) {
					enemy[i].count=0;
				}
				
				if(screenMode==0) {
					screenPosX = screenWidth/2-width/2;
					screenPosY = screenHeight/2-height/2;
					// Wraps the earth back into the screen rectangle by at most one width or
					// height.
					if(earthPosX>screenPosX+width) {earthPosX -= width;}
					else if(earthPosX<screenPosX) {earthPosX += width;}
					if(earthPosY>screenPosY+height) {earthPosY -= height;}
					else if(earthPosY<screenPosY) {earthPosY += height;}
					bulletflag = true;
					enemyflag = true;
				}
			}
			//初始化地图
			if(earthMode != jx/10) {
				earthMode = jx/10;
				if(earthMode==0) {
					// Recentres the earth and shifts every object by the same offset. The screen
					// rectangle moves only in screen mode 1.
					distanceX = screenWidth/2 - earthPosX;
					distanceY = screenHeight/2 - earthPosY;
					earthPosX = screenWidth/2;earthPosY = screenHeight/2;
					mapPosX += distanceX;mapPosY += distanceY;
					screenPosX += screenMode==1?distanceX:0;
					screenPosY += screenMode==1?distanceY:0;
					for(int i=0; i<earthCount; i++) {
						earth[i].posX += distanceX;
						earth[i].posY += distanceY;
					}
					for(int i=0; i<bulletCount*bulletNumber; i++) {
						bullet[i].posX += distanceX;
						bullet[i].posY += distanceY;
					}
					for(int i=0; i<enemyNumber; i++) {
						enemy[i].posX += distanceX;
						enemy[i].posY += distanceY;
						for(int j=0; j<enemyCount; j++) {
							enemy[i].earth[j].posX += distanceX;
							enemy[i].earth[j].posY += distanceY;
						}
					}
				}
				
				
			}
			
			//设置地球材质(资源ID基址加材质编号)
			if(earthSkin!=hs) {
				earthSkin = hs;
				if(hs!=0) {
					matrix.setScale(earthSize/40f, earthSize/40f);
					if(bx!=0) {matrix.postRotate(earthangle);}
					earthBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(2130837504+hs));
					earthBitmap = Bitmap.createBitmap(earthBitmap0, 0, 0, 80, 80, matrix, true);
					bitmapSize = earthBitmap.getWidth()/2;
				}
			}
			//设置子弹材质
			if(bulletSkin!=is) {
				bulletSkin = is;
				if(is!=0) {
					matrix.setScale(bulletSize/40f, bulletSize/40f);
					bulletBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(2130837504+is));
					bulletBitmap = Bitmap.createBitmap(bulletBitmap0, 0, 0, 80, 80, matrix, true);
				}
			}
			//设置敌方材质
			if(enemySkin!=js) {
				enemySkin = js;
				if(js!=0) {
					matrix.setScale(enemysize/40f, enemysize/40f);
					enemyBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(2130837504+js));
					enemyBitmap = Bitmap.createBitmap(enemyBitmap0, 0, 0, 80, 80, matrix, true);
					for(int i=0; i<enemyNumber; i++) {
						existflag = false;
						if(enemy[i].size==enemysize) {
							enemy[i].bitmap = enemyBitmap;
							existflag = true;
						}
						if(!existflag) {
							for(int j=0; j<i; j++) {
								if((int)enemy[i].size==(int)enemy[j].size) {
									enemy[i].bitmap=enemy[j].bitmap;
									existflag = true;
									break;
								}
							}
						}
						if(!existflag) {
							matrix.setScale(enemy[i].size/40f, enemy[i].size/40f);
							enemy[i].bitmap = Bitmap.createBitmap(enemyBitmap0, 0, 0, 80, 80, matrix, true);
						}
						
						
					}
				}
			}
			//设置地图材质
			if(mapSkin!=ks) {
				mapSkin = ks;
				if(ks!=0) {
					matrix.setScale(mapSize/40f, mapSize/40f);
					mapBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(2130837504+ks));
					mapBitmap = Bitmap.createBitmap(mapBitmap0, 0, 0, 80, 80, matrix, true);
				}
			}
			//设置刷新时间
			if(refresh != ls) {
				refresh = ls;
				retime = 0;
			}
			//设置刷新背景
			if(retype != rs) {
				// Values of 100000 and up are a colour, not a type. For 255128000 this gives
				// R=255, G=128, B=0. rs is then restored so the request does not repeat.
				if(rs/100000>0) {
					//按十进制RRRGGGBBB解析背景色
					lc = 0xff000000 | ((rs/1000000)<<16) | ((rs/1000%1000)<<8) | rs%1000; 
					rs = retype;
				}else {
					// A ones digit of 9 toggles the background alpha and keeps the previous type's
					// ones digit.
					if(rs%10 == 9) {
						rc = (rc+1)%2;
						rs = ((rs/10)*10)+retype%10;
					}
					retype = rs;
					retime = 0;
					switch(retype%10) {
						case 5:rrcolor=2;ggcolor=2;bbcolor=2;break;
						case 6:rrcolor=3;ggcolor=1;bbcolor=2;break;
						case 7:rrcolor=2;ggcolor=3;bbcolor=1;break;
						case 8:rrcolor=1;ggcolor=2;bbcolor=3;
						case 9:
					}
					
				}
				
			}
			//设置地球颜色
			earthColor = hc;
			//设置子弹颜色
			bulletColor = ic;
			//设置敌方颜色
			enemyColor = jc;
			//设置地图颜色
			mapColor = kc;
			
			//设置背景颜色
			if(screenColor != lc) {
				screenColor = lc;
				
				rcolor = (screenColor & 0xff0000)>>16;
				gcolor = (screenColor & 0xff00)>>8;
				bcolor = (screenColor & 0xff);
			}
			screenAlpha = rc;
			
			// The flag resets run last so they happen at most once per call and use the final
			// array sizes. Each bullet's flag array must match enemyNumber.
			if(bulletflag) {
				bulletflag = false;
				for(int i=0; i<bulletNumber*bulletCount; i++) {
					bullet[i].flag = new int[enemyNumber];
				}
			}
			if(enemyflag) {
				enemyflag = false;
				for(int i=0; i<enemyNumber; i++) {
					enemy[i].flag = 0;
				}
			}
		}
	}
}
