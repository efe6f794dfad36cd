// Stand-in for Baidu search SDK (com.baidu.mapapi.search), which no registry serves: place search answers from a small built-in list.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The places search answers from (BD-09 coordinates); not a class of the SDK. */
public class PlaceData {

    // name, address, province, city, area, category, lat, lng
    private static final Object[][] PLACES = {
            {"东方明珠广播电视塔", "上海市浦东新区世纪大道1号", "上海市", "上海市", "浦东新区", "旅游景点", 31.245414, 121.506379},
            {"外滩", "上海市黄浦区中山东一路", "上海市", "上海市", "黄浦区", "旅游景点", 31.244993, 121.497109},
            {"人民广场", "上海市黄浦区人民大道", "上海市", "上海市", "黄浦区", "行政地标", 31.238128, 121.482013},
            {"南京路步行街", "上海市黄浦区南京东路", "上海市", "上海市", "黄浦区", "购物", 31.242366, 121.481537},
            {"豫园", "上海市黄浦区安仁街218号", "上海市", "上海市", "黄浦区", "旅游景点", 31.233224, 121.499142},
            {"静安寺", "上海市静安区南京西路1686号", "上海市", "上海市", "静安区", "旅游景点", 31.229578, 121.452148},
            {"上海虹桥站", "上海市闵行区申贵路1500号", "上海市", "上海市", "闵行区", "交通设施", 31.200722, 121.327457},
            {"天安门广场", "北京市东城区东长安街", "北京市", "北京市", "东城区", "行政地标", 39.909187, 116.404269},
            {"故宫博物院", "北京市东城区景山前街4号", "北京市", "北京市", "东城区", "旅游景点", 39.924091, 116.403414},
            {"王府井步行街", "北京市东城区王府井大街", "北京市", "北京市", "东城区", "购物", 39.919432, 116.417721},
            {"北京南站", "北京市丰台区永外大街车站路12号", "北京市", "北京市", "丰台区", "交通设施", 39.871302, 116.385488},
            {"三里屯太古里", "北京市朝阳区三里屯路19号", "北京市", "北京市", "朝阳区", "购物", 39.939087, 116.461227},
            {"世界之窗", "深圳市南山区深南大道9037号", "广东省", "深圳市", "南山区", "旅游景点", 22.540503, 113.979693},
            {"深圳湾公园", "深圳市南山区滨海大道", "广东省", "深圳市", "南山区", "休闲娱乐", 22.513195, 113.955326},
            {"东门步行街", "深圳市罗湖区东门中路", "广东省", "深圳市", "罗湖区", "购物", 22.551270, 114.124795},
            {"深圳北站", "深圳市龙华区致远中路28号", "广东省", "深圳市", "龙华区", "交通设施", 22.616413, 114.036903},
            {"西湖", "杭州市西湖区龙井路1号", "浙江省", "杭州市", "西湖区", "旅游景点", 30.249197, 120.155087},
            {"杭州东站", "杭州市上城区天城路1号", "浙江省", "杭州市", "上城区", "交通设施", 30.296106, 120.219219},
    };

    private static PoiInfo info(Object[] p) {
        PoiInfo info = new PoiInfo();
        info.name = (String) p[0];
        info.address = (String) p[1];
        info.province = (String) p[2];
        info.city = (String) p[3];
        info.area = (String) p[4];
        info.location = new LatLng((Double) p[6], (Double) p[7]);
        return info;
    }

    /** Places within radius metres whose category is one of the keyword's (split at & and $) or whose name holds it, nearest first. */
    public static List<PoiInfo> nearby(String keyword, LatLng center, int radius) {
        List<String> words = Arrays.asList(keyword.split("[&$]"));
        List<PoiInfo> list = new ArrayList<>();
        for (Object[] p : PLACES) {
            PoiInfo info = info(p);
            if ((words.contains(p[5]) || info.name.contains(keyword))
                    && DistanceUtil.getDistance(center, info.location) <= radius) {
                list.add(info);
            }
        }
        Collections.sort(list, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(center, a.location), DistanceUtil.getDistance(center, b.location));
            }
        });
        return list;
    }

    /** Places whose name or address holds the keyword, in the city when one is given ("上海" matches "上海市"). */
    public static List<PoiInfo> search(String city, String keyword) {
        List<PoiInfo> list = new ArrayList<>();
        for (Object[] p : PLACES) {
            PoiInfo info = info(p);
            boolean inCity = city == null || city.isEmpty() || info.city.contains(city) || city.contains(info.city);
            if (inCity && (info.name.contains(keyword) || info.address.contains(keyword))) {
                list.add(info);
            }
        }
        return list;
    }
}
