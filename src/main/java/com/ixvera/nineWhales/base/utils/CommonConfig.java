package com.ixvera.nineWhales.base.utils;

import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.nineWhales.base.manager.AccountManger;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers: the login token under "user-token", empty when logged out.
 */
public class CommonConfig {

    public static Map<String, Object> getHeaders() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("user-token", AccountManger.getInstance().getUserToken());
        return headers;
    }

    /**
     * Sends the current token with every later request; called after login and logout.
     */
    public static void setHeaders() {
        NetSetting.getInstance().setHeaders(getHeaders());
    }
}
