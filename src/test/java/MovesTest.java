/*
 * Drives the hero through each move by feeding key events to a world and stepping it one tick at a
 * time with Phone. It then checks the hero and boss states, positions, health, energy and
 * projectile list. Phone.rolls pins GameWorld.randomRange so the boss rolls the same numbers on
 * every run. The @After method puts back a real Random, because that Random is a static shared by
 * every world.
 */
import static javax.microedition.lcdui.Canvas.DOWN;
import static javax.microedition.lcdui.Canvas.FIRE;
import static javax.microedition.lcdui.Canvas.LEFT;
import static javax.microedition.lcdui.Canvas.RIGHT;
import static javax.microedition.lcdui.Canvas.UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/** The hero's moves, played through the keys. */
public class MovesTest {
	/**
	 * GameWorld.random is static, so without this a fixed roller set by one test would carry into
	 * the next.
	 */
	@After
	public void realRolls() throws Exception {
		Phone.realRolls();
	}

	/**
	 * Returns the first hit effect in the world's list, meaning type 16 or above, or null if there
	 * is none; type 1 shots are skipped.
	 */
	static Projectile effect(GameWorld world) {
		for (int i = 0; i < world.projectiles.size(); i++) {
			Projectile p = (Projectile) world.projectiles.elementAt(i);
			if (p.type >= 16) {
				return p;
			}
		}
		return null;
	}

	@Test
	public void walksForwardAndBackAndStopsOnRelease() throws Exception {
		// Every roll gives its top value. Three held ticks move the hero 2 px each, from 20 to 26.
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 0);
		world.hero.posX = 20;
		Phone.press(world, RIGHT);
		Phone.steps(world, 3);
		assertEquals(26, world.hero.posX);
		Phone.release(world, RIGHT);
		Phone.steps(world, 2);
		assertEquals(0, world.hero.state);
		assertEquals(26, world.hero.posX);

		Phone.press(world, LEFT);
		Phone.steps(world, 3);
		assertEquals(20, world.hero.posX);
		Phone.release(world, LEFT);
		Phone.step(world);
		assertEquals(0, world.hero.state);

		// a tap shorter than a tick walks one step
		Phone.press(world, RIGHT);
		// Both events land before the next tick. latchKeys reports the press on that tick and
		// holds the release for the tick after, so the hero walks once: 20 + 2 = 22.
		Phone.release(world, RIGHT);
		Phone.steps(world, 3);
		assertEquals(22, world.hero.posX);
		assertEquals(0, world.hero.state);
	}

	@Test
	public void movesBackAgainstTheLastWalkUntilFireIsReleased() throws Exception {
		// Rolls are at their lowest, and the hero is moved to 40. Held FIRE is asserted to give
		// state 14 and move the hero 2 px back each tick, from 40 to 34, stopping once FIRE is
		// released.
		Phone.rolls(0);
		GameWorld world = Phone.fight(0, 0, 0);
		world.hero.posX = 40;
		Phone.press(world, FIRE);
		Phone.steps(world, 3);
		assertEquals(14, world.hero.state);
		assertEquals(34, world.hero.posX);
		Phone.release(world, FIRE);
		Phone.step(world);
		assertEquals(0, world.hero.state);
		assertEquals(34, world.hero.posX);
	}

	@Test
	public void punchLandsOnItsHitFrameWithKnockbackDamageAndEffect() throws Exception {
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 1);
		int bossX = world.boss.posX;
		Phone.tap(world, world.getKeyCode(FIRE));
		assertEquals(4, world.hero.state);
		assertEquals(12, world.boss.state);
		assertEquals(95, world.boss.health);
		// The push is checked only as a lower bound of 18 px. The clamp in tick still keeps the
		// boss inside the screen.
		assertTrue(world.boss.posX >= bossX + 18);
		Projectile effect = effect(world);
		assertTrue(effect != null);
		// A hit effect lives while ++life stays under 4, so the effect's fourth update returns
		// false and tick drops it.
		Phone.steps(world, 4);
		assertFalse(world.projectiles.contains(effect));
	}

	@Test
	public void kickLandsOnItsHitFrame() throws Exception {
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 2);
		Phone.tap(world, world.getKeyCode(DOWN));
		assertEquals(7, world.hero.state);
		assertEquals(100, world.boss.health);
		// The kick does no damage on the tick it starts; its hit comes one tick later and takes 3.
		Phone.step(world);
		assertEquals(97, world.boss.health);
		assertEquals(12, world.boss.state);
	}

	@Test
	public void jumpAttackRisesHitsAndLandsBackOnTheFloor() throws Exception {
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 0);
		int floor = world.hero.posY;
		Phone.tap(world, world.getKeyCode(UP));
		assertEquals(2, world.hero.state);
		assertTrue(world.hero.posY < floor);
		Phone.steps(world, 3);
		assertEquals(98, world.boss.health);
		assertTrue(effect(world) != null);
		// The loop is bounded at 10 ticks, so a hero that never lands fails the assert below
		// rather than looping forever.
		for (int i = 0; i < 10 && world.hero.state != 0; i++) {
			Phone.step(world);
		}
		assertEquals(0, world.hero.state);
		// tick snaps posY to floorY once the hero reaches or passes the floor, so landing returns
		// exactly to the starting height.
		assertEquals(floor, world.hero.posY);
	}

	@Test
	public void defendingBossIsNotHit() throws Exception {
		// Phone.world leaves the round in its opening (gameState 18), but tick still updates the
		// hero then and paint still draws the boss, so moves can be tested without waiting.
		GameWorld world = Phone.world(0, 0, 0);
		world.hero.posX = world.boss.posX - world.hero.width - 2;
		world.boss.setState((byte) 9);
		world.hero.setState((byte) 3);
		Phone.steps(world, 3);
		assertEquals(9, world.boss.state);
		assertEquals(100, world.boss.health);
		assertFalse(world.boss.knockedBack);

		// hero types 2 and 4 land their jump attack on frames of their own
		for (int type = 2; type <= 4; type += 2) {
			world = Phone.world(type, 0, 0);
			world.hero.posX = world.boss.posX - world.hero.width - 2;
			world.boss.setState((byte) 9);
			world.hero.setState((byte) 2);
			world.hero.stepTarget = 3;
			Phone.steps(world, 4);
			assertEquals(100, world.boss.health);
		}
	}

	@Test
	public void defendKeepsTheBossHitsOff() throws Exception {
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 0);
		// setKey passes key 55 straight through as code 55, without asking getGameAction.
		Phone.tap(world, 55);
		assertEquals(9, world.hero.state);
		world.boss.setState((byte) 1);
		Phone.steps(world, 3);
		assertEquals(100, world.heroHealth);
		assertEquals(9, world.hero.state);
	}

	@Test
	public void typeOneDefendRunsItsThreeFrames() throws Exception {
		GameWorld world = Phone.world(1, 0, 0);
		world.hero.setState((byte) 9);
		int last = 0;
		// last holds the frame from the final tick on which the hero was still in state 9.
		while (world.hero.state == 9) {
			last = world.hero.frame;
			Phone.step(world);
		}
		assertEquals(28, last);
	}

	@Test
	public void powerShotCostsFiftyFliesForwardAndKnocksTheBossBack() throws Exception {
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 0);
		world.hero.posX = 20;
		world.boss.posX = world.hero.posX + 110;
		// Key 51 also skips getGameAction. The shot takes 50 of the 100 energy on the tick it
		// starts.
		Phone.tap(world, 51);
		assertEquals(11, world.hero.state);
		assertEquals(50, world.energy);
		Projectile shot = null;
		for (int i = 0; i < 10 && world.boss.health == 100; i++) {
			Phone.step(world);
			// The shot is captured on the first tick it appears in the list, to check its speed
			// and that it is still short of the boss.
			if (shot == null && world.projectiles.size() > 0) {
				shot = (Projectile) world.projectiles.elementAt(0);
				assertEquals(24, shot.speedX);
				assertEquals(0, shot.speedY);
				assertTrue(shot.posX + 3 < world.boss.posX);
			}
		}
		assertTrue(shot != null);
		// The shot's hit takes 7. Projectile.update then returns false and tick removes the shot.
		assertEquals(93, world.boss.health);
		assertFalse(world.projectiles.contains(shot));

		// type 1's shot, from 60 px ahead, flies forward into a boss within its reach
		GameWorld.heroType = 1;
		final Vector shots = new Vector();
		// The subclass records every shot passed to addShot, so the count can still be checked
		// after the shot has left the list.
		world = new GameWorld(0, 0) {
			public void addShot(Projectile p) {
				super.addShot(p);
				shots.addElement(p);
			}
		};
		// Twenty ticks end the opening, because tick moves gameState from 18 to 0 when ticks
		// reaches 20.
		Phone.steps(world, 20);
		world.hero.posX = 20;
		world.boss.posX = world.hero.posX + 70;
		Phone.tap(world, 51);
		for (int i = 0; i < 10 && world.boss.health == 100; i++) {
			Phone.step(world);
		}
		Phone.steps(world, 4);
		assertEquals(1, shots.size());
		assertEquals(21, ((Projectile) shots.elementAt(0)).speedX);
		assertTrue(world.boss.health < 100);
	}

	@Test
	public void fightersStayOnTheScreen() throws Exception {
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 0);
		world.hero.posX = 2;
		Phone.press(world, LEFT);
		Phone.steps(world, 3);
		Phone.release(world, LEFT);
		// Walking from 2 at 2 px a tick would reach -4; tick clamps posX to 0..screenWidth - width
		// after each hero update.
		assertEquals(0, world.hero.posX);

		world = Phone.fight(0, 0, 0);
		world.boss.posX = GameWorld.screenWidth - world.boss.width - 6;
		world.hero.posX = world.boss.posX - world.hero.width - 2;
		Phone.tap(world, world.getKeyCode(FIRE));
		assertEquals(12, world.boss.state);
		Phone.steps(world, 10);
		// The punch pushes the boss past the right edge, and the clamp in a later tick leaves it
		// at screenWidth - width.
		assertEquals(GameWorld.screenWidth - world.boss.width, world.boss.posX);
	}

	@Test
	public void actionsAreRefusedUnderTheBossLockAndWithoutEnergy() throws Exception {
		Phone.rolls(100);
		GameWorld world = Phone.fight(0, 0, 0);
		// Boss state 11 is asserted to set the static actionLock. startRound clears it again, so
		// the next fight begins unlocked.
		world.boss.setState((byte) 11);
		assertTrue(GameWorld.actionLock);
		Phone.tap(world, world.getKeyCode(FIRE));
		assertEquals(0, world.hero.state);

		world = Phone.fight(0, 0, 0);
		world.energy = 0;
		Phone.tap(world, 51);
		assertEquals(0, world.hero.state);
		assertEquals(0, world.energy);
	}
}
