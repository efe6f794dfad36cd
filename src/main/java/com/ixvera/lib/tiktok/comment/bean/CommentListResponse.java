/*
 * Comment page wrapper: msg, plus data holding total and the comments in data.data.
 */
package com.ixvera.lib.tiktok.comment.bean;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListResponse {
    public String msg;
    public Data data;

    public static class Data {
        public int total;
        public List<CommentBean> data;
    }
}
