/*
 * Drives the whole app as a user would, with native graphics so each screen can be drawn to a
 * bitmap. The name comes from the name system property, and a missing property gives an empty
 * name, which ends in the toast branch. Otherwise each screen is built from the intent the
 * previous one started. The looper is idled so timers finish, then text() and shot() print and
 * save the screen. The tests also use text().
 */
package gartabex.walsoft.com.gartabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the host's part under Robolectric. It types -Dname on the entry screen, taps the
 * image, follows each started screen, prints what they show and writes target/<screen>.png.
 * Not a test; surefire runs it only when asked: mvn test -Dtest=Run -Dname="Home Net"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Run {

    @Test
    public void run() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.editText)).setText(System.getProperty("name", ""));
        System.out.println("Entry screen:" + text(main, R.id.textView)
                + text(main, R.id.textView2) + text(main, R.id.textView3));
        shot(main, "main");
        main.findViewById(R.id.imageView2).performClick();
        // Runs whatever the tap posted before the toast and the started activity are read.
        shadowOf(Looper.getMainLooper()).idle();
        // A toast means the name was rejected and nothing was started, so there is no screen to
        // follow.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        HackAc hack = Robolectric.buildActivity(HackAc.class, next).setup().get();
        // 20 seconds leaves room for the rounds, which HackAcTest shows are done by 16.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        System.out.println("HackAc: " + text(hack, R.id.topT) + "\n" + text(hack, R.id.downT)
                + "\nButton: " + text(hack, R.id.button));
        shot(hack, "hackac");
        hack.findViewById(R.id.button).performClick();
        Titles titles = Robolectric.buildActivity(Titles.class, shadowOf(hack).getNextStartedActivity())
                .setup().get();
        System.out.println("Titles: " + text(titles, R.id.titlesText));
        shot(titles, "titles");
    }

    /**
     * Throws if the id is missing or its view is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void shot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; createBitmap rejects a width or height of zero, so
        // the activity must already be set up.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must exist; try-with-resources
        // closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/" + name + ".png");
    }
}
