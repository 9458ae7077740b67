/*
 * Wraps one private SharedPreferences file in typed get and set pairs. Each setter opens its own
 * editor and calls apply. A read right after a write therefore sees the new value in memory, while
 * the disk write finishes later in the background.
 */
package com.sydador.ai.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, in one SharedPreferences file. A key never saved reads as "", 0 or
 * false.
 */
public class PreferenceManager {

    private static final String PREFERENCE_NAME = "com.sydador.ai.preferences";
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        // Uses the application context so that no activity is held. Every instance built by init
        // reads the same named file.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on each call; all of them share the same underlying preferences.
     */
    public static PreferenceManager init(Context context) {
        return new PreferenceManager(context);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
}
