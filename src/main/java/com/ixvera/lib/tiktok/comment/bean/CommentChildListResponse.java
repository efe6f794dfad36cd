/*
 * Reply list wrapper, nested as data.data to follow the response shape.
 */
package com.ixvera.lib.tiktok.comment.bean;

import java.util.List;

/**
 * 评论的回复列表
 */
public class CommentChildListResponse {
    public Data data;

    public static class Data {
        public List<CommentBean> data;
    }
}
