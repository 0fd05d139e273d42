/*
 * Static helpers for forum display: a masked label for a user id, a "N units ago" string for a
 * "yyyy-MM-dd HH:mm:ss" timestamp, a less-than-a-day-old check, and a substring test for image
 * file names. The methods share no state. The two date helpers parse with the default locale and
 * time zone, and on a parse failure they return an empty string or false.
 */
package com.norvelor.BBS;

import android.content.Context;
import android.text.TextUtils;

import com.norvelor.HealthCheck.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BbsUtils {

	// xxx(*xx)
	public static String getDisplayName(String uid, String un) {
		// Empty uid, or uid shorter than three characters, returns the empty string. Otherwise
		// only the last two characters of uid are shown: uid "12345" with un "Ann" gives
		// "Ann(*45)", and with an empty un it gives nine asterisks followed by "45".
		String result = "";
		if (!TextUtils.isEmpty(uid)) {
			if (uid.length() >= 3) {
				if (TextUtils.isEmpty(un)) {
					result += "*********";
					result += uid.substring(uid.length() - 2, uid.length());
				} else {
					result += un;
					result += "(*";
					result += uid.substring(uid.length() - 2, uid.length());
					result += ")";
				}
			}
		}

		return result;
	}

	public static String getDistTime(Context context, String date) {
		String result = "";
		try {
			SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date now = new Date();
			Date past = sd.parse(date);

			long dateL = now.getTime() - past.getTime();
			long day, hour, minute, second;
			// Each unit is the remainder left after the larger units. A gap of 26 hours 5 minutes
			// gives day 1, hour 2 and minute 5, and only the largest non-zero unit is used below.
			day = dateL / (1000 * 60 * 60 * 24);
			hour = dateL / (1000 * 60 * 60) - (day * 24);
			minute = dateL / (1000 * 60) - (day * 24 * 60) - (hour * 60);
			second = dateL / 1000 - (day * 24 * 60 * 60) - (hour * 60 * 60)
					- (minute * 60);

			// A zero or negative gap, such as a future timestamp, skips every branch and returns
			// the empty string.
			if (day > 0) {
				result += day + " " + context.getString(R.string.bbs_date_days_ago);
			} else if (hour > 0) {
				result += hour + " " + context.getString(R.string.bbs_date_hours_ago);
			} else if (minute > 0) {
				result += minute + " " + context.getString(R.string.bbs_date_minutes_ago);
			} else if (second > 0) {
				result += second + " " + context.getString(R.string.bbs_date_seconds_ago);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean isNewsNew(String date) {
		try {
			SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date now = new Date();
			Date past = sd.parse(date);

			long dateL = now.getTime() - past.getTime();
			long day;
			// Returns true when fewer than 24 full hours have passed; a future timestamp also
			// gives day 0 or less and counts as new.
			day = dateL / (1000 * 60 * 60 * 24);

			if (day < 1l) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isStringImageFileName(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}

		boolean result = false;
		// Matches the extension text anywhere in the string, in all-lower or all-upper case only.
		// "a.Jpg" is rejected, while any string containing "jpg", even in a folder name, is
		// accepted.
		result = url.contains("jpg")
				|| url.contains("JPG")
				|| url.contains("PNG")
				|| url.contains("png")
				|| url.contains("GIF")
				|| url.contains("gif")
				|| url.contains("BMP")
				|| url.contains("bmp");
		return result;
	}
	
}
