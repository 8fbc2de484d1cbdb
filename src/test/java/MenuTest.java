/*
 * Drives the main menu of one game, started once for the whole class, so each test must leave it
 * back at the main menu for the next. Choices go through Phone.choose, which selects a line by its
 * text and fires the list's select command. Screens are then awaited by polling.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
    /**
     * Shared by all tests and set once in start, because Phone.start runs a single MIDlet per JVM.
     */
    static Tarzan tn;

    @BeforeClass
    public static void start() {
        tn = Phone.startAtMenu();
    }

    @Test
    public void keySkipsLogoAndTitle() {
        // About replays the intro, so each pass waits for one intro stage and checks that a key
        // press jumps straight from it to md_menu.
        for (int mode : new int[]{GameScreen.md_logo, GameScreen.md_zastavka}) {
            Phone.choose("About");
            Phone.waitFor("mode " + mode, () -> tn.gs.mode == mode, 4000);
            tn.gs.keyPressed('1');
            tn.gs.keyReleased('1');
            assertEquals(GameScreen.md_menu, tn.gs.mode);
            Phone.waitForMenu();
        }
    }

    @Test
    public void aboutPlaysLogoAndTitleAgain() {
        Phone.choose("About");
        Phone.waitForScreen(tn.gs);
        Phone.waitFor("logo", () -> tn.gs.mode == GameScreen.md_logo && tn.gs.logo != null, 3000);
        Phone.waitFor("title", () -> tn.gs.mode == GameScreen.md_zastavka && tn.gs.zastavka != null, 4000);
        Phone.waitForMenu();
    }

    @Test
    public void helpShowsTextAndBackReturnsToMenu() {
        Phone.choose("Help");
        Phone.waitForScreen(tn.help);
        assertEquals("Help", tn.help.getTitle());
        assertTrue(((StringItem) tn.help.get(0)).getText().contains("\n,* - fire"));
        tn.commandAction(tn.cmdBack, tn.help);
        Phone.waitForMenu();
    }

    @Test
    public void optionsKeepWhatIsUnticked() {
        Phone.choose("Options");
        List options = tn.menu;
        Phone.waitForScreen(options);
        assertEquals("Sounds", options.getString(0));
        // Both lines, Sounds and the one after it, start ticked, so getSelectedFlags reports 2.
        assertEquals(2, options.getSelectedFlags(new boolean[2]));
        options.setSelectedIndex(0, false);
        tn.commandAction(tn.cmdBack, options);
        Phone.waitForMenu();
        assertFalse(tn.gs.sound);
        assertTrue(tn.gs.vibro);
        Phone.choose("Options");
        Phone.waitForScreen(tn.menu);
        assertFalse(tn.menu.isSelected(0));
        assertTrue(tn.menu.isSelected(1));
        tn.menu.setSelectedIndex(0, true);
        tn.commandAction(tn.cmdBack, tn.menu);
        Phone.waitForMenu();
        assertTrue(tn.gs.sound);
    }

    @Test
    public void languageTurnsMenuAndHelpRussianAndBack() {
        // The language line toggles: in Russian it reads English, and the help title follows the
        // language.
        Phone.choose("Русский");
        Phone.waitForMenu();
        assertEquals("Новая Игра", tn.menu.getString(0));
        assertEquals("English", tn.menu.getString(4));
        Phone.choose("Помощь");
        Phone.waitForScreen(tn.help);
        assertEquals("Помощь", tn.help.getTitle());
        tn.commandAction(tn.cmdBack, tn.help);
        Phone.waitForMenu();
        Phone.choose("English");
        Phone.waitForMenu();
        assertEquals("New Game", tn.menu.getString(0));
    }
}
