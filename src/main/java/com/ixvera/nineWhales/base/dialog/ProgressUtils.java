/*
 * Shows and hides a single shared loading dialog held in static state. showDialog replaces any
 * visible dialog with a new one for the given activity, starts its frame animation and blocks
 * Back. dissDialog dismisses the dialog on that activity's UI thread. Because dialog and activity
 * are static, only one loading dialog is tracked at a time, and a second showDialog call before
 * dissDialog takes over both references.
 */
package com.ixvera.nineWhales.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.DialogUtils;
import com.ixvera.nineWhales.base.R;

/**
 * 状态提示框
 */

public class ProgressUtils {

    public static Dialog dialog;
    private static TextView tvLoading;



    private static Activity activity;

    /**
     * loading弹框
     *
     * @param content
     */
    public static void showDialog(Activity mContext, String content) {
        try {
            // The previous dialog is closed only while its owning activity is still alive, and
            // this happens before activity is overwritten with the new one.
            if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                dialog.dismiss();
            }
            activity = mContext;
            dialog = DialogUtils.getInstance().getCenterDialog(mContext, R.layout.dialog_loding);
            ImageView ivLoading = dialog.findViewById(R.id.iv_loading);
            tvLoading = dialog.findViewById(R.id.tv_loading);
            AnimationDrawable animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.icon_loading_animation);
            ivLoading.setBackground(animationDrawable);
            animationDrawable.start();
            tvLoading.setText(content);
            dialog.setCancelable(false);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // The dialog is not shown when the activity is finishing or destroyed; any exception
            // in this block is caught and ignored, and then no dialog is shown.
            if (!mContext.isFinishing() && !mContext.isDestroyed() && !dialog.isShowing()){
                dialog.show();
            }
        } catch (Exception e) {

        }
    }


    /**
     * 取消dialog
     */
    public static void dissDialog() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()){
            if (dialog != null) {
                // Dismissal is posted to the UI thread so callers on other threads can use this
                // method; dialog is checked again inside the task because it may have been cleared
                // between posting and running.
                activity.runOnUiThread(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                });
            }
        }
    }



}
