/*
 * Fetches the list of top-up amount options with one parameterless asynchronous POST and reports
 * them through the caller's CommonBack. A reply that passes isSucc() delivers its data list; a
 * refused reply forwards the server's code and msg to getError, and a transport failure forwards
 * its own.
 */
package com.ixvera.nineWhales.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.WalletRequestApi;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.wallet.bean.RechargeBean;

import java.util.List;

public class RechargePresenter {

    /**
     * Context for each ProRequest; nothing else is kept between calls.
     */
    private Activity mActivity;

    public RechargePresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 充值金额选项
     */
    public void getRechargeMoney(final CommonBack<List<RechargeBean>> mView) {
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_RECHARGE_MONEY))
                .build().postAsync(new ICallback<MyBaseResponse<List<RechargeBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<RechargeBean>> data) {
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
}
