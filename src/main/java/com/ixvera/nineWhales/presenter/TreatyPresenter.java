/*
 * Fetches one agreement text by category and hands it to an IAgreementView. getConfig posts
 * category_id asynchronously, and each of the two callbacks calls agreementCallBack once, passing
 * the response data only when the response exists and reports success.
 */
package com.ixvera.nineWhales.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.base.app.BaseRequestApi;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.bean.TreatyBean;

/**
 * 协议
 */
public class TreatyPresenter {
    private Activity mActivity;

    public TreatyPresenter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * @param key 1=注册协议 2=隐私政策
     *            A failed request hands back null.
     */
    public void getConfig(int key, IAgreementView view) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", key)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> response) {
                // A null response and an unsuccessful one both become null, so the view needs only
                // one null check.
                view.agreementCallBack(response != null && response.isSucc() ? response.data : null);
            }

            @Override
            public void onFail(int code, String msg) {
                view.agreementCallBack(null);
            }
        });
    }
}
