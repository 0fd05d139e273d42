/*
 * Converts between year-month-day strings and Calendar objects, and counts whole days between two
 * dates. Parsing goes through getCalendarFromYMD and formatting through the zero-padded
 * "%d-%02d-%02d" pattern, so strings made here parse back to the same day. The Calendars keep the
 * current time of day and the default time zone.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtils
{
    private static final int MILLIS_OF_DAY = 86400000;

    public static boolean atNine()
    {
        Calendar calendar = Calendar.getInstance();
        // True from 21:00 local time until midnight.
        return calendar.get(Calendar.HOUR_OF_DAY) >= 21;
    }

    public static String convertCalendarYMD2MD(String ymd)
    {
        String text = "";
        Calendar calendarYMD = getCalendarFromYMD(ymd);
        // Input that does not parse yields an empty string, not null.
        if (calendarYMD != null)
            text = getCalendarStrMD(calendarYMD);
        return text;
    }

	public static Calendar getCalendarFromYMD(String ymd)
    {
        // find() takes the first digits-dash-digits-dash-digits run anywhere in the text. No range
        // check is done, so the lenient Calendar rolls a month of 13 into January of the next
        // year.
        Pattern pattern = Pattern.compile("(\\d+)-(\\d+)-(\\d+)");
        Matcher matcher = pattern.matcher(ymd);
        Calendar result = null;
        if (matcher.find())
        {
            result = Calendar.getInstance();
            int year = Integer.parseInt(matcher.group(1));
            // Calendar months are zero-based, so a written month of 3 is stored as 2.
            int month = Integer.parseInt(matcher.group(2)) - 1;
            int day = Integer.parseInt(matcher.group(3));
            result.set(Calendar.YEAR, year);
            result.set(Calendar.MONTH, month);
            result.set(Calendar.DAY_OF_MONTH, day);
        }
        return result;
    }

    public static String getCalendarStrMD(Calendar calendar)
    {
        // Returns the full year-month-day text, the same as getCalendarStrYMD.
        return getCalendarStrYMD(calendar);
    }

    public static String getCalendarStrYMD(Calendar calendar)
    {
        Object[] params = new Object[3];
        params[0] = Integer.valueOf(calendar.get(Calendar.YEAR));
        params[1] = Integer.valueOf(calendar.get(Calendar.MONTH) + 1);
        params[2] = Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        return String.format(Locale.getDefault(), "%d-%02d-%02d", params);
    }

    public static int getDayInterval(String dateAScope, String dateBScope)
    {
        Calendar a = getCalendarFromYMD(dateAScope);
        Calendar b = getCalendarFromYMD(dateBScope);
        // If either string fails to parse, it becomes a null Calendar, and the overload below then
        // throws NullPointerException.
        return getDayInterval(a, b);
    }

    public static int getDayInterval(Calendar a, Calendar b)
    {
        // Both sides are truncated only after the shift. So 23:00 on one day and 01:00 on the next
        // give 1, not 0, and b earlier than a gives a negative count.
        long aLong = a.getTimeInMillis() + a.get(Calendar.ZONE_OFFSET) + a.get(Calendar.DST_OFFSET);
        long bLong = b.getTimeInMillis() + b.get(Calendar.ZONE_OFFSET) + b.get(Calendar.DST_OFFSET);
        // Each instant is shifted to local wall-clock time and truncated to whole local days
        // before subtracting.
        long interval = bLong / 86400000L - aLong / 86400000L;
        return (int)interval;
    }

    public static String getServerStrYMD(Calendar calendar)
    {
        Object[] params = new Object[3];
        // The same output as getCalendarStrYMD.
        params[0] = Integer.valueOf(calendar.get(Calendar.YEAR));
        params[1] = Integer.valueOf(calendar.get(Calendar.MONTH) + 1);
        params[2] = Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        return String.format(Locale.getDefault(), "%d-%02d-%02d", params);
    }

    public static boolean isTodayYMD(String dateStr)
    {
        // Only the padded form can match, so a month or day written without its leading zero
        // returns false.
        return DateUtils.getCalendarStrYMD(Calendar.getInstance()).equals(dateStr);
    }
}
