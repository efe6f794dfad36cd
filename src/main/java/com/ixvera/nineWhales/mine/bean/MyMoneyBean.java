/*
 * Same field set as MineCoinBean plus a freeze amount: string amounts, int flags and plain
 * accessors with no checks. The first note block gives sample values, showing the earnings amounts
 * as decimal text such as "0.00" and the deposit flag as 1. The two classes are unrelated types,
 * so one cannot be passed where the other is expected; copying between them means setting each
 * field by hand.
 */
package com.ixvera.nineWhales.mine.bean;

import java.io.Serializable;

public class MyMoneyBean implements Serializable {

    /**
     * total_virtual_money :
     * withdraw_virtual_money : 0
     * withdraw_money : 0
     * distribution_money : 0.00
     * withdraw_distribution_money : 0.00
     * is_pay : 0
     * desposit_money : 1
     */



    /**
     * total_virtual_money : 总金币
     * withdraw_virtual_money : 则渠道提现的金币
     * withdraw_money : 提现通道
     * distribution_money : 总收益
     * withdraw_distribution_money : 可提现收益
     * is_pay : 是否降级 0:没降级 1:已经降级
     */



    private String total_virtual_money;
    private String withdraw_virtual_money;
    /**
     * An int while the neighbouring amounts are strings, so it is read as a number rather than
     * parsed.
     */
    private int withdraw_money;
    private String distribution_money;
    private String withdraw_distribution_money;
    /**
     * The second note lists 0 and 1; nothing in the setter limits it to those.
     */
    private int is_pay;
    private String withdraw_info;
    /**
     * Text like the other amounts; checking a withdrawal against it needs both parsed, for example
     * "10.00" becoming 10.0 before a 5.0 request can be compared.
     */
    private String min_withdraw_money;
    /**
     * Int flag that stays 0 until set, as does the flag on the next line.
     */
    private int is_bind_ali;
    private int is_bind_wechat;
    private String xing_money_ke;
    /**
     * The first note's sample gives 1 here; any int is accepted.
     */
    private int desposit_money;
    /**
     * The one field MineCoinBean lacks; a string like the other amounts and null until set.
     */
    private String freeze_money;

    public String getFreeze_money() {
        return freeze_money;
    }

    public void setFreeze_money(String freeze_money) {
        this.freeze_money = freeze_money;
    }

    public String getXing_money_ke() {
        return xing_money_ke;
    }

    public void setXing_money_ke(String xing_money_ke) {
        this.xing_money_ke = xing_money_ke;
    }

    public int getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public void setIs_bind_wechat(int is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }

    public int getIs_bind_ali() {
        return is_bind_ali;
    }

    public void setIs_bind_ali(int is_bind_ali) {
        this.is_bind_ali = is_bind_ali;
    }

    public String getMin_withdraw_money() {
        return min_withdraw_money;
    }

    public void setMin_withdraw_money(String min_withdraw_money) {
        this.min_withdraw_money = min_withdraw_money;
    }

    public String getWithdraw_info() {
        return withdraw_info;
    }

    public void setWithdraw_info(String withdraw_info) {
        this.withdraw_info = withdraw_info;
    }

    public String getTotal_virtual_money() {
        return total_virtual_money;
    }

    public void setTotal_virtual_money(String total_virtual_money) {
        this.total_virtual_money = total_virtual_money;
    }

    public String getWithdraw_virtual_money() {
        return withdraw_virtual_money;
    }

    public void setWithdraw_virtual_money(String withdraw_virtual_money) {
        this.withdraw_virtual_money = withdraw_virtual_money;
    }

    public int getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(int withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public String getDistribution_money() {
        return distribution_money;
    }

    public void setDistribution_money(String distribution_money) {
        this.distribution_money = distribution_money;
    }

    public String getWithdraw_distribution_money() {
        return withdraw_distribution_money;
    }

    public void setWithdraw_distribution_money(String withdraw_distribution_money) {
        this.withdraw_distribution_money = withdraw_distribution_money;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getDesposit_money() {
        return desposit_money;
    }

    public void setDesposit_money(int desposit_money) {
        this.desposit_money = desposit_money;
    }
}
