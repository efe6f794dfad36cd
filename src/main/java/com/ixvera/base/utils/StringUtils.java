/*
 * Null-tolerant string helpers: an emptiness test, number parsing that falls back to 0, and a
 * mainland mobile-number pattern.
 */
package com.ixvera.base.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 不是数字时返回 0
     */
    public static double toDouble(String str) {
        try {
            // Catches NumberFormatException for bad text and the NullPointerException that
            // Double.parseDouble throws for null.
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 不是整数时返回 0
     */
    public static int toInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        // The second digit must be 3 to 9, so 12345678901 fails.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }
}
