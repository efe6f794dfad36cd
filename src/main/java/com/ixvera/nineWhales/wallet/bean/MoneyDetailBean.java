/*
 * Holds one page of balance or income entries parsed from data. Each entry holds display strings,
 * with score already signed. type marks which of the two lists the page belongs to and is set
 * through setType.
 */
package com.ixvera.nineWhales.wallet.bean;

import java.util.List;

/**
 * 余额明细（分页）
 */
public class MoneyDetailBean {
    private int type; // 0 余额明细，1 收益
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean {
        private String remark; // 说明
        private String create_time;
        private String score; // 带符号的金额

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getScore() {
            return score;
        }
    }
}
