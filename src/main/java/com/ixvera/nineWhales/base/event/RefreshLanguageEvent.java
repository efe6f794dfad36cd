/*
 * Holds one integer type value, set once by the constructor.
 */
package com.ixvera.nineWhales.base.event;

public class RefreshLanguageEvent {
    public int type;

    public RefreshLanguageEvent(int type) {
        this.type = type;
    }
}
