/*
 * Binds a bank-card account of type 3. On start it loads any saved card and fills in the holder
 * name, bank name, card number and opening bank. Confirm checks that all four are filled, in that
 * order, and sends them. The activity receives the bind result: success opens GiveAwayActivity
 * with type 3 and closes this screen, and an error shows its text. It is reached through its route
 * path, which BindingAccActivity uses.
 */
package com.ixvera.nineWhales.wallet.binding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.GiveAwayActivity;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.wallet.R;
import com.ixvera.nineWhales.wallet.R2;
import com.ixvera.nineWhales.wallet.bean.BindingAccBean;
import com.ixvera.nineWhales.wallet.presenter.BindingAccPresenter;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;

@Route(path = "/wallet/binding_bank_pay")
public class BindingBankPayActivity extends BaseActivity implements CommonBack<BaseResponse> {

    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_bankName)
    EditText etBankName;
    @BindView(R2.id.et_bankCard)
    EditText etBankCard;
    @BindView(R2.id.et_openingBank)
    EditText etOpeningBank;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    private UpdatePhotoInfo photoInfo;
    private String imgUrl;

    private BindingAccPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binbing_bank_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定银行卡");
        mPresenter = new BindingAccPresenter(mActivity);
        // Type 3 matches the getBindingAcc(3, ...) call on confirm. A load error is ignored and
        // leaves the form empty.
        mPresenter.bindingAcc(3, new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean data) {
                if (data != null) {
                    etName.setText(data.getTrue_name());
                    etBankName.setText(data.getCardname());
                    etBankCard.setText(data.getAccount_id());
                    etOpeningBank.setText(data.getCardbank());
                }
            }

            @Override
            public void getError(int code, String error) {

            }
        });
    }


    @OnClick(R2.id.tv_confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // All four inputs are trimmed, so a value of only spaces counts as empty.
            String name = etName.getText().toString().trim();
            String bankName = etBankName.getText().toString().trim();
            String bankCard = etBankCard.getText().toString().trim();
            String openingBank = etOpeningBank.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                // Each empty field shows its own hint as the message. Checking stops at the first
                // empty field, so only one message appears per tap.
                toast(etName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(bankName)) {
                toast(etBankName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(bankCard)) {
                toast(etBankCard.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(openingBank)) {
                toast(etOpeningBank.getHint().toString());
                return;
            }
            // No image and no code here. The card number takes the fifth slot, where the other
            // form sends the phone, and the opening bank and bank name fill the last two slots.
            mPresenter.getBindingAcc(3, name, "", "", bankCard, openingBank, bankName, this);
        }
    }

    /**
     * Binds this activity's annotated views and the confirm click against its window once
     * super.onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getSucc(BaseResponse data) {
        // Only a successful response acts. A refusal shows nothing and keeps the form as entered.
        if (data.isSuss()) {
            Bundle bundle = new Bundle();
            // Passes the same type number used for the bind, under the key "type".
            bundle.putInt("type", 3);
            openActivity(GiveAwayActivity.class, bundle);
            // Finishes after starting the next screen, so going back from it skips this form.
            finish();
        }
    }

    @Override
    public void getError(int code, String error) {
        // Shows the error text and leaves the inputs as entered.
        toast(error);
    }
}
