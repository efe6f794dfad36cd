/*
 * Binds five view fields and three click targets of BindingAliPayActivity from a root view, and
 * clears them again. A view that is both a field and a click target is found once, cast to its
 * type, stored in the field and given a debouncing listener that calls target.onClick. tv_confirm
 * is only a click target. unbind nulls the activity's view fields and the listeners, and throws if
 * called a second time.
 */
package com.ixvera.nineWhales.wallet.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.nineWhales.wallet.R;

public class BindingAliPayActivity_ViewBinding implements Unbinder {
    private BindingAliPayActivity target;

    private View viewIvAddImg;
    private View viewTvCode;
    private View viewTvConfirm;

    /**
     * Uses the window's decor view as the root, so the activity's layout must be set before this
     * runs.
     */
    public BindingAliPayActivity_ViewBinding(BindingAliPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindingAliPayActivity_ViewBinding(final BindingAliPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is not an EditText. The
        // quoted text names the field in that failure message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_addImg, "field 'ivAddImg' and method 'onClick'");
        // castView checks the type of a view already found, so one lookup serves both the field
        // and its listener.
        target.ivAddImg = Utils.castView(view, R.id.iv_addImg, "field 'ivAddImg'", ImageView.class);
        viewIvAddImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        viewTvCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_confirm has no field, so only the listener's view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the activity's fields below
        // are still reachable.
        BindingAliPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields read null, so code that runs later must check
        // them, as the code callback does for edtCode.
        target.etName = null;
        target.ivAddImg = null;
        target.tvPhone = null;
        target.edtCode = null;
        target.tvCode = null;

        viewIvAddImg.setOnClickListener(null);
        viewIvAddImg = null;
        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
