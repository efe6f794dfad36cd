/*
 * Submits the user's edited introduction text. editIntro first requires user info, then POSTs the
 * content on the top Activity and passes the BaseResponse or the error to an optional CommonBack.
 */
package com.ixvera.nineWhales.mine.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.blankj.utilcode.util.ActivityUtils;

public class ModifySuggestPresenter {
    private Activity mActivity;

    public ModifySuggestPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void editIntro(String content, CommonBack<BaseResponse> mView) {

        // Without user info no request is sent and mView gets no callback at all. The toast uses
        // the Activity given at construction, not the top one.
        if(AccountManger.getInstance().getUserInfo()==null){
            ToastUtils.show(mActivity,"请先登录");
            return;
        }
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v1/612dd8d9d3430"))
                .addParam("content", content)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // mView may be null, in which case results are dropped.
                if (mView != null) {
                    mView.getSucc(data);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (mView != null) {
                    mView.getError(errorCode, msg);
                }
            }
        });
    }
}
