/*
 * Checks ResultActivity's two texts, tv with this round's score from AppConstants.SCORE and high
 * with the mode's best, and that each mode's stored best changes only when it is beaten.
 */
package com.weldenor.speedmath;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The score is saved before setup because the activity reads it while it is being created.
     */
    private ResultActivity show(String mode, int score) {
        DataManager.saveIntToDatabase(context, AppConstants.SCORE, score);
        return Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra(AppConstants.KEY, mode)).setup().get();
    }

    @Test
    public void showsScoreAndReplacesEachModesBestOnlyWhenBeaten() {
        // Each row holds the mode extra, the name shown for it, and the key under which its best
        // is stored.
        String[][] modes = {{"square", "Square", AppConstants.HIGH_SCORE_SQUARE}, {"cube", "Cube", AppConstants.HIGH_SCORE_CUBE},
                {"reci", "Percentage", AppConstants.HIGH_SCORE_PERCENTAGE}, {"random", "Random", AppConstants.HIGH_SCORE_RANDOM}};
        for (int i = 0; i < modes.length; i++) {
            // Scores 2 to 5 go above each mode's earlier best and replace it; the later score of 1
            // is shown but leaves the best at i + 2, so for i = 0 the best stays 2.
            ResultActivity beaten = show(modes[i][0], i + 2);
            assertEquals("Your Score: " + (i + 2), beaten.tv.getText().toString());
            assertEquals("High Score in " + modes[i][1] + ": " + (i + 2), beaten.high.getText().toString());
            ResultActivity kept = show(modes[i][0], 1);
            assertEquals("Your Score: 1", kept.tv.getText().toString());
            assertEquals("High Score in " + modes[i][1] + ": " + (i + 2), kept.high.getText().toString());
            assertEquals(i + 2, DataManager.loadIntFromDatabase(context, modes[i][2]));
        }
    }

    @Test
    public void turningKeepsTheScoreShown() {
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra(AppConstants.KEY, "cube"));
        DataManager.saveIntToDatabase(context, AppConstants.SCORE, 3);
        controller.setup();
        DataManager.saveIntToDatabase(context, AppConstants.SCORE, 0);   // as the round's screen does when it is gone
        RuntimeEnvironment.setQualifiers("+land");
        // This passes only if the recreated activity still shows 3, not the 0 that is stored now.
        controller.configurationChange();
        assertEquals("Your Score: 3", controller.get().tv.getText().toString());
    }
}
