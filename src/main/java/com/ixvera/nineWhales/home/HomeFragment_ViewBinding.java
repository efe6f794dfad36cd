/*
 * Looks up the home screen's views inside a fragment's root view and stores them in the
 * HomeFragment's package-visible fields. Clicks on six of those views go to one handler,
 * onViewClicked, which tells them apart by the view passed in. The constructor does all the wiring
 * in one pass, and unbind undoes it. The two must run in that order, and unbind may run only once.
 */
package com.ixvera.nineWhales.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.TabView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * One slot per clickable view, so unbind can remove each listener after the fragment's own
     * fields are nulled. llHomeTop and pagerHome take no clicks, so they have no slot here.
     */
    private View viewTabMaster;
    private View viewTabRecommend;
    private View viewIvHomeSearch;
    private View viewTabNearby;
    private View viewLlContainer;
    private View viewTvLocation;

    /**
     * There is no one-argument overload, so the caller must pass the fragment's inflated root. A
     * missing id or a wrong widget type makes findRequiredView or castView throw
     * IllegalStateException. The message names the field from the description string, so a layout
     * change fails here at bind time instead of later as a null field.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tab_master, "field 'tabMaster' and method 'onViewClicked'");
        target.tabMaster = Utils.castView(view, R.id.tab_master, "field 'tabMaster'", TabView.class);
        viewTabMaster = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, then calls onViewClicked with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_recommend, "field 'tabRecommend' and method 'onViewClicked'");
        target.tabRecommend = Utils.castView(view, R.id.tab_recommend, "field 'tabRecommend'", TabView.class);
        viewTabRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are only stored, so findRequiredViewAsType does the lookup and the type
        // check in one call with no raw View kept.
        target.llHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'llHomeTop'", LinearLayout.class);
        target.pagerHome = Utils.findRequiredViewAsType(source, R.id.pager_home, "field 'pagerHome'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_home_search, "field 'ivHomeSearch' and method 'onViewClicked'");
        target.ivHomeSearch = Utils.castView(view, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
        viewIvHomeSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_nearby, "field 'tabNearby' and method 'onViewClicked'");
        target.tabNearby = Utils.castView(view, R.id.tab_nearby, "field 'tabNearby'", TabView.class);
        viewTabNearby = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container
                , "field 'llContainer' and method 'onViewClicked'");
        target.llContainer = Utils.castView(view, R.id.ll_container
                , "field 'llContainer'", LinearLayout.class);
        viewLlContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        viewTvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind fails loudly instead of writing to fields of a target that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old view hierarchy be collected while the
        // fragment instance itself lives on.
        target.tabMaster = null;
        target.tabRecommend = null;
        target.llHomeTop = null;
        target.pagerHome = null;
        target.ivHomeSearch = null;
        target.tabNearby = null;
        target.llContainer = null;
        target.tvLocation = null;

        // Listeners are removed through the saved views, not the fragment fields just nulled,
        // because each listener holds the fragment through its captured target.
        viewTabMaster.setOnClickListener(null);
        viewTabMaster = null;
        viewTabRecommend.setOnClickListener(null);
        viewTabRecommend = null;
        viewIvHomeSearch.setOnClickListener(null);
        viewIvHomeSearch = null;
        viewTabNearby.setOnClickListener(null);
        viewTabNearby = null;
        viewLlContainer.setOnClickListener(null);
        viewLlContainer = null;
        viewTvLocation.setOnClickListener(null);
        viewTvLocation = null;
    }
}
