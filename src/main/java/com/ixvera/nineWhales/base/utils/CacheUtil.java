/*
 * Stores one int status in a private SharedPreferences file through the application context, which
 * must be set before any call.
 */
package com.ixvera.nineWhales.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.nineWhales.base.app.BaseApplication;

/**
 * 用户协议状态
 */
public class CacheUtil {
    private static final String SP_NAME = "cache_util";
    private static final String KEY_USER_STATUS = "user_status";

    private SharedPreferences getSp() {
        return BaseApplication.mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void saveUserStatus(int status) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following getUserStatus already sees the new value.
        getSp().edit().putInt(KEY_USER_STATUS, status).apply();
    }

    /**
     * -1 until the treaty is accepted.
     */
    public int getUserStatus() {
        return getSp().getInt(KEY_USER_STATUS, -1);
    }
}
