/*
 * Holds the current page's control component and forwards each VideoView play state to it; only
 * the most recent component receives states.
 */
package com.ixvera.lib.tiktok.widget;

import android.content.Context;

/**
 * 抖音式播放控制器：把播放状态转发给当前页面的控制组件
 */
public class TikTokController {
    /**
     * Null until the first addControlComponent call, and replaced on each later call.
     */
    private TikTokView mControlComponent;

    public TikTokController(Context context) {
    }

    /**
     * 换页时传入新页面的组件；旧页面在此之前已随release收到空闲状态(显示封面)
     *
     * @param isPrivate true表示组件留在自己的布局中，不加入播放器
     */
    public void addControlComponent(TikTokView component, boolean isPrivate) {
        // Overwrites the previous component, so the old page gets no further states from here.
        mControlComponent = component;
    }

    public void setPlayState(int playState) {
        if (mControlComponent != null) {
            mControlComponent.onPlayStateChanged(playState);
        }
    }
}
