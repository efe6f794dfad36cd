/*
 * Entry for one message category, with a display name, a numeric type code and an optional latest
 * message that holds its text and time.
 */
package com.ixvera.nineWhales.mine.bean;

/**
 * 消息中心的一类消息及其最新一条
 */
public class MessageBean {

    private String name;
    /**
     * 1 通知，2 赏赐，3 点赞，4 评论，5 关注，6 钱包
     */
    private int msg_type;
    /**
     * 没有消息时为 null
     */
    private NewMsgBean new_msg;

    public String getName() {
        return name;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public NewMsgBean getNew_msg() {
        return new_msg;
    }

    /**
     * Latest-message preview; both values are strings as received and are not parsed as dates
     * here.
     */
    public static class NewMsgBean {
        private String content;
        private String create_time;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
