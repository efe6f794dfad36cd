/*
 * Hosts three TiktokFragment pages in a ViewPager behind three tabs. It keeps the tab checks, each
 * page's hidden status and its resume or pause in step with the selected index held in curPos. A
 * location client's listener writes a shortened city name to tvLocation and passes the city and
 * coordinates to all three pages. When page 0 or the location label is chosen while tvLocation
 * still reads 去定位, location permissions are requested; on a grant the client is rebuilt and
 * restarted. The pager opens on index 2.
 */
package com.ixvera.nineWhales.home;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.TabView;
import com.ixvera.nineWhales.base.BaseFragment;
import com.ixvera.nineWhales.base.app.BaseApplication;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.home.master.SearchActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

@Route(path = "/home/home")
public class HomeFragment extends BaseFragment implements GestureDetector.OnGestureListener, View.OnTouchListener {
    @BindView(R.id.tab_nearby)
    TabView tabNearby;
    @BindView(R.id.tab_master)
    TabView tabMaster;
    @BindView(R.id.tab_recommend)
    TabView tabRecommend;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.pager_home)
    ViewPager pagerHome;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_home_top)
    LinearLayout llHomeTop;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Built in initViewsAndEvents with this fragment as its listener.
     */
    private GestureDetector detector;

    /**
     * Replaced by each initLocation call, so the permission handlers stop the old client before
     * building the next one.
     */
    private LocationClient mLocClient;
    /**
     * One listener instance is registered on every client that initLocation creates.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    private BaseFragmentAdapter mFragmentAdapter;
    /**
     * Kept as fields so setTabSelected, onHiddenChanged and the location listener can reach each
     * page directly.
     */
    private TiktokFragment masterFragment;
    private TiktokFragment nearbyFragment;
    private TiktokFragment tiktokFragment;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents(View parentView, Bundle savedInstanceState) {
        // Pushes the top bar below the status bar: a status bar height of 24 gives a top margin of
        // 34. The cast requires llContainer's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llContainer.getLayoutParams();
        params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + 10;
        llContainer.setLayoutParams(params);
        tabNearby.setData("附近", false);
        tabMaster.setData("精选", false);
        // Only the third tab starts checked, which matches the setCurrentItem(2) call below.
        tabRecommend.setData("推荐", true);

        // Must run before the start call below uses mLocClient; it only builds and configures the
        // client and does not start it.
        initLocation();

        mFragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager());
        pagerHome.setAdapter(mFragmentAdapter);
        detector = new GestureDetector(getContext(), this);
        pagerHome.setOnTouchListener(this);
        pagerHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // curPos is stored first so that onHiddenChanged later knows which page is
                // current.
                curPos = position;
                if (position == 0) {
                    // The request is only made while the label still shows 去定位; once the listener
                    // has written a city there, selecting page 0 no longer asks for permission.
                    if ("去定位".equals(tvLocation.getText().toString())) {
                        RxPermissions rxPermission = new RxPermissions(getActivity());
                        rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if (aBoolean) {
                                    // After a grant, waits 1000 ms, then stops the earlier client
                                    // and builds and starts a new one.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mLocClient.stop();
                                            initLocation();
                                            mLocClient.start();
                                        }
                                    }, 1000);
                                }
                            }
                        });
                    }
                }
                // Runs for every selection, whether or not a permission request was started.
                setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        nearbyFragment = new TiktokFragment(4, 0, 1);
        masterFragment = new TiktokFragment(3, 0, 1);
        tiktokFragment = new TiktokFragment();

        // Adapter order fixes the indices used elsewhere: 0 nearbyFragment, 1 masterFragment, 2
        // tiktokFragment.
        mFragmentAdapter.add(nearbyFragment);
        mFragmentAdapter.add(masterFragment);
        mFragmentAdapter.add(tiktokFragment);
        // Needed because the pages were added after the adapter had already been attached to the
        // pager.
        mFragmentAdapter.notifyDataSetChanged();

        // The page listener is already attached, so moving from index 0 to 2 calls
        // onPageSelected(2), which sets curPos and pauses the other two pages.
        pagerHome.setCurrentItem(2);
        // A limit of 3 keeps all three pages attached, so swiping never rebuilds them.
        pagerHome.setOffscreenPageLimit(3);
        // Started only after the pages exist, because the listener forwards each location to all
        // three of them.
        mLocClient.start();
    }

    /**
     * Builds a fresh client on the application context each time; the caller decides when to start
     * it.
     */
    private void initLocation() {
        mLocClient = new LocationClient(BaseApplication.instance);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // Asks for the address, the POI list and the newer reverse-geocoding result, so each
        // BDLocation carries the city name that the listener reads.
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        mLocClient.setLocOption(option);
    }

    @OnClick({R.id.tab_master, R.id.tab_recommend, R.id.iv_home_search, R.id.ll_container, R.id.tab_nearby, R.id.tv_location})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tab_nearby) { //附近
            pagerHome.setCurrentItem(0);
        } else if (id == R.id.tab_master) { //精选
            pagerHome.setCurrentItem(1);
        } else if (id == R.id.tab_recommend) { //推荐
            pagerHome.setCurrentItem(2);
        } else if (id == R.id.iv_home_search) { //搜索
            // Search opens only if checkLogin passes.
            if (AccountManger.getInstance().checkLogin(getActivity()))
                openActivity(SearchActivity.class);
        } else if (id == R.id.tv_location) { //去定位
            // Follows the same permission and restart path as selecting page 0.
            if ("去定位".equals(tvLocation.getText().toString())) {
                RxPermissions rxPermission = new RxPermissions(getActivity());
                rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mLocClient.stop();
                                    initLocation();
                                    mLocClient.start();
                                }
                            }, 1000);
                        }
                    }
                });

            }
        }
    }

    /**
     * Goes through the pager, so the page listener updates curPos, the tabs and the pause states;
     * choosing the index already shown does not fire onPageSelected.
     */
    public void changeTab(int position) {
        pagerHome.setCurrentItem(position);
    }

    /**
     * select 0 1 2  = 附近 精选 推荐
     */
    public void setTabSelected(int select) {
        // In each case one tab is checked and one page is unhidden and resumed, while the other
        // two are hidden and paused. Values outside 0 to 2 change nothing.
        switch (select) {
            case 0:
                tabMaster.setChecked(false);
                tabRecommend.setChecked(false);
                tabNearby.setChecked(true);
                if (null != nearbyFragment) {
                    nearbyFragment.setHiddenStatus(false);
                    nearbyFragment.onResume();
                }
                if (null != masterFragment) {
                    masterFragment.setHiddenStatus(true);
                    masterFragment.onPause();
                }
                if (null != tiktokFragment) {
                    tiktokFragment.setHiddenStatus(true);
                    tiktokFragment.onPause();
                }
                break;
            case 1:
                tabMaster.setChecked(true);
                tabRecommend.setChecked(false);
                tabNearby.setChecked(false);
                if (null != nearbyFragment) {
                    nearbyFragment.setHiddenStatus(true);
                    nearbyFragment.onPause();
                }
                if (null != masterFragment) {
                    masterFragment.setHiddenStatus(false);
                    masterFragment.onResume();
                }
                if (null != tiktokFragment) {
                    tiktokFragment.setHiddenStatus(true);
                    tiktokFragment.onPause();
                }

                break;
            case 2:
                tabMaster.setChecked(false);
                tabRecommend.setChecked(true);
                tabNearby.setChecked(false);
                if (null != nearbyFragment) {
                    nearbyFragment.setHiddenStatus(true);
                    nearbyFragment.onPause();
                }
                if (null != masterFragment) {
                    masterFragment.setHiddenStatus(true);
                    masterFragment.onPause();
                }
                if (null != tiktokFragment) {
                    tiktokFragment.setHiddenStatus(false);
                    tiktokFragment.onResume();
                }

                break;
        }


    }

    /**
     * Nothing is deferred here; all setup happens in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the current client; each earlier client was stopped before it was replaced.
        mLocClient.stop();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * curPos mirrors the pager's selected index and stays 0 until onPageSelected first runs.
     */
    private boolean isDetector, isRight;
    private int curPos;

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        isDetector = true;
        // GestureDetector computes distanceX as the last x minus the current x; zero or positive
        // values set isRight.
        if (distanceX >= 0) {
            Log.e("api2", "右滑");
            isRight = true;
        } else {
            isRight = false;
            Log.e("api2", "左滑");
        }


        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A page is hidden if this fragment is hidden or if it is not current: with curPos 1 and
        // hidden false, only masterFragment gets false.
        if (null != tiktokFragment) {
            tiktokFragment.setHiddenStatus(hidden || curPos != 2);
        }
        if (null != masterFragment) {
            masterFragment.setHiddenStatus(hidden || curPos != 1);
        }
        if (null != nearbyFragment) {
            nearbyFragment.setHiddenStatus(hidden || curPos != 0);
        }

        if (hidden) {
            if (null != tiktokFragment) {
                tiktokFragment.onPause();
            }
            if (null != masterFragment) {
                masterFragment.onPause();
            }
            if (null != nearbyFragment) {
                nearbyFragment.onPause();
            }
        } else {
            switch (curPos) {
                // The default branch covers curPos 0 and any other value by resuming
                // nearbyFragment.
                default:
                    if (null != tiktokFragment) {
                        tiktokFragment.onPause();
                    }
                    if (null != masterFragment) {
                        masterFragment.onPause();
                    }
                    if (null != nearbyFragment) {
                        nearbyFragment.onResume();
                    }
                    break;
                case 1:
                    if (null != tiktokFragment) {
                        tiktokFragment.onPause();
                    }
                    if (null != masterFragment) {
                        masterFragment.onResume();
                    }
                    if (null != nearbyFragment) {
                        nearbyFragment.onPause();
                    }
                    break;
                case 2:
                    if (null != tiktokFragment) {
                        tiktokFragment.onResume();
                    }
                    if (null != masterFragment) {
                        masterFragment.onPause();
                    }
                    if (null != nearbyFragment) {
                        nearbyFragment.onPause();
                    }
                    break;
            }
        }


    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Returns false without consuming the event, so the pager still handles its own swipes.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Receives fixes from whichever client is current and updates tvLocation and the three pages.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {//接收定位信息
            Log.e("map", "onReceiveLocation: ");
            // A null location stops the client; it starts again only through the permission paths.
            if (location == null) {//定位失败
                mLocClient.stop();
                return;
            }
            Log.d("map", "On location change received:" + location);
            Log.d("map", "addr:" + location.getAddrStr());
            String city = location.getCity();
            if (!StringUtils.isEmpty(city)) {
                // Strips a trailing 市 for display only, so "深圳市" shows as "深圳". The Hong Kong and
                // Macau checks are reached only when there is no trailing 市.
                if (city.endsWith("市")) {
                    tvLocation.setText(location.getCity().substring(0, city.length() - 1));
                } else if (city.contains("香港")) {
                    tvLocation.setText("香港");
                } else if (city.contains("澳门")) {
                    tvLocation.setText("澳门");
                } else {
                    tvLocation.setText(location.getCity());
                }
                // The full city string and the coordinates go to all three pages; nothing happens
                // here when the city is null or empty.
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                nearbyFragment.setCity(city, lat, lng);
                tiktokFragment.setCity(city, lat, lng);
                masterFragment.setCity(city, lat, lng);


            }
        }
    }

}
