/*
 * Page wrapper whose entries carry the acting user, a time, text, an image URL and a follow-back
 * status.
 */
package com.ixvera.nineWhales.mine.bean;

import java.util.List;

/**
 * 点赞、评论、关注通知（分页）
 */
public class LikeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * attention_status is the only field with a setter, so its follow state can be changed in code
     * after parsing while the other fields stay as received.
     */
    public static class DataBean {
        private int user_id;
        private String user_nickname;
        private String head_img;
        private String create_time;
        private String content;
        private String image_url;
        /**
         * 0 未回关，其他为互相关注
         */
        private int attention_status;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getAttention_status() {
            return attention_status;
        }

        public void setAttention_status(int attention_status) {
            this.attention_status = attention_status;
        }
    }
}
