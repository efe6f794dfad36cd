/*
 * Reads the screen height in pixels from the display metrics of the given context's resources.
 */
package com.ixvera.lib.tiktok.util;

import android.content.Context;

public class DensityUtil {

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
