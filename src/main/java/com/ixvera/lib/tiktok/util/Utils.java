/*
 * Removes a view from its parent so it can be added somewhere else; a view whose parent is not a
 * ViewGroup, including a view with no parent, is left alone.
 */
package com.ixvera.lib.tiktok.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class Utils {

    /**
     * 将View从父控件中移除
     */
    public static void removeViewFormParent(View v) {
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
