/*
 * Modal prompt built from a custom layout. The constructor stores the title, body, cancel and
 * confirm texts and a callback, and onCreate fills the views, wires the two buttons and restricts
 * how the dialog can close. Confirm runs the callback when one is set and then dismisses; cancel
 * only dismisses. A touch outside never closes the dialog and the system cancel path is turned
 * off, but a Back key press still dismisses it through the key listener, without running the
 * callback.
 */
package com.ixvera.nineWhales.base.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.nineWhales.base.R;

/**
 * @des：用户是否登录提示窗
 */
public class LongRestrictDialog extends AlertDialog {
    Activity mActivity;
    private String Title;
    private String Comment;
    private String Cancel;
    private String Define;
    private LongRestrictDialog.setOnclick onclick;

    /**
     * 构造
     *
     * @param activity 继承Activity的父类/故传入this
     * @param title    提示窗口标题
     * @param comment  提示窗口内容
     * @param cancel   取消按钮文本(为空时取消按钮消失)
     * @param define   确定按钮文本
     * @param onclick  回调函数
     */
    public LongRestrictDialog(Activity activity, String title, String comment, String cancel, String define, LongRestrictDialog.setOnclick onclick) {
        // Uses the dialog_custom style resource in place of the default AlertDialog theme.
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.Title = title;
        this.Comment = comment;
        this.Cancel = cancel;
        this.Define = define;
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_long_dialog);
        TextView tv_title = this.findViewById(R.id.tv_title);
        TextView tv_comment = this.findViewById(R.id.tv_comment);
        TextView tv_cancel = this.findViewById(R.id.tv_cancel);
        TextView tv_define = this.findViewById(R.id.tv_define);
        // Each text is applied only when it is non-empty, so a null or empty argument leaves
        // whatever text the layout gives that view.
        if (!TextUtils.isEmpty(Title)) {
            tv_title.setText(Title);
        }
        if (!TextUtils.isEmpty(Comment)) {
            tv_comment.setText(Comment);
        }
        // The buttons are only ever made visible here and never hidden, so with an empty cancel
        // text tv_cancel keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(Cancel)) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(Cancel);
        }
        if (!TextUtils.isEmpty(Define)) {
            tv_define.setVisibility(View.VISIBLE);
            tv_define.setText(Define);
        }
        if (tv_define != null) {
            tv_define.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs before dismiss; with a null callback the click only closes
                    // the dialog.
                    if (onclick != null) {
                        onclick.setonclick();
                    }
                    dismiss();
                }
            });
        }
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // AlertDialog sets this flag by default; clearing it lets the soft keyboard appear for
        // text inputs inside the dialog's layout.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // 屏蔽系统的Back键取消，改由按键监听关闭
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Checks the event's key code and returns true only for Back, so all other keys
                // keep their default handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The View argument is not used; the method only dismisses the dialog.
     */
    public void close(View v) {
        dismiss();
    }

    public interface setOnclick {
        void setonclick();
    }
}
