/*
 * Checks the round as a whole: the clock starts only after the opening, and each status value
 * shows on screen. A knockout or time-out ends the round in gameState 24, and recoverTimer counts
 * down to a fresh round. The hit, death and win tones must play in that order. The status line is
 * compared as raw pixels from the top 12 rows of Phone's offscreen image.
 */
import static javax.microedition.lcdui.Canvas.FIRE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/** The round: its clock and display, its end and the next round, and its sounds. */
public class RoundTest {
	@After
	public void realRolls() throws Exception {
		Phone.realRolls();
	}

	/** Paints the world and asserts that its status line changed from the one shown before. */
	static int[] assertStatusChanged(GameWorld world, int[] shown) {
		// Phone.screen is created by the first Phone.step, so the world must have been stepped
		// before this is called.
		world.paint(Phone.screen.getGraphics());
		// paint draws the status text from y 2, inside the top 12 rows. When shown is null,
		// Arrays.equals is false, so the first call always passes.
		int[] rgb = new int[world.getWidth() * 12];
		Phone.screen.getRGB(rgb, 0, world.getWidth(), 0, 0, world.getWidth(), 12);
		assertFalse(Arrays.equals(shown, rgb));
		return rgb;
	}

	@Test
	public void clockCountsDownAfterTheOpeningAndTheStatusLineShowsTheRound() throws Exception {
		GameWorld world = Phone.world(0, 0, 0);
		Phone.steps(world, 20);
		// After 20 ticks the opening ends and ticks resets to 0, so the clock still reads 60. Ten
		// more ticks make ticks % 10 zero and it drops to 59.
		assertEquals(60, world.timeLeft);
		assertEquals(0, world.gameState);
		Phone.steps(world, 10);
		assertEquals(59, world.timeLeft);

		int[] shown = assertStatusChanged(world, null);
		// Each value is changed alone, so each one must change the pixels by itself.
		world.timeLeft--;
		shown = assertStatusChanged(world, shown);
		world.heroHealth--;
		shown = assertStatusChanged(world, shown);
		world.boss.health--;
		shown = assertStatusChanged(world, shown);
		world.energy--;
		assertStatusChanged(world, shown);
	}

	@Test
	public void knockOutEndsTheRoundWithTheHeroWinningThenTheNextRoundStarts() throws Exception {
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 0);
		Boss boss = world.boss;
		boss.health = 3;
		Phone.tap(world, world.getKeyCode(FIRE));
		for (int i = 0; i < 30 && world.gameState != 24; i++) {
			Phone.step(world);
		}
		assertEquals(5, boss.state);
		assertEquals(10, world.hero.state);
		assertEquals(24, world.gameState);
		// After the knockout, recoverTimer starts at 48.
		assertEquals(48, world.recoverTimer);

		Phone.steps(world, 47);
		assertEquals(24, world.gameState);
		// tick decrements recoverTimer before testing it, so 48 counts down to 1 over 47 ticks,
		// and the 48th reaches 0 and calls startRound.
		Phone.step(world);
		assertEquals(18, world.gameState);
		// startRound builds a new Boss and resets health, energy and the clock.
		assertTrue(world.boss != boss);
		assertEquals(100, world.boss.health);
		assertEquals(100, world.heroHealth);
		assertEquals(100, world.energy);
		assertEquals(60, world.timeLeft);
		assertEquals(0, world.hero.state);
	}

	@Test
	public void timeOutEndsTheRoundForTheFighterWithLessHealth() throws Exception {
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 0);
		// The clock is at 0 with the hero on 50 against the boss on 100, so the hero is asserted
		// to end in state 5 and the boss in 10.
		world.timeLeft = 0;
		world.heroHealth = 50;
		Phone.step(world);
		assertEquals(5, world.hero.state);
		assertEquals(10, world.boss.state);
		assertEquals(24, world.gameState);

		world = Phone.fight(0, 0, 0);
		world.timeLeft = 0;
		world.boss.health = 40;
		Phone.step(world);
		assertEquals(5, world.boss.state);
	}

	@Test
	public void bossWinWaitsBeforeTheNextRoundForEveryFighterType() throws Exception {
		// Runs once for each opponent type 0 to 4 with the hero at 0 health, so the 48-tick wait
		// is checked for every boss.
		for (int type = 0; type < 5; type++) {
			GameWorld world = Phone.fight(0, type, 0);
			world.heroHealth = 0;
			for (int i = 0; i < 40 && world.gameState != 24; i++) {
				Phone.step(world);
			}
			assertEquals(10, world.boss.state);
			assertEquals(24, world.gameState);
			assertEquals("type " + type, 48, world.recoverTimer);
		}
	}

	@Test
	public void hitsADyingFighterAndAWinPlayTones() throws Exception {
		Phone.midlet();
		GameWorld.heroType = 0;
		final StringBuffer sounds = new StringBuffer();
		// The override records each tone id after playing it, so the order of calls can be
		// compared.
		GameWorld world = new GameWorld(0, 0) {
			public void playSound(int id) {
				super.playSound(id);
				sounds.append(id);
			}
		};
		Phone.rolls(100);
		while (world.gameState == 18) {
			Phone.step(world);
		}
		world.hero.posX = world.boss.posX - world.hero.width - 2;
		// One boss punch takes 12 at difficulty 0, so 10 health cannot survive it. The tones are
		// the hit (3), the hero's death (2) and the boss's win (1).
		world.heroHealth = 10;
		world.boss.setState((byte) 1);
		for (int i = 0; i < 40 && world.gameState != 24; i++) {
			Phone.step(world);
		}
		assertEquals("321", sounds.toString());
	}
}
