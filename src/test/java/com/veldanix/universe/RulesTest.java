/*
 * Checks the rules that play rests on by setting fields, calling reset() or change() directly and
 * reading the arrays back, mostly without frames. The expected indexes assume the starting 36
 * enemies and 20 bullets.
 */
package com.veldanix.universe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The rules the play jobs rest on: firing, bullet modes, respawn order, change() and reset()'s resizing. */
public class RulesTest extends GameTest {

	@Test
	public void aRoundSpreadsItsBeamsOverTheRangeAndInterval0FiresOneVolley() {
		game.nx = 3;
		game.reset();
		frames(1);
		// Straight up is -π/2 because screen y grows downward; the three beams sit 20 degrees
		// apart around it, and one volley moves sendId to 1.
		double up = -Math.PI / 2;
		assertEquals(up - Math.toRadians(20), game.bullet[0].r, 1e-6);
		assertEquals(up, game.bullet[1].r, 1e-6);
		assertEquals(up + Math.toRadians(20), game.bullet[2].r, 1e-6);
		assertEquals(1, game.sendId);

		game.lx = 0;
		game.reset();
		frames(25);
		assertFalse(game.shoot);
	}

	@Test
	public void bulletModeDigitsSplitTheSpeedAndCurveTheShot() {
		game.px = 3;
		game.reset();
		frames(1);
		assertEquals(3.5f, game.bullet[0].step, 1e-4f);
		assertEquals(-6.5f, game.bullet[0].stepY0, 1e-4f);
		assertEquals(-10f, game.bullet[0].stepY, 1e-4f);

		game.px = 500;
		game.reset();
		frames(8);
		MainActivity.GameView.Bullet curving = game.bullet[1];
		double r = curving.r;
		frames(1);
		// With px 500 the shot curves, its angle dropping by 2 degrees every frame.
		assertEquals(r - Math.toRadians(2), curving.r, 1e-9);
	}

	@Test
	public void aBurstEnemyRespawnsInItsRingSlotOrAtTheTailWhenChasing() {
		MainActivity.GameView.Enemy neighbour = game.enemy[6];
		place(5, 360, 440);
		game.ux = 1;
		stopMotion();
		playUntilKills(1);
		assertSame(neighbour, game.enemy[6]);

		game.zx = 0;
		game.reset();
		assertEquals(1, game.enemyMode);
		MainActivity.GameView.Enemy follower = game.enemy[4];
		MainActivity.GameView.Enemy last = game.enemy[35];
		place(3, 360, 440);
		playUntilKills(2);
		assertSame(follower, game.enemy[3]);
		assertSame(last, game.enemy[34]);
		assertEquals(game.enemysize, game.enemy[35].size, 0f);
	}

	@Test
	public void changeBouncesBetweenTwoBoundsAndStopsShortOfOne() {
		game.az = 2;
		game.axmin = 1;
		game.axmax = 6;
		game.change();
		// 5 + 2 would pass axmax 6, so the step reverses: az becomes -2 and ax goes to 5 − 2 = 3.
		assertEquals(3f, game.ax, 0f);
		assertEquals(-2f, game.az, 0f);

		game.bz = 6;
		game.bxmax = 7;
		game.change();
		// bx stays at 2 both when the step would pass bxmax 7 and when it would fall below bxmin
		// 1; with cx bounds of 0, the step of 4 takes cx to 5.
		assertEquals(2, game.bx);
		game.bxmax = 0;
		game.bxmin = 1;
		game.bz = -3;
		game.change();
		assertEquals(2, game.bx);

		game.cz = 4;
		game.change();
		assertEquals(5, game.cx);
	}

	@Test
	public void resetKeepsTheBulletRingOrderWhenItGrowsOrShrinks() {
		MainActivity.GameView.Bullet[] old = game.bullet.clone();
		game.sendId = 5;
		game.mx = 30;
		game.reset();
		assertEquals(30, game.bullet.length);
		// Growing from 20 to 30 with sendId 5 puts the 10 new bullets first, then old 5 to 19,
		// then old 0 to 4, and sendId restarts at 0.
		assertSame(old[5], game.bullet[10]);
		assertSame(old[0], game.bullet[25]);
		assertEquals(0, game.sendId);

		old = game.bullet.clone();
		game.sendId = 5;
		game.mx = 10;
		game.reset();
		assertEquals(10, game.bullet.length);
		// Shrinking to 10 keeps the ten bullets sent last before sendId 5: old 25 to 29, then old
		// 0 to 4.
		assertSame(old[25], game.bullet[0]);
		assertSame(old[0], game.bullet[5]);
	}

	@Test
	public void resetResizesTheEnemyRingAndRescalesEnemySizes() {
		MainActivity.GameView.Enemy first = game.enemy[0];
		game.fx = 48;
		game.reset();
		assertEquals(48, game.enemy.length);
		assertSame(first, game.enemy[0]);
		// Enemy i sits at i · 2π / count on the ring, and every bullet's flag array is resized to
		// the enemy count.
		assertEquals(10 * 2 * Math.PI / 48, game.enemy[10].r, 1e-9);
		assertEquals(48, game.bullet[0].flag.length);

		game.enemy[1].size = 50;
		game.sx = 80;
		game.tx = 120;
		game.reset();
		assertEquals(80f, game.enemy[0].size, 1e-4f);
		assertEquals(100f, game.enemy[1].size, 1e-4f);

		game.sx = 120;
		game.reset();
		game.sx = 80;
		game.reset();
		assertEquals(80f, game.enemy[0].size, 1e-4f);
	}
}
