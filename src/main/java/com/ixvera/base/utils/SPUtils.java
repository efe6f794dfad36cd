/*
 * Lazily created singleton over the private "share_data" preferences file. put and get choose the
 * SharedPreferences type from the runtime class of the value or the default and fall back to
 * strings. saveObject and readObject store any object as a Gson JSON string. Each call reopens the
 * file from the context it is given.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences 工具，对象以 Gson JSON 保存
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";
    private static SPUtils instance;
    private final Gson gson = new Gson();

    public static SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存
     */
    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // The type checks run in a fixed order; any other type, such as Double or a custom object,
        // is stored through toString.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value reaches putString(null), which SharedPreferences treats the same as
            // removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Every other default type reaches this cast, so a default that is neither a String nor
        // null throws ClassCastException. Reading a key with a different type from the one put
        // stored also throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public void saveObject(Context context, String key, Object object) {
        sp(context).edit().putString(key, gson.toJson(object)).apply();
    }

    /**
     * 没有保存过时返回 null
     */
    public <T> T readObject(Context context, String key, Class<T> clazz) {
        String json = sp(context).getString(key, null);
        // Gson exceptions are not caught here, so JSON that does not fit clazz throws to the
        // caller.
        return json == null ? null : gson.fromJson(json, clazz);
    }
}
