/*
 * Static helpers that grade blood pressure readings against fixed systolic and diastolic
 * thresholds and score a heart rate. getBloodPressLevel returns one of the level constants below,
 * getBloodPressEvaluation22 returns a three-element array, and getHeartRateHealth returns a score
 * by rate band. The only shared state is the two read-only threshold arrays.
 */
package com.norvelor.Measure.bloodpressure;

public class BloodPressureUtils {

	// 血压等级
	/**
	 * 低血压-- 高压小于90mmHg或者低压小于60mmHg
	 */
	public static final int BLOOD_PRESSURE_LOW = 1;

	/**
	 * 理想血压-- 高压小于120mmHg 并且低压小于80mmHg
	 */
	public static final int BLOOD_PRESSURE_NORMAL = 2;

	/**
	 * 正常高值-- 高压120-139mmHg或者低压80-89mmHg 视为正常高值
	 */
	public static final int BLOOD_PRESSURE_NORMAL_PLUS = 3;

	/**
	 * 高血压1级-- 高压140-159mmHg或者低压90-99mmHg
	 */
	public static final int BLOOD_PRESSURE_HIGH_LEVEL1 = 4;

	/**
	 * 高血压2级-- 高压160-179mmHg或者低压100-109mmHg
	 */
	public static final int BLOOD_PRESSURE_HIGH_LEVEL2 = 5;

	/**
	 * 高血压3级-- 高压大于（包括等于）180或者低压大于等于110mmHg
	 */
	public static final int BLOOD_PRESSURE_HIGH_LEVEL3 = 6;

	/**
	 * 单纯收缩性高压-- 高压大于（包括等于）140mmHg且低压小于90mmHg
	 */
	public static final int BLOOD_PRESSURE_HIGH_LEVEL4 = 11;

	/**
	 * Systolic limits read by index 0 to 4 in getBloodPressLevel; each index pairs with the same
	 * index in mLowArray.
	 */
	public final static int[] mHighArray = { 90, 120, 140, 160, 180 };

	/**
	 * Diastolic limits, paired by index with mHighArray.
	 */
	public final static int[] mLowArray = { 60, 80, 90, 100, 110 };
	
	/**
	 * 根据血压计算血压能量
	 * @param systolic
	 * @param diastolic
	 * @return 元素0为标记值（血压过低时可为0），元素1为收缩压，元素2为能量值（收缩压*20/90）
	 */
	public static int[] getBloodPressEvaluation22(int systolic, int diastolic) {
		int[] rst = new int[] { 1, 120, 25 };
		
		// Example: systolic 85 and diastolic 70 give x = -1.0 and y = -2.33. x stays -1, so floor
		// is -1 and the else branch runs. Because systolic is below 90, element 0 becomes 0.
		double x = 1D * (diastolic - 80) / 10D;
		
		if (systolic < 120) {
			double y = 1D * (systolic - 120) / 15D;
			int limit;
			if (diastolic >= 80) {
				limit = (int) (120D + 20D * x);
			} else {
				limit = (int) (120D + 15D * x);
			}
			x = y < x ? x : y;
			int floor = (int) Math.floor(x);
			rst[1] = systolic < limit ? limit : systolic;
			if (floor >= 0) {
				if (x < 0.5)
				{
					rst[0] = 1;
					rst[2] = (rst[1] - 90) * 20 / 40 + rst[0] * 20;
					if(systolic < 90 || diastolic < 60)
					{
						rst[0] = 0;
					}
				}
			} else {
				rst[0] = 1;
				rst[2] = (rst[1] - 90) * 20 / 40 + rst[0] * 20;
				if(systolic < 90 || diastolic < 60)
				{
					rst[0] = 0;
				}
			}
		}
		// Elements 1 and 2 are set here whatever branch ran, so only element 0 keeps the branch
		// result; for example, systolic 135 gives 135*20/90 = 30 by integer division.
		rst[1] = systolic;
		rst[2] = rst[1] * 20 / 90;
		return rst;
	}
	
	
	/**
	 * Tests the low case first, then the systolic bands from the top down with strict >, then the
	 * ideal range. For example, 85/70 gives 1, 150/85 gives 11 (diastolic not above 90), 170/105
	 * gives 5, 118/78 gives 2 and 130/85 gives 3.
	 */
	public static int getBloodPressLevel(int systolic, int diastolic)
	{
		int level = 4;
		if(systolic < mHighArray[0] || diastolic < mLowArray[0])
		{
			level = 1;
		}
		else if(systolic > mHighArray[4])
		{
			if(diastolic > mLowArray[4])
			{
				level = 6;
			}
			else
			{
				level = 5;
			}
		}
		else if(systolic > mHighArray[3])
		{
			if(diastolic > mLowArray[3])
			{
				level = 5;
			}
			else
			{
				level = 4;
			}
		}
		else if(systolic > mHighArray[2])
		{
			if(diastolic > mLowArray[2])
			{
				level = 4;
			}
			else
			{
				level = 11;
			}
		}
		else if(systolic >= mHighArray[0] && systolic <= mHighArray[1] && diastolic >= mLowArray[0] && diastolic <= mLowArray[1])
		{
			level = 2;
		}
		else
		{
			level = 3;
		}
		return level;
	}

	/**
	 * 获取心率评分
	 * @param high
	 * @return 评分，心率低于50或高于160时为3
	 */
	public static int getHeartRateHealth(int high)
	{
		// The do/while(false) is a block that break can leave: the first threshold that matches
		// sets the score. For example, 45 stays 3, 72 gives 6, 95 gives 4, 150 gives 8, and 170
		// matches no test and stays 3.
		int score = 3;
		do
		{
			if(high < 50)
			{
				break;
			}
			if(high <= 60)
			{
				score = 8;
				break;
			}
			if(high <= 70)
			{
				score = 7;
				break;
			}
			if(high <= 80)
			{
				score = 6;
				break;
			}
			if(high <= 90)
			{
				score = 5;
				break;
			}
			if(high <= 100)
			{
				score = 4;
				break;
			}
			if(high <= 110)
			{
				score = 5;
				break;
			}
			if(high <= 120)
			{
				score = 6;
				break;
			}
			if(high <= 160)
			{
				score = 8;
				break;
			}
		}
		while(false);
		return score;
	}
	
}
