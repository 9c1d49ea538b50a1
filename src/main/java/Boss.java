/*
 * Runs one opponent fighter that reacts to world.hero, with a separate animation and hit-frame
 * table for each of five fighter types selected by world.fighterType. The constructor loads that
 * type's 11 images into its own block of images and replaces world.frameRects with that fighter's
 * frame table. Each draw(Graphics) call first runs update(), one step of a state machine on state,
 * then blits the region of images[animId] described by row frame of world.frameRects. setState
 * enters a state by choosing the image slot and the first frame row, and update advances frame
 * through that state's rows, usually returning to state 0 at the end. From state 0 the boss uses
 * random draws on the hero's position, state and health to start attacks, walks, a special move,
 * or the win and lose states. The class also reads and writes shared world state: hero.hurt,
 * hero.posX, GameWorld.actionLock, GameWorld.attackSpawned, world.energy, world.bossHits and
 * world.gameState.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Boss {
	private GameWorld world;
	
	/**
	 * posX is the left edge used for collision; the horizontal centre used for every distance test
	 * is posX + width/2, and drawing adds a per-frame offset to it.
	 */
	public int posX;
	public int posY;
	
	public int width;
	public int height;
	
	/**
	 * Signed gap between the boss centre and the hero centre, positive when the boss is to the
	 * right; for example boss posX 120 and width 40 with hero posX 60 and width 30 give 140 - 75 =
	 * 65. Most states recompute it before their hit test, but states 6 and 13 and the knockback
	 * step use whatever value is left from the last computation.
	 */
	public int offsetX;
	/**
	 * Vertical difference of the two y positions; every hit and reach test needs its absolute
	 * value below height/2.
	 */
	public int offsetY;
	
	/**
	 * A value above 0 picks columns 4 and 5 of the frame row as the draw offset, otherwise columns
	 * 6 and 7; it also scales the 3-pixel steps taken in states 7 and 8.
	 */
	public byte facing;
	public byte state;
	public boolean alive;
	/**
	 * Defaults to 1 but the constructor always overwrites it; draw only blinks a defeated boss
	 * while this is nonzero, and each knockback sets it to 0.
	 */
	public byte flashing = 1;
	/**
	 * Adds 3*facing on every forward step of state 7 and subtracts it on every step of state 8, so
	 * it tracks net travel; reactToHeroStanding only starts ranged moves while its absolute value
	 * is below 768, which is 256 net forward steps.
	 */
	public int speed;
	/**
	 * The long-range choice in reactToHeroStanding only runs while this is 0.
	 */
	public int cooldown;
	/**
	 * Row index into world.frameRects, whose rows are 8 ints each; every state uses its own span
	 * of rows for the current fighter type, entered at the row setState picks.
	 */
	public byte frame;
	/**
	 * Sub-step counter that slows frame advance: states that test tick > 2 move one frame every
	 * third update and those that test tick > 1 every second one. setState resets it.
	 */
	private byte tick;
	/**
	 * Set outside this class; at the end of update a true value applies the push, the damage and
	 * the switch to state 12 or 5, then is cleared.
	 */
	public boolean knockedBack = false;
	public byte phase;

	/**
	 * Index into images, computed as 11 * fighterType + image slot; for example fighter type 2
	 * standing uses 22 and its punch uses 23.
	 */
	private byte animId;
	/**
	 * Counts state-0 updates, except while world.gameState is 18; state 0 lets the boss react to a
	 * standing hero only after it exceeds 5, and draw uses its parity to blink.
	 */
	public byte timer;
	/**
	 * Starts at 100; knockback subtracts 1 to 7 per hit by difficulty, and any value of 0 or less
	 * leads to state 5.
	 */
	public byte health = 100;
	/**
	 * 55 entries, five fighter types times 11 slots; slot k of type t sits at 11 * t + k.
	 */
	public Image[] images;
	
	/**
	 * world.fighterType must already be 0 to 4: any other value loads no images and leaves
	 * world.frameRects unchanged, and update and setState then do nothing useful for this boss.
	 */
	public Boss(int px, int py, int w, int h, int dir, int flashing,
			GameWorld world) {
		this.world = world;
		
		this.posX = px;
		this.posY = py;
		this.width = w;
		this.height = h;
		this.facing = (byte)dir;
		this.flashing = (byte)flashing;
		try {
			// each fighter type owns a block of 11 images in the shared array
			this.images = new Image[55];
			// Only the current type's block is filled and the other 44 entries stay null, so
			// fighterType must not change after construction or animId would index a null image.
			switch(world.fighterType) {
			case 0:
				this.images[0] = Image.createImage("/Lady1/h_st_run_1.png");
				this.images[1] = Image.createImage("/Lady1/punch_1_1.png");
				this.images[2] = Image.createImage("/Lady1/punch_1_2.png");
				this.images[3] = Image.createImage("/Lady1/kick_1_1.png");
				this.images[4] = Image.createImage("/Lady1/kick_1_2.png");
				this.images[5] = Image.createImage("/Lady1/h_die_1.png");
				this.images[6] = Image.createImage("/Lady1/jump_1.png");
				this.images[7] = Image.createImage("/Lady1/h_def_1.png");
				this.images[8] = Image.createImage("/Lady1/win_1.png");
				this.images[9] = Image.createImage("/Lady1/powerup.png");
				this.images[10] = Image.createImage("/Lady1/h_hurt.png");
				// The frame table parsed here is shared through the world; the frame numbers used
				// in update and setState for this case are rows of this table.
				this.world.frameRects = this.world.parseFrameData(this.world.readResource("/ho"));
				break;
			case 1:
				// Same slot order as case 0, shifted by 11; the folder names are used exactly as
				// the resources are packaged.
				this.images[0+11] = Image.createImage("/Figter2/h_st_run_1.png");
				this.images[1+11] = Image.createImage("/Figter2/h_punch_1_1.png");
				this.images[2+11] = Image.createImage("/Figter2/h_punch_1_2.png");
				this.images[3+11] = Image.createImage("/Figter2/h_kick_1_1.png");
				this.images[4+11] = Image.createImage("/Figter2/h_kick_1_2.png");
				this.images[5+11] = Image.createImage("/Figter2/h_die_1.png");
				this.images[6+11] = Image.createImage("/Figter2/h_jump_1.png");
				this.images[7+11] = Image.createImage("/Figter2/h_def_1.png");
				this.images[8+11] = Image.createImage("/Figter2/win_1.png");
				this.images[9+11] = Image.createImage("/Figter2/powerup.png");
				this.images[10+11] = Image.createImage("/Figter2/hurt.png");
				this.world.frameRects = this.world.parseFrameData(this.world.readResource("/h1"));
				break;
			case 2:
				this.images[0+22] = Image.createImage("/Figter3/h_st_run_1.png");
				this.images[1+22] = Image.createImage("/Figter3/h_punch_1_1.png");
				this.images[2+22] = Image.createImage("/Figter3/h_punch_1_2.png");
				this.images[3+22] = Image.createImage("/Figter3/h_kick_1_1.png");
				this.images[4+22] = Image.createImage("/Figter3/h_kick_1_2.png");
				this.images[5+22] = Image.createImage("/Figter3/h_die_1.png");
				this.images[6+22] = Image.createImage("/Figter3/h_jump_1.png");
				this.images[7+22] = Image.createImage("/Figter3/h_def_1.png");
				this.images[8+22] = Image.createImage("/Figter3/win_1.png");
				this.images[9+22] = Image.createImage("/Figter3/powerup.png");
				this.images[10+22] = Image.createImage("/Figter3/hurt.png");
				this.world.frameRects = this.world.parseFrameData(this.world.readResource("/h2"));
				break;
			case 3:
				this.images[0+33] = Image.createImage("/Figter4/h_st_run_1.png");
				this.images[1+33] = Image.createImage("/Figter4/h_punch_1_1.png");
				this.images[2+33] = Image.createImage("/Figter4/h_punch_1_2.png");
				this.images[3+33] = Image.createImage("/Figter4/h_kick_1_1.png");
				this.images[4+33] = Image.createImage("/Figter4/h_kick_1_2.png");
				this.images[5+33] = Image.createImage("/Figter4/h_die_1.png");
				this.images[6+33] = Image.createImage("/Figter4/h_jump_1.png");
				this.images[7+33] = Image.createImage("/Figter4/h_def_1.png");
				this.images[8+33] = Image.createImage("/Figter4/win_1.png");
				this.images[9+33] = Image.createImage("/Figter4/powerup.png");
				this.images[10+33] = Image.createImage("/Figter4/hurt.png");
				this.world.frameRects = this.world.parseFrameData(this.world.readResource("/h3"));
				break;
			case 4:
				this.images[0+44] = Image.createImage("/Figter5/h_st_run_1.png");
				this.images[1+44] = Image.createImage("/Figter5/h_punch_1_1.png");
				this.images[2+44] = Image.createImage("/Figter5/h_punch_1_2.png");
				this.images[3+44] = Image.createImage("/Figter5/h_kick_1_1.png");
				this.images[4+44] = Image.createImage("/Figter5/h_kick_1_2.png");
				this.images[5+44] = Image.createImage("/Figter5/h_die_1.png");
				this.images[6+44] = Image.createImage("/Figter5/h_jump_1.png");
				this.images[7+44] = Image.createImage("/Figter5/h_def_1.png");
				this.images[8+44] = Image.createImage("/Figter5/win_1.png");
				this.images[9+44] = Image.createImage("/Figter5/powerup.png");
				this.images[10+44] = Image.createImage("/Figter5/hurt.png");
				this.world.frameRects = this.world.parseFrameData(this.world.readResource("/h4"));
				break;
			}

		} catch (Exception exc) {
			// A failed load is only printed. The images loaded before the failure stay, and the
			// boss is still built.
			System.out.println("err in boss image " + exc);
		}
	}

	/**
	 * One logic step per call, and in this class it runs only from draw, so game speed follows the
	 * draw rate. The outer switch is the boss state and the inner switch is world.fighterType. A
	 * state value with no case, or a fighter type outside 0 to 4, does nothing except the
	 * knockback step. Any exception stops the step part-way and is only printed, so fields changed
	 * before it keep their new values.
	 */
	private void update() {
		try {
			// State 0 stands and decides; 1 to 4 and 6 are attacks with one hit frame each; 5 and
			// 10 are the losing and winning ends of a round; 7 and 8 walk forward and back; 9, 11,
			// 12 and 13 play the slot 7, 9, 10 and 6 images.
			switch (state) {
			case 0:
				switch(world.fighterType) {
				case 0:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;

					animId = 0;

					// The idle loop moves one frame every fourth update: tick runs 1, 2, 3, 4,
					// then frame steps and tick returns to 0, so frame alternates 0, 1, 0 every
					// four calls.
					tick++;
					if (tick > 3) {
						frame++;
						tick = 0;
					}
					if (frame > 1) {
						frame = 0;
					}

					// While world.gameState is 18 the timer stands still, so reactToHeroStanding
					// is never reached through the timer test below.
					if (world.gameState != 18) {
						timer++;
					}

					// Pushing the hero out of the boss first means the distance tests below see
					// the corrected hero x.
					resolveBlockCollision();

					// The hero must have stood for more than 5 counted updates;
					// reactToHeroStanding may itself call setState, which also clears timer, and
					// the explicit reset covers the case where it chooses nothing.
					if (world.hero.state == 0 && timer > 5) {
						reactToHeroStanding();
						timer = 0;
					}
					// Each randomRange call is a fresh draw. With moveDir -1 the boss either walks
					// or attacks, but in the other branch two separate draws decide, so in some
					// updates neither setState(0) nor an attack is chosen.
					if (world.hero.state == 1) {
						if (world.hero.moveDir == -1) {
							if (GameWorld.randomRange(0, 100) > 50) {
								// Assigned directly because setState ignores 7; frame, animId and
								// timer keep their idle values, so the walk starts from the
								// current idle frame.
								state = 7;
							} else
								setState((byte) GameWorld.randomRange(1, 4));
						} else if (GameWorld.randomRange(0, 100) > 50) {
							setState((byte) 0);
						} else if (GameWorld.randomRange(0, 100) < 50) {

							setState((byte) GameWorld.randomRange(1, 4));
						}
					}

					// The reach is hero width plus half the boss width, because division binds
					// before addition; with hero width 30 and boss width 40 the boss walks in once
					// the centres are more than 50 apart on the same level.
					if (Math.abs(offsetY) < height >> 1
							&& Math.abs(offsetX) > world.hero.width + width
									/ 2) {
						state = 7;
					}
					// A tighter reach of hero width plus a quarter of boss width, 40 in the
					// example above, hands control to the hero's opponent handling whenever the
					// hero is not standing.
					if (world.hero.state != 0
							&& Math.abs(offsetY) < height >> 1
							&& Math.abs(offsetX) < world.hero.width + width
									/ 4) {
						world.hero.updateOpponent();
					}
					// A hero at 0 health sends the boss to state 10, whose final frame sets
					// world.gameState to 24.
					if (world.heroHealth <= 0) {
						setState((byte) 10);
					}
					// When time runs out and the hero has more health, the boss enters state 5,
					// whose final frame puts the hero into its state 10.
					if (world.timeLeft <= 0 && world.heroHealth > health) {
						setState((byte) 5);
					}
					break;
				case 1:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;

					animId = 11;

					tick++;
					if (tick > 3) {
						frame++;
						tick = 0;
					}
					if (frame > 1) {
						frame = 0;
					}

					if (world.gameState != 18) {
						timer++;
					}

					resolveBlockCollision();

					if (world.hero.state == 0 && timer > 5) {
						reactToHeroStanding();
						timer = 0;
					}
					if (world.hero.state == 1) {
						if (world.hero.moveDir == -1) {
							if (GameWorld.randomRange(0, 100) > 50) {
								state = 7;
							} else
								setState((byte) GameWorld.randomRange(1, 4));
						} else if (GameWorld.randomRange(0, 100) > 50) {
							setState((byte) 0);
						} else if (GameWorld.randomRange(0, 100) < 50) {

							setState((byte) GameWorld.randomRange(1, 4));
						}
					}

					if (Math.abs(offsetY) < height >> 1
							&& Math.abs(offsetX) > world.hero.width + width
									/ 2) {
						state = 7;
					}
					if (world.hero.state != 0
							&& Math.abs(offsetY) < height >> 1
							&& Math.abs(offsetX) < world.hero.width + width
									/ 4) {
						world.hero.updateOpponent();
					}
					if (world.heroHealth <= 0) {
						setState((byte) 10);
					}
					if (world.timeLeft <= 0 && world.heroHealth > health) {
						setState((byte) 5);
					}
					break;
				case 2:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;

					animId = 22;

					tick++;
					if (tick > 3) {
						frame++;
						tick = 0;
					}
					if (frame > 1) {
						frame = 0;
					}

					if (world.gameState != 18) {
						timer++;
					}

					resolveBlockCollision();

					if (world.hero.state == 0 && timer > 5) {
						reactToHeroStanding();
						timer = 0;
					}
					if (world.hero.state == 1) {
						if (world.hero.moveDir == -1) {
							if (GameWorld.randomRange(0, 100) > 50) {
								state = 7;
							} else
								setState((byte) GameWorld.randomRange(1, 4));
						} else if (GameWorld.randomRange(0, 100) > 50) {
							setState((byte) 0);
						} else if (GameWorld.randomRange(0, 100) < 50) {

							setState((byte) GameWorld.randomRange(1, 4));
						}
					}

					if (Math.abs(offsetY) < height >> 1
							&& Math.abs(offsetX) > world.hero.width + width
									/ 2) {
						state = 7;
					}
					if (world.hero.state != 0
							&& Math.abs(offsetY) < height >> 1
							&& Math.abs(offsetX) < world.hero.width + width
									/ 4) {
						world.hero.updateOpponent();
					}
					if (world.heroHealth <= 0) {
						setState((byte) 10);
					}
					if (world.timeLeft <= 0 && world.heroHealth > health) {
						setState((byte) 5);
					}
					break;
				case 3:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;

					animId = 33;

					tick++;
					if (tick > 3) {
						frame++;
						tick = 0;
					}
					// Fighter type 3 has three idle rows, so its loop runs 0, 1, 2 instead of 0,
					// 1.
					if (frame > 2) {
						frame = 0;
					}

					if (world.gameState != 18) {
						timer++;
					}

					resolveBlockCollision();

					if (world.hero.state == 0 && timer > 5) {
						reactToHeroStanding();
						timer = 0;
					}
					if (world.hero.state == 1) {
						if (world.hero.moveDir == -1) {
							if (GameWorld.randomRange(0, 100) > 50) {
								state = 7;
							} else
								setState((byte) GameWorld.randomRange(1, 4));
						} else if (GameWorld.randomRange(0, 100) > 50) {
							setState((byte) 0);
						} else if (GameWorld.randomRange(0, 100) < 50) {

							setState((byte) GameWorld.randomRange(1, 4));
						}
					}

					if (Math.abs(offsetY) < height >> 1
							&& Math.abs(offsetX) > world.hero.width + width
									/ 2) {
						state = 7;
					}
					if (world.hero.state != 0
							&& Math.abs(offsetY) < height >> 1
							&& Math.abs(offsetX) < world.hero.width + width
									/ 4) {
						world.hero.updateOpponent();
					}
					if (world.heroHealth <= 0) {
						setState((byte) 10);
					}
					if (world.timeLeft <= 0 && world.heroHealth > health) {
						setState((byte) 5);
					}
					break;
				case 4:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;

					animId = 44;

					tick++;
					if (tick > 3) {
						frame++;
						tick = 0;
					}
					if (frame > 1) {
						frame = 0;
					}

					if (world.gameState != 18) {
						timer++;
					}

					resolveBlockCollision();

					if (world.hero.state == 0 && timer > 5) {
						reactToHeroStanding();
						timer = 0;
					}
					if (world.hero.state == 1) {
						if (world.hero.moveDir == -1) {
							if (GameWorld.randomRange(0, 100) > 50) {
								state = 7;
							} else
								setState((byte) GameWorld.randomRange(1, 4));
						} else if (GameWorld.randomRange(0, 100) > 50) {
							setState((byte) 0);
						} else if (GameWorld.randomRange(0, 100) < 50) {

							setState((byte) GameWorld.randomRange(1, 4));
						}
					}

					if (Math.abs(offsetY) < height >> 1
							&& Math.abs(offsetX) > world.hero.width + width
									/ 2) {
						state = 7;
					}
					if (world.hero.state != 0
							&& Math.abs(offsetY) < height >> 1
							&& Math.abs(offsetX) < world.hero.width + width
									/ 4) {
						world.hero.updateOpponent();
					}
					if (world.heroHealth <= 0) {
						setState((byte) 10);
					}
					if (world.timeLeft <= 0 && world.heroHealth > health) {
						setState((byte) 5);
					}
					break;
				}
				break;
			// Punch states advance one row per update. Fighter type 0 starts at row 7: update one
			// gives 8, update two gives 9 and runs the single hit test, update three gives 10, and
			// update four sees 10 is not below 10 and returns to state 0.
			case 1:
				switch(world.fighterType) {
				case 0:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 1;
					if (frame < 10) {
						frame++;
						// The hit lands only on that one frame, only within half the boss height
						// vertically and hero width plus half the boss width horizontally, and
						// never while the hero is in state 9.
						if (frame == 9
								&& Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width
										/ 2
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							// A draw above 50 places a type-18 projectile 8 pixels left of the
							// hero, otherwise a type-17 one 35 pixels left; both are created with
							// zero velocity.
							if (GameWorld.randomRange(0, 100) > 50) {
								world.addProjectile(new Projectile(
										world.hero.posX - 8,
										world.hero.posY - 15, 0,
										0, 0, 0, false, 18, 0, 0,
										world));
							} else {
								world.addProjectile(new Projectile(
										world.hero.posX - 35,
										world.hero.posY - 15, 0,
										0, 0, 0, false, 17, 0, 0,
										world));
							}
							// A static flag on GameWorld, so it records that a boss hit landed for
							// any code that reads it, not for this instance alone.
							GameWorld.attackSpawned = true;

						}
					} else {
						setState((byte) 0);
					}
					break;
				case 1:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 12;
					// Fighter type 1 runs rows 7 to 9 and tests the hit on row 8.
					if (frame < 9) {
						frame++;
						if (frame == 8
								&& Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width
										/ 2
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							if (GameWorld.randomRange(0, 100) > 50) {
								world.addProjectile(new Projectile(
										world.hero.posX - 8,
										world.hero.posY - 15, 0,
										0, 0, 0, false, 18, 0, 0,
										world));
							} else {
								world.addProjectile(new Projectile(
										world.hero.posX - 35,
										world.hero.posY - 15, 0,
										0, 0, 0, false, 17, 0, 0,
										world));
							}
							GameWorld.attackSpawned = true;

						}
					} else {
						setState((byte) 0);
					}
					break;
				case 2:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 23;
					// Fighter type 2 enters at row 7 and has the longest punch, running to row 13
					// with the hit on row 12.
					if (frame < 13) {
						frame++;
						if (frame == 12
								&& Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width
										/ 2
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							if (GameWorld.randomRange(0, 100) > 50) {
								world.addProjectile(new Projectile(
										world.hero.posX - 8,
										world.hero.posY - 15, 0,
										0, 0, 0, false, 18, 0, 0,
										world));
							} else {
								world.addProjectile(new Projectile(
										world.hero.posX - 35,
										world.hero.posY - 15, 0,
										0, 0, 0, false, 17, 0, 0,
										world));
							}
							GameWorld.attackSpawned = true;

						}
					} else {
						setState((byte) 0);
					}
					break;
				case 3:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 34;
					if (frame < 9) {
						frame++;
						if (frame == 8
								&& Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width
										/ 2
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							// Fighter type 3 uses the same rows as type 1 but places the two hit
							// projectiles at different heights above the hero's y.
							if (GameWorld.randomRange(0, 100) > 50) {
								world.addProjectile(new Projectile(
										world.hero.posX - 8,
										world.hero.posY - 7, 0,
										0, 0, 0, false, 18, 0, 0,
										world));
							} else {
								world.addProjectile(new Projectile(
										world.hero.posX - 35,
										world.hero.posY - 2, 0,
										0, 0, 0, false, 17, 0, 0,
										world));
							}
							GameWorld.attackSpawned = true;

						}
					} else {
						setState((byte) 0);
					}
					break;
				case 4:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 45;
					// Fighter type 4 enters this state at row 8 instead of 7, runs to row 10 and
					// tests the hit on row 9.
					if (frame < 10) {
						frame++;
						if (frame == 9
								&& Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width
										/ 2
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							if (GameWorld.randomRange(0, 100) > 50) {
								world.addProjectile(new Projectile(
										world.hero.posX - 8,
										world.hero.posY - 18, 0,
										0, 0, 0, false, 18, 0, 0,
										world));
							} else {
								world.addProjectile(new Projectile(
										world.hero.posX - 35,
										world.hero.posY - 18, 0,
										0, 0, 0, false, 17, 0, 0,
										world));
							}
							GameWorld.attackSpawned = true;

						}
					} else {
						setState((byte) 0);
					}
					break;
				}
				break;
			// The second punch moves one row every third update. Fighter type 0 starts at 11,
			// reaches 12 and tests the hit after three updates, reaches 13 after six, and on the
			// seventh leaves for state 0 unless the hero is disabled.
			case 2:
				switch(world.fighterType) {
				case 0:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 2;
					if (frame < 13) {
						tick++;
						if (tick > 2) {
							frame++;
							// This state uses projectile types 16 and 19 and does not set
							// GameWorld.attackSpawned.
							if (frame == 12
									&& Math.abs(offsetY) < height
											>> 1
									&& Math.abs(offsetX) < world.hero.width
											+ width / 2
									&& world.hero.state != 9) {
								world.hero.hurt = true;
								world.playSound(3);
								if (GameWorld.randomRange(0, 100) > 50) {
									world.addProjectile(new Projectile(
											world.hero.posX - 8,
											world.hero.posY - 15, 0,
											0, 0, 0, false, 16, 0, 0,
											world));
								} else {
									world.addProjectile(new Projectile(
											world.hero.posX - 35,
											world.hero.posY - 15, 0,
											0, 0, 0, false, 19, 0, 0,
											world));
								}

							}
							tick = 0;
						}
					} else {
						// While world.hero.disabled is true the boss holds its last row instead of
						// returning to state 0.
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 1:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 13;
					if (frame < 12) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 11
									&& Math.abs(offsetY) < height
											>> 1
									&& Math.abs(offsetX) < world.hero.width
											+ width / 2
									&& world.hero.state != 9) {
								world.hero.hurt = true;
								world.playSound(3);
								if (GameWorld.randomRange(0, 100) > 50) {
									world.addProjectile(new Projectile(
											world.hero.posX - 8,
											world.hero.posY - 2, 0,
											0, 0, 0, false, 16, 0, 0,
											world));
								} else {
									world.addProjectile(new Projectile(
											world.hero.posX - 35,
											world.hero.posY - 2, 0,
											0, 0, 0, false, 19, 0, 0,
											world));
								}

							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 2:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 24;
					// Fighter type 2 runs rows 14 to 16; its first projectile sits 3 pixels left
					// of the hero instead of 8.
					if (frame < 16) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 15
									&& Math.abs(offsetY) < height
											>> 1
									&& Math.abs(offsetX) < world.hero.width
											+ width / 2
									&& world.hero.state != 9) {
								world.hero.hurt = true;
								world.playSound(3);
								if (GameWorld.randomRange(0, 100) > 50) {
									world.addProjectile(new Projectile(
											world.hero.posX - 3,
											world.hero.posY - 15, 0,
											0, 0, 0, false, 16, 0, 0,
											world));
								} else {
									world.addProjectile(new Projectile(
											world.hero.posX - 35,
											world.hero.posY - 15, 0,
											0, 0, 0, false, 19, 0, 0,
											world));
								}

							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 3:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 35;
					if (frame < 12) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 11
									&& Math.abs(offsetY) < height
											>> 1
									&& Math.abs(offsetX) < world.hero.width
											+ width / 2
									&& world.hero.state != 9) {
								world.hero.hurt = true;
								world.playSound(3);
								if (GameWorld.randomRange(0, 100) > 50) {
									world.addProjectile(new Projectile(
											world.hero.posX - 8,
											world.hero.posY - 5, 0,
											0, 0, 0, false, 16, 0, 0,
											world));
								} else {
									world.addProjectile(new Projectile(
											world.hero.posX - 35,
											world.hero.posY - 5, 0,
											0, 0, 0, false, 19, 0, 0,
											world));
								}

							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 4:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 46;
					if (frame < 13) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 12
									&& Math.abs(offsetY) < height
											>> 1
									&& Math.abs(offsetX) < world.hero.width
											+ width / 2
									&& world.hero.state != 9) {
								world.hero.hurt = true;
								world.playSound(3);
								if (GameWorld.randomRange(0, 100) > 50) {
									world.addProjectile(new Projectile(
											world.hero.posX - 8,
											world.hero.posY - 5, 0,
											0, 0, 0, false, 16, 0, 0,
											world));
								} else {
									world.addProjectile(new Projectile(
											world.hero.posX - 35,
											world.hero.posY - 5, 0,
											0, 0, 0, false, 19, 0, 0,
											world));
								}

							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				}
				break;
			// Fighter types 0 to 2 advance the kick one row on every update; types 3 and 4 below
			// use the three-update tick. Type 0 runs rows 14 to 17 with the hit on 16.
			case 3:
				switch(world.fighterType) {
				case 0:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 3;

					if (frame < 17) {
						frame++;
						if (frame == 16
								&& Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width
										/ 2
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							if (GameWorld.randomRange(0, 100) > 50) {
								world.addProjectile(new Projectile(
										world.hero.posX - 15,
										world.hero.posY - 15, 0,
										0, 0, 0, false, 17, 0, 0,
										world));
							} else {
								world.addProjectile(new Projectile(
										world.hero.posX - 12,
										world.hero.posY - 15, 0,
										0, 0, 0, false, 18, 0, 0,
										world));
							}

						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 1:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 14;

					if (frame < 15) {
						frame++;
						if (frame == 14
								&& Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width
										/ 2
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							if (GameWorld.randomRange(0, 100) > 50) {
								world.addProjectile(new Projectile(
										world.hero.posX - 20,
										world.hero.posY - 15, 0,
										0, 0, 0, false, 17, 0, 0,
										world));
							} else {
								world.addProjectile(new Projectile(
										world.hero.posX - 12,
										world.hero.posY - 15, 0,
										0, 0, 0, false, 18, 0, 0,
										world));
							}

						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 2:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 25;

					if (frame < 21) {
						frame++;
						if (frame == 20
								&& Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width
										/ 2
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							if (GameWorld.randomRange(0, 100) > 50) {
								world.addProjectile(new Projectile(
										world.hero.posX - 20,
										world.hero.posY - 15, 0,
										0, 0, 0, false, 17, 0, 0,
										world));
							} else {
								world.addProjectile(new Projectile(
										world.hero.posX - 12,
										world.hero.posY - 15, 0,
										0, 0, 0, false, 18, 0, 0,
										world));
							}

						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 3:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 36;
					// Fighter type 3 runs rows 13 to 15, one row every third update, with the hit
					// on row 14.
					if (frame < 15) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 14
									&& Math.abs(offsetY) < height
											>> 1
									&& Math.abs(offsetX) < world.hero.width
											+ width / 2
									&& world.hero.state != 9) {
								world.hero.hurt = true;
								world.playSound(3);
								if (GameWorld.randomRange(0, 100) > 50) {
									world.addProjectile(new Projectile(
											world.hero.posX - 20,
											world.hero.posY - 5, 0,
											0, 0, 0, false, 17, 0, 0,
											world));
								} else {
									world.addProjectile(new Projectile(
											world.hero.posX - 5,
											world.hero.posY - 5, 0,
											0, 0, 0, false, 18, 0, 0,
											world));
								}

							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 4:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 47;
					if (frame < 16) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 15
									&& Math.abs(offsetY) < height
											>> 1
									&& Math.abs(offsetX) < world.hero.width
											+ width / 2
									&& world.hero.state != 9) {
								world.hero.hurt = true;
								world.playSound(3);
								if (GameWorld.randomRange(0, 100) > 50) {
									world.addProjectile(new Projectile(
											world.hero.posX - 25,
											world.hero.posY - 15, 0,
											0, 0, 0, false, 17, 0, 0,
											world));
								} else {
									world.addProjectile(new Projectile(
											world.hero.posX - 12,
											world.hero.posY - 15, 0,
											0, 0, 0, false, 18, 0, 0,
											world));
								}

							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				}
				break;
			// Fighter type 0 advances this kick every second update (tick > 1) while the other
			// types wait three, so its rows 18 to 21 take about six updates.
			case 4:
				switch(world.fighterType) {
				case 0:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 4;
					if (frame < 21) {
						tick++;
						if (tick > 1) {
							frame++;
							if (frame == 20
									&& Math.abs(offsetY) < height
											>> 1
									&& Math.abs(offsetX) < world.hero.width
											+ width / 2
									&& world.hero.state != 9) {
								world.hero.hurt = true;
								world.playSound(3);
								if (GameWorld.randomRange(0,
										100) > 50) {
									// These projectiles sit below the hero's y (+15 here, +18 and
									// +23 for types 1 and 2), unlike the punches that place them
									// above.
									world.addProjectile(new Projectile(
											world.hero.posX - 25,
											world.hero.posY + 15,
											0, 0, 0, 0, false,
											17, 0, 0, world));
								} else {
									world.addProjectile(new Projectile(
											world.hero.posX - 12,
											world.hero.posY + 15,
											0, 0, 0, 0, false,
											18, 0, 0, world));
								}
							GameWorld.attackSpawned = true;

							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 1:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 15;
					if (frame < 18) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 17
									&& Math.abs(offsetY) < height
											>> 1
									&& Math.abs(offsetX) < world.hero.width
											+ width / 2
									&& world.hero.state != 9) {
								world.hero.hurt = true;
								world.playSound(3);
								if (GameWorld.randomRange(0,
										100) > 50) {
									world.addProjectile(new Projectile(
											world.hero.posX - 25,
											world.hero.posY + 18,
											0, 0, 0, 0, false,
											17, 0, 0, world));
								} else {
									world.addProjectile(new Projectile(
											world.hero.posX - 12,
											world.hero.posY + 18,
											0, 0, 0, 0, false,
											18, 0, 0, world));
								}
							GameWorld.attackSpawned = true;

							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 2:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 26;
					if (frame < 25) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 24
									&& Math.abs(offsetY) < height
											>> 1
									&& Math.abs(offsetX) < world.hero.width
											+ width / 2
									&& world.hero.state != 9) {
								world.hero.hurt = true;
								world.playSound(3);
								if (GameWorld.randomRange(0,
										100) > 50) {
									world.addProjectile(new Projectile(
											world.hero.posX - 25,
											world.hero.posY + 23,
											0, 0, 0, 0, false,
											17, 0, 0, world));
								} else {
									world.addProjectile(new Projectile(
											world.hero.posX - 12,
											world.hero.posY + 23,
											0, 0, 0, 0, false,
											18, 0, 0, world));
								}
							GameWorld.attackSpawned = true;
							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 3:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 37;
					if (frame < 18) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 17
									&& Math.abs(offsetY) < height
											>> 1
									&& Math.abs(offsetX) < world.hero.width
											+ width / 2
									&& world.hero.state != 9) {
								world.hero.hurt = true;
								world.playSound(3);
								if (GameWorld.randomRange(0,
										100) > 50) {
									world.addProjectile(new Projectile(
											world.hero.posX - 25,
											world.hero.posY - 5,
											0, 0, 0, 0, false,
											17, 0, 0, world));
								} else {
									world.addProjectile(new Projectile(
											world.hero.posX - 12,
											world.hero.posY - 5,
											0, 0, 0, 0, false,
											18, 0, 0, world));
								}
							GameWorld.attackSpawned = true;
							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 4:
					offsetX = posX + (width >> 1)
							- (world.hero.posX + (world.hero.width >> 1));
					offsetY = posY - world.hero.posY;
					animId = 48;
					if (frame < 19) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 18
									&& Math.abs(offsetY) < height
											>> 1
									&& Math.abs(offsetX) < world.hero.width
											+ width / 2
									&& world.hero.state != 9) {
								world.hero.hurt = true;
								world.playSound(3);
								if (GameWorld.randomRange(0,
										100) > 50) {
									world.addProjectile(new Projectile(
											world.hero.posX - 25,
											world.hero.posY - 5,
											0, 0, 0, 0, false,
											17, 0, 0, world));
								} else {
									world.addProjectile(new Projectile(
											world.hero.posX - 12,
											world.hero.posY - 5,
											0, 0, 0, 0, false,
											18, 0, 0, world));
								}
							GameWorld.attackSpawned = true;
							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				}
				break;
			// The lock is set again on every update of state 5, and only setState(0) in this class
			// clears it.
			case 5:
				GameWorld.actionLock = true;
				switch(world.fighterType) {
				case 0:
					animId = 5;
					if (frame < 25) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					}
					// After the last row the frame is clamped and world.hero.setState(10) is
					// called on every following update, since nothing here leaves state 5.
					if (frame >= 25) {
						frame = 25;
						world.hero.setState((byte) 10);

					}
					break;
				case 1:
					animId = 16;
					if (frame < 21) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					}
					if (frame >= 21) {
						frame = 21;
						world.hero.setState((byte) 10);

					}
					break;
				case 2:
					animId = 27;
					if (frame < 29) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					}
					if (frame >= 29) {
						frame = 29;
						world.hero.setState((byte) 10);
					}
					break;
				case 3:
					animId = 38;
					if (frame < 24) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					}
					if (frame >= 24) {
						frame = 24;
						world.hero.setState((byte) 10);
					}
					break;
				case 4:
					animId = 49;
					if (frame < 23) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					}
					if (frame >= 23) {
						frame = 23;
						world.hero.setState((byte) 10);
					}
					break;
				}
				break;
			// This state does not recompute offsetX or offsetY; the hit test uses the values left
			// when the state was entered, which reactToHeroStanding computes just before choosing
			// state 6.
			case 6:
				switch(world.fighterType) {
				case 0:
					animId = 6;

					if (frame < 33) {
						frame++;
						// Fighter type 0 steps rows 26 to 33, one per update, and tests the hit on
						// row 31, the sixth update.
						if (frame == 31 && Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width/2
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							world.addProjectile(new Projectile(
									world.hero.posX - 25,
									world.hero.posY - 5, 0, 0, 0, 0,
									false, 17, 0, 0, world));
						}
					} else {
						setState((byte) 0);
					}
					break;
				case 1:
					animId = 17;

					if (frame < 24) {
						frame++;
						if (frame == 23 && Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width/2
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							world.addProjectile(new Projectile(
									world.hero.posX - 10,
									world.hero.posY - 10, 0, 0, 0, 0,
									false, 18, 0, 0, world));
						}
					} else {
						setState((byte) 0);
					}
					break;
				case 2:
					animId = 28;

					if (frame < 33) {
						frame++;
						if (frame == 32 && Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width/2
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							world.addProjectile(new Projectile(
									world.hero.posX - 10,
									world.hero.posY - 10, 0, 0, 0, 0,
									false, 18, 0, 0, world));
						}
					} else {
						setState((byte) 0);
					}
					break;
				case 3:
					animId = 39;

					if (frame < 31) {
						frame++;
						if (frame == 28 && Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width/2
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							world.addProjectile(new Projectile(
									world.hero.posX - 10,
									world.hero.posY - 15, 0, 0, 0, 0,
									false, 18, 0, 0, world));
						}
					} else {
						setState((byte) 0);
					}
					break;
				case 4:
					animId = 50;

					if (frame < 30) {
						frame++;
						// Fighter type 4 subtracts 10 from its reach, so with hero width 30 and
						// boss width 40 the hit needs centres less than 40 apart instead of 50.
						if (frame == 28 && Math.abs(offsetY) < height >> 1
								&& Math.abs(offsetX) < world.hero.width + width/2-10
								&& world.hero.state != 9) {
							world.hero.hurt = true;
							world.playSound(3);
							world.addProjectile(new Projectile(
									world.hero.posX - 10,
									world.hero.posY - 15, 0, 0, 0, 0,
									false, 18, 0, 0, world));
						}
					} else {
						setState((byte) 0);
					}
					break;
				}
				break;
			// State 7 is assigned directly and keeps the current frame, stepping 3*facing pixels
			// each update until frame wraps past 6 to 0. Starting from idle frame 1 it takes six
			// updates, frames 2 to 6 then 0, and moves 18 pixels before returning to state 0.
			case 7:
				switch(world.fighterType) {
				case 0:
					animId = 0;

					frame++;
					if (frame > 6)
						frame = 0;
					speed += 3 * facing;
					posX += 3 * facing;
					if (frame == 0)
						state = 0;
					break;
				case 1:
					animId = 11;

					frame++;
					if (frame > 6)
						frame = 0;
					// Two separate draws: the boss steps if the first is above 50, or else if the
					// second is below 50, so some updates of the walk do not move it.
					if (GameWorld.randomRange(0, 100) > 50) {
						speed += 3 * facing;
						posX += 3 * facing;
					} else if (GameWorld.randomRange(0, 100) < 50) {
						speed += 3 * facing;
						posX += 3 * facing;
					}
					if (frame == 0)
						state = 0;
					break;
				case 2:
					animId = 22;

					frame++;
					if (frame > 6)
						frame = 0;
					speed += 3 * facing;
					posX += 3 * facing;
					if (frame == 0)
						state = 0;
					break;
				case 3:
					animId = 33;

					frame++;
					if (frame > 6)
						frame = 0;
					speed += 3 * facing;
					posX += 3 * facing;
					if (frame == 0)
						state = 0;
					break;
				case 4:
					animId = 44;

					frame++;
					// Fighter type 4 has one more walk row and wraps after 7 instead of 6.
					if (frame > 7)
						frame = 0;
					speed += 3 * facing;
					posX += 3 * facing;
					if (frame == 0)
						state = 0;
					break;
				}
				break;
			// Mirrors state 7 but steps back by 3*facing; it is entered only by direct assignment
			// from reactToHeroStanding, with frame left as it was.
			case 8:
				switch(world.fighterType) {
				case 0:
					animId = 0;

					frame++;
					if (frame > 6)
						frame = 0;
					speed -= 3 * facing;
					posX -= 3 * facing;
					if (frame == 0)
						state = 0;
					break;
				case 1:
					animId = 11;
					frame++;
					if (frame > 6)
						frame = 0;
					speed -= 3 * facing;
					posX -= 3 * facing;
					if (frame == 0)
						state = 0;
					break;
				case 2:
					animId = 22;
					frame++;
					if (frame > 6)
						frame = 0;
					speed -= 3 * facing;
					posX -= 3 * facing;
					if (frame == 0)
						state = 0;
					break;
				case 3:
					animId = 33;
					frame++;
					if (frame > 6)
						frame = 0;
					speed -= 3 * facing;
					posX -= 3 * facing;
					if (frame == 0)
						state = 0;
					break;
				case 4:
					animId = 44;
					frame++;
					if (frame > 7)
						frame = 0;
					speed -= 3 * facing;
					posX -= 3 * facing;
					if (frame == 0)
						state = 0;
					break;
				}
				break;
			// Plays image slot 7 one row every third update; fighter type 0 runs rows 35 to 37.
			case 9:
				switch(world.fighterType) {
				case 0:
					animId = 7;
					if (frame < 37) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						setState((byte) 0);
					}
					break;
				case 1:
					animId = 18;
					if (frame < 28) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						setState((byte) 0);
					}
					break;
				case 2:
					animId = 29;
					if (frame < 36) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						setState((byte) 0);
					}
					break;
				case 3:
					animId = 40;

					if (frame < 34) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						setState((byte) 0);
					}
					break;
				case 4:
					animId = 51;

					if (frame < 33) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						setState((byte) 0);
					}
					break;
				}
				break;
			// Fighter type 0 enters at row 39, which is already its bound, so the first update
			// takes the else branch. Each later update repeats the branch: it sets world.gameState
			// to 24, sets recoverTimer to 48 and plays sound 1 again. Types 1 to 4 first advance
			// one or two rows.
			case 10:
				switch (world.fighterType) {
				case 0:
					animId = 8;

					if (frame < 39) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						frame = 39;
						world.gameState = 24;
						world.recoverTimer = 48;
						world.playSound(1);
					}
					break;
				case 1:
					animId = 19;

					if (frame < 31) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						frame = 31;
						world.gameState = 24;
						world.recoverTimer = 48;
						world.playSound(1);
					}
					break;
				case 2:
					animId = 30;

					if (frame < 40) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						frame = 40;
						world.gameState = 24;
						world.recoverTimer = 48;
						world.playSound(1);
					}
					break;
				case 3:
					animId = 41;

					if (frame < 37) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						frame = 37;
						world.gameState = 24;
						world.playSound(1);
						world.recoverTimer = 48;
					}
					break;
				case 4:
					animId = 52;

					if (frame < 36) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						frame = 36;
						world.gameState = 24;
						world.playSound(1);
						world.recoverTimer = 48;
					}
					break;
				}
				break;
			// setState(11) has already taken 50 from world.energy. Fighter types 0, 1, 3 and 4
			// fire a moving projectile through world.spawnProjectile from a point offset from the
			// boss, while type 2 instead hurts the hero at its last row.
			case 11:
				switch (world.fighterType) {
				case 0:
					animId = 9;
					if (frame < 42) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 41) {
								// The velocity is 24 times the GameWorld.cosFixed and sinFixed
								// results, shifted right by 9; the x part is negated and
								// multiplied by facing, so it reverses when the boss turns.
								world.spawnProjectile(new Projectile(
										posX + (facing > 0 ? 34 : -18),
										posY + 31, 3, 3,
										-(24 * GameWorld.cosFixed(180) >> 9) * facing,
										(24 * GameWorld.sinFixed(180) >> 9),
										false, 1, 0, 0, world));
							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 1:
					animId = 20;

					if (frame < 38) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 36) {
								// Fighter type 1 fires on row 36 of 32 to 38, and its x velocity
								// is multiplied by facing without negation.
								world.spawnProjectile(new Projectile(
										posX + (facing > 0 ? 54 : -16),
										posY + 20, 3, 3,
										(24 * GameWorld.cosFixed(25) >> 9) * facing,
										(24 * GameWorld.sinFixed(25) >> 9),
										false, 1, 0, 0, world));
							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 2:
					animId = 31;

					if (frame < 45) {
						tick++;
						if (tick > 1) {
							frame++;
							// Fighter type 2 sets hero.hurt on row 45 with no distance test, and
							// then returns to state 0 on the next update.
							if (frame == 45) {
								world.hero.hurt = true;
								world.playSound(3);
								world.addProjectile(new Projectile(
										world.hero.posX - 2,
										world.hero.posY + 30, 0, 0, 0, 0,
										false, 16, 0, 0, world));
							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 3:
					animId = 42;

					if (frame < 41) {
						tick++;
						if (tick > 2) {
							frame++;
							if (frame == 41) {
								// Fighter type 3's velocity is not multiplied by facing, so the
								// projectile takes the same x direction whichever way the boss
								// faces.
								world.spawnProjectile(new Projectile(posX
										+ (facing > 0 ? 60 : -28), posY + 10, 3, 3, 24
										* GameWorld.cosFixed(180) >> 9,
										24 * GameWorld.sinFixed(180) >> 9,
										false, 1, 0, 0, world));
							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				case 4:
					animId = 53;

					if (frame < 42) {
						tick++;
						if (tick > 1) {
							frame++;
							if (frame == 42) {
								world.spawnProjectile(new Projectile(
										posX + (facing > 0 ? 54 : -30),
										posY + 10, 3, 3,
										-(24 * GameWorld.cosFixed(180) >> 9) * facing,
										(24 * GameWorld.sinFixed(180) >> 9),
										false, 1, 0, 0, world));
							}
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					break;
				}
				break;
			// The hurt animation plays after a knockback; because the check follows the frame
			// logic, a boss at 0 health or below moves to state 5 on this same update.
			case 12:
				switch (world.fighterType) {
				case 0:
					animId = 10;

					if (frame < 45) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					if (health <= 0) {
						setState((byte) 5);
					}
					break;
				case 1:
					animId = 21;

					if (frame < 41) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					// Fighter type 1 also enters state 5 from the hurt state when time is up and
					// the hero has more health.
					if (health <= 0 || world.timeLeft <= 0 && world.heroHealth > health) {
						setState((byte) 5);
					}
					break;
				case 2:
					animId = 32;

					if (frame < 47) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					if (health <= 0) {
						setState((byte) 5);
					}
					break;
				case 3:
					animId = 43;

					if (frame < 44) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					if (health <= 0) {
						setState((byte) 5);
					}
					break;
				case 4:
					animId = 54;

					if (frame < 45) {
						tick++;
						if (tick > 2) {
							frame++;
							tick = 0;
						}
					} else {
						if (!world.hero.disabled) {
							setState((byte) 0);
						}
					}
					if (health <= 0) {
						setState((byte) 5);
					}
					break;
				}
				break;
			// Reuses the state 6 image slot with later rows and no hit test, one row every second
			// update; fighter type 0 runs rows 46 to 53.
			case 13:
				switch (world.fighterType) {
				case 0:
					animId = 6;
					if (frame < 53) {
						tick++;
						if (tick > 1) {
							frame++;
							tick = 0;
						}
					} else {
						setState((byte) 0);
					}
					break;
				case 1:
					animId = 17;

					if (frame < 45) {
						tick++;
						if (tick > 1) {
							frame++;
							tick = 0;
						}
					} else {
						setState((byte) 0);
					}
					break;
				case 2:
					animId = 28;

					if (frame < 51) {
						tick++;
						if (tick > 1) {
							frame++;
							tick = 0;
						}
					} else {
						setState((byte) 0);
					}
					break;
				case 3:
					animId = 39;

					if (frame < 51) {
						tick++;
						if (tick > 1) {
							frame++;
							tick = 0;
						}
					} else {
						setState((byte) 0);
					}
					break;
				case 4:
					animId = 50;

					if (frame < 52) {
						tick++;
						if (tick > 1) {
							frame++;
							tick = 0;
						}
					} else {
						setState((byte) 0);
					}
					break;
				}
				break;
			}
			// the boss was hit: push both fighters apart and take damage by difficulty
			if (knockedBack) {

				if (facing == 1) {
				}
				// Both fighters move right, the boss 18 pixels and the hero 15, whatever the
				// facing value.
				posX += 18;
				world.hero.posX += 15;
				
				// Health is tested before this hit's damage. With health 5 at difficulty 0 and a
				// full hit, the boss enters state 12 and health drops to -2; state 12 then sends
				// it to state 5 on the next update.
				if (health > 0) {
					setState((byte) 12);
				} else {
					setState((byte) 5);
				}

				// A hero in state 2 or 13 deals the smaller amount: 2 or 7 at difficulty 0, 1 or 5
				// at difficulty 1, 1 or 3 at difficulty 2, and nothing at any other difficulty. At
				// difficulty 0, fourteen full hits leave 100 - 98 = 2 and the fifteenth brings
				// health to -5.
				switch (world.difficulty) {
				case 0:
					if (world.hero.state == 2 || world.hero.state == 13) {
						health -= 2;
					} else {
						health -= 7;
					}
					break;
				case 1:
					if (world.hero.state == 2 || world.hero.state == 13) {
						health -= 1;
					} else {
						health -= 5;
					}
					break;
				case 2:
					if (world.hero.state == 2 || world.hero.state == 13) {
						health -= 1;
					} else {
						health -= 3;
					}
					break;
				}

				// Clearing the flag makes each knockback apply once; setting flashing to 0 turns
				// off the defeated blink in draw.
				knockedBack = false;
				flashing = 0;
			}
		} catch (Exception exc) {
			System.out.println("err in boss update " + exc);
		}
	}

	/**
	 * The only caller of update in this class, so every draw is one step of game logic before the
	 * paint.
	 */
	public final void draw(Graphics g) {
		try {
			update();

			// a defeated, flashing boss skips every other frame while the timer runs
			if (health <= 0 && (timer % 2 != 0) && timer <= 100 && flashing != 0) {
				return;
			}
			// Row frame of world.frameRects gives the source x, y, width and height in its first
			// four ints, then two offset pairs; for frame 12 it reads ints 96 to 99, then posX +
			// [100] and posY + [101] when facing is above 0, else [102] and [103]. Transform 2 is
			// Sprite.TRANS_MIRROR whatever the facing, and anchor 0 is treated as top-left.
			g.drawRegion(this.images[animId], world.frameRects[frame * 8],
					world.frameRects[frame * 8 + 1], world.frameRects[frame * 8 + 2],
					world.frameRects[frame * 8 + 3], 2, posX
							+ world.frameRects[frame * 8 + (facing > 0 ? 4 : 6)], posY
							+ world.frameRects[frame * 8 + (facing > 0 ? 5 : 7)], 0);
		} catch (Exception e) {
			// A missing image or a frame row past the end of the table ends up here and only skips
			// this paint.
			System.out.println("err in boss draw>>" + e);
		}
	}

	/**
	 * Called only from state 0, before the decision logic, and it moves only the hero.
	 */
	private void resolveBlockCollision() {
		// Overlap is tested with GameWorld.collides against GameWorld.blockHeight, using the hero
		// box and the boss x, y and width.
		if (GameWorld.collides(world.hero.posX , world.hero.posY, world.hero.width,
				world.hero.height, posX, posY, width, GameWorld.blockHeight)) {
			// A hero to the left is placed so that its right edge is 2 pixels left of the boss;
			// with boss posX 100 and hero width 30 the hero goes to x 68. The other branch sets x
			// to posX - hero.width + 2, 72 in that example, and prints a trace line.
			if (world.hero.posX < posX) {
				world.hero.posX = posX - world.hero.width - 2;
			} else {
				world.hero.posX = posX - world.hero.width + 2;
				System.out.println("in else part of block");
			}
		}
	}

	/**
	 * Called from state 0 once the hero has stood long enough, it recomputes the offsets and picks
	 * the next state from distance and hero health with fresh random draws. States 7 and 8 are
	 * assigned directly because setState ignores them, and every other choice goes through
	 * setState. Exceptions are only printed.
	 */
	private void reactToHeroStanding() {
		try {
			offsetX = posX + (width >> 1)
					- (world.hero.posX + (world.hero.width >> 1));
			offsetY = posY - world.hero.posY;
			// Close means within half the boss height vertically and less than hero width plus a
			// fifth of boss width horizontally, 38 with hero width 30 and boss width 40.
			if (Math.abs(offsetY) < height >> 1
					&& Math.abs(offsetX) < world.hero.width + width / 5) {
				// Hero health strictly between 70 and 90 allows state 6 or an attack from 3 to 4.
				// The health test below is not an else, so its else branch runs for these values
				// too and can replace that choice; for example health 80 with setState(6) followed
				// by a low draw ends in state 8.
				if (world.heroHealth < 90 && world.heroHealth > 70) {
					if (GameWorld.randomRange(0, 100) < 50) {
						setState((byte) 6);
					} else if (GameWorld.randomRange(0, 100) > 50) {
						setState((byte) GameWorld.randomRange(3, 4));
					}
				}

				// Hero health strictly between 10 and 40 favours state 2 or an attack from 1 to 3;
				// any other health can step back to state 8 or pick an attack from 3 to 4.
				if (world.heroHealth < 40 && world.heroHealth > 10) {
					if (GameWorld.randomRange(0, 100) < 50) {
						setState((byte) 2);
					} else if (GameWorld.randomRange(0, 100) > 50) {
						setState((byte) GameWorld.randomRange(1, 3));
					}
				} else {
					if (GameWorld.randomRange(0, 100) < 30) {
						state = 8;
					} else if (GameWorld.randomRange(0, 100) > 70) {
						setState((byte) GameWorld.randomRange(3, 4));
					}
				}
			} else {
				// Out of reach, the boss picks a ranged move only while its net travel stays below
				// 768 and cooldown is 0. A low first draw leads to state 6 or the special state
				// 11, which costs world.energy 50; otherwise a draw above 25 starts a walk.
				if (Math.abs(speed) < 32 * 24 && cooldown == 0) {
					if (GameWorld.randomRange(0, 100) < 25) {
						if (GameWorld.randomRange(0, 100) < 10) {
							setState((byte) 6);
						} else if (GameWorld.randomRange(0, 100) > 15) {
							setState((byte) 11);
						}
					} else if (GameWorld.randomRange(0, 100) > 25) {
						state = 7;
					}
				}
			}
		} catch (Exception e) {
			System.out.println("err in OppenentHitWhileHeroStand" + e);
		}
	}

	/**
	 * Moves the boss into newState and jumps frame to the first row of that state's range in the
	 * current fighter's frameRects strip. update() then advances frame to that state's end bound.
	 * timer and tick are always reset, even for values of newState this switch does not handle.
	 */
	public final void setState(final byte newState) {
		timer = 0;
		tick = 0;
		switch (newState) {
		// Returning to state 0 is the only place in this class that clears GameWorld.actionLock,
		// which states 5, 6 and 11 set.
		case 0:
			switch(world.fighterType) {
			case 0:
				this.state = 0;
				this.animId = 0;
				this.frame = 0;
				GameWorld.actionLock = false;
				break;
			case 1:
				this.state = 0;
				this.animId = 11;
				this.frame = 0;
				GameWorld.actionLock = false;
				break;
			case 2:
				this.state = 0;
				this.animId = 22;
				this.frame = 0;
				GameWorld.actionLock = false;
				break;
			case 3:
				this.state = 0;
				this.animId = 33;
				this.frame = 0;
				GameWorld.actionLock = false;
				break;
			case 4:
				this.state = 0;
				this.animId = 44;
				this.frame = 0;
				GameWorld.actionLock = false;
				break;
			}
			break;
		case 1:
			switch(world.fighterType) {
			case 0:
				this.state = 1;
				this.animId = 1;
				this.frame = 7;
				break;
			case 1:
				this.state = 1;
				this.animId = 12;
				this.frame = 7;
				break;
			case 2:
				this.state = 1;
				this.animId = 23;
				this.frame = 7;
				break;
			case 3:
				this.state = 1;
				this.animId = 34;
				this.frame = 7;
				break;
			case 4:
				this.state = 1;
				this.animId = 45;
				// Fighter type 4's first punch starts one row later, at 8, matching its bound of
				// 10 in update.
				this.frame = 8;
				break;
			}
			break;
		case 2:
			switch(world.fighterType) {
			case 0:
				this.state = 2;
				this.animId = 2;
				this.frame = 11;
				break;
			case 1:
				this.state = 2;
				this.animId = 13;
				this.frame = 10;
				break;
			case 2:
				this.state = 2;
				this.animId = 24;
				this.frame = 14;
				break;
			case 3:
				this.state = 2;
				this.animId = 35;
				this.frame = 10;
				break;
			case 4:
				this.state = 2;
				this.animId = 46;
				this.frame = 11;
				break;
			}
			break;
		case 3:
			switch(world.fighterType) {
			case 0:
				this.state = 3;
				this.animId = 3;
				this.frame = 14;
				break;
			case 1:
				this.state = 3;
				this.animId = 14;
				this.frame = 13;
				break;
			case 2:
				this.state = 3;
				this.animId = 25;
				this.frame = 17;
				break;
			case 3:
				this.state = 3;
				this.animId = 36;
				this.frame = 13;
				break;
			case 4:
				this.state = 3;
				this.animId = 47;
				this.frame = 14;
				break;
			}
			break;
		case 4:
			switch(world.fighterType) {
			case 0:
				this.state = 4;
				this.animId = 4;
				this.frame = 18;
				break;
			case 1:
				this.state = 4;
				this.animId = 15;
				this.frame = 16;
				break;
			case 2:
				this.state = 4;
				this.animId = 26;
				this.frame = 22;
				break;
			case 3:
				this.state = 4;
				this.animId = 37;
				this.frame = 16;
				break;
			case 4:
				this.state = 4;
				this.animId = 48;
				this.frame = 17;
				break;
			}
			break;
		// Entering the losing end sets the lock at once, before the first update of state 5 sets
		// it again.
		case 5:
			switch(world.fighterType) {
			case 0:
				this.state = 5;
				this.animId = 5;
				this.frame = 22;
				GameWorld.actionLock = true;
				break;
			case 1:
				this.state = 5;
				this.animId = 16;
				this.frame = 19;
				GameWorld.actionLock = true;
				break;
			case 2:
				this.state = 5;
				this.animId = 27;
				this.frame = 26;
				GameWorld.actionLock = true;
				break;
			case 3:
				this.state = 5;
				this.animId = 38;
				this.frame = 19;
				GameWorld.actionLock = true;
				break;
			case 4:
				this.state = 5;
				this.animId = 49;
				this.frame = 20;
				GameWorld.actionLock = true;
				break;
			}
			break;
		case 6:
			switch(world.fighterType) {
			case 0:
				this.state = 6;
				this.animId = 6;
				this.frame = 26;
				GameWorld.actionLock = true;
				break;
			case 1:
				this.state = 6;
				this.animId = 17;
				this.frame = 22;
				GameWorld.actionLock = true;
				break;
			case 2:
				this.state = 6;
				this.animId = 28;
				this.frame = 30;
				GameWorld.actionLock = true;
				break;
			case 3:
				this.state = 6;
				this.animId = 39;
				this.frame = 25;
				GameWorld.actionLock = true;
				break;
			case 4:
				this.state = 6;
				this.animId = 50;
				this.frame = 24;
				GameWorld.actionLock = true;
				break;
			}
			break;
		// States 7 and 8 have no entry here; calling setState with them only clears timer and tick
		// and leaves state unchanged.
		case 7:
			break;
		case 8:
			break;
		case 9:
			switch(world.fighterType) {
			case 0:
				this.state = 9;
				this.animId = 7;
				this.frame = 35;
				break;
			case 1:
				this.state = 9;
				this.animId = 18;
				this.frame = 26;
				break;
			case 2:
				this.state = 9;
				this.animId = 29;
				this.frame = 34;
				break;
			case 3:
				this.state = 9;
				this.animId = 40;
				this.frame = 32;
				break;
			case 4:
				this.state = 9;
				this.animId = 51;
				this.frame = 31;
				break;
			}
			break;
		case 10:
			// Incremented before the fighter switch, so it counts each entry into state 10 even
			// for a fighter type the switch does not handle.
			world.bossHits++;
			switch(world.fighterType) {
			case 0:
				this.state = 10;
				this.animId = 8;
				this.frame = 39;
				break;
			case 1:
				this.state = 10;
				this.animId = 19;
				this.frame = 30;
				break;
			case 2:
				this.state = 10;
				this.animId = 30;
				this.frame = 38;
				break;
			case 3:
				this.state = 10;
				this.animId = 41;
				this.frame = 36;
				break;
			case 4:
				this.state = 10;
				this.animId = 52;
				this.frame = 35;
				break;
			}
			break;
		case 11:
			switch(world.fighterType) {
			case 0:
				this.state = 11;
				this.animId = 9;
				this.frame = 40;
				// Each entry into the special state takes 50 from world.energy, and this class
				// never checks the value first.
				world.energy -= 50;
				GameWorld.actionLock = true;
				break;
			case 1:
				this.state = 11;
				this.animId = 20;
				this.frame = 32;
				world.energy -= 50;
				GameWorld.actionLock = true;
				break;
			case 2:
				this.state = 11;
				this.animId = 31;
				this.frame = 41;
				world.energy -= 50;
				GameWorld.actionLock = true;
				break;
			case 3:
				this.state = 11;
				this.animId = 42;
				this.frame = 38;
				world.energy -= 50;
				GameWorld.actionLock = true;
				break;
			case 4:
				this.state = 11;
				this.animId = 53;
				this.frame = 37;
				world.energy -= 50;
				GameWorld.actionLock = true;
				break;
			}
			break;
		case 12:
			switch(world.fighterType) {
			case 0:
				this.state = 12;
				this.animId = 10;
				this.frame = 43;
				break;
			case 1:
				this.state = 12;
				this.animId = 21;
				this.frame = 39;
				break;
			case 2:
				this.state = 12;
				this.animId = 32;
				this.frame = 46;
				break;
			case 3:
				this.state = 12;
				this.animId = 43;
				this.frame = 42;
				break;
			case 4:
				this.state = 12;
				this.animId = 54;
				this.frame = 43;
				break;
			}
			break;
		// State 13 starts on the rows after state 6 in the same image slot: 46 for type 0, 42, 48,
		// 45 and 46 for types 1 to 4.
		case 13:
			switch(world.fighterType) {
			case 0:
				this.state = 13;
				this.animId = 6;
				this.frame = 46;
				break;
			case 1:
				this.state = 13;
				this.animId = 17;
				this.frame = 42;
				break;
			case 2:
				this.state = 13;
				this.animId = 28;
				this.frame = 48;
				break;
			case 3:
				this.state = 13;
				this.animId = 39;
				this.frame = 45;
				break;
			case 4:
				this.state = 13;
				this.animId = 50;
				this.frame = 46;
				break;
			}
			break;
		}
	}
}
