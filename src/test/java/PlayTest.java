/*
 * Plays the game through the Phone helpers on one MIDlet that starts at the menu and is shared by
 * the whole class. Each test reaches play either by New Game or by loading a password, and both
 * routes wait until the hero has landed. The test then moves the hero with the number keys and
 * polls game fields such as mode, scores and the hero's flags. Tests do not rely on each other's
 * game state because each one starts its level again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayTest {
    static Tarzan tn;

    @BeforeClass
    public static void start() {
        tn = Phone.startAtMenu();
    }

    /**
     * Phone.menu first returns to the main menu, so a game left running by an earlier test is
     * replaced.
     */
    static void newGame() {
        Phone.menu();
        Phone.choose("New Game");
        Phone.waitForScreen(tn.gs);
        Phone.landed();
    }

    /**
     * Counts the entries among the first Sprites.ldex objects whose type is 3 and whose estj flag
     * is set.
     */
    static int bananas() {
        int n = 0;
        for (int i = 0; i < Sprites.ldex; i++) {
            if (tn.gs.object[i].type == 3 && tn.gs.object[i].estj) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void newGameStartsLevel1WithTheHeroOnABranch() {
        newGame();
        assertEquals(1, tn.gs.levels);
        // Levels start the hero at y 690, and once he falls onto the first branch he stands at
        // 702.
        assertEquals(702, Phone.heroY());
        assertEquals(3, tn.gm.scores);
        // Every image slot except index 3 must be loaded.
        for (int i = 0; i < tn.gs.images.length; i++) {
            assertTrue("image " + i, i == 3 || tn.gs.images[i] != null);
        }
    }

    @Test
    public void walkJumpThrowAndClimb() throws InterruptedException {
        newGame();
        int y = Phone.heroY();
        Phone.walkTo(120);
        assertEquals(y, Phone.heroY());
        Phone.press('5');
        Phone.waitFor("a jump", () -> tn.gm.prig, 1000);
        Phone.release('5');
        Phone.waitFor("the top of the jump", () -> Phone.heroY() < y - 10, 1000);
        Phone.standing();
        Phone.press('*');
        Phone.waitFor("a coconut", () -> tn.gm.fire, 1000);
        Phone.release('*');
        Phone.waitFor("the coconut gone", () -> !tn.gm.fire, 1000);
        Phone.walkTo(278);
        Phone.press('2');
        Phone.waitFor("the hero on the vine", () -> tn.gm.lezit && Phone.heroY() < y - 32, 1000);
        Phone.release('2');
    }

    @Test
    public void aCreatureKillsAndTheLevelRestarts() {
        newGame();
        Phone.press('6');
        // Walking right from the start runs into the monkey's throw. bams stays set through the
        // death screen, and scores stays at 3.
        Phone.waitFor("the monkey's throw", () -> tn.gm.bams, 5000);
        Phone.release('6');
        assertTrue(Phone.heroX() < 100);
        assertEquals(3, tn.gm.scores);
        Phone.waitFor("the death screen to end", () -> !tn.gm.bams, 4000);
    }

    @Test
    public void theLastBananaShowsThePasswordAndNextStartsLevel2() throws InterruptedException {
        newGame();
        Phone.walkTo(392);
        // Here scores counts bananas still to take: 3 at start, then 1 after the two near x 392.
        // Climbing the vine from x 284 then ends the level.
        Phone.waitFor("two bananas taken", () -> tn.gm.scores == 1, 1000);
        Phone.walkTo(284);
        Phone.climb();
        assertEquals(GameScreen.md_next, tn.gs.mode);
        assertEquals("seft", tn.gs.password);
        assertEquals("Next>>", tn.gs.cmdNext.getLabel());
        tn.gs.commandAction(tn.gs.cmdNext, tn.gs);
        Phone.landed();
        assertEquals(2, tn.gs.levels);
        assertEquals(bananas(), tn.gm.scores);
    }

    @Test
    public void fourCoconutsOnTheHornetPassLevel3() throws InterruptedException {
        Phone.load("wfrg");
        // On level 3 scores starts at 4, and fireUntilPassed throws until play ends.
        assertEquals(4, tn.gm.scores);
        Phone.fireUntilPassed();
        assertEquals(GameScreen.md_next, tn.gs.mode);
        assertEquals("scpk", tn.gs.password);
    }

    @Test
    public void theHornetsTouchResetsLevel3() throws InterruptedException {
        Phone.load("wfrg");
        // Counts are taken before dying, so that each reset must leave the same numbers of sprites
        // and vines and the full 4 in scores.
        int sprites = Sprites.ldex, vines = liani.ldex;
        for (int death = 0; death < 2; death++) {
            Phone.walkTo(150);
            Phone.press('2');
            Phone.waitFor("the hornet's touch", () -> Phone.heroX() < 100, 5000);
            Phone.release('2');
            Phone.landed();
            assertEquals(sprites, Sprites.ldex);
            assertEquals(vines, liani.ldex);
            assertEquals(4, tn.gm.scores);
        }
    }

    @Test
    public void loadGameStartsTheLevelOfEachPassword() throws InterruptedException {
        // Each password maps to the level at the same index in levels; both tarz and the empty
        // string give level 1.
        String[] passwords = {"seft", "wfrg", "scpk", "qxmf", "utrj", "hwzd", "tarz", ""};
        int[] levels = {2, 3, 4, 5, 6, 7, 1, 1};
        for (int i = 0; i < passwords.length; i++) {
            Phone.load(passwords[i]);
            int level = levels[i];
            assertEquals(passwords[i], level, tn.gs.levels);
            assertEquals("level " + level, 702, Phone.heroY());
            // Levels 3 and 7 have the hornet and no bananas, so scores is 4 there; on every other
            // level scores equals the banana count.
            boolean hornet = level == 3 || level == 7;
            assertEquals("level " + level, hornet, tn.gs.boss[0].estj);
            assertEquals("level " + level, hornet ? 4 : bananas(), tn.gm.scores);
            assertEquals("level " + level, hornet, bananas() == 0);
            // After a short pause, the thread myTT must still be alive after each load.
            Thread.sleep(50);
            assertTrue("level " + level, tn.myTT.isAlive());
        }
    }

    @Test
    public void continueResumesWhereTheHeroWas() {
        newGame();
        Phone.walkTo(150);
        Phone.menu();
        int x = Phone.heroX(), y = Phone.heroY();
        assertEquals("Continue", tn.menu.getString(0));
        Phone.choose("Continue");
        Phone.waitForScreen(tn.gs);
        assertEquals(GameScreen.md_game, tn.gs.mode);
        assertEquals(x, Phone.heroX());
        assertEquals(y, Phone.heroY());
        assertFalse(tn.gm.stop);
    }

    @Test
    public void helpDuringPlayReturnsToTheGame() {
        newGame();
        tn.gs.commandAction(tn.gs.cmdHelp, tn.gs);
        Phone.waitForScreen(tn.help);
        tn.commandAction(tn.cmdBack, tn.help);
        Phone.waitForScreen(tn.gs);
        assertEquals(GameScreen.md_game, tn.gs.mode);
    }

    @Test
    public void passingLevel7EndsTheGame() throws InterruptedException {
        Phone.load("hwzd");
        Phone.fireUntilPassed();
        // Passing level 7 gives md_pobeda with next set. The game then returns to the main menu on
        // its own after more than 4.5 seconds, offering New Game again.
        assertEquals(GameScreen.md_pobeda, tn.gs.mode);
        assertNotNull(tn.gs.next);
        long over = System.currentTimeMillis();
        Phone.waitForMenu();
        assertTrue(System.currentTimeMillis() - over > 4500);
        assertEquals("New Game", tn.menu.getString(0));
        // Passing level 3 again after the win, then painting one frame offscreen at screen size,
        // checks that paint still runs without throwing.
        Phone.load("wfrg");
        Phone.fireUntilPassed();
        tn.gs.paint(Image.createImage(tn.gs.scrW, tn.gs.scrH).getGraphics());
    }
}
