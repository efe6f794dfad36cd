/*
 * Binds InviteShareActivity's views with ButterKnife. It stores the QR image view, the
 * save-to-album area and the pager in the activity's fields. Clicks on the save and share areas go
 * to onViewClicked through debouncing listeners. unbind nulls the three fields and detaches both
 * listeners, and it throws if called a second time.
 */
package com.ixvera.nineWhales.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteShareActivity_ViewBinding implements Unbinder {
  private InviteShareActivity target;

  private View upAlbumView;

  private View shareView;

  public InviteShareActivity_ViewBinding(InviteShareActivity target) {
    // Searching from the decor view means the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public InviteShareActivity_ViewBinding(final InviteShareActivity target, View source) {
    this.target = target;

    View view;
    target.ivInviteImg = Utils.findRequiredViewAsType(source, R.id.iv_invite_img, "field 'ivInviteImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_upalbum, "field 'llUpAlbum' and method 'onViewClicked'");
    target.llUpAlbum = Utils.castView(view, R.id.ll_upalbum, "field 'llUpAlbum'", LinearLayout.class);
    upAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.invitePager = Utils.findRequiredViewAsType(source, R.id.invite_pager, "field 'invitePager'", ViewPager.class);
    // This view is looked up only to attach the click handler, so the activity keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInviteImg = null;
    target.llUpAlbum = null;
    target.invitePager = null;

    upAlbumView.setOnClickListener(null);
    upAlbumView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
