/*
 * Plain public-field holder for one agreement's name and content.
 */
package com.ixvera.nineWhales.settings.bean;

/**
 * 协议（注册协议、隐私政策）：content 为链接或 HTML。
 */
public class TreatyBean {
    public String name;
    public String content;
}
