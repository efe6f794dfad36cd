/*
 * Page wrapper for notices with a title, content and creation time; getData is null when the field
 * is absent, so callers check it before iterating.
 */
package com.ixvera.nineWhales.mine.bean;

import java.util.List;

/**
 * 系统、打赏、钱包通知（分页）
 */
public class SystemMessageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
