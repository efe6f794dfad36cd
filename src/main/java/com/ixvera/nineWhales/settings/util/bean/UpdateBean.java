/*
 * Serializable update record filled from the version reply; AppUpdateUtil reads version,
 * version_name, is_force and url.
 */
package com.ixvera.nineWhales.settings.util.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable{
    public String version;  // 数字版本号
    public String version_name;//String版本号
    public int is_force;//是否强制更新 1是 0否
    public String app_name;
    public String url;
    public String readme; //更新描述

    public String app_type;
    public String app_ios_download;
    public String app_size;
}
