/*
 * Connects UserWalletActivity's fields and click handling to its layout through ButterKnife's
 * internal helpers. The constructor looks up each view by ID and casts it into the matching
 * activity field. It then gives eight clickable views one debounced listener each, all forwarding
 * to target.setClick, so that method must tell the views apart by ID. Each clickable view is also
 * kept in a field here so that unbind, which may run only once, can detach its listener and drop
 * the reference.
 */
package com.ixvera.nineWhales.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserWalletActivity_ViewBinding implements Unbinder {
  private UserWalletActivity target;

  private View rightTitleView;

  private View withdrawView;

  private View rechargeView;

  private View birthdayView;

  private View freezeView;

  private View tipsView;

  private View freezeLayoutView;

  private View billingView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups throw.
   */
  public UserWalletActivity_ViewBinding(UserWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // findRequiredView throws when the ID is absent from source; the description string only feeds
    // that error message, naming the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'setClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // DebouncingOnClickListener drops further clicks until the main thread finishes its current
    // pass, so a fast double tap on the title reaches setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'setClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'setClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'setClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rlvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_freeze, "field 'tvFreeze' and method 'setClick'");
    target.tvFreeze = Utils.castView(view, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
    freezeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'setClick'");
    target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_freeze, "field 'llFreeze' and method 'setClick'");
    target.llFreeze = Utils.castView(view, R.id.ll_freeze, "field 'llFreeze'", LinearLayout.class);
    freezeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    // The billing view has no field on the activity; it is looked up only to carry a click
    // listener, and billingView is its sole reference here.
    view = Utils.findRequiredView(source, R.id.tv_billing, "method 'setClick'");
    billingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletActivity target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rightTitle = null;
    target.tvWallet = null;
    target.tvWithdraw = null;
    target.tvRecharge = null;
    target.tvBirthday = null;
    target.rlvList = null;
    target.srlRefresh = null;
    target.tvFreeze = null;
    target.ivTips = null;
    target.llFreeze = null;

    // Listeners are cleared after the activity fields are nulled; each anonymous listener captures
    // target, so leaving it attached would keep the activity reachable from the view.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    freezeView.setOnClickListener(null);
    freezeView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    freezeLayoutView.setOnClickListener(null);
    freezeLayoutView = null;
    billingView.setOnClickListener(null);
    billingView = null;
  }
}
