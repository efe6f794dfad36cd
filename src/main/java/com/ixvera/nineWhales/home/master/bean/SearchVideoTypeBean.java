/*
 * Category entry with a setter for every field; the transient select is skipped by Gson's default
 * settings, so it starts false after parsing and is set in code.
 */
package com.ixvera.nineWhales.home.master.bean;

/**
 * 搜索结果的视频分类；select 只在本地标记选中的分类。
 */
public class SearchVideoTypeBean {
    private int cate_id;
    private String cate_title;
    private transient boolean select;

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_title() {
        return cate_title;
    }

    public void setCate_title(String cate_title) {
        this.cate_title = cate_title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
