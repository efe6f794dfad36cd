/*
 * Lazily created singleton over the private "updater_sp" preferences file that exposes boolean
 * reads and writes.
 */
package com.ixvera.base.updater;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 启动/更新相关的简单配置
 */
public class SpUtils {

    private static SpUtils instance;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        // Using the application context keeps the long-lived singleton from holding an Activity.
        sp = context.getApplicationContext().getSharedPreferences("updater_sp", Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SpUtils(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk asynchronously, so a getBoolean that
        // follows already sees the new value.
        sp.edit().putBoolean(key, value).apply();
    }
}
