/*
 * Serializable user profile with public fields for identity, follower counts, status codes and
 * live stream details, plus a list of ScopeBean entries.
 */
package com.ixvera.nineWhales.home.bean;

import java.io.Serializable;
import java.util.List;

public class MasterBean implements Serializable {
    public String id;
    public String head_img;
    public String user_nickname;
    public int fan_number;
    public int heart_number;
    public int attention_number;
    public int age;
    public int is_attention;
    public int user_type;//1普通用户2达人
    public int vip;//是否是vip0不是，1是vip
    public int vemploy_id;//默认为普通，1-审核通过2审核未通过0审核中
    public int is_live;//是否直播//1是0不是
    public int is_line;//是否是连线中//1是0不是
    public String stream;//直播链接
    public String autograph;
    /**
     * Each entry pairs an id with a name; the list stays null if never assigned.
     */
    public List<ScopeBean> scopeinfo;
}
