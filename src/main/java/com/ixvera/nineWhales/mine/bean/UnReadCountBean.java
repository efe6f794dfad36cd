/*
 * Holds one integer count, which is 0 when the field is missing.
 */
package com.ixvera.nineWhales.mine.bean;

/**
 * 未读消息数量
 */
public class UnReadCountBean {

    private int num;

    public int getNum() {
        return num;
    }
}
