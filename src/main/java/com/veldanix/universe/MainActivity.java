/*
 * Runs a portrait arcade game drawn on a SurfaceView. MainActivity reads the display, sound and
 * full-screen choices from the "data" preferences, sets scale to screen width over 720, starts
 * looping music and builds a GameView. GameView's frame thread calls Draw and then Update on each
 * locked canvas. Update moves the earth, background grid, bullets, enemies and trails, tests
 * collisions and hits, and can call change() and reset(). The settings, skin and challenge dialogs
 * pause that loop, write the requested fields and the delta and bound fields, and then call
 * reset(), which rebuilds arrays, bitmaps and geometry only where a requested value differs from
 * the live one; ten save slots are kept in the preferences files "data0" to "data9".
 */
package com.veldanix.universe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {

	/**
	 * Looping background music. It is started or paused whenever the sound option changes or the
	 * surface is created or destroyed, and it is released and set to null in onDestroy.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Holds the three effect sounds loaded in GameView's constructor. As built in onCreate it
	 * plays at most five streams at once.
	 */
	SoundPool soundPool;//音频池
	/**
	 * Buzzes for 3 ms, from the effect thread that Update starts, in each frame the earth touches
	 * an enemy while sound is 0 or 2.
	 */
	Vibrator vibrator;//振动器
	/**
	 * Replaced by a new GameView when the menu key toggles full screen and when the New Game
	 * button is pressed. The new view starts from its field defaults.
	 */
	GameView gameView;
	/**
	 * Reassigned to whichever preferences file is in use: "data" for the display, sound and screen
	 * choices, and "data0" to "data9" for save slots.
	 */
	SharedPreferences data;
	/**
	 * Width and height are read once here and again on the menu key; GameView reads them when it
	 * is built and in its drawing bounds.
	 */
	float screenWidth;//屏幕宽度
	float screenHeight;//屏幕高度
	/**
	 * Width divided by 720, so sizes written for a 720-pixel-wide screen scale to this one; e.g. a
	 * 1080-pixel-wide screen gives 1.5, and a size of 40 becomes 60 pixels.
	 */
	float scale;//屏幕密度
	/**
	 * SDK level of the device; 28 or above makes the frame loop and surfaceChanged lock a hardware
	 * canvas instead of a software one.
	 */
	int version;
	/**
	 * Cycles through 0 to 3 on taps of the top-center button; music plays for 0 and 1, so 0 gives
	 * music and effects, 1 music only, 2 effects only and 3 neither.
	 */
	int sound;//音效选项，为0或2时播放音效并振动
	/**
	 * Cycles through 0 to 3 on taps of the top-left button; 0 or 1 shows the status text, 0 or 2
	 * shows the frame rate, so 3 shows neither.
	 */
	int display;
	/**
	 * mode is the active save slot, 0 to 9, and index is the slot chosen in the open dialog.
	 */
	int mode, index;
	/**
	 * true measures the physical display with getRealMetrics, which includes system bar areas;
	 * false uses the resource metrics. The menu key toggles it and saves it under "screen".
	 */
	boolean screen;

	/**
	 * The order of setup matters: the screen fields, scale and soundPool must be set before
	 * GameView is built, because its field initializers read scale and its constructor loads
	 * sounds into soundPool.
	 */
	@Override
	// 窗口启动
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// 常亮保持
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 获取参数文件
		data = this.getSharedPreferences("data", MODE_PRIVATE);
		// 屏幕
		display = data.getInt("display", 0);
		// 音乐
		sound = data.getInt("sound", 0);
		// 全屏
		screen = data.getBoolean("screen", true);

		// 屏幕宽度:像素
		if (screen) {
			// Real metrics cover the full physical display, so the game area extends behind any
			// system bars.
			WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getRealMetrics(dm);// 全面屏
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
		} else {
			// Resource metrics give the area the app window normally gets, which can be smaller
			// than the physical display.
			screenWidth = this.getResources().getDisplayMetrics().widthPixels;
			screenHeight = this.getResources().getDisplayMetrics().heightPixels;
		}
		// 界面更新式缩放
		scale = screenWidth / 720;

		// 启动音乐
		mediaPlayer = MediaPlayer.create(this, R.raw.sound);
		// Looping at a reduced volume of 0.6 on both channels keeps the music below the effects,
		// which play at full volume.
		mediaPlayer.setLooping(true);
		mediaPlayer.setVolume(0.6f, 0.6f);
		mediaPlayer.start();
		// The player is always started once; for sound 2 or 3, which keep music off, it is paused
		// straight away, and surfaceCreated resumes it only for 0 or 1.
		if (sound == 2 || sound == 3) {
			mediaPlayer.pause();
		}

		// 环绕音
		soundPool = new SoundPool.Builder().setMaxStreams(5).build();
		// 震动
		vibrator = (Vibrator) getSystemService(
				Context.VIBRATOR_SERVICE);
		// 安卓版本
		version = Build.VERSION.SDK_INT;

		// 设置子界面
		setContentView(gameView = new GameView(this));

	}

	@Override
	// The music player and the effect pool are freed with the activity. The player field is
	// cleared because a relaunch that keeps the window takes the old view's surface only after
	// this, and its surfaceDestroyed must not pause a released player.
	public void onDestroy() {
		mediaPlayer.release();
		mediaPlayer = null;
		soundPool.release();
		super.onDestroy();
	}

	@Override
	// 键监听:菜单键、返回键
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts as true so the menu and back keys are reported as handled and the default back
		// action, which would close the activity, does not run.
		boolean supDown = true;
		// 菜单键:全屏显示
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// Toggling re-measures screenWidth and screenHeight and then replaces the view,
			// because GameView computes its geometry from these at construction; the new view
			// starts from its field defaults, so settings not saved in a slot are dropped.
			screen = !screen;
			if (screen) {
				WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
				DisplayMetrics dm = new DisplayMetrics();
				wm.getDefaultDisplay().getRealMetrics(dm);// 全面屏
				screenWidth = dm.widthPixels;
				screenHeight = dm.heightPixels;
			} else {
				screenWidth = this.getResources().getDisplayMetrics().widthPixels;
				screenHeight = this.getResources().getDisplayMetrics().heightPixels;
			}
			// The choice is stored under "screen" in the shared "data" file, which onCreate reads
			// on the next launch.
			data = this.getSharedPreferences("data", MODE_PRIVATE);
			SharedPreferences.Editor editor = data.edit();
			editor.putBoolean("screen", screen);
			// commit writes synchronously, so the choice is stored before the view is rebuilt.
			editor.commit();
			setContentView(gameView = new GameView(this));

			// 返回键：菜单
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key opens the save-slot dialog instead of leaving the activity.
			gameView.setMode();
			// 其他按键
		} else {
			// Other keys go to the default handling, and its result is returned.
			supDown = super.onKeyDown(keyCode, event);
		}
		return supDown;
	}

	//游戏视图类
	public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
		/**
		 * Holds every tunable parameter with its starting value. The defaults button in setData
		 * assigns the same list again.
		 */
		// 参数
		int kill=0;//击杀数
		/**
		 * kill and death give score = kill*100/(10*death+100), so grade is kill/(death+10) rounded
		 * down; e.g. 30 kills and 5 deaths give score 20 and grade 2.
		 */
		int death=0;//死亡次数
		/**
		 * Drops by 1 in each frame the earth overlaps an enemy; Draw maps it to the earth's alpha,
		 * and at 0 the game stops until the earth is tapped.
		 */
		int life=100;//生命值
		float score=0;//得分
		int grade=0;//等级
		/**
		 * The name shown for the current grade; loading a slot restores this text as stored
		 * instead of deriving it from grade.
		 */
		String level="青铜";//段位描述
		/**
		 * Eleven names: indexes 0 to 9 serve grades below 10, and the last one is followed by
		 * grade/10 for any higher grade.
		 */
		String[] level0 = { "青铜", "白银", "黄金", "白金", "钻石", "金钻", "精英", "传说", "大师", "王者", "超神" };
		/**
		 * Requested earth speed before scaling; reset() turns it into earthStep as ax*yx*scale,
		 * and the dialogs, change() and save slots all write this field, not earthStep.
		 */
		float ax = 5f;
		/**
		 * This initializer reads the activity's scale, so it uses the value set in onCreate before
		 * the view was built.
		 */
		float earthStep=scale*5;//地球步进量
		/**
		 * Requested spin in degrees per frame; reset() copies it to earthAngle unless it is 0 or
		 * the requested control is 5.
		 */
		int bx = 2;
		int earthAngle=2;//地球转向速度
		int enemyAngle=2;//敌机摆动速度
		/**
		 * reset() only trims earthCount down to cx-1; growing the trail is done by Update at its
		 * next trail tick.
		 */
		int cx=1;//地球残影数量加一
		int earthCount=0;//地球残影数量
		/**
		 * Copied to earthSpace by every reset(); it multiplies the trail interval for both the
		 * earth and the enemies.
		 */
		int dx = 5;
		int earthSpace=5;//地球残影间距
		/**
		 * Requested enemy speed; reset() sets enemyStep to ex*yx*scale only while enemies are not
		 * swinging, and otherwise Update applies it when a swing ends.
		 */
		float ex=4;//敌机基础速度
		float enemyStep=scale*4;//敌机步进量
		/**
		 * Requested enemy count; reset() grows or trims the enemy array to it and then copies it
		 * to enemyNumber.
		 */
		int fx = 36;
		int enemyNumber=36;//敌机数量
		/**
		 * Each enemy trails gx-1 balls; reset() sets enemyCount to that, and each enemy's own
		 * trail catches up in UpdateEnemy.
		 */
		int gx = 1;
		int enemyCount = 0; // 小怪拖尾小球数目
		int hx=0;//目标摆动幅度
		int enemyRange=0;//敌机当前摆动幅度，0为不摆动
		/**
		 * Requested bullet speed, applied by every reset() as kx*yx*scale; bullets already in
		 * flight keep the speed they were fired with.
		 */
		float kx = 5;
		float bulletStep = 5 * scale;
		/**
		 * Requested frames between volleys; 0 or less makes a tap fire one burst of volleys on
		 * consecutive frames instead of continuous fire.
		 */
		int lx = 8;
		int bulletTime=8;//射击间隔
		/**
		 * Requested number of volleys in the bullet ring; with nx this sets the ring length mx*nx.
		 */
		int mx = 20;
		int bulletCount=20;//子弹轮数
		/**
		 * Requested bullets per volley, spread evenly across the firing range.
		 */
		int nx = 1;
		int bulletNumber=1;//子弹股数
		/**
		 * Requested spread of one volley in degrees; reset() converts it to radians in
		 * bulletRange.
		 */
		int ox = 40;
		//子弹的范围
		double bulletRange=0;//子弹射击范围
		/**
		 * Requested bullet mode; its decimal digits are split in Bullet.init into speed share,
		 * path shape, later turn rule and reference direction.
		 */
		int px = 0;
		int bulletMode = 0;
		/**
		 * Requested earth radius before scaling; 0 leaves earthSize unchanged and makes Draw skip
		 * the earth.
		 */
		float qx = 40;
		float earthSize=scale*40;//地球大小
		float rx = 10;
		float bulletSize=scale*10;//子弹大小
		/**
		 * sx and tx are the requested minimum and maximum enemy radii; an enemy starts at the
		 * minimum and is destroyed when hits grow it to the maximum.
		 */
		float sx = 40;
		float enemysize=scale*40;//敌机体积最小值
		float tx = 60;
		float enemySize=scale*60;//敌机体积最大值，达到时被击毁
		/**
		 * Requested number of hits to grow an enemy from minimum to maximum size; copied to
		 * enemyHard by every reset().
		 */
		float ux = 20;
		float enemyHard=20;//敌机体质，值越大越难击毁
		/**
		 * Requested radius of the background dots; 0 hides the grid in Draw.
		 */
		float vx = 5;
		float mapSize=scale*5;//地图大小
		/**
		 * Requested grid spacing; reset() sets the cell width to wx*2*mapSize, so 1 packs the dots
		 * edge to edge.
		 */
		int wx = 10;
		int mapSpace=10;//地图间隔
		/**
		 * Requested area size code; reset() turns it into the play-area width and height in whole
		 * screens.
		 */
		int xx = 8;
		int screenSize = 8;
		/**
		 * Requested zoom; every scaled size and speed is multiplied by it, and reset() scales
		 * positions about the earth by its ratio to sizeScale.
		 */
		float yx=1;//敌机速度缩放率
		/**
		 * The zoom currently applied to positions; reset() sets it to yx after moving everything.
		 */
		float sizeScale = 1;
		/**
		 * Requested control mode. The values 0, 10 and 20 act as toggle commands in reset() and
		 * are then replaced by the current control.
		 */
		int zx = 1;
		int control=1;//控制模式
		/**
		 * This counts kills, not frames: a change() happens each time kill reaches a multiple of
		 * zz.
		 */
		int zz=10;//击杀限额，每满zz个变更一次，0为不随击杀变更
		/**
		 * Copied to enemyMode by reset(); the control command zx 0 toggles it between 0 and 1.
		 */
		int ix = 0;
		// 小怪出现位置模式，1为从运动方向反侧的屏幕边缘出现，其他为出现在屏幕四个角上
		int enemyMode=0;//为1时敌机首尾相随
		/**
		 * reset() takes its ones digit as screenMode and its tens digit as earthMode; e.g. jx 11
		 * sets both to 1, and the control commands 10 and 20 toggle each digit.
		 */
		int jx = 0;
		// 边界模式，0为穿越边界后在另一侧出现，其他为在边界反弹
		int screenMode=0;//为1时界面随地球移动
		int earthMode=0;//为1时地球在界面内移动
		/**
		 * Each skin pair holds a requested id and the live one reset() last loaded; an id of 0
		 * makes Draw use a colored circle instead of a bitmap.
		 */
		int hs=61;//地球皮肤ID
		int earthSkin = 61;
		int is=62;//子弹皮肤ID
		int bulletSkin = 62;
		int js=63;//敌人皮肤ID
		int enemySkin = 63;
		int ks=64;//地图皮肤ID
		int mapSkin = 64;
		/**
		 * Requested refresh period in frames, copied to refresh by reset(), which also restarts
		 * the refresh counter.
		 */
		int ls = 100;
		int refresh=100;//自动刷新周期，0为只在需要重置时刷新
		/**
		 * Requested refresh type; reset() may treat it as a background color or an overlay toggle
		 * instead of storing it.
		 */
		int rs = 0;
		int retype=0;//随机模式，前四位分别对应四种皮肤，个位对应背景颜色
		/**
		 * Each color pair holds a requested color and the live one; reset() copies all four sprite
		 * colors on every call.
		 */
		int hc=0xff66ccff;//地球颜色
		int earthColor = 0xff66ccff;
		int ic=0xff66ccff;//子弹颜色
		int bulletColor = 0xff66ccff;
		int jc=0xffc7edcc;//敌人颜色
		int enemyColor = 0xffc7edcc;
		int kc=0xff66ccff;//地图颜色
		int mapColor = 0xff66ccff;
		/**
		 * Requested background color; reset() copies it to screenColor only when it differs and
		 * then splits it into channels.
		 */
		int lc=0xff000000;//背景颜色
		int screenColor = 0xff000000;
		/**
		 * Requested overlay switch; 1 makes Draw cover the frame with a translucent layer of the
		 * background color.
		 */
		int rc = 0;
		int screenAlpha = 0;

		/**
		 * Each value field is paired with a lower bound, an upper bound and a per-call delta, for
		 * example ax with axmin, axmax and az. Bounds and deltas start at zero, so until they are
		 * assigned, change() leaves every value where it is.
		 */
		// 参数上下限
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
		float sxmax;
		float sxmin;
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

		/**
		 * Shared scratch matrix. Every bitmap rebuild calls setScale first, which replaces any
		 * earlier rotation, so no caller depends on its previous state.
		 */
		Matrix matrix;
		// 屏幕尺寸
		float width; // 宽度
		float height; // 高度
		/**
		 * One cell of the background grid; mapHeight is mapWidth times the square root of 3, and
		 * Draw adds a second dot half a cell across and down.
		 */
		float mapWidth;//地图宽度
		float mapHeight;//地图高度
		/**
		 * Grid columns and rows to draw: the visible span over the cell size plus two, so partial
		 * cells at both edges are covered.
		 */
		int mapCountX;
		int mapCountY;
		/**
		 * Top-left of the grid. Update scrolls it opposite to the earth's motion and shifts it by
		 * whole cells, so it stays within one cell of the visible edge.
		 */
		float mapPosX;//地图坐标X
		float mapPosY;//地图坐标Y

		// 状态
		float bitmapSize=earthSize;//实际尺寸
		/**
		 * Starts at minus half pi, which points straight up because screen y grows downward.
		 */
		double touchr=-0.5*Math.PI;//记录触摸方向
		/**
		 * Frames between trail updates; Update recomputes it from earthSize, earthStep and
		 * earthSpace.
		 */
		int earthsum=8;//地球拖尾更新间隔
		/**
		 * fps is the rate last measured; fpstime counts frames since systime and becomes fps once
		 * a second.
		 */
		int fps = 60;//起始画面刷新率
		int fpstime = 60;//当前画面刷新率
		/**
		 * Index of the next volley in the bullet ring; a volley uses bulletNumber consecutive
		 * entries from sendId*bulletNumber.
		 */
		int sendId=0;//本轮发射的子弹编号
		/**
		 * Volleys since the counter last returned to 0; it returns to 0 each bulletTime volleys,
		 * or after bulletCount volleys when bulletTime is 0, which also ends a burst.
		 */
		int sendId0=0;//本轮发射的子弹数量
		/**
		 * Frames since the last volley; a positive interval fires when this is a multiple of
		 * bulletTime.
		 */
		int sendtime=0;//记录子弹发射的时间
		int bbcolor;//蓝色变化速度
		int bcolor;//蓝

		// 流逝时间
		long systime;
		/**
		 * Frames since the followers last re-aimed, compared with enemysum.
		 */
		int enemytime;//控制敌机更新时间
		/**
		 * Angles in radians with y pointing down, so a positive angle turns clockwise on screen.
		 */
		double bulletr;//子弹方向
		double earthr;//地球方向
		//子弹发射时的角度
		double shootr;//当前发射的子弹方向
		/**
		 * Degrees, kept within -180 to 180 by Update. It rotates the earth bitmap and, in control
		 * 5 and some fire modes, gives the direction.
		 */
		float earthangle;//地球旋转角度
		/**
		 * Current swing offset in degrees, added to each enemy's heading while enemyRange is above
		 * 0.
		 */
		float enemyangle;//敌机摆动角度
		/**
		 * Anchor of the on-screen joystick, set where a finger goes down when control is above 5.
		 */
		float touchX;//操控点X
		float touchY;//操控点Y
		/**
		 * Last finger position from onTouchEvent; Update reads it while touching is true.
		 */
		float touchPosX=0;//触点X
		float touchPosY=0;//触点Y
		/**
		 * Scratch values reused by Update and reset() for collision, follow and shift distances;
		 * they carry nothing from one frame to the next.
		 */
		float distanceX;//距离X
		float distanceY;//距离Y
		float distance;//距离
		/**
		 * Earth motion for this frame. Everything else subtracts it, so the view stays on the
		 * earth; it is zeroed when the earth moves within the screen instead.
		 */
		float earthStepX;//步进量X
		float earthStepY;//步进量Y
		/**
		 * Scratch: -1, 0 or 1 telling which edge a sprite crosses, so its copy is drawn one width
		 * or height away on the other side.
		 */
		int flagX;
		int flagY;
		/**
		 * Scaled images actually drawn; they are rebuilt from the matching source images whenever
		 * size, skin or spin changes.
		 */
		Bitmap earthBitmap;
		Bitmap bulletBitmap;
		Bitmap enemyBitmap;
		Bitmap mapBitmap;
		/**
		 * Decoded source images. The scaled copies read an 80 by 80 region from them, so each skin
		 * drawable must be at least 80 pixels on each side.
		 */
		Bitmap earthBitmap0;
		Bitmap bulletBitmap0;
		Bitmap enemyBitmap0;
		Bitmap mapBitmap0;
		/**
		 * Earth center in screen coordinates; it stays at the screen center unless earthMode is 1.
		 */
		float earthPosX;//地球坐标X
		float earthPosY;//地球坐标Y
		// 第一屏幕在当前屏幕的位置（坐标）
		float screenPosX;//界面坐标X
		float screenPosY;//界面坐标Y
		/**
		 * The rcolor, gcolor and bcolor channels are the background being built; rrcolor, ggcolor
		 * and bbcolor are their gradient steps.
		 */
		int rrcolor;//红色变化速度
		int rcolor;//红
		int gcolor;//绿
		int ggcolor;//绿色变化速度

		/**
		 * Frames between re-aiming in follow mode; recomputed from enemysize, enemyStep,
		 * earthSpace and the trail length.
		 */
		int enemysum;//控制敌机更新周期
		/**
		 * rangetime counts frames of the current swing and rangesum is its length; new swing
		 * settings are taken only when a swing completes.
		 */
		int rangetime=0;//记录摆动的时间
		int rangesum;//一次摆动所需的次数
		/**
		 * Set by Update and cleared by the effect thread it starts; each flag plays its sound
		 * once.
		 */
		boolean killsound;
		boolean deathsound;
		boolean shootsound;
		/**
		 * Ids returned by soundPool.load in the constructor, passed to play by the effect thread.
		 */
		int earthsound;//地球音效
		int enemysound;//敌机音效
		int bulletsound;//子弹音效
		/**
		 * Frames since the last trail update, compared with earthsum.
		 */
		int earthtime=0;//记录地球拖尾更新间隔
		/**
		 * Frames since the last automatic refresh; set back to 0 when refresh or the refresh type
		 * changes.
		 */
		int retime=0;//记录刷新的时间
		/**
		 * The frame loop's thread; surfaceCreated makes a new one for each surface and
		 * surfaceDestroyed joins it.
		 */
		Thread thread;

		// 标志
		boolean isRunning = true;
		/**
		 * While true, run() sleeps instead of drawing. The dialogs set it and each of their
		 * buttons and their cancel handlers clear it; the top-right button toggles it.
		 */
		boolean pause = false;
		/**
		 * Update recomputes it every frame from life being 0, and Update sets it again when the
		 * last life is lost.
		 */
		boolean gameOver=false;//游戏结束
		/**
		 * Set by a refresh or after change(); the end of Update then calls reset() once and clears
		 * it.
		 */
		boolean resetable=false;//需要重置
		/**
		 * Set in reset() when bullet hit countdowns must be rebuilt; acted on at the end of
		 * reset().
		 */
		boolean bulletflag = false;
		/**
		 * Set in reset() when enemy collision countdowns must be cleared; acted on at the end of
		 * reset().
		 */
		boolean enemyflag = false;
		/**
		 * false while a dialog is open, so the bottom buttons cannot open a second dialog.
		 */
		boolean touchable = true;
		boolean touching=false;//正在触摸
		/**
		 * Makes the earth more transparent for the frame it is drawn and triggers vibration; Draw
		 * clears it after drawing the earth.
		 */
		boolean danger=false;//被撞击
		/**
		 * Fire switch. A positive interval fires continuously while it is true; with 0 or less it
		 * enables one burst and is cleared when the burst ends.
		 */
		boolean shoot=true;//射击开关(子弹总开关)
		boolean shootflag=false;//本次击中了敌机
		/**
		 * Scratch flag while choosing an enemy bitmap, telling whether one of the right size was
		 * found to share.
		 */
		boolean existflag=false;//已有同样大小的敌机图像

		Random random=new Random();//随机器
		/**
		 * Replaced by each lock of the surface; Draw, Update and the sprite classes all draw on
		 * whatever this holds.
		 */
		Canvas canvas=new Canvas();//游戏画布
	    Paint paint=new Paint();//画笔
		/**
		 * Trail copies of the earth; only the first earthCount entries are live, and Update grows
		 * the array in blocks of 36.
		 */
		Earth[] earth;//地球残影
		/**
		 * Ring of bulletCount volleys of bulletNumber bullets each; entries are reused in order,
		 * and a bullet with facus false is neither drawn nor moved.
		 */
		Bullet[] bullet;//子弹
		/**
		 * One entry per enemy, enemyNumber long; reset() resizes it and Update replaces an entry
		 * when its enemy is destroyed.
		 */
		Enemy[] enemy;//敌机

		/**
		 * The holder that gives this view its surface; the frame loop locks canvases from it.
		 */
		SurfaceHolder surfaceHolder;

		/**
		 * Builds the scene from the field defaults and the activity's screen size. The frame
		 * thread is not started here but in surfaceCreated.
		 */
		public GameView(Context context) {
			super(context);

			// 文字参数
			paint.setTextSize(30 * scale);// 参考界面
			// Anti-aliasing also smooths the circles drawn when a skin id is 0.
			paint.setAntiAlias(true);

			// 图片参数
			matrix = new Matrix();
			// The skin is chosen by offsetting from the a0 resource id, so the skin
			// drawables must sit at those consecutive ids.
			earthBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.a0 + hs));
			bulletBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.a0 + is));
			enemyBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.a0 + js));
			mapBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.a0 + ks));

			// A scale of size/40 applied to the 80-pixel source gives a bitmap 2*size wide, so
			// size acts as a radius; e.g. earthSize 60 gives a 120-pixel image.
			matrix.setScale(earthSize / 40f, earthSize / 40f);
			earthBitmap = Bitmap.createBitmap(earthBitmap0, 0, 0, 80, 80, matrix, true);

			matrix.setScale(bulletSize / 40f, bulletSize / 40f);
			bulletBitmap = Bitmap.createBitmap(bulletBitmap0, 0, 0, 80, 80, matrix, true);

			matrix.setScale(enemysize / 40f, enemysize / 40f);
			enemyBitmap = Bitmap.createBitmap(enemyBitmap0, 0, 0, 80, 80, matrix, true);

			matrix.setScale(mapSize / 40f, mapSize / 40f);
			mapBitmap = Bitmap.createBitmap(mapBitmap0, 0, 0, 80, 80, matrix, true);

			// 空间参数
			mapWidth = 100 * scale;
			// With height equal to width times the square root of 3, the second dot Draw adds half
			// a cell across and down is one width from each corner dot.
			mapHeight = (float) (mapWidth * Math.sqrt(3));
			// Plus two so a partial cell at each edge is still drawn as the grid scrolls.
			mapCountX = (int) (screenWidth / mapWidth) + 2;
			mapCountY = (int) (screenHeight / mapHeight) + 2;
			// The grid origin starts one dot radius in from the corner.
			mapPosX = mapSize;
			mapPosY = mapSize;
			// The area is three screens each way; the earth starts at the screen center and the
			// area's top-left one screen up and left, putting the earth in the middle of the area.
			width = screenWidth * 3;
			height = screenHeight * 3;
			earthPosX = screenWidth / 2;
			earthPosY = screenHeight / 2;
			screenPosX = -screenWidth;
			screenPosY = -screenHeight;

			// Empty until Update grows the trail to cx-1 entries at its next trail tick.
			earth = new Earth[0];
			// Default ring of 20 volleys of 1 bullet; each Bullet starts inactive until init()
			// fires it.
			bullet = new Bullet[bulletNumber * bulletCount];
			for (int i = 0; i < bulletNumber * bulletCount; i++) {
				bullet[i] = new Bullet();
			}
			enemy = new Enemy[enemyNumber];
			for (int i = 0; i < enemyNumber; i++) {
				// Headings are spread evenly, and the integer division i*4/enemyNumber picks a
				// corner; e.g. with 36 enemies, 0 to 8 get corner 0, 9 to 17 corner 1, and so on.
				enemy[i] = new Enemy(i * 2 * Math.PI / enemyNumber, i * 4 / enemyNumber);
			}

			// 加载声音
			earthsound = soundPool.load(context, R.raw.earth, 1);
			enemysound = soundPool.load(context, R.raw.enemy, 1);
			bulletsound = soundPool.load(context, R.raw.bullet, 1);

			// 获取界面保持器
			surfaceHolder = getHolder();
			// 添加监听
			surfaceHolder.addCallback(this);
			// Focusable so the view can receive key events.
			setFocusable(true);
		}

		/**
		 * Applies requested settings to the live state in a fixed order. Most blocks compare a
		 * requested field with its live copy and act only on a difference; later blocks read what
		 * earlier ones set, e.g. grid counts use mapWidth as already updated. It runs on the UI
		 * thread from dialog buttons and on the frame thread from Update.
		 */
		public void reset() {
			// Compared against ax*yx*scale so a change of speed or of zoom both count; enemyflag
			// then clears collision countdowns, which were computed from the old speed.
			if(earthStep!=ax*yx*scale) {
				earthStep = ax*yx*scale;
				enemyflag = true;
				
			}
			if(earthAngle!=bx) {
				
				// A spin of 0 keeps the current value, and a requested control 5 keeps earthAngle,
				// since that mode negates it on taps.
				earthAngle = bx!=0 && zx !=5?bx:earthAngle;
				// With spin 0 the bitmap is rebuilt unrotated at the current size, because Update
				// stops rotating it.
				if(bx==0 && hs!=0 && bitmapSize!=earthSize) {
					matrix.setScale(earthSize/40f, earthSize/40f);
					earthBitmap = Bitmap.createBitmap(earthBitmap0, 0, 0, 80, 80, matrix, true);
					bitmapSize = earthBitmap.getWidth()/2;
					
				}
			}
			// Trimming takes effect at once; growing waits for Update's next trail tick, which
			// adds every missing copy.
			if(earthCount>cx-1) {
				earthCount=cx-1;
			}
			earthSpace = dx;
			
			//设置敌方移动速度
			if(enemyStep!=ex*yx*scale && enemyRange==0) {
				enemyStep = ex*yx*scale;
				for(int i=0; i<enemyNumber; i++) {
					enemy[i].step = enemyStep;
					// Each enemy keeps its heading r; only the length of its step changes.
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
				// The enemy mode reset() switches to further down: when zx is 0 the control block
				// toggles ix, so that toggle is taken into account here first.
				int enemyMode0 = zx==0?(ix+1)%2:ix;
				for(int i=enemyNumber; i<fx; i++) {
					
					enemy[i] = new Enemy(i*2*Math.PI/fx,i*4/fx);
				}
				// In spread mode the kept enemies are re-aimed so all fx headings are evenly
				// spaced again.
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
			// When trails get shorter, every enemy that has a trail array is trimmed at once;
			// longer trails grow in UpdateEnemy.
			if(enemyCount>gx-1) {
				for(int i=0; i<enemyNumber; i++) {
					if(enemy[i].earth.length>0) {
						enemy[i].count=gx-1;
					}
				}
			}
			// Copied every call, so each enemy's count catches up to it in UpdateEnemy.
			enemyCount=gx-1;
			
			//设定武器速度
			bulletStep = kx*yx*scale;
			//设定武器射击间隔及弹幕
			if(bulletTime!=lx) {
				bulletTime = lx;
				shoot = true;
				retime = bulletTime<=0?0:retime;
				
				
			}
			//设定弹幕排列方式
			if(bulletCount!=mx || bulletNumber!=nx) {
				if(bulletCount*bulletNumber <= mx*nx) {
					Bullet bullet0[] = new Bullet[bulletCount*bulletNumber];
					System.arraycopy(bullet, 0, bullet0, 0, bulletCount*bulletNumber);
					bullet = new Bullet[mx*nx];
					System.arraycopy(bullet0, sendId*bulletNumber, bullet, mx*nx-bulletCount*bulletNumber, (bulletCount-sendId)*bulletNumber);
					System.arraycopy(bullet0, 0, bullet, mx*nx-sendId*bulletNumber, sendId*bulletNumber);
					for(int i=0; i<mx*nx-bulletCount*bulletNumber; i++) {
						bullet[i]=new Bullet();
					}
				}else {
					Bullet bullet0[] = new Bullet[bulletCount*bulletNumber];
					System.arraycopy(bullet, 0, bullet0, 0, bulletCount*bulletNumber);
					bullet = new Bullet[mx*nx];
					if(sendId*bulletNumber>=mx*nx) {
						System.arraycopy(bullet0, sendId*bulletNumber-mx*nx, bullet, 0, mx*nx);
					}else {
						System.arraycopy(bullet0, bulletCount*bulletNumber-(mx*nx-sendId*bulletNumber), bullet, 0, mx*nx-sendId*bulletNumber);
						System.arraycopy(bullet0, 0, bullet, mx*nx-sendId*bulletNumber, sendId*bulletNumber);
						
					}
					
				}
				// With the ring reordered, the front holds the fresh or oldest bullets, so firing
				// restarts from slot 0.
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
				// 80..120, n is 2, so an enemy of size 50 becomes 80+10*2=100. An empty old range
				// (minimum equal to maximum) keeps each enemy's distance from the minimum.
				float n = enemySize!=enemysize?(tx*yx*scale-sx*yx*scale)/(enemySize-enemysize):1;
				float enemysize0 = enemysize;
				enemysize = sx*yx*scale;
				enemySize = tx*yx*scale;
				for(int i=0; i<enemyNumber; i++) {
					enemy[i].size = enemysize+(enemy[i].size-enemysize0)*n;
				}
				// Each enemy's bitmap is rebuilt for its own size: enemies at the minimum share
				// enemyBitmap, others reuse the bitmap of an earlier enemy whose size truncates to
				// the same integer, and only the rest get a new one.
				if(js!=0) {
					matrix.setScale(enemysize/40f, enemysize/40f);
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
				
				// Sizes enter both countdown formulas, so all bullet and enemy countdowns are
				// cleared at the end of reset().
				bulletflag = true;
				enemyflag = true;
			}
			//设定敌方耐久
			enemyHard = ux;
			//设定星球大小,重设材质
			if(mapSize!=vx*yx*scale && vx!=0) {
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
				// Columns cover the smaller of the screen and the area, plus one dot radius when
				// the dots touch, since that spacing shifts the grid left by mapSize in Update.
				float xWidth0 = Math.min(screenWidth, width);
				float xAdd = 0;
				if(mapSpace == 1) {xAdd = mapSize;}
				mapCountX = (int)((xWidth0+xAdd)/mapWidth)+2;
				mapCountY = (int)(Math.min(screenHeight, height)/mapHeight)+2;
			}
			//设定行星间距
			if(mapSpace != wx) {
				mapSpace = wx;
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
				
				// The area is scaled about the earth, so the earth keeps its relative place in it.
				screenPosX = earthPosX - (earthPosX-screenPosX)*m;
				screenPosY = earthPosY - (earthPosY-screenPosY)*n;
				
				// Trails are dropped because their positions would jump across the resized area.
				earthCount = 0;
				for(int i=0; i<enemyNumber; i++) {
					enemy[i].count=0;
				}
				bulletflag = true;
				enemyflag = true;
			}
			//设置缩放比例
			if(sizeScale != yx) {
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
				// Without swinging, the enemy speed block above already used the new yx; while
				// swinging that block is skipped, so the steps are scaled here instead.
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
				ix = zx==0?(ix+1)%2:ix;
				jx = zx==10?(jx/10)*10+(jx%10+1)%2:jx;
				jx = zx==20?((jx/10+1)%2)*10+jx%10:jx;
				zx=zx>0 && zx<10?zx:control;
				control = zx;
			}
			// enemysum 0 makes the followers re-aim on the next frame; returning to spread mode
			// re-aims every enemy evenly, and fx already equals enemyNumber here.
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
						for(int j=0; j<enemy[i].count; j++) {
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
					earthBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.a0 + hs));
					earthBitmap = Bitmap.createBitmap(earthBitmap0, 0, 0, 80, 80, matrix, true);
					bitmapSize = earthBitmap.getWidth()/2;
				}
			}
			//设置子弹材质
			if(bulletSkin!=is) {
				bulletSkin = is;
				if(is!=0) {
					matrix.setScale(bulletSize/40f, bulletSize/40f);
					bulletBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.a0 + is));
					bulletBitmap = Bitmap.createBitmap(bulletBitmap0, 0, 0, 80, 80, matrix, true);
				}
			}
			//设置敌方材质
			if(enemySkin!=js) {
				enemySkin = js;
				if(js!=0) {
					matrix.setScale(enemysize/40f, enemysize/40f);
					enemyBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.a0 + js));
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
					mapBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.a0 + ks));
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
				if(rs/100000>0) {
					//按十进制RRRGGGBBB解析背景色
					lc = 0xff000000 | ((rs/1000000)<<16) | ((rs/1000%1000)<<8) | rs%1000; 
					rs = retype;
				}else {
					// A last digit of 9 toggles the overlay rc and keeps the previous last digit;
					// e.g. rs 19 with retype 5 toggles the overlay and stores 15. The other digits
					// pick random skins for earth, bullet, enemy and map in Update.
					if(rs%10 == 9) {
						rc = (rc+1)%2;
						rs = ((rs/10)*10)+retype%10;
					}
					retype = rs;
					retime = 0;
					// Gradient types set per-channel steps; e.g. type 6 moves red by 3, green by 1
					// and blue by 2 each refresh.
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
			// Copied every call; only the value 1 draws the overlay.
			screenAlpha = rc;
			
			// Fresh zeroed countdown arrays sized to enemyNumber, so every bullet tests every
			// enemy on the next frame and no array is shorter than the enemy list.
			if(bulletflag) {
				bulletflag = false;
				for(int i=0; i<bulletNumber*bulletCount; i++) {
					bullet[i].flag = new int[enemyNumber];
				}
			}
			// Zeroed countdowns make Update test every enemy against the earth on the next frame.
			if(enemyflag) {
				enemyflag = false;
				for(int i=0; i<enemyNumber; i++) {
					enemy[i].flag = 0;
				}
			}
		}

		/*
		 * Steps each value by its delta. With both bounds set the delta bounces
		 * between them; with only one bound set the value stops at that bound.
		 */
		public void change(){
			// With both bounds set, the delta's sign is flipped before stepping when the step
			// would leave the range; e.g. ax 19, az 2, bounds 1 to 20: 21 exceeds 20, so az
			// becomes -2 and ax drops to 17.
			if((axmin != 0) && (axmax != 0)){
				if(ax + az < axmin){
					az = Math.abs(az);
				}else if(ax + az > axmax){
					az = -Math.abs(az);
				}
			}
			// With one bound set, a step that would pass it is skipped and the value stops short;
			// e.g. max 20 alone with ax 19 and az 2 leaves ax at 19. A bound of 0 counts as unset,
			// and with neither set the step always applies.
			ax += ((axmax == 0.0f) && (axmin != 0) && (ax + az < axmin)) || 
			((axmin == 0) && (axmax != 0) && (ax + az > axmax)) ? 0.0f : az;
			
			if((bxmin != 0) && (bxmax != 0)){
				if(bx + bz < bxmin){
					bz = Math.abs(bz);
				}else if(bx + bz > bxmax){
					bz = -Math.abs(bz);
				}
			}
			bx += ((bxmax == 0) && (bxmin != 0) && (bx + bz < bxmin)) || 
			((bxmin == 0) && (bxmax != 0) && (bx + bz > bxmax)) ? 0 : bz;
			
			if((cxmin != 0) && (cxmax != 0)){
				if(cx + cz < cxmin){
					cz = Math.abs(cz);
				}else if(cx + cz > cxmax){
					cz = -Math.abs(cz);
				}
			}
			cx += ((cxmax == 0) && (cxmin != 0) && (cx + cz < cxmin)) || 
			((cxmin == 0) && (cxmax != 0) && (cx + cz > cxmax)) ? 0 : cz;
			
			if((dxmin != 0) && (dxmax != 0)){
				if(dx + dz < dxmin){
					dz = Math.abs(dz);
				}else if(dx + dz > dxmax){
					dz = -Math.abs(dz);
				}
			}
			dx += ((dxmax == 0) && (dxmin != 0) && (dx + dz < dxmin)) || 
			((dxmin == 0) && (dxmax != 0) && (dx + dz > dxmax)) ? 0 : dz;
			
			if((exmin != 0) && (exmax != 0)){
				if(ex + ez < exmin){
					ez = Math.abs(ez);
				}else if(ex + ez > exmax){
					ez = -Math.abs(ez);
				}
			}
			ex += ((exmax == 0.0f) && (exmin != 0) && (ex + ez < exmin)) || 
			((exmin == 0) && (exmax != 0) && (ex + ez > exmax)) ? 0.0f : ez;
			
			// fx is the enemy count, so a step here makes reset() grow or trim the enemy array.
			if((fxmin != 0) && (fxmax != 0)){
				if(fx + fz < fxmin){
					fz = Math.abs(fz);
				}else if(fx + fz > fxmax){
					fz = -Math.abs(fz);
				}
			}
			fx += ((fxmax == 0) && (fxmin != 0) && (fx + fz < fxmin)) || 
			((fxmin == 0) && (fxmax != 0) && (fx + fz > fxmax)) ? 0 : fz;
			
			if((gxmin != 0) && (gxmax != 0)){
				if(gx + gz < gxmin){
					gz = Math.abs(gz);
				}else if(gx + gz > gxmax){
					gz = -Math.abs(gz);
				}
			}
			gx += ((gxmax == 0) && (gxmin != 0) && (gx + gz < gxmin)) || 
			((gxmin == 0) && (gxmax != 0) && (gx + gz > gxmax)) ? 0 : gz;
			
			if((hxmin != 0) && (hxmax != 0)){
				if(hx + hz < hxmin){
					hz = Math.abs(hz);
				}else if(hx + hz > hxmax){
					hz = -Math.abs(hz);
				}
			}
			hx += ((hxmax == 0) && (hxmin != 0) && (hx + hz < hxmin)) || 
			((hxmin == 0) && (hxmax != 0) && (hx + hz > hxmax)) ? 0 : hz;
			
			if((kxmin != 0) && (kxmax != 0)){
				if(kx + kz < kxmin){
					kz = Math.abs(kz);
				}else if(kx + kz > kxmax){
					kz = -Math.abs(kz);
				}
			}
			kx += ((kxmax == 0.0f) && (kxmin != 0) && (kx + kz < kxmin)) || 
			((kxmin == 0) && (kxmax != 0) && (kx + kz > kxmax)) ? 0.0f : kz;
			
			if((lxmin != 0) && (lxmax != 0)){
				if(lx + lz < lxmin){
					lz = Math.abs(lz);
				}else if(lx + lz > lxmax){
					lz = -Math.abs(lz);
				}
			}
			lx += ((lxmax == 0) && (lxmin != 0) && (lx + lz < lxmin)) || 
			((lxmin == 0) && (lxmax != 0) && (lx + lz > lxmax)) ? 0 : lz;
			
			// mx and nx shape the bullet ring, so a step here makes reset() rebuild it and restart
			// from slot 0.
			if((mxmin != 0) && (mxmax != 0)){
				if(mx + mz < mxmin){
					mz = Math.abs(mz);
				}else if(mx + mz > mxmax){
					mz = -Math.abs(mz);
				}
			}
			mx += ((mxmax == 0) && (mxmin != 0) && (mx + mz < mxmin)) || 
			((mxmin == 0) && (mxmax != 0) && (mx + mz > mxmax)) ? 0 : mz;
			
			if((nxmin != 0) && (nxmax != 0)){
				if(nx + nz < nxmin){
					nz = Math.abs(nz);
				}else if(nx + nz > nxmax){
					nz = -Math.abs(nz);
				}
			}
			nx += ((nxmax == 0) && (nxmin != 0) && (nx + nz < nxmin)) || 
			((nxmin == 0) && (nxmax != 0) && (nx + nz > nxmax)) ? 0 : nz;
			
			// The spread steps in degrees; reset() converts it to radians.
			if((oxmin != 0) && (oxmax != 0)){
				if(ox + oz < oxmin){
					oz = Math.abs(oz);
				}else if(ox + oz > oxmax){
					oz = -Math.abs(oz);
				}
			}
			ox += ((oxmax == 0) && (oxmin != 0) && (ox + oz < oxmin)) || 
			((oxmin == 0) && (oxmax != 0) && (ox + oz > oxmax)) ? 0 : oz;
			
			// A step of px moves between digits of bulletMode; e.g. 9 plus 1 gives 10, which
			// changes the speed digit from 9 to 0 and the shape from 0 to 1.
			if((pxmin != 0) && (pxmax != 0)){
				if(px + pz < pxmin){
					pz = Math.abs(pz);
				}else if(px + pz > pxmax){
					pz = -Math.abs(pz);
				}
			}
			px += ((pxmax == 0) && (pxmin != 0) && (px + pz < pxmin)) || 
			((pxmin == 0) && (pxmax != 0) && (px + pz > pxmax)) ? 0 : pz;


			
			if((qxmin != 0.0f) && (qxmax != 0.0f)){
				if(qx + qz < qxmin){
					qz = Math.abs(qz);
				}else if(qx + qz > qxmax){
					qz = -Math.abs(qz);
				}
			}
			qx += ((qxmax == 0.0f) && (qxmin != 0) && (qx + qz < qxmin)) || 
			((qxmin == 0) && (qxmax != 0) && (qx + qz > qxmax)) ? 0.0f : qz;
			
			if((rxmin != 0.0f) && (rxmax != 0.0f)){
				if(rx + rz < rxmin){
					rz = Math.abs(rz);
				}else if(rx + rz > rxmax){
					rz = -Math.abs(rz);
				}
			}
			rx += ((rxmax == 0.0f) && (rxmin != 0) && (rx + rz < rxmin)) || 
			((rxmin == 0) && (rxmax != 0) && (rx + rz > rxmax)) ? 0.0f : rz;
			
			if((sxmin != 0.0f) && (sxmax != 0.0f)){
				if(sx + sz < sxmin){
					sz = Math.abs(sz);
				}else if(sx + sz > sxmax){
					sz = -Math.abs(sz);
				}
			}
			sx += ((sxmax == 0.0f) && (sxmin != 0) && (sx + sz < sxmin)) || 
			((sxmin == 0) && (sxmax != 0) && (sx + sz > sxmax)) ? 0.0f : sz;
			
			if((txmin != 0.0f) && (txmax != 0.0f)){
				if(tx + tz < txmin){
					tz = Math.abs(tz);
				}else if(tx + tz > txmax){
					tz = -Math.abs(tz);
				}
			}
			tx += ((txmax == 0.0f) && (txmin != 0) && (tx + tz < txmin)) || 
			((txmin == 0) && (txmax != 0) && (tx + tz > txmax)) ? 0.0f : tz;
			
			if((uxmin != 0.0f) && (uxmax != 0.0f)){
				if(ux + uz < uxmin){
					uz = Math.abs(uz);
				}else if(ux + uz > uxmax){
					uz = -Math.abs(uz);
				}
			}
			ux += ((uxmax == 0.0f) && (uxmin != 0) && (ux + uz < uxmin)) || 
			((uxmin == 0) && (uxmax != 0) && (ux + uz > uxmax)) ? 0.0f : uz;
			
			
			if((vxmin != 0.0f) && (vxmax != 0.0f)){
				if(vx + vz < vxmin){
					vz = Math.abs(vz);
				}else if(vx + vz > vxmax){
					vz = -Math.abs(vz);
				}
			}
			vx += ((vxmax == 0.0f) && (vxmin != 0) && (vx + vz < vxmin)) || 
			((vxmin == 0) && (vxmax != 0) && (vx + vz > vxmax)) ? 0.0f : vz;
			
			if((wxmin != 0) && (wxmax != 0)){
				if(wx + wz < wxmin){
					wz = Math.abs(wz);
				}else if(wx + wz > wxmax){
					wz = -Math.abs(wz);
				}
			}
			wx += ((wxmax == 0) && (wxmin != 0) && (wx + wz < wxmin)) || 
			((wxmin == 0) && (wxmax != 0) && (wx + wz > wxmax)) ? 0 : wz;
			
			// A step of xx resizes the play area in reset() and drops all trails.
			if((xxmin != 0) && (xxmax != 0)){
				if(xx + xz < xxmin){
					xz = Math.abs(xz);
				}else if(xx + xz > xxmax){
					xz = -Math.abs(xz);
				}
			}
			xx += ((xxmax == 0) && (xxmin != 0) && (xx + xz < xxmin)) || 
			((xxmin == 0) && (xxmax != 0) && (xx + xz > xxmax)) ? 0 : xz;
			
			// A step of the zoom makes reset() rescale every position about the earth.
			if((yxmin != 0.0f) && (yxmax != 0.0f)){
				if(yx + yz < yxmin){
					yz = Math.abs(yz);
				}else if(yx + yz > yxmax){
					yz = -Math.abs(yz);
				}
			}
			yx += ((yxmax == 0.0f) && (yxmin != 0) && (yx + yz < yxmin)) || 
			((yxmin == 0) && (yxmax != 0) && (yx + yz > yxmax)) ? 0.0f : yz;
			
		}

		// Text that is not a number of the setting's type keeps the old value.
		int parseInt(String text, int old) {
			try {
				return Integer.parseInt(text);
			} catch (NumberFormatException e) {
				return old;
			}
		}

		/**
		 * Same rule for float settings: text that is not a number keeps the old value.
		 */
		float parseFloat(String text, float old) {
			try {
				return Float.parseFloat(text);
			} catch (NumberFormatException e) {
				return old;
			}
		}

		/**
		 * Opens the settings dialog for the requested values. Pausing first stops the frame loop,
		 * and each button and the cancel handler clear both flags again.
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
			
		// Labels show the current requested values; float settings are cut to whole numbers here,
		// so ax 5.7 shows as 5.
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
		yx1.setText( "  放大缩小: "+ (Math.round(yx*100))/100f);			
		zx1.setText( "  控制方式: "+ zx);			

	// tapping a label fills its input with a random value
    ax1.setClickable(true);
	// Tapping a label fills its input with a random value within a set range; it is applied only
	// when the dialog is confirmed.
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
        // Multiples of 12 from 12 to 120 enemies.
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
        // Swing amplitudes from 0 to 360 degrees in steps of 20.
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
        // Ring sizes from 10 to 120 volleys in steps of 10.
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
        // Any bullet mode from 0 to 9999, so the ten-thousands digit stays 0.
        px2.setText(String.valueOf(random.nextInt(10000)));
	    }
    });
	qx1.setClickable(true);
	qx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        // Earth radii from 10 to 120 in steps of 10.
        qx2.setText(String.valueOf(random.nextInt(12 ) * 10 + 10));
	    }
    });
	rx1.setClickable(true);
	rx1.setOnClickListener(new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0){
        // Bullet radii from 5 to 60 in steps of 5.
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
        // Between 10 and 80 hits to destroy, in steps of 10.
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
        // Zoom from 0.5 to 1.49 in hundredths.
        yx2.setText(String.valueOf((random.nextInt(100)+50)/100.0F));
	    }
    });
	// tapping the last label randomizes every input except the control mode
	zx1.setClickable(true);
	// zx2 gets the current zx, so the control mode is kept when everything else is randomized.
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
		zx2.setText(String.valueOf(zx));				
	    }
    });		

			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

			builder.setTitle(" 参数设置");
			builder.setView(vVV);
			builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Float fields such as ax, ex and kx take decimals like "1.5"; int fields
						// take whole numbers. Text that is not a number of the field's type keeps
						// the current value, as empty text does.
						if (!ax2.getText().toString().equals("")) ax = parseFloat(ax2.getText().toString(), ax) ;	
						if (!bx2.getText().toString().equals("")) bx = parseInt(bx2.getText().toString(), bx) ;
						// The text "0" is refused for cx, dx, gx, ux, wx, xx and yx, which feed
						// trail lengths, a divisor of enemy growth, grid spacing, area size and
						// the zoom ratio.
						if (!cx2.getText().toString().equals("") && !cx2.getText().toString().equals("0")) cx = parseInt(cx2.getText().toString(), cx) ;
						if (!dx2.getText().toString().equals("") && !dx2.getText().toString().equals("0")) dx = parseInt(dx2.getText().toString(), dx) ;
						if (!ex2.getText().toString().equals("")) ex = parseFloat(ex2.getText().toString(), ex) ;
						if (!fx2.getText().toString().equals("")) fx = parseInt(fx2.getText().toString(), fx) ;
						if (!gx2.getText().toString().equals("") && !gx2.getText().toString().equals("0")) gx = parseInt(gx2.getText().toString(), gx) ;
						if (!hx2.getText().toString().equals("")) hx = parseInt(hx2.getText().toString(), hx) ;
						if (!kx2.getText().toString().equals("")) kx = parseFloat(kx2.getText().toString(), kx) ;
						if (!lx2.getText().toString().equals("")) lx = parseInt(lx2.getText().toString(), lx) ;
						if (!mx2.getText().toString().equals("")) mx = parseInt(mx2.getText().toString(), mx);
						if (!nx2.getText().toString().equals("")) nx = parseInt(nx2.getText().toString(), nx) ;
						if (!ox2.getText().toString().equals("")) ox = parseInt(ox2.getText().toString(), ox) ;
						if (!px2.getText().toString().equals("")) px = parseInt(px2.getText().toString(), px) ;
	                    if (!qx2.getText().toString().equals("")) qx = parseFloat(qx2.getText().toString(), qx) ;	
	                    if (!rx2.getText().toString().equals("")) rx = parseFloat(rx2.getText().toString(), rx) ;
	                    if (!sx2.getText().toString().equals("")) sx = parseFloat(sx2.getText().toString(), sx) ;
						if (!tx2.getText().toString().equals("")) tx = parseFloat(tx2.getText().toString(), tx) ;
						if (!ux2.getText().toString().equals("") && !ux2.getText().toString().equals("0")) ux = parseFloat(ux2.getText().toString(), ux) ;
						if (!vx2.getText().toString().equals("")) vx = parseFloat(vx2.getText().toString(), vx) ;
					    if (!wx2.getText().toString().equals("") && !wx2.getText().toString().equals("0")) wx = parseInt(wx2.getText().toString(), wx) ;
					    if (!xx2.getText().toString().equals("") && !xx2.getText().toString().equals("0")) xx = parseInt(xx2.getText().toString(), xx) ;
						if (!yx2.getText().toString().equals("") && !yx2.getText().toString().equals("0")) yx = parseFloat(yx2.getText().toString(), yx) ;
						if (!zx2.getText().toString().equals("")) zx = parseInt(zx2.getText().toString(), zx) ;
						
						// A maximum at or below the minimum becomes minimum plus hits; e.g. sx 60,
						// tx 50 and ux 20 give tx 80.
						tx = tx > sx ? tx : sx + ux;
                        
 	                    // Any confirmed change starts a fresh record.
 	                    kill = 0;
	                    death = 0;
						life = 100;
						score = 0;
						grade = 0;
						level = "青铜";
						
						// pause is still true, so the frame thread is in its sleep branch while
						// reset() rewrites the live fields.
						reset();
						pause = false;
						touchable = true;
					}
				});
				
			// Restores the field defaults; ix and jx go back to 0, so enemy placement and boundary
			// modes reset too, and shooting is turned on.
			builder.setPositiveButton("默认设置", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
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
			
			// Cancelling resumes without applying anything typed.
			builder.setOnCancelListener(new DialogInterface.OnCancelListener(){
                 @Override
                 public void onCancel(DialogInterface dialog){
                 	pause = false;
                 	touchable = true;
                 }
			});
			
			builder.show();
		}

		/*
		 * 个性化
		 */
		public void setSkin() {
			// Skin dialog for the four skin ids, the refresh period and the refresh type. Tapping
			// a label writes a random color straight into hc to lc, so colors change at the next
			// reset() even without confirming.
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
					// A current skin of 0 stays 0, so circle mode is kept; otherwise a random id
					// from 1 to 100.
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
					// A period of 0 stays 0; otherwise 10 to 200 frames in steps of 10.
					ls2.setText(String.valueOf(ls == 0 ? 0 : (random.nextInt(20) * 10 + 10)));
				}
			});
			rs1.setClickable(true);
			rs1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Randomizes every slot, the background color included; the type field is
					// refilled with the current rs.
					hs2.setText(String.valueOf(hs == 0 ? 0 : random.nextInt(100) + 1));
					hc = 0xFF000000 | random.nextInt(16777216);
					is2.setText(String.valueOf(is == 0 ? 0 : random.nextInt(100) + 1));
					ic = 0xFF000000 | random.nextInt(16777216);
					js2.setText(String.valueOf(js == 0 ? 0 : random.nextInt(100) + 1));
					jc = 0xFF000000 | random.nextInt(16777216);
					ks2.setText(String.valueOf(ks == 0 ? 0 : random.nextInt(100) + 1));
					kc = 0xFF000000 | random.nextInt(16777216);
					ls2.setText(String.valueOf(ls == 0 ? 0 : (random.nextInt(20) * 10 + 10)));
					lc = 0xFF000000 | random.nextInt(16777216);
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
					// is no lower bound. Text that is not a whole number keeps the old value too.
					if (!hs2.getText().toString().equals("") && parseInt(hs2.getText().toString(), hs) <= 100) {
						hs = parseInt(hs2.getText().toString(), hs);
					}
					if (!is2.getText().toString().equals("") && parseInt(is2.getText().toString(), is) <= 100) {
						is = parseInt(is2.getText().toString(), is);
					}
					if (!js2.getText().toString().equals("") && parseInt(js2.getText().toString(), js) <= 100) {
						js = parseInt(js2.getText().toString(), js);
					}
					if (!ks2.getText().toString().equals("") && parseInt(ks2.getText().toString(), ks) <= 100) {
						ks = parseInt(ks2.getText().toString(), ks);
					}
					// The period has no bound; 0 refreshes only when something else sets
					// resetable.
					if (!ls2.getText().toString().equals("")) {
						ls = parseInt(ls2.getText().toString(), ls);
					}
					if (!rs2.getText().toString().equals("")) {
						rs = parseInt(rs2.getText().toString(), rs);
					}
					reset();
					pause = false;
					touchable = true;
				}
			});
			build.setPositiveButton("默认设置", new AlertDialog.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					hs = 61;
					is = 62;
					js = 63;
					ks = 64;
					ls = 100;
					rs = 0;
					// The colors and the overlay switch go back to their start values too, so the
					// overlay is turned off.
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

        //挑战设置对话框的设置
        public void setChallenge(){
            // Challenge dialog for the per-change deltas and bounds used by change(), plus zz.
            // Each input reads as value/min/max.
            pause = true;
            touchable = false;
            //从XML文件中加载对话框的布局文件,这里有点曲折,用到了布局填充器,就是LayoutInflater
            LayoutInflater inflater = getLayoutInflater();
            final View view = inflater.inflate(R.layout.dialog3, null);
            //标签
            final TextView az1 = (TextView) view.findViewById(R.id.az1);
            final TextView bz1 = (TextView) view.findViewById(R.id.bz1);
            final TextView cz1 = (TextView) view.findViewById(R.id.cz1);
            final TextView dz1 = (TextView) view.findViewById(R.id.dz1);
            final TextView ez1 = (TextView) view.findViewById(R.id.ez1);
            final TextView fz1 = (TextView) view.findViewById(R.id.fz1);
            final TextView gz1 = (TextView) view.findViewById(R.id.gz1);
            final TextView hz1 = (TextView) view.findViewById(R.id.hz1);
            final TextView kz1 = (TextView) view.findViewById(R.id.kz1);
            final TextView lz1 = (TextView) view.findViewById(R.id.lz1);
            final TextView mz1 = (TextView) view.findViewById(R.id.mz1);
            final TextView nz1 = (TextView) view.findViewById(R.id.nz1);
            final TextView oz1 = (TextView) view.findViewById(R.id.oz1);
            final TextView pz1 = (TextView) view.findViewById(R.id.pz1);
            final TextView qz1 = (TextView) view.findViewById(R.id.qz1);
            final TextView rz1 = (TextView) view.findViewById(R.id.rz1);
            final TextView sz1 = (TextView) view.findViewById(R.id.sz1);
            final TextView tz1 = (TextView) view.findViewById(R.id.tz1);
            final TextView uz1 = (TextView) view.findViewById(R.id.uz1);
            final TextView vz1 = (TextView) view.findViewById(R.id.vz1);
            final TextView wz1 = (TextView) view.findViewById(R.id.wz1);
            final TextView xz1 = (TextView) view.findViewById(R.id.xz1);
            final TextView yz1 = (TextView) view.findViewById(R.id.yz1);
            final TextView zz1 = (TextView) view.findViewById(R.id.zz1);
            //输入区
            final EditText az2 = (EditText) view.findViewById(R.id.az2);
            final EditText bz2 = (EditText) view.findViewById(R.id.bz2);
            final EditText cz2 = (EditText) view.findViewById(R.id.cz2);
            final EditText dz2 = (EditText) view.findViewById(R.id.dz2);
            final EditText ez2 = (EditText) view.findViewById(R.id.ez2);
            final EditText fz2 = (EditText) view.findViewById(R.id.fz2);
            final EditText gz2 = (EditText) view.findViewById(R.id.gz2);
            final EditText hz2 = (EditText) view.findViewById(R.id.hz2);
            final EditText kz2 = (EditText) view.findViewById(R.id.kz2);
            final EditText lz2 = (EditText) view.findViewById(R.id.lz2);
            final EditText mz2 = (EditText) view.findViewById(R.id.mz2);
            final EditText nz2 = (EditText) view.findViewById(R.id.nz2);
            final EditText oz2 = (EditText) view.findViewById(R.id.oz2);
            final EditText pz2 = (EditText) view.findViewById(R.id.pz2);
            final EditText qz2 = (EditText) view.findViewById(R.id.qz2);
            final EditText rz2 = (EditText) view.findViewById(R.id.rz2);
            final EditText sz2 = (EditText) view.findViewById(R.id.sz2);
            final EditText tz2 = (EditText) view.findViewById(R.id.tz2);
            final EditText uz2 = (EditText) view.findViewById(R.id.uz2);
            final EditText vz2 = (EditText) view.findViewById(R.id.vz2);
            final EditText wz2 = (EditText) view.findViewById(R.id.wz2);
            final EditText xz2 = (EditText) view.findViewById(R.id.xz2);
            final EditText yz2 = (EditText) view.findViewById(R.id.yz2);
            final EditText zz2 = (EditText) view.findViewById(R.id.zz2);
            //显示当前设置
            az1.setText("  地球速度: " + az);
            bz1.setText("  自转速度: " + bz + "°");
            cz1.setText("  地球长度: " + cz);
            dz1.setText("  长度间隔: " + dz);
            ez1.setText("  敌军速度: " + ez);
            fz1.setText("  敌军数量: " + fz);
            gz1.setText("  敌军长度: " + gz);
            hz1.setText("  摆动幅度: " + hz + "°");
            kz1.setText("  武器速度: " + kz);
            lz1.setText("  发射速度: " + lz);
            mz1.setText("  武器数量: " + mz);
            nz1.setText("  武器波束: " + nz);
            oz1.setText("  武器范围: " + oz + "°");
            pz1.setText("  发射方式: " + pz);
            qz1.setText("  地球体积: " + qz);
            rz1.setText("  武器体积: " + rz);
            sz1.setText("  敌军体积: " + sz);
            tz1.setText("  膨胀体积: " + tz);
            uz1.setText("  敌军护甲: " + uz);
            vz1.setText("  行星大小: " + vz);
            wz1.setText("  行星间隔: " + wz);
            xz1.setText("  地图大小: " + xz);
            yz1.setText("  放大缩小: " + yz);
            zz1.setText("  杀敌数量: " + zz);
            //点击标签时在输入区填入随机设置
            az1.setClickable(true);
            // A random fill has the form delta/min/max; e.g. "0.4/1/20" steps ax by 0.4 and
            // bounces it between 1 and 20.
            az1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    //产生随机数
                    az2.setText((random.nextInt(10+1) * 2) / 10.0f + "/1/20");
                }
            });
            bz1.setClickable(true);
            bz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    bz2.setText(random.nextInt(3+1) + "/1/12");
                }
            });
            cz1.setClickable(true);
            cz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    cz2.setText(random.nextInt(3+1) + "/1/36");
                }
            });
            dz1.setClickable(true);
            dz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    dz2.setText(random.nextInt(3+1) + "/1/10");
                }
            });
            ez1.setClickable(true);
            ez1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    ez2.setText((random.nextInt(10+1) * 2) / 10.0f + "/1/20");
                }
            });
            fz1.setClickable(true);
            // 0, 4, 8 or 12 more or fewer enemies per change, between 12 and 120.
            fz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    fz2.setText((random.nextInt(3+1) * 4) + "/12/120");
                }
            });
            gz1.setClickable(true);
            gz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    gz2.setText(random.nextInt(3+1) + "/1/12");
                }
            });
            hz1.setClickable(true);
            // Amplitude changes of 0 to 30 degrees, bounced between 20 and 360.
            hz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    hz2.setText((random.nextInt(3+1) * 10) + "/20/360");
                }
            });
            kz1.setClickable(true);
            kz1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    //产生随机数
                    kz2.setText((random.nextInt(10+1) * 2) / 10.0f + "/1/20");
                }
            });
            lz1.setClickable(true);
            lz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    lz2.setText(random.nextInt(3+1) + "/1/16");
                }
            });
            mz1.setClickable(true);
            mz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    mz2.setText((random.nextInt(3+1) * 10) + "/10/120");
                }
            });
            nz1.setClickable(true);
            nz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    nz2.setText(random.nextInt(3+1) + "/1/36");
                }
            });
            oz1.setClickable(true);
            oz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    oz2.setText((random.nextInt(3+1) * 10) + "/20/360");
                }
            });
            pz1.setClickable(true);
            // Mode steps of 0 to 100 between 1 and 10000.
            pz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    pz2.setText((random.nextInt(10+1) * 10) + "/1/10000");
                }
            });
            qz1.setClickable(true);
            qz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    qz2.setText((random.nextInt(5+1) * 4) + "/10/120");
                }
            });
            rz1.setClickable(true);
            rz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    rz2.setText((random.nextInt(5+1) * 2) + "/5/60");
                }
            });
            sz1.setClickable(true);
            sz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    sz2.setText((random.nextInt(5+1) * 4) + "/10/120");
                }
            });
            tz1.setClickable(true);
            tz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    tz2.setText((random.nextInt(5+1) * 4) + "/10/120");
                }
            });
            uz1.setClickable(true);
            uz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    uz2.setText((random.nextInt(5+1) * 4) + "/10/80");
                }
            });
            vz1.setClickable(true);
            vz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    vz2.setText((random.nextInt(5+1) * 2) + "/5/60");
                }
            });
            wz1.setClickable(true);
            wz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    wz2.setText(random.nextInt(3+1) + "/1/20");
                }
            });
            xz1.setClickable(true);
            xz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //产生随机数
                    xz2.setText(random.nextInt(3+1) + "/1/12");
                }
            });
            yz1.setClickable(true);
            yz1.setOnClickListener(new View.OnClickListener() {
                // Zoom steps of 0 to 0.2 between 0.5 and 1.5.
                @Override
                public void onClick(View view) {
                    //产生随机数
                    yz2.setText((random.nextInt(10+1) * 2) / 100.0f + "/0.5/1.5");
                }
            });
            zz1.setClickable(true);
            zz1.setOnClickListener(new View.OnClickListener() {
                //一次填入全部随机设置
                @Override
                public void onClick(View view) {
                    //产生随机数
                    az2.setText((random.nextInt(10+1) * 2) / 10.0f + "/1/20");
                    bz2.setText(random.nextInt(3+1) + "/1/12");
                    cz2.setText(random.nextInt(3+1) + "/1/36");
                    dz2.setText(random.nextInt(3+1) + "/1/10");
                    ez2.setText((random.nextInt(10+1) * 2) / 10.0f + "/1/20");
                    fz2.setText((random.nextInt(3+1) * 4) + "/12/120");
                    gz2.setText(random.nextInt(3+1) + "/1/12");
                    hz2.setText((random.nextInt(3+1) * 10) + "/20/360");
                    kz2.setText((random.nextInt(10+1) * 2) / 10.0f + "/1/20");
                    lz2.setText(random.nextInt(3+1) + "/1/16");
                    mz2.setText((random.nextInt(3+1) * 10) + "/10/120");
                    nz2.setText(random.nextInt(3+1) + "/1/36");
                    oz2.setText((random.nextInt(3+1) * 10) + "/20/360");
                    pz2.setText((random.nextInt(10+1) * 10) + "/1/10000");
                    qz2.setText((random.nextInt(5+1) * 4) + "/10/120");
                    rz2.setText((random.nextInt(5+1) * 2) + "/5/60");
                    sz2.setText((random.nextInt(5+1) * 4) + "/10/120");
                    tz2.setText((random.nextInt(5+1) * 4) + "/10/120");
                    uz2.setText((random.nextInt(5+1) * 4) + "/10/80");
                    vz2.setText((random.nextInt(5+1) * 2) + "/5/60");
                    wz2.setText(random.nextInt(3+1) + "/1/20");
                    xz2.setText(random.nextInt(3+1) + "/1/12");
                    yz2.setText((random.nextInt(10+1) * 2) / 100.0f + "/0.5/1.5");
                    // zz is refilled with its current value, so the kill interval is kept.
                    zz2.setText(String.valueOf(zz));
                }
            });
            //Builder实现对话框，对其设置标题和文本内容，初始化视图等操作
            AlertDialog.Builder build = new AlertDialog.Builder(MainActivity.this);
            build.setTitle(" 挑战设置");
            build.setView(view);
            //输入格式为 值/最小值/最大值，空的部分保持原值
            build.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A blank field is skipped and changes nothing. Text with no "/" sets only the
                    // value, and parts after the third are ignored. A part that is not a number
                    // of the setting's type keeps its old value, as an empty part does.
                    if(!az2.getText().toString().equals("")) {
                        // Splitting with limit -1 keeps empty parts, so "/1/20" leaves the delta
                        // unchanged and sets only the bounds.
                        if (!az2.getText().toString().split("/", -1)[0].equals("")) {
                            az = parseFloat(az2.getText().toString().split("/", -1)[0], az);
                        }
                        // Bounds are read only when the text has a second or third part.
                        if (az2.getText().toString().split("/", -1).length > 1) {
                            if (!az2.getText().toString().split("/", -1)[1].equals("")) {
                                axmin = parseFloat(az2.getText().toString().split("/", -1)[1], axmin);
                            }
                        }
                        if (az2.getText().toString().split("/", -1).length > 2) {
                            if (!az2.getText().toString().split("/", -1)[2].equals("")) {
                                axmax = parseFloat(az2.getText().toString().split("/", -1)[2], axmax);
                            }
                        }
                    }
                    if(!bz2.getText().toString().equals("")) {
                        if (!bz2.getText().toString().split("/", -1)[0].equals("")) {
                            // The int settings take whole numbers, so a decimal such as "1.5"
                            // keeps the old value. The random fills for these fields only ever
                            // produce whole numbers.
                            bz = parseInt(bz2.getText().toString().split("/", -1)[0], bz);
                        }
                        if (bz2.getText().toString().split("/", -1).length > 1) {
                            if (!bz2.getText().toString().split("/", -1)[1].equals("")) {
                                bxmin = parseInt(bz2.getText().toString().split("/", -1)[1], bxmin);
                            }
                        }
                        if (bz2.getText().toString().split("/", -1).length > 2) {
                            if (!bz2.getText().toString().split("/", -1)[2].equals("")) {
                                bxmax = parseInt(bz2.getText().toString().split("/", -1)[2], bxmax);
                            }
                        }
                    }
                    if(!cz2.getText().toString().equals("")) {
                        if (!cz2.getText().toString().split("/", -1)[0].equals("")) {
                            cz = parseInt(cz2.getText().toString().split("/", -1)[0], cz);
                        }
                        if (cz2.getText().toString().split("/", -1).length > 1) {
                            if (!cz2.getText().toString().split("/", -1)[1].equals("")) {
                                cxmin = parseInt(cz2.getText().toString().split("/", -1)[1], cxmin);
                            }
                        }
                        if (cz2.getText().toString().split("/", -1).length > 2) {
                            if (!cz2.getText().toString().split("/", -1)[2].equals("")) {
                                cxmax = parseInt(cz2.getText().toString().split("/", -1)[2], cxmax);
                            }
                        }
                    }
                    if(!dz2.getText().toString().equals("")) {
                        if (!dz2.getText().toString().split("/", -1)[0].equals("")) {
                            dz = parseInt(dz2.getText().toString().split("/", -1)[0], dz);
                        }
                        if (dz2.getText().toString().split("/", -1).length > 1) {
                            if (!dz2.getText().toString().split("/", -1)[1].equals("")) {
                                dxmin = parseInt(dz2.getText().toString().split("/", -1)[1], dxmin);
                            }
                        }
                        if (dz2.getText().toString().split("/", -1).length > 2) {
                            if (!dz2.getText().toString().split("/", -1)[2].equals("")) {
                                dxmax = parseInt(dz2.getText().toString().split("/", -1)[2], dxmax);
                            }
                        }
                    }
                    if(!ez2.getText().toString().equals("")) {
                        if (!ez2.getText().toString().split("/", -1)[0].equals("")) {
                            ez = parseFloat(ez2.getText().toString().split("/", -1)[0], ez);
                        }
                        if (ez2.getText().toString().split("/", -1).length > 1) {
                            if (!ez2.getText().toString().split("/", -1)[1].equals("")) {
                                exmin = parseFloat(ez2.getText().toString().split("/", -1)[1], exmin);
                            }
                        }
                        if (ez2.getText().toString().split("/", -1).length > 2) {
                            if (!ez2.getText().toString().split("/", -1)[2].equals("")) {
                                exmax = parseFloat(ez2.getText().toString().split("/", -1)[2], exmax);
                            }
                        }
                    }
                    if(!fz2.getText().toString().equals("")) {
                        if (!fz2.getText().toString().split("/", -1)[0].equals("")) {
                            fz = parseInt(fz2.getText().toString().split("/", -1)[0], fz);
                        }
                        if (fz2.getText().toString().split("/", -1).length > 1) {
                            if (!fz2.getText().toString().split("/", -1)[1].equals("")) {
                                fxmin = parseInt(fz2.getText().toString().split("/", -1)[1], fxmin);
                            }
                        }
                        if (fz2.getText().toString().split("/", -1).length > 2) {
                            if (!fz2.getText().toString().split("/", -1)[2].equals("")) {
                                fxmax = parseInt(fz2.getText().toString().split("/", -1)[2], fxmax);
                            }
                        }
                    }
                    if(!gz2.getText().toString().equals("")) {
                        if (!gz2.getText().toString().split("/", -1)[0].equals("")) {
                            gz = parseInt(gz2.getText().toString().split("/", -1)[0], gz);
                        }
                        if (gz2.getText().toString().split("/", -1).length > 1) {
                            if (!gz2.getText().toString().split("/", -1)[1].equals("")) {
                                gxmin = parseInt(gz2.getText().toString().split("/", -1)[1], gxmin);
                            }
                        }
                        if (gz2.getText().toString().split("/", -1).length > 2) {
                            if (!gz2.getText().toString().split("/", -1)[2].equals("")) {
                                gxmax = parseInt(gz2.getText().toString().split("/", -1)[2], gxmax);
                            }
                        }
                    }
                    if(!hz2.getText().toString().equals("")) {
                        if (!hz2.getText().toString().split("/", -1)[0].equals("")) {
                            hz = parseInt(hz2.getText().toString().split("/", -1)[0], hz);
                        }
                        if (hz2.getText().toString().split("/", -1).length > 1) {
                            if (!hz2.getText().toString().split("/", -1)[1].equals("")) {
                                hxmin = parseInt(hz2.getText().toString().split("/", -1)[1], hxmin);
                            }
                        }
                        if (hz2.getText().toString().split("/", -1).length > 2) {
                            if (!hz2.getText().toString().split("/", -1)[2].equals("")) {
                                hxmax = parseInt(hz2.getText().toString().split("/", -1)[2], hxmax);
                            }
                        }
                    }
                    if(!kz2.getText().toString().equals("")) {
                        if (!kz2.getText().toString().split("/", -1)[0].equals("")) {
                            kz = parseFloat(kz2.getText().toString().split("/", -1)[0], kz);
                        }
                        if (kz2.getText().toString().split("/", -1).length > 1) {
                            if (!kz2.getText().toString().split("/", -1)[1].equals("")) {
                                kxmin = parseFloat(kz2.getText().toString().split("/", -1)[1], kxmin);
                            }
                        }
                        if (kz2.getText().toString().split("/", -1).length > 2) {
                            if (!kz2.getText().toString().split("/", -1)[2].equals("")) {
                                kxmax = parseFloat(kz2.getText().toString().split("/", -1)[2], kxmax);
                            }
                        }
                    }
                    if(!lz2.getText().toString().equals("")) {
                        if (!lz2.getText().toString().split("/", -1)[0].equals("")) {
                            lz = parseInt(lz2.getText().toString().split("/", -1)[0], lz);
                        }
                        if (lz2.getText().toString().split("/", -1).length > 1) {
                            if (!lz2.getText().toString().split("/", -1)[1].equals("")) {
                                lxmin = parseInt(lz2.getText().toString().split("/", -1)[1], lxmin);
                            }
                        }
                        if (lz2.getText().toString().split("/", -1).length > 2) {
                            if (!lz2.getText().toString().split("/", -1)[2].equals("")) {
                                lxmax = parseInt(lz2.getText().toString().split("/", -1)[2], lxmax);
                            }
                        }
                    }
                    if(!mz2.getText().toString().equals("")) {
                        if (!mz2.getText().toString().split("/", -1)[0].equals("")) {
                            mz = parseInt(mz2.getText().toString().split("/", -1)[0], mz);
                        }
                        if (mz2.getText().toString().split("/", -1).length > 1) {
                            if (!mz2.getText().toString().split("/", -1)[1].equals("")) {
                                mxmin = parseInt(mz2.getText().toString().split("/", -1)[1], mxmin);
                            }
                        }
                        if (mz2.getText().toString().split("/", -1).length > 2) {
                            if (!mz2.getText().toString().split("/", -1)[2].equals("")) {
                                mxmax = parseInt(mz2.getText().toString().split("/", -1)[2], mxmax);
                            }
                        }
                    }
                    if(!nz2.getText().toString().equals("")) {
                        if (!nz2.getText().toString().split("/", -1)[0].equals("")) {
                            nz = parseInt(nz2.getText().toString().split("/", -1)[0], nz);
                        }
                        if (nz2.getText().toString().split("/", -1).length > 1) {
                            if (!nz2.getText().toString().split("/", -1)[1].equals("")) {
                                nxmin = parseInt(nz2.getText().toString().split("/", -1)[1], nxmin);
                            }
                        }
                        if (nz2.getText().toString().split("/", -1).length > 2) {
                            if (!nz2.getText().toString().split("/", -1)[2].equals("")) {
                                nxmax = parseInt(nz2.getText().toString().split("/", -1)[2], nxmax);
                            }
                        }
                    }
                    if(!oz2.getText().toString().equals("")) {
                        if (!oz2.getText().toString().split("/", -1)[0].equals("")) {
                            oz = parseInt(oz2.getText().toString().split("/", -1)[0], oz);
                        }
                        if (oz2.getText().toString().split("/", -1).length > 1) {
                            if (!oz2.getText().toString().split("/", -1)[1].equals("")) {
                                oxmin = parseInt(oz2.getText().toString().split("/", -1)[1], oxmin);
                            }
                        }
                        if (oz2.getText().toString().split("/", -1).length > 2) {
                            if (!oz2.getText().toString().split("/", -1)[2].equals("")) {
                                oxmax = parseInt(oz2.getText().toString().split("/", -1)[2], oxmax);
                            }
                        }
                    }
                    if(!pz2.getText().toString().equals("")) {
                        if (!pz2.getText().toString().split("/", -1)[0].equals("")) {
                            pz = parseInt(pz2.getText().toString().split("/", -1)[0], pz);
                        }
                        if (pz2.getText().toString().split("/", -1).length > 1) {
                            if (!pz2.getText().toString().split("/", -1)[1].equals("")) {
                                pxmin = parseInt(pz2.getText().toString().split("/", -1)[1], pxmin);
                            }
                        }
                        if (pz2.getText().toString().split("/", -1).length > 2) {
                            if (!pz2.getText().toString().split("/", -1)[2].equals("")) {
                                pxmax = parseInt(pz2.getText().toString().split("/", -1)[2], pxmax);
                            }
                        }
                    }
                    if(!qz2.getText().toString().equals("")) {
                        if (!qz2.getText().toString().split("/", -1)[0].equals("")) {
                            qz = parseFloat(qz2.getText().toString().split("/", -1)[0], qz);
                        }
                        if (qz2.getText().toString().split("/", -1).length > 1) {
                            if (!qz2.getText().toString().split("/", -1)[1].equals("")) {
                                qxmin = parseFloat(qz2.getText().toString().split("/", -1)[1], qxmin);
                            }
                        }
                        if (qz2.getText().toString().split("/", -1).length > 2) {
                            if (!qz2.getText().toString().split("/", -1)[2].equals("")) {
                                qxmax = parseFloat(qz2.getText().toString().split("/", -1)[2], qxmax);
                            }
                        }
                    }
                    if(!rz2.getText().toString().equals("")) {
                        if (!rz2.getText().toString().split("/", -1)[0].equals("")) {
                            rz = parseFloat(rz2.getText().toString().split("/", -1)[0], rz);
                        }
                        if (rz2.getText().toString().split("/", -1).length > 1) {
                            if (!rz2.getText().toString().split("/", -1)[1].equals("")) {
                                rxmin = parseFloat(rz2.getText().toString().split("/", -1)[1], rxmin);
                            }
                        }
                        if (rz2.getText().toString().split("/", -1).length > 2) {
                            if (!rz2.getText().toString().split("/", -1)[2].equals("")) {
                                rxmax = parseFloat(rz2.getText().toString().split("/", -1)[2], rxmax);
                            }
                        }
                    }
                    if(!sz2.getText().toString().equals("")) {
                        if (!sz2.getText().toString().split("/", -1)[0].equals("")) {
                            sz = parseFloat(sz2.getText().toString().split("/", -1)[0], sz);
                        }
                        if (sz2.getText().toString().split("/", -1).length > 1) {
                            if (!sz2.getText().toString().split("/", -1)[1].equals("")) {
                                sxmin = parseFloat(sz2.getText().toString().split("/", -1)[1], sxmin);
                            }
                        }
                        if (sz2.getText().toString().split("/", -1).length > 2) {
                            if (!sz2.getText().toString().split("/", -1)[2].equals("")) {
                                sxmax = parseFloat(sz2.getText().toString().split("/", -1)[2], sxmax);
                            }
                        }
                    }
                    if(!tz2.getText().toString().equals("")) {
                        if (!tz2.getText().toString().split("/", -1)[0].equals("")) {
                            tz = parseFloat(tz2.getText().toString().split("/", -1)[0], tz);
                        }
                        if (tz2.getText().toString().split("/", -1).length > 1) {
                            if (!tz2.getText().toString().split("/", -1)[1].equals("")) {
                                txmin = parseFloat(tz2.getText().toString().split("/", -1)[1], txmin);
                            }
                        }
                        if (tz2.getText().toString().split("/", -1).length > 2) {
                            if (!tz2.getText().toString().split("/", -1)[2].equals("")) {
                                txmax = parseFloat(tz2.getText().toString().split("/", -1)[2], txmax);
                            }
                        }
                    }
                    if(!uz2.getText().toString().equals("")) {
                        if (!uz2.getText().toString().split("/", -1)[0].equals("")) {
                            uz = parseFloat(uz2.getText().toString().split("/", -1)[0], uz);
                        }
                        if (uz2.getText().toString().split("/", -1).length > 1) {
                            if (!uz2.getText().toString().split("/", -1)[1].equals("")) {
                                uxmin = parseFloat(uz2.getText().toString().split("/", -1)[1], uxmin);
                            }
                        }
                        if (uz2.getText().toString().split("/", -1).length > 2) {
                            if (!uz2.getText().toString().split("/", -1)[2].equals("")) {
                                uxmax = parseFloat(uz2.getText().toString().split("/", -1)[2], uxmax);
                            }
                        }
                    }
                    if(!vz2.getText().toString().equals("")) {
                        if (!vz2.getText().toString().split("/", -1)[0].equals("")) {
                            vz = parseFloat(vz2.getText().toString().split("/", -1)[0], vz);
                        }
                        if (vz2.getText().toString().split("/", -1).length > 1) {
                            if (!vz2.getText().toString().split("/", -1)[1].equals("")) {
                                vxmin = parseFloat(vz2.getText().toString().split("/", -1)[1], vxmin);
                            }
                        }
                        if (vz2.getText().toString().split("/", -1).length > 2) {
                            if (!vz2.getText().toString().split("/", -1)[2].equals("")) {
                                vxmax = parseFloat(vz2.getText().toString().split("/", -1)[2], vxmax);
                            }
                        }
                    }
                    if(!wz2.getText().toString().equals("")) {
                        if (!wz2.getText().toString().split("/", -1)[0].equals("")) {
                            wz = parseInt(wz2.getText().toString().split("/", -1)[0], wz);
                        }
                        if (wz2.getText().toString().split("/", -1).length > 1) {
                            if (!wz2.getText().toString().split("/", -1)[1].equals("")) {
                                wxmin = parseInt(wz2.getText().toString().split("/", -1)[1], wxmin);
                            }
                        }
                        if (wz2.getText().toString().split("/", -1).length > 2) {
                            if (!wz2.getText().toString().split("/", -1)[2].equals("")) {
                                wxmax = parseInt(wz2.getText().toString().split("/", -1)[2], wxmax);
                            }
                        }
                    }
                    if(!xz2.getText().toString().equals("")) {
                        if (!xz2.getText().toString().split("/", -1)[0].equals("")) {
                            xz = parseInt(xz2.getText().toString().split("/", -1)[0], xz);
                        }
                        if (xz2.getText().toString().split("/", -1).length > 1) {
                            if (!xz2.getText().toString().split("/", -1)[1].equals("")) {
                                xxmin = parseInt(xz2.getText().toString().split("/", -1)[1], xxmin);
                            }
                        }
                        if (xz2.getText().toString().split("/", -1).length > 2) {
                            if (!xz2.getText().toString().split("/", -1)[2].equals("")) {
                                xxmax = parseInt(xz2.getText().toString().split("/", -1)[2], xxmax);
                            }
                        }
                    }
                    if(!yz2.getText().toString().equals("")) {
                        if (!yz2.getText().toString().split("/", -1)[0].equals("")) {
                            yz = parseFloat(yz2.getText().toString().split("/", -1)[0], yz);
                        }
                        if (yz2.getText().toString().split("/", -1).length > 1) {
                            if (!yz2.getText().toString().split("/", -1)[1].equals("")) {
                                yxmin = parseFloat(yz2.getText().toString().split("/", -1)[1], yxmin);
                            }
                        }
                        if (yz2.getText().toString().split("/", -1).length > 2) {
                            if (!yz2.getText().toString().split("/", -1)[2].equals("")) {
                                yxmax = parseFloat(yz2.getText().toString().split("/", -1)[2], yxmax);
                            }
                        }
                    }
                    if(!zz2.getText().toString().equals("")) {
                        // zz is read as one whole number with no split and has no min or max, so
                        // text such as "10/1" keeps the old zz instead of being split.
                        zz = parseInt(zz2.getText().toString(), zz);
                    }
                    //检查设置的合理性
                    tz = tz >= sz ? tz : sz;
                    // A set bound for the maximum at or below the matching minimum bound moves to
                    // that bound plus ux; e.g. sxmax 100, txmax 90 and ux 20 give txmax 120.
                    txmin = (txmin > sxmin || sxmin == 0) ? txmin : (sxmin + ux);
                    txmax = (txmax > sxmax || sxmax == 0 ) ? txmax : (sxmax + ux);
                    //数据恢复
                    kill = 0;
                    death = 0;
                    life = 100;
                    score = 0;
                    grade = 0;
                    level = "青铜";
                    //初始化
                    reset();
                    pause = false;
                    touchable = true;
                }
            });
            // All deltas and bounds go to 0, which makes change() leave every value where it is,
            // and zz goes back to 10.
            build.setPositiveButton("默认设置", new DialogInterface.OnClickListener() {
                //恢复设置到默认状态
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //初始化设置值
                    az = 0;
                    bz = 0;
                    cz = 0;
                    dz = 0;
                    ez = 0;
                    fz = 0;
                    gz = 0;
                    hz = 0;
                    kz = 0;
                    lz = 0;
                    mz = 0;
                    nz = 0;
                    oz = 0;
                    pz = 0;
                    qz = 0;
                    rz = 0;
                    sz = 0;
                    tz = 0;
                    uz = 0;
                    vz = 0;
                    wz = 0;
                    xz = 0;
                    yz = 0;
                    zz = 10;
                    //初始化最小值
                    axmin = 0;
                    bxmin = 0;
                    cxmin = 0;
                    dxmin = 0;
                    exmin = 0;
                    fxmin = 0;
                    gxmin = 0;
                    hxmin = 0;
                    kxmin = 0;
                    lxmin = 0;
                    mxmin = 0;
                    nxmin = 0;
                    oxmin = 0;
                    pxmin = 0;
                    qxmin = 0;
                    rxmin = 0;
                    sxmin = 0;
                    txmin = 0;
                    uxmin = 0;
                    vxmin = 0;
                    wxmin = 0;
                    xxmin = 0;
                    yxmin = 0;
                    //初始化最大值
                    axmax = 0;
                    bxmax = 0;
                    cxmax = 0;
                    dxmax = 0;
                    exmax = 0;
                    fxmax = 0;
                    gxmax = 0;
                    hxmax = 0;
                    kxmax = 0;
                    lxmax = 0;
                    mxmax = 0;
                    nxmax = 0;
                    oxmax = 0;
                    pxmax = 0;
                    qxmax = 0;
                    rxmax = 0;
                    sxmax = 0;
                    txmax = 0;
                    uxmax = 0;
                    vxmax = 0;
                    wxmax = 0;
                    xxmax = 0;
                    yxmax = 0;
                    //数据初始化
                    kill = 0;
                    death = 0;
                    life = 100;
                    score = 0;
                    grade = 0;
                    level = "青铜";
                    //初始化
                    reset();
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

		public void setMode() {
			// Save-slot dialog: Load reads every setting into the requested fields and applies
			// them with reset(), New Game rebuilds the view, Save writes every field to the chosen
			// slot.
			pause = true;
			touchable = false;
			String[] save = {"存档一", "存档二", "存档三", "存档四", "存档五", "存档六", "存档七", "存档八", "存档九", "存档十"};
			for (int i = 0; i < 10; i++) {
				// Reading the summaries leaves data pointing at the last slot; each button reopens
				// the file it needs.
				data = getSharedPreferences("data" + i, Activity.MODE_PRIVATE);
				// An empty slot shows its name with a record of zero kills and deaths.
				save[i] = data.getString("save", save[i] + " : 青铜0-0");
			}
			AlertDialog.Builder build = new AlertDialog.Builder(MainActivity.this);
			build.setTitle(" 游戏存档");
			// index starts at the highlighted mode, so a button pressed without a tap acts on that
			// slot; a tap moves it.
			index = mode;
			// The list highlights the slot last used.
			build.setSingleChoiceItems(save, mode, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					index = which;
				}
			});
			build.setNegativeButton("读取", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Missing keys fall back to the same values as the field initializers, and
					// deltas and bounds to 0.
					mode = index;
					data = getSharedPreferences("data" + mode, Activity.MODE_PRIVATE);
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
					// Score is derived, not stored: kill*100/(death*10+100); e.g. 50 kills and 10
					// deaths give 25 and grade 2.
					score = kill * 100.0F / (death * 10 + 100);
					grade = (int) score / 10;
					reset();
					// A positive interval turns shooting on; with 0 or less the current shoot
					// state is kept.
					shoot = bulletTime > 0 ? true : shoot;
					pause = false;
					touchable = true;
				}
			});
			// Starts over from the field defaults and only records the chosen slot; nothing is
			// read from or written to it.
			build.setNeutralButton("新游戏", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					mode = index;
					// Replacing the content view removes the old view, whose surfaceDestroyed
					// stops and joins its frame thread.
					gameView = new GameView(MainActivity.this);
					setContentView(gameView);
				}
			});
			// Writes every requested field, delta, bound, skin, color and the record, not the live
			// values.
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
					// Keeps the first six characters of the listed entry and appends the record;
					// e.g. "存档一 : 青铜0-0" keeps "存档一 : " and becomes "存档一 : 白银12-3".
					editor.putString("save", save[mode].substring(0, 6) + level + kill + "-" + death);
					// commit writes synchronously before play resumes.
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

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Draws one frame right away, without Update, so the new surface shows the current
            // scene even while paused.
            canvas = version >= 28 ? surfaceHolder.lockHardwareCanvas() : surfaceHolder.lockCanvas();
            Draw();
            surfaceHolder.unlockCanvasAndPost(canvas);
        }

        /**
         * A new thread is started for each new surface; surfaceDestroyed joins the old one first.
         */
        public void surfaceCreated(SurfaceHolder holder) {
            isRunning = true;
            // Music resumes only for sound 0 or 1, matching the top-center toggle.
            if(sound==0||sound==1)mediaPlayer.start();
            thread = new Thread(this);
            thread.start();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            isRunning = false;
            // The frame thread finishes its frame first, so it never draws on the released
            // surface and never runs beside the thread of the next surface.
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(mediaPlayer!=null&&(sound==0||sound==1))mediaPlayer.pause();
        }

        /**
         * Each frame draws and then updates, so the frame shows the state before this step; the
         * joystick Update draws lands on top before the canvas is posted.
         */
        public void run() {
            while (isRunning) {
                if (pause != true) {
                    canvas = version >= 28 ? surfaceHolder.lockHardwareCanvas() : surfaceHolder.lockCanvas();
                    // A null canvas skips the frame and the loop tries again.
                    if (canvas != null) {
                        Draw();
                        Update();
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                } else {
                    // fpstime takes the last rate and systime 0 opens a new measuring window as
                    // soon as drawing resumes.
                    try {
                        Thread.sleep(50);
                        fpstime=fps;
                        systime=0;
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        /**
         * Touches are handled in order: joystick and second-finger taps when control is above 5,
         * then the six corner buttons, then a tap on the earth, then steering.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            touchPosX = event.getX();
            touchPosY = event.getY();
            if (control > 5) {
                // The anchor is set where the finger goes down.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = touchPosX;
                    touchY = touchPosY;
                }
                if (event.getActionMasked() ==MotionEvent.ACTION_POINTER_DOWN){
                    // A second finger down arms a one-shot burst when both the interval and the
                    // refresh are 0.
                    shoot=(bulletTime<=0&&refresh==0)?true:shoot;
                }
                if (event.getActionMasked() ==MotionEvent.ACTION_POINTER_UP){
                    // A second finger up restarts after game over, or else stops the burst or
                    // toggles continuous fire.
                    if (gameOver==true) {
                        gameOver=false;
                        life=100;
                        reset();
                    } else {
                        shoot=(bulletTime<=0&&refresh==0)?false:shoot;
                        // With a positive interval each tap toggles continuous fire.
                        shoot=(bulletTime>0?!shoot:shoot);
                        sendId0=(bulletTime<=0&&refresh==0)?0:sendId0;
                    }
                }
            }
            //顶部：显示、声音、暂停；底部：数据、皮肤、挑战
            if (pause==false&&touchPosX<=120*scale&&touchPosY<=120*scale) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    display=(display+1)%4;
                    fpstime=fps;
                    systime=0;
                    data=getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit=data.edit();
                    edit.putInt("display",display);
                    edit.commit();
                }
            }else if (pause==false&&Math.abs(touchPosX-screenWidth/2)<=60*scale&&touchPosY<=120*scale) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    sound=(sound+1)%4;//0和1播放音乐
                    if(sound==0||sound==1)mediaPlayer.start();else mediaPlayer.pause();
                    data=getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit=data.edit();
                    edit.putInt("sound",sound);
                    edit.commit();
                }
            }else if (touchPosX>=screenWidth-120*scale&&touchPosY<=120*scale) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    // Toggles the frame loop between drawing and sleeping.
                    pause=!pause;
                }
            }else if (touchable==true&&touchPosX<=120*scale&&touchPosY>=screenHeight-120*scale) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    // Bottom buttons open the dialogs only when touchable, so one dialog cannot
                    // open another.
                    setData();
                }
            }else if (touchable==true&&Math.abs(touchPosX-screenWidth/2)<=60*scale&&touchPosY>=screenHeight-120*scale) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    setSkin();
                }
            }else if (touchable==true&&touchPosX>=screenWidth-120*scale&&touchPosY>=screenHeight-120*scale) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    setChallenge();
                }
            }else if (pause==true){
            }else if (Math.abs(touchPosX-earthPosX)<=40*scale&&Math.abs(touchPosY-earthPosY)<=40*scale){
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (gameOver==true) {
                        gameOver=false;
                        life=100;
                        reset();
                    } else {
                        shoot=(bulletTime<=0&&refresh==0)?true:shoot;
                        shoot=(bulletTime>0?!shoot:shoot);
                    }
                }
            }else if (control ==5) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    earthAngle=-earthAngle;
                }
            }else {
                // From now on Update steers by touchPosX and touchPosY.
                touching=true;
            }
            // Lifting the finger stops steering; the last heading stays.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touching=false;
            }
            return true;
        }

		/**
		 * Paints back to front: background color, grid, enemies and bullets, then the earth and
		 * its trail, masks outside the play area, status text, frame rate and the optional
		 * overlay.
		 */
		public void Draw(){
			canvas.drawColor(screenColor);
			//背景行星
			if(vx != 0.0F){
				if(ks != 0){
					for(int j = 0; j < mapCountY; j++){
						for(int i = 0; i < mapCountX; i++){
							// Two dots per cell, the second half a cell across and down; with the
							// sqrt 3 height every dot is one cell width from its neighbours.
							canvas.drawBitmap(mapBitmap, mapPosX + i * mapWidth, mapPosY + j * mapHeight, paint);
							canvas.drawBitmap(mapBitmap, mapPosX + i * mapWidth + mapWidth / 2.0F,
									mapPosY + j * mapHeight + mapHeight / 2.0F, paint);
						}
					}
				}else{
					paint.setColor(mapColor);
					for(int j = 0; j < mapCountY; j++){
						for(int i = 0; i < mapCountX; i++){
							// Circles are offset by mapSize so each sits where the bitmap's
							// top-left would, matching the skin layout.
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
				paint.setColor(Color.BLACK);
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
					// From last to first, so lower indexes end up on top.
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
			if(rx != 0.0F){
				if(is != 0){
					int i;
					// With a bitmap skin the ring is drawn oldest first from sendId, so newer
					// bullets overlap older ones; circle mode draws in index order.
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
					// Alpha from life: 255 at full life down to 155 at 0, and 55 lower in a frame
					// with a hit; e.g. life 40 gives 195, or 140 when hit.
					paint.setAlpha(life + 155);
					if(danger){
						paint.setAlpha(life + 100);
					}
					// A copy within 0.1 of the one ahead is skipped, so bunched copies are drawn
					// once.
					for(int i = earthCount - 1; i >= 0; i--){
						if(i == 0 || Math.abs(earth[i].posX - earth[i - 1].posX) > 0.1
								|| Math.abs(earth[i].posY - earth[i - 1].posY) > 0.1){
							earth[i].DrawEarth(earthBitmap, earthSize, bitmapSize, earthSkin);
						}
					}
					canvas.drawBitmap(earthBitmap, earthPosX - bitmapSize, earthPosY - bitmapSize, paint);
					// In wrap mode with the earth moving inside an area smaller than the screen
					// plus its diameter, the earth is drawn again across each edge it straddles,
					// three extra times at a corner.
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
					// Circle mode puts the same alpha into the top byte of earthColor.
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
				// Later text and sprites are drawn fully opaque again.
				paint.setAlpha(255);
				danger = false;
			}
			// In wrap mode the outside is masked only when the area is shorter than the screen.
			if(screenMode == 0 && height < MainActivity.this.screenHeight){
				paint.setColor(Color.BLACK);
				canvas.drawRect(0.0F, 0.0F, MainActivity.this.screenWidth, screenPosY, paint);
				canvas.drawRect(0.0F, screenPosY + height, MainActivity.this.screenWidth,
						MainActivity.this.screenHeight, paint);
				canvas.drawRect(0.0F, 0.0F, screenPosX, MainActivity.this.screenHeight, paint);
				canvas.drawRect(width + screenPosX, 0.0F, MainActivity.this.screenWidth, MainActivity.this.screenHeight,
						paint);
			}
			//状态信息，只显示已开启的参数
			if(MainActivity.this.display == 0 || MainActivity.this.display == 1){
				paint.setColor(Color.WHITE);
				paint.setStrokeWidth(MainActivity.this.scale);
				// The bracket is the kill count for the next grade, since grade is
				// kill/(death+10); e.g. grade 3 with 5 deaths gives 60, and from grade 10 it steps
				// by tens, so grade 25 with 0 deaths gives 300.
				canvas.drawText(new StringBuilder().append("\u654c\u519b\u6bc1\u706d: ").append(kill).append("(")
						.append(grade / 10 == 0 ? (grade + 1) * (death + 10) : (grade / 10 + 1) * 10 * (death + 10))
						.append(")").toString(), 0.0F, 30.0F * MainActivity.this.scale, paint);
				canvas.drawText("\u5730\u7403\u6bc1\u706d: " + death, 0.0F, 60.0F * MainActivity.this.scale, paint);
				canvas.drawText("\u5730\u7403\u751f\u547d: " + life, 0.0F, 90.0F * MainActivity.this.scale, paint);
				canvas.drawText("\u64cd\u4f5c\u6c34\u5e73: " + level, 0.0F, 120.0F * MainActivity.this.scale,
						paint);
				// One line for each nonzero delta, 30 scaled units apart from 180, showing the
				// live value and its bounds when set.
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
				// The challenge level, kill/zz+1, shows only when a delta line was drawn; e.g. 25
				// kills with zz 10 shows 3.
				if(num > 1){
					canvas.drawText(new StringBuilder().append("\u6311\u6218\u7b49\u7ea7: ")
							.append(zz != 0 ? kill / zz + 1 : "--").toString(), 0.0F,
							150.0F * MainActivity.this.scale, paint);
				}
			}
			//每秒更新一次帧率
			if(MainActivity.this.display == 0 || MainActivity.this.display == 2){
				// Once a second the frame count becomes the shown rate and counting restarts.
				if(System.currentTimeMillis() - systime >= 1000L){
					systime = System.currentTimeMillis();
					fps = fpstime;
					fpstime = 0;
				}
				fpstime++;
				paint.setColor(Color.WHITE);
				paint.setStrokeWidth(MainActivity.this.scale);
				canvas.drawText("FPS: " + fps, MainActivity.this.screenWidth - 120.0F * MainActivity.this.scale,
						30.0F * MainActivity.this.scale, paint);
			}
			// Covers the frame with the background color at partial alpha.
			if(screenAlpha == 1){
				canvas.drawColor(0x64000000 | screenColor & 0xffffff);
			}
		}

		/**更新画面时使用**/
		public void Update()
		{
			// One step of play: game-over state, steering, heading and fire direction, firing,
			// movement of the earth, area and grid, object updates, spin, swing, trails,
			// following, collisions and hits, effects, refresh, and a final reset() if one was
			// requested.
			if (life==0)
			{
				gameOver=true;
				// Stops the earth; restarting calls reset(), whose speed check sees the difference
				// from ax*yx*scale and restores it.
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
						// acos of the x offset over the distance gives 0 to pi, and the sign comes
						// from whether the finger is above; e.g. straight above gives pi/2,
						// negated to -pi/2.
						touchr=Math.acos((touchPosX-touchX)/Math.sqrt(Math.pow(touchPosX-touchX,2)+Math.pow(touchPosY-touchY,2)));
					}
					if(touchPosY<touchY)//如果在操控点上方
					{
						touchr=-touchr;
					}
					// The joystick is drawn on this frame's canvas after Draw, so it appears over
					// the scene.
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
			// Controls 2, 4, 7 and 9 turn the earth at most earthAngle degrees a frame toward the
			// touch, the shorter way round; e.g. earthr 179 and touchr -170 degrees differ by 349,
			// so earthr grows to 181 and wraps to -179.
			if(control%5==2||control%5==4)//地球逐步转向触摸方向
			{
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
			// Heading: controls 1, 3, 6 and 8 follow the touch, 2, 4, 7 and 9 use the turned
			// earthr, 5 uses the spin angle, and other values follow the touch.
			earthr=(control%5==1||control%5==3)?touchr:(control%5==2||control%5==4)?earthr:(control==5)?Math.toRadians(earthangle):touchr;//根据控制模式确定地球方向
			// Fire direction: 1 and 6 follow the touch, 2 and 7 the heading, 3, 4, 5, 8 and 9 the
			// spin angle, and other values the touch.
			bulletr=(control%5==1)?touchr:(control%5==2)?earthr:(control%5==3||control%5==4||control==5)?Math.toRadians(earthangle):touchr;//根据控制模式确定子弹方向
			earthStepX=(float)(earthStep*Math.cos(earthr));
			earthStepY=(float)(earthStep*Math.sin(earthr));
			//发射子弹
			if(shoot&&(bulletTime<=0||sendtime%bulletTime==0)&&bulletCount>0&&bulletNumber>0&&!gameOver)
			{
				int bulletId=sendId*bulletNumber;
				for(int i=1;i<=bulletNumber;i++)
				{
					// Spreads the volley evenly across bulletRange around bulletr; e.g. 3 shots
					// over 40 degrees go at -20, 0 and +20, and a single shot goes straight.
					shootr=bulletr+bulletRange*((double)(i-((float)(bulletNumber+1)/2)))/((bulletNumber==1)?1:(bulletNumber-1));//在射击范围内均匀分布
					// init reads shootr and the shared direction fields, so they must be set
					// before it is called.
					bullet[bulletId].init();
					bulletId++;
				}
				sendtime=0;
				// The ring wraps, so the oldest volley is fired again even if still in flight.
				sendId=(++sendId==bulletCount)?0:sendId;
				sendId0++;
				// With an interval of 0, a burst of bulletCount volleys fires on consecutive
				// frames and then shoot turns off; a positive interval only resets the counter.
				if(sendId0%((bulletTime==0)?bulletCount:bulletTime)==0)
				{
					sendId0=0;
					shoot=(bulletTime<=0)?false:shoot;//间隔不大于0时只发射一轮
				}
			}
			sendtime++;
			// A step that keeps the earth in the visible part of the area moves only the earth and
			// zeroes the step, so nothing scrolls; a step that would take it out is undone and the
			// world scrolls instead.
			if(earthMode==1)//地球在界面内移动
			{
				earthPosX+=earthStepX;
		    	earthPosY+=earthStepY;
		    	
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
			// The area moves opposite to the earth. When the earth crosses an edge the area is
			// mirrored about it and the heading flips, and the step grows by the same shift so
			// everything else moves with the area this frame.
			if(screenMode==1)//界面随地球移动
			{
				screenPosX-=earthStepX;
				screenPosY-=earthStepY;
				if(earthPosX>screenPosX+width)//到了右边
				{
					earthStepX+=2*(screenPosX+width)-2*earthPosX;//反弹
					screenPosX=2*earthPosX-(screenPosX+width)-width;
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
			// Scrolling the grid opposite to the earth makes the earth appear to move across it.
			mapPosX-=earthStepX;//地图移动
			mapPosY-=earthStepY;//地图移动
			// The origin is shifted by whole cells to stay within one cell above and left of the
			// visible edge; with mapSpace 1 the horizontal window is one dot radius further left.
			if(mapSpace==1)
			{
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
			// Bullets, enemies and trails all subtract this frame's earth step inside their own
			// updates.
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
			// The spin wraps into -180 to 180; e.g. 179 plus 2 gives -179.
			earthangle+=earthAngle;
			earthangle=(earthangle>180)?(earthangle-2*180):(earthangle<-180)?(earthangle+2*180):earthangle;
			// A spinning bitmap skin is rebuilt every frame at the new angle, and bitmapSize
			// follows its larger bounds.
			if(qx!=0&&hs!=0&&bx!=0)//生成旋转后的地球图像
			{
				matrix.setScale(earthSize/40, earthSize/40);
				matrix.postRotate(earthangle);
				earthBitmap=Bitmap.createBitmap(earthBitmap0, 0, 0, 80, 80, matrix, true);
				bitmapSize=earthBitmap.getWidth()/2;
			}
			//敌机摆动
			if((enemyRange>0)||(enemyRange!=hx))
			{
				if(rangetime>=rangesum)//摆完一次
				{
					rangetime=0;
					if((enemyRange!=hx)||(Math.abs(enemyAngle)!=bx&&bx!=0)||(enemyStep!=ex*yx*scale))//摆动幅度、摆动速度或敌机速度改变了
					{
						enemyRange=hx;
						int angle=Math.abs((bx!=0)?bx:enemyAngle);
						enemyAngle=((enemyangle>0)?1:-1)*angle;
						// The start is offset so the swing stays centered when the amplitude is
						// not a multiple of the step; e.g. amplitude 60 with step 7 leaves 4, so
						// enemyangle starts at 28 on its current side, and rangesum is 9.
						enemyangle=(enemyRange>0)?((enemyRange-Math.abs(enemyRange%enemyAngle==0?enemyAngle:enemyRange%enemyAngle))/2)*((enemyangle>0)?1:-1):0;//幅度修正
						rangesum=Math.abs(enemyRange/enemyAngle)+((enemyRange%enemyAngle==0)?0:1);
						if(enemyStep!=ex*yx*scale)//如果敌机速度改了
						{
							// The countdowns depend on enemy speed, so they are all rebuilt along
							// with it.
							enemyStep=ex*yx*scale;//同步修改
							for(int i=0;i<enemyNumber;i++)
							{
								enemy[i].step=enemyStep;
								enemy[i].stepX=(float)(enemyStep*Math.cos(enemy[i].r));
							    enemy[i].stepY=(float)(enemyStep*Math.sin(enemy[i].r));
							}
							for(int i=0;i<bulletNumber*bulletCount;i++)
							{
								bullet[i].flag=new int[enemyNumber];//重置子弹的碰撞倒计时
							}
							for(int i=0;i<enemyNumber;i++)
							{
								enemy[i].flag=0;
							}
						}
					}
				}
				// The offset moves by the step each frame and reverses at half the amplitude,
				// stepping back first so it never passes the limit.
				if(enemyRange>0)//在幅度内来回摆动
				{
					rangetime++;
					enemyangle+=enemyAngle;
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
					// earthsum is the frames the earth needs to move earthSize*earthSpace/5,
					// rounded up; e.g. 40, step 5 and spacing 5 give 8. A change rescales the
					// steps so each copy still closes its gap in one period.
					int earthsum0=(int)Math.ceil(Math.abs(earthSize/earthStep*earthSpace/5));
					if(earthsum!=earthsum0)
					{
						for(int i=0;i<earthCount;i++)
						{
							earth[i].stepX*=(float)earthsum/earthsum0;
							earth[i].stepY*=(float)earthsum/earthsum0;
						}
						earthsum=earthsum0;
					}
				}
				if(earthCount!=(cx-1))//残影数量改变了
				{
					// Grows in blocks of 36; e.g. 39 copies need an array of 72. New copies start
					// at the last copy or at the earth.
					if(cx-1>=earth.length)//数组按36个一组扩容
					{
						Earth[] earth0=new Earth[earthCount];
						System.arraycopy(earth, 0, earth0, 0, earthCount);
						earth=new Earth[((cx-1)/36+1)*36];
						System.arraycopy(earth0, 0, earth, 0, earthCount);
					}
					for(int i=earthCount;i<cx-1;i++)
					{
						earth[i]=new Earth();
						earth[i].posX=(earthCount>0)?earth[earthCount-1].posX:earthPosX;
						earth[i].posY=(earthCount>0)?earth[earthCount-1].posY:earthPosY;
					}
					earthCount=cx-1;
				}
			}
			}
			// Every enemysum frames each enemy re-aims at the one before it; enemy 0 aims at the
			// earth when the earth moves and spins, and otherwise at the last enemy.
			if(enemyMode==1)//敌机追随前一个敌机
			{
				enemytime++;
				if(enemytime>=enemysum)
				{
					enemytime=0;
					if(enemyStep!=0)
					{
						// Same formula as the earth's trail, stretched by the trail length.
						enemysum=(int)Math.ceil(Math.abs(enemysize/enemyStep*earthSpace*(enemyCount+1)/5));
					}
					for(int i=0;i<enemyNumber;i++)
					{
						distanceX=((i==0)?((earthStep!=0&&bx!=0)?earthPosX:enemy[enemyNumber-1].posX):enemy[i-1].posX)-enemy[i].posX;
						distanceY=((i==0)?((earthStep!=0&&bx!=0)?earthPosY:enemy[enemyNumber-1].posY):enemy[i-1].posY)-enemy[i].posY;
						// In wrap mode the distance is taken the short way round; e.g. with width
						// 3000 a distance of 2000 becomes -1000.
						distanceX=(screenMode==0)?(distanceX>width/2)?distanceX-width:(distanceX<-width/2)?distanceX+width:distanceX:distanceX;
						distanceY=(screenMode==0)?(distanceY>height/2)?distanceY-height:(distanceY<-height/2)?distanceY+height:distanceY:distanceY;
						if(distanceX!=0||distanceY!=0)
						{
							// acos gives the angle from the x axis, and the sign of the y distance
							// chooses the side.
							enemy[i].r=Math.acos(distanceX/Math.sqrt(Math.pow(distanceX,2)+Math.pow(distanceY,2)))*((distanceY<0)?-1:1);
						}
						// Following always moves forward at the enemy speed, whatever its sign.
						enemy[i].stepX=(float)(Math.abs(enemyStep)*Math.cos(enemy[i].r));
					    enemy[i].stepY=(float)(Math.abs(enemyStep)*Math.sin(enemy[i].r));
					}
				}
			}
			// Each enemy keeps a countdown of frames during which it cannot reach the earth; a
			// check is done only when it runs out.
			for(int i=0;i<enemyNumber;i++)
			{
				enemy[i].flag--;//碰撞检测倒计时减一
				if(enemy[i].flag<=0)//如果到时了
				{
					distanceX=earthPosX-enemy[i].posX;
					distanceY=earthPosY-enemy[i].posY;
					// With the earth moving inside the area, each axis takes the shorter way
					// across it.
					distanceX=(earthMode==1)?Math.min(Math.abs(distanceX),width-Math.abs(distanceX)):distanceX;
					distanceY=(earthMode==1)?Math.min(Math.abs(distanceY),height-Math.abs(distanceY)):distanceY;
					distance=(float)Math.sqrt((Math.pow(distanceX,2)+Math.pow(distanceY,2)));
					if(distance>earthSize+enemy[i].size)//如果没有碰撞
					{
						// Waits the gap past both largest radii over their combined speed; e.g. a
						// distance of 300 with radii 40 and 60 and speeds 5 and 4 waits 22 frames.
						enemy[i].flag=(int)((distance-earthSize-enemySize)/(Math.abs(earthStep)+Math.abs(enemyStep)));//到可能碰撞前不再检测
					}
					else//碰撞了
					{
						// Each overlapping frame costs 1 life, so contact drains it; at 0 the
						// death is counted and score, grade and level are recomputed.
						if(!gameOver)
						{
							danger=true;
							life--;
							if(life==0)//死亡
							{
								deathsound=true;
								gameOver=true;
								death++;//计数
								score=kill*(float)100/(10*death+100);
								grade=(int)score/10;
								// Grades 0 to 9 index level0; from 10 up the last name is followed
								// by grade/10; e.g. grade 23 shows it with 2.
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
						// Each bullet keeps a separate countdown for each enemy.
						bullet[j].flag[i]--;
						if(bullet[j].flag[i]<=0)
						{
							distanceX=bullet[j].posX-enemy[i].posX;
							distanceY=bullet[j].posY-enemy[i].posY;
							distanceX=(screenMode==0)?Math.min(Math.abs(distanceX),width-Math.abs(distanceX)):distanceX;
							distanceY=(screenMode==0)?Math.min(Math.abs(distanceY),height-Math.abs(distanceY)):distanceY;
							distance=(float)Math.sqrt((Math.pow(distanceX,2)+Math.pow(distanceY,2)));
							// A hit when the centers are within the larger of the two radii.
							if(distance>Math.max(enemy[i].size, bulletSize))//如果没有击中
							{
								// Same wait rule using the largest enemy size and the bullet's
								// closing speed.
								bullet[j].flag[i]=(int)((distance-Math.max(bulletSize, enemySize))/(Math.abs(enemyStep)+bullet[j].Step));//到可能击中前不再检测
							}
							else//击中了
							{
								shootsound=true;
								shootflag=true;
								bullet[j].facus=false;//子弹失效
								// Each hit grows the enemy by (max-min)/enemyHard; e.g. sizes 40
								// to 60 with enemyHard 20 take 20 hits to destroy.
								enemy[i].size+=(enemySize-enemysize)/enemyHard;//敌机变大
								if(enemy[i].size>=enemySize)//击毁
								{
									killsound=true;
									shootflag=false;
									kill++;//计数
									score=kill*(float)100/(10*death+100);
									grade=(int)score/10;
									level=(grade<10)?level0[grade]:level0[10]+grade/10+"段";
									// The new enemy takes the slot's heading and corner as in the
									// constructor, and live bullets test it at once.
									enemy[i]=new Enemy(i*2*Math.PI/enemyNumber,i*4/enemyNumber);//重生
									for(int k=0;k<bulletNumber*bulletCount;k++)
									{
										if(bullet[k].facus)
										{
											bullet[k].flag[i]=0;
										}
									}
									// In follow mode the new enemy moves to the end of the chain
									// and the ones after it move up, and the bullet countdowns
									// move the same way.
									if(enemyMode==1)//把重生的敌机移到队尾
									{
										Enemy[] enemy0=new Enemy[enemyNumber];
										System.arraycopy(enemy, 0, enemy0, 0, enemyNumber);
										enemy=new Enemy[enemyNumber];
										System.arraycopy(enemy0, 0, enemy, 0, i);
										System.arraycopy(enemy0, i+1, enemy, i, enemyNumber-i-1);
										System.arraycopy(enemy0, i, enemy, enemyNumber-1, 1);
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
									// A change every zz kills; the reset() it needs runs at the
									// end of this frame.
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
				// After a hit that did not destroy, the enemy borrows a bitmap from another of the
				// same whole size before a new one is made.
				if(shootflag&&js!=0)//击中后更新敌机图像
				{
					existflag=false;
					for(int j=0;j<enemyNumber;j++)//优先使用同样大小的敌机图像
					{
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
			// Effects run on a short new thread; each sound flag is cleared when read, while
			// danger is left for Draw.
			if(shootsound||killsound||deathsound||danger)//播放音效和振动
			{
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
			// A positive period refreshes every refresh frames; 0 refreshes only when something
			// set resetable.
			if(refresh>0||(refresh==0&&resetable))
			{
				retime++;
				if(retime==refresh||(refresh==0&&resetable))
				{
					retime=0;
					// Drawn once per refresh, so every slot using a shared mode gets the same skin
					// or color.
					int Color=0xff000000|random.nextInt(256*256*256);//随机颜色
					int Skin=random.nextInt(100)+1;//随机皮肤
					int Skin1=random.nextInt(30)+1;
					int Skin2=random.nextInt(10)+31;
					int Skin3=random.nextInt(20)+41;
					int Skin4=random.nextInt(10)+61;
					int Skin5=random.nextInt(30)+71;
					int[] skin=new int[]{hs,is,js,ks};//皮肤数组
					int[] color=new int[]{hc,ic,jc,kc};//颜色数组
					// Digits from ten-thousands to tens pick the mode for earth, bullet, enemy and
					// map; e.g. retype 31110 gives the earth the shared skin and the other three a
					// random skin each.
					int[] re=new int[]{retype/10000,retype/1000%10,retype/100%10,retype/10%10};
					for(int i=0;i<4;i++)
					{
						// 1 random skin, 2 circle in its own color, 3 shared skin, 4 circle in the
						// shared color, 5 to 9 a shared skin from 1-30, 31-40, 41-60, 61-70 or
						// 71-100; other digits keep it.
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
					// These are requests; the reset() at the end loads the bitmaps.
					hs=skin[0];is=skin[1];js=skin[2];ks=skin[3];//皮肤随机
					hc=color[0];ic=color[1];jc=color[2];kc=color[3];//颜色随机
					// 1 picks all three channels at random, 2 to 4 pick only red, green or blue; 5
					// to 8 move each channel by its step.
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
							// A step is reversed before it would leave 0 to 255; e.g. red at 252
							// with step 3 would reach 255, so the step becomes -3.
							rrcolor=(rcolor+rrcolor<255&&rcolor+rrcolor>0)?rrcolor:-rrcolor;//红色在边界内往返
							ggcolor=(gcolor+ggcolor<255&&gcolor+ggcolor>0)?ggcolor:-ggcolor;//绿色在边界内往返
							bbcolor=(bcolor+bbcolor<255&&bcolor+bbcolor>0)?bbcolor:-bbcolor;//蓝色在边界内往返
							lc=0xff000000|rcolor<<16|gcolor<<8|bcolor;
							break;
						default:
					}
					// With zz 0, changes follow the refresh instead of kills, and not after game
					// over.
					if(zz==0&&!gameOver)//不随击杀变更时随刷新变更
					{
						change();
					}
					// A refresh rearms a burst when the interval is 0 or less.
					shoot=(bulletTime<=0&&refresh>0)?true:shoot;//重新开启只发射一轮的射击
					resetable=true;
				}
			}
			// Any request from this frame is applied once, at the end, on the frame thread.
			if(resetable)
			{
				resetable=false;
				reset();
			}
		}

		/**
		 * One enemy with its own trail: position, heading, size grown by hits, bitmap shared or
		 * its own, and its collision countdown with the earth.
		 */
		public class Enemy extends Object {
			/**
			 * count is the live trail length, time and sum pace the trail, flag is the collision
			 * countdown.
			 */
			int count, time, flag, sum = 10;
			float size;
			/**
			 * Starts from the current enemyStep; reset() and Update rewrite it when the speed
			 * changes.
			 */
			float stepX, stepY, step = enemyStep;
			float posX, posY;
			/**
			 * 1 or -1; each bounce flips it, so the swing offset mirrors with the heading.
			 */
			int dir = 1;
			double r; // r为运动方向，dir为旋转方向
			Bitmap bitmap;
			Earth[] earth = new Earth[0];
			
			/**
			 * In follow mode it starts on the area's edge opposite its heading, e.g. heading 0 at
			 * the left middle; otherwise at corner enemyPos: 0 top-left, 1 top-right, 2
			 * bottom-right, 3 bottom-left.
			 */
			public Enemy(double enemyr, int enemyPos) { // 出现位置：enemyPos选择屏幕四个角中的一个
				size = enemysize;
				r = enemyr; // 初始化运动方向
				// Starts at the minimum size with the shared base bitmap.
				bitmap = enemyBitmap;
				stepX = (float) (this.step * Math.cos(r));
				stepY = (float) (this.step * Math.sin(r));
				if (enemyMode == 1) { // 从运动方向反侧的屏幕边缘出现
					posX = (float) (screenPosX + width / 2 - width / 2 * Math.cos(r));
					posY = (float) (screenPosY + height / 2 - height / 2 * Math.sin(r));
				}
				else { // 出现在屏幕四个角上
					posX = screenPosX + ((enemyPos == 1 || enemyPos == 2)?1:0) * width;
					posY = screenPosY + ((enemyPos == 2 || enemyPos == 3)?1:0) * height;				
				}
			}
			
			/**
			 * Trail balls use this enemy's bitmap and size, skipping ones within 0.1 of the ball
			 * ahead.
			 */
			public void DrawEnemy() { // 绘画小怪及其拖尾
				int i;
				for (i = count - 1; i >= 0; i--)
					if (i == 0 || Math.abs(earth[i].posX - earth[i-1].posX) > 0.1 ||
							Math.abs(earth[i].posY - earth[i-1].posY) > 0.1)
						earth[i].DrawEarth(bitmap, size, size, enemySkin);
				// Uses the live skin, so it follows the bitmaps reset() last loaded.
				if (enemySkin != 0) {
					canvas.drawBitmap(bitmap, posX - size, posY - size, paint);
					// 给必要的边缘冲褶图
					if (screenMode == 0 && (width < screenWidth + size * 2 || height < screenHeight + size * 2)) { // 空间比较小的情况形成画面冲褶
						flagX = flagY = 0;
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
				// While swinging, motion uses the heading plus the offset times dir and stepX and
				// stepY keep the straight step; otherwise they are used directly, minus the
				// earth's step.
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
					// A bounce mirrors the position, the step, the heading and dir.
					if (posX > screenPosX + width) {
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
				// Trail balls move every frame; their steps are reassigned only every sum frames.
				for (i = 0; i < count; i++) earth[i].UpdateEarth();
				// Same scheme as the earth's trail, with the gap taken the short way in wrap mode.
				if (count > 0 || count != enemyCount) {	
					if (++time == sum) {								
						time = 0;
						for (i = count - 1; i > 0; i--) {
							earth[i].stepX = earth[i-1].stepX;
							earth[i].stepY = earth[i-1].stepY;
						}
						if (count > 0) {
							float x = posX - earth[0].posX, y = posY - earth[0].posY;
							Earth e = earth[0];
							if (screenMode == 0) {
								if (x > width / 2) x -= width;
								else if (x < -width / 2) x += width;
							}
							e.stepX = x / sum;
							if (screenMode == 0) {
								if (y > height / 2) y -= height;
								else if (y < -height / 2) y += height;
							}
							e.stepY = y / sum;
						}
						if (step != 0) { // 根据size与step计算拖尾间隔
							// Frames for the enemy to cover size*earthSpace/5, rounded up; a
							// change rescales the existing steps.
							int size0 = (int) Math.ceil(Math.abs(size / step * earthSpace / 5));
							if (sum != size0) {	// 调整拖尾前后球间距，earthSpace可调
								for (i = 0; i < count; i++) {
									earth[i].stepX *= (float) sum / size0;
									earth[i].stepY *= (float) sum / size0;
								}
								sum = size0;
							}
						}
						if (count != enemyCount) {
							// Grows in blocks of 10; e.g. 12 balls need an array of 20.
							if (enemyCount >= earth.length) { // 按10个一组扩充尾迹空间
								Earth[] earth1 = new Earth[count];
								System.arraycopy(earth, 0, earth1, 0, count);
								earth = new Earth[(enemyCount / 10 + 1) * 10];
								System.arraycopy(earth1, 0, earth, 0, count);								
							}
							for (i = count; i < enemyCount; i++) {
								earth[i] = new Earth();
								earth[i].posX = (count > 0)?earth[count - 1].posX:posX;
								earth[i].posY = (count > 0)?earth[count - 1].posY:posY;
							}
							count = enemyCount;
						}
					}
				}
			}
		}

	/**
	 *	子弹
	 */
	public class Bullet{
		/**
		 * control is the tens and hundreds digits of bulletMode and picks the path shape; ctrl is
		 * the thousands digit and picks the later turn rule; sum counts frames of a turn.
		 */
		int control,ctrl,sum;
		/**
		 * step is the bullet's own speed; Step is its closing speed used in hit countdowns.
		 */
		float posX,posY,Step,step;
		/**
		 * r is the current heading, r2 the fire direction at launch, r1 the direction a later turn
		 * snaps to, angle the turn per frame.
		 */
		double r,angle,r1,r2;
		/**
		 * stepX0 and stepY0 are the fixed drift added to every step.
		 */
		float stepX,stepY,stepX0,stepY0;
		//step是步幅，posX、posY是子弹的坐标，每次更新时都减去地球的速度
		boolean facus;
		/**
		 * One countdown per enemy, indexed like the enemy array.
		 */
		int flag[];
		//初始化子弹属性
		public void init(){

			//bulletMode按十进制位拆分：个位决定步幅，十位和百位为control，千位为ctrl，万位决定参照方向
			control = bulletMode / 10 % 100;

			// E.g. bulletMode 12345: speed digit 5, control 34, ctrl 2, and ten-thousands digit 1.
			ctrl = bulletMode / 1000 % 10;

			r = shootr;

			// Ten-thousands digit 0 makes later turns aim at the heading; higher aims at the fire
			// direction.
			r1 = bulletMode / 10000 < 1 ? earthr : bulletr;

			r2 = bulletr;

			// Speed digit d keeps (10-d)/10 of bulletStep; e.g. 3 gives 0.7 of it.
			step = (10 - (bulletMode % 10)) * bulletStep / 10;

			// The rest of bulletStep plus the earth's step becomes a drift along earthr for a
			// ten-thousands digit below 2, else along bulletr; with speed digit 0 the drift is the
			// earth's step.
			stepX0 = (float) (earthStepX + (bulletStep - step) * Math.cos(bulletMode / 10000 < 2 ? earthr : bulletr));

			stepY0 = (float) (earthStepY + (bulletStep - step) * Math.sin(bulletMode / 10000 < 2 ? earthr : bulletr));

			initStep();

			// Turns earthAngle degrees a frame, signed to start toward r2.
			angle = Math.abs(Math.toRadians(earthAngle)) * (r < r2 ? 1 : -1);

			// 60, 70, 80 and 90 turn a quarter, half, three-quarter or full circle; e.g. 2 degrees
			// a frame with 70 takes 90 frames.
			switch(control){

				case 60 :sum = (int) Math.ceil(Math.abs(Math.PI / angle / 2));break;

				case 70 :sum = (int) Math.ceil(Math.abs(Math.PI / angle));break;

				case 80 :sum = (int) Math.ceil(Math.abs(Math.PI / angle * 3 / 2));break;

				case 90 :sum = (int) Math.ceil(Math.abs(Math.PI / angle * 2));break;

				case 40 :sum = (int) Math.ceil(Math.abs(bulletRange / angle / 2));break;

				default :sum = (int) Math.ceil(Math.abs(Math.min(bulletRange, 2 * Math.PI) / angle / Math.PI));break;}

			// Starts half a step behind the earth's center along its velocity.
			posX = earthPosX - stepX / 2;

			posY = earthPosY - stepY / 2;

			Step = Math.abs(bulletStep) + Math.abs(earthStep);

			facus = true;

			// Fresh zeroed countdowns make the new bullet test every enemy at once.
			flag = new int[enemyNumber];}

		public void initStep(){

			// The ones digit of control picks exponents and weights for a speed factor depending
			// on the angle between r and r2; tens 10, 20 and 30 override it.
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

			// A tens digit above 1 multiplies the angle; e.g. control 31 gives 2. For control 0
			// the factor is sin squared plus cos squared, 1, a plain shot along r.
			width1 = 1 + Math.max(control / 10 - 1,0) * width1; height1 = 1 + Math.max(control / 10 - 1,0) * height1;

			//步幅按 D * (WT1 * |sin|^width2 + WT2 * |cos|^height2)^DC1 缩放
			stepX = (float) (stepX0 + step * Math.pow(WT1 * Math.pow(Math.abs(Math.sin((Math.PI / 2 + r - r2) * width1)),width2) + WT2 * Math.pow(Math.abs(Math.cos((Math.PI / 2 + r - r2) * height1)),height2),DC1) * D * Math.cos(r));

			stepY = (float) (stepY0 + step * Math.pow(WT1 * Math.pow(Math.abs(Math.sin((Math.PI / 2 + r - r2) * width1)),width2) + WT2 * Math.pow(Math.abs(Math.cos((Math.PI / 2 + r - r2) * height1)),height2),DC1) * D * Math.sin(r));

			// 10 keeps only the sideways part relative to r2, 20 only the forward part, 30 the
			// sideways part within 90 degrees of r2 and a signed forward part beyond.
			switch(control){

				case 10: stepX = (float) (stepX0 + step * Math.cos(Math.PI / 2 + r - r2) * Math.cos(r2 - Math.PI / 2));stepY = (float) (stepY0 + step * Math.cos(Math.PI / 2 + r - r2) * Math.sin(r2 - Math.PI / 2));break;

				case 20: stepX = (float) (stepX0 + step * Math.sin(Math.PI / 2 + r - r2) * Math.cos(r2));stepY = (float) (stepY0 + step * Math.sin(Math.PI / 2 + r - r2) * Math.sin(r2));break;

				case 30: if(Math.abs(r - r2) % (2 * Math.PI) <= Math.PI / 2 || Math.abs(r - r2) % (2 * Math.PI) >= 3 * Math.PI / 2){stepX = (float) (stepX0 + step * Math.cos(Math.PI / 2 + r - r2) * Math.cos(r2 - Math.PI / 2));stepY = (float) (stepY0 + step * Math.cos(Math.PI / 2 + r - r2) * Math.sin(r2 - Math.PI / 2));}else{stepX = (float) (stepX0 + step * Math.sin(Math.PI / 2 + r - r2) * Math.cos(r2) * (r < r2 ? -1 : 1));stepY = (float) (stepY0 + step * Math.sin(Math.PI / 2 + r - r2) * Math.sin(r2) * (r < r2 ? -1 : 1));}break;}}

	
		/**
		 *	子弹的画法
		 */
		public void DrawBullet(){
			// Inactive bullets are not drawn; circle mode uses the color Draw set on paint.
			if(facus){

				if(bulletSkin == 0){

					canvas.drawCircle(posX, posY, bulletSize, paint);

					// In wrap mode with a small area, copies are drawn across each edge the bullet
					// straddles.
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
			// Moves by its step minus the earth's, then wraps or bounces, then applies the turn
			// rule for control and ctrl.
			if(facus){

				posX += stepX - earthStepX;

				posY += stepY - earthStepY;

				// Wrap mode moves it across by one width or height; otherwise it bounces, and
				// every stored angle, the drift and the turn direction are mirrored so curved
				// paths stay mirror images.
				if(screenMode == 0){

					if (posX > (screenPosX + width)){posX -= width;}
		
					else if(posX < screenPosX){posX += width;}
		
					if (posY > (screenPosY + height)){posY -= height;}
		
					else if(posY < screenPosY){posY += height;}}

					else{

					//碰到边界时反弹
					if (posX > (screenPosX + width)){posX = 2 * (screenPosX + width) - posX; stepX = - stepX; stepX0 = - stepX0; r = Math.PI - r; r1 = Math.PI - r1; r2 = Math.PI - r2; angle = - angle;}
		
					else if(posX < screenPosX){posX = 2 * screenPosX - posX; stepX = - stepX; stepX0 = - stepX0; r = Math.PI - r; r1 = Math.PI - r1; r2 = Math.PI - r2; angle = - angle;}
		
					if (posY > (screenPosY + height)){posY = 2 * (screenPosY + height) - posY; stepY = - stepY; stepY0 = - stepY0; r = - r; r1 = - r1; r2 = - r2; angle = - angle;}
		
					else if(posY < screenPosY){posY = 2 * screenPosY - posY; stepY = - stepY; stepY0 = - stepY0; r = - r; r1 = - r1; r2 = - r2; angle = - angle;}}

				// sum counts down the turn set in init and goes negative after it.
				sum -= 1;

				if(control == 40 && sum >= 0){

					// Turns toward r2 and locks on when within one step.
					r = Math.abs(r - r2) < Math.abs(angle) ? r2 : r + angle;

					stepX = (float) (stepX0 + step * Math.cos(r));

					stepY = (float) (stepY0 + step * Math.sin(r));}

				// 50 keeps turning for as long as it flies.
				if(control == 50){

					r += angle;

					stepX = (float) (stepX0 + step * Math.cos(r));

					stepY = (float) (stepY0 + step * Math.sin(r));}

				// These turn only until the turn from init ends.
				if(control == 60 || control == 70 || control == 80 || control == 90){

					if(sum >= 0){

						r += angle;

						stepX = (float) (stepX0 + step * Math.cos(r));

						stepY = (float) (stepY0 + step * Math.sin(r));}}

				// 1 and 2 snap to r1 the frame the first turn ends.
				if(ctrl == 1 || ctrl == 2){

					if(sum == 0){

						r = r1;

						stepX = (float) (stepX0 + step * Math.cos(r));

						stepY = (float) (stepY0 + step * Math.sin(r));}}

				// 2 and 3 keep turning after the first turn.
				if(ctrl == 2 || ctrl == 3){

					if(sum < 0){

						r += angle;

						stepX = (float) (stepX0 + step * Math.cos(r));

						stepY = (float) (stepY0 + step * Math.sin(r));}}

				// 4 turns toward r2 after the first turn.
				if(ctrl == 4){

					if(sum <= 0){

						r = Math.abs(r - r2) < Math.abs(angle) ? r2 : r + angle;

						stepX = (float) (stepX0 + step * Math.cos(r));

						stepY = (float) (stepY0 + step * Math.sin(r));}}

					// 5 rotates every frame and recomputes the shaped step.
					if(ctrl == 5){

						r += angle;

						initStep();}

				// 6 to 9 turn another quarter, half, three-quarter or full circle after the first
				// turn.
				if(ctrl == 6){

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
		/**
		 * One trail copy: position and the step it moves between trail updates.
		 */
		float posX,posY,stepX,stepY;

		/**
		 *画地球
		 */
		public void DrawEarth(Bitmap bitmap, float size, float bitmapSize, int skin){
			// A circle of radius size when skin is 0, else the bitmap centered by bitmapSize, plus
			// wrap copies when the area is small; enemy trails use it too.
			if(skin == 0){canvas.drawCircle(posX, posY, size, paint);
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
			// Moves by its own step minus the earth's and wraps in wrap mode; bounce mode does not
			// fold it back.
			posX += stepX - earthStepX;

			posY += stepY - earthStepY;

			if(screenMode == 0){

				if (posX > (screenPosX + width)){posX -= width;}

				else if(posX < screenPosX){posX += width;}

				if (posY > (screenPosY + height)){posY -= height;}

				else if(posY < screenPosY){posY += height;}}}}
	}
}
