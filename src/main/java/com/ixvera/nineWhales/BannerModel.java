/*
 * Holds one banner image address, thumb, readable only through getThumb.
 */
package com.ixvera.nineWhales;

/**
 * 引导页图片
 */
public class BannerModel {
    private String thumb; // 图片地址

    public String getThumb() {
        return thumb;
    }
}
