/*
 * Serializable holder for a single url string, with no other fields.
 */
package com.ixvera.nineWhales.home.bean;

import java.io.Serializable;

public class VideoShareData implements Serializable {
    public String url;
}
