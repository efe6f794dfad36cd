/*
 * Binds VideoMorePop's annotated fields to views found in source and routes clicks on five of them
 * to onViewClicked through debouncing listeners. The clickable views are kept so unbind can detach
 * their listeners and clear every bound field.
 */
package com.ixvera.nineWhales.home.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.nineWhales.home.R;

public class VideoMorePop_ViewBinding implements Unbinder {
  private VideoMorePop target;

  /**
   * These view references exist only so unbind can remove the click listeners.
   */
  private View view3436;

  private View view3438;

  private View view3433;

  private View view3435;

  private View view3434;

  public VideoMorePop_ViewBinding(VideoMorePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the quoted text naming the field in the
    // error.
    view = Utils.findRequiredView(source, R.id.iv_more_close, "field 'ivMoreClose' and method 'onViewClicked'");
    target.ivMoreClose = Utils.castView(view, R.id.iv_more_close, "field 'ivMoreClose'", ImageView.class);
    view3435 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_wx, "field 'tvMoreWx' and method 'onViewClicked'");
    target.tvMoreWx = Utils.castView(view, R.id.tv_more_wx, "field 'tvMoreWx'", TextView.class);
    view3438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_moments, "field 'tvMoreMoments' and method 'onViewClicked'");
    target.tvMoreMoments = Utils.castView(view, R.id.tv_more_moments, "field 'tvMoreMoments'", TextView.class);
    view3433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_delete, "field 'tvMoreDelete' and method 'onViewClicked'");
    target.tvMoreDelete = Utils.castView(view, R.id.tv_more_delete, "field 'tvMoreDelete'", TextView.class);
    view3436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_report, "field 'tvMoreReport' and method 'onViewClicked'");
    target.tvMoreReport = Utils.castView(view, R.id.tv_more_report, "field 'tvMoreReport'", TextView.class);
    view3434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is looked up by type only and gets no click listener.
    target.tvMoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_more_title, "field 'tvMoreTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoMorePop target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoreClose = null;
    target.tvMoreWx = null;
    target.tvMoreMoments = null;
    target.tvMoreDelete = null;
    target.tvMoreReport = null;
    target.tvMoreTitle = null;

    // Detaching the listeners releases their references to the popup.
    view3435.setOnClickListener(null);
    view3435 = null;
    view3438.setOnClickListener(null);
    view3438 = null;
    view3433.setOnClickListener(null);
    view3433 = null;
    view3436.setOnClickListener(null);
    view3436 = null;
    view3434.setOnClickListener(null);
    view3434 = null;
  }
}
