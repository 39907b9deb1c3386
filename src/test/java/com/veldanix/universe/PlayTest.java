/*
 * Plays the launched game frame by frame and checks scoring, life, touch steering, the top tap
 * zones and the sound and vibration effects. A test sets game fields and calls reset() where a
 * setting must take hold. It places enemies at known points around the earth at the screen centre
 * (360, 640), then reads the results after frames().
 */
package com.veldanix.universe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

/** A round of play, the earth and top tap zones, auto refresh and effects. */
public class PlayTest extends GameTest {

	/**
	 * Pointer-up for the second finger: index 1 shifted left by 8 bits and or'ed with
	 * ACTION_POINTER_UP (6) gives 0x106.
	 */
	static final int SECOND_FINGER_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	@Test
	public void bulletsGrowAnEnemyUntilItBurstsAndRespawns() {
		MainActivity.GameView.Enemy target = game.enemy[5];
		// 200 pixels straight above the earth, where the shots go; stopMotion keeps the enemy
		// there.
		place(5, 360, 440);
		stopMotion();
		float grown = 0;
		for (int i = 0; i < 3000 && game.kill == 0; i++) {
			grown = Math.max(grown, target.size);
			frames(1);
		}
		assertEquals(1, game.kill);
		assertTrue(grown > game.enemysize);
		// A burst enemy is replaced by a new object at the starting enemysize, and one kill with
		// no deaths scores 1.
		assertNotSame(target, game.enemy[5]);
		assertEquals(game.enemysize, game.enemy[5].size, 0f);
		assertEquals(1f, game.score, 0f);
		assertEquals("青铜", game.level);
	}

	@Test
	public void scoreGradeAndLevelFollowKillsAndDeaths() {
		game.kill = 29;
		game.death = 2;
		place(5, 360, 440);
		game.enemy[5].size = game.enemySize - 1;
		stopMotion();
		playUntilKills(30);
		assertEquals(25f, game.score, 1e-4f);
		assertEquals(2, game.grade);
		assertEquals("黄金", game.level);

		game.kill = 99;
		game.death = 0;
		place(5, 360, 440);
		game.enemy[5].size = game.enemySize - 1;
		playUntilKills(100);
		assertEquals(10, game.grade);
		assertEquals("超神1段", game.level);
	}

	@Test
	public void contactDrainsLifeAndTheLastLifeEndsTheRound() {
		place(0, 360, 640);
		stopMotion();
		frames(1);
		assertEquals(99, game.life);
		assertTrue(game.danger);

		game.kill = 20;
		game.life = 1;
		// The last life ends the round and counts a death, and life stays at 0 on the next frame.
		frames(1);
		assertTrue(game.gameOver);
		assertEquals(0, game.life);
		assertEquals(1, game.death);
		assertEquals("白银", game.level);
		frames(1);
		assertEquals(0, game.life);
	}

	@Test
	public void tapOnTheEarthRestartsAfterGameOverAndOtherwiseTogglesShooting() {
		tap(360, 640);
		assertFalse(game.shoot);
		tap(370, 650);
		assertTrue(game.shoot);

		// Game over sets earthStep to 0; a tap on the earth then restarts with full life, speed 5
		// and shooting on.
		game.life = 0;
		frames(1);
		assertTrue(game.gameOver);
		assertEquals(0f, game.earthStep, 0f);
		tap(360, 640);
		assertFalse(game.gameOver);
		assertEquals(100, game.life);
		assertEquals(5f, game.earthStep, 0f);
		assertTrue(game.shoot);
	}

	@Test
	public void withJoystickControlASecondFingerLiftTogglesShootingOrRestarts() {
		game.zx = 6;
		game.reset();
		touch(SECOND_FINGER_UP, 100, 900);
		assertFalse(game.shoot);

		game.life = 0;
		frames(1);
		touch(SECOND_FINGER_UP, 100, 900);
		assertFalse(game.gameOver);
		assertEquals(100, game.life);
	}

	@Test
	public void dragSteersTheEarthByControlMode() {
		touch(MotionEvent.ACTION_DOWN, 600, 640);
		touch(MotionEvent.ACTION_MOVE, 600, 640);
		assertTrue(game.touching);
		frames(1);
		// A finger straight right of the earth's centre is at angle 0, so all of earthStep 5 goes
		// into earthStepX.
		assertEquals(0, game.touchr, 1e-9);
		assertEquals(5f, game.earthStepX, 1e-4f);
		touch(MotionEvent.ACTION_UP, 600, 640);
		assertFalse(game.touching);

		// control 2 turns the earth toward the finger by at most earthAngle degrees a frame
		game.zx = 2;
		game.reset();
		touch(MotionEvent.ACTION_DOWN, 360, 900);
		touch(MotionEvent.ACTION_MOVE, 360, 900);
		frames(1);
		// Screen y grows downward, so a finger straight below the centre is at π/2.
		assertEquals(Math.PI / 2, game.touchr, 1e-9);
		assertEquals(Math.toRadians(2), game.earthr, 1e-9);
	}

	@Test
	public void joystickSteersAboutTheFirstFingerAndIsDrawn() {
		game.zx = 6;
		game.reset();
		touch(MotionEvent.ACTION_DOWN, 100, 300);
		touch(MotionEvent.ACTION_MOVE, 100, 400);
		frames(1);
		// The angle is measured from the first finger's down point, (100, 300) to (100, 400), not
		// from the earth; a white pixel between the two shows the stick was drawn.
		assertEquals(Math.PI / 2, game.touchr, 1e-9);
		assertEquals(Color.WHITE, pixels.getPixel(100, 360));
	}

	@Test
	public void inSpinControlATapAwayFromTheEarthReversesTheSpin() {
		game.zx = 5;
		game.reset();
		tap(600, 900);
		// A tap away from the earth flips earthAngle from 2 to -2.
		assertEquals(-2, game.earthAngle);
		assertFalse(game.touching);
	}

	@Test
	public void topLeftTapCyclesTheDisplayAndStoresIt() {
		SharedPreferences data = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
		for (int display : new int[] { 1, 2, 3, 0 }) {
			tap(60, 60);
			// The display cycles 1, 2, 3, 0 and is stored under display. Displays 0 and 2 add an
			// FPS line, and displays 0 and 1 draw four other texts.
			assertEquals(display, activity.display);
			assertEquals(display, data.getInt("display", -1));
			frames(1);
			boolean fps = texts.stream().anyMatch(t -> t.startsWith("FPS: "));
			assertEquals(display == 0 || display == 2, fps);
			assertEquals(display == 0 || display == 1 ? 4 : 0, texts.size() - (fps ? 1 : 0));
		}
	}

	@Test
	public void topCentreTapCyclesSoundAndMusicAndStoresIt() {
		SharedPreferences data = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
		boolean[] music = { true, false, false, true };
		for (int sound = 1; sound <= 4; sound++) {
			tap(360, 60);
			// Sound cycles 1, 2, 3, 0, and music plays only in 1 and 0.
			assertEquals(sound % 4, activity.sound);
			assertEquals(sound % 4, data.getInt("sound", -1));
			assertEquals(music[sound - 1], activity.mediaPlayer.isPlaying());
		}
	}

	@Test
	public void topRightTapPausesAndThePausedLoopLeavesTheGameStill() throws Exception {
		tap(660, 60);
		assertTrue(game.pause);
		// While paused, the top-left zone does not cycle the display, which stays 0.
		tap(60, 60);
		assertEquals(0, activity.display);

		float mapY = game.mapPosY;
		float enemyX = game.enemy[0].posX;
		// run() goes on its own thread while paused: it must keep looping, leave the map and
		// enemies still, set systime back to 0 and end once isRunning is false.
		game.systime = 1;
		Thread loop = new Thread(game);
		loop.start();
		Thread.sleep(200);
		assertTrue(loop.isAlive());
		game.isRunning = false;
		loop.join(1000);
		assertFalse(loop.isAlive());
		assertEquals(mapY, game.mapPosY, 0f);
		assertEquals(enemyX, game.enemy[0].posX, 0f);
		assertEquals(0, game.systime);

		tap(660, 60);
		assertFalse(game.pause);
	}

	@Test
	public void autoRefreshRerollsSkinsAndColoursAndStepsTheChallengeWhenZzIs0() {
		game.ls = 3;
		game.rs = 22224;
		game.zz = 0;
		game.az = 1;
		game.reset();
		// With refresh 3, two frames change nothing. The third rerolls all six skins to 0, clears
		// red and green in screenColor and, with zz 0, steps ax by az 1 to 6.
		frames(2);
		assertEquals(61, game.earthSkin);
		frames(1);
		for (int skin : new int[] { game.hs, game.is, game.js, game.ks, game.earthSkin, game.mapSkin }) {
			assertEquals(0, skin);
		}
		assertEquals(0, game.screenColor & 0xffff00);
		assertEquals(6f, game.ax, 0f);
		assertEquals(6f, game.earthStep, 0f);
	}

	@Test
	public void refreshTypeDigitsShareOneSkinAndDriftTheBackground() {
		game.ls = 1;
		game.rs = 33335;
		game.reset();
		frames(1);
		assertTrue(game.hs >= 1 && game.hs <= 100);
		assertEquals(game.hs, game.is);
		assertEquals(game.hs, game.js);
		assertEquals(game.hs, game.mapSkin);
		// Each refresh adds 2 to every colour channel: 0xff020202, then 0xff040404.
		assertEquals(0xff020202, game.screenColor);
		frames(1);
		assertEquals(0xff040404, game.screenColor);
	}

	/** One frame in which a bullet bursts the enemy sitting on the earth and the contact ends the round. */
	private void hitKillAndDieInOneFrame() {
		place(1, 360, 640);
		game.life = 1;
		game.ux = 1;
		stopMotion();
		frames(1);
		assertEquals(1, game.kill);
		assertEquals(1, game.death);
	}

	@Test
	public void withSound0HitKillAndDeathPlayTheirEffectsAndContactVibrates() throws Exception {
		hitKillAndDieInOneFrame();
		ShadowSoundPool pool = shadowOf(activity.soundPool);
		await(() -> pool.wasResourcePlayed(R.raw.bullet) && pool.wasResourcePlayed(R.raw.enemy)
				&& pool.wasResourcePlayed(R.raw.earth));
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// Contact is expected to vibrate for 3 ms, and both checks poll because effects arrive off
		// the test thread.
		await(() -> shadowOf(vibrator).getMilliseconds() == 3);
	}

	@Test
	public void withSound1NoEffectPlaysAndNothingVibrates() throws Exception {
		tap(360, 60);
		hitKillAndDieInOneFrame();
		// Waits long enough for any effect to have arrived before asserting there is none.
		Thread.sleep(300);
		ShadowSoundPool pool = shadowOf(activity.soundPool);
		assertFalse(pool.wasResourcePlayed(R.raw.bullet) || pool.wasResourcePlayed(R.raw.enemy)
				|| pool.wasResourcePlayed(R.raw.earth));
		assertEquals(0, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}
}
