/*
 * Read-only holder of a bound withdrawal account as returned by the server; BindingWxPayActivity
 * reads only true_name and qrcode to prefill its form.
 */
package com.ixvera.nineWhales.wallet.bean;

/**
 * 绑定的提现账号（account_type 2 支付宝，3 银行卡）
 */
public class BindingAccBean {
    private String true_name; // 真实姓名
    private String qrcode; // 收款二维码地址
    private String cardname; // 银行名称
    private String account_id; // 卡号或手机号
    private String cardbank; // 开户行

    public String getTrue_name() {
        return true_name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getCardname() {
        return cardname;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getCardbank() {
        return cardbank;
    }
}
