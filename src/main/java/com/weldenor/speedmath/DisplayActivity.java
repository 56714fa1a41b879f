package com.weldenor.speedmath;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

/**
 * One timed round: asks questions for the mode in the "mode" extra until the bar fills, then opens
 * ResultActivity with the same mode.
 */
public class DisplayActivity extends AppCompatActivity {

    TextView tv;
    EditText et;
    Button submit;
    Thread pBarThread;
    double answer;
    private final int pBarMax = 60;   //seconds
    boolean flag = false;
    String[] random = {"square", "cube", "reci"};    //for random
    private int progress = 0;       //for progressBar updating


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_layout);

        tv = findViewById(R.id.tv_display_layout);
        et = findViewById(R.id.et_display_activity);
        submit = findViewById(R.id.next);
        // get the handler of progress bar
        final ProgressBar pBar = findViewById(R.id.progressBar1);
        pBar.setMax(pBarMax);   //a minute one time
        // new Thread for progress.
        pBarThread = new Thread() {
            // Ticks once per second; after pBarMax sleeps (60, about a minute) it opens
            // ResultActivity and finishes this screen.
            public void run() {
                try {
                    while (progress <= pBarMax) {
                        pBar.setProgress(progress);
                        sleep(1000);
                        progress++;
                        if (progress >= pBarMax) {
                            startActivity(new Intent(DisplayActivity.this, ResultActivity.class).putExtra(AppConstants.KEY, getIntent().getStringExtra(AppConstants.KEY)));
                            finish();
                            break;
                        }

                    }
                } catch (InterruptedException e) {
                }
            }
        };
        pBarThread.start();

        // calling questions function to initialize a question
        answer = questions(random());

        // for the EditText(the answer box)
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit.performClick();
                    handled = true;
                }
                return handled;
            }
        });

    }


    /**
     * Operand from 1 to 30 inclusive; it is never 0, so 1/r in roundTwoDecimals is always defined.
     */
    public int random() {
        Random r = new Random();
        return r.nextInt(30) + 1;
    }


    public void next(View v) {

        // An empty answer box skips to a new question without scoring.
        if (et.getText().toString().isEmpty()) {
            answer = questions(random());
            et.setText("");
        }
        // in case of rounding float or integer values
        else {

            float ans;
            try {
                ans = Float.parseFloat(et.getText().toString());
            } catch (NumberFormatException e) {
                ans = -1;   // not a number, such as "." alone: a wrong answer, as no answer is negative
            }
            // The typed value is rounded like the expected percentage, so typing 33.333 for 1/3
            // becomes 33.33 and matches.
            DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)); //#.## is to round input to two decimal place; a point, as Float.valueOf reads
            float x = Float.valueOf(twoDForm.format(ans));
            if (x == answer) {
                // The running score is kept in preferences, where ResultActivity reads it.
                DataManager.saveIntToDatabase(DisplayActivity.this, AppConstants.SCORE, DataManager.loadIntFromDatabase(DisplayActivity.this, AppConstants.SCORE) + 1);
                answer = questions(random());
                et.setText("");
            } else {
                answer = questions(random());
                et.setText("");
            }
        }

        Log.i("score", "" + DataManager.loadIntFromDatabase(DisplayActivity.this, AppConstants.SCORE));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the timer whenever this screen stops; onRestart starts it again.
        pBarThread.interrupt();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // a new thread runs the stopped timer's run(), which goes on from the progress it reached
        pBarThread = new Thread(pBarThread);
        pBarThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zeroes the saved score once this round's screen is gone.
        DataManager.saveIntToDatabase(DisplayActivity.this, AppConstants.SCORE, 0);
    }

    /**
     * Shows a question on r and returns its expected answer. Any mode other than square, cube or
     * reci picks one of the three afresh for each question.
     */
    private float questions(int r) {
        float answer;
        float num = r;
        // If mode = square
        if (getIntent().getStringExtra(AppConstants.KEY).matches("square")) {
            tv.setText("What is the square of " + r + " ?");
            answer = num * num;
        }
        // if mode = cube
        else if (getIntent().getStringExtra(AppConstants.KEY).matches("cube")) {
            tv.setText("What is the cube of " + r + " ?");
            answer = num * num * num;
        }
        // if mode is reci or percentage
        else if (getIntent().getStringExtra(AppConstants.KEY).matches("reci")) {
            // Example: r = 8 gives 12.5.
            tv.setText("What is the percentage value of 1/" + r + " ?");
            answer = roundTwoDecimals(r);
        }
        // any other mode: pick a random question type
        else {
            Random ran = new Random();
            int x = ran.nextInt(random.length);
            String s = random[x];
            if (s.matches("square")) {
                tv.setText("What is the square of " + r + " ?");
                answer = num * num;
            } else if (s.matches("cube")) {
                tv.setText("What is the cube of " + r + " ?");
                answer = num * num * num;
            } else {
                tv.setText("What is the percentage value of 1/" + r + " ?");
                answer = roundTwoDecimals(r);
            }

        }

        return answer;
    }

    // for rounding values according to the input values(Returns percentage)
    public float roundTwoDecimals(int x) {
        // "#.##" rounds half-even and drops trailing zeros: x = 3 gives 33.33, x = 7 gives 14.29.
        float u = (1F / x) * 100;
        Log.i("text", u + "");
        DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        return Float.valueOf(twoDForm.format(u));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DataManager.saveIntToDatabase(DisplayActivity.this, AppConstants.SCORE, 0);
        pBarThread.interrupt();
        finish();
    }
}
