/*
 * Followed user with a numeric id and text name, avatar and signature; all fields are read-only.
 */
package com.ixvera.nineWhales.mine.bean;

/**
 * 关注的用户
 */
public class FollowUserBean {

    private int user_id;
    private String user_nickname;
    private String head_img;
    private String autograph;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getAutograph() {
        return autograph;
    }
}
