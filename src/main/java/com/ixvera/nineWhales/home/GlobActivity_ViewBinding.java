/*
 * Connects GlobActivity's annotated fields and its back-button handler to views found under a root
 * view, and undoes that on unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Each lookup fails with an error naming the quoted field or method if its id is
 * missing or the view has the wrong type. unbind nulls the target first, so a second call throws
 * IllegalStateException. It then clears the fields and the back button's listener.
 */
package com.ixvera.nineWhales.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GlobActivity_ViewBinding implements Unbinder {
  private GlobActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewRlBack;

  public GlobActivity_ViewBinding(GlobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GlobActivity_ViewBinding(final GlobActivity target, View source) {
    this.target = target;

    View view;
    target.tvGlob = Utils.findRequiredViewAsType(source, R.id.tv_glob, "field 'tvGlob'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_glob = Utils.findRequiredViewAsType(source, R.id.ll_glob, "field 'll_glob'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GlobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGlob = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_glob = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
