/*
 * Login screen that signs a user in with a phone number plus either a password or a requested
 * code, or through a third-party account authorized by UMShareUtils, then stores the account and
 * closes itself. Clicks arrive in onViewClicked, which checks the input and hands requests to
 * LoginPresenter or CodePresenter. Their results come back through the ILoginView and ICodeView
 * callbacks getLoginResponse, getWXLoginResponse and getCodeResponse, while the third-party path
 * runs its own request inside authListener. These paths share three pieces of state: the agreement
 * flag, the password-or-code mode flag, and the expert-rights data fetched once in
 * initViewsAndEvents, which later feeds the rights popup.
 */
package com.ixvera.nineWhales.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.LoginRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.bean.ExpertRightsBean;
import com.ixvera.nineWhales.base.dialog.TalentRightsPopu;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.base.utils.CommonConfig;
import com.ixvera.nineWhales.login.bean.CodeResponse;
import com.ixvera.nineWhales.login.bean.LoginResponse;
import com.ixvera.nineWhales.login.bean.TreatyBean;
import com.ixvera.nineWhales.login.presenter.CodePresenter;
import com.ixvera.nineWhales.login.presenter.ICodeView;
import com.ixvera.nineWhales.login.presenter.ILoginView;
import com.ixvera.nineWhales.login.presenter.LoginPresenter;
import com.ixvera.share.utils.UMShareUtils;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/login/login")
public class LoginActivity extends BaseActivity implements ILoginView, ICodeView {


    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.edt_password)
    EditText edtPassword;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    @BindView(R2.id.tv_regist)
    TextView tvRegist;
    @BindView(R2.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R2.id.img_login_by_wchat)
    ImageView imgLoginByWchat;
    @BindView(R2.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R2.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R2.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R2.id.cb_treaty)
    ImageView cbTreaty;
    @BindView(R2.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R2.id.tv_application)
    TextView tvApplication;

    private LoginPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * Set by tapping the agreement checkbox; while false, both the login button and the
     * third-party button stop with a toast before any request is sent.
     */
    private boolean isTreaty = false;
    /**
     * When true, the second field holds a code and login goes through codeLoginRequest; when
     * false, it holds a password and goes through loginRequest.
     */
    private boolean isCodeLogin = false;

    /**
     * Rights info from getExpertRights; it stays null until that request succeeds, and each use
     * checks for null, so without it the application button and the post-login popup do nothing.
     */
    private ExpertRightsBean data;

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both presenters take this activity as their view, so their results arrive in the
        // get*Response callbacks below.
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);

        // Attached to the second field, so the filter applies in both password and code modes.
        addTextWatcher(edtPassword);

        // Fired once per creation; its result is only read later, on clicks and after login.
        getExpertRights();
    }

    /**
     * Strips every character outside A-Z, a-z and 0-9 as the user types. For the input "ab-1" the
     * filtered text is "ab1", which differs, so it is written back and the cursor moved to 3.
     * Writing back calls this listener again, but that pass finds nothing to remove and stops, so
     * there is no loop.
     */
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = evPwd.getText().toString();
                // keep only ASCII letters and digits
                String str = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {
                    evPwd.setText(str);
                    //设置新的光标所在位置
                    evPwd.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler for every bound click, dispatched on the view id; branches that need input check
     * it in a fixed order and return at the first failure with a toast.
     */
    @OnClick({R2.id.tv_login, R2.id.tv_regist, R2.id.tv_forget_psd, R2.id.img_login_by_wchat, R2.id.tv_login_type, R2.id.tv_login_get_code, R2.id.iv_show_password, R2.id.tv_registration_protocol, R2.id.tv_rivacy_protocol, R2.id.cb_treaty, R2.id.tv_application})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_login_type) {
            // The flag and the label flip separately: the flag toggles here, and the label branch
            // below is picked by the label's current text, so the two stay in step only as long as
            // they start in step.
            if (isCodeLogin) {
                isCodeLogin = false;
            } else {
                isCodeLogin = true;
            }
            // Clearing keeps a typed password from carrying over into the code field, and the
            // reverse.
            edtPassword.setText("");
            // The label names the mode a tap switches to; when it reads password login, the screen
            // switches to masked password input and the label then offers code login.
            if (tvLoginType.getText().toString().trim().equals("密码登录")) {
                tvLoginType.setText("验证码登录");
                tvLoginType.setTextColor(Color.parseColor("#1D8EFF"));
                tvLoginGetCode.setVisibility(View.GONE);
                edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edtPhone.setHint(getString(R.string.login2_input_phone));
                edtPassword.setHint("请输入密码");
                tvApplication.setVisibility(View.GONE);
                ivPwd.setImageResource(R.mipmap.lock_closed);
            } else {
                tvLoginType.setText("密码登录");
                tvLoginType.setTextColor(Color.parseColor("#333333"));
                tvLoginGetCode.setVisibility(View.VISIBLE);
                // Code mode uses a numeric keyboard with no masking.
                edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtPhone.setHint(getString(R.string.login2_input_phone));
                edtPassword.setHint(getString(R.string.login2_input_code));
                tvApplication.setVisibility(View.VISIBLE);
                ivPwd.setImageResource(R.mipmap.shield_check);
            }
        } else if (view.getId() == R.id.iv_show_password) {
            // The selected state doubles as the visibility flag: selected shows plain text,
            // unselected masks it.
            ivShowPassword.setSelected(!ivShowPassword.isSelected());
            if (ivShowPassword.isSelected()) {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation resets the cursor, so it is put back at the end of the
            // text.
            edtPassword.setSelection(edtPassword.getText().length());
        } else if (view.getId() == R.id.tv_login_get_code) {
            if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                ToastUtils.showCustom(this, "请输入手机号");
                return;
            }
            // Sends the trimmed phone number with the fixed arguments "3" and ""; the reply
            // arrives in getCodeResponse.
            mCodePresenter.codeRequest(edtPhone.getText().toString().trim(), "3", "");
        } else if (view.getId() == R.id.tv_login) {
            // Checks run as agreement, then phone, then the second field, whose empty-field
            // message depends on the mode.
            if (!isTreaty) {
                toast("请阅读并同意用户注册协议与隐私政策");
                return;
            }
            if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                showToast("请输入手机号");
                return;
            }
            if (!isCodeLogin) {
                if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
                    showToast("密码不能为空");
                    return;
                }
                mPresenter.loginRequest(edtPhone.getText().toString().trim(), edtPassword.getText().toString().trim());
            } else {
                if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }
                mPresenter.codeLoginRequest(edtPhone.getText().toString().trim(), edtPassword.getText().toString().trim());
            }
        } else if (view.getId() == R.id.tv_login_agree || view.getId()==R.id.cb_treaty) {
            if (!isTreaty) {
                cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_checked);
            } else {
                cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_normal);
            }
            isTreaty = !isTreaty;
        } else if (view.getId() == R.id.tv_regist) {
            Intent intent = new Intent(mActivity, RegisterActivity.class);
            // Request code 111 is shared with the bind-phone screen started from authListener, so
            // a RESULT_OK from either closes this screen in onActivityResult.
            mActivity.startActivityForResult(intent, 111);
        } else if (view.getId() == R.id.tv_forget_psd) {
            openActivity(ForgetPasswordActivity.class);
        } else if (view.getId() == R.id.img_login_by_wchat) {
            if (!isTreaty) {
                toast("请阅读并同意用户注册协议与隐私政策");
                return;
            }
            // The result comes back through authListener once onActivityResult forwards it to
            // UMShareAPI.
            UMShareUtils.getInstance().authWx(this, authListener);
        } else if (view.getId() == R.id.tv_registration_protocol) {
            // Category 1 is the registration protocol and 2 is the privacy policy; both open in a
            // web view through getConfig.
            getConfig(1);
        } else if (view.getId() == R.id.tv_rivacy_protocol) {
            getConfig(2);
        } else if (view.getId() == R.id.tv_application) {
            // Ignored until getExpertRights has succeeded.
            if (data != null) {
                TalentRightsPopu talentRightsPopu = new TalentRightsPopu(this, data.getService_qrcode(), data.getService_phone(), data.getExpert_rights());
                new XPopup.Builder(mActivity)
                        .asCustom(talentRightsPopu)
                        .show();
            }
        }
    }

    /**
     * Requests the rights info with no parameters and keeps it only when isSucc() holds; a failure
     * leaves the field null.
     */
    public void getExpertRights() {
        ProRequest.get(this).setUrl(LoginRequestApi.getUrl("/api/v1/626b7d78ead7f"))
                .build().postAsync(new ICallback<MyBaseResponse<ExpertRightsBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ExpertRightsBean> data) {
                if (data.isSucc()) {
                    // Qualified with LoginActivity.this because the callback parameter shadows the
                    // field.
                    LoginActivity.this.data = data.data;
                }
            }

            @Override
            public void onFail(int errorCode, String error) {

            }
        });
    }

    /**
     * Receives the outcome of the third-party authorization. On completion for WEIXIN or QQ it
     * posts the returned unionid with type 1, then either opens BindPhoneActivity or signs in
     * directly; any other platform is ignored.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Inside onComplete, data is the authorization map passed to the listener, not the
            // rights field.
            switch (platform) {
                case WEIXIN:
                case QQ:
                    ProRequest.get(LoginActivity.this).setUrl(LoginRequestApi.getUrl("/api/v1/5d7660a421e69"))
                            .addParam("wx_unionid", data.get("unionid"))
                            .addParam("type", 1)
                            .build()
                            .postAsync(true,new ICallback<LoginResponse>() {
                                @Override
                                public void onSuccess(LoginResponse loginResponse) {

                                    if (loginResponse != null) {
                                        // For -999 the whole authorization map goes to
                                        // BindPhoneActivity, cast to Serializable and stored under
                                        // "qqwxmap".
                                        if (loginResponse.code == -999) {
                                            if (data != null && data.size() > 0) {
                                                Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("qqwxmap", (Serializable) data);
                                                intent.putExtras(bundle);
                                                // Uses request code 111, so a successful bind closes
                                                // this screen through onActivityResult.
                                                startActivityForResult(intent,111);
                                            }
                                        } else {
                                            // Any other code signs in only when data is present;
                                            // this path posts no refresh event and shows no rights
                                            // popup.
                                            if (loginResponse.data != null) {
                                                AccountManger.getInstance().setUserInfo(loginResponse.data.userinfo);
                                                CommonConfig.setHeaders();
                                                finish();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFail(int errorCode, String error) {

                                }
                            });

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Shows the SDK's error message after the failure prefix.
            Toast.makeText(mActivity, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Password and code logins both land here. The server message is shown first. When data is
     * present, the user info and phone are saved, setHeaders runs after the new account is stored,
     * the "刷新用户" event is posted to subscribers, and the screen closes.
     */
    @Override
    public void getLoginResponse(LoginResponse response) {
        if (response != null) {
            showToast(response.msg);
            if (response.data != null) {
                AccountManger.getInstance().setUserInfo(response.data.userinfo);
                AccountManger.getInstance().setPhone(edtPhone.getText().toString().trim());
                CommonConfig.setHeaders();
                EventBus.getDefault().post("刷新用户");
                finish();
                // Off the stack, so the popup goes on the screen this one returns to.
                AppManager.getAppManager().removeActivity(this);
                // The popup appears only for a user type other than 1, with rights loaded and an
                // activity still on the stack; its content view uses that activity as context.
                if (response.data.userinfo.getUser_type() != 1 && data != null && AppManager.getAppManager().currentActivity() != null) {
                    TalentRightsPopu talentRightsPopu = new TalentRightsPopu(AppManager.getAppManager().currentActivity(), data.getService_qrcode(), data.getService_phone(), data.getExpert_rights());
                    new XPopup.Builder(mActivity)
                            .asCustom(talentRightsPopu)
                            .show();
                }
            }
        }
    }

    /**
     * Handles the same codes as authListener but arrives through the presenter. For -999 it opens
     * BindPhoneActivity with the map, not for a result. Otherwise it signs in like
     * getLoginResponse, without storing the phone. The message toast follows either branch
     * whenever a response exists.
     */
    @Override
    public void getWXLoginResponse(LoginResponse loginResponse, Map<String, String> map) {
        if (loginResponse != null) {
            if (loginResponse.code == -999) {
                if (map != null && map.size() > 0) {
                    Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qqwxmap", (Serializable) map);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                if (loginResponse.data != null) {

                    AccountManger.getInstance().setUserInfo(loginResponse.data.userinfo);
                    CommonConfig.setHeaders();
                    EventBus.getDefault().post("刷新用户");
                    finish();
                    // Removed after finish so currentActivity returns the screen underneath for
                    // the popup.
                    AppManager.getAppManager().removeActivity(this);
                    if (loginResponse.data.userinfo.getUser_type() != 1 && data != null && AppManager.getAppManager().currentActivity() != null) {
                        TalentRightsPopu talentRightsPopu = new TalentRightsPopu(AppManager.getAppManager().currentActivity(), data.getService_qrcode(), data.getService_phone(), data.getExpert_rights());
                        new XPopup.Builder(mActivity)
                                .asCustom(talentRightsPopu)
                                .show();
                    }

                }
            }
        }
        if (loginResponse != null) {
            showToast(loginResponse.msg);
        }
    }

    /**
     * Only code 1 counts as sent: the returned code, if any, is written into the second field, and
     * a TimerUtil is started on the get-code button. Any other code only shows the message.
     */
    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.msg);
            if (response.code == 1) {
                if (response.data != null) {
                    edtPassword.setText(response.data.code);
                }
                TimerUtil timerUtil = new TimerUtil(tvLoginGetCode);
                timerUtil.timers();
            }
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Fetches a protocol document by category_id and opens its name and content in a web view with
     * a white color and a black back icon. Failures show the error text as a toast.
     */
    private void getConfig(int category_id) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", category_id)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> data) {
                // Checks the wrapper and its payload before reading the name and content.
                if (data != null && data != null && data.data != null) {
                    BaseGoto.toWebView(mActivity, data.data.getName(), data.data.getContent(), R.color.white, R.mipmap.ic_back_black, true);
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                toast(error);
            }
        });

    }

    /**
     * Results for 111 belong to the register and bind screens, where RESULT_OK means sign-in
     * finished there, so this screen closes. All other results go to UMShareAPI so that it can
     * complete the authorization and call authListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) finish();
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

}
