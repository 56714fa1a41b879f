/*
 * Shows the finished round's score and the best score for that round's mode, raising the best when
 * it is beaten. onCreate loads a banner ad and reads the running score under SCORE. It then picks
 * one high-score key by the mode string in the intent extra KEY, and compares, saves and displays
 * through DataManager.
 */
package com.weldenor.speedmath;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ResultActivity extends AppCompatActivity {

    TextView tv;   //your score
    TextView high; //high score

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_layout);

        //ad request

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        // Builds a default ad request and loads it into the layout's banner view.
        AdView mAdView;
        mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        tv = findViewById(R.id.tv_result);
        high = findViewById(R.id.tv_result_high_score);

        // SCORE holds the count of right answers that the quiz screen added one at a time.
        tv.setText("Your Score: " + DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.SCORE));

        // The mode extra must be present, since matches is called on it directly. These plain
        // words, used as regexes, match only the whole string, so "square" matches and "squares"
        // does not.
        if (getIntent().getStringExtra(AppConstants.KEY).matches("square")) {
            // A stored best that was never written reads 0, so any first score above 0 becomes the
            // best, and a score of 0 never writes. Example: best 9 and score 12 gives 9 < 12,
            // which saves 12 and shows "High Score in Square: 12". A tie of 12 and 12 takes the
            // else branch and writes nothing.
            if (DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_SQUARE) < DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.SCORE)) {
                DataManager.saveIntToDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_SQUARE, DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.SCORE));
                // Reads the key back after the save, so the text shows the value just stored.
                high.setText("High Score in Square: " + DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_SQUARE));
            } else {
                high.setText("High Score in Square: " + DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_SQUARE));
            }
        } else if (getIntent().getStringExtra(AppConstants.KEY).matches("cube")) {
            if (DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_CUBE) < DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.SCORE)) {
                DataManager.saveIntToDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_CUBE, DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.SCORE));
                high.setText("High Score in Cube: " + DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_CUBE));
            } else {
                high.setText("High Score in Cube: " + DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_CUBE));
            }
        } else if (getIntent().getStringExtra(AppConstants.KEY).matches("reci")) {
            // The "reci" mode is recorded under the percentage key, matching the 1/r percentage
            // questions the quiz asks in that mode.
            if (DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_PERCENTAGE) < DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.SCORE)) {
                DataManager.saveIntToDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_PERCENTAGE, DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.SCORE));
                high.setText("High Score in Percentage: " + DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_PERCENTAGE));
            } else {
                high.setText("High Score in Percentage: " + DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_PERCENTAGE));
            }
        } else {
            // Any other mode string, including the mixed mode, uses the one random key.
            if (DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_RANDOM) < DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.SCORE)) {
                DataManager.saveIntToDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_RANDOM, DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.SCORE));
                high.setText("High Score in Random: " + DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_RANDOM));
            } else {
                high.setText("High Score in Random: " + DataManager.loadIntFromDatabase(ResultActivity.this, AppConstants.HIGH_SCORE_RANDOM));
            }
        }
    }

}
