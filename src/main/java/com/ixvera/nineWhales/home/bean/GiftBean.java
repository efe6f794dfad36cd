/*
 * Gift record read through getters; select is transient, so Gson's default settings and Java
 * serialization skip it, and it starts false on every parsed gift.
 */
package com.ixvera.nineWhales.home.bean;

/**
 * 礼物：score 为单价（金币）；select 只在本地标记选中。
 */
public class GiftBean {
    private int id;
    private String gift_name;
    private String gift_icon;
    private int score;
    private transient boolean select;

    public int getId() {
        return id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public int getScore() {
        return score;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
