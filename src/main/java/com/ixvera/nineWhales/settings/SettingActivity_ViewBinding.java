/*
 * Wires SettingActivity's view fields and click handling. The constructor finds every required
 * view, assigns the four fields and gives each clickable view a debouncing listener that forwards
 * to target.onViewClicked. It keeps each clickable view so that unbind can remove its listener.
 * unbind then clears the fields and drops every reference, and it can run only once per instance.
 */
package com.ixvera.nineWhales.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null between construction and unbind; unbind uses its null state to refuse a second
   * call.
   */
  private SettingActivity target;

  /**
   * These view fields exist only so that unbind can remove their listeners; the activity never
   * reads them.
   */
  private View rlBackView;

  private View tvAccountSecurityView;

  private View tvFeedbackView;

  private View tvAboutView;

  private View tvContactUsView;

  private View tvRegistrationView;

  private View tvPrivacyPolicyView;

  private View tvLogoutView;

  private View llUpdatesView;

  private View llClearCacheView;

  private View btOutLoginView;

  /**
   * The one-argument form searches the whole window through the decor view, which is what
   * ButterKnife.bind(activity) in SettingActivity relies on.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; they call the activity directly
   * rather than through this.target.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here and not later with a null field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    target.tvToUpdate = Utils.findRequiredViewAsType(source, R.id.tv_to_update, "field 'tvToUpdate'", TextView.class);
    // bt_out_login is the only view that is both a bound field and a click source, so it is found
    // once, cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_out_login, "field 'btOutLogin' and method 'onViewClicked'");
    target.btOutLogin = Utils.castView(view, R.id.bt_out_login, "field 'btOutLogin'", TextView.class);
    btOutLoginView = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until it resets,
    // so a quick double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining clickable views are not fields; each is found, stored for unbind and forwarded
    // to the same onViewClicked, which decides by id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_security, "method 'onViewClicked'");
    tvAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration, "method 'onViewClicked'");
    tvRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updates, "method 'onViewClicked'");
    llUpdatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any later use of them after unbind fails at once.
    target.imgBack = null;
    target.tvClearCache = null;
    target.tvToUpdate = null;
    target.btOutLogin = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    btOutLoginView.setOnClickListener(null);
    btOutLoginView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAccountSecurityView.setOnClickListener(null);
    tvAccountSecurityView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvRegistrationView.setOnClickListener(null);
    tvRegistrationView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llUpdatesView.setOnClickListener(null);
    llUpdatesView = null;
    tvContactUsView.setOnClickListener(null);
    tvContactUsView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
