/*
 * Built with from() and chained setters, then run. It compares the server's integer version with
 * the installed version code. When handleQzgx is set and the server version is newer, it shows a
 * two-button dialog on the UI thread, and the confirm button constructs a DownloadUtils with the
 * URL and versionShow.
 */
package com.ixvera.nineWhales.base.upload;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixvera.base.updater.DownloadUtils;

/**
 * 检查版本：服务器版本较新时提示更新，确认后下载安装包
 */
public class CheckVersionRunnable implements Runnable {
    private Activity activity;
    private String downLoadUrl;
    private boolean handleQzgx;
    private String serverUpLoadLocalVersion;
    private String serverVersion;
    private String updateMsg;
    private boolean useCostomDialog;
    private String notifyTitle;
    private String versionShow;

    /**
     * Private, so instances come only from from(), which leaves every flag false and every string
     * null until a setter runs.
     */
    private CheckVersionRunnable(Activity activity) {
        this.activity = activity;
    }

    public static CheckVersionRunnable from(Activity activity) {
        return new CheckVersionRunnable(activity);
    }

    public CheckVersionRunnable setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
        return this;
    }

    public CheckVersionRunnable setHandleQzgx(boolean handleQzgx) {
        this.handleQzgx = handleQzgx;
        return this;
    }

    public CheckVersionRunnable setServerUpLoadLocalVersion(String serverUpLoadLocalVersion) {
        this.serverUpLoadLocalVersion = serverUpLoadLocalVersion;
        return this;
    }

    public CheckVersionRunnable setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
        return this;
    }

    public CheckVersionRunnable setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
        return this;
    }

    public CheckVersionRunnable isUseCostomDialog(boolean useCostomDialog) {
        this.useCostomDialog = useCostomDialog;
        return this;
    }

    public CheckVersionRunnable setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
        return this;
    }

    public CheckVersionRunnable setVersionShow(String versionShow) {
        this.versionShow = versionShow;
        return this;
    }

    /**
     * handleQzgx is checked first, so a false flag skips parsing. Otherwise serverVersion must be
     * a decimal integer string, or parseInt throws NumberFormatException out of run. With server
     * "12" and local code 11 the dialog is shown; with "11" run returns.
     */
    @Override
    public void run() {
        // 服务器版本不高于本地版本，或不需要提示时，不做处理
        if (!handleQzgx || Integer.parseInt(serverVersion) <= AppUtils.getVersionCode(activity)) {
            return;
        }
        // Dialogs must be built on the UI thread, and this lets run be called from any thread.
        activity.runOnUiThread(() -> {
            // The activity may have started finishing between run and this posted block, and a
            // dialog shown on it can fail with a bad window token.
            if (activity.isFinishing()) {
                return;
            }
            // A null notifyTitle or versionShow appears in the title as the text null; the
            // negative button has no listener and only dismisses.
            new AlertDialog.Builder(activity)
                    .setTitle(notifyTitle + " " + versionShow)
                    .setMessage(updateMsg)
                    .setNegativeButton("以后再说", null)
                    .setPositiveButton("立即更新", (dialog, which) ->
                            new DownloadUtils(activity, downLoadUrl, versionShow))
                    .show();
        });
    }
}
