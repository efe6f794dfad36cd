/*
 * Event carrying a local video file path and an integer time value.
 */
package com.ixvera.nineWhales.video.event;

public class LocalVideoEvent {

    public String path;
    public int time;

    public LocalVideoEvent(String path, int time) {
        this.path = path;
        this.time = time;
    }
}
