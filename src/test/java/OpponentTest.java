/*
 * Checks the boss's side of the fight: the states it picks over a long run, its reaction to a jump
 * attack, and the damage its punch, the hurt flag and its shot do to the hero. Shots are shown to
 * pass fighters in state 9 and to leave the list once off screen, and the hero is kept from
 * overlapping the boss. Most tests fix rolls at their top so the boss's choices repeat, and the
 * @After method restores a real Random.
 */
import static javax.microedition.lcdui.Canvas.FIRE;
import static javax.microedition.lcdui.Canvas.RIGHT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** The opponent's own fight, and what its hits and shots do to the hero. */
public class OpponentTest {
	@After
	public void realRolls() throws Exception {
		Phone.realRolls();
	}

	@Test
	public void bossFightsByItselfAndReactsToTheHero() throws Exception {
		// idle, punch, kicks, jump, walk up, back off, block, power-up, and its shot
		int[] states = { 0, 1, 3, 4, 6, 7, 8, 9, 11 };
		// Indexed by boss state, so states 0 to 13 can be marked.
		boolean[] seen = new boolean[14];
		boolean fired = false;
		boolean all = false;
		GameWorld world = Phone.fight(0, 0, 1);
		// Runs with real rolls for up to 30000 ticks. It stops early once all nine states and a
		// boss shot have been seen. FIRE is pressed every 15 ticks and released after one tick, so
		// the hero attacks now and then.
		for (int i = 0; i < 30000 && !all; i++) {
			if (i % 15 == 0) {
				Phone.press(world, FIRE);
			}
			Phone.step(world);
			Phone.release(world, FIRE);
			seen[world.boss.state] = true;
			for (int j = 0; j < world.projectiles.size(); j++) {
				// Only spawnProjectile sets hitsHero, so a flagged projectile came from the boss.
				fired |= ((Projectile) world.projectiles.elementAt(j)).hitsHero;
			}
			all = fired;
			for (int j = 0; j < states.length; j++) {
				all &= seen[states[j]];
			}
		}
		for (int i = 0; i < states.length; i++) {
			assertTrue("state " + states[i], seen[states[i]]);
		}
		assertTrue(fired);
	}

	@Test
	public void bossBacksOffFromAJumpAttackOnEveryDifficulty() throws Exception {
		Phone.rolls(100);
		for (int difficulty = 0; difficulty < 3; difficulty++) {
			GameWorld world = Phone.world(0, 0, difficulty);
			world.hero.setState((byte) 2);
			// updateOpponent is called directly, with no tick, so only the boss's response to hero
			// state 2 is checked, once for each difficulty.
			world.hero.updateOpponent();
			assertEquals(8, world.boss.state);
		}
	}

	@Test
	public void bossPunchHurtsTheHero() throws Exception {
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 0);
		int heroX = world.hero.posX;
		world.boss.setState((byte) 1);
		Phone.steps(world, 3);
		// At difficulty 0 a hit takes 12, so 100 becomes 88, and the hero is pushed back 5 px.
		assertEquals(88, world.heroHealth);
		assertEquals(12, world.hero.state);
		assertEquals(heroX - 5, world.hero.posX);
	}

	@Test
	public void hurtTakesHealthByDifficultyAndAnAirborneHeroFalls() throws Exception {
		// Damage for difficulty 0, 1 and 2, set through the hurt flag with no boss attack: 100 -
		// 12 = 88, 90 and 92.
		int[] damage = { 12, 10, 8 };
		for (int difficulty = 0; difficulty < 3; difficulty++) {
			GameWorld world = Phone.world(0, 0, difficulty);
			world.hero.hurt = true;
			Phone.step(world);
			assertEquals(100 - damage[difficulty], world.heroHealth);
			assertEquals(12, world.hero.state);
		}
		GameWorld world = Phone.world(0, 0, 0);
		world.hero.setState((byte) 2);
		world.hero.hurt = true;
		Phone.step(world);
		assertEquals(6, world.hero.state);

		world = Phone.world(0, 0, 0);
		world.heroHealth = 0;
		world.hero.setState((byte) 2);
		world.hero.hurt = true;
		// With health already at 0, the same hit taken in the air is asserted to give state 5
		// instead of 6.
		Phone.step(world);
		assertEquals(5, world.hero.state);
	}

	@Test
	public void bossShotTravelsAndHurtsTheHero() throws Exception {
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 0);
		world.hero.posX = 10;
		world.boss.posX = world.hero.posX + 120;
		world.boss.setState((byte) 11);
		Projectile shot = null;
		// At 24 px a tick the shot crosses the 120 px gap well within the 12-tick bound, and the
		// loop stops on the first damage.
		for (int i = 0; i < 12 && world.heroHealth == 100; i++) {
			Phone.step(world);
			if (shot == null && world.projectiles.size() > 0) {
				shot = (Projectile) world.projectiles.elementAt(0);
				assertEquals(-24, shot.speedX);
				assertTrue(shot.posX > world.hero.posX + world.hero.width);
			}
		}
		assertTrue(shot != null);
		assertEquals(88, world.heroHealth);
		assertFalse(world.projectiles.contains(shot));
	}

	@Test
	public void shotsPassDefendersAndAreGoneOffScreen() throws Exception {
		GameWorld world = Phone.world(0, 0, 0);
		world.boss.setState((byte) 9);
		world.hero.setState((byte) 9);
		Projectile heroShot = new Projectile(world.hero.posX + 38, world.hero.posY + 31, 3, 3, 24, 0, false, 1, 0, 0, world);
		Projectile bossShot = new Projectile(world.boss.posX - 18, world.boss.posY + 31, 3, 3, -24, 0, false, 1, 0, 0, world);
		world.addShot(heroShot);
		world.spawnProjectile(bossShot);
		// Both fighters are in state 9, so Projectile.update skips the hit check. The boss's shot
		// starts at 120 - 18 = 102 and is at 30 after three ticks, past the hero at 60.
		Phone.steps(world, 3);
		assertTrue(heroShot.posX > world.boss.posX + world.boss.width);
		assertTrue(bossShot.posX + 3 < world.hero.posX);
		assertEquals(100, world.boss.health);
		assertEquals(100, world.heroHealth);
		Phone.steps(world, 6);
		// Six more ticks take the boss's shot to 102 - 9 * 24 = -114, off the left edge, so update
		// returns false for it.
		assertEquals(0, world.projectiles.size());
	}

	@Test
	public void heroCannotWalkThroughTheBoss() throws Exception {
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 0);
		Phone.press(world, RIGHT);
		for (int i = 0; i < 30; i++) {
			Phone.step(world);
			// Checked on every tick, not just at the end, so the hero never overlaps the boss even
			// for a single tick.
			assertTrue(world.hero.posX + world.hero.width <= world.boss.posX);
		}
		Phone.release(world, RIGHT);
	}
}
