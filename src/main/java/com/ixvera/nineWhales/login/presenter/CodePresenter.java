/*
 * Sends a verification-code request for a mobile number and passes the parsed CodeResponse back to
 * the view that created the presenter. That view is also used as the Activity that scopes the
 * request, so the constructor argument is all the presenter needs.
 */
package com.ixvera.nineWhales.login.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.LoginRequestApi;
import com.ixvera.nineWhales.login.bean.CodeResponse;

public class CodePresenter implements ICodeImpl{
    private ICodeView mView;
    private Activity mActivity;

    public CodePresenter(ICodeView view) {
        this.mView = view;
        // The view must itself be an Activity; any other ICodeView implementation fails here with
        // a ClassCastException.
        this.mActivity = (Activity) view;
    }

    @Override
    public void codeRequest(String mobile, String stateCode,String auth_type) {
        // stateCode is sent under the key type, and is_test is always 0.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5b5bdc44796e8"))
                .addParam("mobile", mobile)
                .addParam("type", stateCode)
                .addParam("is_test", "0")
                .addParam("auth_type", auth_type)
                .build()
                .postAsync(true,new ICallback<CodeResponse>() {
                    @Override
                    public void onSuccess(CodeResponse codeResponse) {
                    mView.getCodeResponse(codeResponse);
                    }

                    @Override
                    public void onFail(int i, String s) {
                    }
                });
    }
}
