/*
 * Wires a LikeMessageActivity to its layout by id lookups into its recyclerView and refreshLayout
 * fields plus a click handler on the back view; unbind clears the fields and the handler.
 */
package com.ixvera.nineWhales.mine.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.nineWhales.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeMessageActivity_ViewBinding implements Unbinder {
  private LikeMessageActivity target;

  private View rlBackView;

  public LikeMessageActivity_ViewBinding(LikeMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LikeMessageActivity_ViewBinding(final LikeMessageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // The debouncing listener ignores a repeat click on the back view arriving right after the
    // first, so finish is not triggered twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LikeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the views so they are no longer reachable through it
    // after unbind.
    target.recyclerView = null;
    target.refreshLayout = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
