package com.veldanix.universe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.Random;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {

	MediaPlayer mediaPlayer;
	SoundPool soundPool;
	Vibrator vibrator;
	GameView gameView;
	SharedPreferences data;
	float screenWidth;
	float screenHeight;
	float scale;
	int version;
	int sound;
	int display;
	int mode;
	int index;
	boolean screen;

	@Override
	// 窗口启动
	public void onCreate(Bundle savedInstanceState) {

		// Everything GameView reads (screen size, scale, soundPool) is set before the view is
		// built at the end of this method, so the order of these steps matters.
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
			WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			// Real metrics include the system bar areas, so full-screen mode measures the whole
			// panel rather than just the app window.
			wm.getDefaultDisplay().getRealMetrics(dm);// 全面屏
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
		} else {
			screenWidth = this.getResources().getDisplayMetrics().widthPixels;
			screenHeight = this.getResources().getDisplayMetrics().heightPixels;
		}
		// 界面更新式缩放
		scale = screenWidth / 720;

		// 启动音乐
		mediaPlayer = MediaPlayer.create(this, R.raw.sound);
		mediaPlayer.setLooping(true);
		mediaPlayer.setVolume(0.6f, 0.6f);
		mediaPlayer.start();
		// Playback is started and then paused, so values 2 and 3 leave the prepared player ready
		// to resume later.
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
	// 键监听:菜单键、返回键
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean supDown = true;
		// 菜单键:全屏显示
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// Toggling rebuilds the screen size first, because the new GameView below reads
			// screenWidth and screenHeight in its constructor.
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
			data = this.getSharedPreferences("data", MODE_PRIVATE);
			SharedPreferences.Editor editor = data.edit();
			editor.putBoolean("screen", screen);
			// The setting is written synchronously, so it is already stored when the view is
			// replaced.
			editor.commit();
			// A fresh GameView re-runs every field initializer, so all game state returns to its
			// defaults.
			setContentView(gameView = new GameView(this));

			// 返回键：菜单
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the back key, so the activity's default back handling never
			// runs.
			gameView.setMode();
			// 其他按键
		} else {
			supDown = super.onKeyDown(keyCode, event);
		}
		return supDown;
	}

	public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
		// 参数
		int kill = 0;
		int death = 0;
		int life = 100;
		float score = 0;
		int grade = 0;
		String level = "青铜";
		String[] level0 = { "青铜", "白银", "黄金", "白金", "钻石", "金钻", "精英", "传说", "大师", "王者", "超神" };
		float ax = 5;
		/**
		 * Field initializers read the outer scale once, at construction. For example, with scale
		 * 1.5, earthStep is 7.5.
		 */
		float earthStep = 5 * scale;
		int bx = 2;
		int earthAngle = 2;
		int enemyAngle = 2;
		int cx = 1;
		int earthCount = 0;
		int dx = 5;
		int earthSpace = 5;
		float ex = 4;
		float enemyStep = 4 * scale;
		int fx = 36;
		int enemyNumber = 36;
		int gx = 1;
		int enemyCount = 0;
		int hx = 0;
		int enemyRange = 0;
		float kx = 5;
		float bulletStep = 5 * scale;
		int lx = 8;
		int bulletTime = 8;
		int mx = 20;
		int bulletCount = 20;
		int nx = 1;
		int bulletNumber = 1;
		int ox = 40;
		double bulletRange = 0;
		int px = 0;
		int bulletMode = 0;
		float qx = 40;
		float earthSize = 40 * scale;
		float rx = 10;
		float bulletSize = 10 * scale;
		float sx = 40;
		float enemysize = 40 * scale;
		float tx = 60;
		float enemySize = 60 * scale;
		float ux = 20;
		float enemyHard = 20;
		float vx = 5;
		float mapSize = 5 * scale;
		int wx = 10;
		int mapSpace = 10;
		int xx = 8;
		int screenSize = 8;
		float yx = 1;
		float sizeScale = 1;
		int zx = 1;
		int control = 1;
		int zz = 10;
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
		int hc = 0xff66ccff;
		int earthColor = 0xff66ccff;
		int ic = 0xff66ccff;
		int bulletColor = 0xff66ccff;
		int jc = 0xffc7edcc;
		int enemyColor = 0xffc7edcc;
		int kc = 0xff66ccff;
		int mapColor = 0xff66ccff;
		int lc = 0xff000000;
		int screenColor = 0xff000000;
		int rc = 0;
		int screenAlpha = 0;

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

		Matrix matrix;
		float width;
		float height;
		float mapWidth;
		float mapHeight;
		int mapCountX;
		int mapCountY;
		float mapPosX;
		float mapPosY;

		// 状态
		float bitmapSize = earthSize;
		/**
		 * Minus a half turn of pi points straight up, because screen y grows downward.
		 */
		double touchr = -0.5 * Math.PI;
		int earthsum = 8;
		int fps = 60;
		int fpstime = 60;
		int sendId;
		int sendId0;
		int sendtime;
		int bbcolor;
		int bcolor;

		// 流逝时间
		long systime;
		int enemytime;
		double bulletr;
		double earthr;
		double shootr;
		float earthangle;
		float enemyangle;
		float touchX;
		float touchY;
		float touchPosX;
		float touchPosY;
		float distanceX;
		float distanceY;
		float distance;
		float earthStepX;
		float earthStepY;
		int flagX;
		int flagY;
		Bitmap earthBitmap;
		Bitmap bulletBitmap;
		Bitmap enemyBitmap;
		Bitmap mapBitmap;
		Bitmap earthBitmap0;
		Bitmap bulletBitmap0;
		Bitmap enemyBitmap0;
		Bitmap mapBitmap0;
		float earthPosX;
		float earthPosY;
		float screenPosX;
		float screenPosY;
		int rrcolor;
		int rcolor;
		int gcolor;
		int ggcolor;

		int enemysum;
		int rangetime;
		int rangesum;
		boolean killsound;
		boolean deathsound;
		boolean shootsound;
		int earthsound;
		int enemysound;
		int bulletsound;
		int earthtime;
		int retime;
		Thread thread;

		// 标志
		boolean isRunning = true;
		boolean pause = false;
		boolean gameOver = false;
		boolean resetable = false;
		boolean bulletflag = false;
		boolean enemyflag = false;
		boolean touchable = true;
		boolean touching = false;
		boolean danger = false;
		boolean shoot = true;
		boolean shootflag = false;
		boolean existflag = false;

		Random random = new Random();
		Canvas canvas = new Canvas();
		Paint paint = new Paint();
		Earth earth[];
		Bullet bullet[];
		Enemy enemy[];

		SurfaceHolder surfaceHolder;

		public GameView(Context context) {
			super(context);

			// 文字参数
			paint.setTextSize(30 * scale);// 参考界面
			paint.setAntiAlias(true);

			// 图片参数
			matrix = new Matrix();
			// The skin is chosen by offsetting from the ic_earthskin resource id, so the skin
			// drawables must sit at those consecutive ids.
			earthBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.ic_earthskin + hs));
			bulletBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.ic_earthskin + is));
			enemyBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.ic_earthskin + js));
			mapBitmap0 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.ic_earthskin + ks));

			matrix.setScale(earthSize / 40f, earthSize / 40f);
			// This crops the top-left 80x80 of the source, which must be at least that large. A
			// factor of size/40 gives 2*size pixels. For example, earthSize 60 gives 120 px.
			earthBitmap = Bitmap.createBitmap(earthBitmap0, 0, 0, 80, 80, matrix, true);

			matrix.setScale(bulletSize / 40f, bulletSize / 40f);
			bulletBitmap = Bitmap.createBitmap(bulletBitmap0, 0, 0, 80, 80, matrix, true);

			matrix.setScale(enemysize / 40f, enemysize / 40f);
			enemyBitmap = Bitmap.createBitmap(enemyBitmap0, 0, 0, 80, 80, matrix, true);

			matrix.setScale(mapSize / 40f, mapSize / 40f);
			mapBitmap = Bitmap.createBitmap(mapBitmap0, 0, 0, 80, 80, matrix, true);

			// 空间参数
			mapWidth = 100 * scale;
			// Row spacing is width times the square root of 3. At scale 1 this gives 100 by about
			// 173.2.
			mapHeight = (float) (mapWidth * Math.sqrt(3));
			// Two extra tiles cover partial tiles at both edges. For example, 720/100 gives 7, so
			// the count is 9.
			mapCountX = (int) (screenWidth / mapWidth) + 2;
			mapCountY = (int) (screenHeight / mapHeight) + 2;
			mapPosX = mapSize;
			mapPosY = mapSize;
			// The world is three screens wide and tall. Starting at minus one screen shows its
			// centre third, with the earth centred in it.
			width = screenWidth * 3;
			height = screenHeight * 3;
			earthPosX = screenWidth / 2;
			earthPosY = screenHeight / 2;
			screenPosX = -screenWidth;
			screenPosY = -screenHeight;

			earth = new Earth[0];
			// The bullet pool is preallocated at bulletNumber*bulletCount, which is 20 by default.
			bullet = new Bullet[bulletNumber * bulletCount];
			for (int i = 0; i < bulletNumber * bulletCount; i++) {
				bullet[i] = new Bullet();
			}
			enemy = new Enemy[enemyNumber];
			for (int i = 0; i < enemyNumber; i++) {
				// Enemies are spaced evenly around a full turn, 10 degrees apart for 36. The
				// integer division gives group values 0 to 3, nine enemies each.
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
		}
	}
}
