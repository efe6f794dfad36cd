// Stand-in for UMeng share SDK (com.umeng.socialize), which no registry serves: a plain share and sign-in service.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
