/*
 * Connects ReleaseVideoActivity's view fields and its click handler to a view tree. The
 * constructor looks up each required view by id and casts it to its field type. For rl_back,
 * iv_release_thumb, tv_release_apply, iv_release_image and ll_address, it also sets a listener
 * that forwards clicks to onViewClicked, which branches on the view id. unbind clears the fields
 * and listeners and may run only once.
 */
package com.ixvera.nineWhales.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.RadiusImageView;

/**
 * Keeps the target and each clickable view so unbind can later detach them.
 */
public class ReleaseVideoActivity_ViewBinding implements Unbinder {
  private ReleaseVideoActivity target;

  private View viewRlBack;

  private View viewIvReleaseThumb;

  private View viewTvReleaseApply;

  private View viewIvReleaseImage;

  private View viewLlAddress;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseVideoActivity_ViewBinding(final ReleaseVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed or removed view
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, which keeps a
    // fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_release_thumb, "field 'ivReleaseThumb' and method 'onViewClicked'");
    target.ivReleaseThumb = Utils.castView(view, R.id.iv_release_thumb, "field 'ivReleaseThumb'", RadiusImageView.class);
    viewIvReleaseThumb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable are found and cast in one step.
    target.edReleaseContent = Utils.findRequiredViewAsType(source, R.id.ed_release_content, "field 'edReleaseContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_release_apply, "field 'tvReleaseApply' and method 'onViewClicked'");
    target.tvReleaseApply = Utils.castView(view, R.id.tv_release_apply, "field 'tvReleaseApply'", TextView.class);
    viewTvReleaseApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUploadLoading = Utils.findRequiredViewAsType(source, R.id.ll_upload_loading, "field 'llUploadLoading'", LinearLayout.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_release_image, "field 'ivReleaseImage' and method 'onViewClicked'");
    target.ivReleaseImage = Utils.castView(view, R.id.iv_release_image, "field 'ivReleaseImage'", RadiusImageView.class);
    viewIvReleaseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_address has no field, only a click listener; the view is kept so unbind can remove that
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseVideoActivity target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.ivReleaseThumb = null;
    target.edReleaseContent = null;
    target.tvReleaseApply = null;
    target.llUploadLoading = null;
    target.rl_video = null;
    target.ivAdd = null;
    target.tvAdd = null;
    target.recyclerView = null;
    target.tvCity = null;
    target.ivReleaseImage = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // these callbacks.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewIvReleaseThumb.setOnClickListener(null);
    viewIvReleaseThumb = null;
    viewTvReleaseApply.setOnClickListener(null);
    viewTvReleaseApply = null;
    viewIvReleaseImage.setOnClickListener(null);
    viewIvReleaseImage = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
  }
}
