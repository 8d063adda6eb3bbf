/*
 * Checks MainActivity's entry screen: three text lines whose markers alternate on a timer, and the
 * image tap that submits the network name. A name that is only whitespace gives a toast and starts
 * nothing. Any other name starts HackAc and leaves MainActivity running.
 */
package gartabex.walsoft.com.gartabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A fresh activity is built for each test method, so toasts and started intents from one test
     * never reach another.
     */
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Types the name, then taps imageView2, the control that reads the field.
     */
    void tap(String name) {
        ((EditText) main.findViewById(R.id.editText)).setText(name);
        main.findViewById(R.id.imageView2).performClick();
    }

    /**
     * Joins the three lines so one assertion covers them all.
     */
    String lines() {
        return Run.text(main, R.id.textView) + Run.text(main, R.id.textView2) + Run.text(main, R.id.textView3);
    }

    @Test
    public void runningLinesFlipEverySecond() {
        assertEquals("\n{|+|} genPass ksdksjd \n\n[|-|] gdsdasdasdasd \n\n{|+|} gsdfsdgg skjadas fskjd \n",
                lines());
        // 1.5 seconds passes the first one-second tick but not the second, so each marker has
        // swapped exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("\n[|-|] genPass ksdksjd \n\n{|+|} gdsdasdasdasd \n\n[|-|] gsdfsdgg skjadas fskjd \n",
                lines());
    }

    @Test
    public void blankNameShowsToastAndStartsNothing() {
        // Whitespace-only input must count as blank.
        tap("   ");
        assertEquals("ENTER NETWORK NAME!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void nameStartsHackAcAndStays() {
        tap("Home Net");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HackAc.class.getName(), next.getComponent().getClassName());
        // MainActivity stays alive under HackAc instead of finishing.
        assertEquals(false, main.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
