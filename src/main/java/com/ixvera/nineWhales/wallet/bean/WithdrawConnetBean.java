/*
 * Three public text fields, name, status and content, with no accessors. Status is text here, not
 * a number.
 */
package com.ixvera.nineWhales.wallet.bean;

import java.io.Serializable;

public class WithdrawConnetBean implements Serializable {
    public String name;
    public String status;
    public String content;
}
