package com.ixvera.nineWhales.wallet.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.WalletRequestApi;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.wallet.bean.MineCodeResponse;

public class MineCodePresenter {

    private Activity mActivity;

    public MineCodePresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 获取验证码（type 8 绑定提现账号）
     */
    public void codeRequest(String mobile, String type, final CommonBack<MineCodeResponse> mView) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_CODE));
        // 4/7/8 类验证码带上当前用户 id
        if (("4".equals(type) || "7".equals(type) || "8".equals(type)) && AccountManger.getInstance().isLogin()) {
            builder.addParam("user_id", StringUtils.toInt(AccountManger.getInstance().getUserInfo().getId()));
        }
        builder.addParam("mobile", mobile)
                .addParam("type", type)
                .addParam("is_test", "0")
                .build().postAsync(new ICallback<MineCodeResponse>() {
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
