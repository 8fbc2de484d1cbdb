import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs Tarzan in MicroEmulator inside the test's JVM, and plays it as a player does. */
public class Phone {
    /**
     * Set by start; every helper below reads it, so start must run first.
     */
    public static Tarzan tn;

    /** Starts the MIDlet; one per JVM, since its state is partly static. */
    public static Tarzan start() {
        // The system class loader puts Tarzan in the test's own loader, so the cast below and
        // direct field access work.
        Headless.main(new String[]{"--appclassloader", "system", "Tarzan"});
        tn = (Tarzan) MIDletBridge.getCurrentMIDlet();
        return tn;
    }

    /** Starts the MIDlet and skips its intro with a key, as soon as the logo shows. */
    public static Tarzan startAtMenu() {
        start();
        // The key is sent only once md_logo shows, the stage MenuTest shows a key skips to the
        // menu.
        waitFor("logo", () -> tn.gs.mode == GameScreen.md_logo, 5000);
        tn.gs.keyPressed('5');
        tn.gs.keyReleased('5');
        waitForMenu();
        return tn;
    }

    public static void waitFor(String what, BooleanSupplier c, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!c.getAsBoolean()) {
            // The condition is tested before the clock, so one that already holds passes even with
            // ms 0.
            assertTrue("waited " + ms + " ms for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void waitForScreen(final Displayable d) {
        waitFor("screen " + d, () -> current() == d, 3000);
    }

    public static void waitForMenu() {
        // The menu counts as shown only when all three agree: menuMode 0, md_menu and the List
        // current.
        waitFor("main menu", () -> tn.menuMode == 0 && tn.gs.mode == GameScreen.md_menu && current() == tn.menu, 7000);
    }

    public static Displayable current() {
        return Display.getDisplay(tn).getCurrent();
    }

    /** Chooses a line of the current menu by its text. */
    public static void choose(String line) {
        for (int i = 0; i < tn.menu.size(); i++) {
            if (tn.menu.getString(i).equals(line)) {
                tn.menu.setSelectedIndex(i, true);
                tn.commandAction(List.SELECT_COMMAND, tn.menu);
                return;
            }
        }
        // Fails instead of doing nothing, so a renamed or translated line shows up at once.
        throw new AssertionError("no menu line " + line);
    }

    /** Goes back to the main menu from the game, as its Menu command does. */
    public static void menu() {
        // Sends Menu only when the main menu isn't already showing with menuMode 0.
        if (current() != tn.menu || tn.menuMode != 0) {
            tn.gs.commandAction(tn.gs.cmdMenu, tn.gs);
        }
        waitForMenu();
    }

    /** Load Game with a password, from anywhere; waits until the hero stands. */
    public static void load(String password) {
        menu();
        choose(tn.st.get("Load Game"));
        waitForScreen(tn.zapisj);
        tn.zapisj.setString(password);
        tn.commandAction(tn.cmdOk, tn.zapisj);
        waitForScreen(tn.gs);
        landed();
    }

    /** Waits until the hero, who starts each level at y 690, has fallen onto a branch. */
    public static void landed() {
        // The y grows downward, so more than 690 means the hero has dropped from the start height.
        waitFor("the hero on a branch", () -> tn.gs.mode == GameScreen.md_game && heroY() > 690 && !tn.gm.padaet && !tn.gm.prig, 3000);
    }

    public static void standing() {
        waitFor("the hero standing", () -> tn.gs.mode == GameScreen.md_game && !tn.gm.padaet && !tn.gm.prig, 3000);
    }

    public static int heroX() {
        return tn.gm.hx + tn.gs.x;
    }

    public static int heroY() {
        return tn.gm.hy + tn.gs.y;
    }

    public static void press(int key) {
        tn.gs.keyPressed(key);
    }

    public static void release(int key) {
        tn.gs.keyReleased(key);
    }

    /** Holds 6 or 4 until the hero stands at level x, or the game stops. */
    public static void walkTo(final int x) {
        // The direction is fixed once, so the hero may stop a little past x.
        final int key = heroX() < x ? '6' : '4';
        press(key);
        // Leaving md_game also ends the wait, so a death or a level end doesn't time out.
        waitFor("the hero at x " + x, () -> tn.gs.mode != GameScreen.md_game || (key == '6' ? heroX() >= x : heroX() <= x), 5000);
        release(key);
    }

    /** Presses 2 again and again until the hero stands on the branch at the top of the vine, or the game stops. */
    public static void climb() throws InterruptedException {
        int y = heroY();
        // At most 50 taps of about 40 ms each, so about 2 s in all.
        for (int i = 0; i < 50 && tn.gs.mode == GameScreen.md_game; i++) {
            press('2');
            Thread.sleep(30);
            release('2');
            Thread.sleep(10);
            // Done when more than 32 above the start and no longer lezit, zalazim or padaet.
            if (heroY() < y - 32 && !tn.gm.lezit && !tn.gm.zalazim && !tn.gm.padaet) {
                return;
            }
        }
        // Running out of taps fails only while play goes on.
        assertTrue("climbed from " + y + " to " + heroY(), tn.gs.mode != GameScreen.md_game);
    }

    /** Throws coconuts until the game leaves play. */
    public static void fireUntilPassed() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (tn.gs.mode == GameScreen.md_game) {
            // A 30 s cap; the message reports the hearts left.
            assertTrue("the hornet still has " + tn.gm.scores + " hearts", System.currentTimeMillis() < end);
            press('*');
            Thread.sleep(10);
            release('*');
            Thread.sleep(10);
        }
    }
}
