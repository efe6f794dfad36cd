/*
 * Wires RegisterActivity's fields and click handling to views in its layout. The constructor finds
 * each view by id, casts it to the field's type and stores it in the activity; the four clickable
 * views are also kept in fields of their own and given listeners that forward to onViewClicked.
 * unbind reverses this: it clears the activity's fields, detaches the listeners and drops its own
 * references.
 */
package com.ixvera.nineWhales.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private RegisterActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners: view7f09070a, view7f090723,
     * view7f09056f and view7f09070c hold the get-code, register, agreement-row and agreement-link
     * views.
     */
    private View view7f09070a;
    private View view7f090723;
    private View view7f09056f;
    private View view7f09070c;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Without an explicit root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        // The view is looked up once and then cast, because the same instance is both stored in
        // the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onViewClicked'");
        target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
        view7f09070a = view;
        // DebouncingOnClickListener filters rapid repeat clicks and passes the rest to doClick,
        // which routes every click to the activity's single onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRgister' and method 'onViewClicked'");
        target.tvRgister = Utils.castView(view, R.id.tv_register, "field 'tvRgister'", TextView.class);
        view7f090723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_agree, "field 'llytAgree' and method 'onViewClicked'");
        target.llytAgree = Utils.castView(view, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
        view7f09056f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAgreeCheck = Utils.findRequiredViewAsType(source, R.id.iv_agree_check, "field 'ivAgreeCheck'", ImageView.class);
        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
        target.edtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'edtPasswordAgain'", EditText.class);
        // tv_agreement has no field in the activity, only a click handler.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        view7f09070c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references after unbinding.
        target.edtPhone = null;
        target.edtCode = null;
        target.tvLoginGetCode = null;
        target.edtPassword = null;
        target.tvRgister = null;
        target.llytAgree = null;
        target.ivAgreeCheck = null;
        target.edtUserName = null;
        target.edtPasswordAgain = null;

        // Listeners are removed before the references are dropped, since each listener holds the
        // activity.
        view7f09070a.setOnClickListener(null);
        view7f09070a = null;
        view7f090723.setOnClickListener(null);
        view7f090723 = null;
        view7f09056f.setOnClickListener(null);
        view7f09056f = null;
        view7f09070c.setOnClickListener(null);
        view7f09070c = null;
    }
}
