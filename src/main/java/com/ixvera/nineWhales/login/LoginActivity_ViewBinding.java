/*
 * Butter Knife view binding for LoginActivity. The constructor finds each view by id, writes
 * twelve of them into the activity's fields and wires eleven clickable views to onViewClicked.
 * unbind undoes exactly that. Every listener is a DebouncingOnClickListener, so a click that
 * follows another too closely is dropped before reaching the activity. The private View fields
 * keep the clickable views so that unbind can detach their listeners, including from views with no
 * matching activity field.
 */
package com.ixvera.nineWhales.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so that unbind can clear the click listeners.
   */
  private View tvLoginView;
  private View tvRegistView;
  private View tvForgetPsdView;
  private View imgLoginByWchatView;
  private View tvLoginTypeView;
  private View tvLoginGetCodeView;
  private View ivShowPasswordView;
  private View cbTreatyView;
  private View tvApplicationView;
  /**
   * These two views have no field in the activity, so these references are the only handle for
   * removing their listeners.
   */
  private View tvRegistrationProtocolView;
  private View tvRivacyProtocolView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, for views that are bound
    // but not clicked.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // Clickable views use findRequiredView followed by castView, keeping the untyped View for the
    // listener; the description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // Every click goes to the same onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onViewClicked'");
    target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
    tvForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_by_wchat, "field 'imgLoginByWchat' and method 'onViewClicked'");
    target.imgLoginByWchat = Utils.castView(view, R.id.img_login_by_wchat, "field 'imgLoginByWchat'", ImageView.class);
    imgLoginByWchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onViewClicked'");
    target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
    tvLoginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_treaty, "field 'cbTreaty' and method 'onViewClicked'");
    target.cbTreaty = Utils.castView(view, R.id.cb_treaty, "field 'cbTreaty'", ImageView.class);
    cbTreatyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivPwd only has its image swapped by the activity, so it gets no listener.
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_application, "field 'tvApplication' and method 'onViewClicked'");
    target.tvApplication = Utils.castView(view, R.id.tv_application, "field 'tvApplication'", TextView.class);
    tvApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for the click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "method 'onViewClicked'");
    tvRegistrationProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "method 'onViewClicked'");
    tvRivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is unbound.
    target.edtPhone = null;
    target.edtPassword = null;
    target.tvLogin = null;
    target.tvRegist = null;
    target.tvForgetPsd = null;
    target.imgLoginByWchat = null;
    target.tvLoginType = null;
    target.tvLoginGetCode = null;
    target.ivShowPassword = null;
    target.cbTreaty = null;
    target.ivPwd = null;
    target.tvApplication = null;

    // Each listener is an anonymous class holding target, so detaching it breaks the link from the
    // view back to the activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
    tvForgetPsdView.setOnClickListener(null);
    tvForgetPsdView = null;
    imgLoginByWchatView.setOnClickListener(null);
    imgLoginByWchatView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    tvLoginGetCodeView.setOnClickListener(null);
    tvLoginGetCodeView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    cbTreatyView.setOnClickListener(null);
    cbTreatyView = null;
    tvApplicationView.setOnClickListener(null);
    tvApplicationView = null;
    tvRegistrationProtocolView.setOnClickListener(null);
    tvRegistrationProtocolView = null;
    tvRivacyProtocolView.setOnClickListener(null);
    tvRivacyProtocolView = null;
  }
}
