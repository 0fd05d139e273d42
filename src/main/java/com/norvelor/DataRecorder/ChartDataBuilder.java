/*
 * Turns stored health-check readings and pedometer step files into MPAndroidChart LineData, with
 * one x label per point, and computes summary statistics for a reading type. Most chart builders
 * follow one pattern. They set the shared Calendar cursor mDate to the first record's day and step
 * it forward a day at a time while a record index moves through the day-sorted records. They emit
 * one point per day, then pad the remaining days up to today. The dateTo overloads run the same
 * walk but emit only days on or after dateTo, so their x indices start at 0 from that day.
 */
package com.norvelor.DataRecorder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.DailySteps;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerFileManager;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.database.HealthCheckDataStore;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Calendar;

public class ChartDataBuilder {

	/**
	 * Created lazily by getInstance, so it keeps the Context of the first caller.
	 */
	private static ChartDataBuilder mInstance = null;
	/**
	 * Day cursor shared by every builder. setCalenderByStr resets only year, month and day, so the
	 * time of day stays from the last Calendar.getInstance() assigned here. The padding loops
	 * compare that whole instant against tomorrow's midnight.
	 */
	private Calendar mDate = Calendar.getInstance();
	/**
	 * Source of the step files, obtained once from the constructor's Context.
	 */
	private PedometerFileManager mManager;

	public ChartDataBuilder(Context con) {
		mDate = Calendar.getInstance();
		mManager = PedometerFileManager.getPedometerFileManager(con);
	}

	/**
	 * True when date, after trimming and dropping '-' and '_', equals today's year, month and day
	 * joined through NumberPadUtils. With padded month and day, both "2015-03-04" and "2015_03_04"
	 * compare as "20150304".
	 */
	private boolean equalToday(String date) {
		date = date.trim();
		date = date.replace("-", "");
		date = date.replace("_", "");
		String dateTo = Calendar.getInstance().get(Calendar.YEAR)
				+ NumberPadUtils.LeftPad_Tow_Zero(Calendar.getInstance().get(Calendar.MONTH) + 1)
				+ NumberPadUtils.LeftPad_Tow_Zero(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		return dateTo.compareTo(date) == 0;
	}

	/**
	 * 比较 date1>=date2
	 */
	private boolean exceedDate2(String date1,String date2){
		// A plain string comparison after the same separator stripping, so it orders dates
		// correctly only when both use the same digit widths. For example, "2015-03-07" against
		// "2015_03_05" compares "20150307" with "20150305" and returns true.
		date1 = date1.trim();
		date1 = date1.replace("-", "");
		date1 = date1.replace("_", "");

		date2 = date2.trim();
		date2 = date2.replace("-", "");
		date2 = date2.replace("_", "");

		return date1.compareTo(date2) >= 0 ;
	}
	/**
	 * True only when date is strictly after today, that is, when today's compact string sorts
	 * lower. The day walks use it as their stop condition.
	 */
	private boolean exceedToday(String date) {
		date = date.trim();
		date = date.replace("-", "");
		date = date.replace("_", "");
		String dateTo = Calendar.getInstance().get(Calendar.YEAR)
				+ NumberPadUtils.LeftPad_Tow_Zero(Calendar.getInstance().get(Calendar.MONTH) + 1)
				+ NumberPadUtils.LeftPad_Tow_Zero(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		return dateTo.compareTo(date) < 0;
	}

	/**
	 * Formats mDate with dashes. Record getDay values must have this exact shape, because the
	 * walks match days with String.equals.
	 */
	private String getDateTxt() {
		return mDate.get(Calendar.YEAR) + "-" + NumberPadUtils.LeftPad_Tow_Zero(mDate.get(Calendar.MONTH) + 1) + "-"
				+ NumberPadUtils.LeftPad_Tow_Zero(mDate.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Unsynchronized. Once an instance exists, con is ignored and the first instance is returned.
	 */
	public static ChartDataBuilder getInstance(Context con) {
		if (mInstance == null)
			mInstance = new ChartDataBuilder(con);
		return mInstance;
	}

	/**
	 * 数据预处理
	 */
	private String[] preProValue(String str, String type, Context con) {
		// Returns two slots: the first series value and the optional second. The four screening
		// types map to "1" when the text equals the normal-result string and to "0" otherwise.
		// bloodPressure splits "120/80" into {"120","80"}, listen splits on '~', and any other
		// type goes whole into slot 0. Slot 1 stays null in the first and last cases;
		// TextUtils.isEmpty treats null as empty, so no second point is added.
		String[] strArray = new String[2];
		if (type.equals("visionSemang") || type.equals("visonSeruo") || type.equals("xinliZibi")
				|| type.equals("xinliYiyu")) {
			if (str.equals(con.getString(R.string.cc_data_normal)))
				strArray[0] = "1";
			else
				strArray[0] = "0";
		} else if (type.equals("bloodPressure")) {
			strArray = str.split("/");
		} else if (type.equals("listen")) {
			strArray = str.split("~");
		} else {
			strArray[0] = str;
		}
		return strArray;
	}

	/**
	 * Parses a year-month-day string split on '-' into mDate. Calendar months count from 0, so
	 * "2015-03-04" sets month 2. A string without three integer parts throws.
	 */
	private void setCalenderByStr(String str) {
		String[] temp = str.split("-");
		mDate.set(Integer.parseInt(temp[0]), Integer.parseInt(temp[1]) - 1, Integer.parseInt(temp[2]));
	}

	/*
	 * 从数据库读取health数据记录，格式化为mpchart数据格式<ArrayList<Entry>ye,<String> xx>
	 */
	public LineData generateDataLine(Context con, String type, String izhiType, String inValue1, String inValue2) {
		// Builds one point per calendar day from the first record's day through today, carrying
		// the last known reading into days without records. With readings 03-01 "70", 03-01 "72",
		// 03-03 "75" and today 03-04, the points are 72, 72, 75, 75 at x 0 to 3. Any exception,
		// such as a non-numeric value, is printed and null is returned.
		LineData d = null;
		try {
			HealthCheckDataStore checkDataManager = CheckupDataManager.getInstance(con);
			ArrayList<Entry> values1 = new ArrayList<Entry>();
			ArrayList<Entry> values2 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();

			// The walk needs these ordered by day, oldest first, since the cursor starts at the
			// first record's day and only moves forward.
			ArrayList<DataRecord> records = checkDataManager.getTijianItemAll(type);
			if (records.size() > 0) {
				setCalenderByStr(records.get(0).getDay());
				// 查询某个按日期排序的数据开始时间
				int count = 0;
				String tempStr = getDateTxt();
				int index = 0;
				while (index < records.size()) {
					if (tempStr.equals(records.get(index).getDay())) {
						// 查询数据表中匹配日期的数据集，一天可能存在多组数据
						int groupEnd = index;
						// groupEnd stops one past the last record sharing this day, so groupEnd -
						// 1 is that day's final reading.
						while (groupEnd < records.size()
								&& records.get(index).getDay().equals(records.get(groupEnd).getDay()))
							groupEnd++;
						String[] strValue = preProValue(records.get(groupEnd - 1).getValue_multilang(con), type, con);
						// 取该日期最后的数据
						if (!TextUtils.isEmpty(strValue[0]))
							values1.add(new Entry(Float.parseFloat(strValue[0]), count));
						if (!TextUtils.isEmpty(strValue[1]))
							values2.add(new Entry(Float.parseFloat(strValue[1]), count));
						// count always equals xVals.size() here, so this indexed add appends.
						xVals.add(count, tempStr);

						count++;
						mDate.add(Calendar.DAY_OF_YEAR, 1);
						tempStr = getDateTxt();
						// groupEnd is at least index + 1, because the record at index matches its
						// own day. So index moves to the next day's first record.
						index = (index == groupEnd ? index + 1 : groupEnd);
						continue;
					} else {
						// This is a day with no record. The walk stops once the cursor passes
						// today; otherwise the day is filled with the reading at index - 1, which
						// is the last record of the previous recorded day.
						if (exceedToday(tempStr)) {
							// 已超过今天，跳出循环
							break;
						} else if (index <= 0) {
							// There is no earlier record to carry forward, so index moves on
							// without advancing the day, and the same day is tried against the
							// next record.
							index++;
							continue;
						}
						String[] strValue = preProValue(records.get(index - 1).getValue_multilang(con), type, con);
						if (!TextUtils.isEmpty(strValue[0]))
							values1.add(new Entry(Float.parseFloat(strValue[0]), count));
						if (!TextUtils.isEmpty(strValue[1]))
							values2.add(new Entry(Float.parseFloat(strValue[1]), count));
						xVals.add(count, tempStr);

						count++;
						mDate.add(Calendar.DAY_OF_YEAR, 1);
						tempStr = getDateTxt();
					}
				}
				// 读取最近日期的数据，追加数据
				String[] strValue = preProValue(records.get(records.size() - 1).getValue_multilang(con), type, con);
				// Pads from the cursor through today with the newest record's reading, using
				// tomorrow's midnight as the exclusive bound. A day of month past the month's end
				// rolls over in a lenient Calendar, so 31 January plus one becomes 1 February.
				Calendar calendarres = Calendar.getInstance();
				calendarres.set(calendarres.get(Calendar.YEAR), calendarres.get(Calendar.MONTH),
						calendarres.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);// 截至时间为明天零点
				while (mDate.compareTo(calendarres) < 0) {
					if (!TextUtils.isEmpty(strValue[0]))
						values1.add(new Entry(Float.parseFloat(strValue[0]), count));
					if (!TextUtils.isEmpty(strValue[1]))
						values2.add(new Entry(Float.parseFloat(strValue[1]), count));
					xVals.add(count, tempStr);

					count++;
					mDate.add(Calendar.DAY_OF_YEAR, 1);
					tempStr = getDateTxt();
				}
			}

			// create a dataset and give it a type
			ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
			LineDataSet set1 = new LineDataSet(values1, inValue1);
			set1.setLineWidth(2.5f);
			set1.setCircleSize(4.5f);
			set1.setHighLightColor(Color.rgb(244, 117, 117));
			set1.setDrawValues(false);
			dataSets.add(set1); // add the datasets
			// The second series is drawn only when both lists hold the same, nonzero number of
			// points, as two-part bloodPressure or listen values produce. Otherwise only set1 is
			// charted.
			if (values1.size() == values2.size() && values2.size() > 0) {
				LineDataSet set2 = new LineDataSet(values2, inValue2);
				set2.setLineWidth(2.5f);
				set2.setCircleSize(4.5f);
				set2.setHighLightColor(Color.rgb(244, 117, 117));
				set2.setColor(ColorTemplate.VORDIPLOM_COLORS[0]);
				set2.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[0]);
				set2.setDrawValues(false);
				dataSets.add(set2); // add the datasets
			}
			// create a data object with the datasets
			d = new LineData(xVals, dataSets);
		} catch (Exception e) {
			// Printed only; d stays null for the caller.
			e.printStackTrace();
		}

		return d;
	}

	/*
	 * 从数据库读取health数据记录，格式化为mpchart数据格式<ArrayList<Entry>ye,<String> xx>
	 */
	public LineData generateDataLine(Context con, String type, String izhiType, String inValue1, String inValue2,String dateTo) {
		// When dateTo is today, returns the intraday chart. Otherwise it runs the five-argument
		// day walk restricted to days on or after dateTo. Earlier days still move the cursor and
		// the record index but add no point and leave count unchanged, so x 0 is the first shown
		// day. For example, records from 2015-03-01 with dateTo 2015-03-03 produce labels starting
		// at "2015-03-03".
		LineData d = null;
		if(equalToday(dateTo)){
			d = generateDataLineToday(con,type,izhiType,inValue1,inValue2,dateTo);
		}else{
			try {
				HealthCheckDataStore checkDataManager = CheckupDataManager.getInstance(con);
				ArrayList<Entry> values1 = new ArrayList<Entry>();
				ArrayList<Entry> values2 = new ArrayList<Entry>();
				ArrayList<String> xVals = new ArrayList<String>();

				// 取数据库中type类型数据
				ArrayList<DataRecord> records = checkDataManager.getTijianItemAll(type);
				if (records.size() > 0) {
					setCalenderByStr(records.get(0).getDay());
					int count = 0;
					String tempStr = getDateTxt();
					int index = 0;
					while (index < records.size()) {
						if (tempStr.equals(records.get(index).getDay())) {
							// 查询数据表中匹配日期的数据集，一天可能存在多组数据
							int groupEnd = index;
							while (groupEnd < records.size()
									&& records.get(index).getDay().equals(records.get(groupEnd).getDay()))
								groupEnd++;
							String[] strValue = preProValue(records.get(groupEnd - 1).getValue_multilang(con), type, con);
							// 取该日期最后的数据
							if (exceedDate2(tempStr,dateTo)){
								if (!TextUtils.isEmpty(strValue[0]))
									values1.add(new Entry(Float.parseFloat(strValue[0]), count));
								if (!TextUtils.isEmpty(strValue[1]))
									values2.add(new Entry(Float.parseFloat(strValue[1]), count));
								xVals.add(count, tempStr);
								count++;
							}
							mDate.add(Calendar.DAY_OF_YEAR, 1);
							tempStr = getDateTxt();
							index = (index == groupEnd ? index + 1 : groupEnd);
							continue;
						} else {
							if (exceedToday(tempStr)) {
								// 已超过今天，跳出循环
								break;
							} else if (index <= 0) {
								index++;
								continue;
							}
							// A gap day is filled from the previous recorded day's last reading
							// only when it falls on or after dateTo.
							if (exceedDate2(tempStr,dateTo)) {
								String[] strValue = preProValue(records.get(index - 1).getValue_multilang(con), type, con);
								if (!TextUtils.isEmpty(strValue[0]))
									values1.add(new Entry(Float.parseFloat(strValue[0]), count));
								if (!TextUtils.isEmpty(strValue[1]))
									values2.add(new Entry(Float.parseFloat(strValue[1]), count));
								xVals.add(count, tempStr);
								count++;
							}
							mDate.add(Calendar.DAY_OF_YEAR, 1);
							tempStr = getDateTxt();
						}
					}
					// 读取最近日期的数据，追加数据
					String[] strValue = preProValue(records.get(records.size() - 1).getValue_multilang(con), type, con);
					Calendar calendarres = Calendar.getInstance();
					calendarres.set(calendarres.get(Calendar.YEAR), calendarres.get(Calendar.MONTH),
							calendarres.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);// 截至时间为明天零点
					// The padding skips days that fall before dateTo.
					while (mDate.compareTo(calendarres) < 0) {
						if (exceedDate2(getDateTxt(),dateTo)) {
							if (!TextUtils.isEmpty(strValue[0]))
								values1.add(new Entry(Float.parseFloat(strValue[0]), count));
							if (!TextUtils.isEmpty(strValue[1]))
								values2.add(new Entry(Float.parseFloat(strValue[1]), count));
							xVals.add(count, tempStr);

							count++;
						}
						mDate.add(Calendar.DAY_OF_YEAR, 1);
						tempStr = getDateTxt();
					}
				}

				// create a dataset and give it a type
				ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
				LineDataSet set1 = new LineDataSet(values1, inValue1);
				set1.setLineWidth(2.5f);
				set1.setCircleSize(4.5f);
				set1.setHighLightColor(Color.rgb(244, 117, 117));
				set1.setDrawValues(false);
				dataSets.add(set1); // add the datasets
				if (values1.size() == values2.size() && values2.size() > 0) {
					LineDataSet set2 = new LineDataSet(values2, inValue2);
					set2.setLineWidth(2.5f);
					set2.setCircleSize(4.5f);
					set2.setHighLightColor(Color.rgb(244, 117, 117));
					set2.setColor(ColorTemplate.VORDIPLOM_COLORS[0]);
					set2.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[0]);
					set2.setDrawValues(false);
					dataSets.add(set2); // add the datasets
				}
				// create a data object with the datasets
				d = new LineData(xVals, dataSets);
			} catch (Exception e) {
				// Printed only; d stays null for the caller.
				e.printStackTrace();
			}
		}
		return d;
	}
	/*
	 * 从数据库读取health数据记录，格式化为mpchart数据格式<ArrayList<Entry>ye,<String> xx>
	 */
	public LineData generateDataLineToday(Context con, String type, String izhiType, String inValue1, String inValue2,String dateTo) {
		// Plots each record of type on the dateTo day as its own point, in query order, labelled
		// with its time. getTime() is cut from its twelfth character and '-' becomes ':', so
		// "2015-03-04 08-30-15" gives "08:30:15". Any exception is swallowed without logging and
		// null is returned.
		LineData d = null;
		try {
			dateTo = dateTo.trim();
			HealthCheckDataStore checkDataManager = CheckupDataManager.getInstance(con);

			ArrayList<Entry> values1 = new ArrayList<Entry>();
			ArrayList<Entry> values2 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();

			ArrayList<DataRecord> records = checkDataManager.getTijianItemAllByDate(type,dateTo);
			int count = 0;
			for(int i=0;i<records.size();i++){
				String[] strValue = preProValue(records.get(i).getValue_multilang(con), type, con);
				if (!TextUtils.isEmpty(strValue[0]))
					values1.add(new Entry(Float.parseFloat(strValue[0]), count));
				if (!TextUtils.isEmpty(strValue[1]))
					values2.add(new Entry(Float.parseFloat(strValue[1]), count));
				xVals.add(count, records.get(i).getTime().substring(11).replace("-",":"));
				count++;
			}
			// create a dataset and give it a type
			ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
			LineDataSet set1 = new LineDataSet(values1, inValue1);
			set1.setLineWidth(2.5f);
			set1.setCircleSize(4.5f);
			set1.setHighLightColor(Color.rgb(244, 117, 117));
			set1.setDrawValues(false);
			dataSets.add(set1); // add the datasets
			if (values1.size() == values2.size() && values2.size() > 0) {
				LineDataSet set2 = new LineDataSet(values2, inValue2);
				set2.setLineWidth(2.5f);
				set2.setCircleSize(4.5f);
				set2.setHighLightColor(Color.rgb(244, 117, 117));
				set2.setColor(ColorTemplate.VORDIPLOM_COLORS[0]);
				set2.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[0]);
				set2.setDrawValues(false);
				dataSets.add(set2); // add the datasets
			}
			// create a data object with the datasets
			d = new LineData(xVals, dataSets);
		} catch (Exception e) {
		}

		return d;
	}
	/*
	 * 从数据库读取health数据记录，格式化为mpchart数据格式<ArrayList<Entry>ye,<String> xx> 0表示为没有条目，1表示存在条目
	 */
	public LineData generateExeLine(Context con, String type) {
		// Builds a presence chart: 1 for each day from the first record through today that has any
		// record of type, and 0 for the others. mDate is reset to now first. Nothing is caught
		// here, so an exception such as one from a malformed day string reaches the caller.
		mDate = Calendar.getInstance();
		LineData d = null;
		HealthCheckDataStore checkDataManager = CheckupDataManager.getInstance(con);
		ArrayList<Entry> values = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();

		ArrayList<DataRecord> records = checkDataManager.getTijianItemAll(type);
		if (records.size() > 0) {
			setCalenderByStr(records.get(0).getDay());

			int count = 0;
			String tempStr = getDateTxt();
			int index = 0;
			while (index < records.size()) {
				// Like generateDataLine, this advances past every record on the matching day, so
				// a second record for the same day does not stop later days from matching.
				if (tempStr.equals(records.get(index).getDay())) {
					values.add(new Entry(1f, count));
					xVals.add(count, tempStr);
					count++;
					mDate.add(Calendar.DAY_OF_YEAR, 1);
					tempStr = getDateTxt();
					index++;
					while (index < records.size() && records.get(index).getDay().equals(records.get(index - 1).getDay()))
						index++;
					continue;
				} else {
					// Unlike generateDataLine, a miss never advances index. Only the day moves, so
					// the cursor catches up to the next record's day.
					if (exceedToday(tempStr)) {
						// 已超过今天，跳出循环
						break;
					}
					values.add(new Entry(0f, count));
					xVals.add(count, tempStr);

					count++;
					mDate.add(Calendar.DAY_OF_YEAR, 1);
					tempStr = getDateTxt();
				}
			}
			Calendar calendarres = Calendar.getInstance();
			calendarres.set(calendarres.get(Calendar.YEAR), calendarres.get(Calendar.MONTH),
					calendarres.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);// 截至时间为明天零点
			// Zero-fills the days after the last recorded one, up to and including today.
			while (mDate.compareTo(calendarres) < 0) {
				values.add(new Entry(0f, count));
				xVals.add(count, tempStr);

				count++;
				mDate.add(Calendar.DAY_OF_YEAR, 1);
				tempStr = getDateTxt();
			}
		}

		// create a dataset and give it a type
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		LineDataSet set1 = new LineDataSet(values, "");
		set1.setLineWidth(2.5f);
		set1.setCircleSize(4.5f);
		set1.setHighLightColor(Color.rgb(244, 117, 117));
		set1.setDrawValues(false);

		dataSets.add(set1); // add the datasets

		// create a data object with the datasets
		d = new LineData(xVals, dataSets);
		return d;
	}

	/*
	 * 从数据库读取health数据记录，格式化为mpchart数据格式<ArrayList<Entry>ye,<String> xx> 0表示为没有条目，1表示存在条目
	 */
	public LineData generateExeLine(Context con, String type,String dateTo) {
		// Runs the same presence walk as the two-argument version, but days before dateTo move the
		// cursor without adding a point or raising count, so the first shown day is x 0. It also
		// resets mDate and lets exceptions through.
		mDate = Calendar.getInstance();
		LineData d = null;
		HealthCheckDataStore checkDataManager = CheckupDataManager.getInstance(con);
		ArrayList<Entry> values = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();

		ArrayList<DataRecord> records = checkDataManager.getTijianItemAll(type);
		if (records.size() > 0) {
			setCalenderByStr(records.get(0).getDay());

			int count = 0;
			String tempStr = getDateTxt();
			int index = 0;
			while (index < records.size()) {
				if (tempStr.equals(records.get(index).getDay())) {
					if(exceedDate2(tempStr,dateTo)){
						values.add(new Entry(1f, count));
						xVals.add(count, tempStr);
						count++;
					}
					mDate.add(Calendar.DAY_OF_YEAR, 1);
					tempStr = getDateTxt();
					index++;
					while (index < records.size() && records.get(index).getDay().equals(records.get(index - 1).getDay()))
						index++;
					continue;
				} else {
					if (exceedToday(tempStr)) {
						break;
					}
					if(exceedDate2(tempStr,dateTo)){
						values.add(new Entry(0f, count));
						xVals.add(count, tempStr);
						count++;
					}
					mDate.add(Calendar.DAY_OF_YEAR, 1);
					tempStr = getDateTxt();
				}
			}
			Calendar calendarres = Calendar.getInstance();
			calendarres.set(calendarres.get(Calendar.YEAR), calendarres.get(Calendar.MONTH),
					calendarres.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);// 截至时间为明天零点
			while (mDate.compareTo(calendarres) < 0) {
				if(exceedDate2(getDateTxt(),dateTo)){
					values.add(new Entry(0f, count));
					xVals.add(count, tempStr);
					count++;
				}
				mDate.add(Calendar.DAY_OF_YEAR, 1);
				tempStr = getDateTxt();
			}
		}

		// create a dataset and give it a type
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		LineDataSet set1 = new LineDataSet(values, "");
		set1.setLineWidth(2.5f);
		set1.setCircleSize(4.5f);
		set1.setHighLightColor(Color.rgb(244, 117, 117));
		set1.setDrawValues(false);

		dataSets.add(set1); // add the datasets

		// create a data object with the datasets
		d = new LineData(xVals, dataSets);
		return d;
	}

	/**
	 * Charts daily steps from pedometer files. Each file name is taken as a day and its DailySteps
	 * count as the value, then the walk plots the steps on each file's day and 0 on days in
	 * between and after, up to today. getFileNames() and getDailySteps(i) must share the same
	 * order, oldest day first.
	 */
	public LineData generateStepConterLine(Context con) {
		LineData d = null;
		ArrayList<Entry> values = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();

		ArrayList<DataRecord> records = new ArrayList<DataRecord>();
		try {
			// 读取计步器文件中的计步数据
			if (mManager.getFileCount() > 0) {
				String[] dt = mManager.getFileNames();
				for (int i = 0; i < dt.length; i++) {
					DailySteps localdailySteps = mManager.getDailySteps(i);
					DataRecord rt = new DataRecord();
					rt.setDay(dt[i]);
					// Stored as text so the walk below reads it like a database record.
					rt.setValue("" + localdailySteps.getStep());
					records.add(rt);
				}
			}
			if (records.size() > 0) {
				setCalenderByStr(records.get(0).getDay());

				int count = 0;
				String tempStr = getDateTxt();
				int index = 0;
				while (index < records.size()) {
					if (tempStr.equals(records.get(index).getDay())) {
						// An unparsable step count is printed and plotted as 0 instead of ending
						// the walk.
						float value = 0;
						try {
							value = Integer.parseInt(records.get(index).getValue());
						} catch (Exception e) {
							e.printStackTrace();
						}
						values.add(new Entry(value, count));
						xVals.add(count, tempStr);
						count++;
						mDate.add(Calendar.DAY_OF_YEAR, 1);
						tempStr = getDateTxt();
						// Each file is one day, so unlike the database walks there is no grouping
						// of same-day records.
						index++;
						continue;
					} else {
						if (exceedToday(tempStr)) {
							// 已超过今天，跳出循环
							break;
						}
						values.add(new Entry(0f, count));
						xVals.add(count, tempStr);

						count++;
						mDate.add(Calendar.DAY_OF_YEAR, 1);
						tempStr = getDateTxt();
					}
				}
				Calendar calendarres = Calendar.getInstance();
				calendarres.set(calendarres.get(Calendar.YEAR), calendarres.get(Calendar.MONTH),
						calendarres.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);// 截至时间为明天零点
				while (mDate.compareTo(calendarres) < 0) {
					values.add(new Entry(0f, count));
					xVals.add(count, tempStr);
					count++;
					mDate.add(Calendar.DAY_OF_YEAR, 1);
					tempStr = getDateTxt();
				}
			}
		} catch (Exception e) {
			// Printed only. The chart is still built from the points added before the failure, so
			// a LineData is returned even then.
			e.printStackTrace();
		}

		// create a dataset and give it a type
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		LineDataSet set1 = new LineDataSet(values, "");
		set1.setLineWidth(2.5f);
		set1.setCircleSize(4.5f);
		set1.setHighLightColor(Color.rgb(244, 117, 117));
		set1.setDrawValues(false);

		dataSets.add(set1); // add the datasets

		// create a data object with the datasets
		d = new LineData(xVals, dataSets);
		return d;
	}

	/**
	 * 计步器数据
	 */
	public LineData generateStepConterLine(Context con,String dateTo) {
		// Dated variant of the step chart. It runs the same walk, but days before dateTo move the
		// cursor without adding a point, so x 0 is the first day on or after dateTo.
		LineData d = null;
		ArrayList<Entry> values = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();

		ArrayList<DataRecord> records = new ArrayList<DataRecord>();
		try {
			// 读取计步器文件中的计步数据
			if (mManager.getFileCount() > 0) {
				String[] dt = mManager.getFileNames();
				for (int i = 0; i < dt.length; i++) {
					DailySteps localdailySteps = mManager.getDailySteps(i);
					DataRecord rt = new DataRecord();
					rt.setDay(dt[i]);
					rt.setValue("" + localdailySteps.getStep());
					records.add(rt);
				}
			}
			if (records.size() > 0) {
				setCalenderByStr(records.get(0).getDay());

				int count = 0;
				String tempStr = getDateTxt();
				int index = 0;
				while (index < records.size()) {
					if (tempStr.equals(records.get(index).getDay())) {
						float value = 0;
						try {
							value = Integer.parseInt(records.get(index).getValue());
						} catch (Exception e) {
							e.printStackTrace();
						}
						if(exceedDate2(tempStr,dateTo)){
							values.add(new Entry(value, count));
							xVals.add(count, tempStr);
							count++;
						}
						mDate.add(Calendar.DAY_OF_YEAR, 1);
						tempStr = getDateTxt();
						index++;
						continue;
					} else {
						if (exceedToday(tempStr)) {
							// 已超过今天，跳出循环
							break;
						}
						if(exceedDate2(tempStr,dateTo)){
							values.add(new Entry(0f, count));
							xVals.add(count, tempStr);
							count++;
						}
						mDate.add(Calendar.DAY_OF_YEAR, 1);
						tempStr = getDateTxt();
					}
				}
				Calendar calendarres = Calendar.getInstance();
				calendarres.set(calendarres.get(Calendar.YEAR), calendarres.get(Calendar.MONTH),
						calendarres.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);// 截至时间为明天零点
				while (mDate.compareTo(calendarres) < 0) {
					if(exceedDate2(getDateTxt(),dateTo)){
						values.add(new Entry(0f, count));
						xVals.add(count, tempStr);
						count++;
					}
					mDate.add(Calendar.DAY_OF_YEAR, 1);
					tempStr = getDateTxt();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// create a dataset and give it a type
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		LineDataSet set1 = new LineDataSet(values, "");
		set1.setLineWidth(2.5f);
		set1.setCircleSize(4.5f);
		set1.setHighLightColor(Color.rgb(244, 117, 117));
		set1.setDrawValues(false);

		dataSets.add(set1); // add the datasets

		// create a data object with the datasets
		d = new LineData(xVals, dataSets);
		return d;
	}

	/**
	 * Summarises readings of type returned from time onward into a DataResult. mCurrent is the
	 * first returned record's text, and the average, maximum and minimum are computed per part. No
	 * records, or any parse failure, yields null.
	 */
	public DataResult getDataRst(Context context, String type, String time) {
		DataResult rst = null;
		try {
			HealthCheckDataStore checkDataManager = CheckupDataManager.getInstance(context);
			ArrayList<DataRecord> records = checkDataManager.getTijianItemAllFromDate(type,time);
			if (records.size() > 0) {
				rst = new DataResult(this);
				if (type.equals("bloodPressure")) {
					// Sums and averages use integer division, so "120/80" and "131/91" give
					// average "125/85", max "131/91" and min "120/80". Minimums start at 500 and
					// maximums at 0.
					int SUM_x = 0, SUM_y = 0, MAX_x = 0, MAX_y = 0, MIN_x = 500, MIN_y = 500;
					for (int i = 0; i < records.size(); i++) {
						String[] strValue = records.get(i).getValue_multilang(context).split("/");
						int xdata = Integer.parseInt(strValue[0]);
						int ydata = Integer.parseInt(strValue[1]);
						if (MAX_x < xdata)
							MAX_x = xdata;
						if (MAX_y < ydata)
							MAX_y = ydata;
						if (MIN_x > xdata)
							MIN_x = xdata;
						if (MIN_y > ydata)
							MIN_y = ydata;
						SUM_y += ydata;
						SUM_x += xdata;
					}
					rst.mCurrent = records.get(0).getValue_multilang(context);
					rst.mAverage = SUM_x / records.size() + "/" + SUM_y / records.size();
					rst.mMax = MAX_x + "/" + MAX_y;
					rst.mMin = MIN_x + "/" + MIN_y;
				} else if (type.equals("listen")) {
					// Same statistics for two-part values split on '~', with minimums starting at
					// 20000.
					int SUM_x = 0, SUM_y = 0, MAX_x = 0, MAX_y = 0, MIN_x = 20000, MIN_y = 20000;
					for (int i = 0; i < records.size(); i++) {
						String[] strValue = records.get(i).getValue_multilang(context).split("~");
						int xdata = Integer.parseInt(strValue[0]);
						int ydata = Integer.parseInt(strValue[1]);
						if (MAX_x < xdata)
							MAX_x = xdata;
						if (MAX_y < ydata)
							MAX_y = ydata;
						if (MIN_x > xdata)
							MIN_x = xdata;
						if (MIN_y > ydata)
							MIN_y = ydata;
						SUM_y += ydata;
						SUM_x += xdata;
					}
					rst.mCurrent = records.get(0).getValue_multilang(context);
					rst.mAverage = SUM_x / records.size() + "~" + SUM_y / records.size();
					rst.mMax = MAX_x + "~" + MAX_y;
					rst.mMin = MIN_x + "~" + MIN_y;
				} else if (type.equals("bmi") || type.equals("kkk") || type.equals("stature")
						|| type.equals("weight") || type.equals("temperature") || type.equals("visionValue")) {

					// For decimal types, current and average are rounded to two places by
					// Math.round(v*100)/100f. For example, 70.1, 70.2 and 70.4 average 70.2333 and
					// show as 70.23; max and min stay unrounded.
					float SUM_x = 0, MAX_x = 0, MIN_x = 20000;
					for (int i = 0; i < records.size(); i++) {
						float xdata = Float.parseFloat(records.get(i).getValue_multilang(context));
						if (MAX_x < xdata)
							MAX_x = xdata;
						if (MIN_x > xdata)
							MIN_x = xdata;
						SUM_x += xdata;
					}
					rst.mCurrent = Math.round(Float.parseFloat(records.get(0).getValue_multilang(context))*100)/100.0f + "";
					rst.mAverage = Math.round(SUM_x / records.size()*100)/100.0f + "";
					rst.mMax = "" + MAX_x;
					rst.mMin = "" + MIN_x;
				} else {
					// Every other type is parsed as an integer, so a decimal value throws and the
					// result becomes null. The average truncates, so 7 and 8 give "7".
					int SUM_x = 0, MAX_x = 0, MIN_x = 20000;
					for (int i = 0; i < records.size(); i++) {
						// 开始填充数据
						int xdata = Integer.parseInt(records.get(i).getValue_multilang(context));
						if (MAX_x < xdata)
							MAX_x = xdata;
						if (MIN_x > xdata)
							MIN_x = xdata;
						SUM_x += xdata;
					}
					rst.mCurrent = records.get(0).getValue_multilang(context);
					rst.mAverage = SUM_x / records.size() + "";
					rst.mMax = MAX_x + "";
					rst.mMin = MIN_x + "";
				}
			}
		} catch (Exception e) {
			// Any failure discards the partly filled result.
			rst = null;
		}
		return rst;
	}
}
