/*
 * Upload result whose only value is the returned image address.
 */
package com.ixvera.nineWhales.base.bean;

/**
 * 上传图片结果
 */
public class ImageBean {
    private String thumb; // 图片地址

    public String getThumb() {
        return thumb;
    }
}
