/*
 * Reads and writes booleans and strings in one private preferences file named ouc_data.
 */
package com.prinerel.lifelong.education.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceData {

    private static final String FILE_NAME = "ouc_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanSp(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void writeBooleanSp(Context context, String key, boolean value) {
        // apply saves in the background, but a read made right after already sees the new value.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void writeStringSp(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStraightStringSp(Context context, String key) {
        // A missing key gives an empty string, not null.
        return sp(context).getString(key, "");
    }
}
