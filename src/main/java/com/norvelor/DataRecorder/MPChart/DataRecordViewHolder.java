/*
 * Binds one DataRecord to a list row: the value text, a date and time split from the record's time
 * string, a face drawable and a short result text. A static type key, set through setType and
 * shared by every instance, chooses how the value is parsed and judged; getFaceIdByData picks the
 * face and getResultStringByData the text. A parse failure in the face lookup is caught in
 * setData, so a bad value leaves the row partly filled instead of propagating.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.DataRecorder.util.BmiCalculator;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.G7Annotation.Adapter.G7ViewHolder;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.norvelor.Measure.bloodpressure.BloodPressureUtils;
import com.norvelor.Measure.emotion.EmotionRateRequest;

public class DataRecordViewHolder extends G7ViewHolder<DataRecord> {

	@ViewBinding(id = R.id.textview_date)
	private TextView mDate;

	@ViewBinding(id = R.id.textview_value)
	private TextView mValue;

	@ViewBinding(id = R.id.textview_time)
	private TextView mTime;

	@ViewBinding(id = R.id.textview_result)
	private TextView mResult;

	/**
	 * Shared by all holders, so it has to be set before rows bind; the empty default reaches only
	 * the generic text checks, giving the smiling face (sad for the abnormal marker) and empty
	 * result text.
	 */
	private static String type = "";

	/**
	 * Checks bounds from the highest down and returns the first match, e.g. 16500 fails 19000 and
	 * 17000 and yields the 16000 text; anything under 8000, negatives included, gets the lowest
	 * text.
	 */
	private String getListenResultTxt(Context context, int length) {
		if (length >= 19000)
			return context
					.getString(R.string.cc_measure_listen_result_19000_2);

		if (length >= 17000)
			return context
					.getString(R.string.cc_measure_listen_result_17000_2);

		if (length >= 16000)
			return context
					.getString(R.string.cc_measure_listen_result_16000_2);

		if (length >= 15000)
			return context
					.getString(R.string.cc_measure_listen_result_15000_2);

		if (length >= 12000)
			return context
					.getString(R.string.cc_measure_listen_result_12000_2);

		if (length >= 8000)
			return context
					.getString(R.string.cc_measure_listen_result_8000_2);

		return context.getString(R.string.cc_measure_listen_result_0000_2);
	}

	public static void setType(String paramString) {
		type = paramString;
	}

	/**
	 * Returns a drawable resource id for the row's face icon; number parse errors are not caught
	 * here and reach the caller.
	 */
	public int getFaceIdByData(Context context, DataRecord dataRecord) {

		if (type.equals("bloodPressure")) {

			// Expects a value of the form high/low, e.g. 130/85 gives 130 and 85; any other number
			// of parts skips the level check and ends at the default smiling face.
			String[] info =
					dataRecord.getValue().split("/");
			if (info.length == 2) {

				int highBloodPress = Integer.parseInt(info[0]);
				int lowBloodPress = Integer.parseInt(info[1]);

				int level = BloodPressureUtils.getBloodPressLevel(
						highBloodPress, lowBloodPress);


				// Levels 1, 4 and 11 give the sad face, 5 and 6 the crying face, 2 the laughing
				// face and 3 the smiling face; any other level falls through to the final default.
				if (level == 1)
					return R.drawable.face_rili_prinksad;
				else if (level == 2)
					return R.drawable.face_rili_prinklaugh;
				else if (level == 3)
					return R.drawable.face_rili_prinksmile;
				else if (level == 4)
					return R.drawable.face_rili_prinksad;
				else if (level == 5)
					return R.drawable.face_rili_prinkcry;
				else if (level == 6)
					return R.drawable.face_rili_prinkcry;
				else if (level == 11)
					return R.drawable.face_rili_prinksad;
			}
		} else if (type.equals("heartRate")) {

			// A single upper bound: 90 gives the smile and 91 the sad face; low rates are not
			// singled out here.
			if (Integer.parseInt(dataRecord.getValue()) > 90)
				return R.drawable.face_rili_prinksad;

			else
				return R.drawable.face_rili_prinksmile;
		} else {

			// The normal and abnormal markers are checked, by raw stored literal or by localized
			// text, before any numeric branch, so such values never reach a parse.
			if (dataRecord.getValue().equals("正常")
					|| dataRecord.getValue_multilang(context).equals(
							context.getString(R.string.cc_data_normal)))
				return R.drawable.face_rili_prinksmile;

			if (dataRecord.getValue().equals("疑似")
					|| dataRecord.getValue_multilang(context).equals(
							context.getString(R.string.cc_data_disnormal)))
				return R.drawable.face_rili_prinksad;

			if (type.equals("temperature")) {


				// The unit literal is stripped from the localized value so the rest parses as a
				// float; 37.4 itself still counts as normal.
				String vString = dataRecord.getValue_multilang(context)
						.replace("摄氏度", "");
				float value = Float.parseFloat(vString);

				if (value > 37.4F) {

					return R.drawable.face_rili_prinksad;
				} else {

					return R.drawable.face_rili_prinksmile;
				}
			} else if (type.equals("visionValue")) {


				float localTimeDataItem = Float.parseFloat(dataRecord.getValue());


				// Strictly below 0.8 is sad, so 0.8 exactly smiles; the kkk branch below is the
				// reverse, sad only strictly above 0.47.
				if (localTimeDataItem < 0.8F)

					return R.drawable.face_rili_prinksad;

				return R.drawable.face_rili_prinksmile;
			} else if (type.equals("kkk")) {

				float localTimeDataItem = Float.parseFloat(dataRecord.getValue());

				if (localTimeDataItem > 0.47F)
					return R.drawable.face_rili_prinksad;

				return R.drawable.face_rili_prinksmile;
			} else if (type.equals("oxygen")) {

				// Strictly under 90 is sad; 90 smiles.
				if (Integer.parseInt(dataRecord.getValue()) < 90)

				{
					return R.drawable.face_rili_prinksad;
				} else {

					return R.drawable.face_rili_prinksmile;
				}
			} else if (type.equals("breathRate")) {

				// Both limits are inclusive for the smile: 12 and 25 smile, 11 and 26 do not.
				if (           Integer.parseInt(dataRecord.getValue()) > 25)

					return R.drawable.face_rili_prinksad;
				if (           Integer.parseInt(dataRecord.getValue()) < 12)

					return R.drawable.face_rili_prinksad;

				return R.drawable.face_rili_prinksmile;
			} else if (type.equals("lungsBreath")) {

				// Under 2500 is sad; 2500 and above smile.
				if (Integer.parseInt(dataRecord.getValue()) < 2500)

					return R.drawable.face_rili_prinksad;

				return R.drawable.face_rili_prinksmile;
			} else if (type.equals("xinliKangya")) {


				// One bound only: under 70 is sad, everything from 70 up smiles.
				if (Integer.parseInt(dataRecord.getValue()) < 70) {


					return R.drawable.face_rili_prinksad;
				} else {

					return R.drawable.face_rili_prinksmile;
				}
			} else if (type.equals("listen")) {
				String[] items;
				
					items = dataRecord.
							getValue().split("/");
				
				// Only the second part of a two-part value is judged, e.g. x/14000 smiles and
				// x/12500 is sad; other shapes fall to the default.
				if (items.length == 2) {
					int length = Integer.parseInt(items[1]);

					if (length < 13000)

						return R.drawable.face_rili_prinksad;

					return R.drawable.face_rili_prinksmile;
				}
			} else if (type.equals("bmi")) {
				
				// 用户年龄
		        int age = BloodApp.getInstance().getCCUser().Age;

		        // 用户性别
		        String sex = BloodApp.getInstance().getCCUser().Sex;
				// Without a stored sex no BMI judgement is made and the neutral face is returned;
				// an age of zero or below is replaced by 20 before the calculation.
				if (TextUtils.isEmpty(sex)) {
					return R.drawable.face_rili_null;
				}

				if (age <= 0) {
					age = 20;
				}

				float num = Float.parseFloat(dataRecord.getValue());

				// parse 得到结果
				String result = BmiCalculator.getBMIResult(context,
						num, (sex.equals("male")), age);

				// Smile is the default; results equal to cc_data_bmi_1 or cc_data_bmi_3 become
				// sad, cc_data_bmi_4 crying, and any other text stays smiling.
				int resultValue = R.drawable.face_rili_prinksmile;
				if (result.equals(context.getString(R.string.cc_data_bmi_1))) {
					resultValue = R.drawable.face_rili_prinksad;
				} else if (result.equals(
						context.getString(R.string.cc_data_bmi_3))) {
					resultValue = R.drawable.face_rili_prinksad;
				} else if (result.equals(
						context.getString(R.string.cc_data_bmi_4))) {
					resultValue = R.drawable.face_rili_prinkcry;
				}
				
				return resultValue;
			}

		}
		
		// Reached by unmatched types, blood pressure or listen values without exactly two parts,
		// and unlisted pressure levels.
		return R.drawable.face_rili_prinksmile;
	}

	/**
	 * Builds the short result text under the same type rules as the face; the whole body runs
	 * inside a try, so a parse failure prints the stack trace and returns what was set so far,
	 * normally the empty string.
	 */
	public String getResultStringByData(Context context, DataRecord infoVO) {
		String s = "";
		try {
			if (type.equals("bloodPressure")) {

				String[] items = infoVO.getValue().split("/");
				if (items.length == 2) {

					int values[] = {Integer.parseInt(items[0]),
									Integer.parseInt(items[1])};
			
					int index = BloodPressureUtils.getBloodPressLevel(values[0], values[1]);				
					// -1 marks an unlisted level and leaves the text empty; levels 1 to 6 and 11
					// each map to their own string.
					int stringId = -1;
					switch(index){
					
					case 1:
						stringId = R.string.short_result_blood_one;
						break;
					case 2:						
						stringId = R.string.short_result_blood_two;
						break;	
					case 3:						
						stringId = R.string.short_result_blood_three;
						break;
					case 4:					
						stringId = R.string.short_result_blood_four;
						break;
					case 5:		
						stringId = R.string.short_result_blood_five;
						break;
					case 6:						
						stringId = R.string.short_result_blood_six;
						break;
					case 11:	
						stringId = R.string.short_result_blood_seven;
						break;
					};
					
					if (stringId != -1){		
						s = context.getResources().getString(stringId);
					}
					

				}

			} else if (type.equals("heartRate")) {

				int localTimeDataItem = Integer.parseInt(infoVO.getValue());

				// Three bands: above 95 fast, below 50 slow, 50 to 95 inclusive normal, e.g. 96
				// fast, 49 slow, 95 normal.
				if (localTimeDataItem > 95)
					s = context.getString(R.string.cc_bodywave_heart_rate_fast);
				else if (localTimeDataItem < 50)
					s = context.getString(R.string.cc_bodywave_heart_rate_slow);
				else

					s = context.getString(R.string.cc_bodywave_heart_rate_normal);
			} else {

				// Textual normal and abnormal markers get no result text; only the face icon marks
				// them.
				if (infoVO.getValue().equals("正常")
						|| infoVO.getValue_multilang(context).equals(
								context.getString(R.string.cc_data_normal)))
					return "";

				if (infoVO.getValue().equals("疑似")
						|| infoVO.getValue_multilang(context).equals(
								context.getString(R.string.cc_data_disnormal)))
					return "";

				if (type.equals("temperature")) {

					String vString = infoVO.getValue_multilang(context)
							.replace("摄氏度", "");
					float value = Float.parseFloat(vString);

					// Same 37.4 bound as the face: 37.5 gives the higher text, 37.4 the normal
					// one.
					if (value > 37.4F) {

						s = context.getString(R.string.cc_temperature_higher);
					} else {

						s = context.getString(R.string.cc_temperature_normal);
					}

				} else if (type.equals("visionValue")) {

					float localTimeDataItem = Float
							.parseFloat(infoVO.getValue());

					if (localTimeDataItem < 0.8F)

						s = context
								.getString(R.string.cc_measure_vision_value_myopia);
					else

						s = context.getString(R.string.cc_data_normal);

				} else if (type.equals("kkk")) {

					float localTimeDataItem = Float
							.parseFloat(infoVO.getValue());

					if (localTimeDataItem > 0.47F)
						s = context.getString(R.string.cc_high);
					else
						s = context.getString(R.string.cc_data_normal);

				} else if (type.equals("oxygen")) {

					if (Integer.parseInt(infoVO.getValue()) < 90)

					{
						s = context.getString(R.string.cc_low);
					} else {

						s = context.getString(R.string.cc_data_normal);
					}

				} else if (type.equals("breathRate")) {


					if (Integer.parseInt(infoVO.getValue()) > 25)

						s = context.getString(R.string.cc_fast);
					else if (Integer.parseInt(infoVO.getValue()) < 12)

						s = context.getString(R.string.cc_slow);
					else
						s = context.getString(R.string.cc_data_normal);

				} else if (type.equals("lungsBreath")) {


					if (Integer.parseInt(infoVO.getValue()) < 2500)

						s = context.getString(R.string.cc_low);
					else
						s = context.getString(R.string.cc_data_normal);

				} else if (type.equals("xinliKangya")) {

					int localTimeDataItem = Integer.parseInt(infoVO.getValue());

					// Three bands, where the face has one bound: under 70 poor, over 85 excellent,
					// 70 to 85 inclusive normal.
					if (localTimeDataItem < 70) {

						s = context.getString(R.string.cc_poor);
					} else if (localTimeDataItem > 85) {

						s = context.getString(R.string.cc_excellent);
					} else {

						s = context.getString(R.string.cc_data_normal);
					}
				} else if (type.equals("listen")) {

					String[] items;

					items = infoVO.getValue().split("/");

					// The second part goes through getListenResultTxt's descending thresholds; a
					// value without exactly two parts leaves the text empty.
					if (items.length == 2) {

						int localTimeDataItem = Integer.parseInt(items[1]);

						s = getListenResultTxt(context, localTimeDataItem);
					}
				} else if (type.equals("bmi")) {

					// 用户年龄
					int age = BloodApp.getInstance()
							.getCCUser().Age;

					String sex = BloodApp.getInstance()
							.getCCUser().Sex;

					// An empty sex defaults to male here, whereas the face method returns the
					// neutral icon for it; the text is whatever BmiCalculator returns.
					if (TextUtils.isEmpty(sex)) {
						sex = "male";
					}

					String sexString = sex;
					if (age <= 0) {

						age = 20;
					}

					float num = Float.parseFloat(infoVO.getValue());

					s = BmiCalculator.getBMIResult(context, num,
							(sexString.equals("male")), age);

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Every record type uses this same row layout.
	 */
	@Override
	public int getViewLayout(DataRecord item) {

		return R.layout.item_web_data_recorder_list;
	}

	@Override
	protected void setData(Context context, DataRecord item) {
		try {
			// Emotion values hold semicolon-separated fields; only the first is turned into
			// display text through EmotionRateRequest, the result view is hidden, and date and
			// time are left untouched.
			if (type.equals("emo")) {

				if (!TextUtils.isEmpty(item.getValue())) {
					String[] items = item.getValue().split(";");
					if (items.length > 0) {
						String ks = items[0];
						mValue.setText(EmotionRateRequest.getStrBy_rc(
								context, ks));
					}
				}

				mResult.setVisibility(View.GONE);

			} else {
				mValue.setText(item.getValue_multilang(context));

				// The time string needs six dash-separated fields, year first, as
				// YYYY-MM-DD-hh-mm-ss; substring(2) drops the first two year characters, so the
				// date shows as YY-MM-DD and the time as hh:mm:ss. Any other shape skips date,
				// time, face and result.
				String[] time = item.getTime().split("-");
				if (time.length == 6) {
					mDate.setText(new StringBuffer()
							.append(time[0].substring(2)).append("-")
							.append(time[1]).append("-").append(time[2])
							.toString());

					mTime.setText(new StringBuffer().append(time[3])
							.append(":").append(time[4]).append(":")
							.append(time[5]).toString());

					// setCompoundDrawables draws with the drawable's own bounds, so they are set
					// to its minimum size first; without bounds the icon has no size.
					Drawable resultDrawable = context.getResources()
							.getDrawable(getFaceIdByData(context, item));
					resultDrawable.setBounds(0, 0,
							resultDrawable.getMinimumWidth(),
							resultDrawable.getMinimumHeight());
					mResult.setCompoundDrawables(resultDrawable, null, null,
							null);
					// getResultStringByData catches its own errors, but a failure inside
					// getFaceIdByData above jumps to the catch below and skips both icon and text.
					mResult.setText(getResultStringByData(context, item));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
