// Stand-in for Baidu location SDK (com.baidu.location), which no registry serves: the fix is one the run sets.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String addrStr;

    BDLocation(double latitude, double longitude, String province, String city, String district, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** No POIs come with the fix; the map screen's nearby search finds them. */
    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        return "latitude:" + latitude + " longitude:" + longitude + " city:" + city + " addr:" + addrStr;
    }
}
