package com.ixvera.nineWhales.mine.bean;

/**
 * 微信支付参数
 */
public class WxPayBean {
}
