/*
 * Runs onCreate as a fixed sequence: register with AppManager, pass the extras and the intent to
 * subclass hooks, set the layout, bind views with ButterKnife, optionally register on EventBus,
 * then run the user info, status bar and initViewsAndEvents hooks. Subclasses supply the layout id
 * and the init method, and override whichever empty hooks they need. onDestroy undoes the EventBus
 * and AppManager registration. The class also offers title bar, toast, navigation and refresh
 * helpers.
 */
package com.ixvera.nineWhales.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Template of every screen: extras, layout, ButterKnife binding, then initViewsAndEvents.
 */
public abstract class BaseActivity extends QuickActivity {
    /**
     * This activity itself, for code that needs an Activity reference.
     */
    protected Activity mActivity;
    /**
     * The saved instance state of onCreate.
     */
    protected Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        bundle = savedInstanceState;
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBundleData runs only when the intent carries extras, while getIntentData always
            // runs.
            getBundleData(extras);
        }
        // Both hooks run before setContentView, so they cannot reach views yet.
        getIntentData(getIntent());
        setContentView(getContentViewLayoutID());
        // Must come after setContentView, because ButterKnife looks up the bound views in the
        // layout that was just set.
        ButterKnife.bind(this);
        if (isUseEventBus()) {
            // isUseEventBus is called again in onDestroy, so it must return the same value there
            // for register and unregister to pair up.
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        setStatusBarView();
        // Called last, after extras, views and the status bar are set up.
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected void getIntentData(Intent intent) {
    }

    protected void getBundleData(Bundle extras) {
    }

    protected boolean setStatusBarTrans() {
        return false;
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected void initPUserInfo() {
    }

    protected void setStatusBarView() {
    }

    /**
     * Draws under a translucent status bar when setStatusBarTrans is true; darkFont for light pages.
     */
    protected void initStatusBar(boolean darkFont) {
        // The layout flags let content draw behind the status bar while keeping insets stable;
        // when setStatusBarTrans is false, only the light-bar flag can be set.
        int flags = setStatusBarTrans()
                ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : 0;
        // The light status bar flag gives dark icons; this call replaces all previously set system
        // UI flags on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }

    /**
     * Title of the shared title bar; its back button closes the screen.
     */
    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.tv_head_title)).setText(title);
        // Both tv_head_title and rl_back must exist in the current layout; tapping rl_back
        // finishes this activity.
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }

    protected void initRightTextTitle(String text) {
        TextView rightTitle = findViewById(R.id.right_title);
        // Made visible on every call, so the layout may start with right_title hidden.
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText(text);
    }

    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    public void openActivity(Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(this, clazz);
        // With null extras, the activity starts with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void routeActivity(String path) {
        routeActivity(path, null);
    }

    public void routeActivity(String path, Bundle extras) {
        // Navigates by ARouter path, carrying the extras when given, with this activity as the
        // navigation context.
        ARouter.getInstance().build(path).with(extras).navigation(this);
    }

    public void finishRefreshLayout(SmartRefreshLayout refreshLayout) {
        // Ends both refresh and load-more, so it can be called after either kind of load finishes.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
