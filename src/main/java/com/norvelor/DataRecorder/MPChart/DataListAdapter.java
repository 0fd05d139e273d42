/*
 * Backs a list view with the stored records of one measurement kind, chosen by the type string and
 * read through CheckupDataManager either in full or from begin_date onward. getView binds rows in
 * reverse of load order: the value text with '/' and '~' broken onto new lines, the date and time
 * cut from a six-field dash string, a face drawable from getFaceIdByData and a short verdict from
 * getResultStringByData. Those two methods and getIntent branch on the same type strings and parse
 * the same stored value formats, so a change to a value format has to be made in all three. Each
 * row gets remove, confirm, cancel and tap listeners that hold this adapter, and getListHeightHint
 * binds and measures every row to give a total height.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.DataRecorder.util.BmiCalculator;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.database.HealthCheckDataStore;
import com.norvelor.Measure.bloodpressure.BloodPressureResultActivity;
import com.norvelor.Measure.bloodpressure.BloodPressureUtils;
import com.norvelor.Measure.breatheRate.BreathRateResultActivity;
import com.norvelor.Measure.heartrate.HeartrateResultActivity;
import com.norvelor.Measure.listening.ListenMeasureResultActivity;
import com.norvelor.Measure.lungsbreathe.LungsBreatheResultActivity;
import com.norvelor.Measure.oxygen.OxygenResultActivity;
import com.norvelor.Measure.vision.VisionValueResultActivity;
import com.norvelor.Measure.xinli.XinliKangyaResultActivity;

import java.util.ArrayList;

public class DataListAdapter extends BaseAdapter
{
	/**
	 * Records as loaded by initList; getItem and getItemId index into it from the end.
	 */
	ArrayList<DataRecord> list;
	LayoutInflater mInflater;
	Context mContext;
	/**
	 * Measurement kind such as "bloodPressure" or "heartRate"; every branch in getIntent,
	 * getFaceIdByData and getResultStringByData compares against it, and a kind with no branch
	 * gets each method's fallback.
	 */
	String type = "";
	/**
	 * Empty means initList loads all records of the type; otherwise it loads only records from
	 * this date onward, in ascending order. Only the four-argument constructor sets it.
	 */
	private String begin_date = "";
	/**
	 * Stays null when the two-argument constructor is used.
	 */
	SyncDataListener mSyncList = null;
	/**
	 * Both colours are read from resources in initList.
	 */
	int mGreenColor;
	int mWhiteColor;

	public DataListAdapter(Context context, String type,
			SyncDataListener _list)
	{
		this.type = type;
		mContext = context;
		mInflater = LayoutInflater.from(context);
		initList(context, type);
		mSyncList = _list;
	}

	public DataListAdapter(Context context, String type)
	{
		this.type = type;
		mContext = context;
		mInflater = LayoutInflater.from(context);
		initList(context, type);
	}

	/**
	 * begin_date is assigned before initList runs because initList picks its query from that
	 * field; moving the assignment after the call would load every record instead.
	 */
	public DataListAdapter(Context context, String type, String begin_date,
			SyncDataListener _list)
	{
		this.type = type;
		mContext = context;
		this.begin_date = begin_date;
		mInflater = LayoutInflater.from(context);
		initList(context, type);
		mSyncList = _list;
	}

	/**
	 * Builds the Intent for the record type's result screen by passing the parsed reading and a
	 * false "showCoin" flag to NV.buildIntent. A type with no branch, a value that does not split
	 * into exactly two parts, or any exception while parsing gives null, because the catch
	 * swallows the error and falls through.
	 */
	final Intent getIntent(DataRecord data)
	{
		try
		{
			if (type.equals("bloodPressure"))
			{
				// Stored as "high/low": "120/80" gives high 120 and low 80, and the trims allow
				// spaces around the slash.
				String[] values = data.getValue().split("/");
				if (values.length == 2)
				{
					values[0] = values[0].trim();
					values[1] = values[1].trim();
					return NV.buildIntent(mContext,
							BloodPressureResultActivity.class, "high",
							Integer.parseInt(values[0]), "low",
							Integer.parseInt(values[1]), "showCoin", false);
				}
			}
			else if (type.equals("heartRate"))
			{
				return NV.buildIntent(mContext, HeartrateResultActivity.class,
						"rate", Integer.parseInt(data.getValue()), "showCoin",
						false);
			}
			else if (type.equals("oxygen"))
			{
				return NV.buildIntent(mContext, OxygenResultActivity.class,
						"rate", Integer.parseInt(data.getValue()), "showCoin",
						false);
			}
			else if (type.equals("visionValue"))
			{
				// Vision is passed as a float, unlike the integer readings of the other types.
				return NV.buildIntent(mContext,
						VisionValueResultActivity.class, "value",
						Float.parseFloat(data.getValue()), "showCoin", false);
			}
			else if (type.equals("listen"))
			{
				// Listen uses the localised value, split on '~': "20 ~ 15000" gives valueStart 20
				// and valueEnd 15000 after trimming.
				String value = data.getValue_multilang(mContext);
				String[] values = value.split("~");
				if (values.length == 2)
				{
					values[0] = values[0].trim();
					values[1] = values[1].trim();
					return NV.buildIntent(mContext,
							ListenMeasureResultActivity.class, "valueStart",
							Integer.parseInt(values[0]), "valueEnd",
							Integer.parseInt(values[1]), "showCoin", false);
				}
			}
			else if (type.equals("breathRate"))
			{
				return NV.buildIntent(mContext,
						BreathRateResultActivity.class, "rate",
						Integer.parseInt(data.getValue()), "showCoin", false);
			}
			else if (type.equals("lungsBreath"))
			{
				return NV.buildIntent(mContext,
						LungsBreatheResultActivity.class, "rate",
						Integer.parseInt(data.getValue()), "showCoin", false);
			}
			else if (type.equals("xinliKangya"))
			{
				return NV.buildIntent(mContext,
						XinliKangyaResultActivity.class, "value",
						Integer.parseInt(data.getValue()), "showCoin", false);
			}
		}
		catch (Exception e)
		{
		}
		return null;

	}

	/**
	 * Tests thresholds from high to low, so the first match wins: 16500 fails 19000 and 17000,
	 * then meets 16000; anything under 8000 gets the 0000 text.
	 */
	private String getListenResultTxt(Context context, int value)
	{
		if (value >= 19000)
		{
			return context
					.getString(R.string.cc_measure_listen_result_19000_2);
		}
		else if (value >= 17000)
		{
			return context
					.getString(R.string.cc_measure_listen_result_17000_2);
		}
		else if (value >= 16000)
		{
			return context
					.getString(R.string.cc_measure_listen_result_16000_2);
		}
		else if (value >= 15000)
		{
			return context
					.getString(R.string.cc_measure_listen_result_15000_2);
		}
		else if (value >= 12000)
		{
			return context
					.getString(R.string.cc_measure_listen_result_12000_2);
		}
		else if (value >= 8000)
		{
			return context
					.getString(R.string.cc_measure_listen_result_8000_2);
		}
		else
		{
			return context
					.getString(R.string.cc_measure_listen_result_0000_2);
		}
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	/**
	 * face_rili_prinksad is the default "bad" face. Any path that returns nothing, including an
	 * unknown type, a level outside the switch or a thrown exception, ends at the
	 * face_rili_prinksmile return at the bottom. The per-type comparisons sit beside those in
	 * getResultStringByData, so a change to one needs checking against the other.
	 */
	public int getFaceIdByData(DataRecord data)
	{
		try
		{
			int faceId = R.drawable.face_rili_prinksad;
			if (type.equals("bloodPressure"))
			{
				// These parts are not trimmed, so a value with spaces around the slash fails to
				// parse and ends at the final smile return.
				String[] values = data.getValue().split("/");
				if (values.length == 2)
				{
					int result = BloodPressureUtils.getBloodPressLevel(
							Integer.parseInt(values[0]),
							Integer.parseInt(values[1]));
					// Levels 1, 4 and 11 give the sad face, 2 laugh, 3 smile, 5 and 6 cry; any
					// other level leaves the switch and reaches the final smile return.
					switch (result)
					{
					case 1:
						return faceId;
					case 2:
						return R.drawable.face_rili_prinklaugh;
					case 3:
						return R.drawable.face_rili_prinksmile;
					case 4:
						return faceId;
					case 5:
						return R.drawable.face_rili_prinkcry;
					case 11:
						return faceId;
					case 6:
						return R.drawable.face_rili_prinkcry;
					}
				}
			}
			else if (type.equals("heartRate"))
			{
				// A rate of 90 or less smiles; 91 and above keeps the sad default.
				if (Integer.parseInt(data.getValue()) <= 90)
					faceId = R.drawable.face_rili_prinksmile;

				return faceId;
			}
			else
			{
				// A record whose localised value is the normal or abnormal text itself gets its
				// face from that text before any parsing is tried.
				if (data.getValue_multilang(mContext).equals(
						mContext.getString(R.string.cc_data_normal)))
				{
					return R.drawable.face_rili_prinksmile;
				}
				else if (data.getValue_multilang(mContext).equals(
						mContext.getString(R.string.cc_data_disnormal)))
				{
					return faceId;
				}
				else
				{
					if (type.equals("temperature"))
					{
						float r = Float.parseFloat(data.getValue_multilang(mContext));
						// Above the DataRecord high-temperature limit is sad; a reading equal to
						// the limit still smiles.
						if (r > DataRecord.tempeture_high_value())
							return faceId;
						else
							return R.drawable.face_rili_prinksmile;
					}
					else if (type.equals("visionValue"))
					{
						float r = Float.parseFloat(data.getValue());
						if (r < 0.8F)
							return faceId;

						return R.drawable.face_rili_prinksmile;
					}
					else if (type.equals("kkk"))
					{
						float r = Float.parseFloat(data.getValue());
						if (r > 0.47F)
							return faceId;

						return R.drawable.face_rili_prinksmile;
					}
					else if (type.equals("visionValue"))
					{
						float r = Float.parseFloat(data.getValue());
						if (r < 0.8F)
							return faceId;

						return R.drawable.face_rili_prinksmile;
					}
					else if (type.equals("oxygen"))
					{
						if (Integer.parseInt(data.getValue()) < 90)
						{
							return faceId;
						}
						else
						{
							return R.drawable.face_rili_prinksmile;
						}
					}
					else if (type.equals("breathRate"))
					{
						// Outside 12 to 25 inclusive is sad: 11 and 26 are sad, 12 and 25 smile.
						if (Integer.parseInt(data.getValue()) > 25
								|| Integer.parseInt(data.getValue()) < 12)
						{
							return faceId;
						}
						else
						{
							return R.drawable.face_rili_prinksmile;
						}
					}
					else if (type.equals("lungsBreath"))
					{
						if (Integer.parseInt(data.getValue()) < 2500)
						{
							return faceId;
						}
						else
						{
							return R.drawable.face_rili_prinksmile;
						}
					}
					else if (type.equals("xinliKangya"))
					{
						if (Integer.parseInt(data.getValue()) < 70)
						{
							return faceId;
						}
						else
						{
							return R.drawable.face_rili_prinksmile;
						}
					}
					else if (type.equals("listen"))
					{
						// Only the part after '~' is judged: "20~12500" is sad and "20~13000"
						// smiles; a value without exactly one '~' falls through to the final smile
						// return.
						String value = data.getValue_multilang(mContext);
						String[] values = value.split("~");
						if (values.length == 2)
						{
							if (Integer.parseInt(values[1].trim()) < 13000)
							{
								return faceId;
							}
							else
								return R.drawable.face_rili_prinksmile;

						}
					}
					else if (type.equals("bmi"))
					{
						// An empty sex gives face_rili_null here, while getResultStringByData
						// falls back to male; an age of zero or less is treated as 20 in both.
						int age = BloodApp.getInstance().getCCUser().Age;
						String sex = BloodApp.getInstance().getCCUser().Sex;
						if (TextUtils.isEmpty(sex))
						{
							return R.drawable.face_rili_null;
						}
						else
						{
							if (age <= 0)
							{
								age = 20;
							}

							float heightBMI = Float.parseFloat(data.getValue());
							String result = BmiCalculator.getBMIResult(
									mContext, heightBMI,
									sex.equals("male"), age);

							// BmiCalculator's localised result is matched against resource
							// strings: bmi_1 and bmi_3 give the sad face, bmi_4 cry, and any other
							// text smiles.
							if (result.equals(mContext
									.getString(R.string.cc_data_bmi_1))
									|| result.equals(mContext
											.getString(R.string.cc_data_bmi_3)))
							{
								return R.drawable.face_rili_prinksad;
							}
							else if (result.equals(mContext
									.getString(R.string.cc_data_bmi_4)))
							{
								return R.drawable.face_rili_prinkcry;
							}
							else
							{
								return R.drawable.face_rili_prinksmile;
							}

						}
					}
					else if (type.equals("glucose"))
					{
						// Glucose shows face_rili_null once the plain normal and abnormal texts
						// have been ruled out.
						return R.drawable.face_rili_null;
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return R.drawable.face_rili_prinksmile;
	}

	/**
	 * Reverses the order: with 5 records, position 0 returns index 4 and position 4 returns index
	 * 0.
	 */
	@Override
	public Object getItem(int position)
	{
		return list.get(list.size() - 1 - position);
	}

	/**
	 * Returns the same reversed index as getItem, so an id follows the record's place in list, not
	 * the record itself.
	 */
	@Override
	public long getItemId(int position)
	{
		return list.size() - 1 - position;
	}

	/**
	 * For each row a fresh view comes from getView, its fields are rebound from list.get(i), and
	 * it is measured with measure(0, 0), which passes unspecified width and height so the row
	 * reports its natural size; the heights are summed into the total.
	 */
	public int getListHeightHint()
	{
		int height = 0;
		for (int i = 0; i < getCount(); ++i)
		{
			View mView = getView(i, null, null);
			height += mView.getMeasuredHeight();

			TextView value = (TextView) mView.findViewById(R.id.textview_value);
			TextView time = (TextView) mView.findViewById(R.id.textview_time);
			TextView date = (TextView) mView.findViewById(R.id.textview_date);
			TextView resultR = (TextView) mView
					.findViewById(R.id.textview_result);

			DataRecord data = list.get(i);
			value.setText(data.getValue_multilang(mContext)
					.replace("/", "\n")
					.replace("~", "~\n"));

			String times[] = data.getTime().split("-");
			if (times.length == 6)
			{
				date.setText(times[0] + "-" + times[1] + "-" + times[2]);
				time.setText(times[3] + ":" + times[4] + ":" + times[5]);
			}

			Drawable d = mContext.getResources().getDrawable(
					getFaceIdByData(data));
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			resultR.setCompoundDrawables(d, null, null, null);

			resultR.setText(getResultStringByData(mContext, data));

			mView.measure(0, 0);
			height += mView.getMeasuredHeight();
		}
		return height;
	}

	/**
	 * Returns the short verdict shown beside the face, or "" when the type has no text, the value
	 * is the plain normal or abnormal text, or parsing throws.
	 */
	public String getResultStringByData(Context context, DataRecord data)
	{
		try
		{

			if (type.equals("bloodPressure"))
			{
				String[] values = data.getValue().split("/");
				if (values.length == 2)
				{
					int result = BloodPressureUtils.getBloodPressLevel(
							Integer.parseInt(values[0]),
							Integer.parseInt(values[1]));

					// -1 marks a level with no string, which yields "" instead of a resource
					// lookup.
					int r = -1;
					switch (result)
					{
					case 1:
						r = R.string.short_result_blood_one;
						break;
					case 2:
						r = R.string.short_result_blood_two;
						break;
					case 3:
						r = R.string.short_result_blood_three;
						break;
					case 4:
						r = R.string.short_result_blood_four;
						break;
					case 5:
						r = R.string.short_result_blood_five;
						break;
					case 6:
						r = R.string.short_result_blood_six;
						break;
					case 11:
						r = R.string.short_result_blood_seven;
						break;
					}

					return r == -1 ? "" : context.getResources()
							.getString(r);

				}
			}
			else if (type.equals("heartRate"))
			{
				// Above 95 is fast and under 50 slow, so 50 to 95 inclusive is normal: 96 reads
				// fast and 50 normal.
				int rate = Integer.parseInt(data.getValue());
				return rate > 95 ? mContext
						.getString(R.string.cc_bodywave_heart_rate_fast) : rate < 50 ? mContext
						.getString(R.string.cc_bodywave_heart_rate_slow)
						: mContext
								.getString(R.string.cc_bodywave_heart_rate_normal);
			}
			else
			{
				if (data.getValue_multilang(mContext).equals(
						mContext.getString(R.string.cc_data_normal)))
				{
					return "";
				}
				else if (data.getValue_multilang(mContext).equals(
						mContext.getString(R.string.cc_data_disnormal)))
				{
					return "";
				}
				else
				{
					if (type.equals("temperature"))
					{
						float r = Float.parseFloat(data.getValue_multilang(mContext));
						return (r > DataRecord.tempeture_high_value()) ? mContext
								.getString(R.string.cc_temperature_higher)
								: mContext
										.getString(R.string.cc_temperature_normal);
					}
					else if (type.equals("visionValue"))
					{
						float r = Float.parseFloat(data.getValue());
						// Below 0.8 gives the myopia text, so 0.8 itself reads normal.
						return r < 0.8F ? mContext
								.getString(R.string.cc_measure_vision_value_myopia)
								: mContext
										.getString(R.string.cc_data_normal);
					}
					else if (type.equals("kkk"))
					{
						float r = Float.parseFloat(data.getValue());
						return r > 0.47F ? mContext
								.getString(R.string.cc_high)
								: mContext
										.getString(R.string.cc_data_normal);
					}
					else if (type.equals("oxygen"))
					{
						return Integer.parseInt(data.getValue()) < 90 ? mContext
								.getString(R.string.cc_low)
								: mContext
										.getString(R.string.cc_data_normal);
					}
					else if (type.equals("breathRate"))
					{
						// 26 and above reads fast, 11 and below slow, 12 to 25 normal.
						return Integer.parseInt(data.getValue()) > 25 ? mContext
								.getString(R.string.cc_fast)
								: Integer.parseInt(data.getValue()) < 12 ? mContext
										.getString(R.string.cc_slow)
										: mContext
												.getString(R.string.cc_data_normal);
					}
					else if (type.equals("lungsBreath"))
					{
						return Integer.parseInt(data.getValue()) < 2500 ? mContext
								.getString(R.string.cc_low)
								: mContext
										.getString(R.string.cc_data_normal);
					}
					else if (type.equals("xinliKangya"))
					{
						int v = Integer.parseInt(data.getValue());
						// Three bands: under 70 poor, over 85 excellent, 70 to 85 inclusive
						// normal, so 85 is normal and 86 excellent.
						return v < 70 ? mContext
								.getString(R.string.cc_poor)
								: (v > 85) ? mContext
										.getString(R.string.cc_excellent)
										: mContext
												.getString(R.string.cc_data_normal);
					}
					else if (type.equals("listen"))
					{
						String value = data.getValue_multilang(mContext);
						String[] values = value.split("~");
						if (values.length == 2)
						{
							// Passes the upper value, 15000 from "20~15000", which
							// getListenResultTxt maps to its 15000 text.
							return getListenResultTxt(context,
									Integer.parseInt(values[1].trim()));
						}
					}
					else if (type.equals("bmi"))
					{
						int age = BloodApp.getInstance().getCCUser().Age;
						String sex = BloodApp.getInstance().getCCUser().Sex;
						if (TextUtils.isEmpty(sex))
						{
							// A missing sex defaults to male, so a BMI text is still computed.
							sex = "male";
						}

						if (age <= 0)
						{
							age = 20;
						}

						float heightBMI = Float.parseFloat(data.getValue());

						String result = BmiCalculator.getBMIResult(mContext,
								heightBMI, sex.equals("male"), age);

						return result;

					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Reuses convertView through the DataRecordHolder kept in its tag, so the findViewById lookups
	 * run only when a row is first inflated; inflating with a null parent means the layout root's
	 * own layout parameters are not applied.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View contentV;
		DataRecordHolder dataV;
		if (convertView == null)
		{
			contentV = mInflater.inflate(R.layout.item_data_recorder_list, null);
			dataV = new DataRecordHolder();
			dataV.value = (TextView) contentV.findViewById(R.id.textview_value);
			dataV.time = (TextView) contentV.findViewById(R.id.textview_time);
			dataV.date = (TextView) contentV.findViewById(R.id.textview_date);
			dataV.result = (TextView) contentV
					.findViewById(R.id.textview_result);
			dataV.divider = (View) contentV.findViewById(R.id.view_divider);
			contentV.setTag(dataV);
		}
		else
		{
			contentV = convertView;
			dataV = (DataRecordHolder) contentV.getTag();
		}

		DataRecord data = (DataRecord) getItem(position);
		if (data != null)
		{
			String value = data.getValue_multilang(mContext).replace("/", "\n")
					.replace("~", "~\n");
			dataV.value.setText(value);
			// Time is stored as six dash-separated fields; any other count leaves the date and
			// time views showing whatever a recycled row held.
			String times[] = data.getTime().split("-");
			if (times.length == 6)
			{
				dataV.date.setText(times[0] + "-" + times[1] + "-" + times[2]);
				dataV.time.setText(times[3] + ":" + times[4] + ":" + times[5]);
			}

		}

		Drawable d = mContext.getResources().getDrawable(
				getFaceIdByData(data));
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
		dataV.result.setCompoundDrawables(d, null, null, null);

		String result = getResultStringByData(mContext, data);
		dataV.result.setText(result);

		// The divider shows only under the last row; both branches are needed because a recycled
		// view may come from either kind of row.
		if (position == getCount() - 1)
		{
			dataV.divider.setVisibility(View.VISIBLE);
		}
		else
		{
			dataV.divider.setVisibility(View.GONE);
		}

		// Listeners are created on every bind, not only on inflate, so a recycled row carries its
		// new position and record.
		contentV.findViewById(R.id.remove_data).setOnClickListener(
				new RemoveModeClickListener(this));

		contentV.findViewById(R.id.confirm_remove).setOnClickListener(
				new RemoveEntryListener(this, position));
		contentV.findViewById(R.id.cancel).setOnClickListener(
				new RemoveButtonClickListener(this));

		contentV.setOnClickListener(new HistoryItemClickListener(this, data));

		return contentV;
	}

	/**
	 * Reads the two colours and loads list: all records of the type when begin_date is empty,
	 * otherwise those from begin_date in ascending order.
	 */
	public void initList(Context context, String type)
	{
		mWhiteColor = context.getResources().getColor(R.color.text_white);

		mGreenColor = context.getResources()
				.getColor(R.color.health_plan_sport_presses);
		HealthCheckDataStore manger = CheckupDataManager
				.getInstance(context);
		if (TextUtils.isEmpty(begin_date))
		{
			list = manger.getTijianItemAll(type);
		}
		else
		{
			list = manger.getTijianItemAllFromDateASC(type, begin_date);
		}
	}
}
