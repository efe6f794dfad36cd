/*
 * Holds one page of withdrawal records. Each entry keeps the amount and time as strings and the
 * review state as the raw integer check_status, so turning the values 0 to 5 into text is left to
 * the caller.
 */
package com.ixvera.nineWhales.wallet.bean;

import java.util.List;

/**
 * 提现记录（分页）
 */
public class MoneyListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String cash_fee; // 提现金额
        private String create_time;
        private int check_status; // 0 审核中 1 通过待上传发票 2 驳回 3 发票审核中 4 已到账 5 发票驳回

        public int getId() {
            return id;
        }

        public String getCash_fee() {
            return cash_fee;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getCheck_status() {
            return check_status;
        }
    }
}
