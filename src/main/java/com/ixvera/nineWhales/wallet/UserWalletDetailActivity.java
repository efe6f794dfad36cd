/*
 * Shows wallet records in three tabs, each a ClassWalltListFragment inside a ViewPager, plus a
 * calendar button that narrows the records to a date range. mType holds the current tab index and
 * is updated by both tab clicks and swipes. After each change, tabLayout restyles the headers and
 * getStartEnd pushes the current type, mTypePage and stored dates to that tab's fragment.
 * mTypePage comes from the intent and is passed unchanged to every fragment; when it is 1, the
 * title and two tab labels switch to the earnings wording.
 */
package com.ixvera.nineWhales.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.wallet.dialog.CalendarScreenDialog;

@Route(path = "/wallet/user_wallet_detail")
public class UserWalletDetailActivity extends BaseActivity {

    @BindView(R2.id.v_synopsis_view)
    View vSynopsisView;
    @BindView(R2.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R2.id.v_lesson_view)
    View vLessonView;
    @BindView(R2.id.tv_lesson)
    TextView tvLesson;
    @BindView(R2.id.v_assess_view)
    View vAssessView;
    @BindView(R2.id.tv_assess)
    TextView tvAssess;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    /**
     * Current tab index: 0, 1 and 2 each pick one fragment in getStartEnd and one header style in
     * tabLayout; any other value makes both do nothing.
     */
    private int mType = 0;//标志位
    private int mTypePage = 0;//标志位
    private int page = 1;
    private BaseFragmentAdapter mFragmentAdapter;
    /**
     * Both dates start empty and are replaced only by the calendar dialog's callback; until then
     * every fragment receives empty strings.
     */
    private String start_data = "";//开始时间
    private String end_data = "";//结束时间
    private ClassWalltListFragment allFragment;
    private ClassWalltListFragment incomeFragment;
    private ClassWalltListFragment expenseFragment;

    @Override
    protected void getIntentData(Intent intent) {
        // Both extras default to 0 when absent.
        mType = intent.getIntExtra("type", 0);
        mTypePage = intent.getIntExtra("mTypePage", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("余额明细");
        ivRight.setImageResource(R.mipmap.ic_date_icon);
        ivRight.setVisibility(View.VISIBLE);
        // Runs after the default title is set, so mTypePage 1 overrides it; the first tab label
        // keeps whatever the layout defines.
        if (mTypePage == 1) {
            initTitle("我的收益");
            tvLesson.setText("收入记录");
            tvAssess.setText("支出记录");
        }
        initView();
    }

    private void initView() {
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mFragmentAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mType = position;
                tabLayout(mType);
                getStartEnd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first argument is each fragment's list index and must match its adapter position,
        // because getStartEnd picks the fragment by mType, which equals the page position.
        allFragment = ClassWalltListFragment.getInstance(0, mTypePage);
        incomeFragment = ClassWalltListFragment.getInstance(1, mTypePage);
        expenseFragment = ClassWalltListFragment.getInstance(2, mTypePage);
        mFragmentAdapter.add(allFragment);
        mFragmentAdapter.add(incomeFragment);
        mFragmentAdapter.add(expenseFragment);
        mFragmentAdapter.notifyDataSetChanged();
        // With three pages, a limit of 3 keeps all of them alive, so the three fragment fields
        // stay attached while other tabs are shown.
        vpContent.setOffscreenPageLimit(3);
    }

    @OnClick({R2.id.iv_right, R2.id.ll_synopsis, R2.id.ll_lesson, R2.id.ll_assess})
    public void setClick(View view) {
        int viewID = view.getId();
        if (viewID == R.id.iv_right) {
            CalendarScreenDialog dialog = new CalendarScreenDialog(mActivity);
            dialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String start, String end) {
                    start_data = start;
                    end_data = end;
                    getStartEnd();
                }
            });
            dialog.show();
        } else if (viewID == R.id.ll_synopsis) {
            // A header click sets the index, restyles the headers, moves the pager and refreshes
            // that fragment; the lesson and assess branches repeat this with 1 and 2.
            mType = 0;
            tabLayout(mType);
            vpContent.setCurrentItem(mType);
            getStartEnd();
        } else if (viewID == R.id.ll_lesson) {
            mType = 1;
            tabLayout(mType);
            vpContent.setCurrentItem(mType);
            getStartEnd();
        } else if (viewID == R.id.ll_assess) {
            mType = 2;
            tabLayout(mType);
            vpContent.setCurrentItem(mType);
            getStartEnd();
        }
    }

    private void getStartEnd() {
        if (mType == 0) {
            allFragment.setStartEnd(mType, mTypePage, start_data, end_data);
        } else if (mType == 1) {
            incomeFragment.setStartEnd(mType, mTypePage, start_data, end_data);
        } else if (mType == 2) {
            expenseFragment.setStartEnd(mType, mTypePage, start_data, end_data);
        }
    }

    /**
     * The selected tab gets #161616 text and a VISIBLE indicator, the others #999999 and
     * INVISIBLE, which keeps their layout space; e.g. mType 1 highlights only tvLesson and
     * vLessonView.
     */
    private void tabLayout(int mType) {
        if (mType == 0) {
            tvSynopsis.setTextColor(Color.parseColor("#161616"));
            vSynopsisView.setVisibility(View.VISIBLE);
            tvLesson.setTextColor(Color.parseColor("#999999"));
            vLessonView.setVisibility(View.INVISIBLE);
            tvAssess.setTextColor(Color.parseColor("#999999"));
            vAssessView.setVisibility(View.INVISIBLE);
        } else if (mType == 1) {
            tvSynopsis.setTextColor(Color.parseColor("#999999"));
            vSynopsisView.setVisibility(View.INVISIBLE);
            tvLesson.setTextColor(Color.parseColor("#161616"));
            vLessonView.setVisibility(View.VISIBLE);
            tvAssess.setTextColor(Color.parseColor("#999999"));
            vAssessView.setVisibility(View.INVISIBLE);
        } else if (mType == 2) {
            tvSynopsis.setTextColor(Color.parseColor("#999999"));
            vSynopsisView.setVisibility(View.INVISIBLE);
            tvLesson.setTextColor(Color.parseColor("#999999"));
            vLessonView.setVisibility(View.INVISIBLE);
            tvAssess.setTextColor(Color.parseColor("#161616"));
            vAssessView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler setClick to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

}
