/*
 * Static Gson helpers that share one Gson instance for parsing and serialising.
 */
package com.ixvera.base.utils;

import com.google.gson.Gson;

/**
 * JSON 工具（Gson）
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    /**
     * 解析失败返回 null
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            // Any Gson exception, such as malformed JSON, becomes null here, so callers must check
            // for null.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonStr(Object object) {
        return GSON.toJson(object);
    }
}
