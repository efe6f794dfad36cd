/*
 * Lets the user pick a place on a Baidu map and hands it back to the launching activity through
 * setResult. A location fix fills the shared row list with the POIs that came with the fix, a
 * nearby POI search then appends more rows and gives the list to the adapter, and a keyword search
 * replaces the rows with suggestions. Tapping a row, or pressing send, returns pro_name,
 * city_name, area_name, lat, lng and addr for the selected row and finishes. The province, city
 * and district of the latest fix act as fallbacks in the result and scope keyword suggestions. The
 * static lastLocation suppresses repeated identical fixes until onPause clears it.
 */
package com.ixvera.nineWhales.video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.video.adapter.SelectAddressAdapter;
import com.ixvera.nineWhales.video.bean.PoiInfoAddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ChatLocationActivity
 * @Description: 发送位置
 */
public class ChatLocationActivity extends BaseActivity {

    private BaiduMap mBaiduMap;
    private MapView mMapView;
    /**
     * Receives each fix; registered with the location client before it is started.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    LocationClient mLocClient;

    TextView tvCancel, tvSend;
    EditText etSearch;
    ImageView ivEt;
    RecyclerView recyclerView;
    private ImageView iv_location;
    private TextView tv_search;
    ProgressDialog progressDialog;
    private SelectAddressAdapter adapter;
    /**
     * Holds the first row of the latest keyword suggestion search.
     */
    private PoiInfoAddressBean poiInfoAddressBean;
    RelativeLayout rlSearch;
    private ChatLocationActivity instance;
    /**
     * Administrative names from the latest fix; used when a chosen row lacks its own and, for
     * city, to scope suggestion searches.
     */
    private String city;
    private String province;
    private String district;

    /**
     * Map SDK initialization comes before super.onCreate, so it is done before the base class's
     * setup runs.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        //如果使用地图SDK，请初始化地图SDK
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(bundle);
    }

    /**
     * Opened for a result; the caller receives the location extras in onActivityResult with this
     * requestCode.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChatLocationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat_location;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("选择地址");
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
        instance = this;
        mMapView = findViewById(R.id.map_view);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSend = findViewById(R.id.tv_send);
        etSearch = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.recycler_view);
        iv_location = findViewById(R.id.iv_location);
        tv_search = findViewById(R.id.tv_search);
        adapter = new SelectAddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //定位图标不同显示方式
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap = mMapView.getMap();
        // Initial zoom 15; choosing a place later zooms to 17.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
        mBaiduMap.setMapStatus(msu);
        //设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        //定位初始化
        try {
            mLocClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is registered before start so the first fix reaches MyLocationListenner.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // The POI list and address details are requested so each fix carries nearby POIs and the
        // province, city and district names used below.
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();

        // Marks only the tapped row as selected, moves the marker to it and returns its data. Rows
        // from a fix or nearby search use the POI's own province, city and area, falling back to
        // the fix's names when empty; suggestion rows always use the fix's names. Coordinates are
        // sent as strings, so latitude 31.23 becomes "31.23".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<PoiInfoAddressBean> data = ChatLocationActivity.this.adapter.getData();
                Intent intent = new Intent();

                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelect(true);
                        PoiInfoAddressBean bean = data.get(i);
                        PoiInfo info = bean.getInfo();
                        SuggestionResult.SuggestionInfo poiChildrenInfo = bean.getPoiChildrenInfo();
                        if (info != null) {
                            mapViewLocation(info.getLocation());
                            intent.putExtra("pro_name", StringUtils.isEmpty(info.province) ? province : info.province);
                            intent.putExtra("city_name", StringUtils.isEmpty(info.city) ? city : info.city);
                            intent.putExtra("area_name", StringUtils.isEmpty(info.area) ? district : info.area);
                            intent.putExtra("lat", info.getLocation().latitude + "");
                            intent.putExtra("lng", info.getLocation().longitude + "");
                            intent.putExtra("addr", info.name);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (poiChildrenInfo != null) {
                            mapViewLocation(poiChildrenInfo.getPt());
                            intent.putExtra("pro_name", province);
                            intent.putExtra("city_name", city);
                            intent.putExtra("area_name", district);
                            intent.putExtra("lat", poiChildrenInfo.getPt().latitude + ""); //纬度
                            intent.putExtra("lng", poiChildrenInfo.getPt().longitude + "");//经度
                            intent.putExtra("addr", poiChildrenInfo.getAddress());

                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    } else {
                        data.get(i).setSelect(false);
                    }
                }

            }
        });
        // Finishing without setResult gives the caller RESULT_CANCELED.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Asks for a new fix; the listener stops the client after each new position, so this
        // restart is needed to locate again.
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocClient.start();
            }
        });
        // Blank input returns here silently, so the toast in cityNearbyPoiSearch is not reached
        // from this button.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keywords = etSearch.getText().toString().trim();
                if(StringUtils.isEmpty(keywords)){
                    return;
                }
                cityNearbyPoiSearch(keywords);
            }
        });

        // Replays the item click for the first selected row, giving the same result as tapping it;
        // with no row selected nothing happens.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    PoiInfoAddressBean bean = adapter.getData().get(i);
                    if (bean.isSelect()) {
                        // 与点选该行相同：返回 pro_name、city_name、area_name、lat、lng、addr
                        adapter.getOnItemClickListener().onItemClick(adapter, v, i);
                        break;
                    }

                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            /**
             * 鍵盤search事件
             */
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only when a search starts; any other action, or a blank query,
                // returns false so the system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = etSearch.getText().toString().trim();
                    if(StringUtils.isEmpty(searchKey)){
                        return false;
                    }
                    cityNearbyPoiSearch(searchKey);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Clearing the map first leaves exactly one marker. The point is treated as CoordType.COMMON
     * and converted to the map's coordinate system for the marker and camera only; the lat and lng
     * returned to the caller are the unconverted input.
     */
    private void mapViewLocation(LatLng latLng) {
        mBaiduMap.clear();
        CoordinateConverter converter = new CoordinateConverter();
        converter.coord(latLng);
        // 设置坐标类型
        converter.from(CoordinateConverter.CoordType.COMMON);
        // 转换坐标
        LatLng desLatLng = converter.convert();

        OverlayOptions option = new MarkerOptions()
                .position(desLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ease_icon_marka))
                .zIndex(4)
                .draggable(true);
        mBaiduMap.addOverlay(option);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(desLatLng, 17);
        mBaiduMap.animateMapStatus(msu);
    }

    @Override
    protected void onPause() {
        // The MapView has to receive the activity's lifecycle calls. Clearing lastLocation ensures
        // that, after the activity resumes, the first fix is not skipped as a duplicate.
        mMapView.onPause();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        lastLocation = null;
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        if (mLocClient != null) {
            // Restarts locating on return, which rebuilds the list from a fresh fix.
            mLocClient.start();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);

        mMapView.onDestroy();
        super.onDestroy();
    }

    public class BaiduSDKReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
        }

    }

    /**
     * Static, so it is shared by all instances of this activity; compared with each new fix to
     * skip unchanged positions.
     */
    static BDLocation lastLocation;
    /**
     * Rows built from the latest fix; nearbyPoiSearch appends to this same list and hands it to
     * the adapter.
     */
    private List<PoiInfoAddressBean> list;

    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            Log.d("map", "On location change received:" + location);
            Log.d("map", "addr:" + location.getAddrStr());

            tvSend.setEnabled(true);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Compares the exact double values. Two fixes both at 31.2304, 121.4737 make the
            // second return here, so the rows are not rebuilt and this call does not stop the
            // client.
            if (lastLocation != null) {
                if (lastLocation.getLatitude() == location.getLatitude()
                        && lastLocation.getLongitude() == location.getLongitude()) {
                    Log.d("map", "same location, skip refresh");
                    return;
                }
            }
            lastLocation = location;

            city = location.getCity();
            province = location.getProvince();
            district = location.getDistrict();

            // Starts a new list for each new position, dropping rows from the previous fix.
            list = new ArrayList<>();

            // Every POI that comes with the fix is given the device's own coordinates rather than
            // its own; the first one is selected and the map is centred on the device.
            LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
            List<Poi> poiList = location.getPoiList();
            if(poiList != null && !poiList.isEmpty()){
                for (int i = 0; i < poiList.size(); i++) {
                    Poi poi = poiList.get(i);
                    PoiInfoAddressBean bean = new PoiInfoAddressBean();
                    PoiInfo poiInfo = new PoiInfo();
                    poiInfo.setAddress(poi.getAddr());
                    poiInfo.setName(poi.getName());
                    poiInfo.setLocation(latlng);
                    bean.setInfo(poiInfo);
                    if (i == 0) {
                        bean.setSelect(true);
                        mapViewLocation(latlng);
                    } else {
                        bean.setSelect(false);
                    }
                    list.add(bean);
                }
            }

            Log.e("tag", "onReceiveLocation: " + location.toString());
            // Gives the adapter the device position.
            adapter.setLatLng(latlng);

            // The nearby search adds to the list built here, and the client is then stopped, so
            // each start yields one processed fix.
            nearbyPoiSearch(latlng);
            mLocClient.stop();
        }

        public void onReceivePoi(BDLocation poiLocation) {

        }
    }

    /**
     * Never changed, so search results always replace the adapter data rather than being appended.
     */
    private int page = 0;

    /**
     * 位置重要点检索
     */
    public void nearbyPoiSearch(LatLng latLng) {
        // A new PoiSearch is created per call and destroyed in its result callback. The results
        // are added to the list built by the latest fix, so this must run after onReceiveLocation
        // has created it.
        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            /**
             * 获取POI检索结果
             * @param result 结果
             */
            @Override
            public void onGetPoiResult(PoiResult result) {
                poiSearch.destroy();
                Log.e("tag", "onGetPoiResult: 获取POI检索结果");
                if (result == null) return;
                List<PoiInfo> allPoi = result.getAllPoi();
                if (allPoi == null) return;
                for (int i = 0; i < allPoi.size(); i++) {
                    PoiInfo poiInfo = allPoi.get(i);
                    PoiInfoAddressBean bean = new PoiInfoAddressBean();
                    Log.e("tag", "onGetPoiResult: " + poiInfo.toString());
                    // The first nearby result is selected only when the fix gave no POIs, so that
                    // exactly one row is selected.
                    if (list.isEmpty() && i == 0) {
                        bean.setSelect(true);
                        mapViewLocation(poiInfo.getLocation());
                    } else {
                        bean.setSelect(false);
                    }
                    bean.setInfo(poiInfo);
                    list.add(bean);
                }
                if (page == 0) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
            }

            /**
             * 获取POI详情检索结果
             * @param poiDetailResult 结果
             */
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                Log.e("tag", "onGetPoiDetailResult: 获取POI检索结果");
            }

            /**
             * 获取Place详情页检索结果
             * @param poiDetailSearchResult 结果
             */
            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                Log.e("tag", "onGetPoiDetailResult: 获取POI检索结果");
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                Log.e("tag", "onGetPoiIndoorResult: 获取POI检索结果");
            }
        });
        // Searches the listed categories within 5000 m of the fix, returning the first page of up
        // to 50 results.
        PoiNearbySearchOption poiOption = new PoiNearbySearchOption()
                .keyword("行政地标&房地产&交通设施&美食$酒店$购物$门址&休闲娱乐&旅游景点&购物")
                .location(latLng)
                .pageNum(0)
                .pageCapacity(50)
                .radius(5000);
        poiSearch.searchNearby(poiOption);

    }

    /**
     * 搜索建议
     */
    public void cityNearbyPoiSearch(String content) {

        // Shows the field's hint as a toast when called with blank content.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show(this, etSearch.getHint().toString());
            return;
        }
        // A new SuggestionSearch is created per call and destroyed in its callback; a null or
        // empty result leaves the rows unchanged.
        SuggestionSearch suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                suggestionSearch.destroy();
                if (suggestionResult == null) return;
                List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
                if (allSuggestions == null || allSuggestions.isEmpty()) return;
                // This local list replaces the adapter data, so the rows from the fix are gone
                // until the next new fix rebuilds them.
                List<PoiInfoAddressBean> list = new ArrayList<>();
                for (int i = 0; i < allSuggestions.size(); i++) {
                    PoiInfoAddressBean bean = new PoiInfoAddressBean();
                    SuggestionResult.SuggestionInfo suggestionInfo = allSuggestions.get(i);
                    // The first suggestion is selected and marked on the map, so pressing send
                    // returns it if the user picks no other row.
                    if (i == 0) {
                        poiInfoAddressBean = bean;
                        bean.setSelect(true);
                        mapViewLocation(suggestionInfo.getPt());
                    } else {
                        bean.setSelect(false);
                    }
                    bean.setPoiChildrenInfo(suggestionInfo);
                    list.add(bean);
                }
                adapter.setNewInstance(list);

            }
        });
        // Suggestions are scoped to the city of the latest fix.
        SuggestionSearchOption option = new SuggestionSearchOption().city(city).keyword(content);
        suggestionSearch.requestSuggestion(option);

    }

}
