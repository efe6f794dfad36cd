// Stand-in for UMeng common SDK (com.umeng.commonsdk), which no registry serves: set-up does nothing here.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
