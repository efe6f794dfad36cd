/*
 * Holds request path constants that are joined to a host. The host is read from the
 * ninewhales.host system property, with a built-in default when that property is unset.
 */
package com.ixvera.nineWhales.base;

import com.ixvera.nineWhales.base.app.BaseRequestApi;

public class RequestApi extends BaseRequestApi {
    public static final String URL_HOST_2 = System.getProperty("ninewhales.host", "http://api.example");
    public static final String URL_VIDEO_LIST = "/api/v1/5fb767ca8361c";
    public static final String URL_CONFIG = "/zhongben-app/api/v1/social/videoClassify/list";
    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5d63befcb25d9";

}
