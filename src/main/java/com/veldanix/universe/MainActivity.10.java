package com.veldanix.universe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

public class MainActivity extends Activity 
{	
	int sound;//音效选项，为0或2时播放音效并振动
	float scale;//屏幕密度
	float screenWidth;//屏幕宽度
	float screenHeight;//屏幕高度
	Vibrator vibrator;//振动器
	SoundPool soundPool;//音频池
	
	public class GameView extends SurfaceView implements SurfaceHolder.Callback,Runnable
	{
		int kill=0;//击杀数
		int death=0;//死亡次数
		int life=100;//生命值
		float score=0;//得分
		int grade=0;//等级
		String level="青铜";//段位描述
		String[] level0=new String[]{"青铜","白银","黄金","白金","钻石","金钻","精英","传说","大师","王者","超神"};
		/**
		 * These initialisers read scale when GameView is constructed, so scale must be set first.
		 */
		float earthStep=scale*5;//地球步进量
		float earthStepX;//步进量X
		float earthStepY;//步进量Y
		int bx=2;
		int earthAngle=2;//地球转向速度
		int enemyAngle=2;//敌机摆动速度
		int cx=1;//地球残影数量加一
		int earthCount=0;//地球残影数量
		int earthSpace=5;//地球残影间距
		float ex=4;//敌机基础速度
		float enemyStep=scale*4;//敌机步进量
		int enemyNumber=36;//敌机数量
		int enemyCount=0;
		int hx=0;//目标摆动幅度
		int enemyRange=0;//敌机当前摆动幅度，0为不摆动
		int bulletTime=8;//射击间隔
		int bulletCount=20;//子弹轮数
		int bulletNumber=1;//子弹股数
		double bulletRange=0;//子弹射击范围
		float qx=40;
		float earthSize=scale*40;//地球大小
		float bulletSize=scale*10;//子弹大小
		float enemysize=scale*40;//敌机体积最小值
		float enemySize=scale*60;//敌机体积最大值，达到时被击毁
		float enemyHard=20;//敌机体质，值越大越难击毁
		float mapSize=scale*5;//地图大小
		int mapSpace=10;//地图间隔
		float yx=1;//敌机速度缩放率
		int control=1;//控制模式
		int zz=10;//击杀限额，每满zz个变更一次，0为不随击杀变更
		int enemyMode=0;//为1时敌机首尾相随
		int screenMode=0;//为1时界面随地球移动
		int earthMode=0;//为1时地球在界面内移动
		int hs=61;//地球皮肤ID
		int is=62;//子弹皮肤ID
		int js=63;//敌人皮肤ID
		int ks=64;//地图皮肤ID
		int refresh=100;//自动刷新周期，0为只在需要重置时刷新
		int retype=0;//随机模式，前四位分别对应四种皮肤，个位对应背景颜色
		int hc=0xff66ccff;//地球颜色
		int ic=0xff66ccff;//子弹颜色
		int jc=0xffc7edcc;//敌人颜色
		int kc=0xff66ccff;//地图颜色
		int lc=0xff000000;//背景颜色
		int rcolor;//红
		int gcolor;//绿
		int bcolor;//蓝
		int rrcolor;//红色变化速度
		int ggcolor;//绿色变化速度
		int bbcolor;//蓝色变化速度
		float bitmapSize=earthSize;//实际尺寸
		double touchr=-0.5*Math.PI;//记录触摸方向
		int earthsum=8;//地球拖尾更新间隔
		int sendtime=0;//记录子弹发射的时间
		int retime=0;//记录刷新的时间
		int earthtime=0;//记录地球拖尾更新间隔
		int rangetime=0;//记录摆动的时间
		int rangesum;//一次摆动所需的次数
		int sendId=0;//本轮发射的子弹编号
		int sendId0=0;//本轮发射的子弹数量
		int earthsound;//地球音效
		int enemysound;//敌机音效
		int bulletsound;//子弹音效
		int enemysum;//控制敌机更新周期
		int enemytime;//控制敌机更新时间
		boolean gameOver=false;//游戏结束
		boolean resetable=false;//需要重置
		boolean touching=false;//正在触摸
		boolean danger=false;//被撞击
		boolean shoot=true;//射击开关(子弹总开关)
		boolean shootsound=false;
		boolean killsound=false;
		boolean deathsound=false;
		boolean shootflag=false;//本次击中了敌机
		boolean existflag=false;//已有同样大小的敌机图像
		Random random=new Random();//随机器
		Canvas canvas=new Canvas();//游戏画布
	    Paint paint=new Paint();//画笔
	    Matrix matrix;
	    float touchPosX=0;//触点X
	    float touchPosY=0;//触点Y
	    float touchX;//操控点X
	    float touchY;//操控点Y
	    float earthPosX;//地球坐标X
		float earthPosY;//地球坐标Y
	    float screenPosX;//界面坐标X
		float screenPosY;//界面坐标Y
		float width; // 宽度
	    float height; // 高度
	    float mapWidth;//地图宽度
		float mapHeight;//地图高度
		float mapPosX;//地图坐标X
		float mapPosY;//地图坐标Y
		double earthr;//地球方向
		float earthangle;//地球旋转角度
		float enemyangle;//敌机摆动角度
		double bulletr;//子弹方向
		double shootr;//当前发射的子弹方向
		float distanceX;//距离X
		float distanceY;//距离Y
		float distance;//距离
		Earth[] earth;//地球残影
		Enemy[] enemy;//敌机
		/**
		 * Rule: bullet holds at least bulletNumber*bulletCount entries, enemy holds at least
		 * enemyNumber, and each bullet's flag array has enemyNumber entries, one per enemy index.
		 */
		Bullet[] bullet;//子弹
		Bitmap earthBitmap;
		Bitmap earthBitmap0;
		Bitmap enemyBitmap0;
		
		/**更新画面时使用**/
		public void Update()
		{
			if (life==0)
			{
				gameOver=true;
				earthStep=0;//地球速度归零
			}
			else
			{
				gameOver=false;
			}
			//触摸方向的计算
			if(touching)//如果触摸
			{
				if(control>5)//摇杆控制
				{
					if((touchPosX!=touchX)||(touchPosY!=touchY))//如果离开了操控点
					{
						// acos gives 0..π, and the sign flip below extends this to -π..π. Screen y
						// grows downward. When the touch sits on the reference point, the old
						// direction is kept.
						touchr=Math.acos((touchPosX-touchX)/Math.sqrt(Math.pow(touchPosX-touchX,2)+Math.pow(touchPosY-touchY,2)));
					}
					if(touchPosY<touchY)//如果在操控点上方
					{
						touchr=-touchr;
					}
					paint.setColor(Color.WHITE);
				    paint.setStyle(Paint.Style.STROKE);//空心模式
				    paint.setStrokeWidth(3*scale);
				    canvas.drawCircle(touchX,touchY,60*scale,paint);//画圆形
				    paint.setStyle(Paint.Style.FILL);//实心模式
				    canvas.drawCircle((float)(touchX+60*scale*Math.cos(touchr)), (float)(touchY+60*scale*Math.sin(touchr)),20*scale, paint);//画圆形
				    canvas.drawLine(touchX, touchY, (float)(touchX+60*scale*Math.cos(touchr)), (float)(touchY+60*scale*Math.sin(touchr)), paint);//画直线
				}
				else//以地球为中心控制
				{
					if((touchPosX!=earthPosX)||(touchPosY!=earthPosY))
					{
						touchr=Math.acos((touchPosX-earthPosX)/Math.sqrt(Math.pow(touchPosX-earthPosX,2)+Math.pow(touchPosY-earthPosY,2)));
					}
					if(touchPosY<earthPosY)
					{
						touchr=-touchr;
					}
				}
			}
			if(control%5==2||control%5==4)//地球逐步转向触摸方向
			{
				// The earth turns at most earthAngle degrees per frame, taking the shorter way.
				// The result is wrapped back into -π..π.
				if(Math.abs(earthr-touchr)<Math.toRadians(earthAngle))
				{
					earthr=touchr;
				}
			    else if(Math.abs(earthr-touchr)<=Math.PI)//相差不超过180度
			    {
			    	if(earthr<touchr)
			    	{
			    		earthr+=Math.toRadians(earthAngle);
			    	}
				    else
				    {
			    		earthr-=Math.toRadians(earthAngle);
				    }
			    }
			    else//相差超过180度，反向转动
			    {
			    	if(earthr<touchr)
			    	{
			    		earthr-=Math.toRadians(earthAngle);
			    	}
				    else
				    {
			    		earthr+=Math.toRadians(earthAngle);
				    }
			    	earthr=(earthr>Math.PI)?earthr-2*Math.PI:(earthr<-Math.PI)?earthr+2*Math.PI:earthr;
			    }
			}
			// The remainder control%5 selects steering. Mode 5 uses the spin angle.
			earthr=(control%5==1||control%5==3)?touchr:(control%5==2||control%5==4)?earthr:(control==5)?Math.toRadians(earthangle):touchr;//根据控制模式确定地球方向
			bulletr=(control%5==1)?touchr:(control%5==2)?earthr:(control%5==3||control%5==4||control==5)?Math.toRadians(earthangle):touchr;//根据控制模式确定子弹方向
			earthStepX=(float)(earthStep*Math.cos(earthr));
			earthStepY=(float)(earthStep*Math.sin(earthr));
			//发射子弹
			if(shoot&&(bulletTime<=0||sendtime%bulletTime==0)&&bulletCount>0&&bulletNumber>0&&!gameOver)
			{
				// Round sendId owns bullet slots sendId*bulletNumber to
				// sendId*bulletNumber+bulletNumber-1. Because sendId wraps at bulletCount, the
				// oldest round's slots are reused.
				int bulletId=sendId*bulletNumber;
				for(int i=1;i<=bulletNumber;i++)
				{
					// This spreads bullets evenly across bulletRange around bulletr. Example: 3
					// bullets and a range of 0.6 give offsets of -0.3, 0 and +0.3. A single bullet
					// gets an offset of 0.
					shootr=bulletr+bulletRange*((double)(i-((float)(bulletNumber+1)/2)))/((bulletNumber==1)?1:(bulletNumber-1));//在射击范围内均匀分布
					bullet[bulletId].init();
					bulletId++;
				}
				sendtime=0;
				sendId=(++sendId==bulletCount)?0:sendId;
				sendId0++;
				// With bulletTime 0 the round count falls back to bulletCount. Example:
				// bulletCount 20 fires 20 rounds, one per frame, and then turns shooting off.
				if(sendId0%((bulletTime==0)?bulletCount:bulletTime)==0)
				{
					sendId0=0;
					shoot=(bulletTime<=0)?false:shoot;//间隔不大于0时只发射一轮
				}
			}
			sendtime++;
			if(earthMode==1)//地球在界面内移动
			{
				earthPosX+=earthStepX;
		    	earthPosY+=earthStepY;
		    	
			    // If the earth stays inside the visible area, it moves and the map stays still.
			    // Otherwise the move is undone and the step scrolls the map instead.
			    if(!(earthPosX<Math.max(0,screenPosX))&&!(earthPosX>Math.min((float)screenWidth,(screenPosX+width))))//如果没超出X方向边界，地图不动
			    {
			    	earthStepX=0;
			    }
			    else
			    {
			    	earthPosX-=earthStepX;
			    }
			    if(!(earthPosY<Math.max(0,screenPosY))&&!(earthPosY>Math.min((float)screenHeight,(screenPosY+height))))//如果没超出Y方向边界，地图不动
			    {
			    	earthStepY=0;
			    }
			    else
			    {
			    	earthPosY-=earthStepY;
			    }
			}
			if(screenMode==1)//界面随地球移动
			{
				screenPosX-=earthStepX;
				screenPosY-=earthStepY;
				if(earthPosX>screenPosX+width)//到了右边
				{
					earthStepX+=2*(screenPosX+width)-2*earthPosX;//反弹
					screenPosX=2*earthPosX-(screenPosX+width)-width;
				    // Mirroring across a vertical edge maps an angle θ to π-θ. Across a horizontal
				    // edge it maps θ to -θ.
				    touchr=Math.PI-touchr;//方向水平翻转
				    earthr=Math.PI-earthr;
				}
				else if(earthPosX<screenPosX)//到了左边
				{
					earthStepX+=2*screenPosX-2*earthPosX;//反弹
					screenPosX=2*earthPosX-screenPosX;
				    touchr=Math.PI-touchr;//方向水平翻转
				    earthr=Math.PI-earthr;
				}
				if(earthPosY>screenPosY+height)//到了底边
				{
					earthStepY+=2*(screenPosY+height)-2*earthPosY;//反弹
					screenPosY=2*earthPosY-(screenPosY+height)-height;
				    touchr=-touchr;//方向垂直翻转
				    earthr=-earthr;
				}
				else if(earthPosY<screenPosY)//到了顶边
				{
					earthStepY+=2*screenPosY-2*earthPosY;//反弹
					screenPosY=2*earthPosY-screenPosY;
				    touchr=-touchr;//方向垂直翻转
				    earthr=-earthr;
				}
			}
			mapPosX-=earthStepX;//地图移动
			mapPosY-=earthStepY;//地图移动
			if(mapSpace==1)
			{
				// These loops never end unless mapWidth and mapHeight are positive. They keep the
				// tile origin within one tile before the visible edge, offset by mapSize when
				// mapSpace is 1.
				while(mapPosX>-mapSize+Math.max(0,screenPosX))
				{
					mapPosX-=mapWidth;
				}
				while(mapPosX<-3*mapSize+Math.max(0,screenPosX))
				{
					mapPosX+=mapWidth;
				}
				while(mapPosY>Math.max(0,screenPosY))
				{
					mapPosY-=mapHeight;
				}
				while(mapPosY<-mapHeight+Math.max(0,screenPosY))
				{
					mapPosY+=mapHeight;
				}
			}
			else
			{
				while(mapPosX>Math.max(0,screenPosX))
				{
					mapPosX-=mapWidth;
				}
				while(mapPosX<-mapWidth+Math.max(0,screenPosX))
				{
					mapPosX+=mapWidth;
				}
				while(mapPosY>Math.max(0,screenPosY))
				{
					mapPosY-=mapHeight;
				}
				while(mapPosY<-mapHeight+Math.max(0,screenPosY))
				{
					mapPosY+=mapHeight;
				}
			}
			for(int i=0;i<bulletNumber*bulletCount;i++)
			{
				bullet[i].UpdateBullet();
		    }
			for(int i=0;i<enemyNumber;i++)
			{
				enemy[i].UpdateEnemy();
		    }
			for(int i=0;i<earthCount;i++)
			{
				earth[i].UpdateEarth();
			}
			earthangle+=earthAngle;
			earthangle=(earthangle>180)?(earthangle-2*180):(earthangle<-180)?(earthangle+2*180):earthangle;
			if(qx!=0&&hs!=0&&bx!=0)//生成旋转后的地球图像
			{
				// The 80x80 source scaled by earthSize/40 is 2*earthSize wide. Rotation enlarges
				// the bitmap, so bitmapSize is read back from the result.
				matrix.setScale(earthSize/40, earthSize/40);
				matrix.postRotate(earthangle);
				earthBitmap=Bitmap.createBitmap(earthBitmap0, 0, 0, 80, 80, matrix, true);
				bitmapSize=(float)(earthBitmap.getWidth()/2);
			}
			//敌机摆动
			if((enemyRange>0)||(enemyRange!=hx))
			{
				// New range, speed or enemy velocity takes effect only when a swing ends, so the
				// current swing is never cut off.
				if(rangetime>=rangesum)//摆完一次
				{
					rangetime=0;
					if((enemyRange!=hx)||(Math.abs(enemyAngle)!=bx&&bx!=0)||(enemyStep!=ex*yx*scale))//摆动幅度、摆动速度或敌机速度改变了
					{
						enemyRange=hx;
						int angle=Math.abs((bx!=0)?bx:enemyAngle);
						enemyAngle=((enemyangle>0)?1:-1)*angle;
						enemyangle=(enemyRange>0)?((enemyRange-Math.abs(enemyRange%enemyAngle==0?enemyAngle:enemyRange%enemyAngle))/2)*((enemyangle>0)?1:-1):0;//幅度修正
						rangesum=Math.abs(enemyRange/enemyAngle)+((enemyRange%enemyAngle==0)?(int)(0):(int)(1));
						if(enemyStep!=ex*yx*scale)//如果敌机速度改了
						{
							enemyStep=ex*yx*scale;//同步修改
							for(int i=0;i<enemyNumber;i++)
							{
								enemy[i].step=enemyStep;
								enemy[i].stepX=(float)(enemyStep*Math.cos(enemy[i].r));
							    enemy[i].stepY=(float)(enemyStep*Math.sin(enemy[i].r));
							}
							for(int i=0;i<bulletNumber*bulletCount;i++)
							{
								// Countdowns were computed at the old speed. Zeroed arrays force
								// every pair to be checked again on the next frame.
								bullet[i].flag=new int[enemyNumber];//重置子弹的碰撞倒计时
							}
							for(int i=0;i<enemyNumber;i++)
							{
								enemy[i].flag=0;
							}
						}
					}
				}
				if(enemyRange>0)//在幅度内来回摆动
				{
					rangetime++;
					enemyangle+=enemyAngle;
					// If a step overshoots ±enemyRange/2, it is undone and the direction is
					// reversed. enemyRange/2 uses integer division.
					if(enemyangle>enemyRange/2)
					{
						enemyangle-=enemyAngle;
						enemyAngle=-Math.abs(enemyAngle);
					}
					else if(enemyangle<-enemyRange/2)
					{
						enemyangle-=enemyAngle;
						enemyAngle=Math.abs(enemyAngle);
					}
				}
			}
			//地球残影
			if((earthCount>0)||earthCount!=(cx-1))
			{
			earthtime++;
			if(earthtime==earthsum)
			{
				earthtime=0;
				// Each ghost inherits the step of the ghost ahead of it. Ghost 0 closes on the
				// earth over earthsum frames.
				for(int i=earthCount-1;i>0;i--)
				{
					earth[i].stepX=earth[i-1].stepX;
					earth[i].stepY=earth[i-1].stepY;
				}
				if(earthCount>0)
				{
					earth[0].stepX=(earthPosX-earth[0].posX)/earthsum;
					earth[0].stepY=(earthPosY-earth[0].posY)/earthsum;
				}
				if(earthStep!=0)
				{
					// Frames between trail updates keep ghosts about earthSpace/5 earth sizes
					// apart. Example: size 80, step 10 and space 5 give 8. Existing steps are
					// rescaled by old/new so each ghost still covers the same distance. The update
					// is skipped when earthStep is 0 to avoid dividing by zero.
					int earthsum0=(int)Math.ceil(Math.abs(earthSize/earthStep*earthSpace/5));
					if(earthsum!=earthsum0)
					{
						for(int i=0;i<earthCount;i++)
						{
							earth[i].stepX*=(float)((float)earthsum/earthsum0);
							earth[i].stepY*=(float)((float)earthsum/earthsum0);
						}
						earthsum=earthsum0;
					}
				}
				if(earthCount!=(cx-1))//残影数量改变了
				{
					if(cx-1>=earth.length)//数组按36个一组扩容
					{
						Earth[] earth0=new Earth[earthCount];
						System.arraycopy(earth, 0, earth0, 0, earthCount);
						// The array grows to the next multiple of 36. Example: 40 ghosts give room
						// for 72. Shrinking only lowers earthCount.
						earth=new Earth[((cx-1)/36+1)*36];
						System.arraycopy(earth0, 0, earth, 0, earthCount);
					}
					for(int i=earthCount;i<cx-1;i++)
					{
						earth[i]=new Earth();
						// New ghosts appear on the last existing ghost, or on the earth if there
						// are none.
						earth[i].posX=(earthCount>0)?earth[earthCount-1].posX:earthPosX;
						earth[i].posY=(earthCount>0)?earth[earthCount-1].posY:earthPosY;
					}
					earthCount=cx-1;
				}
			}
			}
			if(enemyMode==1)//敌机追随前一个敌机
			{
				enemytime++;
				if(enemytime>=enemysum)
				{
					enemytime=0;
					if(enemyStep!=0)
					{
						enemysum=(int)Math.ceil(Math.abs(enemysize/enemyStep*earthSpace*(enemyCount+1)/5));
					}
					for(int i=0;i<enemyNumber;i++)
					{
						// Enemy 0 chases the earth while it moves (with bx nonzero). Otherwise it
						// chases the last enemy, closing the ring. Every other enemy chases its
						// predecessor.
						distanceX=((i==0)?((earthStep!=0&&bx!=0)?earthPosX:enemy[enemyNumber-1].posX):enemy[i-1].posX)-enemy[i].posX;
						distanceY=((i==0)?((earthStep!=0&&bx!=0)?earthPosY:enemy[enemyNumber-1].posY):enemy[i-1].posY)-enemy[i].posY;
						// When the screen is fixed, a gap larger than half the view is taken the
						// short way round the wrapped edges.
						distanceX=(screenMode==0)?(distanceX>width/2)?distanceX-width:(distanceX<-width/2)?distanceX+width:distanceX:distanceX;
						distanceY=(screenMode==0)?(distanceY>height/2)?distanceY-height:(distanceY<-height/2)?distanceY+height:distanceY:distanceY;
						if(distanceX!=0||distanceY!=0)
						{
							enemy[i].r=Math.acos(distanceX/Math.sqrt(Math.pow(distanceX,2)+Math.pow(distanceY,2)))*((distanceY<0)?-1:1);
						}
						enemy[i].stepX=(float)(Math.abs(enemyStep)*Math.cos(enemy[i].r));
					    enemy[i].stepY=(float)(Math.abs(enemyStep)*Math.sin(enemy[i].r));
					}
				}
			}
			for(int i=0;i<enemyNumber;i++)
			{
				enemy[i].flag--;//碰撞检测倒计时减一
				if(enemy[i].flag<=0)//如果到时了
				{
					distanceX=earthPosX-enemy[i].posX;
					distanceY=earthPosY-enemy[i].posY;
					distanceX=(earthMode==1)?Math.min(Math.abs(distanceX),width-Math.abs(distanceX)):distanceX;
					distanceY=(earthMode==1)?Math.min(Math.abs(distanceY),height-Math.abs(distanceY)):distanceY;
					distance=(float)Math.sqrt((Math.pow(distanceX,2)+Math.pow(distanceY,2)));
					if(distance>earthSize+enemy[i].size)//如果没有碰撞
					{
						// This is the number of frames before contact is possible. It uses the
						// largest enemy size, so it never skips a real hit. Example:
						// (300-80-120)/(10+8) gives 5. If both speeds are 0, the float quotient is
						// infinite and the int cast gives Integer.MAX_VALUE.
						enemy[i].flag=(int)((distance-earthSize-enemySize)/(Math.abs(earthStep)+Math.abs(enemyStep)));//到可能碰撞前不再检测
					}
					else//碰撞了
					{
						if(!gameOver)
						{
							danger=true;
							life--;
							if(life==0)//死亡
							{
								deathsound=true;
								gameOver=true;
								death++;//计数
								// Score formula: kill*100/(10*death+100). Example: 30 kills and 2
								// deaths give 25, grade 2, level0[2]. Grades of 10 and above
								// append grade/10 and the suffix to level0[10].
								score=kill*(float)100/(10*death+100);
								grade=(int)score/10;
								level=(grade<10)?level0[grade]:level0[10]+grade/10+"段";
							}
						}
					}
				}
				shootflag=false;
				for(int j=0;j<bulletNumber*bulletCount;j++)//每颗子弹与敌机进行击中判断
				{
					if(bullet[j].facus)//如果子弹有效
					{
						bullet[j].flag[i]--;
						if(bullet[j].flag[i]<=0)
						{
							distanceX=bullet[j].posX-enemy[i].posX;
							distanceY=bullet[j].posY-enemy[i].posY;
							distanceX=(screenMode==0)?Math.min(Math.abs(distanceX),width-Math.abs(distanceX)):distanceX;
							distanceY=(screenMode==0)?Math.min(Math.abs(distanceY),height-Math.abs(distanceY)):distanceY;
							distance=(float)Math.sqrt((Math.pow(distanceX,2)+Math.pow(distanceY,2)));
							if(distance>Math.max(enemy[i].size, bulletSize))//如果没有击中
							{
								bullet[j].flag[i]=(int)((distance-Math.max(bulletSize, enemySize))/(Math.abs(enemyStep)+bullet[j].Step));//到可能击中前不再检测
							}
							else//击中了
							{
								shootsound=true;
								shootflag=true;
								bullet[j].facus=false;//子弹失效
								enemy[i].size+=(enemySize-enemysize)/enemyHard;//敌机变大
								if(enemy[i].size>=enemySize)//击毁
								{
									killsound=true;
									shootflag=false;
									kill++;//计数
									score=kill*(float)100/(10*death+100);
									grade=(int)score/10;
									level=(grade<10)?level0[grade]:level0[10]+grade/10+"段";
									enemy[i]=new Enemy(i*2*Math.PI/enemyNumber,i*4/enemyNumber);//重生
									for(int k=0;k<bulletNumber*bulletCount;k++)
									{
										if(bullet[k].facus)
										{
											// The respawned enemy gets countdown 0, so every live
											// bullet checks it next frame.
											bullet[k].flag[i]=0;
										}
									}
									if(enemyMode==1)//把重生的敌机移到队尾
									{
										Enemy[] enemy0=new Enemy[enemyNumber];
										System.arraycopy(enemy, 0, enemy0, 0, enemyNumber);
										enemy=new Enemy[enemyNumber];
										System.arraycopy(enemy0, 0, enemy, 0, i);
										System.arraycopy(enemy0, i+1, enemy, i, enemyNumber-i-1);
										System.arraycopy(enemy0, i, enemy, enemyNumber-1, 1);
										// Bullet countdowns are shifted like the enemies so
										// flag[l] still belongs to enemy[l].
										for(int k=0;k<bulletNumber*bulletCount;k++)
										{
											if(bullet[k].facus)
											{
												for(int l=i;l<enemyNumber-1;l++)
												{
													 bullet[k].flag[l]=bullet[k].flag[l+1];
												}
												bullet[k].flag[enemyNumber-1]=0;
											}
										}
									}
									if(zz>0)//每击杀zz个变更一次
									{
										if(kill%zz==0)
										{
											change();
											resetable=true;
										}
									}
								}
							}
						}
					}
				}
				if(shootflag&&js!=0)//击中后更新敌机图像
				{
					existflag=false;
					for(int j=0;j<enemyNumber;j++)//优先使用同样大小的敌机图像
					{
						// A bitmap of the same integer size is reused instead of creating a new
						// one.
						if(i!=j&&(int)enemy[i].size==(int)enemy[j].size)
						{
							enemy[i].bitmap=enemy[j].bitmap;
							existflag=true;
							break;
						}
					}
					if(!existflag)
					{
						matrix.setScale(enemy[i].size/40, enemy[i].size/40);//尺寸修改
						enemy[i].bitmap=Bitmap.createBitmap(enemyBitmap0, 0, 0, 80, 80, matrix, true);//生成图
					}
				}
			}
			if(shootsound||killsound||deathsound||danger)//播放音效和振动
			{
				// Sound and vibration run off the frame thread so playback never stalls drawing.
				new Thread(new Runnable()
				{
		            @Override
		            public void run()
		            {
						if(shootsound)
					    {
				            shootsound=false;
					    	if(sound==0||sound==2)
					    	{
					            soundPool.play(bulletsound, 1, 1, 0, 0, 1);
					    	}
					    }
						if(killsound)
					    {
				            killsound=false;
					    	if(sound==0||sound==2)
					    	{
					            soundPool.play(enemysound, 1, 1, 1, 0, 1);
					    	}
					    }
						if(deathsound)
					    {
				            deathsound=false;
					    	if(sound==0||sound==2)
					    	{
					            soundPool.play(earthsound, 1, 1, 2, 0, 1.2f);
					    	}
					    }
					    if(danger)
					    {
					    	if(sound==0||sound==2)
					    	{
						        vibrator.vibrate(3); 
					    	}
					    }
					}
				}).start();
			}
			// A positive refresh counts frames. A refresh of 0 runs only when a reset is pending.
			if(refresh>0||(refresh==0&&resetable))
			{
				retime++;
				if(retime==refresh||(refresh==0&&resetable))
				{
					retime=0;
					// OR-ing in 0xff000000 makes the colour opaque.
					int Color=0xff000000|random.nextInt(256*256*256);//随机颜色
					int Skin=random.nextInt(100)+1;//随机皮肤
					int Skin1=random.nextInt(30)+1;
					int Skin2=random.nextInt(10)+31;
					int Skin3=random.nextInt(20)+41;
					int Skin4=random.nextInt(10)+61;
					int Skin5=random.nextInt(30)+71;
					int[] skin=new int[]{hs,is,js,ks};//皮肤数组
					int[] color=new int[]{hc,ic,jc,kc};//颜色数组
					// Skin mode digits from ten-thousands down to tens apply to earth, bullet,
					// enemy and map. Example: 12340 gives 1, 2, 3 and 4. Digits 3 to 9 share one
					// draw per refresh, and 0 keeps the current skin.
					int[] re=new int[]{retype/10000,retype/1000%10,retype/100%10,retype/10%10};
					for(int i=0;i<4;i++)
					{
						switch (re[i])
						{
							case 1:
								skin[i]=random.nextInt(100)+1;
							    break;
							case 2:
								skin[i]=0;color[i]=0xff000000|random.nextInt(256*256*256);
							    break;
							case 3:
								skin[i]=Skin;
								break;
							case 4:
								skin[i]=0;color[i]=Color;
								break;
							case 5:
								skin[i]=Skin1;
								break;
							case 6:
								skin[i]=Skin2;
								break;
							case 7:
								skin[i]=Skin3;
								break;
							case 8:
								skin[i]=Skin4;
								break;
							case 9:
								skin[i]=Skin5;
								break;
							default:
					    }
					}
					hs=skin[0];is=skin[1];js=skin[2];ks=skin[3];//皮肤随机
					hc=color[0];ic=color[1];jc=color[2];kc=color[3];//颜色随机
					// A last digit of 1 randomises all three channels, and 2 to 4 randomise only
					// red, green or blue. Digits 5 to 8 drift the channels by their speeds,
					// reversing before they pass 0 or 255.
					switch (retype%10)
					{
						case 1:case 2:case 3:case 4://随机颜色
							if(retype%10==1||retype%10==2){rcolor=random.nextInt(256);}//红色
							if(retype%10==1||retype%10==3){gcolor=random.nextInt(256);}//绿色
							if(retype%10==1||retype%10==4){bcolor=random.nextInt(256);}//蓝色
							lc=0xff000000|rcolor<<16|gcolor<<8|bcolor;
							break;
						case 5:case 6:case 7:case 8://渐变颜色
							rcolor+=rrcolor;
							gcolor+=ggcolor;
							bcolor+=bbcolor;
							rrcolor=(rcolor+rrcolor<255&&rcolor+rrcolor>0)?rrcolor:-rrcolor;//红色在边界内往返
							ggcolor=(gcolor+ggcolor<255&&gcolor+ggcolor>0)?ggcolor:-ggcolor;//绿色在边界内往返
							bbcolor=(bcolor+bbcolor<255&&bcolor+bbcolor>0)?bbcolor:-bbcolor;//蓝色在边界内往返
							lc=0xff000000|rcolor<<16|gcolor<<8|bcolor;
							break;
						default:
					}
					if(zz==0&&!gameOver)//不随击杀变更时随刷新变更
					{
						change();
					}
					// Each refresh re-arms the one-round shooting mode.
					shoot=(bulletTime<=0&&refresh>0)?true:shoot;//重新开启只发射一轮的射击
					resetable=true;
				}
			}
			if(resetable)
			{
				resetable=false;
				reset();
			}
		}
	}
}
