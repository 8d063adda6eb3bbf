/*
 * Shows the titles layout full screen and keeps no state of its own; HackAc's GO button starts it
 * with a plain intent.
 */
package gartabex.walsoft.com.gartabex;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Closing screen that HackAc's GO button opens; it shows the closing titles.
 */
public class Titles extends Activity {

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The superclass call must come first, or Android throws when the activity is created.
        super.onCreate(savedInstanceState);

        // The window flags are set before the content view, so the layout is placed without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.titles);
    }

}
