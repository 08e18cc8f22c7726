/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, with typed getters
 * and setters. Each write uses its own editor and apply(), so the disk write happens in the
 * background while a read right after already sees the new value in memory.
 */
package com.bz.ziti.diy.util;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file. */
public class SpUtils {
    private final SharedPreferences sp;

    public SpUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * Removes every key in the file, so a caller that keeps a marker key, such as PlayQuota's day,
     * must write it again afterwards.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
