/*
 * Sends the two withdrawal-account requests for an activity: one fetches the account already bound
 * for an account_type, and the other binds a new account. Both build an asynchronous POST through
 * ProRequest against a WalletRequestApi URL and answer through the CommonBack the caller passes
 * in, so the presenter keeps no state beyond the Activity. The fetch unwraps MyBaseResponse and
 * splits success from a refused reply, while the bind hands the raw BaseResponse on unchanged.
 */
package com.ixvera.nineWhales.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.WalletRequestApi;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.wallet.bean.BindingAccBean;

/**
 * 提现账号：account_type 1 微信，2 支付宝，3 银行卡
 */
public class BindingAccPresenter {

    /**
     * Only used as the context for ProRequest.get; each request is built afresh from it.
     */
    private Activity mActivity;

    public BindingAccPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 已绑定的账号，未绑定时 data 为空
     */
    public void bindingAcc(int type, final CommonBack<BindingAccBean> mView) {
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_BINDING_ACC_DATA))
                .addParam("account_type", type)
                .build().postAsync(new ICallback<MyBaseResponse<BindingAccBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<BindingAccBean> data) {
                // A reply that arrives but fails isSucc() goes to getError with the server's own
                // code and msg, the same callback a transport failure uses, so the view handles
                // both alike.
                if (data.isSucc()) {
                    mView.getSucc(data.data);
                } else {
                    mView.getError(data.code, data.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mView.getError(code, msg);
            }
        });
    }

    /**
     * 绑定账号；响应原样交给 getSucc，由页面看 code
     */
    public void getBindingAcc(int type, String trueName, String qrcodeImg, String code, String accountId,
                              String cardbank, String cardname, final CommonBack<BaseResponse> mView) {
        // All seven parameters are added on every call regardless of type.
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_BINDING_ACC))
                .addParam("account_type", type)
                .addParam("true_name", trueName)
                .addParam("qrcode", qrcodeImg)
                .addParam("code", code)
                .addParam("account_id", accountId)
                .addParam("cardbank", cardbank)
                .addParam("cardname", cardname)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // No isSucc check here: a refused bind still reaches getSucc, and only transport
                // failures reach getError.
                mView.getSucc(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mView.getError(errorCode, msg);
            }
        });
    }
}
