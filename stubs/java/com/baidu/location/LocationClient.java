// Stand-in for Baidu location SDK (com.baidu.location), which no registry serves: the fix is one the run sets.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static BDLocation fix = new BDLocation(0, 0, null, null, null, null);

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Sets the fix every client reports from then on (the tests set it). Until set, a fix with no city comes. */
    public static void setTestLocation(double latitude, double longitude, String province, String city,
                                       String district, String address) {
        fix = new BDLocation(latitude, longitude, province, city, district, address);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    /** Reports the fix to the listeners on the main thread, as the SDK does, unless stopped first. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
