/*
 * Checks DataManager's int, String and boolean round trips in Robolectric's application context,
 * first reading keys that were never written and then reading back what was saved under each.
 */
package com.weldenor.speedmath;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Test
    public void savesAndLoadsEachKindAndUnsavedKeysReadAsDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // Unsaved keys read as 0, null and false, so these first checks hold only while nothing is
        // stored under these keys when the test begins.
        assertEquals(0, DataManager.loadIntFromDatabase(context, "int"));
        assertNull(DataManager.loadStringFromDatabase(context, "string"));
        assertFalse(DataManager.loadBooleanFromDatabase(context, "boolean"));
        DataManager.saveIntToDatabase(context, "int", 7);
        DataManager.saveStringToDatabase(context, "string", "seven");
        DataManager.saveBooleanToDatabase(context, "boolean", true);
        assertEquals(7, DataManager.loadIntFromDatabase(context, "int"));
        assertEquals("seven", DataManager.loadStringFromDatabase(context, "string"));
        assertTrue(DataManager.loadBooleanFromDatabase(context, "boolean"));
    }
}
