/*
 * Holds one top-up option. money and add_money come from the server, while select is client-side
 * state changed through setSelect.
 */
package com.ixvera.nineWhales.wallet.bean;

/**
 * 充值金额选项
 */
public class RechargeBean {
    private String money; // 金额（元）
    private String add_money; // 到账星币
    private boolean select; // 本地选中状态

    public String getMoney() {
        return money;
    }

    public String getAdd_money() {
        return add_money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
