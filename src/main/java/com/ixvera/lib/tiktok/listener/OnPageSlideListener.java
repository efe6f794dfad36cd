package com.ixvera.lib.tiktok.listener;

/**
 * 整页滑动监听
 */
public interface OnPageSlideListener {
    /**
     * 页面离开屏幕
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 滑动停止后选中新的页面
     */
    void onPageSelected(int position, boolean isBottom);

    /**
     * 第一个页面布局完成
     */
    void onFirstSelected(int position, boolean isBottom);
}
