/*
 * Event with a position and a type. The constructor takes the position first.
 */
package com.ixvera.nineWhales.video.event;

public class ChangeTabEvent {
    public int type;
    public int pos;

    public ChangeTabEvent(int pos, int type) {
        this.type = type;
        this.pos = pos;
    }
}
