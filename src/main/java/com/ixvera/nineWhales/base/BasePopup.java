/*
 * Popup window that spans the full width, takes the height of its content, gets its layout from
 * subclasses through getLayoutId and shows pinned to the bottom of the activity's window.
 */
package com.ixvera.nineWhales.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * Full-width popup over the bottom of the window; its layout is inflated and bound at once.
 */
public abstract class BasePopup extends PopupWindow {
    protected Activity mActivity;

    public BasePopup(Activity activity, int type) {
        super(activity);
        mActivity = activity;
        // getLayoutId is called from this constructor before subclass field initializers run, so
        // it must return a constant and not read instance fields.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
    }

    protected abstract int getLayoutId();

    public void show() {
        // Anchored to the decor view with zero offsets, so it sits flush against the bottom of the
        // window.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
