// Stand-in for Baidu location SDK (com.baidu.location), which no registry serves: the fix is one the run sets.
package com.baidu.location;

public class LocationClientOption {

    public void setIsNeedAddress(boolean isNeed) {
    }

    public void setIsNeedLocationPoiList(boolean isNeed) {
    }

    public void setNeedNewVersionRgc(boolean isNeed) {
    }
}
