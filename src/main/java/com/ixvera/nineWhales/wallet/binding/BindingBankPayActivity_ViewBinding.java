/*
 * Butter Knife binding for the bank card screen. The constructor looks up four input fields and
 * the confirm button in the given root view, stores them in the activity's fields and sends
 * confirm clicks to the activity's onClick. unbind reverses this once, clearing those fields and
 * the listener; a second call throws.
 */
package com.ixvera.nineWhales.wallet.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.nineWhales.wallet.R;

public class BindingBankPayActivity_ViewBinding implements Unbinder {
    private BindingBankPayActivity target;

    private View viewTvConfirm;

    public BindingBankPayActivity_ViewBinding(BindingBankPayActivity target) {
        // The one-argument form binds against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BindingBankPayActivity_ViewBinding(final BindingBankPayActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if a view is missing or of the wrong type, naming the field in
        // the message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'etBankName'", EditText.class);
        target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bankCard, "field 'etBankCard'", EditText.class);
        target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_openingBank, "field 'etOpeningBank'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // Kept so unbind can remove the listener after the activity's own field is cleared.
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
        BindingBankPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.etName = null;
        target.etBankName = null;
        target.etBankCard = null;
        target.etOpeningBank = null;
        target.tvConfirm = null;

        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
