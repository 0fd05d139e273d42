/*
 * Checks PreferenceUtils' typed get and set. get returns the default when a key is missing or
 * holds a value of another type. set takes alternating keys and values, and a null value clears
 * the key. setTo and getFrom use a named store kept apart from the default one.
 */
package com.norvelor.G7Annotation.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferenceUtilsTest {

    @Test
    public void typedValuesAndDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing is stored yet, so the default 2 comes back.
        assertEquals(2, PreferenceUtils.get(context, "unit_setting", 2).intValue());

        // Each value's Java type, whether Integer, Long, Boolean, Float or String, decides how it
        // is stored and which typed get can read it.
        PreferenceUtils.set(context, "unit_setting", 1, "wsc18", 9L, "p5", true, "w", 1.5f, "lang", "en");
        assertEquals(1, PreferenceUtils.get(context, "unit_setting", 2).intValue());
        assertEquals(9L, (long) PreferenceUtils.get(context, "wsc18", 0L));
        assertTrue(PreferenceUtils.get(context, "p5", false));
        assertEquals(1.5f, PreferenceUtils.get(context, "w", 0f), 0f);
        assertEquals("en", PreferenceUtils.get(context, "lang", ""));
        // a value of another type than the default gives the default
        assertEquals(0, PreferenceUtils.get(context, "lang", 0).intValue());

        // A null value removes "lang", so the empty default returns.
        PreferenceUtils.set(context, "lang", null);
        assertEquals("", PreferenceUtils.get(context, "lang", ""));

        // w11 is written only to the "StepCounterManager" store. The default store doesn't see it,
        // and p5 from the default store isn't visible there.
        PreferenceUtils.setTo(context, "StepCounterManager", "w11", 1);
        assertEquals(1, PreferenceUtils.getFrom(context, "StepCounterManager", "w11", 3).intValue());
        assertEquals(3, PreferenceUtils.get(context, "w11", 3).intValue());
        assertFalse(PreferenceUtils.getFrom(context, "StepCounterManager", "p5", false));
    }
}
