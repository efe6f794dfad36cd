/*
 * Connects ForgetPasswordActivity's @BindView fields and onViewClicked to the inflated layout's
 * views, and undoes that link. The constructor finds each id under the source view and casts it to
 * the field's type. The four clickable ids get a debouncing listener that forwards to
 * onViewClicked. unbind nulls the fields and detaches the listeners, and it can run only once.
 */
package com.ixvera.nineWhales.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Clickable views are kept apart from the target so unbind can clear their listeners after
   * dropping it.
   */
  private View tvForgetPasswordCodeView;

  private View tvForgetPasswordSubmitView;

  private View ivForgetPasswordEyeView;

  private View rlBackView;

  /**
   * Searches from the window's decor view, covering the whole activity window.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view is
    // of another type, so layout mismatches fail at bind time.
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.edtForgetPasswordPhone = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_phone, "field 'edtForgetPasswordPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode' and method 'onViewClicked'");
    target.tvForgetPasswordCode = Utils.castView(view, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode'", TextView.class);
    tvForgetPasswordCodeView = view;
    // The debouncing listener drops repeat clicks until its re-enable, posted to the main thread,
    // has run, so a double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtForgetPasswordCode = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_code, "field 'edtForgetPasswordCode'", EditText.class);
    target.edtForgetPasswordPassword = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_password, "field 'edtForgetPasswordPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password_submit, "field 'tvForgetPasswordSubmit' and method 'onViewClicked'");
    target.tvForgetPasswordSubmit = Utils.castView(view, R.id.tv_forget_password_submit, "field 'tvForgetPasswordSubmit'", TextView.class);
    tvForgetPasswordSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_password_eye, "field 'ivForgetPasswordEye' and method 'onViewClicked'");
    target.ivForgetPasswordEye = Utils.castView(view, R.id.iv_forget_password_eye, "field 'ivForgetPasswordEye'", ImageView.class);
    ivForgetPasswordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtForgetPasswordPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_password_again, "field 'edtForgetPasswordPasswordAgain'", EditText.class);
    // rl_back is looked up only for its listener, so there is no cast and no target field to clear
    // in unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Calling unbind a second time throws instead of touching the released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytTitle = null;
    target.edtForgetPasswordPhone = null;
    target.tvForgetPasswordCode = null;
    target.edtForgetPasswordCode = null;
    target.edtForgetPasswordPassword = null;
    target.tvForgetPasswordSubmit = null;
    target.ivForgetPasswordEye = null;
    target.edtForgetPasswordPasswordAgain = null;

    tvForgetPasswordCodeView.setOnClickListener(null);
    tvForgetPasswordCodeView = null;
    tvForgetPasswordSubmitView.setOnClickListener(null);
    tvForgetPasswordSubmitView = null;
    ivForgetPasswordEyeView.setOnClickListener(null);
    ivForgetPasswordEyeView = null;
    // Each of the four stored views loses its listener, so the views stop holding the anonymous
    // listeners that reference the target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
