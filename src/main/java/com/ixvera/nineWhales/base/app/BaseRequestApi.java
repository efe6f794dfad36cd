/*
 * Turns relative paths into full request and image URLs by putting a host in front of them, and
 * returns anything that already starts with http unchanged.
 */
package com.ixvera.nineWhales.base.app;

import android.text.TextUtils;

/**
 * @说明: 主模块请求API接口地址
 */
public class BaseRequestApi {

    /**
     * The host comes from the ninewhales.host system property, read once when the class loads, and
     * falls back to the built-in default when the property is unset.
     */
    public static final String URL_HOST =  System.getProperty("ninewhales.host", "http://app.sample-host.example");
    public static final String URL_APP = "/api/v1/5f3de8d284639";

    public static final String URL_QUERY_LIST_BY_DEL = "/api/v1/5c94aa1a043e7";

    /**
     * 获取完整接口地址
     *
     * @param url 传入组后的地址
     * @return
     */
    public static String getUrl(String url) {
        if (url.startsWith("http")){
            return url;
        }
        return URL_HOST + url;
    }

    /**
     * 获取完整接口地址
     *
     * @param host 传入主机地址
     * @param url  传入组后的地址
     * @return
     */
    public static String getUrl(String host, String url) {
        return host + url;
    }


    public static String getImageUrl(String url){
        // A null or empty url yields "" rather than a URL made of the host alone.
        if (TextUtils.isEmpty(url))
            return "";
        if (url.startsWith("http")){
            return url;
        }
        return BaseRequestApi.getUrl(url);
    }

}
