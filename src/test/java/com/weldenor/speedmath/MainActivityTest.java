/*
 * Builds the menu, clicks the view tagged reci, and checks the Intent that Robolectric recorded:
 * it targets DisplayActivity and carries reci as the mode.
 */
package com.weldenor.speedmath;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void modeButtonStartsRoundInThatMode() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Finding the button by its tag ties the test to the tag values in the layout rather than
        // to view ids.
        activity.getWindow().getDecorView().findViewWithTag("reci").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("reci", started.getStringExtra(AppConstants.KEY));
    }
}
