/*
 * Bottom-anchored, full-width dialog with a close icon and a confirm button; the constructor
 * applies the dialog style and builds the whole view at once. The listener set through
 * setmListener is read only at click time, so it can be set any time before the user taps confirm.
 */
package com.ixvera.nineWhales.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.nineWhales.home.R;

/**
 * 底部弹出的连线确认弹窗
 */
public class MasterConnectionHeDialog extends Dialog {


    private Context mContext;
    private OnMoreItemListener mListener;

    public void setmListener(OnMoreItemListener mListener) {
        this.mListener = mListener;
    }

    public interface OnMoreItemListener {
        void onConfirm();
    }

    public MasterConnectionHeDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        mContext = context;
        initView();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout root's own layout params, so the width is
        // set on the window below instead.
        View contentView = inflater.inflate(R.layout.master_commect_he_dialog, null);

        setContentView(contentView);

        TextView mTvConfirm = contentView.findViewById(R.id.tv_confirm);


        Window window = getWindow();
        if (null != window) {
            // 基本的设置
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        ImageView mIvClose = contentView.findViewById(R.id.iv_goods_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the confirm tap does nothing and the dialog stays open; with
                // one, onConfirm runs before dismiss.
                if (mListener != null) {
                    mListener.onConfirm();
                    dismiss();
                }
            }
        });
    }


}
