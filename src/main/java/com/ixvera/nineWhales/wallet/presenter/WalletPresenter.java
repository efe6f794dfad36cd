/*
 * Loads two paged record lists, balance changes and virtual-currency records, 20 rows per page,
 * and reports each page through the caller's CommonBack. Both requests share hasMore, which turns
 * an empty later page into getSucc(null) so the caller can stop paging, while page 1 is passed
 * through even when its list is empty. Refused replies and transport failures both go to getError.
 */
package com.ixvera.nineWhales.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.WalletRequestApi;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.wallet.bean.MoneyDetailBean;

/**
 * 钱包明细。后续页没有数据时回调 getSucc(null)，表示没有更多
 */
public class WalletPresenter {

    private Activity mActivity;

    public WalletPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 余额明细
     */
    public void getMoneyDetail(int changeType, int page, String start, String end, final CommonBack<MoneyDetailBean> mView) {
        // start and end are sent as given under start_data and end_data; list_rows is fixed at 20,
        // so page counts blocks of 20 rows.
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_USER_MONEY_DETAIL))
                .addParam("change_type", changeType)
                .addParam("start_data", start)
                .addParam("end_data", end)
                .addParam("page", page)
                .addParam("list_rows", 20)
                .build().postAsync(new ICallback<MyBaseResponse<MoneyDetailBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MoneyDetailBean> data) {
                if (data.isSucc()) {
                    // Example: page 1 with an empty list is delivered as the bean, page 3 with an
                    // empty list as null, and any page whose bean or list is null as null.
                    mView.getSucc(hasMore(page, data.data) ? data.data : null);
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
     * 虚拟币（收益）记录
     */
    public void getVirtualMoneyList(int type, int page, final CommonBack<MoneyDetailBean> mView) {
        // Same paging as getMoneyDetail but without a date range; type is passed through unchanged
        // as the type parameter.
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_USER_VIRTUAL_MONEY_LIST))
                .addParam("type", type)
                .addParam("page", page)
                .addParam("list_rows", 20)
                .build().postAsync(new ICallback<MyBaseResponse<MoneyDetailBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MoneyDetailBean> data) {
                if (data.isSucc()) {
                    mView.getSucc(hasMore(page, data.data) ? data.data : null);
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

    // 第一页总是返回（可能为空列表），后续页为空则结束分页
    private static boolean hasMore(int page, MoneyDetailBean bean) {
        // A null bean or null list yields false on every page, including page 1, so getSucc(null)
        // then reaches the first page as well.
        return bean != null && bean.getData() != null && (page == 1 || !bean.getData().isEmpty());
    }
}
