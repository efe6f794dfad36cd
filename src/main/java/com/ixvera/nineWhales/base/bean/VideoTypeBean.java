/*
 * Video category with an id, a title and a select flag; every field has a setter, so entries can
 * be built and their selection changed in code as well as parsed.
 */
package com.ixvera.nineWhales.base.bean;

/**
 * 视频分类
 */
public class VideoTypeBean {
    private int id;
    private String title;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
