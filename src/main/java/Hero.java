/*
 * Runs the player's fighter in a one-on-one bout against game.boss. A numbered state drives key
 * handling, sprite animation, melee hit tests, the boss's reaction and damage taken. On each
 * update, update() calls think() for keys and updateOpponent() for a random boss reaction, steps
 * the animation of the current state, and finally applies a pending hurt. draw() then renders the
 * chosen sprite region. setState() gives each state its image slot and entry frame, and the frame
 * limits tested in update() depend on those values. All characters share one static image table
 * that loadImages() fills for GameWorld.heroType, so it must run before draw().
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Every method switches on GameWorld.heroType (0 to 4) to pick character-specific numbers. Image
 * slots are laid out in blocks of 11 per character, so a slot is 11 * heroType plus a per-state
 * offset; for example, character 2 stands on slot 22 and is hurt on slot 32.
 */
public final class Hero
{
  /**
   * World shared with the rest of the game: boss, heroHealth, energy, timeLeft, difficulty,
   * camera, sounds, projectiles and the frameRects table used by draw. Every instance method
   * dereferences it.
   */
  private GameWorld game;
  /**
   * Draw origin in pixels, to which draw adds per-frame offsets from game.frameRects. Walking
   * moves posX by 2 per update and a hurt moves it back 5. Jumps lower posY by 12 per rising step,
   * so y grows downward as on the LCDUI canvas.
   */
  public int posX;
  public int posY;
  /**
   * Size used for the camera offset and for every hit box. Boxes start at posX + width and span
   * the full width, or a half, eighth or sixteenth of it.
   */
  public int width;
  public int height;
  /**
   * Tested as positive versus not. It picks the right or left offset pair in draw and mirrors the
   * powerup shot of characters 0, 1 and 4. think sets it to 1 when a jump attack starts and while
   * landing with key 4 or 2 held; the constructor casts its dir argument to byte.
   */
  public byte facing=1;
  /**
   * Sign of horizontal motion: walking adds 2 * moveDir to posX and moving back subtracts it.
   * think sets 1 for key 4 and -1 for key 64. The value outlives the walk, so state 14 moves
   * opposite to the last walk direction.
   */
  public byte moveDir = 1;
  /**
   * Frame number used as an index into game.frameRects, eight ints per frame. Each state and
   * character uses its own range: setState picks the start and update advances it. An entry frame
   * and the limits tested in update therefore have to change together.
   */
  public byte frame;
  /**
   * Sub-frame counter for slow animations, which advance frame only once tick passes a limit. For
   * example, tick > 1 gives one frame per two updates and tick > 3 one per four. setState resets
   * it; the direct assignments of state in update do not.
   */
  public byte tick;

  /**
   * Counts the 12 px rises already done in a jump or jump attack; a rise is skipped on the one
   * frame each branch names.
   */
  public int stepCount;
  /**
   * Rises wanted. think starts a jump attack at 3 (36 px), and holding key 1 raises it by one per
   * update to at most 5 (60 px) for a jump attack or 4 for a plain jump.
   */
  public int stepTarget;
  /**
   * Set once stepCount reaches stepTarget, so the next update lands. It is cleared by think when a
   * jump attack starts and by landing when GameWorld.buttonHeld is true.
   */
  public boolean finished;
 /**
  * When true at the end of update(), the hero is pushed 5 px toward smaller x, changes state and
  * loses health by difficulty, then the flag is cleared. Setting it several times before one
  * update counts as a single hit.
  */
 public  boolean hurt=false;

  /**
   * Private and only ever assigned 0 in this class, so draw always renders and the damage switch
   * in update always takes its case 0.
   */
  private byte hideTimer = 0;
  
  public boolean disabled = false;
  /**
   * Behaviour state, labelled in update and setState: 0 stand, 1 walk, 2 jump attack, 3 punch, 5
   * die, 6 landing, 9 defend, 10 win, 11 powerup shot, 12 hurt, 13 jump, 14 move back. States 4, 7
   * and 8 are further attacks drawn from the punch and kick image slots.
   */
  public byte state = 0;       
  	/**
  	 * Slot in images to draw. The offsets within a character's block follow the files loadImages
  	 * puts there: +0 stand and run, +1 to +4 attacks, +5 die, +6 jump, +7 defend, +8 win, +9
  	 * powerup, +10 hurt.
  	 */
  	public byte imageIndex;
  	
	
    /**
     * Shared by all instances: 55 slots, of which loadImages fills only the current character's
     * block of 11; the rest stay null.
     */
    public static Image[] images;



    /**
     * Copies position, size and facing. state, frame and imageIndex keep their defaults of 0, and
     * slot 0 belongs to character 0, until setState or update sets the slot for heroType.
     */
    public Hero(int x, int y, int w, int h, int dir,int aniStep,boolean breathOnly,GameWorld game)
    {
        this.game = game;
        posX = x;
        posY = y;
        width = w;
        height = h;
        facing = (byte)dir;

    }

    /**
     * Fills slots 11 * heroType through 11 * heroType + 10 from the character's resource folder;
     * for example, heroType 2 fills 22 to 32. A heroType outside 0 to 4 fills nothing. If
     * Image.createImage throws, the message is printed and the rest of that block stays null, so
     * drawing those slots ends in draw's catch.
     */
    public static void loadImages()
    {
        try
        {
        	// A new array replaces the old one on every call, dropping images of any character
        	// loaded before, so changing heroType needs another call before drawing.
        	images = new Image[55];
        	switch(GameWorld.heroType){
        	case 0 :
				images[0] = Image.createImage("/Lady1/h_st_run_1.png");
				images[1] = Image.createImage("/Lady1/punch_1_1.png");
				images[2] = Image.createImage("/Lady1/punch_1_2.png");
				images[3] = Image.createImage("/Lady1/kick_1_1.png");
				images[4] = Image.createImage("/Lady1/kick_1_2.png");
				images[5] = Image.createImage("/Lady1/h_die_1.png");
				images[6] = Image.createImage("/Lady1/jump_1.png");
				images[7] = Image.createImage("/Lady1/h_def_1.png");
				images[8] =Image.createImage("/Lady1/win_1.png");
				images[9] =Image.createImage("/Lady1/powerup.png");
				images[10] =Image.createImage("/Lady1/h_hurt.png");
				break;
        	case 1 :
        		images[11]= Image.createImage("/Figter2/h_st_run_1.png");
        		images[12] = Image.createImage("/Figter2/h_punch_1_1.png");
        		images[13] = Image.createImage("/Figter2/h_punch_1_2.png");
        		images[14] = Image.createImage("/Figter2/h_kick_1_1.png");
        		images[15] = Image.createImage("/Figter2/h_kick_1_2.png");
        		images[16] = Image.createImage("/Figter2/h_die_1.png");
        		images[17] = Image.createImage("/Figter2/h_jump_1.png");
        		images[18] = Image.createImage("/Figter2/h_def_1.png");
        		images[19]= Image.createImage("/Figter2/win_1.png");
        		images[20]= Image.createImage("/Figter2/powerup.png");
        		images[21]=Image.createImage("/Figter2/hurt.png");
        		break;
        	case 2 :
        		images[22] = Image.createImage("/Figter3/h_st_run_1.png");
        		images[23] = Image.createImage("/Figter3/h_punch_1_1.png");
        		images[24] = Image.createImage("/Figter3/h_punch_1_2.png");
        		images[25] = Image.createImage("/Figter3/h_kick_1_1.png");
        		images[26] = Image.createImage("/Figter3/h_kick_1_2.png");
        		images[27] = Image.createImage("/Figter3/h_die_1.png");
        		images[28] = Image.createImage("/Figter3/h_jump_1.png");
        		images[29] = Image.createImage("/Figter3/h_def_1.png");
        		images[30] =Image.createImage("/Figter3/win_1.png");
        		images[31] = Image.createImage("/Figter3/powerup.png");
        		images[32] = Image.createImage("/Figter3/hurt.png");
        		break;
        	case 3 :
        		images[33] = Image.createImage("/Figter4/h_st_run_1.png");
        		images[34] = Image.createImage("/Figter4/h_punch_1_1.png");
        		images[35] = Image.createImage("/Figter4/h_punch_1_2.png");
        		images[36] = Image.createImage("/Figter4/h_kick_1_1.png");
        		images[37] = Image.createImage("/Figter4/h_kick_1_2.png");
        		images[38] = Image.createImage("/Figter4/h_die_1.png");
        		images[39] = Image.createImage("/Figter4/h_jump_1.png");
        		images[40] = Image.createImage("/Figter4/h_def_1.png");
        		images[41] =Image.createImage("/Figter4/win_1.png");
        		images[42] = Image.createImage("/Figter4/powerup.png");
        		images[43] = Image.createImage("/Figter4/hurt.png");
        		break;
        	case 4 :
        		images[44] = Image.createImage("/Figter5/h_st_run_1.png");
        		images[45] = Image.createImage("/Figter5/h_punch_1_1.png");
        		images[46] = Image.createImage("/Figter5/h_punch_1_2.png");
        		images[47] = Image.createImage("/Figter5/h_kick_1_1.png");
        		images[48] = Image.createImage("/Figter5/h_kick_1_2.png");
        		images[49] = Image.createImage("/Figter5/h_die_1.png");
        		images[50] = Image.createImage("/Figter5/h_jump_1.png");
        		images[51] = Image.createImage("/Figter5/h_def_1.png");
        		images[52] =Image.createImage("/Figter5/win_1.png");
        		images[53] = Image.createImage("/Figter5/powerup.png");
        		images[54] = Image.createImage("/Figter5/hurt.png");
        		
        	}
        }

        catch (Exception ex)
        {
            System.out.println("Error in Hero Image Creation :"+ex.toString());
            
        }
    }
    
    /**
     * Turns key input into state changes for one update. Only states 0, 1, 2, 6, 13 and 14 react
     * to keys. In every other state input is ignored until the animation returns the hero to state
     * 0. GameWorld.actionLock blocks every action started from standing except walking.
     */
    private void think()
    {
    	try{
            switch (state)
   		    {
		                // Standing: the first if-chain takes at most one of walk right (4), walk
		                // left (64), key 16 or key 55, in that priority. The chain for keys 256, 1
		                // and 51 below runs independently afterwards, so its setState can replace
		                // a walk chosen in the same call.
		                case 0 :
		                    if (GameWorld.isPressed(4) || GameWorld.isHeld(4) )
		                    {
		                        setState((byte)1);
		                        moveDir = 1;
		
		                    } else if (GameWorld.isPressed(64) || GameWorld.isHeld(64))
		                    {
		                        setState((byte)1);
		                        moveDir = -1;
		
		                    }else if(GameWorld.isPressed(16) ||GameWorld.isHeld(16))
		                    {
		                    	// Key 16: a randomRange(0, 100) result below 20 defends (state 9).
		                    	// Otherwise the result is state 7 while both game.boss.health and
		                    	// game.heroHealth exceed 30, and state 8 once either is 30 or
		                    	// less; for example, boss 25 and hero 80 gives state 8.
		                    	if(GameWorld.randomRange(0, 100)<20)
		                    	{
		                    		if(!GameWorld.actionLock)
		                    			setState((byte)9);
		                    	}else
		                    	{
		                    		if(!GameWorld.actionLock){
		                    			if((game.boss.health>30)&&(game.heroHealth>30))
		                    			{
		                    				setState((byte)7);
		                    			}else
		                    			setState((byte)8);
		                    		}
		                    	}
		                    }else
		                    if((GameWorld.isPressed(55))&&!GameWorld.actionLock)
		                    	setState((byte)9);

		                    // Key 256: a first draw under 10 moves back (state 14). Otherwise a
		                    // second, independent draw must exceed 10 to start state 3 or 4, so a
		                    // first draw of 50 followed by a second of 7 starts nothing.
		                    if (GameWorld.isPressed(256))
		                    {
		                    	if(GameWorld.randomRange(0, 100)<10 )
		                    	{
		                    		if(!GameWorld.actionLock)
		                    			setState((byte)14);
		                    	}else
		                    		if(GameWorld.randomRange(0, 100)>10 )
		                    		{
		                    			if(!GameWorld.actionLock)
		                    				setState((byte)GameWorld.randomRange(3, 4));
		                    		}
		
		                    }else
		                    if(GameWorld.isPressed(1))
		                    {
		                    	if((game.boss.health>30)&&(game.heroHealth>30))
		                    	{
		                    		if(!GameWorld.actionLock)
		                    		{
		                    			setState((byte)2);
		                    			stepTarget = 3;
		                    			stepCount = 0;
		                    			finished = false;
		                    			facing = 1;
		                    		}
		                    	}else
		                    	{
		                    		if(GameWorld.randomRange(0, 100)<50)
		                    		{
		                    			if(!GameWorld.actionLock)
		                    				setState((byte)GameWorld.randomRange(7, 8));
		                    		}else
		                    		{
		                    			if(!GameWorld.actionLock)
		                    				setState((byte)GameWorld.randomRange(3, 4));
		                    		}
		                    	}
		                    	
		                    }else
		                    if(GameWorld.isPressed(51))
		                    {
		                    	if(game.energy>0)
		                    	{
		                    		if(!GameWorld.actionLock)
		                    			setState((byte)11);
		                    	}else
		                    		return ;
		                    	
		                    }
		                    
		                    break;
		            
		
		                // Walking ends when either walk key is released; setState(0) already
		                // restarts frame and tick.
		                case 1 :
		                    if (GameWorld.isReleased(4) || GameWorld.isReleased(64))
		                    {
		                        setState((byte)0);
		                        frame = 0;
		                        tick = 0;
		                    }
		                    break;
		                // Every update key 1 is down during a jump attack adds one 12 px step, up
		                // to 5; the steps only take effect while update is still rising.
		                case 2:
		                	if(GameWorld.isHeld(1)||GameWorld.isPressed(1)){
		                			if(stepTarget < 5)
		                				stepTarget++;
		                	}
		                	break;
		                // Plain jump: the same lengthening, capped at 4 steps (48 px).
		                case 13:
		                	if(GameWorld.isHeld(1)||GameWorld.isPressed(1)){
	                			if(stepTarget < 4)
	                				stepTarget++;
	                	}
		                	break;
		                // While landing, holding key 4 or 2 turns the hero to facing 1; nothing
		                // here sets -1.
		                case 6:
		                	if(GameWorld.isHeld(4) || GameWorld.isHeld(2))
		                		 facing=1;
		                	break;
		                // Moving back lasts until key 256 is released.
		                case 14:
		                	if (GameWorld.isReleased(256) || GameWorld.isReleased(256))
		                    {        
			                        setState((byte)0);
			                        frame = 0;
			                        tick = 0;
		                    	}
		                    break;
		                    
                       
						default:
							return;
                          
               
        }

    	}catch(Exception ex)
    	{
    		System.out.println("err in updateHero>>"+ex);
    	}
    }

    /**
     * Chooses how game.boss answers the hero's current state, by game.difficulty 0, 1 or 2; any
     * other difficulty does nothing. It runs on every update outside gameState 18, not only when
     * the hero's state changes, so during a punch the boss is re-rolled on each update until the
     * punch ends. Each randomRange call is a fresh draw, so every test below pairs two independent
     * draws rather than checking one number against a band.
     */
    public final void updateOpponent()
    {
    	try
    	{
        switch(game.difficulty)
        {
            // Difficulty 0: the first test, which returns the boss to state 0, needs its second
            // draw below 55, so this level most often leaves the boss idle.
            case 0 :
            {
                switch (state)
                {
                    // Jump attack: a draw above 20 writes boss.state = 8 directly, bypassing
                    // boss.setState; otherwise boss.setState(4) is called.
                    case 2 :
                    	if(GameWorld.randomRange(0, 100)> 20)
                    	{
                    		game.boss.state=8;
                    	}else
                    		game.boss.setState((byte)4);
         
                        return;
                   

                    case 3 :
                    {
                    	if(game.boss.health>0)
                    	{
                    		// Reaction ladder to a punch. A pair with the second draw under 55
                    		// resets the boss to 0. Failing that, a fresh pair inside 55..80 picks
                    		// a state from randomRange(1, 4), then a pair inside 80..100 picks 9,
                    		// then a single draw over 50 writes state 8, and else a draw under 50
                    		// picks 1 to 4. If every test fails the boss is left as it was.
                    		if((GameWorld.randomRange(0, 100)>0) && (GameWorld.randomRange(0, 100)<55))
                    		{
                    			game.boss.setState((byte)0);
                    			return;
                    		}else if((GameWorld.randomRange(0, 100)>55) && (GameWorld.randomRange(0, 100)<80))
                    		{
                    			
                    			game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    			return;
                    		}else if((GameWorld.randomRange(0, 100)>80) && (GameWorld.randomRange(0, 100)<100))
                    		{
                    			
                    			game.boss.setState((byte)9);
                    			return;
                    		}else if(GameWorld.randomRange(0, 100)>50)
                    		{
                    			game.boss.state=8;
                    			return;
                    		}else
                    			if(GameWorld.randomRange(0, 100)<50)
                    			{
                    				game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    				return;
                    			}
                    	 		
                    	}
                        return;
                    }
                    // Same ladder as state 3, except that the second rung picks from
                    // randomRange(2, 3).
                    case 4 :
                    {
                    	if(game.boss.health>0)
                    	{
                    		if((GameWorld.randomRange(0, 100)>0) && (GameWorld.randomRange(0, 100)<55))
                    		{
                    			game.boss.setState((byte)0);
                    			return;
                    		}else if((GameWorld.randomRange(0, 100)>55) && (GameWorld.randomRange(0, 100)<80))
                    		{
                    			
                    			game.boss.setState((byte)GameWorld.randomRange(2, 3));
                    			return;
                    		}else if((GameWorld.randomRange(0, 100)>80) && (GameWorld.randomRange(0, 100)<100))
                    		{
                    			
                    			game.boss.setState((byte)9);
                    			return;
                    		}else if(GameWorld.randomRange(0, 100)>50)
                    		{
                    			game.boss.state=8;
                    			return;
                    		}else
                    			if(GameWorld.randomRange(0, 100)<50)
                    			{
                    				game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    				return;
                    			}
                    		
                       }
                        return;
                    }
                    // From landing, the boss always takes a state from randomRange(1, 4).
                    case 6:
                    	game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    		return;
                    // Same ladder with a second rung of 2 to 4.
                    case 7 :
                    {
                    	if(game.boss.health>0)
                       {
                    		if((GameWorld.randomRange(0, 100)>0) && (GameWorld.randomRange(0, 100)<55))
                    		{
                    			game.boss.setState((byte)0);
                    			return;
                    		}else if((GameWorld.randomRange(0, 100)>55) && (GameWorld.randomRange(0, 100)<80))
                    		{
                    			
                    			game.boss.setState((byte)GameWorld.randomRange(2, 4));
                    			return;
                    		}else if((GameWorld.randomRange(0, 100)>80) && (GameWorld.randomRange(0, 100)<100))
                    		{
                    			
                    			game.boss.setState((byte)9);
                    			return;
                    		}else if(GameWorld.randomRange(0, 100)>50)
                    		{
                    			game.boss.state=8;
                    			return;
                    		}else
                    			if(GameWorld.randomRange(0, 100)<50)
                    			{
                    				game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    				return;
                    			}
                    	 		
                    	}
                        return;
                    }
                    // Same ladder with a second rung of 3 or 4.
                    case 8 :
                        
                    {
                    	if(game.boss.health>0)
                       {
                    		if((GameWorld.randomRange(0, 100)>0) && (GameWorld.randomRange(0, 100)<55))
                    		{
                    			game.boss.setState((byte)0);
                    			return;
                    		}else if((GameWorld.randomRange(0, 100)>55) && (GameWorld.randomRange(0, 100)<80))
                    		{
                    			
                    			game.boss.setState((byte)GameWorld.randomRange(3, 4));
                    			return;
                    		}else if((GameWorld.randomRange(0, 100)>80) && (GameWorld.randomRange(0, 100)<100))
                    		{
                    			
                    			game.boss.setState((byte)9);
                    			return;
                    		}else if(GameWorld.randomRange(0, 100)>50)
                    		{
                    			game.boss.state=8;
                    			return;
                    		}else
                    			if(GameWorld.randomRange(0, 100)<50)
                    			{
                    				game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    				return;
                    			}
                    	 		
                    	}
                        return;
                    }

                    // While the hero defends, the boss is left unchanged.
                    case 9 :
                        return;

                    // After a powerup shot, a boss with health left returns to state 0.
                    case 11 :
                    	if(game.boss.health>0)
                        	game.boss.setState((byte)0);
                        return;

                    // Hurt, jump and move back leave the boss unchanged. Hero states 0, 1, 5 and
                    // 10 have no case here and also leave it unchanged.
                    case 12 :
                       
                    case 13 :
                       
                    case 14 :
                    	return;
                       

                }
                break;

            }
            // Difficulty 1 repeats difficulty 0 with the first rung narrowed to under 40 and the
            // later bands moved to 40..75 and 75..100, so the boss leaves state 0 more often.
            case 1 :
            {
                switch (state)
                {
                    case 2 :
                    	if(GameWorld.randomRange(0, 100)> 20)
                    	{
                    		game.boss.state=8;
                    	}else
                    		game.boss.setState((byte)4);
         
                        return;
                   

                    case 3 :
                        
                    {
                    	if(game.boss.health>0)
                    	{
                    		if((GameWorld.randomRange(0, 100)>0) && (GameWorld.randomRange(0, 100)<40))
                    		{
                    			game.boss.setState((byte)0);
                    			return;
                    		}else if((GameWorld.randomRange(0, 100)>40) && (GameWorld.randomRange(0, 100)<75))
                    		{
                    			game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    			return;
                    		}else if((GameWorld.randomRange(0, 100)>75) && (GameWorld.randomRange(0, 100)<100))
                    		{
                    			
                    			game.boss.setState((byte)9);
                    			return;
                    		}else if(GameWorld.randomRange(0, 100)>50)
                    		{
                    			game.boss.state=8;
                    			return;
                    		}else
                    			if(GameWorld.randomRange(0, 100)<50)
                    			{
                    				game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    				return;
                    			}
                    	 		
                    	}
                        return;
                    }
                    case 4 :
                        
                    {
                    	if(game.boss.health>0)
                    	{
                    		if((GameWorld.randomRange(0, 100)>0) && (GameWorld.randomRange(0, 100)<40))
                    		{
                    			game.boss.setState((byte)0);
                    			return;
                    		}else if((GameWorld.randomRange(0, 100)>40) && (GameWorld.randomRange(0, 100)<75))
                    		{
                    			
                    			game.boss.setState((byte)GameWorld.randomRange(2, 3));
                    			return;
                    		}else if((GameWorld.randomRange(0, 100)>75) && (GameWorld.randomRange(0, 100)<100))
                    		{
                    			
                    			game.boss.setState((byte)9);
                    			return;
                    		}else if(GameWorld.randomRange(0, 100)>50)
                    		{
                    			game.boss.state=8;
                    			return;
                    		}else
                    			if(GameWorld.randomRange(0, 100)<50)
                    			{
                    				game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    				return;
                    			}
                    		
                        }
                        return;
                    }
                    case 6:
                    	game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    		return;
                    case 7 :
                    	
                       
                {
                	if(game.boss.health>0)
                   {
                		if((GameWorld.randomRange(0, 100)>0) && (GameWorld.randomRange(0, 100)<40))
                		{
                			game.boss.setState((byte)0);
                			return;
                		}else if((GameWorld.randomRange(0, 100)>40) && (GameWorld.randomRange(0, 100)<75))
                		{
                			
                			game.boss.setState((byte)GameWorld.randomRange(2, 4));
                			return;
                		}else if((GameWorld.randomRange(0, 100)>75) && (GameWorld.randomRange(0, 100)<100))
                		{
                			
                			game.boss.setState((byte)9);
                			return;
                		}else if(GameWorld.randomRange(0, 100)>50)
                		{
                			game.boss.state=8;
                			return;
                		}else
                			if(GameWorld.randomRange(0, 100)<50)
                			{
                				game.boss.setState((byte)GameWorld.randomRange(1, 4));
                				return;
                			}
                 		
                	}
                    return;
                }
                    case 8 :
                        
                    {
                    	if(game.boss.health>0)
                   {
                		if((GameWorld.randomRange(0, 100)>0) && (GameWorld.randomRange(0, 100)<40))
                		{
                			game.boss.setState((byte)0);
                			return;
                		}else if((GameWorld.randomRange(0, 100)>40) && (GameWorld.randomRange(0, 100)<75))
                		{
                			
                			game.boss.setState((byte)GameWorld.randomRange(2, 4));
                			return;
                		}else if((GameWorld.randomRange(0, 100)>75) && (GameWorld.randomRange(0, 100)<100))
                		{
                			
                			game.boss.setState((byte)9);
                			return;
                		}else if(GameWorld.randomRange(0, 100)>50)
                		{
                			game.boss.state=8;
                			return;
                		}else
                			if(GameWorld.randomRange(0, 100)<50)
                			{
                				game.boss.setState((byte)GameWorld.randomRange(1, 4));
                				return;
                			}
                 		
                	}
                    return;
                }

                    case 9 :
                        return;

                    case 11 :
                    	if(game.boss.health>0)
                    	game.boss.setState((byte)0);
                        return;

                    case 12 :
                       
                    case 13 :
                       
                    case 14 :
                    	return;
                       

                }
                break;

            }
            // Difficulty 2 narrows the first rung to under 20, with bands 20..70 and 70..100. Its
            // cases end with break rather than return, which leaves the method the same way
            // through the outer break. It has no case 9, so a defending hero gets no reaction here
            // either.
            case 2 :
            {
                switch (state)
                {
                    case 2 :
                    	if(GameWorld.randomRange(0, 100)> 20)
                    	{
                    		game.boss.state=8;
                    	}else
                    		game.boss.setState((byte)4);
         
                        break;
                        
                   

                    case 3 :
                        
                    {
                    	if(game.boss.health>0)
                    	{
                    		if((GameWorld.randomRange(0, 100)>0) && (GameWorld.randomRange(0, 100)<20))
                    		{
                    			game.boss.setState((byte)0);
                    			break;
                    		}else if((GameWorld.randomRange(0, 100)>20) && (GameWorld.randomRange(0, 100)<70))
                    		{
                    			game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    			break;
                    		}else if((GameWorld.randomRange(0, 100)>70) && (GameWorld.randomRange(0, 100)<100))
                    		{
                    			
                    			game.boss.setState((byte)9);
                    			break;
                    		}else if(GameWorld.randomRange(0, 100)>50)
                    		{
                    			game.boss.state=8;
                    			break;
                    		}else
                    			if(GameWorld.randomRange(0, 100)<50)
                    			{
                    				game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    				break;
                    			}
                    	 		
                    	}
                        return;
                    }
                    case 4 :
                        
                    {
                    	if(game.boss.health>0)
                    	{
                    		if((GameWorld.randomRange(0, 100)>0) && (GameWorld.randomRange(0, 100)<20))
                    		{
                    			game.boss.setState((byte)0);
                    			break;
                    		}else if((GameWorld.randomRange(0, 100)>20) && (GameWorld.randomRange(0, 100)<70))
                    		{
                    			
                    			game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    			break;
                    		}else if((GameWorld.randomRange(0, 100)>70) && (GameWorld.randomRange(0, 100)<100))
                    		{
                    			
                    			game.boss.setState((byte)9);
                    			break;
                    		}else if(GameWorld.randomRange(0, 100)>50)
                    		{
                    			game.boss.state=8;
                    			break;
                    		}else
                    			if(GameWorld.randomRange(0, 100)<50)
                    			{
                    				game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    				break;
                    			}
                    		
                       }
                        return;
                    }
                    case 6:
                    	game.boss.setState((byte)GameWorld.randomRange(1, 4));
                    		break;
                    case 7 :
                    	
                        
                {
                	if(game.boss.health>0)
                   {
               		if((GameWorld.randomRange(0, 100)>0) && (GameWorld.randomRange(0, 100)<20))
                		{
                			game.boss.setState((byte)0);
                			break;
                		}else if((GameWorld.randomRange(0, 100)>20) && (GameWorld.randomRange(0, 100)<70))
                		{
                			
                			game.boss.setState((byte)GameWorld.randomRange(2, 3));
                			break;
                		}else if((GameWorld.randomRange(0, 100)>70) && (GameWorld.randomRange(0, 100)<100))
                		{
                			
                			game.boss.setState((byte)9);
                			break;
                		}else if(GameWorld.randomRange(0, 100)>50)
                		{
                			game.boss.state=8;
                			break;
                		}else
                			if(GameWorld.randomRange(0, 100)<50)
                			{
                				game.boss.setState((byte)GameWorld.randomRange(1, 4));
                				break;
                			}
                 		
                	}
                    return;
                }
                    
                    case 8 :
                        
                    {
                    	if(game.boss.health>0)
                   {
                		if((GameWorld.randomRange(0, 100)>0) && (GameWorld.randomRange(0, 100)<20))
                		{
                			game.boss.setState((byte)0);
                			break;
                		}else if((GameWorld.randomRange(0, 100)>20) && (GameWorld.randomRange(0, 100)<70))
                		{
                			
                			game.boss.setState((byte)GameWorld.randomRange(3, 4));
                			break;
                		}else if((GameWorld.randomRange(0, 100)>70) && (GameWorld.randomRange(0, 100)<100))
                		{
                			
                			game.boss.setState((byte)9);
                			break;
                		}else if(GameWorld.randomRange(0, 100)>50)
                		{
                			game.boss.state=8;
                			break;
                		}else
                			if(GameWorld.randomRange(0, 100)<50)
                			{
                				game.boss.setState((byte)GameWorld.randomRange(1, 4));
                				break;
                			}
                 		
                	}
                    return;
                }
                    
                    case 11 :
                    	if(game.boss.health>0)
                        	game.boss.setState((byte)0);
                        return;

                    case 12 :
                       
                    case 13 :
                       
                    case 14 :
                    	return;
                       

                }
                break;

            }


        }
        }catch(Exception ex)
        {
        	System.out.println("err in UpdateHeroForOppenent"+ex);
        }

    }

    /**
     * One game update. Input and the boss reaction run first (skipped while game.gameState is 18), then
     * the camera, then the animation step for the current state and heroType, and last any pending
     * hurt. Because think() runs first, a state it enters takes its first animation step in the
     * same update.
     */
    public final void update()
    {
    	try{
            if(game.gameState!= 18)
            {
              	think();
      			updateOpponent();
            }
			
			// Places the camera left of screen centre by the hero's width, or by three widths on
			// stage 2; facing does not change the result. For example, screenWidth 240 and width
			// 40 give cameraX 80, or 0 on stage 2.
			if (facing == 1){				
				game.cameraX = (GameWorld.screenWidth >> 1) - width * (GameWorld.stage==2?3:1);
			}
			else{				
				game.cameraX = (GameWorld.screenWidth >> 1) - width * (GameWorld.stage==2?3:1);
			}
			
	        switch (state)
	
	        {
				
	            case 0 : //stand
	            
				{	switch(GameWorld.heroType)
					{
					// Standing cycle: tick must pass 3, so frame flips between 0 and 1 every
					// fourth update. From frame 0, updates 4, 8 and 12 show 1, 0 and 1.
					case 0:
						imageIndex = 0;
						if (++tick > 3)
	    		        {
	    		        frame++;
	    		        tick = 0;
	    		        }
						if (frame > 1)
	        	       		frame = 0;
						// Character 0 only: when GameWorld.buttonHeld is false the standing hero
						// switches to landing with slot 1 and frame 2, assigned directly so
						// setState's landing values and tick reset are skipped. The death check
						// below still runs and can override this.
						if(!GameWorld.buttonHeld)
						{imageIndex = 1; frame = 2;state = 6;}
		                // The standing hero dies when health is gone, or when timeLeft has run
		                // out while the hero has less health than the boss. The boss is set to
		                // state 10 at the same moment.
		                if((game.heroHealth<=0)||((game.timeLeft<=0)&&(game.heroHealth<game.boss.health)))
	            		    {setState ((byte)5); game.boss.setState((byte)10);}
					break;
					// Characters 1 to 4 stand the same way but have no buttonHeld exit.
					case 1:
					imageIndex = 11;
					if (++tick > 3)
					{
						frame++;
						tick = 0;
					}
					if(frame > 1)
						frame = 0;
					if((game.heroHealth<=0)||((game.timeLeft<=0)&&(game.heroHealth<game.boss.health)))
	            		    {setState ((byte)5); game.boss.setState((byte)10);}
					break;
					case 2:
						imageIndex = 22;
						if (++tick > 3)
						{
							frame++;
							tick = 0;
						}
						if(frame > 1)
							frame = 0;
						if((game.heroHealth<=0)||((game.timeLeft<=0)&&(game.heroHealth<game.boss.health)))
		            		    {setState ((byte)5); game.boss.setState((byte)10);}
						break;
					case 3:
						imageIndex = 33;
						if (++tick > 3)
						{
							frame++;
							tick = 0;
						}
						if(frame > 1)
							frame = 0;		
						if((game.heroHealth<=0)||((game.timeLeft<=0)&&(game.heroHealth<game.boss.health)))
		            		    {setState ((byte)5); game.boss.setState((byte)10);}
						break;
					case 4:
						imageIndex = 44;
						if (++tick > 3)
						{
							frame++;
							tick = 0;
						}
						if(frame > 1)
							frame = 0;
						if((game.heroHealth<=0)||((game.timeLeft<=0)&&(game.heroHealth<game.boss.health)))
		            		    {setState ((byte)5); game.boss.setState((byte)10);}
						break;
				}
	                		
	                break;
				}
	            case 1 : //ANI_WALKMODE
	            {
	            	switch(GameWorld.heroType)
					{
					// Character 0 walks on frames 0 to 3, one per update, moving 2 * moveDir px
					// each time; for example, moveDir -1 takes posX from 100 to 98. setState(1)
					// enters at frame 2, so the first walking frame is 3.
					case 0:
						frame++;
						imageIndex = 0;
	            		if(frame > 3)
	            			frame = 0;
	            		
	            		posX += 2*moveDir;
	            		// Losing GameWorld.buttonHeld mid-walk switches to landing by direct
	            		// assignment, so tick is kept and landing's entry frame from setState is
	            		// not used.
	            		if(!GameWorld.buttonHeld)
		                {
	            			imageIndex = 1; frame = 2;
	            			state = 6;
		                }
		               // Walking applies the same death rule as standing, so the hero can die
		               // mid-stride and the boss is set to state 10.
		               if((game.heroHealth<=0)||((game.timeLeft<=0)&&(game.heroHealth<game.boss.health)))
		            		    {setState ((byte)5); game.boss.setState((byte)10);}
		        
					break;
					// Characters 1, 3 and 4 advance one frame per two updates, wrapping back to 4,
					// 3 and 4 after passing 6, 6 and 7. The position still moves 2 px on every
					// update.
					case 1 :
						
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
						imageIndex = 11;
	            		if(frame > 6)
	            			frame = 4;
	            			
	            		posX += 2*moveDir;
	            		
	            		if(!GameWorld.buttonHeld)
		                {
	            			imageIndex = 12; frame = 2;
	            			state = 6;
		                }
		                if((game.heroHealth<=0)||((game.timeLeft<=0)&&(game.heroHealth<game.boss.health)))
		            		    {setState ((byte)5); game.boss.setState((byte)10);}
						break;
					// Character 2 advances every update and wraps from 6 to 0, so its walk loop
					// includes frames 0 and 1.
					case 2:
						frame++;
						imageIndex = 22;
	            		if(frame > 6)
	            			frame = 0;
	            		
	            		posX += 2*moveDir;
	            		if(!GameWorld.buttonHeld)
		                {
	            			imageIndex = 23; frame = 2;
	            			state = 6;
		                }
						if((game.heroHealth<=0)||((game.timeLeft<=0)&&(game.heroHealth<game.boss.health)))
		            		    {setState ((byte)5); game.boss.setState((byte)10);}
						break;
					case 3:
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
						imageIndex = 33;
	            		if(frame > 6)
	            			frame = 3;
	            		
	            		posX += 2*moveDir;
	            		if(!GameWorld.buttonHeld)
		                {
	            			imageIndex = 34; frame = 2;
	            			state = 6;
		                }
						if((game.heroHealth<=0)||((game.timeLeft<=0)&&(game.heroHealth<game.boss.health)))
		            		    {setState ((byte)5); game.boss.setState((byte)10);}
						break;
					case 4:
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
						imageIndex = 44;
	            		if(frame > 7)
	            			frame = 4;
	            		posX += 2*moveDir;
	            		if(!GameWorld.buttonHeld)
		                {
	            			imageIndex = 45; frame = 2;
	            			state = 6;
		                }
						if((game.heroHealth<=0)||((game.timeLeft<=0)&&(game.heroHealth<game.boss.health)))
		            		    {setState ((byte)5); game.boss.setState((byte)10);}
						break;
						
				}	
				
	                
	                break;
	            }
	            case 2 : //jump attack
	            {
	            	
	            	switch(GameWorld.heroType)
					{
					// Before finished, each update raises frame to a cap (31 here), tests the hit
					// on the frame named below, and lowers posY by 12 with stepCount + 1, except
					// on the skip frame (28 here). Trace from entry 26 with stepTarget 3: 27 gives
					// rise 1, 28 no rise, 29 rise 2, then 30 runs the hit test and rise 3, setting
					// finished. With key 1 held, 31 gives rise 4 and the frame then stays at 31
					// for rise 5.
					case 0:
						imageIndex = 6;
						if(finished)
		                {
		    				// Both branches land the same way: setState(6) replaces the frame with
		    				// landing's entry 33 and resets tick, and posY grows by 6, half a
		    				// rising step.
		    				if(!GameWorld.buttonHeld)
		    					{frame = 31;setState ((byte)6); posY+=6;}
		    				else 
		    				{frame = 31;setState ((byte)6); posY+=6;}
		                }else
            			if(stepCount < stepTarget)
            			{
            				if(frame < 31)
	                		{
	                			frame++;
		                			// The hit is tested when game.hero.frame is 30. Its box is
		                			// the full player width, starting at the right edge, 12 px
		                			// above posY.
		                			if(game.hero.frame == 30)
		                			{
		                				
		                				// Position and frame are read through game.hero. The box
		                				// is the full game.hero.width wide, where the punches use
		                				// half, and the left-edge expression gives posX + width
		                				// for every facing.
		                				if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                				{
		                					// A boss in state 9 gets no knockback. On a landed
		                					// hit, sound 3 plays and a Projectile of kind 17 is
		                					// added 58 px right of posX whatever the facing, with
		                					// all four numeric arguments after the position set to
		                					// 0.
		                					if(game.boss.state!=9)
		                					{
			                					game.boss.knockedBack = true;
			                					game.playSound(3);
			                					game.addProjectile(new Projectile(game.hero.posX+58, game.hero.posY-15,0,0,0,0,false,17, 0, 0, game));
		                					}
		                				}
		                			}
	                		}
		                	if(frame != 28)
		                	{posY-=12; stepCount++;}
		                	if(stepCount >= stepTarget)
		                		finished = true;
                		}
					break;
					
					case 1:
						// Character 1: entry 22, cap 24, hit on reaching 23. Trace: 23 hits and
						// rises once, 24 rises twice, 24 again rises a third time and finishes.
						// Landing assigns state 6 directly with frame 23, keeping tick.
						imageIndex = 17;
						if(finished)
		                {
		    				if(!GameWorld.buttonHeld)
		    					{frame = 23;state = 6;posY+=6;}
		    				else 
		    				{frame = 23;state = 6;posY+=6;}
		                }else
            			if(stepCount < stepTarget)
            			{
            				if(frame < 24)
	                		{
	                			frame++;
		                			if(game.hero.frame == 23)
		                			{
		                				if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                				{
		                					if(game.boss.state!=9)
			                				{
			                					game.boss.knockedBack = true;
			                					game.playSound(3);
			                					game.addProjectile(new Projectile(game.hero.posX+62, game.hero.posY-15,0,0,0,0,false,18, 0, 0, game));
			                				}
		                				}
		                			}
	                		}
		                	if(frame != 22)
	                		{posY-=12; stepCount++;}
		                	if(stepCount >= stepTarget)
		                		finished = true;
                		}
						break;
					case 2:
						// Character 2: entry 30, cap 33, hit on reaching 33, where a boss in state
						// 3, 4 or 9 is not knocked back. Frames 31, 32 and 33 give rises 1 to 3.
						imageIndex = 28;
						if(finished)
		                {
		    				if(!GameWorld.buttonHeld)
		    					{frame = 32;state = 6;posY+=6;}
		    				else 
		    				{frame = 32;state = 6;posY+=6;}
		                }else
				     	if(stepCount < stepTarget)
				     	{
				     		if(frame < 33)
	                		{
	                			frame++;
		                			if(game.hero.frame == 33)
		                			{
		                				if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                				{
		                					if(((game.boss.state!=9)&&(game.boss.state!=4))&&(game.boss.state!=3))
			                				{
			                					game.boss.knockedBack = true;
			                					game.playSound(3);
			                					game.addProjectile(new Projectile(game.hero.posX+80, game.hero.posY-15,0,0,0,0,false,16, 0, 0, game));
			                				}
		                				}
		                			}
	                		}
		                	if(frame != 30)
		                	{posY-=12; stepCount++;}
		                	if(stepCount >= stepTarget)
		                		finished = true;
				     	}
						break;
					case 3:
						// Character 3: entry 25, cap 29, skip frame 28, hit on 29. Trace: 26 rise
						// 1, 27 rise 2, 28 no rise, 29 hit and rise 3.
						imageIndex = 39;
						System.out.println("frame>>>>>>>"+frame);
						if(finished)
		                {
							if(!GameWorld.buttonHeld)
								{frame = 30;state = 6;posY+=6;}
		    				else 
		    				{frame = 30;state = 6; posY+=6;}
		                }else
	            			if(stepCount < stepTarget)
	            			{
	            				if(frame < 29)
		                		{
		                			frame++;
			                			if(game.hero.frame == 29)
			                			{
			                				if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
			                				{
			                					if(game.boss.state!=9)
				                				{
				                					game.boss.knockedBack = true;
				                					game.playSound(3);
				                					game.addProjectile(new Projectile(game.hero.posX+58, game.hero.posY-15,0,0,0,0,false,17, 0, 0, game));
				                				}
			                				}
			                			}
		                		}
			                	if(frame != 28)
		                		{posY-=12; stepCount++;}
			                	if(stepCount >= stepTarget)
			                		finished = true;
		                }
						break;
					case 4:
						// Character 4: entry 24, cap 28, skip frame 26, hit on 28, ignoring a boss
						// in state 3, 4 or 9 as character 2 does. Trace: 25 rise 1, 26 none, 27
						// rise 2, 28 hit and rise 3.
						imageIndex = 50;
						if(finished)
		                {
							if(!GameWorld.buttonHeld)
								{frame = 30;state = 6; posY+=6;}
		    				else 
		    					{frame = 30;state = 6;posY+=6;}
		                }else
	            			if(stepCount < stepTarget)
	            			{
	            				if(frame < 28)
	                		{
	                			frame++;
		                			if(game.hero.frame == 28)
		                			{
		                				if(GameWorld.collides(((game.hero.facing ==1 || game.hero.facing ==-1)?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                				{
		                					if(((game.boss.state!=9)&&(game.boss.state!=4))&&(game.boss.state!=3))
			                				{
			                					game.boss.knockedBack = true;
			                					game.playSound(3);
			                					game.addProjectile(new Projectile(game.hero.posX+58, game.hero.posY-10,0,0,0,0,false,17, 0, 0, game));
			                				}
		                				}
		                			}
	                		}
		                	if(frame != 26)
	                		{posY-=12; stepCount++;}
		                	if(stepCount >= stepTarget)
		                		finished = true;
	            			}
						break;
				}	
	            	
	                
	                break;
	            }
	            case 3 ://ANI_PUNCH
	            {	switch(GameWorld.heroType)
	            	{ 
	            	// Character 0's punch advances every update from entry 7: frame 8, then 9 with
	            	// the hit test, then 10, and on the fourth update 11 passes 10 and the hero
	            	// returns to stand by direct assignment. The box is half the hero's width, so
	            	// a 40 px hero covers posX + 40 to posX + 60.
	            	case 0:
		            	imageIndex = 1;
		            	
		            	
		            	frame++;
		                if(game.hero.frame == 9)
		                {
		                    if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width>>1, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		// A coin flip chooses which of two effect kinds, 18 or 17, is
			                		// added at the hit.
			                		if(GameWorld.randomRange(0,100)> 50)
			                				game.addProjectile(new Projectile(game.hero.posX+45, game.hero.posY-15,0,0,0,0,false,18, 0, 0, game));
			                		else	
			                				game.addProjectile(new Projectile(game.hero.posX+45, game.hero.posY-15,0,0,0,0,false,17, 0, 0, game));
		                    	}
		                    }
		                                   
		                }
		                if(frame > 10)
		                { 
		                
		                	state = 0;
		                	imageIndex = 0;
		                	frame = 0;
		                }
	            		break;
	            		
	            	// Character 1 advances one frame per two updates. The hit test also needs tick
	            	// == 0, so it runs only on the update that moves frame to 8, not on the next
	            	// one that holds it, and the boss is tested once.
	            	case 1:
	            		imageIndex = 12;
	            		tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
	            		
	            		if((game.hero.frame == 8) && (tick == 0))
		                {
		                    if(GameWorld.collides((((game.hero.facing ==1) || (game.hero.facing ==-1))?game.hero.posX + game.hero.width: game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width>>1, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                				game.addProjectile(new Projectile(game.hero.posX+50, game.hero.posY-10,0,0,0,0,false,17, 0, 0, game));
			                		else	
			                				game.addProjectile(new Projectile(game.hero.posX+60, game.hero.posY-10,0,0,0,0,false,18, 0, 0, game));
		                    	}
		                    }
		                                   
		                }
		                // Six updates after entry 7, frame passes 9 and the punch ends.
		                if(frame > 9)
		                { 
		                
		                	state = 0;
		                	imageIndex = 11;
		                	frame = 0;
		                }
	            		break;
	            	case 2:
	            		// Character 2 steps every update: from entry 7 the hit frame 12 comes on
	            		// the fifth update, and frame 14 ends the punch.
	            		imageIndex = 23;
						
						frame++;
		                if(game.hero.frame == 12)
		                {
		                    if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width>>1, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                				game.addProjectile(new Projectile(game.hero.posX+75, game.hero.posY-15,0,0,0,0,false,18, 0, 0, game));
			                		else	
			                				game.addProjectile(new Projectile(game.hero.posX+69, game.hero.posY-15,0,0,0,0,false,17, 0, 0, game));
		                    	}
		                      }
		                }
		                if(frame > 13)
		                {
		                	state = 0;
		                	imageIndex = 22;
		                	frame = 0;
		                }
		                break;
	            	case 3:
	            		// Character 3 has the same timing as character 1: hit on the second update
	            		// and stand on the sixth.
	            		imageIndex = 34;
	            		tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
	            		
	            		if((game.hero.frame == 8) && (tick == 0))
		                {
		                    if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width>>1, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                				game.addProjectile(new Projectile(game.hero.posX+50, game.hero.posY-10,0,0,0,0,false,17, 0, 0, game));
			                		else	
			                				game.addProjectile(new Projectile(game.hero.posX+78, game.hero.posY-10,0,0,0,0,false,18, 0, 0, game));
		                    	}
		                    }
		                                   
		                }
		                if(frame > 9)
		                { 
		                
		                	state = 0;
		                	imageIndex = 33;
		                	frame = 0;
		                }
	            		break;
	            	case 4:
	            		// Character 4 enters at 8, tests the hit when frame first reaches 9 and
	            		// ends once frame passes 10, six updates in all.
	            		imageIndex = 45;
	            		tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
	            		
	            		if((game.hero.frame == 9) && (tick == 0))
		                {
		                    if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width>>1, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                				game.addProjectile(new Projectile(game.hero.posX+60, game.hero.posY-15,0,0,0,0,false,18, 0, 0, game));
			                		else	
			                				game.addProjectile(new Projectile(game.hero.posX+45, game.hero.posY-15,0,0,0,0,false,17, 0, 0, game));
		                    	}
		                    }
		                                   
		                }
		                if(frame > 10)
		                { 
		                
		                	state = 0;
		                	imageIndex = 44;
		                	frame = 0;
		                }
	            		break;
	            }
	            	break;
	            }
	            case 4 :
	            {	
	            	switch(GameWorld.heroType)
	            	{
	            	case 0:
	            		// Character 0 in state 4: entry 11, hit on 12, stand once past 13, three
	            		// updates. Unlike state 3, a landed hit here also sets
	            		// GameWorld.projectileFired.
	            		imageIndex = 2;
	            		frame++;
		                if(game.hero.frame == 12)
		                {
		                    if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width>>1, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                			game.addProjectile(new Projectile(game.hero.posX+50, game.hero.posY-15,0,0,0,0,false,16, 0, 0, game));
			                		else
			                			game.addProjectile(new Projectile(game.hero.posX+45, game.hero.posY-15,0,0,0,0,false,19, 0, 0, game));
			                		GameWorld.projectileFired=true;
		                    	}
		                                                        
		                    }
		                }
		                if(frame > 13)
		                { 
		                	state = 0;
		                	imageIndex = 0;
		                	frame = 0;
		                	
		                }
	            		break;
	            	case 1:
	            		imageIndex = 13;
	            		tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
	            		
	            		if((game.hero.frame == 11) && (tick == 0))
		                {
		                    // Character 1's box in this state is an eighth of the hero's width,
		                    // for example 5 px for a 40 px hero, and its effect sits at posY
		                    // rather than above it.
		                    if(GameWorld.collides((((game.hero.facing ==1) || (game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width>>3, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                			game.addProjectile(new Projectile(game.hero.posX+50, game.hero.posY,0,0,0,0,false,16, 0, 0, game));
			                		else
			                			game.addProjectile(new Projectile(game.hero.posX+60, game.hero.posY,0,0,0,0,false,19, 0, 0, game));
			                		GameWorld.projectileFired=true;
		                    	}
		                                                        
		                    }
		                }
		                if(frame > 12)
		                { 
		                	state = 0;
		                	imageIndex = 11;
		                	frame = 0;
		                	
		                }
	            		break;
	            	case 2:
	            		// Character 2: every update from entry 14, hit on 15, stand after 16.
	            		imageIndex = 24;
	            		frame++;
		                if(game.hero.frame == 15)
		                {
		                    if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width>>1, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                			game.addProjectile(new Projectile(game.hero.posX+78, game.hero.posY-15,0,0,0,0,false,16, 0, 0, game));
			                		else
			                			game.addProjectile(new Projectile(game.hero.posX+69, game.hero.posY-15,0,0,0,0,false,19, 0, 0, game));
			                		GameWorld.projectileFired=true;
		                    	}
		                                                        
		                    }
		                }
		                if(frame > 16)
		                { 
		                	state = 0;
		                	imageIndex = 22;
		                	frame = 0;
		                	
		                }
	            		break;
	            	case 3:
	            		imageIndex = 35;
	            		// Characters 3 and 4 are tick-gated: the hit comes on the second update
	            		// and stand on the sixth.
	            		tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
	            		
	            		if((game.hero.frame == 11) && (tick == 0))
		                {
		                    if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width>>1, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                			game.addProjectile(new Projectile(game.hero.posX+78, game.hero.posY-15,0,0,0,0,false,16, 0, 0, game));
			                		else
			                			game.addProjectile(new Projectile(game.hero.posX+53, game.hero.posY-15,0,0,0,0,false,19, 0, 0, game));
			                		GameWorld.projectileFired=true;
		                    	}
		                                                        
		                    }
		                }
		                if(frame > 12)
		                { 
		                	state = 0;
		                	imageIndex = 33;
		                	frame = 0;
		                	
		                }
	            		break;
	            	case 4:
	            		imageIndex = 46;
	            		tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
	            		
	            		if((game.hero.frame == 12) && (tick == 0))
		                {
		                    if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width>>1, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                			game.addProjectile(new Projectile(game.hero.posX+60, game.hero.posY,0,0,0,0,false,18, 0, 0, game));
			                		else
			                			game.addProjectile(new Projectile(game.hero.posX+45, game.hero.posY,0,0,0,0,false,17, 0, 0, game));
			                		GameWorld.projectileFired=true;
		                    	}
		                                                        
		                    }
		                }
		                if(frame > 13)
		                { 
		                	state = 0;
		                	imageIndex = 44;
		                	frame = 0;
		                	
		                }
	            		break;
	            		
	            	
	            }
	            	break;
	            }
	            case 5 ://ANI_DIE
	            {	switch(GameWorld.heroType)
					{
					case 0:
						// Dying runs to a last frame and holds it; for example, character 0 goes
						// 22, 23, 24, 25 and stays on 25. No branch in this class leaves state 5,
						// and draw keeps rendering it.
						imageIndex = 5;
						frame++;
						if(frame > 25)
							frame = 25;
						break;
					case 1:
						imageIndex = 16;
						frame++;
						if(frame > 21)
							frame = 21;
						break;
					case 2:
						imageIndex = 27;
						frame++;
						if(frame > 29)
							frame = 29;
						break;
					case 3:
						imageIndex = 38;
						frame++;
						if(frame > 24)
							frame = 24;
						break;
					case 4:
						imageIndex = 49;
						frame++;
						if(frame > 23)
							frame = 23;
						break;
					}
	            	
	            	break;
	            }
	            case 6 : //landing
	            {
	                 
	                 switch(GameWorld.heroType)
						{
						case 0:
							// Character 0 landing: while GameWorld.buttonHeld is true the hero
							// stands via setState(0) and finished is cleared for the next jump.
							// While it is false, frame creeps up to 32 and holds, and posY grows
							// by 12 every update.
							if(GameWorld.buttonHeld || GameWorld.buttonHeld)
		                	{
								tick++;
		                		finished = false;
		                		setState((byte)0);
		                		frame = 0;
		                		imageIndex = 0;
		                		tick = 0;
		                	}else 
	                		{
	                			
	                			tick = 0;
	                			imageIndex = 6;
	                			if(frame < 32)
				                {
	
		            				frame++;
				                }else frame = 32;
	                			posY += 12;
	                			
	                		}
						break;
						case 1:
							// Characters 1 to 4 pin a single landing frame while the button is not
							// held. They return to stand by direct assignment with their own
							// standing slot.
							if(GameWorld.buttonHeld || GameWorld.buttonHeld)
		                	{
								tick++;
		                		finished = false;
		                		state = 0;
		                		frame = 0;
		                		imageIndex = 11;
		                		tick = 0;
		                	}else 
	                		{
	                			
	                			tick = 0;
	                			imageIndex = 17;
	                			frame = 23;
	                			posY += 12;
	                		}
	                		
	                		
						break;
						case 2:
							if(GameWorld.buttonHeld || GameWorld.buttonHeld)
		                	{
								tick++;
		                		finished = false;
		                		state = 0;
		                		frame = 0;
		                		imageIndex = 22;
		                		tick = 0;
		                	}else 
	                		{
	                			
	                			tick = 0;
	                			imageIndex = 28;
	                			frame = 31;
	                			posY += 12;
	                		}
						break;
						case 3:
							if(GameWorld.buttonHeld || GameWorld.buttonHeld)
		                	{
								tick++;
		                		finished = false;
		                		state = 0;
		                		frame = 0;
		                		imageIndex = 33;
		                		tick = 0;
		                	}else 
	                		{
	                			imageIndex = 39;
	                			frame = 30;
	                			posY += 12;
	                		}
							break;
						case 4:
							if(GameWorld.buttonHeld || GameWorld.buttonHeld)
		                	{
								tick++;
		                		finished = false;
		                		state = 0;
		                		frame = 0;
		                		imageIndex = 44;
		                		tick = 0;
		                	}else 
	                		{
	                			
	                			tick = 0;
	                			imageIndex = 50;
	                			frame = 30;
	                			posY += 12;
	                		}
							break;
						}
	                break;
	            }
	            case 7 :
	            {	switch(GameWorld.heroType)
					{	
					case 0:
	            		// Character 0: entry 14, full-width box tested on frame 16, stand once
	            		// frame passes 17, four updates.
	            		imageIndex = 3;
		            	frame++;
		                if(game.hero.frame == 16)
		                {
		                	if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                	{
		                		if(game.boss.state!=9)
		                		{
		                			game.boss.knockedBack = true;
		                			game.playSound(3);
		                			if(GameWorld.randomRange(0,100)> 50)
		                				game.addProjectile(new Projectile(game.hero.posX+50, game.hero.posY-15,0,0,0,0,false,17, 0, 0, game));
		                			else	
		                				game.addProjectile(new Projectile(game.hero.posX+60, game.hero.posY-15,0,0,0,0,false,18, 0, 0, game));
		                			GameWorld.projectileFired=true;
		                		}
		                		
		                	}
		                                               
		                }
		                if(frame > 17)
		                { 
		                	state = 0;
		                	imageIndex = 0;
		                	frame = 0;
		                }
	            		break;
	            	case 1:
	            		imageIndex = 14;
	            		// Character 1 advances one frame per two updates from 13. The hit needs
	            		// frame 14 with tick 0, so it comes on the second update, and the move
	            		// lasts six.
	            		tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
	            		
	            		if((game.hero.frame == 14) && (tick == 0))
		                {
		                    if(GameWorld.collides((((game.hero.facing ==1) || (game.hero.facing ==-1))?game.hero.posX + game.hero.width: game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                				game.addProjectile(new Projectile(game.hero.posX+50, game.hero.posY+15,0,0,0,0,false,16, 0, 0, game));
			                		else	
			                				game.addProjectile(new Projectile(game.hero.posX+50, game.hero.posY+15,0,0,0,0,false,19, 0, 0, game));
			                		GameWorld.projectileFired=true;
		                    	}
		                                   
		                    }
		                }
		                if(frame > 15)
		                { 
		                
		                	state = 0;
		                	imageIndex = 11;
		                	frame = 0;
		                }
	            		break;
					case 2:
	            		// Character 2: every update from entry 17, hit on 20 (third update), stand
	            		// once past 21 (fifth).
	            		imageIndex = 25;
		            	frame++;
		                if(game.hero.frame == 20 )
		                {
		                	if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                	{
		                		if(game.boss.state!=9)
		                		{
		                			game.boss.knockedBack = true;
		                			game.playSound(3);
		                			if(GameWorld.randomRange(0,100)> 50)
	                					game.addProjectile(new Projectile(game.hero.posX+85, game.hero.posY-19,0,0,0,0,false,16, 0, 0, game));
	                			else	
	                					game.addProjectile(new Projectile(game.hero.posX+70, game.hero.posY-19,0,0,0,0,false,19, 0, 0, game));
		                			GameWorld.projectileFired=true;
		                		}
		                	}
		                                            
		                }
		                if(frame > 21)
		                {
		                	state = 0;
		                	imageIndex = 22;
		                	frame = 0;
		                }
	            		break;
					case 3:
	            		imageIndex = 36;
		            	tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
	            		
	            		if((game.hero.frame == 14) && (tick == 0))
		                {
		                    if(GameWorld.collides((((game.hero.facing ==1) || (game.hero.facing ==-1))?game.hero.posX + game.hero.width: game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                				game.addProjectile(new Projectile(game.hero.posX+60, game.hero.posY-10,0,0,0,0,false,17, 0, 0, game));
			                		else	
			                				game.addProjectile(new Projectile(game.hero.posX+75, game.hero.posY-10,0,0,0,0,false,18, 0, 0, game));
			                		GameWorld.projectileFired=true;
		                    	}
		                                   
		                    }
		                }
		                if(frame > 15)
		                { 
		                
		                	state = 0;
		                	imageIndex = 33;
		                	frame = 0;
		                }
	            		break;
					case 4:
	            		imageIndex = 47;
		            	tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
	            		
	            		if((game.hero.frame == 15) && (tick == 0))
		                {
		                    if(GameWorld.collides((((game.hero.facing ==1) || (game.hero.facing ==-1))?game.hero.posX + game.hero.width: game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                    {
		                    	if(game.boss.state!=9)
		                    	{
			                    	game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                				game.addProjectile(new Projectile(game.hero.posX+70, game.hero.posY,0,0,0,0,false,16, 0, 0, game));
			                		else	
			                				game.addProjectile(new Projectile(game.hero.posX+50, game.hero.posY,0,0,0,0,false,19, 0, 0, game));
			                		GameWorld.projectileFired=true;
		                    	}
		                                   
		                    }
		                }
		                if(frame > 16)
		                { 
		                
		                	state = 0;
		                	imageIndex = 44;
		                	frame = 0;
		                }
	            		break;
	            	
	            }
	            	break;
	            }
	            case 8 :
	            {	switch(GameWorld.heroType)
					{
					case 0:
						// Character 0: entry 18, hit on 20, stand after 22. Characters 0 and 2
						// step every update; 1, 3 and 4 hit on their second update and end on the
						// sixth.
						imageIndex = 4;
		            	
		            	
		            	frame++;
		                if(game.hero.frame == 20)
		                {
		                	if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                	{
		                		if(game.boss.state!=9)
		                		{
		                			game.boss.knockedBack = true;
		                			game.playSound(3);
		                			if(GameWorld.randomRange(0,100)> 50)
		                				game.addProjectile(new Projectile(game.hero.posX+50, game.hero.posY+15,0,0,0,0,false,17, 0, 0, game));
		                			else	
		                				game.addProjectile(new Projectile(game.hero.posX+60, game.hero.posY+15,0,0,0,0,false,18, 0, 0, game));
		                			// Only character 0 sets projectileFired on a landed hit in
		                			// this state.
		                			GameWorld.projectileFired=true;
		                		}
		                		
		                	}
		                }
		                if(frame > 21)
		                { 
		                
		                	state = 0;
		                	imageIndex = 0;
		                	frame = 0;
		                }
						break;
					
					case 1:
						imageIndex = 15;
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
		            		
		            		if((game.hero.frame == 17) && (tick == 0))
			                {
			                    if(GameWorld.collides((((game.hero.facing ==1) || (game.hero.facing ==-1))?game.hero.posX + game.hero.width: game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
			                    {
			                    	if(game.boss.state!=9)
			                    	{
				                    	game.boss.knockedBack = true;
				                		game.playSound(3);
				                		if(GameWorld.randomRange(0,100)> 50)
				                				game.addProjectile(new Projectile(game.hero.posX+50, game.hero.posY+15,0,0,0,0,false,17, 0, 0, game));
				                		else	
				                				game.addProjectile(new Projectile(game.hero.posX+60, game.hero.posY+15,0,0,0,0,false,18, 0, 0, game));
			                    	}
			                                   
			                    }
			                }
			                if(frame > 18)
			                { 
			                
			                	state = 0;
			                	imageIndex = 11;
			                	frame = 0;
			                }
						break;
					case 2:
						imageIndex = 26;
						frame++;
	            		if(game.hero.frame == 25)
	                    {
	                    	if(GameWorld.collides((((game.hero.facing ==1)||(game.hero.facing ==-1))?game.hero.posX + game.hero.width:game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
		                	{
		                		if(game.boss.state!=9)
		                		{
			                		game.boss.knockedBack = true;
			                		game.playSound(3);
			                		if(GameWorld.randomRange(0,100)> 50)
			                				game.addProjectile(new Projectile(game.hero.posX+60, game.hero.posY+20,0,0,0,0,false,17, 0, 0, game));
			                		else	
			                				game.addProjectile(new Projectile(game.hero.posX+85, game.hero.posY+20,0,0,0,0,false,18, 0, 0, game));
		                		}
		                    }
	                        
	                    }
	            		   
	                    // Character 2 tests the hit on frame 25 (third update) and ends on the
	                    // next update, when frame 26 passes 25.
	                    if(frame > 25)
	                    {
	                    	state = 0;
	                    	imageIndex = 22;
	                    	frame = 0;
	                    }
	                    
						break;
					case 3:
						imageIndex = 37;
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
		            		
		            		if((game.hero.frame == 17) && (tick == 0))
			                {
			                    if(GameWorld.collides((((game.hero.facing ==1) || (game.hero.facing ==-1))?game.hero.posX + game.hero.width: game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
			                    {
			                    	if(game.boss.state!=9)
			                    	{
				                    	game.boss.knockedBack = true;
				                		game.playSound(3);
				                		if(GameWorld.randomRange(0,100)> 50)
				                				game.addProjectile(new Projectile(game.hero.posX+60, game.hero.posY-10,0,0,0,0,false,17, 0, 0, game));
				                		else	
				                				game.addProjectile(new Projectile(game.hero.posX+75, game.hero.posY-10,0,0,0,0,false,18, 0, 0, game));
			                    	}
			                                   
			                    }
			                }
			                if(frame > 18)
			                { 
			                
			                	state = 0;
			                	imageIndex = 33;
			                	frame = 0;
			                }
						break;
					case 4:
						imageIndex = 48;
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
		            		
		            		if((game.hero.frame == 18) && (tick == 0))
			                {
			                    if(GameWorld.collides((((game.hero.facing ==1) || (game.hero.facing ==-1))?game.hero.posX + game.hero.width: game.hero.posX + game.hero.width),game.hero.posY-12, game.hero.width, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
			                    {
			                    	if(game.boss.state!=9)
			                    	{
				                    	game.boss.knockedBack = true;
				                		game.playSound(3);
				                		if(GameWorld.randomRange(0,100)> 50)
				                				game.addProjectile(new Projectile(game.hero.posX+70, game.hero.posY+15,0,0,0,0,false,16, 0, 0, game));
				                		else	
				                				game.addProjectile(new Projectile(game.hero.posX+50, game.hero.posY+15,0,0,0,0,false,19, 0, 0, game));
			                    	}
			                                   
			                    }
			                }
			                if(frame > 19)
			                { 
			                
			                	state = 0;
			                	imageIndex = 44;
			                	frame = 0;
			                }
		            		break;
					}
					
	            	break;
	            }
				case 9 : //defend
					switch(GameWorld.heroType)
					{
					case 0:
						// Defending takes no input, since think ignores state 9, and advances one
						// frame per two updates. Every character returns to stand six updates
						// after its entry frame; for example, character 0 goes 35, 36, 37 and ends
						// on 38. A pending hurt still applies and switches to state 12.
						imageIndex = 7;
						
						tick++;
						if(tick > 1)
						{	frame++;
							tick = 0;
						}
						
						if(frame > 37)
						{
							state = 0;
							imageIndex = 0;
							frame = 0;
						}
						break;
					case 1:
						imageIndex = 18;
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
						if(frame > 28)
						{
							state = 0;
							imageIndex = 11;
							frame = 0;
						}
						break;
					case 2:
						
						imageIndex = 29;
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
						
						if(frame > 36)
						{
							state = 0;
							imageIndex = 22;
							frame = 0;
						}
						break;
					case 3:
						
						imageIndex = 40;
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
						
						if(frame > 34)
						{
							state = 0;
							imageIndex = 33;
							frame = 0;
						}
						break;
					case 4:
						imageIndex = 51;
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
						
						if(frame > 33)
						{
							state = 0;
							imageIndex = 44;
							frame = 0;
						}
						break;
						
				}
				
					break;
					
		        // This block runs on every update spent in state 10, and nothing in this class
		        // leaves that state. game.turns and game.hits therefore rise by one per update
		        // while it lasts, and gameState 24, sound 1 and recoverTimer 48 are set again each
		        // time.
		        case 10 : //win
		        {
		        	game.turns++;
		           switch(GameWorld.heroType)
		           {
		            case 0:
		            	imageIndex = 8;
		            	game.gameState = 24;
		            	game.playSound(1);
		            	game.recoverTimer=48;
		            	game.hits++;
		            	
		            	break;
		            case 1:
		            	imageIndex = 19;
		            	game.gameState = 24;
		            	game.playSound(1);
		            	game.recoverTimer=48;
		            	game.hits++;
		            	
		            	break;
		            case 2:
		            	imageIndex = 30;
		            	game.gameState = 24;
		            	game.playSound(1);
		            	game.recoverTimer=48;
		            	game.hits++;
		            	
		            	break;
		            case 3:
		            	imageIndex = 41;
		            	game.gameState = 24;
		            	game.playSound(1);
		            	game.recoverTimer=48;
		            	game.hits++;
		            	
		            	break;
		            case 4:
		            	imageIndex = 52;
		            	game.gameState = 24;
		            	game.playSound(1);
		            	// Only character 4 also zeroes game.flashTimer when winning.
		            	game.flashTimer = 0;
		            	game.recoverTimer=48;
		            	game.hits++;	
		            	
		            	break;
		           
		        
		           }
	             break;
		           
		        }
		        case 11: //powerup shot
		        {	
		        	
		             switch(GameWorld.heroType)
		             {
		            	case 0:
		            		// Character 0: frame advances every third update from entry 40. The
		            		// shot is added on the update that reaches 41, the third, and the pose
		            		// ends on the ninth when frame passes 42.
		            		imageIndex = 9;
		            		tick++;
			    		    if(tick > 2)
			    		        {
			    		        frame++;
			    		        if(frame == 41)
			    		        {
			    		        // The shot spawns 38 px ahead when facing right and 6 px when
			    		        // facing left, 31 px below posY. Its velocity is 24 times
			    		        // GameWorld.cosFixed (x) and sinFixed (y) of the angle, shifted right
			    		        // 9 bits, and the x part is negated and mirrored by facing, so 180
			    		        // degrees flies forward.
			    		        game.addShot(new Projectile(posX + (facing > 0 ? 38 : 6), posY +
			    		                                   31, 3, 3, -((24 * GameWorld.cosFixed(180)) >> 9) * facing, (24 * GameWorld.sinFixed(180)) >> 9, false, 1, 0, 0, game));
			    		        GameWorld.projectileFired=true;
			    		        }
			    		        tick = 0;
			    		        }
		            	if(frame > 42)
			             {
			             	state = 0;
			             	imageIndex = 0;
			             	frame = 0;
			             }
		            	break;
		            	
		            	case 1:
		            		imageIndex = 20;
		            		tick++;
			    		    if(tick > 1)
			    		        {
			    		        frame++;
			    		        tick = 0;
			    		        }
		            		// Character 1 shoots when frame reaches 37 with tick 0, the tenth
		            		// update from entry 32. The shot uses angle 25 with the x part not
		            		// negated and starts 60 px ahead when facing right; the pose ends on
		            		// the fourteenth update.
		            		if(game.hero.frame==32+5 && tick == 0)
		            		{
		            			game.addShot(new Projectile(posX + (facing > 0 ? 54+6 : 6), posY +
	    		                                   34-3, 3, 3, ((24 * GameWorld.cosFixed(25)) >> 9)*facing, (24 * GameWorld.sinFixed(25)) >> 9, false, 1, 0, 0, game));
		            			GameWorld.projectileFired=true;
		            		}
		            		if(frame > 32+6)
		            		{
		            			state = 0;
			            		imageIndex = 11;
			            		frame = 0;
		            		}
		            	break;
		            	
		            	case 2:
		            		imageIndex = 31;
		            		tick++;
			    		    if(tick > 1)
			    		        {
			    		        frame++;
			    		        	// Character 2 adds no shot. On the update frame reaches 44
			    		        	// (the sixth) it tests a box width >> 4 wide, 2 px for a 40 px
			    		        	// hero, starting 25 px past the front edge, and on contact
			    		        	// knocks the boss back with an effect. projectileFired is set
			    		        	// on every frame step, hit or not.
			    		        	if(game.hero.frame==44 && GameWorld.collides((((game.hero.facing ==1) || (game.hero.facing ==-1))?game.hero.posX + game.hero.width+25: game.hero.posX + game.hero.width+25),game.hero.posY-12, game.hero.width>>4, game.hero.height, game.boss.posX, game.boss.posY, game.boss.width, game.boss.height))
			    		        	{
			    		        		game.addProjectile(new Projectile(game.hero.posX+85, game.hero.posY+30,0,0,0,0,false,16, 0, 0, game));
			    		        		game.boss.knockedBack = true;
			    		        		game.playSound(3);
			    		        		
			    		        	}
			    		        tick = 0;
			    		        GameWorld.projectileFired=true;
			    		        }
		            		if(frame > 45)
		            		{
		            			state = 0;
			            		imageIndex = 22;
			            		frame = 0;
		            		}
		            	break;
		            	
		            	case 3:
		            		imageIndex = 42;
		            		tick++;
			    		    if(tick > 2)
			    		        {
			    		        frame++;
			    		        if(frame == 41)
			    		        {
			    		        // Character 3 fires on the ninth update, when frame reaches 41,
			    		        // and ends three updates later. Its x velocity is not multiplied
			    		        // by facing, and the start is 60 px ahead of posX or 30 px behind
			    		        // it.
			    		        game.addShot(new Projectile(posX + (facing > 0 ? 60 : -30), posY +
			    		                                   10, 3, 3, -((24 * GameWorld.cosFixed(180)) >> 9), (24 * GameWorld.sinFixed(180)) >> 9, false, 1, 0, 0, game));
			    		        	GameWorld.projectileFired=true;
			    		        }
			    		        tick = 0;
			    		        
			    		        }
		            		if(frame > 41)
		            		{
		            			state = 0;
			            		imageIndex = 33;
			            		frame = 0;
		            		}
		            	break;
		            	case 4:
		            		imageIndex = 53;
		            		tick++;
			    		    if(tick > 2)
			    		        {
			    		        frame++;
			    		        // Character 4 matches character 0's shot with a 34 px forward
			    		        // offset and a start 10 px below posY instead of 31. From entry 37
			    		        // it fires on the twelfth update.
			    		        if(game.hero.frame == 41)
			    		        {
			    		        game.addShot(new Projectile(posX + (facing > 0 ? 34 : 6), posY +
			    		                                   10, 3, 3, -((24 * GameWorld.cosFixed(180)) >> 9)*facing, (24 * GameWorld.sinFixed(180)) >> 9, false, 1, 0, 0, game));
			    		        	GameWorld.projectileFired=true;
			    		        }
			    		        tick = 0;
			    		        
			    		        }
			    		    if(frame > 42)
			    		    {
			    		    	state = 0;
			            		imageIndex = 44;
			            		frame = 0;
		            		}
		            	break;
		            	
		            	
		             }
	                
	                break;
	                
	            }    
	            case 12 : //hurt
	            {
	            	 switch(GameWorld.heroType)
		             {
	            		case 0:
	            			// Character 0: entry 43, one frame per update, stand once past 45,
	            			// three updates. On the updates before that, zero or negative health
	            			// switches to die, which plays sound 2.
	            			imageIndex = 10;
	            			
	            			if(++frame > 45)
	            			{
	            				state = 0;
	            				imageIndex = 0;
	            				frame = 0;
	            			}else if(game.heroHealth <=0)setState ((byte)5);
	            			break;
	            		case 1:
	            			// Character 1 takes one frame per two updates, so its hurt lasts six
	            			// updates from entry 39.
	            			imageIndex = 21;
	            			tick++;
	            			if(tick > 1)
							{
								frame++;
								tick = 0;
							}
	            			if(frame > 41)
	            			{
	            				state = 0;
	            				imageIndex = 11;
	            				frame = 0;
	            			}else if(game.heroHealth <=0)setState ((byte)5);
	            			break;
	            		case 2:
	            			// Characters 2, 3 and 4 step every update: character 2 ends after two
	            			// updates from 46, and characters 3 and 4 after three.
	            			imageIndex = 32;
	            			frame++;
	            			if(frame > 47)
	            			{
	            				state = 0;
	            				imageIndex = 22;
	            				frame = 0;
	            			}else if(game.heroHealth <=0)setState ((byte)5);
	            			break;
	            		case 3:
	            			imageIndex = 43;
	            			frame++;
	            			if(frame > 44)
	            			{
	            				state = 0;
	            				imageIndex = 33;
	            				frame = 0;
	            			}else if(game.heroHealth <=0)setState ((byte)5);
	            			break;
	            		case 4:
	            			imageIndex = 54;
	            			frame++;
	            			if(frame > 45)
	            			{
	            				state = 0;
	            				imageIndex = 44;
	            				frame = 0;
	            			}else if(game.heroHealth <=0)setState ((byte)5);
	            			break;
	            		
		             }
		            break;    
	            }
	            case 13 : //jump
	            {	switch(GameWorld.heroType)
					{	
					case 0:
	            		// Plain jump: the same rise-and-land cycle as the jump attack, without a
	            		// hit test. Character 0 from entry 46 with stepTarget 3: frames 47, 48 and
	            		// 49 give rises 1 to 3 and set finished. setState(13) leaves stepCount,
	            		// stepTarget and finished as they are, so they must be reset before
	            		// entering this state, as think does for state 2.
	            		imageIndex = 6;
			            if(finished)
			            {
							// Landing assigns state 6 directly with frame 52, keeping tick, and
							// moves the hero down 6 px.
							if(!GameWorld.buttonHeld)	
							{frame=52; state = 6; posY+=6;}
							else{frame=52; state = 6; posY+=6;}
			            }else
					     	if(stepCount < stepTarget)
					     	{
					     		if(frame < 51)
				        		{
				        			frame++;
					        				
				        		}
				            	if(frame != 50)
				            	{posY-=12; stepCount++;}
					        		
					        	if(stepCount >= stepTarget)
					        		finished = true;
					     	}
	            		break;
	            	case 1:
	            		imageIndex = 17;
	            		// Character 1: entry 42, cap 44, skip frame 41. Frames 43, 44 and 44 give
	            		// three rises, and the landing frame is 43.
	            		if(finished)
			            {
		    				if(!GameWorld.buttonHeld)
		    					{frame = 43;state = 6; posY+=6;}
		    				else 
		    				{frame = 43;state = 6; posY+=6;}
			            }else
						if(stepCount < stepTarget)
	            		{
	            			if(frame < 44)
	            			{
	            				frame++;
	            			}
	            			if(frame != 41)
	            			{posY-=12; stepCount++;}
	            			if(stepCount >= stepTarget)
	                			finished = true;
	            		}
						break;
					case 2:
						imageIndex = 28;
			            // Character 2: entry 48, cap 51, skip frame 50. Trace: 49 rise 1, 50 none,
			            // 51 rise 2, 51 rise 3.
			            if(finished)
			            {
		    				if(!GameWorld.buttonHeld)
		    					{frame = 49;state = 6; posY+=6;}
		    				else 
		    				{frame = 49;state = 6; posY+=6;}
			            }else
		            		if(stepCount < stepTarget)
		            		{
		            			if(frame < 51)
		                		{
		                			frame++;
			                			
		                		}
			                	if(frame != 50)
		                		{posY-=12; stepCount++;}
			                	if(stepCount >= stepTarget)
			                		finished = true;
		            		}
			            		break;
					case 3:
						imageIndex = 39;
			            // Character 3: entry 45, cap 48, skip frame 46. Trace: 46 none, 47 rise 1,
			            // 48 rise 2, 48 rise 3.
			            if(finished)
			            {
		    				if(!GameWorld.buttonHeld)
		    					{frame = 51;state = 6; posY+=6;}
		    				else 
		    				{frame = 51;state = 6; posY+=6;}
			            }else
		            		if(stepCount < stepTarget)
	                		{
	                			if(frame < 48)
	                			{
	                				frame++;
	                			}
	                			if(frame != 46)
		                		{posY-=12; stepCount++;}
		                		if(stepCount >= stepTarget)
		                			finished = true;
	                		}
			            		break;
					case 4:
						imageIndex = 50;
		            	// Character 4 enters at its cap of 50, so frame never moves during the
		            	// rise, and every update rises until finished.
		            	if(finished)
		            	{
		            		if(!GameWorld.buttonHeld)
		            			{frame = 52;state = 6; posY+=6;}
		            		else 
		            			{frame = 52;state = 6; posY+=6;}
		            	}else
	            			if(stepCount < stepTarget)
	            			{
	            				if(frame < 50)
	                			{
	                				frame++;	                			
	        	        			}
	        	        			if(frame != 48)
	        	                	{posY-=12; stepCount++;}
	        	                	if(stepCount >= stepTarget)
	        	                		finished = true;
	            			}
						break;
					}
					
	            	break;
	            }
	            case 14 : //MOVE_BACK
	            {
	               switch(GameWorld.heroType)
					{
					case 0:
						// Moving back subtracts 2 * moveDir from posX every update, so after a
						// walk to the left (moveDir -1) it moves right. Frame loops match walking,
						// and there is no death check in this state.
						frame++;
						imageIndex = 0;
	            		if(frame > 3)
	            			frame = 0;
	            		
	            		posX -= 2*moveDir;
	            		
	            		if(!GameWorld.buttonHeld)
		                {
	            			imageIndex = 1; frame = 2;
	            			state = 6;
		                }
					break;
					case 1:
						
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
						imageIndex = 11;
	            		if(frame > 6)
	            			frame = 4;
	            			
	            		posX -= 2*moveDir;
	            		
	            		if(!GameWorld.buttonHeld)
		                {
	            			imageIndex = 12; frame = 2;
	            			state = 6;
		                }
						break;
					case 2:
						frame++;
						imageIndex = 22;
	            		if(frame > 6)
	            			frame = 0;
	            		
	            		posX-= 2*moveDir;
	            		if(!GameWorld.buttonHeld)
		                {
	            			imageIndex = 23; frame = 2;
	            			state = 6;
		                }
						break;
					case 3: 
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
						imageIndex = 33;
	            		if(frame > 6)
	            			frame = 3;
	            		
	            		posX -= 2*moveDir;
	            		
	            		if(!GameWorld.buttonHeld)
		                {
	            			imageIndex = 34; frame = 2;
	            			state = 6;
		                }
						break;
					case 4:
						tick++;
						if(tick > 1)
						{
							frame++;
							tick = 0;
						}
						imageIndex = 44;
	            		if(frame > 7)
	            			frame = 4;
	            		
	            		posX -= 2*moveDir;
	            		if(!GameWorld.buttonHeld)
		                {
	            			imageIndex = 45; frame = 2;
	            			state = 6;
		                }
						break;
						
				}	
	                
	                break;	
	            }
	        }
	        
	        	// Runs after the animation step, so the state chosen here is the one the next
	        	// update animates. The 5 px push always goes toward smaller x, whatever the
	        	// facing.
	        	if(hurt)
	        	{
		            posX-=5;
		             
		        // A hit during a jump attack or landing goes to landing, or to die if health is
		        // already 0 or less; every other state, defend and die included, becomes hurt.
		        // These tests see health from before this hit, which is deducted below, so a hit
		        // that empties health is caught later by the hurt or stand death checks.
		        if((state!= 2 && state!= 6))
		        	setState ((byte)12);
		        else if(game.heroHealth<=0)
        		    	setState ((byte)5);
		        else
		        	setState ((byte)6);
	            
	            
				switch(hideTimer)
	            {
	                case 0 :
	                {
	                    // damage taken depends on the difficulty
	                    switch(game.difficulty)
	                    {
	                        // For example, a hero with 30 health drops to 18 at difficulty 0, 20
	                        // at difficulty 1 and 22 at difficulty 2. Any other difficulty deals
	                        // nothing.
	                        case 0 :
	                        		game.heroHealth-=12;
	                        		break;
	                        case 1 :
	                        		{game.heroHealth-=10;
	                        		
	                        		break;
	                        		}
	                        case 2 :
	                        		{game.heroHealth-=8;
	                        		
	                        		break;
	                        		}
	                    }
	                    break;
	                }
	                default :
	                    break;
	            }
				hurt = false;
	            hideTimer = 0;
	        	}
        }catch(Exception ex)
        {
        	System.out.println("err in hero update>>"+state+" "+ex);
        }

    }
    /**
     * Draws one sprite region. The rectangle and offsets come from game.frameRects at frame * 8:
     * frame 3 reads entries 24 to 27 for the source rectangle and 28, 29 (facing > 0) or 30, 31
     * for the offset added to posX and posY. Transform 0 means no mirroring, so facing only
     * selects the offset pair. Anchor 0 is treated as top-left by MIDP. A null slot or an index
     * past the table ends in the catch, and nothing is drawn.
     */
    public final void draw (Graphics g)
    {
        try
        {
        	// each frame has 8 entries: source x, y, w, h, then draw offsets for facing right and for facing left
            if(hideTimer==0 || state==5 )
            	g.drawRegion( images[imageIndex], game.frameRects[(frame * 8)+ 0], game.frameRects[(frame * 8)+ 1], game.frameRects[(frame * 8)+ 2], game.frameRects[(frame * 8)+ 3], 0,  
            			posX + game.frameRects[(frame * 8)+ ((facing > 0) ? 4 : 6)], posY +  game.frameRects[(frame * 8)+ ((facing > 0) ? 5 : 7)], 0);
			        
        }
        catch (Exception ex)
        {
            System.out.println("err in hero draw>> "+state+ex);
        }
    }

    /**
     * Sets the new state's image slot and entry frame, plus a side effect for die and powerup.
     * tick is reset on every call, even for numbers with no case. If heroType is outside 0 to 4,
     * only tick changes and the state stays as it was. For most states the entry frame sits one
     * below the first frame update shows, because update increments before testing.
     */
    public final void setState (byte newState)
    {
		
        tick = 0;                                                 
        switch (newState)
        {
        	case 0: //stand
        	{	
        		switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
	        		imageIndex = 0;
	        		frame=0;
	        		break;
				case 1:
					state = newState;
	        		imageIndex = 11;
	        		frame=0;
					break;
				case 2:
					state = newState;
	        		imageIndex = 22;
	        		frame=0;
					break;
				case 3:
					state = newState;
	        		imageIndex = 33;
	        		frame=0;
					break;
				case 4:
					state = newState;
	        		imageIndex = 44;
	        		frame=0;
					break;
				}
        		break;
        	}
        		
        	// Walking enters at frame 2, 4, 2, 3 and 4 for characters 0 to 4; move back (14) uses
        	// the same values.
        	case 1 : //WalkMode
            {
            	
            	switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
            		imageIndex = 0;
            		frame=2;
                    break;
				case 1:
					state = newState;
            		imageIndex = 11;
            		frame=4;
					break;
				case 2:
					state = newState;
            		imageIndex = 22;
            		frame=2;
					break;
				case 3:
					state = newState;
            		imageIndex = 33;
            		frame=3;
					break;
				case 4:
					state = newState;
            		imageIndex = 44;
            		frame=4;
					break;
				}
            	
                	}
                    break;
            // These entry frames must stay in step with the caps, skip frames and hit frames in
            // update's state 2. For example, character 0 enters at 26, so its skip frame 28 and
            // hit frame 30 both fall inside a 3-step attack.
            case 2 :
            {	switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
            		imageIndex = 6;
            		frame=26;
	                break;
		        case 1:
		        	state = newState;
	        		imageIndex = 17;
	        		frame=22;
					break;
		        case 2:
		        	state = newState;
	        		imageIndex = 28;
	        		frame=30;
					break;
		        case 3:
		        	state = newState;
	        		imageIndex = 39;
	        		frame=25;
					break;
		        case 4:
		        	state = newState;
	        		imageIndex = 50;
	        		frame=24;
					break;
				}
            	break;
			}
            case 3 :
            {	switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
            		imageIndex = 1;
            		// Punch entries are 7 for characters 0 to 3 and 8 for character 4, each one
            		// below the frame update first shows.
            		frame=7;
	                break;
		        case 1:
		        	state = newState;
	        		imageIndex = 12;
	        		frame=7;
					break;
		        case 2:
		        	state = newState;
	        		imageIndex = 23;
	        		frame=7;
					break;
		        case 3:
		        	state = newState;
	        		imageIndex = 34;
	        		frame=7;
					break;
		        case 4:
		        	state = newState;
	        		imageIndex = 45;
	        		frame=8;
					break;
				}
            	break;
				}
            case 4:
            {
            	switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
            		imageIndex = 2;
            		// State 4 entries sit one below each character's hit-test start; for example,
            		// character 2 enters at 14 and tests on 15.
            		frame=11;
                    break;
			    case 1:
			    	state = newState;
		    		imageIndex = 13;
		    		frame=10;
					break;
			    case 2:
			    	state = newState;
		    		imageIndex = 24;
		    		frame=14;
					break;
			    case 3:
			    	state = newState;
		    		imageIndex = 35;
		    		frame=10;
					break;
			    case 4:
			    	state = newState;
		    		imageIndex = 46;
		    		frame=11;
					break;
				}
            	break;
		}
                    
            // Entering die plays sound 2 for every character, and nothing in this class leaves the
            // state afterwards.
            case 5: //Die
            {
            	switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
            		imageIndex = 5;
            		frame=22;
            		game.playSound(2);
		            break;
				case 1:
					state = newState;
            		imageIndex = 16;
            		frame=19;
            		game.playSound(2);
					break;
				case 2:
					state = newState;
            		imageIndex = 27;
            		frame=26;
            		game.playSound(2);
					break;
				case 3:
					state = newState;
            		imageIndex = 38;
            		frame=19;
            		game.playSound(2);
					break;
				case 4:
					state = newState;
            		imageIndex = 49;
            		frame=20;
            		game.playSound(2);
					break;
				}
            	break;
            }
           
            // Only some callers get these values: the hurt block and character 0's jump attack
            // call setState(6). The other jump and walk exits assign state 6 directly with their
            // own frame.
            case 6 : //landing
            {
            	switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
		            imageIndex = 6;	
		            frame=33;
		            break;
				case 1:
					state = newState;
		    		imageIndex = 17;
		    		frame=23;
					break;
				case 2:
					state = newState;
		    		imageIndex = 28;	
		    		frame=31;
					break;
				case 3:
					state = newState;
		    		imageIndex =  39;	
		    		frame=30;
					break;
				case 4:
					state = newState;
		    		imageIndex =  50;	
		    		frame=31;
					break;
				}
                break;
                	} 
            case 7 :
            {switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
        			imageIndex = 3;
        			// Entries for state 7; update tests the hit two frames later for characters 0
        			// and 4, one later for 1 and 3, and three later for 2.
        			frame=14;
					break;
				case 1:
					state = newState;
		    		imageIndex = 14;
		    		frame=13;
					break;
				case 2:
					state = newState;
		    		imageIndex = 25;
		    		frame=17;
					break;
				case 3:
					state = newState;
		    		imageIndex = 36;
		    		frame=13;
					break;
				case 4:
					state = newState;
		    		imageIndex = 47;
		    		frame=14;
					break;
				}
            	break;
            }
            case 8 :
            {
            	switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
            		imageIndex = 4;
            		frame=18;
	                break;
				case 1:
					state = newState;
		    		imageIndex = 15;
		    		frame=16;
					break;
				case 2:
					state = newState;
		    		imageIndex = 26;
		    		frame=22;
					break;
				case 3:
					state = newState;
		    		imageIndex = 37;
		    		frame=16;
					break;
				case 4:
					state = newState;
		    		imageIndex = 48;
		    		frame=17;
					break;
				}
            	break;
            }
            case 9 : //defend
            {
            	switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
            		imageIndex = 7;
            		// Every character's defend entry sits three frames below the frame whose
            		// passing ends the defence, which at one frame per two updates gives six
            		// updates.
            		frame=35;
	                break;
		        case 1:
		        	state = newState;
	        		imageIndex = 18;
	        		frame=26;
					break;
		        case 2:
		        	state = newState;
	        		imageIndex = 29;
	        		frame=34;
					break;
		        case 3:
		        	state = newState;
	        		imageIndex = 40;
	        		frame=32;
					break;
		        case 4:
		        	state = newState;
	        		imageIndex = 51;
	        		frame=31;
					break;
				}
            	break;
            }
            // update's state 10 never changes frame, so the entry frame set here is the one shown
            // for the win.
            case 10 : //win
            {
            	switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
            		imageIndex = 8;
            		frame=39;
	                break;
		        case 1:
		        	state = newState;
	        		imageIndex = 19;
	        		frame=30;
					break;
		        case 2:
		        	state = newState;
	        		imageIndex = 30;
	        		frame=39;
					break;
		        case 3:
		        	state = newState;
	        		imageIndex = 41;
	        		frame=36;
					break;
		        case 4:
		        	state = newState;
	        		imageIndex = 52;
	        		frame=35;
					break;
				}
            	break;
            }
            // Each powerup costs 50 from game.energy. think only checks that energy is above 0
            // before calling, and the deduction is applied whatever amount remains.
            case 11 : //powerup shot, costs energy
            {
                switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
			        	imageIndex = 9;
			        	frame=40;
			        	game.energy-=50;
	                break;
				case 1:
					state = newState;
		        	imageIndex = 20;
		        	frame=32;
		        	game.energy-=50;
					break;
				case 2:
					state = newState;
		        	imageIndex = 31;
		        	frame=41;
		        	game.energy-=50;
					break;
				case 3:
					state = newState;
		        	imageIndex = 42;
		        	frame=38;
		        	game.energy-=50;
					break;
				case 4:
					state = newState;
		        	imageIndex = 53;
		        	frame=37;
		        	game.energy-=50;
					break;
				}
                break;
            }
            case 12 : //hurt
            {
            	 switch(GameWorld.heroType)
	              {
            		case 0:
            			imageIndex = 10;
            			state = newState;
            			// Hurt entries leave two or three frames before each character's end test;
            			// for example, character 0 goes from 43 to 46.
            			frame=43;
            		break;
            		case 1:
            			imageIndex = 21;
            			state = newState;
            			frame=39;
            			break;
            		case 2:
            			imageIndex = 32;
            			state = newState;
            			frame=46;
            			break;
            		case 3:
            			imageIndex = 43;
            			state = newState;
            			frame=42;
            			break;
            		case 4:
            			imageIndex = 54;
            			state = newState;
            			frame=43;
            			break;
	              }
            	 break;
            }
            case 13 : //jump
            {
            	 switch(GameWorld.heroType)
	              {
            		case 0:
            			imageIndex = 6;
            			// Only slot and frame are set here; the step counters and finished belong
            			// to the caller.
            			frame=46;
            			state = newState;
            			break;
	              		case 1:
            			imageIndex = 17;
            			frame=42;
            			state = newState;
            			break;
	              		case 2:
	              			imageIndex = 28;
	              			state = newState;
	              			frame=48;
	              			break;
	              		case 3:
	              			imageIndex = 39;
	              			state = newState;
	              			frame=45;
	              			break;
	              		case 4:
	              			imageIndex = 50;
	              			state = newState;
	              			frame=50;
	              			break;
	              }
            	break;
            	
            }
          
            case 14: //moveBack
            {
            	switch(GameWorld.heroType)
				{
				case 0:
					state = newState;
            		imageIndex = 0;
            		frame=2;
                    break;
				case 1:
					state = newState;
            		imageIndex = 11;
            		frame=4;
					break;
				case 2:
					state = newState;
            		imageIndex = 22;
            		frame=2;
					break;
				case 3:
					state = newState;
            		imageIndex = 33;
            		frame=3;
					break;
				case 4:
					state = newState;
            		imageIndex = 44;
            		frame=4;
					break;
				}
            	
                break;
            }
            // An unhandled number changes only tick.
            default: 
                break;
        }
    }


	
	
}
