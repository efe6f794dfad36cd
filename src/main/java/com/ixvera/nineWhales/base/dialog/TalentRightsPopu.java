/*
 * Centered XPopup that shows a QR image, a service phone number and a rights text passed to its
 * constructor. onCreate binds the views, loads the image with Glide and wires two ways to close:
 * the close icon only dismisses, while the know button first calls the listener set through
 * setOnItemRecertifyLisner, if one is set, and then dismisses.
 */
package com.ixvera.nineWhales.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.nineWhales.base.R;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * @des：人才中心   专家家权益窗口
 */
public class TalentRightsPopu extends CenterPopupView {

    private ImageView ivIcon;
    private ImageView ivDelete;
    private TextView tvContexn;
    private TextView tvPhone;
    private TextView tvKnow;
    OnItemRecertifyLisner onItemRecertifyLisner;
    private String icon;
    private String phone;
    private String content;
    private LinearLayout ll_sign;

    /**
     * With this constructor icon, phone and content stay null, so onCreate gives the text views
     * null text and passes Glide a null address.
     */
    public TalentRightsPopu(Context context) {
        super(context);
    }

    public TalentRightsPopu(Context context,String  icon,String phone,String content) {
        super(context);
        this.icon = icon;
        this.phone = phone;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_talent_rights_popu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivIcon = findViewById(R.id.iv_code);
        ivDelete = findViewById(R.id.iv_close);
        tvContexn = findViewById(R.id.tv_content);
        tvPhone = findViewById(R.id.tv_service);
        tvKnow = findViewById(R.id.tv_know);
        if(!StringUtils.isEmpty(phone)){
            tvPhone.setText(phone);
        }
        if(!StringUtils.isEmpty(content)){
            tvContexn.setText(content);
        }
        // These unconditional calls run after the guarded ones, so each view ends up holding the
        // constructor value even when that value is empty or null.
        tvContexn.setText(content);
        tvPhone.setText(phone);
        Glide.with(ivIcon).load(icon).into(ivIcon);
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvKnow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss; when none is set, the click only closes the
                // popup.
                if (onItemRecertifyLisner != null) {
                    onItemRecertifyLisner.onRecertify();
                }
                dismiss();
            }
        });
    }

    public void setOnItemRecertifyLisner(OnItemRecertifyLisner onItemRecertifyLisner) {
        this.onItemRecertifyLisner = onItemRecertifyLisner;
    }

    public interface OnItemRecertifyLisner {
        void onRecertify();
    }
}
