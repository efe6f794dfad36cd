/*
 * Wraps the Umeng social SDK for this app: initUm sets up the SDK and the WeChat platform, authWx
 * requests the user's WeChat profile for login, and the share methods send a web page or an image
 * to WeChat friends or Moments. Every share builds a ShareAction on the given activity and
 * attaches a listener from shareListener, which turns the SDK's result into one of three short
 * texts for the caller and, on success, posts a ShareEvent on the default EventBus. initUm is
 * meant to run first, as it configures what the other calls rely on. One lazily created instance
 * is kept, with no other state.
 */
package com.ixvera.share.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixvera.share.events.ShareEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 友盟分享和微信登录
 */
public class UMShareUtils {
    private static UMShareUtils instance;

    public static UMShareUtils getInstance() {
        if (instance == null) {
            instance = new UMShareUtils();
        }
        return instance;
    }

    public void initUm(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Registers the WeChat app id and secret used by authWx and the WeChat shares.
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    }

    /**
     * 微信授权登录
     */
    public void authWx(Activity activity, UMAuthListener listener) {
        // getPlatformInfo authorizes and fetches the profile; the result, cancel or error arrives
        // on the caller's listener.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * 分享网页到微信好友
     */
    public void shareUMWebToWx(Activity activity, String webUrl, String title, String description, String thumbUrl, int thumbResId, OnShareInfoListener listener) {
        shareWeb(activity, SHARE_MEDIA.WEIXIN, webUrl, title, description, thumbUrl, thumbResId, listener);
    }

    /**
     * 分享网页到朋友圈
     */
    public void shareUMWebToWxCircle(Activity activity, String webUrl, String title, String description, String thumbUrl, int thumbResId, OnShareInfoListener listener) {
        shareWeb(activity, SHARE_MEDIA.WEIXIN_CIRCLE, webUrl, title, description, thumbUrl, thumbResId, listener);
    }

    /**
     * 分享图片
     */
    public void shareImage(Activity activity, SHARE_MEDIA platform, Bitmap bitmap, OnShareInfoListener listener) {
        // The bitmap is wrapped as given in UMImage, and the outcome is reported through the same
        // shareListener path as web shares.
        new ShareAction(activity).setPlatform(platform).withMedia(new UMImage(activity, bitmap))
                .setCallback(shareListener(listener)).share();
    }

    private void shareWeb(Activity activity, SHARE_MEDIA platform, String webUrl, String title, String description, String thumbUrl, int thumbResId, OnShareInfoListener listener) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setDescription(description);
        // 没有封面地址时用本地图片
        web.setThumb(TextUtils.isEmpty(thumbUrl) ? new UMImage(activity, thumbResId) : new UMImage(activity, thumbUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(web)
                .setCallback(shareListener(listener)).share();
    }

    /**
     * 分享结果以文字回调；成功时发送ShareEvent领取分享奖励
     */
    private UMShareListener shareListener(final OnShareInfoListener listener) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            // Only a successful share posts ShareEvent; errors and cancels report text alone, so
            // subscribers never hear of them.
            @Override
            public void onResult(SHARE_MEDIA platform) {
                listener.onInfo("分享成功");
                EventBus.getDefault().post(new ShareEvent());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                listener.onInfo("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                listener.onInfo("分享取消");
            }
        };
    }

    public interface OnShareInfoListener {
        void onInfo(String info);
    }
}
