package com.alnemex.basetools.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings kept in one SharedPreferences file. The type of a value is taken from the
 * default (for get) or from the value itself (for put): String or Boolean.
 */
public class SPtools {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value of key, read with the type of def; def when the key is absent.
     * A null default reads a String.
     */
    public static Object get(Context context, String key, Object def) {
        SharedPreferences sp = prefs(context);
        if (def == null || def instanceof String) {
            return sp.getString(key, (String) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        }
        throw new IllegalArgumentException("unsupported type: " + def.getClass().getName());
    }

    /**
     * Stores value under key; a null value removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            throw new IllegalArgumentException("unsupported type: " + value.getClass().getName());
        }
        editor.apply();
    }

    /**
     * Returns the String stored under key, or def when the key is absent.
     */
    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    /**
     * Removes every stored value (used on logout).
     */
    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
