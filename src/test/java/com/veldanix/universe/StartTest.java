/*
 * Launches MainActivity with ShadowDisplay giving its SurfaceView a surface, so the game's own
 * thread draws and plays in real time instead of through frames driven by the tests. One test lets
 * the game run, shuts the activity down, checks the thread, the music and the frames, and saves
 * the last frame as a PNG. The other checks that the stored display, sound and screen preferences
 * are read at start.
 */
package com.veldanix.universe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The launcher starts MainActivity and the game's own frame thread draws and plays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDisplay.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void launchPlaysFramesAndWritesScreenshot() throws Exception {
		MediaDecoder.decode(RuntimeEnvironment.getApplication(), R.raw.sound);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		MainActivity.GameView game = activity.gameView;
		// Shadow.extract reaches the shadow behind the GameView, a SurfaceView, to get its bitmap
		// and its frame count.
		ShadowDisplay.Screen screen = ((ShadowDisplay) Shadow.extract(game)).getScreen();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(720f, activity.screenWidth, 0f);
		assertEquals(1f, activity.scale, 0f);
		assertEquals(36, game.enemy.length);
		assertEquals(20, game.bullet.length);
		assertTrue(activity.mediaPlayer.isPlaying());

		float mapY = game.mapPosY;
		// The player is kept so the same object can be checked after shutdown; END is the state a
		// released MediaPlayer takes.
		MediaPlayer player = activity.mediaPlayer;
		Thread.sleep(4000);
		// Destroying the activity detaches the view, which reports the surface gone, and the
		// thread is expected to end within the 2-second join.
		controller.pause().stop().destroy();
		game.thread.join(2000);

		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			screen.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("frames " + screen.frames + ", kills " + game.kill + ", life " + game.life
				+ ", level " + game.level + ", screenshot " + png.getAbsolutePath());
		assertFalse(game.thread.isAlive());
		assertFalse(player.isPlaying());
		assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(player).getState());
		assertTrue(screen.frames > 20);
		// The map must have moved and the centre pixel must not be black, which shows that frames
		// were drawn.
		assertNotEquals(mapY, game.mapPosY, 0f);
		assertNotEquals(Color.BLACK, screen.bitmap.getPixel(360, 640));
	}

	@Test
	public void storedDisplaySoundAndScreenAreReadAtStart() throws Exception {
		// commit() writes synchronously, so the values are in place before the activity reads
		// them.
		RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
				.putInt("display", 3).putInt("sound", 2).putBoolean("screen", false).commit();
		MediaDecoder.decode(RuntimeEnvironment.getApplication(), R.raw.sound);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertEquals(3, activity.display);
		assertFalse(activity.screen);
		assertEquals(720f, activity.screenWidth, 0f);
		// Sound 2 starts without music, and screenWidth is still 720 with full screen off.
		assertFalse(activity.mediaPlayer.isPlaying());
		controller.pause().stop().destroy();
		activity.gameView.thread.join(2000);
		assertFalse(activity.gameView.thread.isAlive());
	}
}
