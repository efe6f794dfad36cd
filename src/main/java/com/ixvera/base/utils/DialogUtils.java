/*
 * Lazily created singleton that builds Dialogs from a layout resource using the library's
 * baselib_center_dialog style.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;

import com.ixvera.base.R;

/**
 * 弹框工具
 */
public class DialogUtils {

    private static DialogUtils instance;

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * 居中显示布局 layoutRes 的弹框（透明背景、无标题），未 show
     */
    public Dialog getCenterDialog(Activity activity, int layoutRes) {
        Dialog dialog = new Dialog(activity, R.style.baselib_center_dialog);
        dialog.setContentView(layoutRes);
        // Gravity is set on the dialog's window, which places it mid-screen instead of where the
        // style would put it by default.
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }
}
