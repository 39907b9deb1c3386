/*
 * Base class for the game tests: it launches MainActivity under Robolectric, and the tests then
 * play it on their own thread. Frames are drawn into an offscreen bitmap through a canvas that
 * records every string, and touch, dialog and key helpers act as the player. The qualifiers give
 * 360x640 dp at xhdpi, which is twice that in pixels and so matches the 720x1280 bitmap.
 */
package com.veldanix.universe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launches MainActivity on a 720x1280 phone (scale 1) and drives its GameView as a player and run() do. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {

	MainActivity activity;
	MainActivity.GameView game;
	/** The texts the last frames drew, in order. */
	final List<String> texts = new ArrayList<>();
	final Bitmap pixels = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
	final Canvas screen = new Canvas(pixels) {
		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
			super.drawText(text, x, y, paint);
		}
	};

	@Before
	public void launch() throws Exception {
		// The music resource must be registered with Robolectric's MediaPlayer before setup
		// creates and starts the player.
		MediaDecoder.decode(RuntimeEnvironment.getApplication(), R.raw.sound);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		game = activity.gameView;
	}

	/** Frames as run() makes them: Draw, then Update, on the locked canvas. */
	void frames(int count) {
		for (int i = 0; i < count; i++) {
			texts.clear();
			// Set on every frame, so the game draws on this recording canvas instead of a surface.
			game.canvas = screen;
			game.Draw();
			game.Update();
		}
	}

	void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		game.onTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Stops every enemy and the earth, the way the settings dialog's confirm applies speed 0. */
	void stopMotion() {
		game.ax = 0;
		game.ex = 0;
		game.reset();
	}

	void place(int enemy, float x, float y) {
		game.enemy[enemy].posX = x;
		game.enemy[enemy].posY = y;
	}

	/** Frames until the game's kill count reaches kills. */
	void playUntilKills(int kills) {
		// Runs at most 3000 frames, then fails and reports the kill count it reached.
		for (int i = 0; i < 3000 && game.kill < kills; i++) {
			frames(1);
		}
		assertTrue("kills " + game.kill, game.kill >= kills);
	}

	AlertDialog openDialog(float x, float y) {
		tap(x, y);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void type(AlertDialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	String field(AlertDialog dialog, int id) {
		return ((EditText) dialog.findViewById(id)).getText().toString();
	}

	void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Clicks run listeners that post work to the main looper, and idling the looper lets that
		// work finish before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 times at 20 ms, about two seconds, for work done off the test thread,
		// then asserts once more.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}
}
