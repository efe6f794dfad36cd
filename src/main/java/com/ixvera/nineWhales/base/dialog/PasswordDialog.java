/*
 * Centered XPopup for entering a six-character payment password. Views are looked up and listeners
 * attached in onShow, so they are bound again each time the popup appears. Confirm passes the
 * entered password to the listener set through setOnBackListener and then closes, cancel only
 * closes, and the forgot-password text opens the /settings/modifyPwd route through ARouter with
 * two int extras.
 */
package com.ixvera.nineWhales.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.nineWhales.base.R;
import com.ixvera.nineWhales.base.tablayout.PasswordView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * @des：支付密码弹框
 */
public class PasswordDialog extends CenterPopupView {
    Context mContext;
    private PasswordView etPassword;
    private PasswordDialog.setClick mClick;
    public void setOnBackListener(PasswordDialog.setClick mClick) {
        this.mClick = mClick;
    }
    public PasswordDialog(Context context) {
        super(context);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_password_dialog_layout;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
    }
    @Override
    protected void onShow() {
        super.onShow();
        TextView tvPassword = findViewById(R.id.tv_password);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        // Focus is requested on every show, so the input is ready without a tap.
        etPassword = findViewById(R.id.et_text);
        etPassword.setFocusable(true);
        etPassword.setFocusableInTouchMode(true);
        etPassword.requestFocus();
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确认：输满6位密码后回调
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing unless exactly 6 characters are entered: with 5 the popup
                // stays open. mClick is called without a check, so setOnBackListener must be
                // called before a 6-character confirm.
                if (etPassword.getPassword().length() == 6) {
                    mClick.onClickListeners(etPassword.getPassword());
                    dismiss();

                }
            }
        });
        //忘记密码
        tvPassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not dismissed here, so it stays in place while the modify screen
                // opens.
                Bundle bundle = new Bundle();
                bundle.putInt("modifyType", 2);
                bundle.putInt("isModify", 2);
                ARouter.getInstance().build("/settings/modifyPwd").with(bundle).navigation();

            }
        });
    }
    public interface setClick {
        void onClickListeners(String password);
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

}
