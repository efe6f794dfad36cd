/*
 * Carries the badge counts for the personal page: five order-stage counters and one notification
 * count, all ints that default to 0 until set and are read and written only through accessors. No
 * range is enforced, so any int value, including a negative one, is stored exactly as given, and a
 * caller showing a badge gets back whatever was set.
 */
package com.ixvera.nineWhales.mine.bean;

public class MineBean {

    /**
     * no_pay : 待支付数量
     * deliver : 待发货数量
     * receiv : 待收货数量
     * refund : 待售后数量
     * evaluate : 待评价数量
     * msg_num : 我的通知数量
     */

    private int no_pay;

    private int deliver;

    private int receiv;

    private int refund;
    private int evaluate;
    private int msg_num;

    public int getNo_pay() {
        return no_pay;
    }

    public void setNo_pay(int no_pay) {
        this.no_pay = no_pay;
    }

    public int getDeliver() {
        return deliver;
    }

    public void setDeliver(int deliver) {
        this.deliver = deliver;
    }

    public int getReceiv() {
        return receiv;
    }

    public void setReceiv(int receiv) {
        this.receiv = receiv;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }
}
