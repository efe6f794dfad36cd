/*
 * Mutable model of a video's like and collect state, with its flags and counters exposed through
 * plain getters and setters.
 */
package com.ixvera.nineWhales.home.bean;

public class LikeVideoModel {
    /**
     * Both is_ flags use 1 for set and 0 for unset; each count sits beside its flag, and nothing
     * here keeps the two in step.
     */
    private int is_heart;//": "是否点赞1已点赞0未点赞",
    private int heart_number;//": "点赞人数",
    private int is_collect;//": "是否收藏1已收藏0未收藏",
    private int collect_number;//": "收藏人数",

    public int getIs_heart() {
        return is_heart;
    }

    public void setIs_heart(int is_heart) {
        this.is_heart = is_heart;
    }

    public int getHeart_number() {
        return heart_number;
    }

    public void setHeart_number(int heart_number) {
        this.heart_number = heart_number;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getCollect_number() {
        return collect_number;
    }

    public void setCollect_number(int collect_number) {
        this.collect_number = collect_number;
    }
}
