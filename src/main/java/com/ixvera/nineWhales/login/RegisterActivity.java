/*
 * Runs the registration screen: it collects phone, verification code, user name and two passwords,
 * checks them locally, and sends them through RegisterPresenter, while CodePresenter requests a
 * verification code. Both presenters are built with this activity, and getRegisterResponse and
 * getCodeResponse handle their results. A successful registration stores the user info and phone
 * in AccountManger, returns RESULT_OK and closes the screen. Tapping the agreement link fetches a
 * document by category and opens it in a web view, and a text watcher keeps the password field to
 * letters and digits.
 */
package com.ixvera.nineWhales.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.LoginRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.base.utils.CommonConfig;
import com.ixvera.nineWhales.login.bean.CodeResponse;
import com.ixvera.nineWhales.login.bean.RegisterResponse;
import com.ixvera.nineWhales.login.bean.TreatyBean;
import com.ixvera.nineWhales.login.presenter.CodePresenter;
import com.ixvera.nineWhales.login.presenter.ICodeView;
import com.ixvera.nineWhales.login.presenter.IRegisterView;
import com.ixvera.nineWhales.login.presenter.RegisterPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements IRegisterView, ICodeView {
    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.edt_code)
    EditText edtCode;
    @BindView(R2.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R2.id.edt_password)
    EditText edtPassword;
    @BindView(R2.id.tv_register)
    TextView tvRgister;
    @BindView(R2.id.llyt_agree)
    LinearLayout llytAgree;
    @BindView(R2.id.iv_agree_check)
    ImageView ivAgreeCheck;
    @BindView(R2.id.edt_user_name)
    EditText edtUserName;
    @BindView(R2.id.edt_password_again)
    EditText edtPasswordAgain;
    private RegisterPresenter mPresenter;

    private CodePresenter mCodePresenter;

    private String agreementString;

    /**
     * Agreement checkbox state. It starts false, so registration is refused until the agreement
     * row has been tapped an odd number of times.
     */
    private boolean isCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks each view up in the window's decor view and throws if a required one is
        // missing, so it has to run after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // Both presenters get this activity, as the IRegisterView and ICodeView it implements.
        mPresenter = new RegisterPresenter(this);
        mCodePresenter = new CodePresenter(this);
        mPresenter.registerAgreementRequest();
        // Only the first password field gets the letters-and-digits filter.
        addTextWatcher(edtPassword);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * The annotation names the views by R2 ids, while the branches below compare the clicked
     * view's id with R ids.
     */
    @OnClick({R2.id.tv_login_get_code, R2.id.tv_register, R2.id.llyt_agree, R2.id.tv_agreement})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_agreement) {
            getConfig(1);
        } else if (i == R.id.tv_login_get_code) {
            // The phone is only trimmed here; the empty and format checks apply to registration
            // alone.
            mCodePresenter.codeRequest(edtPhone.getText().toString().trim(), "1", "");
        } else if (i == R.id.tv_register) {
            // The agreement check comes first, so an unchecked box hides every field error.
            if (!isCheck) {
                showToast("请阅读并同意用户注册协议");
                return;
            }
            String phone = edtPhone.getText().toString().trim();
            String pwd = edtPassword.getText().toString().trim();
            String code = edtCode.getText().toString().trim();
            String pwdAgain = edtPasswordAgain.getText().toString().trim();
            String name = edtUserName.getText().toString().trim();
            // Phone checks run in two steps, first for emptiness and then StringUtils.isMobileNO
            // for format, each with its own toast.
            if (StringUtils.isEmpty(phone)) {
                showToast("电话号码不能为空");
                return;
            } else {
                if (!StringUtils.isMobileNO(phone)) {
                    showToast("电话号码格式不正确");
                    return;
                }
            }
            // For an empty field, that field's hint text doubles as the error message.
            if (StringUtils.isEmpty(code)) {
                toast(edtCode.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(name)) {
                toast(edtUserName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                toast(edtPassword.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(pwdAgain)) {
                toast(edtPasswordAgain.getHint().toString());
                return;
            }
            // Equality is tested before length, so "abc12" entered twice passes here and is then
            // rejected below for being shorter than 6.
            if (!pwd.equals(pwdAgain)) {
                toast("两次密码不一致");
                return;
            }
            // Accepted lengths are 6 to 12 inclusive: 6 and 12 characters pass, 5 and 13 fail, and
            // the password hint is shown as the message.
            if (pwd.length() < 6 || pwd.length() > 12) {
                toast(edtPassword.getHint().toString());
                return;
            }
            // The code field is read again rather than reusing the code variable; both give the
            // same trimmed text.
            mPresenter.registerRequest(phone, pwd, edtCode.getText().toString().trim(), name);
        } else if (i == R.id.llyt_agree) {
            // Each tap flips the flag and swaps the checkbox icon to match.
            isCheck = !isCheck;
            if (isCheck) {
                ivAgreeCheck.setImageResource(R.mipmap.icon_address_checkbox_checked);
            } else {
                ivAgreeCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
            }
        }
    }

    @Override
    public void getRegisterResponse(RegisterResponse response) {
        // A null response is ignored silently, with no toast.
        if (response == null) {
            return;
        }
        // The server message is always shown, but only a non-null data block counts as success.
        showToast(response.msg);
        if (response.data != null) {
            AccountManger.getInstance().setUserInfo(response.data.userinfo);
            // The phone is re-read from the field when the response arrives, not taken from what
            // was submitted.
            AccountManger.getInstance().setPhone(edtPhone.getText().toString().trim());
            CommonConfig.setHeaders();
            // The caller receives RESULT_OK before the screen closes; without data the screen
            // stays open for another try.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getRegisterAgreement(BaseResponse baseResponse) {
        agreementString = "";
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response == null) {
            return;
        }
        showToast(response.msg);
        // Code 1 marks success; any other code only shows the message, and the get-code view is
        // not handed to the timer.
        if (response.code == 1) {
            if (response.data != null) {
                // When the server returns the code itself, it is filled into the code field so the
                // user need not type it.
                edtCode.setText(response.data.code);
            }
            // A new TimerUtil wraps the get-code view on each successful request, and its timers()
            // is started.
            TimerUtil timerUtil = new TimerUtil(tvLoginGetCode);
            timerUtil.timers();
        }
    }

    /**
     * Fetches a document for the given category id (1 for the agreement link) and passes its name
     * and content to BaseGoto.toWebView; a failure shows the server message as a toast.
     */
    private void getConfig(int categoryId){
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id",categoryId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> treatyBeanMyBaseResponse) {
                        // Nothing opens unless both the response and its data are present.
                        if (treatyBeanMyBaseResponse!=null&&treatyBeanMyBaseResponse.data!=null){
                            if (treatyBeanMyBaseResponse.data!=null){
                                BaseGoto.toWebView(mActivity, treatyBeanMyBaseResponse.data.getName(),treatyBeanMyBaseResponse.data.getContent(),R.color.white, R.mipmap.ic_back_black,true);
                            }
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Attaches a watcher that rewrites the field whenever it holds anything other than letters and
     * digits, so "ab c#1" becomes "abc1".
     */
    private void addTextWatcher(final EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // strip everything except letters and digits
                String str = evPwd.getText().toString();
                Pattern p = Pattern.compile("[^a-zA-Z0-9]");
                Matcher m = p.matcher(str);
                str = m.replaceAll("").trim();
                // setText fires onTextChanged again; this comparison makes that second pass a
                // no-op, so the rewrite does not loop.
                if (!evPwd.getText().toString().equals(str)) {
                    evPwd.setText(str);
                    // setText resets the cursor, so it is moved to the end of the cleaned text.
                    evPwd.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

}
