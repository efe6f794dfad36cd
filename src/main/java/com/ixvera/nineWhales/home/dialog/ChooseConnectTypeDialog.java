/*
 * Popup that lets the user pick one of two connection types, shows the per-minute price passed to
 * show, and reports the pick through a callback. Its views are bound by the ViewBinding class, and
 * all four clickable views route to onViewClicked, which moves the highlight and selectType or
 * dismisses.
 */
package com.ixvera.nineWhales.home.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.nineWhales.base.BasePopup;
import com.ixvera.nineWhales.home.R;
import com.ixvera.nineWhales.home.R2;

public class ChooseConnectTypeDialog extends BasePopup {


    @BindView(R2.id.tv_choose_ok)
    TextView tvChooseOk;

    @BindView(R2.id.iv_pop_close)
    ImageView ivPopClose;
    @BindView(R2.id.ll_choose_compass)
    LinearLayout llChooseCompass;
    @BindView(R2.id.ll_choose_taro)
    LinearLayout llChooseTaro;
    @BindView(R2.id.tv_type_money)
    TextView tvTypeMoney;
    private String lineMoney;
    /**
     * selectType is not reset by show, so reopening the same instance keeps the previous pick, as
     * do the option backgrounds.
     */
    private int selectType = 0;//0，罗盘1，塔罗

    public ChooseConnectTypeDialog(Activity context) {
        super(context, 1);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_connect_type;
    }

    public interface OnCallBack {
        void callBack(int type);
    }

    private OnCallBack mCallBack;

    public void show(String lineMoney, OnCallBack callBack) {
        show();
        this.lineMoney = lineMoney;
        this.mCallBack = callBack;
        // For lineMoney "5" the label reads 连线计费：5/分钟.
        tvTypeMoney.setText("连线计费：" + lineMoney + "/分钟");
    }

    @OnClick({R2.id.iv_pop_close, R2.id.ll_choose_compass, R2.id.ll_choose_taro, R2.id.tv_choose_ok})
    public void onViewClicked(View view) {
        // Ids are compared with R in an if chain rather than a switch, because R ids in a library
        // module are not compile-time constants.
        if (view.getId() == R.id.iv_pop_close) {
            dismiss();
        } else if (view.getId() == R.id.ll_choose_compass) {
            llChooseCompass.setBackgroundResource(R.drawable.shape_white_8_stroke_main);
            llChooseTaro.setBackgroundResource(R.drawable.shape_white_8_stroke_gray);
            selectType = 0;
        } else if (view.getId() == R.id.ll_choose_taro) {
            llChooseCompass.setBackgroundResource(R.drawable.shape_white_8_stroke_gray);
            llChooseTaro.setBackgroundResource(R.drawable.shape_white_8_stroke_main);
            selectType = 1;
        } else if (view.getId() == R.id.tv_choose_ok) {
            if (mCallBack != null) {
                // Choosing taro and then confirming calls callBack(1); the close icon dismisses
                // without calling back.
                mCallBack.callBack(selectType);
            }
            dismiss();
        }
    }
}
