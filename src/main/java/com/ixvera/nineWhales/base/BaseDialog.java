package com.ixvera.nineWhales.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Dialog whose layout and views are set up when it is first shown.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
