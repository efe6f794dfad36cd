/*
 * Agreement record read only through getters; value and title come from parsing.
 */
package com.ixvera.nineWhales.bean;

/**
 * 协议内容
 */
public class TreatyBean {
    private String value; // 链接或HTML内容
    private String title; // 标题

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }
}
