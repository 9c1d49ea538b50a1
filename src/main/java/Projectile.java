import javax.microedition.lcdui.Graphics;

/**
 * A shot or a hit effect. Type 1 is a power shot that moves by its speed every tick until it hits
 * the fighter it is aimed at or leaves the screen; types 16 to 19 are hit effects that stay at
 * their point for a few ticks. No image ships for them: both are drawn with Graphics calls.
 */
public final class Projectile {
	private GameWorld world;

	public int posX;
	public int posY;
	public int width;
	public int height;
	public int speedX;
	public int speedY;
	public int type;
	/**
	 * Set for the boss's shots, which hit the hero; the hero's shots hit the boss.
	 */
	public boolean hitsHero;
	private byte life;

	/**
	 * The boolean and the last two ints are never stored.
	 */
	public Projectile(int x, int y, int w, int h, int vx, int vy, boolean unused, int type,
			int unusedA, int unusedB, GameWorld world) {
		this.world = world;
		this.posX = x;
		this.posY = y;
		this.width = w;
		this.height = h;
		this.speedX = vx;
		this.speedY = vy;
		this.type = type;
	}

	/**
	 * One tick. Returns false once the projectile is gone.
	 */
	public final boolean update() {
		if (type != 1) {
			// Effects leave on their fourth update: life goes 1, 2, 3 and then 4, which fails the
			// test.
			return ++life < 4;
		}
		posX += speedX;
		posY += speedY;
		// as with melee hits, a defending fighter (state 9) is not hit
		if (hitsHero) {
			Hero h = world.hero;
			// This only sets the flag. The health loss comes when the fighter acts on it.
			if (h.state != 9 && GameWorld.collides(posX, posY, width, height, h.posX, h.posY, h.width, h.height)) {
				h.hurt = true;
				world.playSound(3);
				return false;
			}
		} else {
			Boss b = world.boss;
			if (b.state != 9 && GameWorld.collides(posX, posY, width, height, b.posX, b.posY, b.width, b.height)) {
				b.knockedBack = true;
				world.playSound(3);
				return false;
			}
		}
		// A shot stays while any part of it overlaps the screen.
		return posX + width > 0 && posX < GameWorld.screenWidth && posY + height > 0 && posY < world.getHeight();
	}

	public final void draw(Graphics g) {
		if (type == 1) {
			g.setColor(0xffff00);
			g.fillRect(posX, posY, width, height);
		} else {
			// The radius grows by 2 px each tick: 3, 5, 7, 9.
			int r = 3 + 2 * life;
			g.setColor(0xff8000);
			g.drawLine(posX - r, posY, posX + r, posY);
			g.drawLine(posX, posY - r, posX, posY + r);
			g.drawArc(posX - r, posY - r, 2 * r, 2 * r, 0, 360);
		}
	}
}
