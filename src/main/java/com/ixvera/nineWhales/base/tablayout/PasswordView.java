/*
 * Adds nothing to the shared base PasswordView; the two-argument constructor is the one layout
 * inflation uses, so the view can be declared in XML.
 */
package com.ixvera.nineWhales.base.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 密码输入框（同 com.ixvera.base.widget.PasswordView）
 */
public class PasswordView extends com.ixvera.base.widget.PasswordView {

    public PasswordView(Context context) {
        super(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
