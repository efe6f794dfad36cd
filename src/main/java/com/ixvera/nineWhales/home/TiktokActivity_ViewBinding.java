/*
 * Hooks the back row rl_back to TiktokActivity.onClick with a debounced listener and removes that
 * listener on unbind. No view is stored in the activity.
 */
package com.ixvera.nineWhales.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TiktokActivity_ViewBinding implements Unbinder {
    private TiktokActivity target;

    private View viewRlBack;

    public TiktokActivity_ViewBinding(TiktokActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TiktokActivity_ViewBinding(final TiktokActivity target, View source) {
        this.target = target;

        View view;
        // Only the method is bound, so the view is looked up but never cast.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // There are no activity fields to clear, so only the target is checked and dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
