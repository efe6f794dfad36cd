/*
 * Handles payment requests. goPayOrder places an order and reports to an IPayInfoView, while
 * goPayWxpay and goZfbpay request payment data for an order number and report to an
 * IWxZfbBalancePayInfoView. The constructor used decides which of these views is set, and so which
 * methods can be called; the two-view constructor supports all three. Each request is a POST built
 * on the top Activity, and each result arrives asynchronously on the view's success or error
 * method.
 */
package com.ixvera.nineWhales.mine.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.mine.bean.PayOrderBean;
import com.ixvera.nineWhales.mine.bean.WxPayBean;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.Map;

public class PayPresenter {
    private Activity context;
    private IPayInfoView iPayInfoView;
    private IWxZfbBalancePayInfoView iWxpayInfoView;

    /**
     * Receives the unwrapped order bean from goPayOrder, or its error.
     */
    public interface IPayInfoView {
        void goPaySuccess(PayOrderBean bean);
        void goPayError(int errorCode, String msg);
    }
    /**
     * Receives WeChat results as the unwrapped WxPayBean but Alipay results as the whole response
     * wrapper.
     */
    public interface IWxZfbBalancePayInfoView {
        void goWxpaySuccess(WxPayBean bean);
        void goWxpayError(int errorCode, String msg);
        void goZfbpaySuccess(MyBaseResponse<String> data);
        void goZfbpayError(int errorCode, String msg);
    }


    /**
     * Leaves iWxpayInfoView null, so only goPayOrder may be called on this instance.
     */
    public PayPresenter(Activity context, IPayInfoView iPayInfoView) {
        this.context = context;
        this.iPayInfoView = iPayInfoView;
    }
    /**
     * Leaves iPayInfoView null, so only goPayWxpay and goZfbpay may be called on this instance.
     */
    public PayPresenter(Activity context, IWxZfbBalancePayInfoView iWxpayInfoView) {
        this.context = context;
        this.iWxpayInfoView = iWxpayInfoView;
    }
    public PayPresenter(Activity context, IPayInfoView iPayInfoView,IWxZfbBalancePayInfoView iWxpayInfoView) {
        this.context = context;
        this.iPayInfoView = iPayInfoView;
        this.iWxpayInfoView=iWxpayInfoView;
    }

    /**
     * 下单
     *
     */
    public void goPayOrder(Map<String, Object> map) {
        // Every map entry is sent as a request parameter. On success the view gets data.data, the
        // inner payload, not the wrapper.
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v1/6128a9eca32a9")).addParams(map)
                .build().postAsync(new ICallback<MyBaseResponse<PayOrderBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PayOrderBean> data) {
                iPayInfoView.goPaySuccess(data.data);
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
            ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v1/5d7868c138418"))
                    .addParam("order_sn", order_sn)
                    .build().postAsync(new ICallback<MyBaseResponse<WxPayBean>>() {
                @Override
                public void onSuccess(MyBaseResponse<WxPayBean> data) {
                    iWxpayInfoView.goWxpaySuccess(data.data);
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    iWxpayInfoView.goWxpayError(errorCode, msg);
                }
            });
        }
    /**
     * 支付宝
     */
    public void goZfbpay(String order_sn) {
        // Unlike goPayWxpay, this forwards the whole MyBaseResponse, so the caller must read the
        // payload itself.
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v1/5d7a088403825"))
                .addParam("order_sn", order_sn)
                .build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                iWxpayInfoView.goZfbpaySuccess(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                iWxpayInfoView.goZfbpayError(errorCode, msg);
            }
        });
    }

}
