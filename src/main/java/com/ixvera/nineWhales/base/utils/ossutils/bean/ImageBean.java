/*
 * Upload record with the server's file id and the file's address, both strings with getters only.
 */
package com.ixvera.nineWhales.base.utils.ossutils.bean;

/**
 * 上传文件结果
 */
public class ImageBean {
    private String id; // 文件id
    private String path; // 文件地址

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
