/*
 * Collects the relative API paths for video publishing: type list, signing, OSS upload, publish
 * and parse.
 */
package com.ixvera.nineWhales;

import com.ixvera.nineWhales.base.app.BaseRequestApi;

public class VideoRequestApi extends BaseRequestApi {

    /**
     * 视频类型
     */
    public static final String URL_VIDEO_TYPE = "/api/v1/5eb2810d0d9d8";
    /**
     * 签名
     */
    public static final String URL_VIDEO_SIGN = "/api/v1/5ec7c7547e36f";

    /**
     * oss上传
     */
    public static final String URL_OSS = "/api/v1/628d8f1ed4548";
    /**
     * Separate OSS path from URL_OSS; both are bare paths, not joined with a host here.
     */
    public static final String URL_OSS_UP = "/api/v1/628d92f6ed8f2";

    /**
     * 发布上传视频
     */
    public static final String URL_UPLOAD = "/api/v1/626c930b4d2d1";
    /**
     * 解析指定的视频
     */
    public static final String URL_EDIT_LOAD = "/api/v1/626cac2117494";
}
