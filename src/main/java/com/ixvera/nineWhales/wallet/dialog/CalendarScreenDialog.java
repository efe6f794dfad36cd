/*
 * Shows a date-range picker and hands the chosen start and end dates, as year-month-day text, to a
 * registered listener when the confirm button is pressed. onCreate inflates the layout and calls
 * initCalendar to attach the range, year, month and intercept callbacks. It then reads the
 * calendar's current year and month for the header and wires the navigation, close and confirm
 * buttons. The range callback fills mLeftDate and mRightDate, and the year and month callbacks
 * keep mYear, mMonth and the header text in step. The confirm handler reads both dates and passes
 * them on only when both are set.
 */
package com.ixvera.nineWhales.wallet.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.nineWhales.wallet.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

public class CalendarScreenDialog extends AlertDialog {
    /**
     * mCalendarView and tvTime are bound in onCreate, so every listener and initCalendar depend on
     * onCreate having run first.
     */
    CalendarView mCalendarView;

    TextView tvTime;
    Context mContext;
    //年-月-日
    private String mLeftDate;
    private String mRightDate;

    /**
     * mYear and mMonth follow the page the calendar shows and build the header; the year buttons
     * step mYear directly.
     */
    private int mYear;
    private boolean isEnd;
    private int mMonth;
    /**
     * May stay null; confirm then only dismisses the dialog without reporting the dates.
     */
    private setOnCalendarListener listener;


    public void setOnCalendarListener(setOnCalendarListener listener) {
        this.listener = listener;
    }

    public CalendarScreenDialog(Context context) {
        super(context, R.style.dialog_custom);
        mContext = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_screen);

        mCalendarView=findViewById(R.id.calendarView);
        tvTime=findViewById(R.id.tv_time);

        ImageView ivLaterYear=findViewById(R.id.iv_later_year);
        ImageView ivLastMonth=findViewById(R.id.iv_last_month);
        ImageView ivLaterMonth=findViewById(R.id.iv_later_month);
        ImageView ivLastYear=findViewById(R.id.iv_last_year);
        TextView tvSure=findViewById(R.id.tv_sure);
        ImageView ivClose=findViewById(R.id.iv_close);


        initCalendar();
        // Read after initCalendar, so the header starts on the calendar's current month before any
        // change callback fires.
        mYear = mCalendarView.getCurYear();
        mMonth= mCalendarView.getCurMonth();
        // The header is not padded: month 3 shows as "3月", unlike the zero-padded dates.
        tvTime.setText(mYear + "年"+ mMonth +"月");

        ivLaterYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap only opens the year list at mYear. Only while the list is visible
                // does this button move, and it moves one year forward. ivLastYear moves one year
                // back.
                if (mCalendarView.isYearSelectLayoutVisible()) {
                    mYear++;
                    mCalendarView.scrollToYear(mYear);
                } else {
                    mCalendarView.showYearSelectLayout(mYear);
                }
            }
        });
        ivLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each arrow moves one month; the month-change callback then updates mYear, mMonth
                // and the header.
                mCalendarView.scrollToPre();
            }
        });

        ivLaterMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext();
            }
        });

        ivLastYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCalendarView.isYearSelectLayoutVisible()) {
                    mYear--;
                    mCalendarView.scrollToYear(mYear);
                } else {
                    mCalendarView.showYearSelectLayout(mYear);
                }
            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarScreenDialog.this.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends must be set. Because a new start pick clears mRightDate, pressing
                // confirm after picking only a start shows the toast and leaves the dialog open.
                if(!StringUtils.isEmpty(mLeftDate)&&!StringUtils.isEmpty(mRightDate)){
                    if(listener!=null){
                        listener.OnCalendarListener( mLeftDate,mRightDate);
                    }
                    CalendarScreenDialog.this.dismiss();
                }else {
                    ToastUtils.show(mContext, "请选择");
                }

            }
        });


        // The transparent window background lets the layout's own shape show. Clearing
        // FLAG_ALT_FOCUSABLE_IM lets the window take input-method focus.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Only the key code is checked, not the action, so the first back event already dismisses
        // the dialog, and returning true consumes it.
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    CalendarScreenDialog.this.dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Called once from onCreate; it registers callbacks only and selects no dates itself.
     */
    private void initCalendar() {
        mCalendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {

            }

            /**
             * 日期范围选择超出允许的范围
             *
             */
            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
                // The toast combines the calendar's text form with which bound was crossed: below
                // the minimum or above the maximum.
                ToastUtils.show(mContext, "" + calendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"));
            }

            /**
             * 日期范围选择回调
             *
             */

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                // Month and day are padded so the text has a fixed width: month 3 becomes "03",
                // while month 11 stays "11".
                String month;
                if(calendar.getMonth()<10){
                     month="0"+calendar.getMonth();
                }else {
                     month=calendar.getMonth()+"";
                }
                String day;
                if(calendar.getDay()<10){
                     day="0"+calendar.getDay();
                }else {
                    day=calendar.getDay()+"";
                }

                CalendarScreenDialog.this.isEnd = isEnd;
                // A start pick sets mLeftDate and clears the earlier end, so confirm waits for a
                // new end. An end pick sets mRightDate.
                if (!isEnd) {
                    mLeftDate=calendar.getYear()+"-"+month+"-"+day;
                    mRightDate=null;
                } else {
                    mRightDate=calendar.getYear()+"-"+month+"-"+day;
                }
            }
        });
        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                // Only the year changes here, so the header pairs the new year with the month last
                // reported by the month callback.
                mYear=year;
                tvTime.setText(mYear + "年"+ mMonth +"月");
            }
        });
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                mYear=year;
                mMonth=month;
                tvTime.setText(mYear + "年"+ mMonth +"月");
            }
        });

        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning false marks no date as intercepted, so every date stays selectable.
                return false;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                ToastUtils.show(mContext, "" + calendar.toString() + (isClick ? "拦截不可点击" : "拦截设定为无效日期"));
            }
        });
        // Both lines log the calendar's selection range bounds at error level, and neither changes
        // any state.
        Log.e("getSelectRangeMin:", (String.format("min range = %s",mCalendarView.getMinSelectRange())));
        Log.e("getSelectRangeMax:", (String.format("min range = %s",mCalendarView.getMaxSelectRange())));

    }

    @Override
    public void show() {
        super.show();
    }


    public void close(View view) {
        dismiss();
    }

    /**
     * Receives the start and end text exactly as stored, start first.
     */
    public interface setOnCalendarListener {
        void OnCalendarListener(String leftDate,String rightDate);
    }
    private static final String[] WEEK = {
            "周日", "周一", "周二", "周三", "周四","周五", "周六"
    };
}
