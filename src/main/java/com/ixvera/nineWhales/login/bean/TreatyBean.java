/*
 * Serializable agreement with a name and content, both exposed only through getters, so it can
 * travel in a Bundle or an Intent extra.
 */
package com.ixvera.nineWhales.login.bean;

import java.io.Serializable;

/**
 * 注册协议 / 隐私政策：标题与内容（链接或 HTML）
 */
public class TreatyBean implements Serializable {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
