/*
 * Binds a MineFragment to views found under a layout root and routes clicks from seventeen of
 * those views to the fragment's single onClick(View) handler. The constructor does all the work in
 * one pass. Each view that needs a listener is looked up, cast into its field if it has one, kept
 * in a private field, and given a debouncing listener that forwards the clicked view to
 * target.onClick. unbind() must run at most once, after construction: it nulls every fragment
 * field, then detaches and drops each kept listener view. A second call throws
 * IllegalStateException.
 */
package com.ixvera.nineWhales.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the state needed to reverse the bindings, so one instance pairs with one fragment view
 * hierarchy.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null here to detect that the
   * bindings were already cleared.
   */
  private MineFragment target;

  /**
   * This field and the sixteen like it keep each view that got a click listener, so unbind() can
   * remove the listener even when the fragment field is already null, or when no fragment field
   * exists at all, as for tv_apply.
   */
  private View shoppingCartView;

  private View setUpView;

  private View invitationCodeView;

  private View userInfoView;

  private View contentView;

  private View workView;

  private View walletView;

  private View applyView;

  private View settingView;

  private View vipView;

  private View followNumView;

  private View helpNumView;

  private View fansNumView;

  private View editView;

  private View collectView;

  private View workAuditView;

  private View applyTextView;

  /**
   * source is the root to search; each required lookup throws if its id is missing. The quoted
   * description names the field and method, so the error message says which binding failed.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Views that fill a field and also take a click are first found as a plain View, then cast
    // separately, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart' and method 'onClick'");
    target.ivShoppingCart = Utils.castView(view, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
    shoppingCartView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not run the handler twice. The view is passed on, so the
    // fragment's onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_up, "field 'ivSetUp' and method 'onClick'");
    target.ivSetUp = Utils.castView(view, R.id.iv_set_up, "field 'ivSetUp'", ImageView.class);
    setUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here through tvFansNum the views only fill fields and get no listener, so
    // findRequiredViewAsType finds and casts in one call.
    target.ivMineTop = Utils.findRequiredViewAsType(source, R.id.iv_mine_top, "field 'ivMineTop'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
    target.rlUserIcon = Utils.findRequiredViewAsType(source, R.id.rl_user_icon, "field 'rlUserIcon'", RelativeLayout.class);
    target.ivUserHat = Utils.findRequiredViewAsType(source, R.id.iv_user_hat, "field 'ivUserHat'", ImageView.class);
    target.tvMineUserName = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'tvMineUserName'", TextView.class);
    // ivMember is bound as a TextView despite its prefix; the cast checks the type the layout
    // actually holds, and a different widget type there would throw.
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invitation_code, "field 'llInvitationCode' and method 'onClick'");
    target.llInvitationCode = Utils.castView(view, R.id.ll_invitation_code, "field 'llInvitationCode'", LinearLayout.class);
    invitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onClick'");
    target.llUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClick'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHelpNum = Utils.findRequiredViewAsType(source, R.id.tv_help_num, "field 'tvHelpNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work, "field 'llWork' and method 'onClick'");
    target.llWork = Utils.castView(view, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    workView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMineLikeNum = Utils.findRequiredViewAsType(source, R.id.ll_mine_like_num, "field 'llMineLikeNum'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onClick'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "field 'llApply' and method 'onClick'");
    target.llApply = Utils.castView(view, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    // viewLineWork and viewLineCollect are kept as plain View, so no cast is needed and any widget
    // type under these ids is accepted.
    target.viewLineWork = Utils.findRequiredView(source, R.id.view_line_work, "field 'viewLineWork'");
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.viewLineCollect = Utils.findRequiredView(source, R.id.view_line_collect, "field 'viewLineCollect'");
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.tvVideoNumber = Utils.findRequiredViewAsType(source, R.id.tv_video_number, "field 'tvVideoNumber'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onClick'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_num, "field 'llFollowNum' and method 'onClick'");
    target.llFollowNum = Utils.castView(view, R.id.ll_follow_num, "field 'llFollowNum'", LinearLayout.class);
    followNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_num, "field 'llHelpNum' and method 'onClick'");
    target.llHelpNum = Utils.castView(view, R.id.ll_help_num, "field 'llHelpNum'", LinearLayout.class);
    helpNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_num, "field 'llFansNum' and method 'onClick'");
    target.llFansNum = Utils.castView(view, R.id.ll_fans_num, "field 'llFansNum'", LinearLayout.class);
    fansNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_audit, "field 'llWorkAudit' and method 'onClick'");
    target.llWorkAudit = Utils.castView(view, R.id.ll_work_audit, "field 'llWorkAudit'", LinearLayout.class);
    workAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_red is also bound without a cast, so only its View methods are available to the
    // fragment.
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
    // tv_apply takes a click but fills no fragment field, so applyTextView is the only reference
    // to it and the only way to detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    applyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing anything, so a repeated
    // unbind() fails fast at the check instead of nulling fields twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment holds no views after this; fragment
    // code that reads them afterwards gets null.
    target.ivShoppingCart = null;
    target.ivSetUp = null;
    target.ivMineTop = null;
    target.ivHead = null;
    target.ivUserVip = null;
    target.rlUserIcon = null;
    target.ivUserHat = null;
    target.tvMineUserName = null;
    target.ivMember = null;
    target.tvInvitationCode = null;
    target.llInvitationCode = null;
    target.llUserInfo = null;
    target.tvContent = null;
    target.tvHelpNum = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.llWork = null;
    target.llMineLikeNum = null;
    target.ivBg = null;
    target.rivHeader = null;
    target.tvName = null;
    target.llWallet = null;
    target.llApply = null;
    target.llSetting = null;
    target.drawer = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.pb = null;
    target.tvWork = null;
    target.viewLineWork = null;
    target.tvCollect = null;
    target.viewLineCollect = null;
    target.llTopView = null;
    target.tvVideoNumber = null;
    target.ivVip = null;
    target.tvVip = null;
    target.llVip = null;
    target.llFollowNum = null;
    target.llHelpNum = null;
    target.llFansNum = null;
    target.tvEdit = null;
    target.llCollect = null;
    target.tvTips = null;
    target.llWorkAudit = null;
    target.view_red = null;

    // Each listener is an anonymous class that captures target, so removing it keeps a view that
    // outlives this binding from still reaching the fragment. The views are then dropped from this
    // object as well.
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    setUpView.setOnClickListener(null);
    setUpView = null;
    invitationCodeView.setOnClickListener(null);
    invitationCodeView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    workView.setOnClickListener(null);
    workView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    followNumView.setOnClickListener(null);
    followNumView = null;
    helpNumView.setOnClickListener(null);
    helpNumView = null;
    fansNumView.setOnClickListener(null);
    fansNumView = null;
    editView.setOnClickListener(null);
    editView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    workAuditView.setOnClickListener(null);
    workAuditView = null;
    applyTextView.setOnClickListener(null);
    applyTextView = null;
  }
}
