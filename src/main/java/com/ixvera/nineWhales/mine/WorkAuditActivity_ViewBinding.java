/*
 * Fills WorkAuditActivity's list and refresh fields from its layout and sends debounced clicks on
 * the back area to onViewClicked(); unbind reverses this. The back view has no field on the
 * activity, so only this object keeps it, to detach its listener later.
 */
package com.ixvera.nineWhales.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkAuditActivity_ViewBinding implements Unbinder {
  private WorkAuditActivity target;

  private View rlBackView;

  @UiThread
  public WorkAuditActivity_ViewBinding(WorkAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkAuditActivity_ViewBinding(final WorkAuditActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // Only the click handler needs this view, so it is looked up without a cast, and a missing id
    // fails the bind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAuditActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
