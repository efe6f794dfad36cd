/*
 * Reads the running app's own versionCode from the PackageManager.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class CommonUtil {

    /**
     * 当前版本号，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 asks for no extra package data; only the versionCode field is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
