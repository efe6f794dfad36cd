/*
 * Binds MasterDetailsActivity's views and click handlers for ButterKnife. The constructor looks up
 * each annotated field's view by id in the activity's view tree and stores it on the activity,
 * failing at once when a view is missing or of the wrong type. Four views get debounced click
 * listeners that forward to onViewClicked, and those views are kept here so unbind can detach
 * them. unbind clears every bound field and listener and may run only once.
 */
package com.ixvera.nineWhales.home.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.nineWhales.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterDetailsActivity_ViewBinding implements Unbinder {
    private MasterDetailsActivity target;

    /**
     * These four fields keep the clickable views so unbind can remove their listeners; rl_back is
     * bound to no activity field, so viewa31 is the only reference to it.
     */
    private View viewabf;

    private View viewa37;

    private View viewabe;

    private View viewa31;

    public MasterDetailsActivity_ViewBinding(MasterDetailsActivity target) {
        // The window's decor view is the search root, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MasterDetailsActivity_ViewBinding(MasterDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted text names the field in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
        target.tvFabulousNum = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_num, "field 'tvFabulousNum'", TextView.class);
        target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.nesScroll = Utils.findRequiredViewAsType(source, R.id.nes_scroll, "field 'nesScroll'", NestedScrollView.class);
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        View view;
        // Views that are both fields and click targets are found once as a plain View, cast for
        // the field, and then given the listener, so field and listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        viewabf = view;
        // The debouncing listener drops a rapid repeat tap and forwards the remaining ones to
        // onViewClicked with the tapped view, which then branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
        target.rlTitleImage = Utils.findRequiredViewAsType(source, R.id.rl_title_image, "field 'rlTitleImage'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack' and method 'onViewClicked'");
        target.rlTitleBack = Utils.castView(view, R.id.rl_title_back, "field 'rlTitleBack'", RelativeLayout.class);
        viewa37 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.civUser = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'civUser'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
        target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        viewabe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // rl_back has only a click binding and no field.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewa31 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MasterDetailsActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvSynopsis = null;
        target.tvFabulousNum = null;
        target.tvFollowNum = null;
        target.tvFansNum = null;
        target.ivHead = null;
        target.rvContent = null;
        target.nesScroll = null;
        target.llytTitle = null;
        target.refreshLayout = null;
        target.tvUserId = null;
        target.tvFollow = null;
        target.tvWork = null;
        target.rlTitleImage = null;
        target.rlTitleBack = null;
        target.civUser = null;
        target.tvFocus = null;
        target.rlTitleBar = null;
        target.ivBg = null;

        // Removing the listeners drops the anonymous classes' references to the activity along
        // with the views.
        viewabf.setOnClickListener(null);
        viewabf = null;
        viewa37.setOnClickListener(null);
        viewa37 = null;
        viewabe.setOnClickListener(null);
        viewabe = null;
        viewa31.setOnClickListener(null);
        viewa31 = null;
    }
}
