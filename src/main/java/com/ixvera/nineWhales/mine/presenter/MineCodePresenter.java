/*
 * Requests a code for a mobile number. codeRequest builds a POST on the Activity given at
 * construction and adds parameters based on the code type and login state. It then hands the
 * MineCodeResponse or the error to the CommonBack.
 */
package com.ixvera.nineWhales.mine.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.mine.bean.MineCodeResponse;

public class MineCodePresenter {

    private Activity mActivity;

    public MineCodePresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * mView must be non-null, because both callbacks call it without a check.
     */
    public void codeRequest(String mobile, String type, final CommonBack<MineCodeResponse> mView) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/v1/5b5bdc44796e8"));

        // some code types also send the logged-in user's id
        if (("4".equals(type) || "7".equals(type) || "8".equals(type)) && AccountManger.getInstance().isLogin()) {
            // Reached only when type is "4", "7" or "8" and a user is logged in. For example, type
            // "7" while logged out sends just mobile, type and is_test. The id is converted with
            // StringUtils.toInt before it is sent.
            builder.addParam("user_id", StringUtils.toInt(AccountManger.getInstance().getUserInfo().getId()));
        }
        builder.addParam("mobile", mobile)
                .addParam("type", type)
                .addParam("is_test", "0")
                .build().postAsync(true, new ICallback<MineCodeResponse>() {
            @Override
            public void onSuccess(MineCodeResponse data) {
                mView.getSucc(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mView.getError(errorCode, msg);
            }
        });
    }
}
