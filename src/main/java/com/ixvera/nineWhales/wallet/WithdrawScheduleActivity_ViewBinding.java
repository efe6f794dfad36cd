/*
 * Binds the views of a withdrawal-progress screen from a root view into the activity's fields, and
 * routes clicks on the back view and the right title to the activity's onViewClicked. The
 * constructor does every lookup at once, and each lookup is required: a missing id or a view of
 * the wrong class fails construction with the quoted field description. unbind must follow exactly
 * once, clearing the activity's view fields and detaching the two listeners this binding
 * installed.
 */
package com.ixvera.nineWhales.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawScheduleActivity_ViewBinding implements Unbinder {
  private WithdrawScheduleActivity target;

  /**
   * Keeps the raw back view so unbind can remove its click listener, since the activity's field is
   * nulled before that step.
   */
  private View rlBackView;

  /**
   * Keeps the raw right-title view for the same reason as rlBackView.
   */
  private View rightTitleView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public WithdrawScheduleActivity_ViewBinding(WithdrawScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawScheduleActivity_ViewBinding(final WithdrawScheduleActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Reused for the two clickable views, so the same View instance is both cast into the field
    // and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener lets only the first of several clicks queued on the main thread
    // through, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views call this same method, so the activity must tell them apart by the
        // clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvHandling = Utils.findRequiredViewAsType(source, R.id.tv_handling, "field 'tvHandling'", TextView.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
    target.llBill = Utils.findRequiredViewAsType(source, R.id.ll_bill, "field 'llBill'", LinearLayout.class);
    target.tvOverrule = Utils.findRequiredViewAsType(source, R.id.tv_overrule, "field 'tvOverrule'", TextView.class);
    target.llOverrule = Utils.findRequiredViewAsType(source, R.id.ll_overrule, "field 'llOverrule'", LinearLayout.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTimeInitiate = Utils.findRequiredViewAsType(source, R.id.tv_time_initiate, "field 'tvTimeInitiate'", TextView.class);
    target.tvTvTimeAudit = Utils.findRequiredViewAsType(source, R.id.tv_tv_time_audit, "field 'tvTvTimeAudit'", TextView.class);
    target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    target.tvTimeTurn = Utils.findRequiredViewAsType(source, R.id.tv_time_turn, "field 'tvTimeTurn'", TextView.class);
    target.llTurn = Utils.findRequiredViewAsType(source, R.id.ll_turn, "field 'llTurn'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvTimeBill = Utils.findRequiredViewAsType(source, R.id.tv_time_bill, "field 'tvTimeBill'", TextView.class);
    target.tvTimePayment = Utils.findRequiredViewAsType(source, R.id.tv_time_payment, "field 'tvTimePayment'", TextView.class);
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    WithdrawScheduleActivity target = this.target;
    // A second unbind throws here, because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.rlStatusBar = null;
    target.tvMoney = null;
    target.recyclerView = null;
    target.tvAmount = null;
    target.tvHandling = null;
    target.tvBill = null;
    target.llBill = null;
    target.tvOverrule = null;
    target.llOverrule = null;
    target.tvApply = null;
    target.tvBank = null;
    target.tvNumber = null;
    target.tvTimeInitiate = null;
    target.tvTvTimeAudit = null;
    target.llReview = null;
    target.tvTimeTurn = null;
    target.llTurn = null;
    target.tvState = null;
    target.llState = null;
    target.tvTimeBill = null;
    target.tvTimePayment = null;
    target.llPayment = null;
    target.view = null;

    // The listeners capture the activity, so removing them stops later clicks from calling into it
    // after unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
