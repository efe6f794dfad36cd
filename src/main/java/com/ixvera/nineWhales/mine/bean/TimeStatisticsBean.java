/*
 * Six earnings figures, each a string behind a plain getter and setter, so any unset field is
 * null. Every amount is text, so arithmetic needs parsing first: adding "12.50" and "3.00" to show
 * 15.50 requires both to be turned into numbers.
 */
package com.ixvera.nineWhales.mine.bean;

public class TimeStatisticsBean {

    /**
     * all_money : 全部收益
     * all_money_withdraw : 累计成功提现
     * ke_money : 可提现金额
     * yu_money : 即将到账
     * dong_money : 提现冻结
     * zuo_money : 昨日收益
     */

    private String all_money;
    private String all_money_withdraw;
    /**
     * No relation between these amounts is enforced; each setter stores its value independently of
     * the others.
     */
    private String ke_money;
    private String yu_money;
    private String dong_money;
    private String zuo_money;

    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public String getAll_money_withdraw() {
        return all_money_withdraw;
    }

    public void setAll_money_withdraw(String all_money_withdraw) {
        this.all_money_withdraw = all_money_withdraw;
    }

    public String getKe_money() {
        return ke_money;
    }

    public void setKe_money(String ke_money) {
        this.ke_money = ke_money;
    }

    public String getYu_money() {
        return yu_money;
    }

    public void setYu_money(String yu_money) {
        this.yu_money = yu_money;
    }

    public String getDong_money() {
        return dong_money;
    }

    public void setDong_money(String dong_money) {
        this.dong_money = dong_money;
    }

    public String getZuo_money() {
        return zuo_money;
    }

    public void setZuo_money(String zuo_money) {
        this.zuo_money = zuo_money;
    }
}
