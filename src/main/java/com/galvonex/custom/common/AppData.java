/*
 * Holds app-wide session state behind one eagerly created shared instance. It keeps an access
 * token cached in a static field and backed by TokenSharesPrefUtils, plus observable fields for a
 * session id and a list of strings. The token is loaded lazily from storage on first read and
 * reset by logout.
 */
package com.galvonex.custom.common;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.galvonex.custom.utils.TokenSharesPrefUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class AppData {
    private static AppData instance = new AppData();
    private static String sAccessToken = "";

    public ObservableField<List<String>> passwordUrl = new ObservableField<>(new ArrayList<>());
    public ObservableField<String> sessionId = new ObservableField<>("");

    public static AppData instance() {
        return instance;
    }

    /**
     * Reads storage only while the cached token is empty, so after setAccessToken or a first
     * successful load, storage is not consulted again until logout clears the cache.
     */
    public String getAccessToken() {
        if (TextUtils.isEmpty(sAccessToken)) {
            sAccessToken = TokenSharesPrefUtils.getToken(BaseApplication.getInstance(), "access_token_mode1", "access_token1");
        }
        if (TextUtils.isEmpty(sAccessToken)) {
        }
        return sAccessToken;
    }

    public void setAccessToken(String token) {
        AppData.sAccessToken = token;
    }

    public void logout() {
        sAccessToken = "";
        TokenSharesPrefUtils.clear(BaseApplication.getInstance(), "access_token_mode1");
    }
}
