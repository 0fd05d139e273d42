/*
 * Holds one record as the JSON fields the server sends and receives, keeping value in its stored
 * form, and converts between that form and what the user sees. getValue_multilang and
 * setValue_multilang are the two directions of one mapping: the localized normal and abnormal
 * words and, for stature, weight and temperature, US units when BloodApp's setting asks for them.
 * The static helpers do the same conversion for bare numbers. Every conversion reads the setting
 * afresh through isUSUnit, so changing it changes only how stored values are shown, never the
 * stored values.
 */
package com.norvelor.DataRecorder.model;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.HealthCheck.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One checkup record: a value of one type (heartRate, stature, ...) taken at a time. Height,
 * weight and temperature are kept in cm, kg and °C and shown in the user's units; normal and
 * abnormal are kept as 正常 and 疑似 and shown in the user's language.
 */
public class DataRecord extends JSONableObject {

    private static final String NORMAL = "正常";
    private static final String ABNORMAL = "疑似";

    @JSONDict(key = "type")
    private String type = "";

    @JSONDict(key = "value")
    private String value = "";

    @JSONDict(key = "day")
    private String day = "";

    @JSONDict(key = "time")
    private String time = "";

    @JSONDict(key = "extra")
    private String extra = "";

    @JSONDict(key = "username")
    private String userName = "";

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the stored value unchanged for other types, for metric users and for values that
     * don't parse. With US units, stature 170 gives 170 / 2.54 = 66.93, shown as "66.9"; weight 70
     * gives "154.3"; temperature 37 gives "98.6".
     */
    public String getValue_multilang(Context context) {
        if (NORMAL.equals(value)) {
            return context.getString(R.string.cc_data_normal);
        }
        if (ABNORMAL.equals(value)) {
            return context.getString(R.string.cc_data_disnormal);
        }
        boolean converted = "stature".equals(type) || "weight".equals(type) || "temperature".equals(type);
        if (!converted || !isUSUnit()) {
            return value;
        }
        try {
            float v = Float.parseFloat(value);
            if ("stature".equals(type)) {
                return format(v / CM_PER_INCH);
            } else if ("weight".equals(type)) {
                return format(v * LB_PER_KG);
            }
            return format(v * 9 / 5 + 32);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * Takes a value as the user typed or saw it: the localized normal/abnormal words, or a number
     * that may end with the unit getUnit gives (in, lb and °F are turned into cm, kg and °C).
     */
    public void setValue_multilang(Context context, String text) {
        // Set first, so text that is neither word nor a number with a known unit is stored as
        // typed, and null stores null.
        value = text;
        if (text == null) {
            return;
        }
        if (text.equals(context.getString(R.string.cc_data_normal))) {
            value = NORMAL;
            return;
        }
        if (text.equals(context.getString(R.string.cc_data_disnormal))) {
            value = ABNORMAL;
            return;
        }
        // The index checks below rely on this order, where 3, 4 and 5 are the US units. The first
        // unit the text ends with whose number parses wins; a failed parse moves on to the next
        // unit.
        int[] units = { R.string.cc_unit_cm, R.string.cc_unit_kg, R.string.cc_unit_celsius,
                R.string.cc_unit_in, R.string.cc_unit_lb, R.string.cc_unit_fahrenheit };
        for (int i = 0; i < units.length; i++) {
            String unit = context.getString(units[i]);
            if (!text.endsWith(unit)) {
                continue;
            }
            String number = text.substring(0, text.length() - unit.length()).trim();
            try {
                float v = Float.parseFloat(number);
                if (i == 3) {
                    // in and lb keep two decimals once in cm and kg: 66.9 in gives 169.926, stored
                    // as "169.93"; 154.3 lb gives "69.99".
                    number = format(v * CM_PER_INCH, 100);
                } else if (i == 4) {
                    number = format(v / LB_PER_KG, 100);
                } else if (i == 5) {
                    // 98.6 °F gives 37.0, stored as "37". Numbers in cm, kg and °C are stored as
                    // typed, only trimmed.
                    number = format((v - 32) * 5 / 9);
                }
                value = number;
                return;
            } catch (NumberFormatException e) {
            }
        }
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAllDateInfo(Calendar calendar) {
        // Locale.US keeps the digits fixed whatever the device locale. time repeats the day and
        // adds the clock down to seconds.
        day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
        time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(calendar.getTime());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The unit a value of this type is shown with, in the user's units; "" when it has none.
     */
    public static String getUnit(Context context, String type) {
        // Zero marks a type with no unit. Blood pressure, the rates, listen and oxygen use the
        // same unit in both systems.
        int res = 0;
        boolean us = isUSUnit();
        if ("stature".equals(type)) {
            res = us ? R.string.cc_unit_in : R.string.cc_unit_cm;
        } else if ("weight".equals(type)) {
            res = us ? R.string.cc_unit_lb : R.string.cc_unit_kg;
        } else if ("temperature".equals(type)) {
            res = us ? R.string.cc_unit_fahrenheit : R.string.cc_unit_celsius;
        } else if ("bloodPressure".equals(type)) {
            res = R.string.cc_unit_mmhg;
        } else if ("heartRate".equals(type) || "breathRate".equals(type)) {
            res = R.string.cc_unit_bpm;
        } else if ("listen".equals(type)) {
            res = R.string.cc_unit_hz;
        } else if ("oxygen".equals(type)) {
            res = R.string.cc_unit_percent;
        }
        return res == 0 ? "" : context.getString(res);
    }

    /** A height in cm, in the user's unit. */
    public static int getHeightUnitForLocal(int cm) {
        // Uses float division, then rounds: 170 cm gives 66.93, returned as 67.
        return isUSUnit() ? Math.round(cm / CM_PER_INCH) : cm;
    }

    /** A weight in kg, in the user's unit. */
    public static int getWeightUnitForLocal(int kg) {
        // 70 kg gives 154.32, returned as 154.
        return isUSUnit() ? Math.round(kg * LB_PER_KG) : kg;
    }

    /** A weight in kg as text in the user's unit; the caller adds the unit. */
    public static String getWeightUnitForLocal(float kg) {
        return format(isUSUnit() ? kg * LB_PER_KG : kg);
    }

    /** A height in the user's unit, in cm. */
    public static float getHeightUnitFromLocal(float height) {
        // No rounding here, unlike the int helpers: 67 in gives 170.18.
        return isUSUnit() ? height * CM_PER_INCH : height;
    }

    /** A weight in the user's unit, in kg. */
    public static float getWeightUnitFromLocal(float weight) {
        return isUSUnit() ? weight / LB_PER_KG : weight;
    }

    /** The temperature above which a reading counts as high, in the user's unit. */
    public static float tempeture_high_value() {
        // The two thresholds are about the same reading in the two scales (37.4 °C is 99.32 °F),
        // so compare only against a temperature already in the user's unit.
        return isUSUnit() ? 99.3f : 37.4f;
    }

    private static final float CM_PER_INCH = 2.54f;
    private static final float LB_PER_KG = 2.2046f;

    private static boolean isUSUnit() {
        return BloodApp.getInstance().isUSUnit();
    }

    /** One decimal at most: 170.0 gives "170", 66.93 gives "66.9". */
    private static String format(float v) {
        return format(v, 10);
    }

    /** As many decimals at most as scale has zeros: 68.0396 at 100 gives "68.04". */
    private static String format(float v, int scale) {
        // Rounds half up at the given scale, then drops the fraction when the result is whole.
        float r = Math.round(v * scale) / (float) scale;
        return r == (int) r ? String.valueOf((int) r) : String.valueOf(r);
    }
}
