/*
 * Connects ApplicantsActivity's annotated fields and click handler to its views. The constructor
 * looks up each id in a root view, stores the views in the activity's fields and gives six of them
 * a click listener that forwards to onViewClicked. unbind later clears those fields, detaches the
 * listeners and drops its own references.
 */
package com.ixvera.nineWhales.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplicantsActivity_ViewBinding implements Unbinder {
  private ApplicantsActivity target;

  /**
   * Views that received a listener are kept so unbind can detach them. rl_back, add_top and
   * add_down have no activity field, so this class holds their only reference.
   */
  private View ivImageTopView;

  private View ivImageDownView;

  private View tvSaveView;

  private View rlBackView;

  private View addTopView;

  private View addDownView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public ApplicantsActivity_ViewBinding(ApplicantsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an error naming the field or method from its description
   * string if the id is missing or has the wrong type.
   */
  public ApplicantsActivity_ViewBinding(final ApplicantsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.llAddImageTop = Utils.findRequiredViewAsType(source, R.id.ll_add_image_top, "field 'llAddImageTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_image_top, "field 'ivImageTop' and method 'onViewClicked'");
    target.ivImageTop = Utils.castView(view, R.id.iv_image_top, "field 'ivImageTop'", ImageView.class);
    ivImageTopView = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled, so a double tap does not open the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llImageTop = Utils.findRequiredViewAsType(source, R.id.ll_image_top, "field 'llImageTop'", LinearLayout.class);
    target.llAddImageDown = Utils.findRequiredViewAsType(source, R.id.ll_add_image_down, "field 'llAddImageDown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_image_down, "field 'ivImageDown' and method 'onViewClicked'");
    target.ivImageDown = Utils.castView(view, R.id.iv_image_down, "field 'ivImageDown'", ImageView.class);
    ivImageDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llImageDown = Utils.findRequiredViewAsType(source, R.id.ll_image_down, "field 'llImageDown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back, add_top and add_down only trigger onViewClicked, so no activity field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_top, "method 'onViewClicked'");
    addTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_down, "method 'onViewClicked'");
    addDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplicantsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.etName = null;
    target.etPhone = null;
    target.etPwd = null;
    target.etCard = null;
    target.llAddImageTop = null;
    target.ivImageTop = null;
    target.llImageTop = null;
    target.llAddImageDown = null;
    target.ivImageDown = null;
    target.llImageDown = null;
    target.tvSave = null;

    // Removing the listeners drops the views' path back to the activity through the anonymous
    // listener classes.
    ivImageTopView.setOnClickListener(null);
    ivImageTopView = null;
    ivImageDownView.setOnClickListener(null);
    ivImageDownView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    addTopView.setOnClickListener(null);
    addTopView = null;
    addDownView.setOnClickListener(null);
    addDownView = null;
  }
}
