/*
 * Attaches SubmitReviewActivity's two text views from its layout, and on unbind clears them and
 * drops the activity reference. The one-argument constructor searches the window's decor view, and
 * a missing view fails with the quoted field name.
 */
package com.ixvera.nineWhales.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubmitReviewActivity_ViewBinding implements Unbinder {
  private SubmitReviewActivity target;

  @UiThread
  public SubmitReviewActivity_ViewBinding(SubmitReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitReviewActivity_ViewBinding(SubmitReviewActivity target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitReviewActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvMoney = null;
  }
}
