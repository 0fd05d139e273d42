/*
 * Expresses a calorie amount as a count of one food item, for display with a name, unit and icon.
 * setCalories must run first: it picks the food type by size and stores the count in half units.
 * The getters then index the static arrays by that type's ordinal and format the half-unit count.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer;

import com.norvelor.HealthCheck.R;

public class FoodCalorieInfo
{
    /**
     * The name, unit and icon arrays are indexed by FoodType ordinal, so their order must follow
     * IceCream, Coke, Hamburg.
     */
    public static final String[] mFoodName;
    public static final String[] mFoodUnit;
    public static final int[] mLightIcons;
    public static final int mWhiteIcons[] =
    { R.drawable.pedometer_icon_icecream,
            R.drawable.pedometer_icon_cokecola,
            R.drawable.pedometer_icon_hamburge };

    static
    {
        mFoodName = new String[] { "冰激凌", "可乐", "汉堡" };
        mFoodUnit = new String[] { "个", "杯", "个" };
        mLightIcons = new int[] { R.drawable.pedometer_icon_icecream_light,
                R.drawable.pedometer_icon_cokecola_light,
                R.drawable.pedometer_icon_hamburge_light };
    }

    public static int CALORIE_ICECREAM = 64;
    public static int CALORIE_COKE = 215;
    public static int CALORIE_HAMBURG = 876;
    private int mDoubledCount;
    private FoodType mType;

    /**
     * mDoubledCount is in half units. 0 gives an empty string, and 1 gives the half marker before
     * the unit. An odd count such as 5 gives 2, the unit and the marker, and an even count such as
     * 4 gives 2 and the unit.
     */
    public String getChineseCount()
    {
        if (mDoubledCount == 0)
            return "";
        if (mDoubledCount == 1)
            return "半" + getFoodUnit();
        if (mDoubledCount % 2 == 1)
            return mDoubledCount / 2
                    + getFoodUnit()
                    + "半";
        return mDoubledCount / 2
                + getFoodUnit();
    }

    public String getChineseName()
    {
        return mFoodName[mType.ordinal()];
    }

    public int getDoubledCount()
    {
        return this.mDoubledCount;
    }

    public String getFoodUnit()
    {
        return mFoodUnit[mType.ordinal()];
    }

    public int getLightIcon()
    {
        return mLightIcons[mType.ordinal()];
    }

    public int getWhiteIcon()
    {
        return mWhiteIcons[mType.ordinal()];
    }

    /**
     * Doubling first lets integer division keep half units. For example, 300 kcal gives 600, which
     * is at least 400 but under 900, so the type is Coke with 600 / 215 = 2, one whole unit; 150
     * kcal gives 300, so IceCream with 300 / 64 = 4, two units.
     */
    public void setCalories(int calorie)
    {
        int i = calorie * 2;
        if (i < 400)
        {
            this.mType = FoodType.IceCream;
            this.mDoubledCount = (i / CALORIE_ICECREAM);
            return;
        }
        if (i < 900)
        {
            this.mType = FoodType.Coke;
            this.mDoubledCount = (i / CALORIE_COKE);
            return;
        }
        this.mType = FoodType.Hamburg;
        this.mDoubledCount = (i / CALORIE_HAMBURG);
    }
}
