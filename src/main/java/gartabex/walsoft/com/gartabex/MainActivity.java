/*
 * Shows a start screen with three text lines that redraw every second with alternating prefixes,
 * plus a name field and an image that acts as a start button. onCreate sets the font, wires the
 * click and starts the redraw loop with go. go writes all three lines through gen, flipping
 * nowTick between them, and next calls go again after a timer. A non-blank name opens HackAc.
 */
package gartabex.walsoft.com.gartabex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {

    TextView t1;
    TextView t2;
    TextView t3;
    int nowTick=1;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        final ImageView imageView = findViewById(R.id.imageView2);

        final EditText networkName = findViewById(R.id.editText);

        t1 = findViewById(R.id.textView);
        t2 = findViewById(R.id.textView2);
        t3 = findViewById(R.id.textView3);

        // The asset font is applied to t1 only.
        t1.setTypeface(Typeface.createFromAsset(getAssets(), "8417.ttf"));

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming makes an all-space name count as empty.
                String name = networkName.getText().toString().trim();

                if (name.equals("")){
                    Toast.makeText(getApplicationContext(),"ENTER NETWORK NAME!",Toast.LENGTH_SHORT).show();
                }else{
                    startActivity(new Intent(MainActivity.this,HackAc.class));
                }

            }
        });

        go(1);

    }

    void next(final int round,int del){
        new CountDownTimer(del*100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                go(round);
            }
        }.start();
    }


    /**
     * Three flips per call leave nowTick opposite to where it began, so prefixes alternate each
     * round: round one uses ticks 1, 2, 1 for t1 to t3, round two uses 2, 1, 2.
     */
    public void go(int round){
        t1.setText(gen(1));
        changeTick();
        t2.setText(gen(2));
        changeTick();
        t3.setText(gen(3));
        changeTick();
        // Waits 10*100 = 1000 ms before calling go again; each go schedules another, with no
        // stopping condition in this class.
        next(1,10);
    }

    public void changeTick(){
        if (nowTick==1){
            nowTick=2;
        }else{
            nowTick=1;
        }
    }

    /**
     * Builds one line from a prefix chosen by nowTick plus fixed text for line 1 to 3. Any
     * other line gives the prefix alone.
     */
    public String gen(int line){

        // The leading newline spaces each line from the text above it.
        String res="\n";

        if (nowTick==1) {
            res+="{|+|} ";
        }else{
            res+="[|-|] ";
        }

        if (line==1) {
            res += "genPass ksdksjd \n";
        }

        if (line==2) {
            res += "gdsdasdasdasd \n";
        }

        if (line==3) {
            res += "gsdfsdgg skjadas fskjd \n";
        }

        return res;
    }

}
