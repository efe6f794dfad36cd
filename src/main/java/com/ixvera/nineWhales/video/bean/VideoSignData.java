/*
 * Serializable holder for a single upload signature string.
 */
package com.ixvera.nineWhales.video.bean;

import java.io.Serializable;

public class VideoSignData implements Serializable {

    public String upload_sign;
}
