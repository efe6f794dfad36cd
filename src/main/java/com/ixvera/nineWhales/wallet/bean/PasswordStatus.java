/*
 * Two public int flags, is_password and is_pay_password, with no accessors or checks. Each reads 0
 * when unset.
 */
package com.ixvera.nineWhales.wallet.bean;

import java.io.Serializable;

public class PasswordStatus implements Serializable {

    public int is_password;
    public int is_pay_password;

}
