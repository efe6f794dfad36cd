/*
 * Lazily created singleton that converts dp to pixels using the screen density.
 */
package com.ixvera.base.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

    private static DensityUtil instance;

    public static DensityUtil getInstance() {
        if (instance == null) {
            instance = new DensityUtil();
        }
        return instance;
    }

    public int dip2px(Context context, int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
