/*
 * Holds one page of frozen-balance records. Each DataBean carries display strings only, including
 * an amount that already has its sign, so nothing here is computed.
 */
package com.ixvera.nineWhales.wallet.bean;

import java.util.List;

/**
 * 冻结流水（分页）
 */
public class FreezeDetailBean {
    /**
     * Not initialised, so it stays null unless the parsed reply sets it.
     */
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String status_text; // 状态
        private String create_time;
        private String change_money; // 带符号的金额

        public String getStatus_text() {
            return status_text;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getChange_money() {
            return change_money;
        }
    }
}
