/*
 * Holds one integer type value, set once by the constructor.
 */
package com.ixvera.nineWhales.base.event;

public class TimLoginEvent {
    public int type;

    public TimLoginEvent(int type) {
        this.type = type;
    }
}
