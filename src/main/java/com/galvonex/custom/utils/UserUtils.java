package com.galvonex.custom.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvonex.custom.business.login.LoginVo;
import com.google.gson.Gson;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The logged-in user, kept as JSON in preferences and in memory. getLoginVo returns the one
 * shared object, so a caller's change to it is seen by every later reader (until the next
 * saveLogInVo).
 */
public class UserUtils {
    private static final String PREFS_NAME = "user_info";
    private static final String KEY_LOGIN_VO = "login_vo";
    private static LoginVo loginVo;

    public static synchronized void saveLogInVo(LoginVo vo) {
        loginVo = vo;
        preferences().edit().putString(KEY_LOGIN_VO, new Gson().toJson(vo)).apply();
    }

    /**
     * The saved user; an empty LoginVo when none was saved.
     */
    public static synchronized LoginVo getLoginVo() {
        if (loginVo == null) {
            String json = preferences().getString(KEY_LOGIN_VO, null);
            loginVo = json == null ? new LoginVo() : new Gson().fromJson(json, LoginVo.class);
        }
        return loginVo;
    }

    private static SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
