package gartabex.walsoft.com.gartabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runs the real activities on the JVM, with a main looper that only moves when a test
 * idles it.
 */
@RunWith(RobolectricTestRunner.class)
public class HackAcTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh HackAc that
     * setup() has created, started and resumed.
     */
    HackAc hack = Robolectric.buildActivity(HackAc.class).setup().get();

    String text(int id) {
        return Run.text(hack, id);
    }

    /**
     * Assumes the button background is a plain ColorDrawable; any other drawable makes this cast
     * throw.
     */
    int buttonColor() {
        return ((ColorDrawable) hack.findViewById(R.id.button).getBackground()).getColor();
    }

    @Test
    public void duringRoundsButtonWaitsAndBackIsIgnored() {
        // Idling the main looper runs HackAc's posted timers; 13 seconds falls while the rounds
        // are still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertEquals("WAIT", text(R.id.button));
        assertEquals(Color.RED, buttonColor());
        assertTrue(text(R.id.downT).startsWith("Generating key: \n[ "));
        // Neither a tap nor back during the rounds may start an activity or finish HackAc, which
        // the next two checks confirm.
        hack.findViewById(R.id.button).performClick();
        hack.onBackPressed();
        assertNull(shadowOf(hack).getNextStartedActivity());
        assertFalse(hack.isFinishing());
    }

    @Test
    public void completesWithKeyThenGoOpensTitles() {
        // At 16 seconds the rounds are over, three seconds after the point checked in the other
        // test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("COMPLETED", text(R.id.topT));
        assertEquals("GO", text(R.id.button));
        assertEquals(Color.GREEN, buttonColor());
        // The first argument reports the actual text if the match fails; the key must be exactly
        // ten letters or digits in brackets.
        assertTrue(text(R.id.downT), text(R.id.downT).matches("KEY:\n\\[ [0-9a-zA-Z]{10} \\]"));

        // GO must both start Titles and finish HackAc.
        hack.findViewById(R.id.button).performClick();
        Intent next = shadowOf(hack).getNextStartedActivity();
        assertEquals(Titles.class.getName(), next.getComponent().getClassName());
        assertTrue(hack.isFinishing());
        // Titles is built from the captured intent, so it starts exactly as the tap asked.
        Titles titles = Robolectric.buildActivity(Titles.class, next).setup().get();
        assertEquals("THE END", Run.text(titles, R.id.titlesText));
    }
}
