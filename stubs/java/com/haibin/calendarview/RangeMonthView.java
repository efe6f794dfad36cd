// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One month as a 7-column grid (Sunday first) of the month's own days. Subclasses draw through
 * onPreviewHook, onDrawSelected, onDrawScheme and onDrawText; a tap hands the day to the
 * CalendarView, which keeps the range.
 */
public class RangeMonthView extends View {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView mCalendarView;
    /** Cells in grid order; null for the blanks before the 1st. */
    private final List<Calendar> mItems = new ArrayList<>();

    public RangeMonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = (int) (56 * density);
        // This stub fixes these colours and the 16dp text size; the library sets these paints from
        // the CalendarView's attributes, such as current_month_text_color and selected_text_color.
        initTextPaint(mCurMonthTextPaint, 0xFF111111, density);
        initTextPaint(mOtherMonthTextPaint, 0xFFE1E1E1, density);
        initTextPaint(mSchemeTextPaint, 0xFF111111, density);
        initTextPaint(mSelectTextPaint, 0xFF111111, density);
        initTextPaint(mCurDayTextPaint, 0xFFFF0000, density);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setColor(0x50CFCFCF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x50CFCFCF);
    }

    private static void initTextPaint(Paint paint, int color, float density) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
        paint.setColor(color);
    }

    /** Lays out the given month (1 to 12); today is marked as the current day. */
    void setup(int year, int month, int curYear, int curMonth, int curDay) {
        // This stub lays out only the month's own days, after empty cells, so the row count varies
        // from month to month; the library's default mode fills six rows with days of the adjacent
        // months as well, and for those days isCurrentMonth reports false.
        mItems.clear();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            mItems.add(null);
        }
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            boolean today = year == curYear && month == curMonth && day == curDay;
            mItems.add(new Calendar(year, month, day, true, today));
        }
        requestLayout();
        invalidate();
    }

    private int getLineCount() {
        return (mItems.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getLineCount() * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (calendar == null) {
                continue;
            }
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = mCalendarView.isCalendarSelected(calendar);
            if (isSelected) {
                boolean isPreSelected = i > 0 && mItems.get(i - 1) != null
                        && mCalendarView.isCalendarSelected(mItems.get(i - 1));
                boolean isNextSelected = i + 1 < mItems.size()
                        && mCalendarView.isCalendarSelected(mItems.get(i + 1));
                onDrawSelected(canvas, calendar, x, y, false, isPreSelected, isNextSelected);
            }
            onDrawText(canvas, calendar, x, y, false, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int column = (int) ((event.getX() - getPaddingLeft()) / mItemWidth);
            int index = (int) (event.getY() / mItemHeight) * 7 + column;
            if (column >= 0 && column < 7 && index >= 0 && index < mItems.size() && mItems.get(index) != null) {
                mCalendarView.onDayClick(mItems.get(index));
                performClick();
            }
        }
        return true;
    }

    /** Called before the days are drawn, once the cell size is known. */
    protected void onPreviewHook() {
    }

    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                     boolean isSelectedPre, boolean isSelectedNext) {
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return false;
    }

    /** This stand-in has no scheme dates, so it is not called. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSchemePaint);
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint = isSelected ? mSelectTextPaint
                : calendar.isCurrentDay() ? mCurDayTextPaint
                : isInRange(calendar) && !onCalendarIntercept(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y, paint);
    }

    /** Whether the day is within the dates that may be picked. */
    protected final boolean isInRange(Calendar calendar) {
        return mCalendarView.isInRange(calendar);
    }

    /** Whether the intercept listener blocks the day. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return mCalendarView.isIntercepted(calendar);
    }
}
