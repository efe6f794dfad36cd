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

    public static Dialog builder;
    private static TextView tvLoading;



    private static Activity activity;

    /**
     * loading弹框
     *
     * @param content
     */
    public static void showDialog(Activity mContext, String content) {
        try {
            if (builder != null && builder.isShowing() && !activity.isDestroyed()) {
                builder.dismiss();
            }
            activity = mContext;
            builder = DialogUtils.getInstance().getCenterDialog(mContext, R.layout.dialog_loding);
            ImageView ivLoading = builder.findViewById(R.id.iv_loading);
            tvLoading = builder.findViewById(R.id.tv_loading);
            AnimationDrawable animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.icon_loading_animation);
            ivLoading.setBackground(animationDrawable);
            animationDrawable.start();
            tvLoading.setText(content);
            builder.setCancelable(false);

            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            if (!mContext.isFinishing() && !mContext.isDestroyed() && !builder.isShowing()){
                builder.show();
            }
        } catch (Exception e) {

        }
    }


    /**
     * 取消dialog
     */
    public static void dissDialog() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()){
            if (builder != null) {
                activity.runOnUiThread(() -> {
                    if (builder != null) {
                        builder.dismiss();
                        builder = null;
                    }
                });
            }
        }
    }



}
