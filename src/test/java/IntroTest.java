/*
 * Starts the game fresh and follows its intro through the splash, then a logo that slides in until
 * logoy reaches 0, then the title. It ends by checking the seven main-menu lines in English.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class IntroTest {
    @Test
    public void startShowsSplashLogoTitleThenMenu() {
        final Tarzan tn = Phone.start();
        // Right after start the screen is already in md_logo2 with the splash image loaded, before
        // it is shown.
        assertEquals(GameScreen.md_logo2, tn.gs.mode);
        assertNotNull(tn.gs.zastavka);
        Phone.waitForScreen(tn.gs);
        Phone.waitFor("logo", () -> tn.gs.mode == GameScreen.md_logo && tn.gs.logo != null, 4000);
        Phone.waitFor("logo slid in", () -> tn.gs.logoy == 0, 3000);
        Phone.waitFor("title", () -> tn.gs.mode == GameScreen.md_zastavka, 4000);
        Phone.waitForMenu();
        String[] lines = new String[tn.menu.size()];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = tn.menu.getString(i);
        }
        assertArrayEquals(new String[]{"New Game", "Load Game", "Help", "Options", "Русский", "About", "Exit"}, lines);
    }
}
