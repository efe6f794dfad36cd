/*
 * Keeps the user list two levels deep, so callers reach entries through getList().getData() and
 * must handle a null at either level when a field is absent.
 */
package com.ixvera.nineWhales.home.bean;

import java.util.List;

/**
 * 金币明细：system_score 总数，list.data 送礼用户（按排名）。
 */
public class ClobBean {
    private String system_score;
    private ListBean list;

    public String getSystem_score() {
        return system_score;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One giving user; the score and the user id are strings, so sums or sorts need parsing
         * first.
         */
        public static class DataBean {
            private String to_user_id;
            private String user_nickname;
            private String score;
            private String head_img;

            public String getTo_user_id() {
                return to_user_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getScore() {
                return score;
            }

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
