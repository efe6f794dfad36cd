/*
 * Wires MainActivity's ButterKnife fields and click handler to views. The constructor looks up
 * each required view by id, assigns it to the activity's field, and attaches a debouncing click
 * listener to the three tab containers that forwards to onViewClicked. unbind reverses this once,
 * clearing the fields and listeners; a second call throws.
 */
package com.ixvera.nineWhales;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View llHomePageView;
  private View llPublicView;
  private View llMineView;

  /**
   * Without an explicit root, the window's decor view is searched, so the content layout must
   * already be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or has another
    // type; the quoted text names the field in that message.
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    target.ivPagerHome = Utils.findRequiredViewAsType(source, R.id.iv_pager_home, "field 'ivPagerHome'", ImageView.class);
    target.tvPagerHome = Utils.findRequiredViewAsType(source, R.id.tv_pager_home, "field 'tvPagerHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_page, "field 'llHomePage' and method 'onViewClicked'");
    target.llHomePage = Utils.castView(view, R.id.ll_home_page, "field 'llHomePage'", LinearLayout.class);
    // Kept so unbind can detach the listener; llPublicView and llMineView serve the same purpose.
    llHomePageView = view;
    // DebouncingOnClickListener drops further clicks, on any debounced view, until the main thread
    // runs its posted re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPublic = Utils.findRequiredViewAsType(source, R.id.iv_public, "field 'ivPublic'", ImageView.class);
    target.tvPointsMallTab = Utils.findRequiredViewAsType(source, R.id.tv_points_mall_tab, "field 'tvPointsMallTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_public, "field 'llPublic' and method 'onViewClicked'");
    target.llPublic = Utils.castView(view, R.id.ll_public, "field 'llPublic'", LinearLayout.class);
    llPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flChange = null;
    target.ivPagerHome = null;
    target.tvPagerHome = null;
    target.llHomePage = null;
    target.ivPublic = null;
    target.tvPointsMallTab = null;
    target.llPublic = null;
    target.ivMine = null;
    target.tvMine = null;
    target.llMine = null;
    target.llBottom = null;

    // Clearing the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    llHomePageView.setOnClickListener(null);
    llHomePageView = null;
    llPublicView.setOnClickListener(null);
    llPublicView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
  }
}
