/*
 * Shows the user's bound mobile on the account and security page and opens the shared password
 * screen through the /settings/modifyPwd route. It passes 1 for the login password or 2 for the
 * pay password, always in old-password mode.
 */
package com.ixvera.nineWhales.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.manager.AccountManger;

/**
 * 账号与安全：绑定的手机号，修改登录密码、支付密码。
 */
public class AccountSafeActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("账号与安全");
        TextView tvPhone = findViewById(R.id.tv_phone);
        tvPhone.setText(AccountManger.getInstance().getUserInfo().mobile);
        findViewById(R.id.tv_modify_pwd).setOnClickListener(v -> modifyPwd(1));
        findViewById(R.id.tv_modify_pay_pwd).setOnClickListener(v -> modifyPwd(2));
    }

    /**
     * modifyType 1 登录密码，2 支付密码；isModify 1 用原密码修改。
     */
    private void modifyPwd(int modifyType) {
        Bundle bundle = new Bundle();
        bundle.putInt("modifyType", modifyType);
        // isModify is fixed at 1 here, so the forgot-password mode 2 is not reached from this
        // page.
        bundle.putInt("isModify", 1);
        routeActivity("/settings/modifyPwd", bundle);
    }
}
