/*
 * Binds GiveAwayActivity's four TextView fields and its back-row click, following ButterKnife's
 * Unbinder pattern. The one-argument constructor searches the activity window's decor view. Each
 * lookup throws, naming the field or method, when its view is missing. unbind clears every bound
 * field and the click listener, and may run only once.
 */
package com.ixvera.nineWhales.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GiveAwayActivity_ViewBinding implements Unbinder {
    private GiveAwayActivity target;

    private View viewRlBack;

    public GiveAwayActivity_ViewBinding(GiveAwayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GiveAwayActivity_ViewBinding(final GiveAwayActivity target, View source) {
        this.target = target;

        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
        target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
        target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tvFlash'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack = view;
        // ButterKnife's debouncing listener filters rapid repeated taps before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GiveAwayActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTips = null;
        target.tvTips1 = null;
        target.tvTips2 = null;
        target.tvFlash = null;

        // Dropping the listener releases the anonymous class that still refers to the activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
