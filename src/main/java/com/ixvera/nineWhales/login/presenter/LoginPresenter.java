/*
 * Runs three login flows against separate endpoints and reports each result to one ILoginView,
 * which is also the Activity scoping every request. Password and code logins post the mobile
 * number with a password or a code, and both finish in getLoginResponse, so the view cannot tell
 * them apart by callback. Social login first reshapes a third-party profile map into server
 * fields, then returns the response together with that same map through getWXLoginResponse.
 */
package com.ixvera.nineWhales.login.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.LoginRequestApi;
import com.ixvera.nineWhales.login.bean.LoginResponse;

import java.util.Map;

public class LoginPresenter implements ILoginImpl {
    private ILoginView mView;
    private Activity mActivity;

    public LoginPresenter(ILoginView view) {
        this.mView = view;
        // The cast requires the view to be an Activity, or construction throws ClassCastException.
        this.mActivity = (Activity) view;
    }

    @Override
    public void loginRequest(String account, String password) {
        // Password login; the account argument is sent under the key mobile.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5c78dbfd977cf"))
                .addParam("mobile", account)
                .addParam("password", password)
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        mView.getLoginResponse(loginResponse);
                    }

                    @Override
                    public void onFail(int i, String s) {
                    }
                });
    }

    @Override
    public void codeLoginRequest(String mobile, String code) {
        // Code login shares its callback with password login, so the view receives both results
        // through getLoginResponse.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5c78dca45ebc1"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .build()
                .postAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        mView.getLoginResponse(loginResponse);
                    }

                    @Override
                    public void onFail(int i, String s) {
                    }
                });
    }

    @Override
    public void socialLoginRequest(String mobile, String code, String password, String inviteCode, String type, final Map<String, String> stringStringMap) {
        // Gender maps to 1 only for the exact string 男; 女, any other value or a missing key gives
        // 2.
        int sex = "男".equals(stringStringMap.get("gender")) ? 1 : 2;
        // Falls back to openid when unionid is missing or empty: {unionid: "", openid: "o1"} sends
        // unionId o1, while openId below always carries openid.
        String unionId = TextUtils.isEmpty(stringStringMap.get("unionid")) ? stringStringMap.get("openid") : stringStringMap.get("unionid");
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5d7757d28d076"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("unionId", unionId)//unionid，没有则用openid
                .addParam("nickName", stringStringMap.get("name"))//用户名
                .addParam("gender", sex)//性别 1：男 2：女
                .addParam("province", stringStringMap.get("country"))//地址
                .addParam("avatarUrl", stringStringMap.get("profile_image_url"))//头像地址
                .addParam("city", stringStringMap.get("city"))//地址
                .addParam("client_id", "android")
                .addParam("type", type)
                .addParam("openId", stringStringMap.get("openid"))
                .addParam("password", password)
                .addParam("invite_code", inviteCode)
                .addParam("register_id", "")
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        mView.getWXLoginResponse(loginResponse,stringStringMap);
                    }

                    @Override
                    public void onFail(int i, String s) {
                    }
                });
    }
}
