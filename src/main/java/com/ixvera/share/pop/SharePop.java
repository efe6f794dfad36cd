/*
 * Shows a bottom popup with three actions: share the bitmap set through setShareBitmap to WeChat
 * friends, to WeChat Moments, or cancel. Each click hands the chosen platform to
 * UMShareUtils.shareImage and then dismisses the popup, whichever button was pressed, and the
 * share result comes back as text shown in a Toast. setShareBitmap is meant to be called before a
 * share button is tapped, since the bitmap is passed on as stored.
 */
package com.ixvera.share.pop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.ixvera.nineWhales.R;
import com.ixvera.share.utils.UMShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享图片到微信好友或朋友圈
 */
public class SharePop extends PopupWindow implements View.OnClickListener {
    private Activity mActivity;
    private Bitmap mShareBitmap;

    public SharePop(Activity activity) {
        // The final true makes the popup focusable, so it takes touches and the back key while
        // shown; the transparent background set next lets the content layout draw its own.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContentView().findViewById(R.id.tv_share_wx).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_share_moments).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    public void setShareBitmap(Bitmap bitmap) {
        mShareBitmap = bitmap;
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_share_wx) {
            share(SHARE_MEDIA.WEIXIN);
        } else if (v.getId() == R.id.tv_share_moments) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        // Runs after any branch, so cancel just dismisses; a share has already been started when
        // the popup closes.
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        UMShareUtils.getInstance().shareImage(mActivity, platform, mShareBitmap, new UMShareUtils.OnShareInfoListener() {
            @Override
            public void onInfo(String info) {
                Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
