/*
 * Connects UserWalletDetailActivity's fields and its setClick handler to its layout through
 * ButterKnife's internal helpers. The constructor fills eight fields, three of them plain Views
 * that the activity shows or hides as tab indicators. It then attaches one debounced listener each
 * to the calendar icon and the three tab containers, all forwarding to setClick. unbind reverses
 * this once, nulling the fields and detaching the four listeners.
 */
package com.ixvera.nineWhales.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserWalletDetailActivity_ViewBinding implements Unbinder {
  private UserWalletDetailActivity target;

  private View rightView;

  private View synopsisView;

  private View lessonView;

  private View assessTabView;

  public UserWalletDetailActivity_ViewBinding(UserWalletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserWalletDetailActivity_ViewBinding(final UserWalletDetailActivity target, View source) {
    this.target = target;

    // An untyped lookup is enough for the indicator views, since the activity only toggles their
    // visibility.
    target.vSynopsisView = Utils.findRequiredView(source, R.id.v_synopsis_view, "field 'vSynopsisView'");
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.vLessonView = Utils.findRequiredView(source, R.id.v_lesson_view, "field 'vLessonView'");
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    target.vAssessView = Utils.findRequiredView(source, R.id.v_assess_view, "field 'vAssessView'");
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    View view;
    // The calendar icon is both a field and a click source, so it is found once and then cast,
    // sharing one lookup for both uses.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'setClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    // The three tab containers have no activity field; these listener fields are the only
    // references kept, and unbind needs them to detach the listeners.
    view = Utils.findRequiredView(source, R.id.ll_synopsis, "method 'setClick'");
    synopsisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lesson, "method 'setClick'");
    lessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assess, "method 'setClick'");
    assessTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSynopsisView = null;
    target.tvSynopsis = null;
    target.vLessonView = null;
    target.tvLesson = null;
    target.vAssessView = null;
    target.tvAssess = null;
    target.vpContent = null;
    target.ivRight = null;

    rightView.setOnClickListener(null);
    rightView = null;
    synopsisView.setOnClickListener(null);
    synopsisView = null;
    lessonView.setOnClickListener(null);
    lessonView = null;
    assessTabView.setOnClickListener(null);
    assessTabView = null;
  }
}
