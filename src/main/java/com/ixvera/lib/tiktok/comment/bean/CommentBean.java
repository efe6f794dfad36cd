/*
 * One comment with its replies held in child, which reuses the same type and may be null (the
 * adapter checks for null).
 */
package com.ixvera.lib.tiktok.comment.bean;

import java.util.List;

/**
 * 一条评论及其回复
 */
public class CommentBean {
    public String user_nickname;
    public String head_img;
    public String content;
    public String create_time;
    public List<CommentBean> child;
}
