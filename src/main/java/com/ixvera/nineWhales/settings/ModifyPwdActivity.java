/*
 * Runs four password flows from one screen, chosen by two intent extras: the login or the pay
 * password, each either changed with the old password or reset with an SMS code sent to the bound
 * mobile. getIntentData reads the extras before initViewsAndEvents, which sets the title, shows
 * either the old-password row or the code row and, for pay passwords, limits inputs to six digits.
 * submit validates in a fixed order, then picks one of four endpoints with matching parameters,
 * and success closes the screen. getCode only requests a code.
 */
package com.ixvera.nineWhales.settings;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.SettingsRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.manager.AccountManger;

/**
 * 修改密码。modifyType 1 登录密码，2 支付密码（6 位数字）；
 * isModify 1 用原密码修改，2 用手机验证码重设（忘记密码）。
 */
@Route(path = "/settings/modifyPwd")
public class ModifyPwdActivity extends BaseActivity {

    /**
     * 1 is the login password and 2 the pay password; every check below treats any value other
     * than 2 like 1.
     */
    private int modifyType;
    /**
     * 2 means reset by SMS code; any other value means change with the old password.
     */
    private int isModify;
    private String mobile;
    private EditText etOldPwd, etCode, etNewPwd, etConfirmPwd;

    @Override
    protected void getIntentData(Intent intent) {
        // Both extras default to 1, so a launch without extras is a login password change using
        // the old password.
        modifyType = intent.getIntExtra("modifyType", 1);
        isModify = intent.getIntExtra("isModify", 1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        String name = modifyType == 2 ? "支付密码" : "登录密码";
        initTitle(isModify == 2 ? "忘记" + name : "修改" + name);
        etOldPwd = findViewById(R.id.et_old_pwd);
        etCode = findViewById(R.id.et_code);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etConfirmPwd = findViewById(R.id.et_confirm_pwd);
        mobile = AccountManger.getInstance().getUserInfo().mobile;
        ((TextView) findViewById(R.id.tv_mobile)).setText(mobile);
        // Only one of the two rows is visible, matching the one input that submit checks.
        findViewById(R.id.ll_old).setVisibility(isModify == 2 ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_code).setVisibility(isModify == 2 ? View.VISIBLE : View.GONE);
        if (modifyType == 2) {
            // The confirm field gets the same six-digit numeric limit; the code field keeps its
            // layout settings.
            for (EditText et : new EditText[]{etOldPwd, etNewPwd, etConfirmPwd}) {
                et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }
        }
        findViewById(R.id.tv_get_code).setOnClickListener(v -> getCode());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void getCode() {
        // The mobile comes from the cached user info; without it no code request is sent.
        if (StringUtils.isEmpty(mobile)) {
            toast("请先绑定手机号");
            return;
        }
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CODE))
                .addParam("mobile", mobile)
                .addParam("type", "2")
                .addParam("is_test", "0")
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse response) {
                        toast(response.isSucc() ? "验证码已发送" : response.msg);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    private void submit() {
        String oldPwd = etOldPwd.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        // Checks run in order: code or old password, then the new password, then confirmation. A
        // pay password must be exactly 6 characters, so 12345 fails with the six-digit toast; a
        // login password only needs to be non-empty.
        if (isModify == 2 && StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        if (isModify != 2 && StringUtils.isEmpty(oldPwd)) {
            toast("请输入原密码");
            return;
        }
        if (modifyType == 2 ? newPwd.length() != 6 : StringUtils.isEmpty(newPwd)) {
            toast(modifyType == 2 ? "请输入6位数字支付密码" : "请输入新密码");
            return;
        }
        // Both sides are trimmed before comparing, so trailing spaces do not cause a mismatch.
        if (!newPwd.equals(etConfirmPwd.getText().toString().trim())) {
            toast("两次输入的密码不一致");
            return;
        }
        ProRequest.RequestBuilder builder = ProRequest.get(this);
        // Each branch sets its URL and its own proof (the old password, or the mobile and code).
        // The new password's parameter name also differs: pay_password versus password.
        if (modifyType == 2) {
            if (isModify == 2) {
                builder.setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_SET_MODIFY_PWD_PAY))
                        .addParam("mobile", mobile).addParam("code", code);
            } else {
                builder.setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_MODIFY_PWD_PAY))
                        .addParam("old_pay_password", oldPwd);
            }
            builder.addParam("pay_password", newPwd);
        } else {
            if (isModify == 2) {
                builder.setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FORGET_PWD))
                        .addParam("mobile", mobile).addParam("code", code);
            } else {
                builder.setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_MODIFY_PWD))
                        .addParam("old_password", oldPwd);
            }
            builder.addParam("password", newPwd);
        }
        builder.build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {
                if (response.isSucc()) {
                    toast("修改成功");
                    finish();
                } else {
                    toast(response.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }
}
