/*
 * Connects FreezeActivity to its views. It finds the list and the refresh layout by id, writes
 * them into the activity, and routes taps on the back area to onViewClicked through a debouncing
 * listener. unbind clears those fields and removes the listener, and throws if the bindings were
 * already cleared.
 */
package com.ixvera.nineWhales.wallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreezeActivity_ViewBinding implements Unbinder {
    private FreezeActivity target;
    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View viewRlBack;

    /**
     * Uses the window's decor view as the root, so every bound id must be somewhere in the
     * activity's content.
     */
    public FreezeActivity_ViewBinding(FreezeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FreezeActivity_ViewBinding(final FreezeActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        viewRlBack = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FreezeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.srlRefresh = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
