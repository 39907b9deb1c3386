/*
 * Drives the three settings dialogs and the Back and Menu keys of a launched game, checking what
 * each button does to the game fields. A test opens a dialog by tapping a bottom-row zone or
 * sending a key, fills its EditTexts with type(), then presses a button and idles the main looper
 * so the click's effects land before the asserts. While a dialog is up the game is paused and
 * takes no touches, and each button or a cancel is expected to resume it.
 */
package com.veldanix.universe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The three settings dialogs, the save slots (Back) and full screen (Menu). */
public class DialogTest extends GameTest {

	/**
	 * In all three dialogs confirm sits on the negative button and restore-defaults on the
	 * positive one.
	 */
	static final int CONFIRM = DialogInterface.BUTTON_NEGATIVE;
	static final int DEFAULTS = DialogInterface.BUTTON_POSITIVE;

	private String label(AlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/**
	 * Dialog.cancel delivers the cancel listener through the main looper, so idling it is what
	 * makes pause and touchable read as resumed.
	 */
	private void cancel(AlertDialog dialog) {
		dialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AlertDialog key(int keyCode) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Samples pixel (40, 40) of the raw drawable, so the resource must be at least 41 pixels on
	 * each side.
	 */
	private int centre(int drawable) {
		return BitmapFactory.decodeStream(activity.getResources().openRawResource(drawable)).getPixel(40, 40);
	}

	@Test
	public void settingsDialogShowsTheValuesAndConfirmAppliesThemAndClearsTheRound() {
		game.kill = 5;
		game.death = 1;
		game.life = 40;
		// A tap at (60, 1220) opens settings; the skin and challenge dialogs open from x 360 and
		// 660 on the same row.
		AlertDialog dialog = openDialog(60, 1220);
		assertTrue(game.pause);
		assertFalse(game.touchable);
		assertTrue(label(dialog, R.id.fx1).endsWith(": 36"));
		type(dialog, R.id.fx2, "48");
		type(dialog, R.id.mx2, "30");
		type(dialog, R.id.yx2, "1.2");
		press(dialog, CONFIRM);
		assertEquals(48, game.enemy.length);
		assertEquals(30, game.bullet.length);
		assertEquals(1.2f, game.sizeScale, 0f);
		assertEquals(6f, game.mapSize, 1e-4f);
		assertEquals(120f, game.mapWidth, 1e-3f);
		// 2592 is 720 × 3 × 1.2: the menu test expects a width of three screens, and the new size
		// scale multiplies it.
		assertEquals(2592f, game.width, 1e-2f);
		assertEquals(0, game.kill);
		assertEquals(0, game.death);
		assertEquals(100, game.life);
		assertFalse(game.pause);
		assertTrue(game.touchable);
	}

	@Test
	public void settingsLabelsFillRandomValuesAndConfirmSkipsEmptyOrZeroFields() {
		AlertDialog dialog = openDialog(60, 1220);
		dialog.findViewById(R.id.fx1).performClick();
		int enemies = Integer.parseInt(field(dialog, R.id.fx2));
		assertTrue(enemies % 12 == 0 && enemies >= 12 && enemies <= 120);
		dialog.findViewById(R.id.zx1).performClick();
		// Relies on every id from ax2 to yx2 naming an EditText in this dialog, since field()
		// casts each one.
		for (int id = R.id.ax2; id <= R.id.yx2; id++) {
			assertFalse(field(dialog, id).isEmpty());
		}
		assertEquals("1", field(dialog, R.id.zx2));

		// Zero, empty and non-numeric entries are skipped, so cx, dx and the enemy count keep 1, 5
		// and 36.
		type(dialog, R.id.cx2, "0");
		type(dialog, R.id.dx2, "");
		type(dialog, R.id.sx2, "40");
		type(dialog, R.id.tx2, "30");
		type(dialog, R.id.ux2, "20");
		type(dialog, R.id.ax2, "2.5");
		type(dialog, R.id.fx2, "many");
		press(dialog, CONFIRM);
		assertEquals(1, game.cx);
		assertEquals(5, game.dx);
		// tx was typed as 30 but is expected at 60, sx 40 plus 20; the challenge test shows the
		// same margin of 20.
		assertEquals(60f, game.tx, 0f);
		assertEquals(2.5f, game.ax, 0f);
		assertEquals(36, game.enemy.length);
		assertFalse(game.pause);
		frames(1);
	}

	@Test
	public void settingsDefaultsRestoreTheStartAndCancelOnlyResumes() {
		AlertDialog dialog = openDialog(60, 1220);
		type(dialog, R.id.fx2, "12");
		game.kill = 3;
		cancel(dialog);
		assertEquals(36, game.enemy.length);
		assertEquals(3, game.kill);
		assertFalse(game.pause);
		assertTrue(game.touchable);

		game.fx = 60;
		game.ix = 1;
		game.shoot = false;
		game.reset();
		// Defaults put fx back to 36, turn shooting back on and clear the round.
		press(openDialog(60, 1220), DEFAULTS);
		assertEquals(36, game.enemy.length);
		assertEquals(0, game.enemyMode);
		assertEquals(0, game.kill);
		assertTrue(game.shoot);
		assertFalse(game.pause);
	}

	@Test
	public void leavingEarthModeWhileEnemyTrailsGrowKeepsPlaying() {
		AlertDialog dialog = openDialog(60, 1220);
		// Confirming control 20 turns earth mode on; the second confirm, with gx 3, is expected to
		// turn it off with enemyCount 2, and a frame must still run afterwards.
		type(dialog, R.id.zx2, "20");
		press(dialog, CONFIRM);
		assertEquals(1, game.earthMode);

		dialog = openDialog(60, 1220);
		type(dialog, R.id.gx2, "3");
		type(dialog, R.id.zx2, "20");
		press(dialog, CONFIRM);
		assertEquals(0, game.earthMode);
		assertEquals(2, game.enemyCount);
		frames(1);
	}

	@Test
	public void skinDialogLoadsTypedSkinsDrawsSkin0AsCirclesAndIgnoresNumbersAbove100() {
		AlertDialog dialog = openDialog(360, 1220);
		// 61 is the starting earth skin; with hs 0 the earth is drawn as a circle in earthColor,
		// checked at the screen centre below.
		assertTrue(label(dialog, R.id.hs1).endsWith(": 61"));
		type(dialog, R.id.hs2, "0");
		type(dialog, R.id.is2, "1");
		type(dialog, R.id.js2, "101");
		type(dialog, R.id.ks2, "100");
		type(dialog, R.id.ls2, "5");
		// Three digits per channel: 255, 128 and 000 give 0xffff8000.
		type(dialog, R.id.rs2, "255128000");
		press(dialog, CONFIRM);
		assertEquals(centre(R.drawable.a01), game.bulletBitmap.getPixel(10, 10));
		assertEquals(centre(R.drawable.b0), game.mapBitmap.getPixel(5, 5));
		assertEquals(63, game.enemySkin);
		assertEquals(5, game.refresh);
		assertEquals(0xffff8000, game.screenColor);
		frames(1);
		assertEquals(game.earthColor, pixels.getPixel(360, 640));
		assertFalse(game.pause);
	}

	@Test
	public void skinRefreshType9TogglesTheDimOverlayAndDefaultsAndCancelRestore() {
		AlertDialog dialog = openDialog(360, 1220);
		type(dialog, R.id.rs2, "9");
		// A non-numeric skin leaves earthSkin at 61, and refresh type 9 sets screenAlpha while
		// retype stays 0.
		type(dialog, R.id.hs2, "-");
		press(dialog, CONFIRM);
		assertEquals(1, game.screenAlpha);
		assertEquals(61, game.earthSkin);
		assertEquals(0, game.retype);

		dialog = openDialog(360, 1220);
		type(dialog, R.id.hs2, "5");
		cancel(dialog);
		assertEquals(61, game.earthSkin);
		assertFalse(game.pause);

		game.hs = 7;
		press(openDialog(360, 1220), DEFAULTS);
		assertEquals(0, game.screenAlpha);
		assertEquals(61, game.earthSkin);
		assertTrue(game.touchable);
	}

	@Test
	public void challengeDialogReadsDeltaMinMaxAndStepsEveryZzKills() {
		// Only ex is zeroed here, not ax as in stopMotion, so ax keeps 5 and its step to 7 can be
		// seen.
		game.ex = 0;
		game.reset();
		AlertDialog dialog = openDialog(660, 1220);
		// Each field is delta/min/max, and a missing, empty or non-integer part counts as 0: bz
		// gets delta 0 and min 3, cz gets delta 5 with bounds 0, and dz's 1.5 is dropped while its
		// min 2 is kept.
		type(dialog, R.id.az2, "2/1/20");
		type(dialog, R.id.bz2, "/3");
		type(dialog, R.id.cz2, "5//");
		type(dialog, R.id.dz2, "1.5/2");
		type(dialog, R.id.zz2, "1");
		press(dialog, CONFIRM);
		assertEquals(0, game.dz);
		assertEquals(2, game.dxmin);
		assertEquals(1f, game.axmin, 0f);
		assertEquals(0, game.bz);
		assertEquals(3, game.bxmin);
		assertEquals(0, game.cxmin);
		assertEquals(0, game.cxmax);

		place(5, 360, 440);
		game.enemy[5].size = game.enemySize - 1;
		// zz 1 steps the challenge on every kill: ax 5 + 2 = 7 with earthStep following it, cx 1 +
		// 5 = 6 because bounds of 0 do not hold it, and bx stays at 2 as bz is 0.
		playUntilKills(1);
		assertEquals(7f, game.ax, 0f);
		assertEquals(7f, game.earthStep, 0f);
		assertEquals(2, game.bx);
		assertEquals(6, game.cx);
		frames(1);
		assertEquals(8, texts.size());
		assertTrue(texts.stream().anyMatch(t -> t.endsWith(": 7.0(1.0-20.0)")));
		assertTrue(texts.stream().anyMatch(t -> t.endsWith(": 2")));
	}

	@Test
	public void challengeKeepsGrowthAboveSizeAndDefaultsZeroEverything() {
		AlertDialog dialog = openDialog(660, 1220);
		// tz 2 is raised to sz 4, and the tx bounds become the sx bounds plus 20: 10 + 20 = 30 and
		// 120 + 20 = 140.
		type(dialog, R.id.sz2, "4/10/120");
		type(dialog, R.id.tz2, "2/10/100");
		press(dialog, CONFIRM);
		assertEquals(4f, game.tz, 0f);
		assertEquals(30f, game.txmin, 0f);
		assertEquals(140f, game.txmax, 0f);

		game.zz = 3;
		press(openDialog(660, 1220), DEFAULTS);
		assertEquals(0f, game.sz, 0f);
		assertEquals(0f, game.txmin, 0f);
		assertEquals(0f, game.sxmax, 0f);
		assertEquals(10, game.zz);
	}

	@Test
	public void backOpensTenSlotsThatSaveLoadStartANewGameOrCancel() {
		// Picking slot 5 and then cancelling drops the pick, so the next save goes to slot 0,
		// data0.
		AlertDialog dialog = key(KeyEvent.KEYCODE_BACK);
		shadowOf(dialog).clickOnItem(5);
		cancel(dialog);
		press(key(KeyEvent.KEYCODE_BACK), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.getSharedPreferences("data0", Context.MODE_PRIVATE).contains("save"));
		assertFalse(activity.getSharedPreferences("data5", Context.MODE_PRIVATE).contains("save"));

		dialog = key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.pause);
		assertEquals(10, shadowOf(dialog).getItems().length);
		assertEquals("存档三 : 青铜0-0", shadowOf(dialog).getItems()[2].toString());
		shadowOf(dialog).clickOnItem(2);
		game.kill = 3;
		game.death = 1;
		game.ax = 7;
		game.hs = 5;
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		SharedPreferences slot = activity.getSharedPreferences("data2", Context.MODE_PRIVATE);
		assertEquals("存档三 : 青铜3-1", slot.getString("save", null));
		assertFalse(game.pause);

		game.kill = 0;
		game.ax = 9;
		game.hs = 61;
		dialog = key(KeyEvent.KEYCODE_BACK);
		assertEquals("存档三 : 青铜3-1", shadowOf(dialog).getItems()[2].toString());
		shadowOf(dialog).clickOnItem(2);
		// Negative loads slot 2, bringing back the kills, ax as earthStep 7 and hs as earthSkin 5.
		// The score 300/110 fits kills × 100 / (deaths × 10 + 100), as 25 does for 30 kills and 2
		// deaths in PlayTest.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(3, game.kill);
		assertEquals(7f, game.earthStep, 0f);
		assertEquals(5, game.earthSkin);
		assertEquals(300f / 110, game.score, 1e-4f);
		assertFalse(game.pause);

		press(key(KeyEvent.KEYCODE_BACK), DialogInterface.BUTTON_NEUTRAL);
		MainActivity.GameView fresh = activity.gameView;
		assertNotSame(game, fresh);
		assertEquals(0, fresh.kill);
		assertSame(fresh, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

		cancel(key(KeyEvent.KEYCODE_BACK));
		assertFalse(fresh.pause);
		assertTrue(fresh.touchable);
	}

	@Test
	public void menuFlipsFullScreenStoresItAndBuildsAFreshGame() {
		game.kill = 4;
		// Menu flips full screen from its starting true, stores the flag as screen and builds a
		// fresh game, still three screens wide.
		key(KeyEvent.KEYCODE_MENU);
		SharedPreferences data = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
		assertFalse(activity.screen);
		assertFalse(data.getBoolean("screen", true));
		assertNotSame(game, activity.gameView);
		assertEquals(0, activity.gameView.kill);
		assertEquals(720f, activity.gameView.width / 3, 0f);

		key(KeyEvent.KEYCODE_MENU);
		assertTrue(data.getBoolean("screen", false));
	}
}
