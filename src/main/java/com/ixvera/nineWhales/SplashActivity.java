/*
 * Shows the launch screen, then routes to GuidePageActivity. On first run, when getUserStatus
 * returns -1, a treaty dialog must be accepted; acceptance saves status 1, initializes the SDKs
 * and leaves at once. Later runs initialize the SDKs and leave after a 3000 ms delay posted to
 * MyHandler, whose pending message onDestroy cancels.
 */
package com.ixvera.nineWhales;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.utils.CacheUtil;
import com.ixvera.nineWhales.dialog.UserTreatyDialog;

/**
 * InitialActivity
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_start)
    ImageView ivStart;

    private MyHandler mHandler = new MyHandler();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initView();
    }

    private void initView() {
        showGuidelines();
    }

    public void showGuidelines() {
        if (isUserStatus()) {
            AppApplication.instance.initSdk();
            mHandler.sendEmptyMessageDelayed(0, 3000);
        } else {
            new UserTreatyDialog(this, new UserTreatyDialog.setOnClick() {
                @Override
                public void onClick() {
                    new CacheUtil().saveUserStatus(1);
                    AppApplication.instance.initSdk();
                    goFinish();
                }
            }).show();
        }
    }


    /**
     * Any stored status other than -1 counts as already accepted.
     */
    private boolean isUserStatus() {
        return new CacheUtil().getUserStatus() != -1;
    }

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            goFinish();
        }
    }

    private void goFinish() {
        boolean isStart = SpUtils.getInstance(this).getBoolean("isStart", false);
        openActivity(GuidePageActivity.class);
        finish();
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //主页面解决缓存问题
        if (!isTaskRoot() && getIntent().getAction() != null) {
            // When this is not the task root and was started with an action, as a launcher intent
            // is, it closes so the running task comes forward instead of a second splash.
            finish();
            return;
        }
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing message 0 stops goFinish from opening the guide after this screen is gone.
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler = null;
        }
    }
}
