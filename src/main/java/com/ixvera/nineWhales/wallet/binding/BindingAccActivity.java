/*
 * Shows three account types to bind and sends each tap to that type's screen. Two options open
 * their activities directly by class; the bank option goes through the router path that
 * BindingBankPayActivity declares. The layout comes from getContentViewLayoutID and the title is
 * set in initViewsAndEvents.
 */
package com.ixvera.nineWhales.wallet.binding;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.wallet.R;
import com.ixvera.nineWhales.wallet.R2;

/**
 * Router path under which this menu can be opened by string instead of by class.
 */
@Route(path = "/wallet/binding_acc_ac")
public class BindingAccActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_acc;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("账号绑定");
    }

    /**
     * One handler serves three views. The annotation lists R2 ids while the body compares against
     * R ids. An id matching none of the three branches does nothing.
     */
    @OnClick({R2.id.tv_ali, R2.id.tv_wx, R2.id.tv_bank})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ali) {
            openActivity(BindingAliPayActivity.class);
        } else if (view.getId() == R.id.tv_wx) {
            openActivity(BindingWxPayActivity.class);
        } else if (view.getId() == R.id.tv_bank) {
            // Opened by path, which must stay equal to the @Route value on BindingBankPayActivity
            // or the tap leads nowhere.
            routeActivity("/wallet/binding_bank_pay");
        }
    }
}
