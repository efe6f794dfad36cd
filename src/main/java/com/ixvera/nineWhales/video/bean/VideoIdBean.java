/*
 * Server reply holding only file_id, read through getFileId.
 */
package com.ixvera.nineWhales.video.bean;

/**
 * 登记上传文件后返回的文件 id。
 */
public class VideoIdBean {
    private String file_id;

    public String getFileId() {
        return file_id;
    }
}
