/*
 * Holds one integer type value, set once by the constructor.
 */
package com.ixvera.nineWhales.base.event;

public class PaySuccessEvent {
    public int type;

    public PaySuccessEvent(int type) {
        this.type = type;
    }
}
