/*
 * Saves and reads one boolean in a named private preferences file. apply writes to disk in the
 * background, but a read right after saving, in the same process, already sees the new value.
 */
package com.allelia.app.mark.utils;

import android.content.Context;

/**
 * Switches kept in a named preferences file (e.g. "userButtonControl").
 */
public class SharedPrefrencesbooleanUtil {

    public static void saveData(Context context, String fileName, String key, boolean value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static Object getData(Context context, String fileName, String key, boolean defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
