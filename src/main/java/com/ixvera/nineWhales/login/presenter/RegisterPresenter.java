/*
 * Sends the two requests behind the registration screen and passes each parsed reply to one
 * IRegisterView, which is also the Activity for both requests. Account creation posts the user's
 * details with fixed type and source values and reports a RegisterResponse. The agreement request
 * posts only a fixed category and reports a plain BaseResponse.
 */
package com.ixvera.nineWhales.login.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.LoginRequestApi;
import com.ixvera.nineWhales.login.bean.RegisterResponse;

public class RegisterPresenter implements IRegisterImpl {
    private IRegisterView mView;
    private Activity mActivity;

    public RegisterPresenter(IRegisterView view) {
        this.mView = view;
        // Casts mView, the same object just stored, so the view must be an Activity.
        this.mActivity = (Activity) mView;
    }

    @Override
    public void registerRequest(String mobile, String password, String code, String nikeName) {
        // type is always 1 and user_source is always Android; nikeName is sent as user_nickname.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5cad9f63e4f94"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("password", password)
                .addParam("type", "1")
                .addParam("user_nickname", nikeName)
                .addParam("user_source", "Android")
                .build()
                .postAsync(true, new ICallback<RegisterResponse>() {
                    @Override
                    public void onSuccess(RegisterResponse data) {
                        mView.getRegisterResponse(data);
                    }

                    @Override
                    public void onFail(int i, String s) {
                    }
                });
    }

    @Override
    public void registerAgreementRequest() {
        // category_id is the integer 1 on every call; the method takes no arguments.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", 1)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.getRegisterAgreement(data);
                    }

                    @Override
                    public void onFail(int i, String s) {
                    }
                });
    }
}
