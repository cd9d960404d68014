/*
 * Keeps app-wide flags in one private SharedPreferences file. getInstance builds the single
 * instance lazily from the application context, under the class lock, so concurrent first calls
 * cannot create two.
 */
package com.galvonex.custom.utils;

import android.content.Context;
import android.content.SharedPreferences;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The app's settings file: the logged-out flag (key "logout"), the remembered phone and the other
 * cached entries DialogActivity removes.
 */
public class SharePreferenceHelper {
    private static final String PREFS_NAME = "app_settings";
    private static final String KEY_LOGOUT = "logout";
    private static final String KEY_REMEMBER_PHONE = "remember_phone";
    private static SharePreferenceHelper instance;

    private final SharedPreferences preferences;

    private SharePreferenceHelper(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharePreferenceHelper getInstance() {
        if (instance == null) {
            instance = new SharePreferenceHelper(BaseApplication.getInstance());
        }
        return instance;
    }

    public void remove(String key) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().remove(key).apply();
    }

    public void setLogOut(boolean logOut) {
        preferences.edit().putBoolean(KEY_LOGOUT, logOut).apply();
    }

    public boolean getlogOut() {
        // false until setLogOut has been called.
        return preferences.getBoolean(KEY_LOGOUT, false);
    }

    public void setRememberPhone(String phone) {
        preferences.edit().putString(KEY_REMEMBER_PHONE, phone).apply();
    }

    public String getRememberPhone() {
        // An empty string when no phone was saved.
        return preferences.getString(KEY_REMEMBER_PHONE, "");
    }
}
