/*
 * Maps a BMI to one of four localized band strings. Each bound belongs to the band above it, so
 * 18.5 is normal, 24 overweight and 28 obese; 22.5 gives cc_data_bmi_2.
 */
package com.norvelor.DataRecorder.util;

import android.content.Context;

import com.norvelor.HealthCheck.R;

/**
 * Turns a BMI into its band: under 18.5 thin, under 24 normal, under 28 overweight, else obese.
 */
public class BmiCalculator {

    public static String getBMIResult(Context context, float bmi, boolean male, int age) {
        if (bmi < 18.5f) {
            return context.getString(R.string.cc_data_bmi_1);
        } else if (bmi < 24f) {
            return context.getString(R.string.cc_data_bmi_2);
        } else if (bmi < 28f) {
            return context.getString(R.string.cc_data_bmi_3);
        }
        return context.getString(R.string.cc_data_bmi_4);
    }
}
