/*
 * Linear layout manager that works with a PagerSnapHelper to snap one page per swipe and reports
 * page events to an OnPageSlideListener. Because no extra layout space is reserved, a settled list
 * has a single attached child, so both onScrollStateChanged and onChildViewAttachedToWindow treat
 * a lone child as the selected page. onChildViewDetachedFromWindow reports each page that leaves,
 * with its direction taken from the last scroll delta. The listener and snap helper are hooked up
 * on window attach and removed on detach.
 */
package com.ixvera.lib.tiktok.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lib.tiktok.listener.OnPageSlideListener;

/**
 * 一次滑动一整页的LayoutManager
 */
public class CustomLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Created once in the constructor and attached to whichever RecyclerView this manager is
     * attached to.
     */
    private PagerSnapHelper mPagerSnapHelper;
    private OnPageSlideListener mOnPageSlideListener;
    /**
     * Kept only to post the first-selected callback after layout.
     */
    private RecyclerView mRecyclerView;
    /**
     * 滑动距离，大于0表示向下一页滑动
     */
    private int mDrift;

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public void setOnPageSlideListener(OnPageSlideListener listener) {
        this.mOnPageSlideListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        view.addOnChildAttachStateChangeListener(this);
        mPagerSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
        // Passing null to attachToRecyclerView removes the snap helper's listeners from the old
        // RecyclerView.
        mPagerSnapHelper.attachToRecyclerView(null);
    }

    /**
     * 不预先布局屏幕外的页面：停下后只有选中页在RecyclerView中(下标0)
     */
    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // Both start and end are zero, so no off-screen page is laid out in advance.
        extraLayoutSpace[0] = 0;
        extraLayoutSpace[1] = 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the latest delta is kept: dy 40 means the content moves toward the next page, dy
        // -40 toward the previous one.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // 滑动停止且只剩一页在屏幕上时，该页即为选中页
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnPageSlideListener != null && getChildCount() == 1) {
            // The count check skips an idle state that still has parts of two pages on screen.
            int position = getPosition(getChildAt(0));
            // isBottom is true only for the last item, for example position 9 of 10 items.
            mOnPageSlideListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // 布局后只有一页(首次加载、刷新或直接跳转)：布局完成后通知
        if (mOnPageSlideListener != null && getChildCount() == 1) {
            // The count is 1 only when this child is the only one attached; during a swipe the
            // current page is still attached when the next one arrives, so the count is 2.
            final int position = getPosition(view);
            // Posted so the callback runs after the layout pass that attached the view, when the
            // page is already measured and placed.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mOnPageSlideListener.onFirstSelected(position, position == getItemCount() - 1);
                }
            });
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (mOnPageSlideListener != null) {
            // mDrift >= 0 counts as moving to the next page, so a zero drift, as before any
            // scroll, is reported as next.
            mOnPageSlideListener.onPageRelease(mDrift >= 0, getPosition(view));
        }
    }
}
