/*
 * RecyclerView LayoutManager that lays out every adapter item in a single pass from left to right,
 * wrapping to a new row when the next item would cross the right padding edge. Rows stack
 * downward, each as tall as its tallest item. With auto-measure enabled, the RecyclerView can size
 * itself to fit the content.
 */
package com.ixvera.base.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局：子项从左到右排列，一行放不下时换行（不滚动）
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Moves all current views into scrap so that each layout pass rebuilds from position 0.
        detachAndScrapAttachedViews(recycler);
        int startX = getPaddingLeft();
        int maxRight = getWidth() - getPaddingRight();
        int left = startX;
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // left > startX keeps an item wider than the row on the current row when it comes
            // first in that row. Example: with maxRight 300, left 250 and width 80, the item
            // wraps.
            if (left + width > maxRight && left > startX) {
                // 换行
                left = startX;
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            // Row height is the tallest height seen on this row, including decorations and
            // margins.
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
