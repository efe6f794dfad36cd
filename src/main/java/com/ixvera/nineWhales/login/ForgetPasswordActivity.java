/*
 * Password reset screen: the user requests an SMS code for a phone number, then submits the code
 * with a new password typed twice. Click handling in onViewClicked validates the input and calls
 * CodePresenter or ForgetPresenter. Those presenters answer through getCodeResponse and
 * getForgetResponse, and a successful reset closes the screen.
 */
package com.ixvera.nineWhales.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.login.bean.CodeResponse;
import com.ixvera.nineWhales.login.presenter.CodePresenter;
import com.ixvera.nineWhales.login.presenter.ForgetPresenter;
import com.ixvera.nineWhales.login.presenter.ICodeView;
import com.ixvera.nineWhales.login.presenter.IForgetView;

/**
 * @describe 忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity implements IForgetView, ICodeView {

    @BindView(R.id.edt_forget_password_phone)
    EditText edtForgetPasswordPhone;
    @BindView(R.id.tv_forget_password_code)
    TextView tvForgetPasswordCode;
    @BindView(R.id.edt_forget_password_code)
    EditText edtForgetPasswordCode;
    @BindView(R.id.edt_forget_password_password)
    EditText edtForgetPasswordPassword;
    @BindView(R.id.edt_forget_password_password_again)
    EditText edtForgetPasswordPasswordAgain;
    @BindView(R.id.tv_forget_password_submit)
    TextView tvForgetPasswordSubmit;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.iv_forget_password_eye)
    ImageView ivForgetPasswordEye;

    private ForgetPresenter mPresenter;
    private CodePresenter mCodePresenter;

    private boolean isEyePassword = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("忘记密码");
        StatusBarUtils.translucentStatusBar(this, true, false);
        mPresenter = new ForgetPresenter(this);
        mCodePresenter = new CodePresenter(this);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, so the @BindView fields hold views only from here on.
        ButterKnife.bind(this);
    }


    /**
     * rl_back has no field; it is wired for clicks only.
     */
    @OnClick({R.id.rl_back, R.id.tv_forget_password_code, R.id.tv_forget_password_submit
            , R.id.iv_forget_password_eye})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {//关闭
            finish();
        } else if (id == R.id.tv_forget_password_code) {//获取验证码
            if (TextUtils.isEmpty(edtForgetPasswordPhone.getText().toString().trim())) {
                showToast("手机号不能为空");
                return;
            }
            // Unlike the bind screen, the phone is only checked for emptiness here, not for
            // format, and the type argument is an empty string.
            mCodePresenter.codeRequest(edtForgetPasswordPhone.getText().toString().trim()
                    , "2", "");
        } else if (id == R.id.iv_forget_password_eye) {//显示/隐藏密码
            //取反
            ivForgetPasswordEye.setSelected(! ivForgetPasswordEye.isSelected());
            // The eye's selected state, flipped just above, decides the mode: selected shows the
            // password as plain text and unselected masks it. Only the first password field
            // changes.
            if (ivForgetPasswordEye.isSelected()) {//显示
                edtForgetPasswordPassword.
                        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edtForgetPasswordPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the caret to the end of the text so editing continues after the switch in
            // mode.
            edtForgetPasswordPassword.setSelection(edtForgetPasswordPassword.getText().length());
        } else if (id == R.id.tv_forget_password_submit) {//提交
            String password = edtForgetPasswordPassword.getText().toString().trim();
            String passwordAgain = edtForgetPasswordPasswordAgain.getText().toString().trim();

            // Checks stop at the first failure, in this order: code, password, repeat, match, then
            // length; the phone is not rechecked on submit.
            if (TextUtils.isEmpty(edtForgetPasswordCode.getText().toString().trim())) {
                showToast("验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                showToast("密码不能为空");
                return;
            }
            if (TextUtils.isEmpty(passwordAgain)) {
                toast(edtForgetPasswordPasswordAgain.getHint().toString());
                return;
            }
            if (! password.equals(passwordAgain)) {
                toast("两次密码不一致");
                return;
            }
            // Length counts the trimmed text and both bounds are inclusive: "abc12" (5) and a
            // 13-character entry fail, while "abc123" (6) and a 12-character entry pass. On
            // failure the field's hint text is shown.
            if (password.length() < 6 || password.length() > 12) {
                toast(edtForgetPasswordPassword.getHint().toString());
                return;
            }
            // The fields are read again and trimmed, so the password sent equals the one
            // validated.
            mPresenter.forgetRequest(edtForgetPasswordPhone.getText().toString().trim()
                    , edtForgetPasswordCode.getText().toString().trim()
                    , edtForgetPasswordPassword.getText().toString().trim());
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.msg);
            if (response.code == 1) {//成功
                // Writes data.code into the field whenever data is present, then hands the code
                // button to a new TimerUtil; the message is shown for any non-null response.
                if (response.data != null) {
                    edtForgetPasswordCode.setText(response.data.code);
                }
                TimerUtil mTimer = new TimerUtil(tvForgetPasswordCode);
                mTimer.timers();
            }
        }
    }

    @Override
    public void getForgetResponse(BaseResponse response) {
        if (response != null) {
            showToast(response.msg);
            // Only code 1 closes the screen; any other code leaves it open with the server message
            // shown.
            if (response.code == 1) {//成功
                finish();
            }
        }
    }
}
