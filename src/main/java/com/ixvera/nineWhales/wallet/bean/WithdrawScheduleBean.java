/*
 * Describes one withdrawal record: ids, order number, separate check and cash stages with their
 * times, fees as text, and invoice details. Every field has a plain getter and setter with no
 * checks. An int field reads 0 and a String field reads null when it was never set, so a caller
 * cannot tell a missing id or status from a real 0. The class does not implement Serializable, so
 * it cannot be put into a Bundle as a Serializable.
 */
package com.ixvera.nineWhales.wallet.bean;

public class WithdrawScheduleBean {

    private int id;
    private int user_id;
    private String order_no;
    private String create_time;
    /**
     * Two independent int statuses, one for the check stage and one for the cash stage. Each stage
     * has its own time field below, kept as text rather than as a parsed date.
     */
    private int check_status;
    private int cash_status;
    private String check_time;
    private String cash_time;
    /**
     * Free text tied to the check stage. It reads null when the record carries none.
     */
    private String check_reason;
    /**
     * Three amounts kept as strings: cash_fee, handling_fee and pay_fee. No arithmetic between
     * them happens here, so any total is worked out by the caller.
     */
    private String cash_fee;
    private String handling_fee;
    private String pay_fee;
    /**
     * An int, so a record without an invoice reads 0 here rather than null.
     */
    private int invoice_id;
    private String invoice_remark;

    /**
     * Declared among the accessors rather than with the other fields. It behaves like them: a
     * plain string with a getter and a setter.
     */
    private String invoice_img;

    public String getInvoice_img() {
        return invoice_img;
    }

    public void setInvoice_img(String invoice_img) {
        this.invoice_img = invoice_img;
    }

    /**
     * Also placed between accessors. It is a plain string, null when unset.
     */
    private String cardname;

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public int getCash_status() {
        return cash_status;
    }

    public void setCash_status(int cash_status) {
        this.cash_status = cash_status;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getCash_time() {
        return cash_time;
    }

    public void setCash_time(String cash_time) {
        this.cash_time = cash_time;
    }

    public String getCheck_reason() {
        return check_reason;
    }

    public void setCheck_reason(String check_reason) {
        this.check_reason = check_reason;
    }

    public String getCash_fee() {
        return cash_fee;
    }

    public void setCash_fee(String cash_fee) {
        this.cash_fee = cash_fee;
    }

    public String getHandling_fee() {
        return handling_fee;
    }

    public void setHandling_fee(String handling_fee) {
        this.handling_fee = handling_fee;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public int getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(int invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getInvoice_remark() {
        return invoice_remark;
    }

    public void setInvoice_remark(String invoice_remark) {
        this.invoice_remark = invoice_remark;
    }
}
