/*
 * Version record with text values for the number, name, package URL and notes; it has only
 * getters, so its values come from parsing.
 */
package com.ixvera.nineWhales.base.upload;

/**
 * 版本信息
 */
public class VersionBean {
    private String version; // 版本号
    private String version_name; // 版本名
    private String url; // 安装包地址
    private String readme; // 更新说明

    public String getVersion() {
        return version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }

    public String getReadme() {
        return readme;
    }
}
