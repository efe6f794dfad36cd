/*
 * Input validation that hands phone checks to StringUtils.isMobileNO.
 */
package com.ixvera.base.utils;

/**
 * 输入校验
 */
public class InputCheckUtil {

    /**
     * 手机号格式
     */
    public static boolean checkPhoneNum(String phone) {
        return StringUtils.isMobileNO(phone);
    }
}
