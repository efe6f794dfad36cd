/*
 * Bottom popup of actions for one video. It offers sharing to WeChat chat or moments through
 * UMShareUtils, deletion for the owner and a report route for everyone else. setIsMaster chooses
 * which of delete and report is visible and supplies the deletion callback. show with arguments
 * stores the video id, URL and user id that sharing, reporting and downloading use. Deletion posts
 * the id to the server and calls setPopClick.delVideoEss only when the response code is 1.
 */
package com.ixvera.nineWhales.home.pop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.updater.DownloadUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.HomeRequestApi;
import com.ixvera.nineWhales.base.BasePopup;
import com.ixvera.nineWhales.home.R;
import com.ixvera.nineWhales.home.R2;
import com.ixvera.share.events.ShareEvent;
import com.ixvera.share.utils.UMShareUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoMorePop extends BasePopup {


    @BindView(R2.id.iv_more_close)
    ImageView ivMoreClose;
    @BindView(R2.id.tv_more_wx)
    TextView tvMoreWx;
    @BindView(R2.id.tv_more_moments)
    TextView tvMoreMoments;
    @BindView(R2.id.tv_more_delete)
    TextView tvMoreDelete;
    @BindView(R2.id.tv_more_report)
    TextView tvMoreReport;
    @BindView(R2.id.tv_more_title)
    TextView tvMoreTitle;

    /**
     * These three stay null until show(title, videoId, videoUrl, userId) runs; the plain show()
     * leaves them unchanged.
     */
    private String mVideoId;
    private String mVideoUrl;
    private String mUserId;
    /**
     * Set to 0 by the chat share button and 1 by the moments button.
     */
    private int shareType;
    private Activity activity;
    /**
     * True shows the delete entry and hides report; false does the reverse.
     */
    private boolean isMaster;
    /**
     * Id sent by the delete request, kept apart from mVideoId.
     */
    private String delVideoId;
    private setPopClick click;

    public VideoMorePop(Activity activity) {
        super(activity, 1);
        this.activity = activity;
    }


    /**
     * Call after views are bound: initView null-checks tvMoreDelete but not tvMoreReport.
     */
    public void setIsMaster(String delVideoId, boolean isMaster, setPopClick click) {
        this.isMaster = isMaster;
        this.delVideoId = delVideoId;
        this.click = click;
        initView();
    }

    private void initView() {
        if (isMaster) {
            if (tvMoreDelete != null) {
                tvMoreDelete.setVisibility(View.VISIBLE);
            }
            tvMoreReport.setVisibility(View.GONE);
        } else {
            if (tvMoreDelete != null) {
                tvMoreDelete.setVisibility(View.GONE);
            }
            tvMoreReport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // Anchors to the activity's decor view at the bottom edge with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    public void show(String title, String videoId, String videoUrl, String userId) {
        this.mVideoId = videoId;
        this.mVideoUrl = videoUrl;
        this.mUserId = userId;
        tvMoreTitle.setText(title);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Only closes the popup; no share happens here.
     */
    public void share() {
        dismiss();
    }

    /**
     * Opens the WeChat launcher screen by explicit component; a missing app raises
     * ActivityNotFoundException and shows a toast instead.
     */
    public void toWx() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // A new task is used because the activity belongs to another app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            mActivity.startActivity(intent);
            // ShareEvent is posted only after startActivity returns without throwing.
            EventBus.getDefault().post(new ShareEvent());
        } catch (ActivityNotFoundException e) {
            ToastUtils.showCustom(mActivity, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_video_more;
    }


    @OnClick({R2.id.iv_more_close, R2.id.tv_more_wx, R2.id.tv_more_moments,
            R2.id.tv_more_delete, R2.id.tv_more_report})
    public void onViewClicked(View view) {
        // An if-else chain is used because R ids in a library module are not compile-time
        // constants, so a switch would not compile.
        int id = view.getId();
        if (id == R.id.iv_more_close) {
            dismiss();

        } else if (id == R.id.tv_more_wx) {
            shareType = 0;
            // Dismisses as soon as the share starts; the result only arrives later as a toast from
            // onInfo.
            UMShareUtils.getInstance().shareUMWebToWx(activity, "http://app.example/share/down.html", "邀请好友", "看视频,上九鲸", mVideoUrl, R.mipmap.ic_logo_share, new UMShareUtils.OnShareInfoListener() {
                @Override
                public void onInfo(String info) {
                    ToastUtils.show(activity, info);
                }
            });
            dismiss();

        } else if (id == R.id.tv_more_moments) {
            shareType = 1;
            UMShareUtils.getInstance().shareUMWebToWxCircle(activity, "http://app.example/share/down.html", "邀请好友", "看视频,上九鲸", mVideoUrl, R.mipmap.ic_logo_share, new UMShareUtils.OnShareInfoListener() {
                @Override
                public void onInfo(String info) {
                    ToastUtils.show(activity, info);
                }
            });

            dismiss();

        } else if (id == R.id.tv_more_delete) {
            // Deletion leaves the popup open; the outcome shows as a toast.
            delVideo(delVideoId);

        } else if (id == R.id.tv_more_report) {
            // Closes the popup before routing so it does not stay over the report screen.
            dismiss();
            ARouter.getInstance().build("/home/report").
                    withString("video_id", mVideoId).
                    withString("user_id", mUserId).
                    navigation();

        }


    }

    /**
     * Requests the storage permission group and starts the download only when it is granted.
     */
    public void downloadVideo() {
        PermissionUtils
                .permission("STORAGE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        getShareUrl();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        ToastUtils.showCustom(mActivity, "权限不足，请开启权限后重试");
                    }
                })
                .request();
    }

    public void getShareUrl() {
        // Downloads mVideoUrl to video_<millis>.mp4, so repeated downloads get distinct names.
        DownloadUtils downloadUtils = new DownloadUtils(mActivity);
        downloadUtils.downloadFile(mVideoUrl,
                "video_" + System.currentTimeMillis() + ".mp4", "视频下载", true
        );
        ToastUtils.showCustom(mActivity, "视频下载中");
    }


    private void delVideo(String video_id) {
        ProRequest.get(activity)
                .setUrl(HomeRequestApi.getUrl("/api/v1/5dcf4d617f829"))
                .addParam("id", video_id)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // A null response gives no toast and no callback; any other response
                        // toasts its msg, whatever the code.
                        if (baseResponse != null) {
                            if (baseResponse.code == 1 && click != null) {
                                click.delVideoEss();
                            }
                            ToastUtils.show(activity, baseResponse.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }


    public interface setPopClick {
        void delVideoEss();
    }
}
