import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;

/**
 * The fight screen. It holds the round (both fighters, health, energy, clock and projectiles),
 * turns the phone's keys into the key codes Hero reads, and runs one tick about every 100 ms in
 * its own thread. gameState is 18 while a round opens, 24 once it is over, and 0 while fighting.
 */
public class GameWorld extends Canvas implements Runnable {
	public static int heroType;
	public static int stage;
	public static int screenWidth;
	/**
	 * True while the hero stands on the floor; set every tick before hero.update().
	 */
	public static boolean buttonHeld;
	/**
	 * Height of the box the boss blocks the hero with.
	 */
	public static int blockHeight;
	/**
	 * Held by the boss while it jumps, fires or dies; the hero starts no action but walking then.
	 */
	public static boolean actionLock;
	public static boolean attackSpawned;
	public static boolean projectileFired;

	public Hero hero;
	public Boss boss;
	public int fighterType;
	public int difficulty;
	public int heroHealth;
	public int energy;
	public int gameState;
	/**
	 * The round clock in seconds.
	 */
	public int timeLeft;
	/**
	 * Ticks to wait after a round before the next one starts.
	 */
	public int recoverTimer;
	/**
	 * The frame table: 8 values a frame, see Boss.draw().
	 */
	public int[] frameRects;
	public int hits;
	public int turns;
	public int bossHits;
	public int flashTimer;
	public int cameraX;

	private int floorY;
	private int ticks;
	public Vector projectiles = new Vector();

	private static Random random = new Random();
	// key state by key code: down now, pressed or released this tick, and waiting for the next tick
	private static boolean[] held = new boolean[257];
	private static boolean[] pressed = new boolean[257];
	private static boolean[] released = new boolean[257];
	private static boolean[] pressedNext = new boolean[257];
	private static boolean[] releasedNext = new boolean[257];

	public GameWorld(int fighterType, int difficulty) {
		this.fighterType = fighterType;
		this.difficulty = difficulty;
		startRound();
	}

	private void startRound() {
		Hero.loadImages();
		screenWidth = getWidth();
		// The floor strip starts at floorY + 50, where the 50 px tall fighters have their feet.
		// For example, a 320 px screen gives floorY 250 and a floor from 300.
		floorY = getHeight() - 70;
		hero = new Hero(60, floorY, 30, 50, 1, 0, false, this);
		hero.setState((byte) 0);
		boss = new Boss(120, floorY, 40, 50, -1, 1, this);
		blockHeight = boss.height;
		heroHealth = 100;
		energy = 100;
		timeLeft = 60;
		actionLock = false;
		projectiles.removeAllElements();
		gameState = 18;
		ticks = 0;
	}

	public void run() {
		while (true) {
			tick();
			repaint();
			serviceRepaints();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * One game tick: keys, the hero, the projectiles and the clock. The boss takes its tick when
	 * it is drawn.
	 */
	public final void tick() {
		// Keys are latched first, so every reader in this tick sees the same pressed and released
		// flags. Presses made while a round is over are used up here too.
		latchKeys();
		if (gameState == 24) {
			// The countdown runs only while the round is over. startRound() runs in the tick that
			// brings recoverTimer to 0 or below.
			if (--recoverTimer <= 0) {
				startRound();
			}
			return;
		}
		// A hero that fell past the floor is snapped back onto it, so it stands exactly at floorY.
		buttonHeld = hero.posY >= floorY;
		if (buttonHeld) {
			hero.posY = floorY;
		}
		hero.update();
		// both fighters stay on the screen
		hero.posX = Math.max(0, Math.min(hero.posX, screenWidth - hero.width));
		boss.posX = Math.max(0, Math.min(boss.posX, screenWidth - boss.width));
		// The loop runs backwards, so removing an element does not skip the one after it.
		for (int i = projectiles.size() - 1; i >= 0; i--) {
			if (!((Projectile) projectiles.elementAt(i)).update()) {
				projectiles.removeElementAt(i);
			}
		}
		ticks++;
		if (gameState == 18) {
			// the round opens for about two seconds
			if (ticks >= 20) {
				gameState = 0;
				ticks = 0;
			}
		} else if (ticks % 10 == 0 && timeLeft > 0) {
			timeLeft--;
		}
	}

	protected void paint(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		g.setColor(0x102040);
		g.fillRect(0, 0, w, h);
		g.setColor(0x605030);
		g.fillRect(0, floorY + 50, w, h - floorY - 50);
		g.setColor(0xffffff);
		if (gameState == 24) {
			g.drawString(hero.state == 10 ? "YOU WIN" : "YOU LOSE", w / 2, h / 2,
					Graphics.HCENTER | Graphics.BASELINE);
		} else {
			// Painting is part of the game loop: the boss takes its tick in draw(), so a world
			// that is only ticked never moves its boss.
			boss.draw(g);
			hero.draw(g);
			for (int i = 0; i < projectiles.size(); i++) {
				((Projectile) projectiles.elementAt(i)).draw(g);
			}
			if (gameState == 18) {
				g.setColor(0xffffff);
				g.drawString("READY", w / 2, h / 2, Graphics.HCENTER | Graphics.BASELINE);
			}
		}
		g.setColor(0xffffff);
		g.drawString("H" + heroHealth + " B" + boss.health + " T" + timeLeft + " E" + energy, 2, 2,
				Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * A hit effect.
	 */
	public void addProjectile(Projectile p) {
		projectiles.addElement(p);
	}

	/**
	 * The hero's shot, which hits the boss.
	 */
	public void addShot(Projectile p) {
		projectiles.addElement(p);
	}

	/**
	 * The boss's shot, which hits the hero.
	 */
	public void spawnProjectile(Projectile p) {
		p.hitsHero = true;
		projectiles.addElement(p);
	}

	/**
	 * A short tone: 1 win, 2 die, 3 hit.
	 */
	public void playSound(int id) {
		try {
			// The note falls with the id: 78, 66 and 54. A hit lasts 60 ms and the other sounds
			// 300 ms. Any exception is printed, and the game goes on without the tone.
			Manager.playTone(90 - id * 12, id == 3 ? 60 : 300, 80);
		} catch (Exception e) {
			System.out.println("err in sound " + e);
		}
	}

	public byte[] readResource(String name) throws IOException {
		// For a missing resource getResourceAsStream returns null, so the read below throws
		// NullPointerException rather than IOException.
		InputStream in = getClass().getResourceAsStream(name);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[256];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/**
	 * Reads a frame table: whole numbers separated by anything else, 8 to a frame.
	 */
	public int[] parseFrameData(byte[] data) {
		// Every number needs at least one digit, so data.length slots are always enough.
		int[] values = new int[data.length];
		int count = 0;
		int value = -1;
		// Reading one step past the end counts as a space, so a final number is stored. For
		// example "12,3" gives {12, 3}. A '-' is only a separator, so "-5" reads as 5.
		for (int i = 0; i <= data.length; i++) {
			int c = i < data.length ? data[i] : ' ';
			if (c >= '0' && c <= '9') {
				// value is -1 until the first digit of a number.
				value = (value < 0 ? 0 : value * 10) + c - '0';
			} else if (value >= 0) {
				values[count++] = value;
				value = -1;
			}
		}
		int[] table = new int[count];
		System.arraycopy(values, 0, table, 0, count);
		return table;
	}

	/**
	 * A random number from min to max, both included.
	 */
	public static int randomRange(int min, int max) {
		// max must be at least min, or nextInt throws IllegalArgumentException. randomRange(2, 4)
		// gives 2, 3 or 4.
		return min + random.nextInt(max - min + 1);
	}

	public static boolean collides(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		// Strict comparisons mean boxes that only touch do not collide: x1 = 0, w1 = 10 and x2 =
		// 10 is no hit.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/**
	 * The cosine of deg degrees, times 512.
	 */
	public static int cosFixed(int deg) {
		// The cast truncates toward zero, so cosFixed(0) is 512 and cosFixed(90) is 0.
		return (int) (Math.cos(Math.toRadians(deg)) * 512);
	}

	/**
	 * The sine of deg degrees, times 512.
	 */
	public static int sinFixed(int deg) {
		return (int) (Math.sin(Math.toRadians(deg)) * 512);
	}

	public static boolean isPressed(int code) {
		return pressed[code];
	}

	public static boolean isHeld(int code) {
		return held[code];
	}

	public static boolean isReleased(int code) {
		return released[code];
	}

	protected void keyPressed(int keyCode) {
		setKey(keyCode, true);
	}

	protected void keyReleased(int keyCode) {
		setKey(keyCode, false);
	}

	private void setKey(int keyCode, boolean down) {
		int code = keyCode;
		// Canvas.KEY_NUM3 and KEY_NUM7 keep their raw codes. Other keys map to one of the codes 1
		// to 256, and keys with none of the listed game actions are ignored. Every code is below
		// 257, the size of the key arrays.
		if (keyCode != 51 && keyCode != 55) {
			switch (getGameAction(keyCode)) {
			case UP:
				code = 1;
				break;
			case GAME_A:
				code = 2;
				break;
			case RIGHT:
				code = 4;
				break;
			case DOWN:
				code = 16;
				break;
			case LEFT:
				code = 64;
				break;
			case FIRE:
				code = 256;
				break;
			default:
				return;
			}
		}
		markKey(code, down);
	}

	/**
	 * Key events arrive on the event thread while tick() runs on the world's thread, so this and
	 * latchKeys share one lock.
	 */
	private static synchronized void markKey(int code, boolean down) {
		held[code] = down;
		if (down) {
			pressedNext[code] = true;
			releasedNext[code] = false;
		} else {
			releasedNext[code] = true;
		}
	}

	// A key pressed and released between two ticks shows its release one tick after the press.
	private static synchronized void latchKeys() {
		for (int i = 0; i < held.length; i++) {
			pressed[i] = pressedNext[i];
			// A press and a release cannot both show in the same tick.
			released[i] = releasedNext[i] && !pressed[i];
			pressedNext[i] = false;
			releasedNext[i] = releasedNext[i] && !released[i];
		}
	}
}
