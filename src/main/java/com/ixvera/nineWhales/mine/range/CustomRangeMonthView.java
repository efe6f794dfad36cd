/*
 * Draws day cells for a month calendar that selects a range. onPreviewHook sets a shared radius
 * and paints. onDrawSelected, onDrawScheme and onDrawText then use these for each cell: selected
 * days become horizontal bands with squared or rounded ends, scheme days get a filled circle, and
 * the text paint depends on selection, today, month and range.
 */
package com.ixvera.nineWhales.mine.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

public class CustomRangeMonthView extends RangeMonthView {
    private int mRadius;
    private Paint mRangePaint;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Two fifths of the smaller cell side, with integer division done first; a 100 by 80 cell
        // gives 80 / 5 * 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setAntiAlias(true);
        mRangePaint = new Paint();
        mRangePaint.setColor(Color.parseColor("#F6F6F6"));
        mRangePaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Rebuilt on every onDrawSelected call as a band the full cell width and 2 * mRadius high,
     * centred vertically in the cell.
     */
    RectF oval;

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean nextIsCheck) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        oval = new RectF(x,cy - mRadius,x+mItemWidth,cy + mRadius);
        // A selected cell with nextIsCheck fills the whole band in the light range colour;
        // otherwise it squares its left half and rounds the rest. An unselected cell squares its
        // right half when nextIsCheck is set.
        if (isSelected) {
            if(nextIsCheck){
                canvas.drawRect(x,cy - mRadius,x + mItemWidth,cy + mRadius, mRangePaint);
            }else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawRoundRect(oval,14F,14F,mSelectedPaint);
            }
        } else {
            if(nextIsCheck){
                canvas.drawRect(cx,cy - mRadius,x + mItemWidth,cy + mRadius, mSelectedPaint);
            }
            canvas.drawRoundRect(oval,14F,14F,mSelectedPaint);
        }
        return false;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float baselineY = mTextBaseLine + y;
        final int cx = x + mItemWidth / 2;
        // When a day is neither selected nor today, a current-month day gets the month or scheme
        // paint only if it is in range and not intercepted. For example, a current-month day
        // rejected by onCalendarIntercept gets mOtherMonthTextPaint.
        final boolean isInRange = isInRange(calendar);
        final boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        }else if(hasScheme){
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }


}
