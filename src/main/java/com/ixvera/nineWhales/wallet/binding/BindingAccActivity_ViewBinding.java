/*
 * Connects the three option views of BindingAccActivity to its onClick handler and disconnects
 * them later. The constructor finds each view by id under the given root, failing if one is
 * missing. It gives each view a debouncing listener that forwards to target.onClick and keeps the
 * view so unbind can clear it. unbind works once; a second call throws.
 */
package com.ixvera.nineWhales.wallet.binding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.nineWhales.wallet.R;

public class BindingAccActivity_ViewBinding implements Unbinder {
    private BindingAccActivity target;
    private View viewTvAli;
    private View viewTvWx;
    private View viewTvBank;

    /**
     * Uses the activity window's decor view as the root, so the activity's layout must already be
     * set when this runs.
     */
    public BindingAccActivity_ViewBinding(BindingAccActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindingAccActivity_ViewBinding(final BindingAccActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once if the id is not in the layout, and the quoted text names
        // the handler in that failure message.
        view = Utils.findRequiredView(source, R.id.tv_ali, "method 'onClick'");
        viewTvAli = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not open
        // the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
        viewTvWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank, "method 'onClick'");
        viewTvBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target also serves as the bound flag: null means unbind has already run, and calling it
        // again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the reference from the view back to the activity through
        // target.
        viewTvAli.setOnClickListener(null);
        viewTvAli = null;
        viewTvWx.setOnClickListener(null);
        viewTvWx = null;
        viewTvBank.setOnClickListener(null);
        viewTvBank = null;
    }
}
