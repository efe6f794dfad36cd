/*
 * Binds GuidePageEndFragment's four views and sends clicks on tv_into to onViewClicked through a
 * debouncing listener; unbind clears the fields and that listener.
 */
package com.ixvera.nineWhales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 页面 引导页
 */
public class GuidePageEndFragment_ViewBinding implements Unbinder {
  private GuidePageEndFragment target;

  private View tvIntoView;

  public GuidePageEndFragment_ViewBinding(final GuidePageEndFragment target, View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    View view;
    // One lookup serves both the tvInto field and the click method, so the view is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_into, "field 'tvInto' and method 'onViewClicked'");
    target.tvInto = Utils.castView(view, R.id.tv_into, "field 'tvInto'", TextView.class);
    // Held apart from target.tvInto so unbind can still remove the listener after the target
    // fields have been nulled.
    tvIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    GuidePageEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvInto = null;
    target.tvTitle = null;
    target.tvRule = null;

    // The tv_rule listener that the fragment sets itself stays in place here.
    tvIntoView.setOnClickListener(null);
    tvIntoView = null;
  }
}
