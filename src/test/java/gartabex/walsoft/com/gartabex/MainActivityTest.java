package gartabex.walsoft.com.gartabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    void tap(String name) {
        ((EditText) main.findViewById(R.id.editText)).setText(name);
        main.findViewById(R.id.imageView2).performClick();
    }

    @Test
    public void blankNameShowsToastAndStartsNothing() {
        tap("   ");
        assertEquals("ENTER NETWORK NAME!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void nameStartsHackAcAndStays() {
        tap("Home Net");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HackAc.class.getName(), next.getComponent().getClassName());
        assertEquals(false, main.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
