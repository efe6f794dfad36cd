/*
 * Bottom popup with three actions: back to edit, exit, and close. The first two report 0 or 1 to
 * an optional listener and leave the popup open, so dismissing it is up to the listener. Close
 * dismisses the popup directly. The fields and the click handler are wired through the matching
 * view binding class.
 */
package com.ixvera.nineWhales.video.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.nineWhales.base.BasePopup;
import com.ixvera.nineWhales.video.R;
import com.ixvera.nineWhales.video.R2;

public class ReleaseBackPop extends BasePopup {
    private Activity activity;

    public ReleaseBackPop(Activity context) {
        super(context, 1);
        this.activity = context;
    }

    @Override
    public void show() {
        // Anchors to the activity's root decor view, so the popup sits at the bottom of the whole
        // window with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_release_back;
    }


    @BindView(R2.id.tv_back_edit)
    TextView tvBackEdit;
    @BindView(R2.id.tv_release_exit)
    TextView tvReleaseExit;
    @BindView(R2.id.tv_pop_close)
    TextView tvPopClose;

    @OnClick({R2.id.tv_back_edit, R2.id.tv_release_exit, R2.id.tv_pop_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back_edit) {
            if (mListener != null)
                mListener.onClick(0);
        } else if (view.getId() == R.id.tv_release_exit) {
            if (mListener != null)
                mListener.onClick(1);
        } else if (view.getId() == R.id.tv_pop_close) {
            dismiss();
        }
    }

    private OnClickItemListener mListener;

    public void setOnClickItemListener(OnClickItemListener listener) {
        mListener = listener;
    }

    public interface OnClickItemListener {
        void onClick(int pos);
    }
}
