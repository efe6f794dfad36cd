/*
 * Connects PersonDetailActivity to its layout. The constructor finds four bound views in the given
 * root, or in the window's decor view, and sends clicks on five views to onViewClicked. unbind
 * removes those listeners and clears the references.
 */
package com.ixvera.nineWhales.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;

public class PersonDetailActivity_ViewBinding implements Unbinder {
  private PersonDetailActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View viewLlytHeader;

  private View viewLlytSex;

  private View viewBg;

  private View viewLlName;

  private View viewTvReset;

  /**
   * Searches the whole window, so the content view must already be set when this runs.
   */
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'ivBack'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // iv_bg is both a bound field and a click source, so it is found once and then cast to
    // RadiusImageView.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'radiusImageView' and method 'onViewClicked'");
    target.radiusImageView = Utils.castView(view, R.id.iv_bg, "field 'radiusImageView'", RadiusImageView.class);
    viewBg = view;
    // DebouncingOnClickListener drops a click that arrives right after another and passes the
    // tapped view on, which onViewClicked tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other four click views have no field on the activity and are kept only here.
    view = Utils.findRequiredView(source, R.id.llyt_header, "method 'onViewClicked'");
    viewLlytHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_sex, "method 'onViewClicked'");
    viewLlytSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivHeader = null;
    target.tvNickName = null;
    target.radiusImageView = null;

    // Each listener is removed before its view reference is dropped.
    viewBg.setOnClickListener(null);
    viewBg = null;
    viewLlytHeader.setOnClickListener(null);
    viewLlytHeader = null;
    viewLlytSex.setOnClickListener(null);
    viewLlytSex = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
  }
}
