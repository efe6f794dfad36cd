/*
 * Connects AttentionMessageActivity's annotated view fields and back-button handler to views in
 * its layout, and undoes that link on unbind. The constructor finds the recycler view, the refresh
 * layout and the back view, and fails if one is missing or has the wrong type. It then routes a
 * debounced click, which drops rapid repeat taps, to onViewClicked. unbind clears the target's
 * fields and the listener, and it may run only once.
 */
package com.ixvera.nineWhales.mine.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.nineWhales.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionMessageActivity_ViewBinding implements Unbinder {
    private AttentionMessageActivity target;

    private View rlBackView;

    @UiThread
    public AttentionMessageActivity_ViewBinding(AttentionMessageActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttentionMessageActivity_ViewBinding(final AttentionMessageActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionMessageActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
