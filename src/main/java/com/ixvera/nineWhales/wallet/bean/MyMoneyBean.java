/*
 * Holds a user's withdrawal settings and balances, all as strings, with plain getters and setters.
 * Nothing is parsed or checked here. A caller must convert amounts to numbers itself and must
 * handle null for any value that was never set.
 */
package com.ixvera.nineWhales.wallet.bean;

import java.io.Serializable;

public class MyMoneyBean implements Serializable {

    /**
     * Minimum withdrawal amount, stored as text. Any comparison against an entered amount has to
     * parse it first.
     */
    private String min_withdraw_money;
    /**
     * Fee type, stored next to the two fee values below. This class does not decide how the type
     * chooses between them.
     */
    private String withdraw_handling_type;
    private String withdraw_handling_fee;
    private String dr_withdraw_handling_fee;
    /**
     * A rule stored as free text, with no structure enforced by this class.
     */
    private String freeze_money_rule;
    /**
     * Total revenue and virtual balance are also strings, so adding them or formatting them is
     * left to the caller.
     */
    private String total_revenue_money;
    private String user_virtual_money;

    public String getMin_withdraw_money() {
        return min_withdraw_money;
    }

    public void setMin_withdraw_money(String min_withdraw_money) {
        this.min_withdraw_money = min_withdraw_money;
    }

    public String getWithdraw_handling_type() {
        return withdraw_handling_type;
    }

    public void setWithdraw_handling_type(String withdraw_handling_type) {
        this.withdraw_handling_type = withdraw_handling_type;
    }

    public String getWithdraw_handling_fee() {
        return withdraw_handling_fee;
    }

    public void setWithdraw_handling_fee(String withdraw_handling_fee) {
        this.withdraw_handling_fee = withdraw_handling_fee;
    }

    public String getDr_withdraw_handling_fee() {
        return dr_withdraw_handling_fee;
    }

    public void setDr_withdraw_handling_fee(String dr_withdraw_handling_fee) {
        this.dr_withdraw_handling_fee = dr_withdraw_handling_fee;
    }

    public String getFreeze_money_rule() {
        return freeze_money_rule;
    }

    public void setFreeze_money_rule(String freeze_money_rule) {
        this.freeze_money_rule = freeze_money_rule;
    }

    public String getTotal_revenue_money() {
        return total_revenue_money;
    }

    public void setTotal_revenue_money(String total_revenue_money) {
        this.total_revenue_money = total_revenue_money;
    }

    public String getUser_virtual_money() {
        return user_virtual_money;
    }

    public void setUser_virtual_money(String user_virtual_money) {
        this.user_virtual_money = user_virtual_money;
    }
}
