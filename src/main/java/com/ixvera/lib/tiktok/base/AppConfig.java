/*
 * Builds request URLs by prefixing endpoint paths with a host, which defaults to a sample address
 * unless the ninewhales.host system property is set.
 */
package com.ixvera.lib.tiktok.base;

public class AppConfig {
    public static final String URL_HOST = System.getProperty("ninewhales.host", "http://app.sample-video.example");
    public static String getUrl(String host,String url) {
        return host + url;
    }
    public static String getUrl(String url) {
        return URL_HOST + url;
    }

    /**
     * 获取评论列表
     */
    public static final String URL_COMMENT_LIST = "/api/v1/5db26b1866354";

    /**
     * 发布评论
     */
    public static final String URL_SEND_COMMENT = "/api/v1/5db268982240f";
}
