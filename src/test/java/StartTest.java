/*
 * Drives the real MIDlet for each hero type 0 to 4. It opens the form, picks opponent 4 - type and
 * difficulty type % 3, and presses Start. It then checks the shown world's fields, images and
 * frame table size, and the placeholder colour inside each fighter.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class StartTest {
	// the placeholder colour of each fighter type
	static final int[] COLOURS = { 0xc83c3c, 0x3cb43c, 0x3c5adc, 0xaa46c8, 0x3cbebe };

	@Test
	public void startOpensAFightWithTheChosenFightersDrawn() throws Exception {
		GameMIDlet midlet = Phone.midlet();
		for (int type = 0; type < 5; type++) {
			// Type 2 meets opponent 2; every other type meets a different one.
			int opponent = 4 - type;
			midlet.startApp();
			Form form = (Form) Phone.shown(Form.class);
			((ChoiceGroup) form.get(0)).setSelectedIndex(type, true);
			((ChoiceGroup) form.get(1)).setSelectedIndex(opponent, true);
			((ChoiceGroup) form.get(2)).setSelectedIndex(type % 3, true);
			midlet.commandAction(new Command("Start", Command.OK, 1), form);

			GameWorld world = (GameWorld) Phone.shown(GameWorld.class);
			assertEquals(type, GameWorld.heroType);
			assertEquals(opponent, world.fighterType);
			assertEquals(type % 3, world.difficulty);
			for (int i = 0; i < 11; i++) {
				// Each fighter type owns 11 consecutive images, starting at type * 11.
				assertNotNull(Hero.images[type * 11 + i]);
				assertNotNull(world.boss.images[opponent * 11 + i]);
			}
			// The parsed frame table holds 54 frames of 8 values each, 432 numbers in all.
			assertEquals(54 * 8, world.frameRects.length);

			Phone.step(world);
			// The offset of +15, +25 falls inside both the hero's 30 by 50 box and the boss's 40
			// by 50 box.
			assertEquals(COLOURS[type], Phone.pixel(world.hero.posX + 15, world.hero.posY + 25));
			assertEquals(COLOURS[opponent], Phone.pixel(world.boss.posX + 15, world.boss.posY + 25));
		}
	}
}
