/*
 * Drives DisplayActivity in Robolectric: each test starts a round in one mode, answers by typing
 * into et and clicking submit, and reads the score DataManager keeps under AppConstants.SCORE.
 * Questions come at random, so skipTo passes over them until the wanted kind shows, then returns
 * its operand so the test can work out the right answer.
 */
package com.weldenor.speedmath;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

    private ActivityController<DisplayActivity> controller;
    private DisplayActivity activity;

    private void start(String mode) {
        controller = Robolectric.buildActivity(DisplayActivity.class, new Intent().putExtra(AppConstants.KEY, mode));
        activity = controller.setup().get();
    }

    /**
     * Runs after every test so that no timer thread keeps counting into the next one.
     */
    @After
    public void stopTimer() {
        activity.pBarThread.interrupt();
    }

    private int score() {
        return DataManager.loadIntFromDatabase(activity, AppConstants.SCORE);
    }

    private void answer(String typed) {
        activity.et.setText(typed);
        activity.submit.performClick();
    }

    // Skips questions with empty answers until the one shown starts with the given text; returns its operand.
    private int skipTo(String question) {
        // Empty answers move on to a new question, and the cap of 1000 tries turns a kind that
        // never shows into the failing assertion below instead of an endless loop.
        for (int i = 0; i < 1000 && !activity.tv.getText().toString().startsWith(question); i++) {
            answer("");
        }
        String shown = activity.tv.getText().toString();
        assertTrue(shown, shown.startsWith(question));
        // Keeps the number just before the closing " ?" and drops an optional "1/": "What is the
        // cube of 12 ?" gives 12, and "What is the percentage value of 1/3 ?" gives 3.
        return Integer.parseInt(shown.replaceAll(".* (1/)?(\\d+) \\?", "$2"));
    }

    @Test
    public void squareRightAnswerScores() {
        start("square");
        int r = skipTo("What is the square of ");
        answer(String.valueOf(r * r));
        assertEquals(1, score());
    }

    @Test
    public void cubeRightAnswerScores() {
        start("cube");
        int r = skipTo("What is the cube of ");
        answer(String.valueOf(r * r * r));
        assertEquals(1, score());
    }

    @Test
    @Config(qualifiers = "de-rDE")  // a locale that writes a decimal comma
    public void percentageAnswerRoundedToTwoDecimalsScores() {
        start("reci");
        skipTo("What is the percentage value of 1/3 ?");
        // The answer has three decimals and a point, while this locale writes a comma, so it
        // scores only if the comparison rounds to two decimals whatever the locale.
        answer("33.333");
        assertEquals(1, score());
    }

    @Test
    public void randomRoundAsksAllThreeKinds() {
        start("random");
        // Reaching each kind in turn shows that a random round mixes all three; only the cube
        // question is answered, so the score is 1.
        skipTo("What is the square of ");
        skipTo("What is the percentage value of 1/");
        int r = skipTo("What is the cube of ");
        answer(String.valueOf(r * r * r));
        assertEquals(1, score());
    }

    @Test
    public void wrongAndEmptyAnswersScoreNothingAndDoneSends() {
        start("square");
        int r = skipTo("What is the square of ");
        answer(String.valueOf(r * r + 1));
        assertEquals("", activity.et.getText().toString());
        // Neither an empty field nor a lone dot is a number; both must be taken without a crash
        // and leave the score at 0.
        answer("");
        answer(".");
        assertEquals("", activity.et.getText().toString());
        assertEquals(0, score());
        r = skipTo("What is the square of ");
        activity.et.setText(String.valueOf(r * r));
        activity.et.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, score());
    }

    @Test
    public void timerOpensResultInSameModeAfterSixtyTicks() throws Exception {
        long begun = System.currentTimeMillis();
        start("cube");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Waits up to 90 seconds for the timer to end by itself, and the next line requires at
        // least 60 seconds to have passed.
        activity.pBarThread.join(90000);
        assertTrue(System.currentTimeMillis() - begun >= 60000);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("cube", result.getStringExtra(AppConstants.KEY));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingComingBackAndTurningKeepScoreAndTimer() throws Exception {
        start("square");
        DataManager.saveIntToDatabase(activity, AppConstants.SCORE, 5);
        Thread timer = activity.pBarThread;
        // Gives the old timer up to five seconds after stop, then checks that the score of 5
        // survives the restart and that a timer is running again.
        controller.pause().stop();
        timer.join(5000);
        controller.restart().resume();
        assertEquals(5, score());
        assertTrue(activity.pBarThread.isAlive());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(5, score());
    }

    @Test
    public void backZeroesScoreAndStopsTimer() throws Exception {
        start("square");
        DataManager.saveIntToDatabase(activity, AppConstants.SCORE, 5);
        activity.onBackPressed();
        assertEquals(0, score());
        activity.pBarThread.join(5000);
        assertFalse(activity.pBarThread.isAlive());
    }
}
