/*
 * Lets the user top up the wallet with an amount from a grid of presets or a typed amount, and
 * chooses WeChat or Alipay with radio buttons. A tap on the recharge button builds the order
 * parameters and passes them to PayPresenter.goPayOrder. The created order comes back in
 * goPaySuccess, which asks the presenter for the payment data of the chosen channel.
 * WxZfbBalancePay receives that data and starts the WeChat request, or runs the Alipay PayTask on
 * a worker thread. Success opens GiveAwayActivity with the amount, from the Alipay handler or from
 * a PaySuccessEvent on the EventBus. The map field carries the order across all these steps.
 */
package com.ixvera.nineWhales.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.GiveAwayActivity;
import com.ixvera.nineWhales.base.bean.PayResult;
import com.ixvera.nineWhales.base.event.PaySuccessEvent;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.wallet.adapter.RechargeAdapter;
import com.ixvera.nineWhales.wallet.bean.PayOrderBean;
import com.ixvera.nineWhales.wallet.bean.RechargeBean;
import com.ixvera.nineWhales.wallet.bean.WxPayBean;
import com.ixvera.nineWhales.wallet.presenter.PayPresenter;
import com.ixvera.nineWhales.wallet.presenter.RechargePresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 充值
 */
@Route(path = "/wallet/recharge")
public class RechargeActivity extends BaseActivity implements PayPresenter.IPayInfoView, CommonBack<List<RechargeBean>> {
    /**
     * Same value as the Alipay choice stored in pay and as the what code of the Alipay result
     * message, both of which write the literal 0x2 directly.
     */
    public static final int ZFBPAY = 0x2;//支付宝充值标识
    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.edt_money)
    EditText edtMoney;
    @BindView(R2.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R2.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.rb_wx_chat)
    RadioButton rbWxChat;
    @BindView(R2.id.rb_ali)
    RadioButton rbAli;
    @BindView(R2.id.tv_number)
    TextView tv_number;
    private RechargePresenter rechargePresenter;
    private RechargeAdapter rechargeAdapter;
    /**
     * Preset amounts shown in the grid. getSucc replaces this list with the loaded one, and the
     * item click handler and setClick read the select flags from whichever list it holds.
     */
    private List<RechargeBean> listDatas = new ArrayList<>();
    private PayPresenter mPayPresenter;
    /**
     * The chosen channel: 1 for WeChat, 2 for Alipay. It starts at 1, so WeChat is used until the
     * radio group reports a change.
     */
    private int pay = 1;
    /**
     * Parameters of the last order placed. A new map is made on each recharge click, and
     * goPaySuccess and both success screens later read pay_type and order_money from it. It stays
     * null until the first click.
     */
    private Map<String, Object> map;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("充值");
        initRgPay();
        // The adapter has to exist before getRechargeMoney is called, because getSucc hands the
        // loaded list to rechargeAdapter.
        initRechargeList();
        //获取支付对接接口
        mPayPresenter = new PayPresenter(mActivity, this, new WxZfbBalancePay());
        //获取充值金额
        rechargePresenter = new RechargePresenter(mActivity);
        rechargePresenter.getRechargeMoney(this);
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s)) {
                    tv_number.setText("0");
                } else {
                    // Shows the entered amount times 10, keeping BigDecimal scale: "12.5" gives
                    // "125.0" and "3" gives "30". A partial number such as "." shows 0 too.
                    try {
                        BigDecimal bigDecimal = new BigDecimal(s.toString());
                        String money = bigDecimal.multiply(BigDecimal.TEN).toString();
                        tv_number.setText(money);
                    } catch (NumberFormatException e) {
                        tv_number.setText("0");
                    }
                }

            }
        });
    }

    @OnClick({R2.id.tv_recharge})
    public void setClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_recharge) {
            // A new map for each click, so any later result reads this order's values; order_type
            // 1 and is_wholesale 0 are always sent as fixed values.
            map = new HashMap<>();
            map.put("order_type", 1);
            map.put("is_wholesale", 0);
            // A typed amount takes priority over the grid; only a field that is blank after
            // trimming falls back to the selected preset.
            if (StringUtils.isEmpty(edtMoney.getText().toString().trim())) {
                if (null != listDatas && listDatas.size() > 0) {
                    String money = "";
                    // Takes the last item marked as selected. If none is marked, order_money is
                    // sent as an empty string; with a null or empty list the key is not put at
                    // all.
                    for (int i = 0; i < listDatas.size(); i++) {
                        if (listDatas.get(i).isSelect()) {
                            money = listDatas.get(i).getMoney();
                        }
                    }
                    map.put("order_money", money);
                }
            } else {
                map.put("order_money", edtMoney.getText().toString().trim());
            }
            // Any pay value other than 2 maps to wxpay; for example, the default 1 gives "wxpay".
            map.put("pay_type", pay == 0x2 ? "alipay" : "wxpay");
            // The created order returns through this activity's goPaySuccess or goPayError.
            mPayPresenter.goPayOrder(map);
        }
    }


    private void initRgPay() {
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                String payName = radioButton.getText().toString();
                // Only the two known button ids change pay; any other id leaves the previous
                // choice in place.
                if (checkedId == R.id.rb_wx_chat) {
                    pay = 0x1;
                } else if (checkedId == R.id.rb_ali) {
                    pay = 0x2;
                }
            }
        });
    }

    /**
     * 设置列表
     */
    private void initRechargeList() {
        // Presets are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rlvList.setLayoutManager(layoutManager);
        // The adapter is built over the list that is current at this point; getSucc later gives it
        // the loaded list through addNewData.
        rechargeAdapter = new RechargeAdapter(this, listDatas, new OnItemClick());
        rlvList.setAdapter(rechargeAdapter);
    }

    @Override
    public void goPaySuccess(PayOrderBean payOrderBean) {
        //支付订单ID
        if (null != payOrderBean) {
            // Branches on the pay_type the order was made with, even if the radio changed
            // since the click. A null order does nothing.
            if ("wxpay".equals(map.get("pay_type"))) {
                // Both channels take the order number of the created order; their replies arrive
                // in WxZfbBalancePay.
                mPayPresenter.goPayWxpay(payOrderBean.getOrder_sn());
            } else {
                mPayPresenter.goZfbpay(payOrderBean.getOrder_sn());
            }
        }
    }

    @Override
    public void goPayError(int code, String msg) {
    }

    /**
     * 接收EventBus传值
     *
     * @param event
     */
    @Subscribe
    public void payWxSuccess(PaySuccessEvent event) {
        Log.e("api2", "PaySuccessEvent");
        if (event != null) {
            //支付成功页面
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);//充值成功
            // Any non-null event counts as a finished payment. order_money is passed as text and
            // is left out if no order was placed from this screen, and this screen then closes.
            if (map != null && map.containsKey("order_money")) {
                bundle.putString("order_money", String.valueOf(map.get("order_money")));
            }
            bundle.putInt("payType", 2);//微信支付
            openActivity(GiveAwayActivity.class, bundle);
            finish();
        }
    }


    /**
     * 微信支付和支付宝支付
     */
    @SuppressLint("HandlerLeak")
    private class WxZfbBalancePay implements PayPresenter.IWxZfbBalancePayInfoView {
        @Override
        public void goWxpaySuccess(WxPayBean wxPayBean) {
            if (null != wxPayBean) {
                // A new IWXAPI is made for each payment. The request fields are copied from the
                // server's WxPayBean, with the numeric timestamp turned into a String, and sendReq
                // hands the request to WeChat. The outcome does not come back through this call.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, null);
                msgApi.registerApp("YOUR_WX_APP_ID");
                PayReq request = new PayReq();
                request.appId = wxPayBean.getAppid();
                request.partnerId = wxPayBean.getPartnerid();
                request.prepayId = wxPayBean.getPrepayid();
                request.packageValue = wxPayBean.getPackageX();
                request.nonceStr = wxPayBean.getNoncestr();
                request.timeStamp = wxPayBean.getTimestamp() + "";
                request.sign = wxPayBean.getSign();
                msgApi.sendReq(request);
            }
        }

        @Override
        public void goWxpayError(int code, String msg) {
        }

        @Override
        public void goZfbpaySuccess(MyBaseResponse<String> response) {
            // Only a non-empty order string starts a payment. orderInfo is stored before the
            // thread starts because payRunnable reads it, and payV2 blocks, so it runs on its own
            // thread.
            if (null != response && !StringUtils.isEmpty(response.data)) {
                orderInfo = response.data;
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }

        @Override
        public void goZfbpayError(int code, String msg) {

        }

        //把订单信息通过一个线程传递过去
        private String orderInfo = "";

        /**
         * 实现一个 Runnable 来传递订单信息到接口中
         */
        private Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 with true shows the SDK's own loading display. The result map is sent to
                // mHandler so it is handled on the thread that created the handler, not on this
                // worker thread.
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 0x2;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        /**
         * 创建一个handler
         */
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 0x2) {
                    // msg.obj is the Map returned by payV2; PayResult reads the status and result
                    // text from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功页面
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 4);//充值成功
                        // order_money is passed as text, as in payWxSuccess. Any other status only
                        // shows a toast and keeps this screen open so the user can try again.
                        if (map != null && map.containsKey("order_money")) {
                            bundle.putString("order_money", String.valueOf(map.get("order_money")));
                        }
                        bundle.putInt("payType", 1);//支付宝支付
                        openActivity(GiveAwayActivity.class, bundle);
                        finish();
                    } else {
                        Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

    }

    /**
     * 点击事件
     */
    private class OnItemClick implements RechargeAdapter.OnItemClickListener {
        @Override
        public void onClick(int position, RechargeBean bean) {
            // Clears every flag and then marks the clicked position, so at most one preset is
            // selected; a null bean leaves none selected. The whole list is then given back to the
            // adapter to redraw.
            if (null != listDatas && listDatas.size() > 0) {
                for (int i = 0; i < listDatas.size(); i++) {
                    listDatas.get(i).setSelect(false);
                }
                if (null != bean) {
                    listDatas.get(position).setSelect(true);
                }
            }
            rechargeAdapter.addNewData(listDatas);
        }
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void getIntentData(Intent data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler are attached to this activity by
        // ButterKnife.bind.
        ButterKnife.bind(this);
    }

    @Override
    public void getSucc(List<RechargeBean> data) {
        // A null or empty reply keeps the current list. Otherwise the first preset starts
        // selected, so a click with a blank field has an amount by default. listDatas then refers
        // to the server's list, which OnItemClick changes in place.
        if (null != data && data.size() > 0) {
            data.get(0).setSelect(true);
            listDatas = data;
            rechargeAdapter.addNewData(data);
        }
    }

    @Override
    public void getError(int code, String msg) {
    }

}
