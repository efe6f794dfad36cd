// Stand-in for Baidu location SDK (com.baidu.location), which no registry serves: the fix is one the run sets.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
