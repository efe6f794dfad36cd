/*
 * Sends two parameterless POST requests to fixed endpoints resolved through MineRequestApi.getUrl,
 * each built on whatever Activity is on top at call time. Each asynchronous result goes to the
 * caller's CommonBack: the response on success, the error code and message on failure.
 */
package com.ixvera.nineWhales.mine.presenter;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.blankj.utilcode.util.ActivityUtils;

public class InviteSharePresenter {
    //邀请页
    public  void goInviteShare(final CommonBack<MyBaseResponse<String>> mView) {

        // mView must be non-null, because the success callback calls it without a check; only the
        // failure path allows null.
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v1/6128bb0e67daa"))
                .build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                mView.getSucc(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (mView != null)
                    mView.getError(errorCode, msg);
            }
        });

    }
    /**
     * Same flow as goInviteShare, but the response payload is typed only as Object.
     */
    public  void goPkRegisterShare(final CommonBack<MyBaseResponse<Object>> mView) {

        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v1/60d9aaf19f356"))
                .build().postAsync(new ICallback<MyBaseResponse<Object>>() {
            @Override
            public void onSuccess(MyBaseResponse<Object> data) {
                mView.getSucc(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (mView != null)
                    mView.getError(errorCode, msg);
            }
        });

    }
}
