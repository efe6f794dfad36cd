/*
 * Serializable so history entries can be passed in a Bundle or an Intent extra.
 */
package com.ixvera.nineWhales.home.bean;

import java.io.Serializable;

/**
 * 搜索历史的一条
 */
public class HisBean implements Serializable {
    private String history_content;

    public String getHistory_content() {
        return history_content;
    }
}
