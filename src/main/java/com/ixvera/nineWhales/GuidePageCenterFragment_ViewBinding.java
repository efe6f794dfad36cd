/*
 * Wires GuidePageCenterFragment's image and title views and routes clicks on tv_jump_over to
 * onViewClicked; unbind undoes both.
 */
package com.ixvera.nineWhales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuidePageCenterFragment_ViewBinding implements Unbinder {
  private GuidePageCenterFragment target;

  /**
   * Kept so unbind can detach the click listener, since the skip view has no field on the
   * fragment.
   */
  private View tvJumpOver;

  public GuidePageCenterFragment_ViewBinding(final GuidePageCenterFragment target, View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_jump_over, "method 'onViewClicked'");
    tvJumpOver = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuidePageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvTitle = null;

    tvJumpOver.setOnClickListener(null);
    tvJumpOver = null;
  }
}
