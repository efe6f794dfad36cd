/*
 * Holds a fee order's number, its payable amount as text, an int status and an int timeout, each
 * behind a plain accessor that does no validation.
 */
package com.ixvera.nineWhales.mine.bean;

public class PayOrderBean {

    /**
     * order_sn : 缴费订单
     * payable_money : 应缴费金额
     * pay_status : 缴费状态
     * order_timeout : 支付时间
     */

    private String order_sn;
    private String payable_money;
    /**
     * A bare int; no constants in this class define its values.
     */
    private int pay_status;
    /**
     * An int, so it holds whole numbers only; the unit is not stated here.
     */
    private int order_timeout;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getOrder_timeout() {
        return order_timeout;
    }

    public void setOrder_timeout(int order_timeout) {
        this.order_timeout = order_timeout;
    }
}
