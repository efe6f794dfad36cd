/*
 * Only userId has a setter, so follow comes from parsing while userId is attached afterwards in
 * code.
 */
package com.ixvera.nineWhales.home.bean;

/**
 * 关注结果：follow 1 已关注，0 未关注。userId 由客户端填入后经 EventBus 发出。
 */
public class FollowBean {
    private int follow;
    private String userId;

    public int getFollow() {
        return follow;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
