/*
 * Band limits are inclusive: 1500 falls in band 1, 1501 in band 2 and 4001 in band 4. A fresh
 * Random on each call means the same value can give a different text each time.
 */
package com.norvelor.Measure.lungsbreathe;

import android.content.Context;

import com.norvelor.HealthCheck.R;

import java.util.Random;

/**
 * One of the texts for the band the value falls in, on the result scale's bands
 * (1500, 2500, 4000 ml).
 */
class ResultTextHelper {
	static String getRandomStringByLevel(Context context, int value) {
		int arrayId;
		if (value <= 1500) {
			arrayId = R.array.cc_measure_lungsbreath_result_level_1;
		} else if (value <= 2500) {
			arrayId = R.array.cc_measure_lungsbreath_result_level_2;
		} else if (value <= 4000) {
			arrayId = R.array.cc_measure_lungsbreath_result_level_3;
		} else {
			arrayId = R.array.cc_measure_lungsbreath_result_level_4;
		}
		String[] texts = context.getResources().getStringArray(arrayId);
		return texts[new Random().nextInt(texts.length)];
	}
}
