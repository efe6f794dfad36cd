/*
 * Serializable holder for an order number and its money amount.
 */
package com.ixvera.nineWhales.base.recharge.bean;

import java.io.Serializable;

public class PayOrderData implements Serializable {
    public String money;
    public String order_sn;
}
