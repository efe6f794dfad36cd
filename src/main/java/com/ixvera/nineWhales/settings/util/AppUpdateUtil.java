/*
 * Fetches the latest release record from the server, keeps it in the shared singleton's mUpdate
 * field, and compares its numeric version with the installed version code. getNetVersion must
 * succeed before checkUpdate or createUpdater can act, because both read only the cached record
 * and otherwise report no update or return. When a newer version exists, createUpdater downloads
 * it through DownloadUtils if the system download provider is enabled, and otherwise opens the
 * download URL in another app.
 */
package com.ixvera.nineWhales.settings.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.ixvera.base.updater.DownloadUtils;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.SettingsRequestApi;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.settings.util.bean.UpdateBean;

public class AppUpdateUtil {
    /**
     * Last record returned by getNetVersion, shared by every caller of the singleton; null until a
     * request succeeds with data.
     */
    private UpdateBean mUpdate;

    /**
     * Lazily creates the single shared instance, with double-checked locking so concurrent first
     * calls create only one object.
     */
    public static AppUpdateUtil getInstance() {
        if (instance == null) {
            synchronized (AppUpdateUtil.class) {
                if (instance == null) {
                    instance = new AppUpdateUtil();
                }
            }
        }
        return instance;
    }

    public static AppUpdateUtil instance;

    /**
     * Uses only the cached record, so it reports false until getNetVersion has stored one. For
     * example, installed code 12 and record version "13" give 12 < 13, so the download starts and
     * the listener is not called on that branch.
     */
    public void checkUpdate(Activity activity, OnCheckListener listener) {
        if (mUpdate != null) {
            if (CommonUtil.getVersionCode(activity) < StringUtils.toInt(mUpdate.version)) {
                createUpdater(activity);
            } else {
                listener.check(false);
            }
        } else {
            listener.check(false);
        }
    }

    /**
     * Posts the app_ident parameter asynchronously and caches the reply before notifying the
     * callback.
     */
    public void getNetVersion(Activity activity, OnVersionCallBack callBack) {
        ProRequest.get(activity)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5f3de8d284639"))
                .addParam("app_ident", "user")
                .build()
                .postAsync(new ICallback<MyBaseResponse<UpdateBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UpdateBean> response) {
                        // An empty or null reply leaves the previous cached record in place and
                        // does not invoke the callback.
                        if (response != null && response.data != null) {
                            mUpdate = response.data;
                            if (callBack != null) {
                                // The update flag comes from the same version-code comparison as
                                // checkUpdate; the force flag is true only when is_force equals 1.
                                if (CommonUtil.getVersionCode(activity) < StringUtils.toInt(mUpdate.version))
                                    callBack.version(mUpdate.version_name, true,mUpdate.is_force==1);
                                else
                                    callBack.version(mUpdate.version_name,false,mUpdate.is_force==1);
                            }
                        }
                    }

                    // Failures are ignored, so the cache keeps its old value and the callback
                    // never fires.
                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 下载更新
     */
    public void createUpdater(Context activity) {
        // Nothing happens if no record has been fetched yet.
        if (mUpdate == null) return;
        if (isDownloadManagerAvailable(activity)) {
            new DownloadUtils(activity, mUpdate.url, mUpdate.version_name);
        } else {
            //用浏览器跳转让用户自己下载
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // ACTION_VIEW on the parsed URL hands the download to whatever app handles that link.
            Uri content_url = Uri.parse(mUpdate.url);
            intent.setData(content_url);
            activity.startActivity(intent);
        }
    }

    /**
     * Returns false when the download provider package is in any of the three disabled states,
     * when the SDK is below Gingerbread, or when the lookup throws, for example because that
     * package is not installed.
     */
    public boolean isDownloadManagerAvailable(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                if (context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads") == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER ||
                        context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads") == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                        context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads") == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                    return false;
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Receives false when no newer version is known.
     */
    public interface OnCheckListener {
        void check(boolean hasNewVersion);
    }

    /**
     * hasUpdate is true when the server's numeric version is above the installed version code;
     * isForce mirrors is_force == 1.
     */
    public interface OnVersionCallBack {
        void version(String versionName,boolean hasUpdate,boolean isForce);
    }
}
