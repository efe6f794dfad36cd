package com.ixvera.picture.selectgvimage;

/**
 * 选中的图片: local path and size in KB.
 */
public class UpdatePhotoInfo {

    public String localPath;
    public int photoSize;
}
