// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A range-selecting month calendar: a week bar over one month; scrollToPre/Next page months, and
 * the year layout lists one year's months to jump to. The first tap picks the start, a later
 * day the end; a tap on or before the start begins again. The month view is the class named by
 * the optional app:month_view attribute (taking a Context), else a plain RangeMonthView.
 */
public class CalendarView extends FrameLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    /**
     * These limits are fixed in this stub and cannot be changed; the library defaults to the same
     * years but lets the app:min_year and app:max_year attributes or setRange move them.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mShowYear;
    private int mShowMonth;
    private int mYearLayoutYear;
    private Calendar mSelectedStart;
    private Calendar mSelectedEnd;

    private final LinearLayout mMonthLayout;
    private final RangeMonthView mMonthView;
    private final LinearLayout mYearLayout;
    private final TextView mYearTitle;

    private OnCalendarRangeSelectListener mRangeSelectListener;
    private OnYearChangeListener mYearChangeListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarInterceptListener mInterceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);

        mMonthLayout = new LinearLayout(context);
        mMonthLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String week : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(week);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setPadding(0, 16, 0, 16);
            weekBar.addView(tv, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mMonthLayout.addView(weekBar);
        mMonthView = createMonthView(context, attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "month_view"));
        mMonthView.mCalendarView = this;
        mMonthLayout.addView(mMonthView);
        addView(mMonthLayout);

        mYearLayout = new LinearLayout(context);
        mYearLayout.setOrientation(LinearLayout.VERTICAL);
        mYearTitle = new TextView(context);
        mYearTitle.setGravity(Gravity.CENTER);
        mYearTitle.setTextSize(18);
        mYearTitle.setPadding(0, 16, 0, 16);
        mYearLayout.addView(mYearTitle);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 4; column++) {
                final int month = row * 4 + column + 1;
                TextView tv = new TextView(context);
                tv.setText(month + "月");
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 32, 0, 32);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mYearLayout.setVisibility(GONE);
                        mMonthLayout.setVisibility(VISIBLE);
                        showMonth(mYearLayoutYear, month);
                    }
                });
                line.addView(tv, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            mYearLayout.addView(line);
        }
        mYearLayout.setVisibility(GONE);
        addView(mYearLayout);

        mShowYear = mCurYear;
        mShowMonth = mCurMonth;
        mMonthView.setup(mShowYear, mShowMonth, mCurYear, mCurMonth, mCurDay);
    }

    private static RangeMonthView createMonthView(Context context, String className) {
        if (className == null) {
            return new RangeMonthView(context);
        }
        try {
            return (RangeMonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("month_view " + className, e);
        }
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    /** No smallest range is set: -1. */
    public int getMinSelectRange() {
        // Always -1 in this stub, which ignores any range attribute; the library returns the
        // app:min_select_range value or the one given to setSelectRange, and -1 only when none was
        // set.
        return -1;
    }

    /** No largest range is set: -1. */
    public int getMaxSelectRange() {
        // Always -1 in this stub, for the same reason; the library returns the
        // app:max_select_range value or the one set through setSelectRange.
        return -1;
    }

    public void scrollToPre() {
        if (mShowMonth == 1) {
            if (mShowYear > MIN_YEAR) showMonth(mShowYear - 1, 12);
        } else {
            showMonth(mShowYear, mShowMonth - 1);
        }
    }

    public void scrollToNext() {
        if (mShowMonth == 12) {
            if (mShowYear < MAX_YEAR) showMonth(mShowYear + 1, 1);
        } else {
            showMonth(mShowYear, mShowMonth + 1);
        }
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != mShowYear;
        mShowYear = year;
        mShowMonth = month;
        mMonthView.setup(year, month, mCurYear, mCurMonth, mCurDay);
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    public boolean isYearSelectLayoutVisible() {
        return mYearLayout.getVisibility() == VISIBLE;
    }

    public void showYearSelectLayout(int year) {
        mYearLayoutYear = year;
        mYearTitle.setText(year + "年");
        mMonthLayout.setVisibility(GONE);
        mYearLayout.setVisibility(VISIBLE);
    }

    /** Moves the year layout to the year; does nothing while it is hidden. */
    public void scrollToYear(int year) {
        if (!isYearSelectLayoutVisible() || year < MIN_YEAR || year > MAX_YEAR || year == mYearLayoutYear) {
            return;
        }
        mYearLayoutYear = year;
        mYearTitle.setText(year + "年");
        if (mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
    }

    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mRangeSelectListener != null) mRangeSelectListener.onCalendarSelectOutOfRange(calendar);
            return;
        }
        if (isIntercepted(calendar)) {
            if (mInterceptListener != null) mInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (mSelectedStart == null || mSelectedEnd != null || calendar.compareTo(mSelectedStart) <= 0) {
            mSelectedStart = calendar;
            mSelectedEnd = null;
        } else {
            mSelectedEnd = calendar;
        }
        mMonthView.invalidate();
        if (mRangeSelectListener != null) {
            mRangeSelectListener.onCalendarRangeSelect(calendar, mSelectedEnd != null);
        }
    }

    boolean isCalendarSelected(Calendar calendar) {
        if (mSelectedStart == null) {
            return false;
        }
        if (mSelectedEnd == null) {
            return calendar.equals(mSelectedStart);
        }
        return calendar.compareTo(mSelectedStart) >= 0 && calendar.compareTo(mSelectedEnd) <= 0;
    }

    boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    boolean isIntercepted(Calendar calendar) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar);
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mRangeSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        mMonthView.invalidate();
    }

    /**
     * This stub never calls onSelectOutOfRange, because no smallest or largest range can be set
     * here; the library calls it when a tapped end day would make the range break those limits.
     */
    public interface OnCalendarRangeSelectListener {
        /** A day outside the dates that may be picked was tapped. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The range would be shorter than the smallest or longer than the largest allowed. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
