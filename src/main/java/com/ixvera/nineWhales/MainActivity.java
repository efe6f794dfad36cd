/*
 * Hosts the bottom-tab screen: a home fragment and a mine fragment share the fl_change container,
 * and the middle tab opens the camera route instead of a fragment. Clicks reach onViewClicked,
 * which gates the middle and mine tabs on login and calls changeTab. changeTab restyles the tab
 * icons and text, records the previous index, then hands off to onNavigationItemSelected, which
 * creates fragments lazily through ARouter, adds each once and hides all others.
 * onSaveInstanceState stores both fragments under fixed keys, and initViewsAndEvents reads them
 * back on recreation before selecting the home tab.
 */
package com.ixvera.nineWhales;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.home.HomeFragment;
import com.ixvera.nineWhales.mine.MineFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/main")
public class MainActivity extends BaseActivity {
    private static final String USER_HOME_PAGE_KEY = "homePageFragment";

    private HomeFragment homeFragment;

    private static final String USER_MINE_KEY = "mineFragment";

    private MineFragment mineFragment;

    @BindView(R.id.fl_change)
    FrameLayout flChange;
    //主页面
    @BindView(R.id.iv_pager_home)
    ImageView ivPagerHome;
    @BindView(R.id.tv_pager_home)
    TextView tvPagerHome;
    @BindView(R.id.ll_home_page)
    LinearLayout llHomePage;
    //发布
    @BindView(R.id.iv_public)
    ImageView ivPublic;
    @BindView(R.id.tv_points_mall_tab)
    TextView tvPointsMallTab;
    @BindView(R.id.ll_public)
    LinearLayout llPublic;
    //我的
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Every fragment placed in fl_change, in the order added; showFragment hides every entry
     * except the one it shows. Restored fragments join through addToList, new ones through
     * addFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab index held before the most recent changeTab call.
     */
    private int lastIndex = 0;

    @Override
    protected void initViewsAndEvents() {
        // When bundle is non-null, the looked-up fragments are already attached to the manager, so
        // they are only listed here. changeTab(0) then finds home added and just shows it, or
        // builds a new one if the lookup gave null; addToList skips null results.
        if (bundle != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().getFragment(bundle, USER_HOME_PAGE_KEY);
            mineFragment = (MineFragment) getSupportFragmentManager().getFragment(bundle, USER_MINE_KEY);
            addToList(homeFragment);
            addToList(mineFragment);
            changeTab(0);
        } else {
            initFragment();
        }
        initStatusBar(false);
    }


    private void initFragment() {
        //拿到主页的
        homeFragment = (HomeFragment) ARouter.getInstance().build("/home/home").navigation();
        addFragment(homeFragment);
        showFragment(homeFragment);
        StatusBarUtils.translucentStatusBar(this, true, false);
    }

    private void addFragment(Fragment fragment) {
        // The isAdded guard keeps a reselected fragment from being added to the container, and to
        // fragmentList, a second time. commitAllowingStateLoss lets the transaction run even after
        // state was saved, at the risk of that change being lost.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_change, fragment)
                    .commitAllowingStateLoss();
            fragmentList.add(fragment);
        }
    }

    private void showFragment(Fragment fragment) {
        // Compares by reference and commits one hide transaction per other fragment, then a
        // separate show; for example with [home, mine] and mine requested, home is hidden and mine
        // shown.
        for (Fragment mFragment : fragmentList) {
            if (mFragment != fragment) {
                getSupportFragmentManager().beginTransaction().hide(mFragment).commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the keys initViewsAndEvents reads back on restore.
        if (homeFragment != null && homeFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, USER_HOME_PAGE_KEY, homeFragment);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, USER_MINE_KEY, mineFragment);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
    }

    /**
     * Currently selected tab: 0 home, 1 publish, 2 mine; starts at 0 to match the home tab shown
     * first.
     */
    private int index = 0;

    public void changeTab(int index) {
        // Shifts the old index into lastIndex first; going from home to mine leaves lastIndex 0
        // and index 2. Tab 1 changes no icon or text, because it opens a separate screen and the
        // current fragment stays visible, yet index still becomes 1.
        this.lastIndex = this.index;
        this.index = index;
        switch (index) {
            case 0:
                ivPagerHome.setImageResource(R.mipmap.home_select);
                ivMine.setImageResource(R.mipmap.user_deft);
                tvPagerHome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                break;
            case 2:
                ivMine.setImageResource(R.mipmap.user_select);
                ivPagerHome.setImageResource(R.mipmap.home_deft);
                tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPagerHome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            default:
                break;
        }
        onNavigationItemSelected(index);
        Log.e("tag", "changeTab: " + this.index + " lastIndex : " + lastIndex);
    }

    /**
     * Always returns true; any value other than 0, 1 or 2 does nothing.
     */
    public boolean onNavigationItemSelected(int item) {
        switch (item) {
            case 0:
                // Reuses the existing instance, so a fragment keeps its state across tab switches.
                if (homeFragment == null) {
                    homeFragment = (HomeFragment) ARouter.getInstance().build("/home/home").navigation();
                }
                addFragment(homeFragment);
                showFragment(homeFragment);
                StatusBarUtils.translucentStatusBar(this, true, false);
                break;
            case 1:
                // Opens the camera route as its own screen; no fragment is shown or hidden.
                routeActivity("/video/camera");
                break;
            case 2:
                if (mineFragment == null) {
                    mineFragment = (MineFragment) ARouter.getInstance().build("/mine/mine").navigation();
                }
                addFragment(mineFragment);
                showFragment(mineFragment);
                StatusBarUtils.translucentStatusBar(this, true, false);
                break;
            default:
                break;
        }
        return true;
    }

    @OnClick({R.id.ll_home_page, R.id.ll_public, R.id.ll_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_page:
                changeTab(0);
                break;
            case R.id.ll_public:
                // checkLogin decides whether tabs 1 and 2 open; when it returns false, index and
                // the visible fragment stay unchanged. The home tab has no such check.
                if (AccountManger.getInstance().checkLogin(this)) {
                    changeTab(1);
                }
                break;
            case R.id.ll_mine:
                if (AccountManger.getInstance().checkLogin(this)) {
                    changeTab(2);
                }
                break;
        }
    }
}
