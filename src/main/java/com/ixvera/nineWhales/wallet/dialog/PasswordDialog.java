/*
 * Collects a six-character password through a PasswordView and passes it to the callback set by
 * setOnBackListener when confirm is pressed. initView binds the cancel, confirm and password-link
 * views and focuses the input. The confirm handler acts only when the entered text has length 6.
 * The link opens the modify-password route.
 */
package com.ixvera.nineWhales.wallet.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.nineWhales.base.BaseDialog;
import com.ixvera.nineWhales.wallet.R;

public class PasswordDialog extends BaseDialog {
    Context mContext;

    public PasswordDialog(Activity activity) {
        super(activity);
    }

    private PasswordView etPassword;
    private setClick mClick;

    public void setOnBackListener(setClick mClick) {
        this.mClick = mClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_password_dialog_layout;
    }

    @Override
    protected void initView() {
        TextView tvPassword = findViewById(R.id.tv_password);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        etPassword = findViewById(R.id.et_text);


        // Requesting focus here routes typed input to the password view as soon as the dialog
        // shows.
        etPassword.setFocusable(true);
        etPassword.setFocusableInTouchMode(true);
        etPassword.requestFocus();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordDialog.this.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other length does nothing, so the dialog stays open until exactly six
                // characters are entered.
                if (etPassword.getPassword().length() == 6) {
                    mClick.onClickListeners(etPassword.getPassword());
                    PasswordDialog.this.dismiss();
                }
            }
        });
        tvPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both extras are passed to the modify-password route as they are, and this dialog
                // stays open while that screen opens.
                Bundle bundle = new Bundle();
                bundle.putInt("modifyType", 2);
                bundle.putInt("isModify", 2);
                ARouter.getInstance().build("/settings/modifyPwd").with(bundle).navigation();//密码修改
            }
        });

    }

    public void showSoft() {
        show();
        etPassword.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Receives the entered password text once confirm accepts it.
     */
    public interface setClick {
        void onClickListeners(String content);
    }

}
