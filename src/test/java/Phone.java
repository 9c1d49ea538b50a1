import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/**
 * Test helper: MicroEmulator's headless device with the game's MIDlet current, and a world driven
 * tick by tick as its thread drives it.
 */
public class Phone {
	static GameMIDlet midlet;
	static Image screen;

	/**
	 * One emulator and one MIDlet serve every test. The first call creates them under the lock.
	 */
	static synchronized GameMIDlet midlet() throws Exception {
		if (midlet == null) {
			Headless headless = new Headless();
			// Headless keeps its Common in a private field, so reflection reads it.
			Field field = Headless.class.getDeclaredField("emulator");
			field.setAccessible(true);
			Common common = (Common) field.get(headless);
			common.initParams(new ArrayList(), new DeviceEntry("Default device", null,
					"org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
			// The bridge is set before the MIDlet is created.
			MIDletBridge.setMicroEmulator(common);
			midlet = new GameMIDlet();
		}
		return midlet;
	}

	/** What the display shows once it has shown a screen of the given kind. */
	static Object shown(Class kind) throws Exception {
		// setCurrent can take effect later, so this polls for about 2 s: 200 × 10 ms.
		for (int i = 0; i < 200; i++) {
			Object current = Display.getDisplay(midlet).getCurrent();
			if (kind.isInstance(current)) {
				return current;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no " + kind.getName() + " shown");
	}

	/** A world as the MIDlet's Start builds it, still in its opening. */
	static GameWorld world(int heroType, int opponent, int difficulty) throws Exception {
		midlet();
		// No thread is started here. Tests drive tick() themselves.
		GameWorld.heroType = heroType;
		return new GameWorld(opponent, difficulty);
	}

	/** A world past its opening, with the fighters side by side. */
	static GameWorld fight(int heroType, int opponent, int difficulty) throws Exception {
		GameWorld world = world(heroType, opponent, difficulty);
		while (world.gameState == 18) {
			step(world);
		}
		world.hero.posX = world.boss.posX - world.hero.width - 2;
		return world;
	}

	/** One pass of the world's thread: a tick, then a paint. */
	static Graphics step(GameWorld world) {
		// One image, sized by the first world, is reused by every step, and pixel() reads it.
		if (screen == null) {
			screen = Image.createImage(world.getWidth(), world.getHeight());
		}
		Graphics g = screen.getGraphics();
		world.tick();
		world.paint(g);
		return g;
	}

	static void steps(GameWorld world, int count) {
		for (int i = 0; i < count; i++) {
			step(world);
		}
	}

	static int pixel(int x, int y) {
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		// The mask drops the alpha byte.
		return rgb[0] & 0xffffff;
	}

	/** A key pressed for one tick. */
	static void tap(GameWorld world, int keyCode) {
		world.keyPressed(keyCode);
		step(world);
		world.keyReleased(keyCode);
	}

	/**
	 * press and release take a game action, while tap takes a raw key code.
	 */
	static void press(GameWorld world, int gameAction) {
		world.keyPressed(world.getKeyCode(gameAction));
	}

	static void release(GameWorld world, int gameAction) {
		world.keyReleased(world.getKeyCode(gameAction));
	}

	/** Every roll of GameWorld.randomRange gives min + value, or its top value if that is less. */
	static void rolls(final int value) throws Exception {
		Field field = GameWorld.class.getDeclaredField("random");
		field.setAccessible(true);
		field.set(null, new Random() {
			public int nextInt(int bound) {
				// bound - 1 keeps the value inside nextInt's range. With 100, randomRange(2, 4)
				// has bound 3, so the roll is 2 and the result 4.
				return Math.min(value, bound - 1);
			}
		});
	}

	/** Real rolls again. */
	static void realRolls() throws Exception {
		Field field = GameWorld.class.getDeclaredField("random");
		field.setAccessible(true);
		field.set(null, new Random());
	}
}
