/*
 * Shows a page's cover and play icon based on the player state it is given: the cover is visible
 * while idle and hidden once playing or paused, and the play icon appears only when paused.
 */
package com.ixvera.lib.tiktok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvera.lib.tiktok.R;
import com.ixvera.lib.tiktok.videoplayer.player.VideoView;

/**
 * 视频页面的控制组件：封面、播放按钮和视频信息
 */
public class TikTokView extends FrameLayout {
    private ImageView mThumb;
    private ImageView mPlayBtn;

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's views become children of this frame and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_view, this, true);
        mThumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
    }

    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                mThumb.setVisibility(VISIBLE);
                // Clearing the drawable hides the icon while the view keeps its place in the
                // layout.
                mPlayBtn.setImageDrawable(null);
                break;
            case VideoView.STATE_PLAYING:
                mThumb.setVisibility(GONE);
                mPlayBtn.setImageDrawable(null);
                break;
            case VideoView.STATE_PAUSED:
                mThumb.setVisibility(GONE);
                mPlayBtn.setImageResource(R.mipmap.icon_play);
                // States that match no case, such as PREPARING and ERROR, leave the cover and icon
                // as they were.
                break;
        }
    }
}
