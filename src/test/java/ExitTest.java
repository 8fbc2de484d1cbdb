/*
 * Checks that choosing Exit from the main menu replaces the current MIDlet within three seconds.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitEndsTheMIDlet() {
        final Tarzan tn = Phone.startAtMenu();
        Phone.choose("Exit");
        Phone.waitFor("the MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != tn, 3000);
    }
}
