/*
 * Shows the settings screen and carries out each of its actions. ButterKnife binds the views and
 * routes every click to onViewClicked, which picks the action by view id. Simple actions open
 * another screen. Agreement, contact, account-cancellation and update actions post a request
 * through ProRequest and act inside its callback. onFail is empty in every request, so network
 * failures show nothing. Login state from AccountManger decides whether the logout button is shown
 * and what it does.
 */
package com.ixvera.nineWhales.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CacheUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.SettingsRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.WebViewActivity;
import com.ixvera.nineWhales.base.app.BaseRequestApi;
import com.ixvera.nineWhales.base.bean.ExpertRightsBean;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.base.upload.AppUtils;
import com.ixvera.nineWhales.base.upload.CheckVersionRunnable;
import com.ixvera.nineWhales.base.upload.ThreadPoolUtils;
import com.ixvera.nineWhales.base.upload.VersionBean;
import com.ixvera.nineWhales.settings.bean.ClearAccoutBean;
import com.ixvera.nineWhales.settings.bean.TreatyBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * ARouter opens this screen by the path "/settings/settings", so callers do not need a direct
 * class reference.
 */
@Route(path = "/settings/settings")
public class SettingActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Shows the formatted total cache size; it is set to the literal "0KB" after a clear instead
     * of being measured again.
     */
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    /**
     * Shows the installed version name behind a "v" prefix.
     */
    @BindView(R.id.tv_to_update)
    TextView tvToUpdate;
    /**
     * Visible only while a user is logged in; the click handler still checks login state, because
     * the state can change while the screen is open.
     */
    @BindView(R.id.bt_out_login)
    TextView btOutLogin;

    /**
     * No extras are read; every value this screen shows comes from the package, the cache or the
     * server.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("设置");
        // Visibility is decided once here, so a login or logout made elsewhere only shows after
        // the screen is rebuilt.
        if (AccountManger.getInstance().isLogin()) {
            btOutLogin.setVisibility(View.VISIBLE);
        } else {
            btOutLogin.setVisibility(View.GONE);
        }
        // A failure while measuring the cache is only printed, and the label keeps the layout's
        // default text.
        try {
            tvClearCache.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // For example, a versionName of 1.2.0 is shown as v1.2.0. If getVersionName throws,
            // the label keeps its layout text.
            tvToUpdate.setText("v" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds through SettingActivity_ViewBinding against the window's decor view. This fills
        // the @BindView fields and attaches the click handlers.
        ButterKnife.bind(this);
    }

    /**
     * Asks for confirmation before logging out; nothing changes unless the right button is
     * pressed.
     */
    private void outLogin() {
        showTwoDialog("提示", "确定退出当前账号？", "取消",
                "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // In order: show the toast, route to login, clear the account in
                        // AccountManger, finish every activity AppManager tracks, then route to
                        // the main screen.
                        showToast("退出成功");
                        routeActivity("/login/login");

                        AccountManger.getInstance().logout();
                        AppManager.getAppManager().finishAllActivity();
                        routeActivity("/main/main");
                    }

                    @Override
                    public void leftClick() {
                        // Cancel only closes the dialog and keeps the session.
                        dismissQuickDialog();
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.tv_account_security, R.id.tv_feedback,
            R.id.tv_about, R.id.tv_contact_us, R.id.tv_registration,
            R.id.tv_privacy_policy, R.id.tv_logout,
            R.id.ll_updates, R.id.ll_clear_cache, R.id.bt_out_login})
    public void onViewClicked(View view) {
        // A single handler serves every id listed in @OnClick, so a new clickable view needs both
        // an id in that list and a branch here.
        int id = view.getId();
        if (id == R.id.rl_back) {//返回
            finish();
        } else if (id == R.id.tv_account_security) {
            //账号安全
            openActivity(AccountSafeActivity.class);
        } else if (id == R.id.tv_feedback) {
            //意见反馈
            openActivity(FeedBackActivity.class);
        } else if (id == R.id.tv_about) {
            //关于我们
            openActivity(AboutUsActivity.class);
        } else if (id == R.id.tv_registration) {
            //注册协议
            getConfig(1);
        } else if (id == R.id.tv_privacy_policy) {
            //隐私政策
            getConfig(2);
        } else if (id == R.id.ll_clear_cache) {
            //清除缓存
            showTwoBtnDialog("确定清理缓存?", "取消", "确定", new QuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    // Clears the cache synchronously on the UI thread, then updates the label
                    // without measuring again.
                    CacheUtils.clearAllCache(SettingActivity.this);
                    toast("清理成功");
                    tvClearCache.setText("0KB");
                }

                @Override
                public void leftClick() {

                }
            });
        } else if (id == R.id.ll_updates) {
            //版本更新
            new RxPermissions(mActivity).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    // Update checking starts only once both storage permissions are granted.
                    if (granted) {
                        getApp();
                    } else {
                        // A denial sends no request and shows the same already-latest toast as the
                        // no-update path.
                        toast("已是最新版本~");
                    }
                }
            });
        } else if (id == R.id.tv_contact_us) {
            //联系我们
            ProRequest.get(this)
                    .setUrl(SettingsRequestApi.getUrl("/api/v1/626b7d78ead7f"))
                    .build()
                    .postAsync(new ICallback<MyBaseResponse<ExpertRightsBean>>() {
                        @Override
                        public void onSuccess(MyBaseResponse<ExpertRightsBean> response) {
                            // A response that is not successful shows no dialog and no message.
                            if (response.isSucc()) {
                                showTwoBtnDialog("客服电话", response.data.getService_phone(), "取消", "确定",
                                        R.color.color_999999, R.color.color_333333, 0, 0, R.color.color_333333,
                                        R.color.phone, true, new QuickActivity.IDialogListener() {
                                            @Override
                                            public void rightClick() {
                                                // ACTION_DIAL only opens the dialer with the number
                                                // filled in; the user still places the call.
                                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                                intent.setData(Uri.parse("tel:" + response.data.getService_phone()));
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void leftClick() {

                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
        } else if (id == R.id.bt_out_login) {
            //退出登录
            if (AccountManger.getInstance().isLogin()) {
                // A logged-in user goes through the confirmation dialog.
                outLogin();
            } else {
                // A user who is not logged in is sent to the login screen instead.
                routeActivity("/login/login");
            }
        } else if (id == R.id.tv_logout) {
            //注销账号
            clearAccount();
        }
    }

    /**
     * 注销账号
     */
    private void clearAccount() {
        // Asks the server for this account's cancellation state and opens a screen that depends on
        // the answer.
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("/api/v1/627f116bc1f69"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<ClearAccoutBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ClearAccoutBean> response) {
                        if (response.isSucc()) {
                            // Status 1 opens SubmitAccountActivity in its type 1 state, which
                            // shows a pending request with the server's reason. Any other status
                            // opens ClearAccountActivity to start a new request.
                            if (response.data.getStatus() == 1) {
                                Bundle bundle = new Bundle();
                                // Repeated text is shown only once: reason "A" with content "A"
                                // gives "A", while reason "A" with content "B" gives "A", a
                                // newline, then "B".
                                if (response.data.getReason().equals(response.data.getContent())) {
                                    bundle.putString("describe", response.data.getReason());
                                } else {
                                    bundle.putString("describe", response.data.getReason() + "\n" + response.data.getContent());
                                }
                                bundle.putInt("type", 1);
                                openActivity(SubmitAccountActivity.class, bundle);
                            } else {
                                //跳转注销页面
                                openActivity(ClearAccountActivity.class);
                            }

                        } else {
                            // A server-side rejection shows the server's own message.
                            toast(response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 获取版本号名称
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //获取当前应用的包信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        // Flag 0 asks for no extra package data. A missing package throws NameNotFoundException,
        // which the caller catches.
        return packInfo.versionName;
    }

    /**
     * 获取 协议
     */
    public void getConfig(int categoryId) {
        // categoryId picks the document: the click handler passes 1 for the registration agreement
        // and 2 for the privacy policy.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", categoryId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        // The document's name becomes the page title and its content is passed as
                        // the link for WebViewActivity; with no data nothing opens.
                        if (response != null && response.data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", response.data.name);
                            bundle.putString("link", response.data.content);
                            openActivity(WebViewActivity.class, bundle);
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void getApp() {
        // Asks for the latest release under the identifier "user". Each check below ends with the
        // already-latest toast, so a download starts only after all of them pass.
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl("/api/v1/5f3de8d284639"))
                .addParam("app_ident", "user")
                .build()
                .postAsync(new ICallback<MyBaseResponse<VersionBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<VersionBean> response) {
                        if (response.data != null) {
                            // The server version must parse as an int. For local code 12, a server
                            // version of "12" stops here, while "13" moves on to the name check. A
                            // non-numeric value makes Integer.parseInt throw inside the callback.
                            VersionBean info = response.data;
                            /**
                             * 1.判断appcode
                             * 2.判断appName
                             */
                            if (AppUtils.getVersionCode(SettingActivity.this) >= Integer.parseInt(info.getVersion())) {
                                toast("已是最新版本~");
                                return;
                            }
                            // A matching version name also counts as up to date, even when the
                            // codes differ.
                            if (AppUtils.getVerName(SettingActivity.this).equals(info.getVersion_name())) {
                                toast("已是最新版本~");
                                return;
                            }
                            // An empty download URL means there is nothing to install.
                            if (StringUtils.isEmpty(info.getUrl())) {
                                toast("已是最新版本~");
                                return;
                            }
                            // Only a direct .apk link is accepted; any other URL is treated as no
                            // update.
                            if (!info.getUrl().endsWith(".apk")) {
                                toast("已是最新版本~");
                                return;
                            }
                            // Both version strings come from the local code, and the int addition
                            // happens before the string conversion. For local code 12, the upload
                            // version is "13" and the server version is "14".
                            CheckVersionRunnable checkVersionRunnable = CheckVersionRunnable.from(SettingActivity.this)
                                    .setDownLoadUrl(info.getUrl())
                                    //设置发现新版本时是否进行系统自带的升级提示操作
                                    .setHandleQzgx(true)
                                    //本地版本号加1
                                    .setServerUpLoadLocalVersion(AppUtils.getVersionCode(SettingActivity.this) + 1 + "")
                                    //本地版本号加2
                                    .setServerVersion(AppUtils.getVersionCode(SettingActivity.this) + 2 + "")
                                    //更新情况描述
                                    .setUpdateMsg(info.getReadme())
                                    //是否使用自定义的提示
                                    .isUseCostomDialog(true)
                                    //设置自己想提示的标题
                                    .setNotifyTitle(getResources().getString(R.string.app_name))
                                    //设置版本展示号
                                    .setVersionShow(info.getVersion_name());

                            // The version runnable runs on the shared thread pool, so the callback
                            // returns without waiting for it.
                            ThreadPoolUtils.newInstance().execute(checkVersionRunnable);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
