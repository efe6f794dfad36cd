/*
 * Holds the user's coin and earnings figures together with withdrawal settings and account flags,
 * each behind a getter and setter that store values unchanged. Amounts are strings and flags are
 * ints, so an unset amount is null while an unset flag is 0, and any arithmetic on an amount needs
 * it parsed first.
 */
package com.ixvera.nineWhales.mine.bean;

import java.io.Serializable;

/**
 * @Function: 我的金币信息
 */
public class MineCoinBean implements Serializable {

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
     * An int, unlike the string amounts beside it, so callers compare it as a number instead of
     * parsing text.
     */
    private int withdraw_money;
    private String distribution_money;
    private String withdraw_distribution_money;
    /**
     * The note above documents 0 and 1; the setter does no check, so any other int is stored
     * unchanged.
     */
    private int is_pay;
    /**
     * The note above gives no meaning for this or the following fields; each is stored exactly as
     * set.
     */
    private String withdraw_info;
    /**
     * Kept as text, so comparing it with a requested amount needs both parsed first: "10.00" must
     * become 10.0 before a request of 5.0 can be found to fall below it.
     */
    private String min_withdraw_money;
    /**
     * Int flag, 0 until set; the flag on the next line works the same way.
     */
    private int is_bind_ali;
    private int is_bind_wechat;
    private String xing_money_ke;
    private int desposit_money;//0 没交 1交了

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
