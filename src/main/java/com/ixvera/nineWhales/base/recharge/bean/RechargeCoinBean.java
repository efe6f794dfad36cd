/*
 * Recharge option whose amounts are kept as strings; select has only a getter here.
 */
package com.ixvera.nineWhales.base.recharge.bean;

/**
 * 充值选项
 */
public class RechargeCoinBean {
    public boolean isOther; // 其他金额
    public String add_money; // 星币数
    public String money; // 金额（元）
    private boolean select;

    public boolean isSelect() {
        return select;
    }
}
