/*
 * Carries one video item as a Serializable data object whose public fields use snake_case names,
 * like the keys sent to the comment endpoints. Most fields are read and written directly; only a
 * few have getters and setters.
 */
package com.ixvera.lib.tiktok.bean;

import java.io.Serializable;

public class VideoItemBean implements Serializable {

    //热度
    public int day_flame;
    public int total_flame;

    //作品类型
    public int type;

    public int id;

    /**
     * Width and height are kept as strings, not numbers.
     */
    public String width;//宽

    public String height;//高

    /**
     * 以下是列表中item的属性字段：
     */
    public String video_url;//视频链接

    public String image_url;//图片链接
    public String area_name;
    public String pro_name;
    public String city_name;
    public String lat;//经纬度
    public String lng;
    public String user_id;
    public String file_id;
    public String file_name;
    /**
     * video_id is a String, separate from the int id; the comment requests send video_id.
     */
    public String video_id;

    public String avatar;
    public String nickname;
    public String user_nickname;
    public String create_time;
    public String stream;

    public int check;
    public int top;
    public int vip;
    public int public_status;
    public int is_collect;
    public int is_focus;
    public int is_heart;
    public int is_live;

    public int goods_id;//商品id

    public Object goods_info;//商品信息

    /**
     * 用于展示的字段
     */
    public boolean isSetup;

    public boolean isWorks;

    /**
     * CommentPop increments this in place after a successful post, shows it in its counter view
     * and posts the whole bean on EventBus.
     */
    public int comment_number;

    public int share_number;

    public int collect_number;

    public int heart_number;

    public String distance;//距离

    public int play_num;//播放数量

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotal_flame() {
        return total_flame;
    }

    public void setTotal_flame(int total_flame) {
        this.total_flame = total_flame;
    }

    public int getDay_flame() {
        return day_flame;
    }

    public void setDay_flame(int day_flame) {
        this.day_flame = day_flame;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
