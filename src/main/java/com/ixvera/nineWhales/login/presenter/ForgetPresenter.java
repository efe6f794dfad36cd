/*
 * Resets a password by posting the mobile number, verification code and new password in one
 * request. The server's BaseResponse is then forwarded to the IForgetView, which is also used as
 * the Activity for the request.
 */
package com.ixvera.nineWhales.login.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.LoginRequestApi;

public class ForgetPresenter implements IForgetImpl {
    private IForgetView mView;
    private Activity mActivity;
    public ForgetPresenter(IForgetView view) {
        this.mView = view;
        // Throws ClassCastException unless the view is an Activity.
        this.mActivity=(Activity) view;
    }

    @Override
    public void forgetRequest(String account, String code, String password) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5caeeba9866aa"))
                .addParam("mobile", account)
                .addParam("code", code)
                .addParam("password", password)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // The view is called only from here, with whatever BaseResponse was
                        // parsed.
                        mView.getForgetResponse(data);
                    }

                    @Override
                    public void onFail(int i, String s) {
                    }
                });
    }
}
