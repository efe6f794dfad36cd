/*
 * Connects ClassWalltListFragment to its layout. The constructor looks up the list and the refresh
 * layout in the given root view and stores them in the fragment's fields, failing with an error
 * that names the field if either id is missing. unbind clears both fields and may be called once;
 * a second call throws.
 */
package com.ixvera.nineWhales.wallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassWalltListFragment_ViewBinding implements Unbinder {
    private ClassWalltListFragment target;

    public ClassWalltListFragment_ViewBinding(ClassWalltListFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ClassWalltListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.srlRefresh = null;

    }
}
