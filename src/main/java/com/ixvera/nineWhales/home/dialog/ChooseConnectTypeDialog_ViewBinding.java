/*
 * ButterKnife binding that, on construction, looks up each annotated view in the source view,
 * assigns it to the matching field of ChooseConnectTypeDialog, and attaches debouncing click
 * listeners that forward to onViewClicked. It keeps its own references to the four clickable views
 * so unbind can detach their listeners after clearing the dialog's fields. unbind may be called at
 * most once.
 */
package com.ixvera.nineWhales.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.nineWhales.home.R;

public class ChooseConnectTypeDialog_ViewBinding implements Unbinder {
  private ChooseConnectTypeDialog target;

  private View ivPopCloseView;

  private View llChooseCompassView;

  private View llChooseTaroView;

  private View tvChooseOkView;

  public ChooseConnectTypeDialog_ViewBinding(ChooseConnectTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_pop_close, "field 'ivPopClose' and method 'onViewClicked'");
    target.ivPopClose = Utils.castView(view, R.id.iv_pop_close, "field 'ivPopClose'", ImageView.class);
    ivPopCloseView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread after the first one, so a fast double tap on confirm calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_compass, "field 'llChooseCompass' and method 'onViewClicked'");
    target.llChooseCompass = Utils.castView(view, R.id.ll_choose_compass, "field 'llChooseCompass'", LinearLayout.class);
    llChooseCompassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_taro, "field 'llChooseTaro' and method 'onViewClicked'");
    target.llChooseTaro = Utils.castView(view, R.id.ll_choose_taro, "field 'llChooseTaro'", LinearLayout.class);
    llChooseTaroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_ok, "field 'tvChooseOk' and method 'onViewClicked'");
    target.tvChooseOk = Utils.castView(view, R.id.tv_choose_ok, "field 'tvChooseOk'", TextView.class);
    tvChooseOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_type_money is only displayed, so it gets a cast lookup and no listener.
    target.tvTypeMoney = Utils.findRequiredViewAsType(source, R.id.tv_type_money, "field 'tvTypeMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so a second unbind call finds
    // null and throws.
    ChooseConnectTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPopClose = null;
    target.llChooseCompass = null;
    target.llChooseTaro = null;
    target.tvChooseOk = null;
    target.tvTypeMoney = null;

    ivPopCloseView.setOnClickListener(null);
    ivPopCloseView = null;
    llChooseCompassView.setOnClickListener(null);
    llChooseCompassView = null;
    llChooseTaroView.setOnClickListener(null);
    llChooseTaroView = null;
    tvChooseOkView.setOnClickListener(null);
    tvChooseOkView = null;
  }
}
