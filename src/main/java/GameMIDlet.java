/*
 * Builds a form with three exclusive choice groups and one Start command. When Start is pressed,
 * it stores the chosen hero index in the static GameWorld.heroType and builds a world from the
 * opponent and difficulty indexes. It then shows that world and starts its thread.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game: a form to choose the hero, the opponent and the difficulty, then the fight
 * screen with its thread.
 */
public class GameMIDlet extends MIDlet implements CommandListener {
	private ChoiceGroup heroChoice;
	private ChoiceGroup opponentChoice;
	private ChoiceGroup difficultyChoice;

	protected void startApp() {
		Form form = new Form("Fight");
		heroChoice = choice(form, "Hero", 5);
		opponentChoice = choice(form, "Opponent", 5);
		difficultyChoice = choice(form, "Difficulty", 3);
		form.addCommand(new Command("Start", Command.OK, 1));
		form.setCommandListener(this);
		Display.getDisplay(this).setCurrent(form);
	}

	/**
	 * Each option's label is its own index, so getSelectedIndex returns the number the player saw;
	 * a count of 5 gives options 0 to 4.
	 */
	private static ChoiceGroup choice(Form form, String label, int count) {
		ChoiceGroup group = new ChoiceGroup(label, Choice.EXCLUSIVE);
		for (int i = 0; i < count; i++) {
			group.append(String.valueOf(i), null);
		}
		form.append(group);
		return group;
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void commandAction(Command c, Displayable d) {
		// The static heroType is set before new GameWorld runs startRound, the same order
		// Phone.world follows in the tests.
		GameWorld.heroType = heroChoice.getSelectedIndex();
		GameWorld world = new GameWorld(opponentChoice.getSelectedIndex(), difficultyChoice.getSelectedIndex());
		Display.getDisplay(this).setCurrent(world);
		// The world's run loop ticks, repaints and sleeps 100 ms until its thread is interrupted.
		new Thread(world).start();
	}
}
