/*
 * Screen that links a phone number to a QQ or WeChat sign-in whose fields arrive as a map in the
 * launching intent. The user requests an SMS code through CodePresenter, then submits phone, code,
 * password and invite code through LoginPresenter's social login. The presenters answer through
 * getCodeResponse and getWXLoginResponse. On open, getExpertRights fetches rights data in the
 * background. A successful bind stores the user, signals the caller with RESULT_OK and, for users
 * whose type is not 1, shows that data in a popup.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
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
import com.ixvera.nineWhales.login.presenter.CodePresenter;
import com.ixvera.nineWhales.login.presenter.ICodeView;
import com.ixvera.nineWhales.login.presenter.ILoginView;
import com.ixvera.nineWhales.login.presenter.LoginPresenter;
import com.lxj.xpopup.XPopup;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 绑定手机号
 */

public class BindPhoneActivity extends BaseActivity implements ILoginView, ICodeView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ed_bind_phone)
    EditText edBindPhone;
    @BindView(R.id.ed_bind_code)
    EditText edBindCode;
    @BindView(R.id.tv_bind_get_code)
    TextView tvBindGetCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.ed_bind_invite)
    EditText edBindInvite;
    @BindView(R.id.iv_code_see)
    ImageView ivCodeSee;
    @BindView(R.id.tv_bind_submit)
    TextView tvBindSubmit;
    /**
     * Both presenters are built in initViewsAndEvents and call back into this activity through
     * ILoginView and ICodeView.
     */
    private LoginPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * Third-party sign-in fields read from the "qqwxmap" extra; its "unionid" entry picks the code
     * type, and the whole map goes with the bind request.
     */
    private Map<String, String> mMap;
    /**
     * For each flag, true means the next eye click shows its field as plain text and false means
     * it masks it again; the click handler flips the flag after each use.
     */
    private boolean isEyePassword = true;
    private boolean isEyeInvite = true;
    /**
     * Rights data from getExpertRights; it stays null until that request succeeds, and while it is
     * null no rights popup is shown.
     */
    private ExpertRightsBean data;

    @Override
    protected void getIntentData(Intent intent) {
        // Reads from getIntent() and casts unchecked, so the extras must hold a Map<String,
        // String> under "qqwxmap".
        mMap = (Map<String, String>) getIntent().getExtras().get("qqwxmap");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定手机号");
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
        getExpertRights();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate returns, so the @BindView fields are set only from this point
        // on.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.img_back, R.id.tv_bind_get_code, R.id.iv_show_password, R.id.iv_code_see, R.id.tv_bind_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_bind_get_code) {
            //验证码
            if (StringUtils.isEmpty(edBindPhone.getText().toString().trim())) {
                showToast("手机号不能为空");
                return;
            }
            String type = "";
            // A missing or empty "unionid" selects qq_unionid and anything else selects
            // wx_unionid. For example, a map with no such key makes get() return null,
            // TextUtils.isEmpty(null) is true, and the type is qq_unionid.
            if (TextUtils.isEmpty(mMap.get("unionid"))) {
                //qq的unionid
                type = "qq_unionid";
            } else {
                //微信的unionid
                type = "wx_unionid";
            }
            mCodePresenter.codeRequest(edBindPhone.getText().toString().trim()
                    , "5", type);
        } else if (id == R.id.iv_show_password) {
            if (isEyePassword) {
                //显示密码
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            isEyePassword = !isEyePassword;
        } else if (id == R.id.iv_code_see) {
            if (isEyeInvite) {
                edBindInvite.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edBindInvite.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            isEyeInvite = !isEyeInvite;
        } else if (id == R.id.tv_bind_submit) {
            //绑定手机号
            String phone = edBindPhone.getText().toString().trim();
            String code = edBindCode.getText().toString().trim();
            // Checks run in order (phone present, phone format, code present) and stop at the
            // first failure; password and invite code are sent trimmed, empty or not.
            if (StringUtils.isEmpty(phone)) {
                ToastUtils.show(mActivity, "请输入手机号");
                return;
            }
            if (!InputCheckUtil.checkPhoneNum(phone)) {
                ToastUtils.show(mActivity, "请输入正确的手机号");
                return;
            }
            if (StringUtils.isEmpty(code)) {
                ToastUtils.show(mActivity, "请输入验证码");
                return;
            }
            mPresenter.socialLoginRequest(phone
                    , code, edtPassword.getText().toString().trim()
            , edBindInvite.getText().toString().trim(),
                    "5"
                    , mMap);
        }
    }


    @Override
    public void getLoginResponse(LoginResponse response) {

    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.msg);
            // Only code 1 fills the code field, and only with a non-empty returned code, then
            // hands the get-code button to a new TimerUtil; the server message is shown for every
            // non-null response.
            if (response.code == 1) {//成功
                if (response.data != null && !StringUtils.isEmpty(response.data.code)) {
                    edBindCode.setText(response.data.code);
                }
                TimerUtil mTimer = new TimerUtil(tvBindGetCode);
                mTimer.timers();
            }
        }
    }

    @Override
    public void getWXLoginResponse(LoginResponse response, Map<String, String> map) {
        if (response != null) {
            showToast(response.msg);
        }
        // Needs both response and data. The userinfo is stored before CommonConfig.setHeaders runs
        // and before finish, and RESULT_OK is set so a caller that used startActivityForResult
        // sees success.
        if (response != null && response.data != null) {
            AccountManger.getInstance().setUserInfo(response.data.userinfo);
            CommonConfig.setHeaders();
            setResult(RESULT_OK);
            // A plain String event: subscribers registered for String events on the default bus
            // receive this exact text.
            EventBus.getDefault().post("刷新用户");
            finish();
            // This screen leaves the stack, and so does the login screen that asked for this
            // result, as it closes on it: the popup goes on the screen the user returns to.
            AppManager.getAppManager().removeActivity(this);
            if (getCallingActivity() != null) {
                AppManager.getAppManager().removeActivity(AppManager.getAppManager().currentActivity());
            }
            // Any user_type other than 1 gets the rights popup, once getExpertRights has loaded
            // data and a screen is left to show it on.
            if (response.data.userinfo.getUser_type() != 1 && data != null && AppManager.getAppManager().currentActivity() != null) {
                TalentRightsPopu talentRightsPopu =
                        new TalentRightsPopu(AppManager.getAppManager().currentActivity()
                                , data.getService_qrcode(), data.getService_phone(), data.getExpert_rights());
                new XPopup.Builder(mActivity).asCustom(talentRightsPopu).show();
            }
        }
    }

    /**
     * 获取入驻权益
     */
    public void getExpertRights() {
        // Sent through postAsync; only a result whose isSucc() is true is kept, and a failure
        // leaves data as it was.
        ProRequest.get(this)
                .setUrl(LoginRequestApi.getUrl("/api/v1/626b7d78ead7f"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<ExpertRightsBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ExpertRightsBean> data) {
                        if (data.isSucc()) {
                            // The callback parameter is also named data, so the field has to be
                            // reached through BindPhoneActivity.this.
                            BindPhoneActivity.this.data = data.data;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
