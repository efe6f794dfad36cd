/*
 * Shows centered text toasts. The plain show overloads keep the last toast in a static field and
 * cancel it before showing a new one, so quick repeated calls replace each other instead of
 * queueing. showCustom inflates its own layout and falls back to the plain path if anything in
 * that fails.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvera.base.R;

/**
 * 全局吐司工具类
 */

public class ToastUtils {

    /**
     * Shared by both show overloads. Toasts from showCustom are never stored here, so they are not
     * cancelled by later calls.
     */
    private static Toast mToast;

    public static void show(Context context, String msg) {
        // A null context returns silently and leaves the previous toast untouched.
        if (context == null) return;
        if (mToast != null) {//取消上一个还在显示的吐司
            mToast.cancel();
        }
        mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void show(Context context, int msg) {
        if (context == null) return;
        if (mToast != null) {//取消上一个还在显示的吐司
            mToast.cancel();
        }
        mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void showCustom(Context context, CharSequence text, int duration) {
        try {
            Toast toast = new Toast(context);
            View v = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            TextView tvToast = v.findViewById(R.id.tv_toast);
            tvToast.setText(text);
            toast.setView(v);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            // The fallback always uses the short duration, whatever duration was requested.
            show(context, text.toString());
        }
    }

    public static void showCustom(Context context, String msg) {
        showCustom(context, msg, Toast.LENGTH_LONG);
    }
}
