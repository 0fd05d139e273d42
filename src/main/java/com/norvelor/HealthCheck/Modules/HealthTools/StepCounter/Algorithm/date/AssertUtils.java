/*
 * Assertion helpers that throw an unchecked AndroidRuntimeException when a condition is false;
 * every overload ends in assertTrue(boolean, String).
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date;

import android.text.TextUtils;
import android.util.AndroidRuntimeException;

public class AssertUtils
{
    public static void assertError()
    {
        assertError(null);
    }

    public static void assertError(String message)
    {
        assertTrue(false, message);
    }

    public static void assertTrue(boolean condition)
    {
        assertTrue(condition, null);
    }

    public static void assertTrue(boolean condition, String message)
    {
        if (!condition)
        {
            String msg;
            // A null message and an empty one both fall back to the generic text, because
            // TextUtils.isEmpty treats them alike.
            if (TextUtils.isEmpty(message))
            {
                msg = "Assert Exception";
            }
            else
            {
                msg = message;
            }
            throw new AndroidRuntimeException(msg);
        }
    }
}
