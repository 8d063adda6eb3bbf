/*
 * Runs a timed fake key-generation screen that redraws its five text views once per timer round
 * and then unlocks a button. onCreate draws the first frame with go, and each go schedules the
 * next round through a CountDownTimer until the eleventh frame. The frame state is shared: tick
 * flips the arrows, now picks the symbol block in setUp, and step with prev builds the masked key
 * in setDown. After the last frame stat becomes 1, and the button then opens Titles.
 */
package gartabex.walsoft.com.gartabex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

public class HackAc extends Activity {

    TextView top;
    TextView left;
    TextView right;
    TextView down;
    TextView up;
    Button bt;

    /**
     * Either 1 or 0; selects which arrow layout setRL draws, flipped on every call.
     */
    int tick=1;
    /**
     * Number of setDown calls so far; also the key position that receives a fresh random letter
     * this frame.
     */
    int step=0;
    /**
     * Frame index used by setUp, incremented after each draw; go stops rescheduling once it
     * reaches 11.
     */
    int now=0;
    /**
     * Stays 0 while animating and becomes 1 on completion; the button click only acts when
     * nonzero.
     */
    int stat=0;

    /**
     * Masked key from the previous frame, whose revealed prefix setDown carries forward.
     */
    String prev="********";
    String alphabet="1234567890qwertyuiopasdfghjklzxcvbnmAQWERTYUIOPASDFGHJKLZXCVBNM";
    Random random = new Random();

    /** Called when the activity is first created. */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.hack_ac);

        top = findViewById(R.id.topT);
        left = findViewById(R.id.leftT);
        right = findViewById(R.id.rightT);
        up = findViewById(R.id.upT);
        down = findViewById(R.id.downT);
        bt = findViewById(R.id.button);

        top.setTextColor(Color.BLUE);

        bt.setText("WAIT");
        bt.setBackgroundColor(Color.RED);

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks during the animation are ignored; finishing afterwards keeps back
                // navigation from returning here.
                if (stat!=0){
                startActivity(new Intent(HackAc.this,Titles.class));
                HackAc.this.finish();
                }
            }
        });

        go(1);

    }

    /**
     * The empty body ignores the back key, so the screen is left only through the button.
     */
    @Override
    public void onBackPressed() {
    }


    void next(final int round,int del){
        // del*100 is the total wait in milliseconds, so next(1,15) waits 1.5 s; the 1000 ms
        // interval only feeds the empty onTick.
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


    public void go(int round){


        setRL();
        setUp();
        setDown();

        // setUp has already incremented now, so frames 0 to 10 are drawn, and after the eleventh
        // call now is 11 and the completed state replaces another timer.
        if (now<11){
            next(1,15);
        }else{
            top.setText("COMPLETED");
            bt.setText("GO");
            bt.setBackgroundColor(Color.GREEN);
            top.setTextColor(Color.GREEN);

            // prev holds the ten-character key built by the final setDown.
            down.setText("KEY:\n[ "+prev+" ]");
            stat=1;
        }
    }

    public String nextLetter(){
        // nextInt(length) returns an index from 0 to length-1, so each alphabet character is
        // equally likely.
        return alphabet.charAt(random.nextInt(alphabet.length()))+"";
    }

    public String genLog(){

        String res="";

        for (int i=0;i<7;i++){
            res+=alphabet.charAt(random.nextInt(alphabet.length()));
        }

        return res;
    }

    public void setRL(){
        if (tick==1){
            left.setText("|\n|\n|\n|\n\\/");
            right.setText("/\\\n|\n|\n|\n|");
            tick=0;
        }else{
            right.setText("|\n|\n|\n|\n\\/");
            left.setText("/\\\n|\n|\n|\n|");
            tick=1;
        }
    }
    
    public void setUp(){

        String res="";

        // Values 0 to 10 of now map to fixed blocks; any other value leaves res empty.
        if (now==0){
            res="\n\n-\n\n";
        }

        if (now==1){
            res="\n -\n-\n \\\n";
        }

        if (now==2){
            res="\n -/\n-\n \\-\n";
        }

        if (now==3){
            res="=-!\n\\/%\n--+\n+_\n";
        }

        if (now==4){
            res="(--)\n+=+\n\\-.\n//.\n";
        }

        if (now==5){
            res="$%^#\n_+&*\n--+-\n//><,\n";
        }

        if (now==6){
            res="--+)*&\n*&^**^*\n__+#$-\n*&(*(&&^*\n";
        }

        if (now==7){
            res="\\*&&^\n)(*)*(\n???>(*&-\n%%^$^#%#$\n";
        }

        if (now==8){
            res="____(*)\n*&(&%^**\n-==__=+=\n^%^&$$$&$@#@@\n";
        }

        if (now==9){
            res="(()((()))()\n&&*^$$$%%%\n^^^^%%&%&__+)+)\n*&%%%^^X$$$------=+\n";
        }

        if (now==10){
            res="SUCCESS!\nKEY GENERATED!";
        }

        up.setText(res);
        now++;

    }

    public void setDown(){

        String res="Generating key: \n";
        res+="[ ";

        String tmp="";

        int i=0;

        // Keeps the first step-1 characters of the previous key, e.g. step 3 copies prev positions
        // 0 and 1.
        while (i<step-1){
            res+=prev.charAt(i);tmp+=prev.charAt(i);
            i++;
        }

        // Step 0 adds no letter, so the first frame is ten stars and the initial prev is never
        // read.
        if (step!=0) {
            String letter = nextLetter();res+=letter;tmp+=letter;
        }

        // Pads with stars from index step up to 9, so step 3 gives 2 kept, 1 new and 7 stars, ten
        // in all.
        i=step;

        while (i<10){
            tmp+="*";res+="*";
            i++;
        }

        // Saved so the next frame keeps this frame's revealed letters.
        prev=tmp;

        res+=" ]\n";

        res+="Please wait!";

        down.setText(res);
        step++;
    }

}
