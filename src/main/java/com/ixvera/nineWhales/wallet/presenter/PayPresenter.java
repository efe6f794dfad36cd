/*
 * Drives a top-up payment in two steps: goPayOrder posts the caller's parameter map to create an
 * order and reports the PayOrderBean to IPayInfoView, then the page calls goPayWxpay or goZfbpay
 * with an order_sn to fetch that channel's payment parameters, reported to
 * IWxZfbBalancePayInfoView. Each call is one asynchronous POST through ProRequest. Success means
 * the reply passed isSucc(), while both a refused reply and a transport failure go to the matching
 * error callback. The presenter keeps only the Activity and the two views given to its
 * constructor.
 */
package com.ixvera.nineWhales.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.WalletRequestApi;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.wallet.bean.PayOrderBean;
import com.ixvera.nineWhales.wallet.bean.WxPayBean;

import java.util.Map;

/**
 * 充值下单与支付：下单结果回调 IPayInfoView，微信/支付宝参数回调 IWxZfbBalancePayInfoView
 */
public class PayPresenter {
    private Activity context;
    private IPayInfoView iPayInfoView;
    /**
     * Used for both the WeChat and the Alipay replies.
     */
    private IWxZfbBalancePayInfoView iWxpayInfoView;

    /**
     * Callbacks for order creation only; goPayError receives either the server's code and msg or
     * the transport failure's.
     */
    public interface IPayInfoView {
        void goPaySuccess(PayOrderBean bean);

        void goPayError(int errorCode, String msg);
    }

    /**
     * One view receives both channels, each with its own success and error pair; Alipay success
     * gets the whole MyBaseResponse rather than just its data.
     */
    public interface IWxZfbBalancePayInfoView {
        void goWxpaySuccess(WxPayBean bean);

        void goWxpayError(int errorCode, String msg);

        void goZfbpaySuccess(MyBaseResponse<String> data);

        void goZfbpayError(int errorCode, String msg);
    }

    public PayPresenter(Activity context, IPayInfoView iPayInfoView, IWxZfbBalancePayInfoView iWxpayInfoView) {
        this.context = context;
        this.iPayInfoView = iPayInfoView;
        this.iWxpayInfoView = iWxpayInfoView;
    }

    /**
     * 下单
     */
    public void goPayOrder(Map<String, Object> map) {
        // addParams forwards the map as given, so its keys are sent unchanged as the request's
        // field names and the presenter adds nothing of its own.
        ProRequest.get(context).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_CREATE_ORDER)).addParams(map)
                .build().postAsync(new ICallback<MyBaseResponse<PayOrderBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PayOrderBean> data) {
                if (data.isSucc()) {
                    iPayInfoView.goPaySuccess(data.data);
                } else {
                    iPayInfoView.goPayError(data.code, data.msg);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                iPayInfoView.goPayError(errorCode, msg);
            }
        });
    }

    /**
     * 微信支付
     */
    public void goPayWxpay(String order_sn) {
        ProRequest.get(context).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_PAY_WXPAY))
                .addParam("order_sn", order_sn)
                .build().postAsync(new ICallback<MyBaseResponse<WxPayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<WxPayBean> data) {
                if (data.isSucc()) {
                    iWxpayInfoView.goWxpaySuccess(data.data);
                } else {
                    iWxpayInfoView.goWxpayError(data.code, data.msg);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                iWxpayInfoView.goWxpayError(errorCode, msg);
            }
        });
    }

    /**
     * 支付宝，data 为签名后的订单串
     */
    public void goZfbpay(String order_sn) {
        ProRequest.get(context).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_PAY_ZFBPAY))
                .addParam("order_sn", order_sn)
                .build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                if (data.isSucc()) {
                    // Unlike the other success paths, the whole response is passed on, not
                    // data.data.
                    iWxpayInfoView.goZfbpaySuccess(data);
                } else {
                    iWxpayInfoView.goZfbpayError(data.code, data.msg);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                iWxpayInfoView.goZfbpayError(errorCode, msg);
            }
        });
    }
}
