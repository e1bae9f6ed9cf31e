/*
 * Reads and writes the app's settings in the private SharedPreferences file "app_config". It uses
 * one eager, static instance and fetches the preferences from the Application on every call.
 * Getters return the given default when a key is absent.
 */
package com.selnolin.jym.secondhand_agent.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnolin.jym.secondhand_agent.Application;

/**
 * The app's stored settings (login state, user ids, search history) in its SharedPreferences.
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        // Nothing is cached, so each call goes through Application.getInstance(), which must be
        // set before the first use.
        return Application.getInstance().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() makes the new value readable at once and writes it to disk in the background; no
        // success result is returned.
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
