/*
 * Wraps the three withdrawal requests: the rule text, the withdrawal itself and the paged
 * withdrawal history. Each builds one asynchronous POST from the stored Activity and answers
 * through the CommonBack passed in. The rule and history calls unwrap MyBaseResponse and send
 * refused replies to getError, whereas getWithdraw passes the raw BaseResponse to getSucc whatever
 * its code, so the page must check the result itself. The history call maps a missing or empty
 * list to getSucc(null).
 */
package com.ixvera.nineWhales.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.WalletRequestApi;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.wallet.bean.MoneyListBean;

import java.util.List;

public class WithdrawPresenter {

    private Activity mActivity;

    public WithdrawPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 提现规则（链接或 HTML）
     */
    public void getWithdrawRule(final CommonBack<String> mView) {
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_WITHDRAW_RULE))
                .build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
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
     * 提现：money 为元，type 1 微信 2 支付宝 3 银行卡；失败的响应也交给 getSucc，由页面看 code
     */
    public void getWithdraw(String money, String type, String payPassword, final CommonBack<BaseResponse> mView) {
        // money and type are sent as the strings given, so any formatting or validation happens
        // before this call.
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_WITHDRAW))
                .addParam("money", money)
                .addParam("type", type)
                .addParam("pay_password", payPassword)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mView.getSucc(data);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.getError(code, msg);
            }
        });
    }

    /**
     * 提现记录，start/end 为空时不按日期筛选；没有更多时回调 getSucc(null)
     */
    public void getMoneyList(String start, String end, int page, int rows, final CommonBack<List<MoneyListBean.DataBean>> mView) {
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_MY_MONEY_LIST))
                .addParam("start_data", start == null ? "" : start)
                .addParam("end_data", end == null ? "" : end)
                .addParam("page", page)
                .addParam("list_rows", rows)
                .build().postAsync(new ICallback<MyBaseResponse<MoneyListBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MoneyListBean> data) {
                if (data.isSucc()) {
                    // Example: a reply with no data, a data object with a null list, or an empty
                    // list all end as getSucc(null); unlike WalletPresenter this holds on page 1
                    // too, so an empty first page also reads as no more.
                    List<MoneyListBean.DataBean> list = data.data == null ? null : data.data.getData();
                    mView.getSucc(list == null || list.isEmpty() ? null : list);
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
