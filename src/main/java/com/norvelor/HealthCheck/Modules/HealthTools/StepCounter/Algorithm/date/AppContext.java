/*
 * Keeps one process-wide Context in a static field, which stays null until setContext runs;
 * isBackground reports true unconditionally.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date;

import android.content.Context;

public class AppContext
{
    static Context sContext;

	public static Context context()
	{
        return sContext;
    }

    public static boolean isBackground()
	{
        return true;
    }

    public static void setContext(Context paramContext)
	{
        sContext = paramContext;
    }
}
