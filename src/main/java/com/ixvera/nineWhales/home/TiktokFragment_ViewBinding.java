/*
 * Stores the fragment's RecyclerView and SmartRefreshLayout from its root view and clears them on
 * unbind. Neither view gets a listener here, so unbind has no listeners to remove.
 */
package com.ixvera.nineWhales.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TiktokFragment_ViewBinding implements Unbinder {
    private TiktokFragment target;

    /**
     * Either lookup throws IllegalStateException if the id is missing or the view has another
     * type.
     */
    public TiktokFragment_ViewBinding(TiktokFragment target, View source) {
        this.target = target;

        target.rcvTikTok = Utils.findRequiredViewAsType(source, R.id.rcv_tik_tok, "field 'rcvTikTok'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TiktokFragment target = this.target;
        // Throws on a second call, so unbind must run once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvTikTok = null;
        target.refreshLayout = null;
    }
}
