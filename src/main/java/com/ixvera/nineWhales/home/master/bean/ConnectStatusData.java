/*
 * Serializable holder of an int status, a line_money string and a message.
 */
package com.ixvera.nineWhales.home.master.bean;

import java.io.Serializable;

public class ConnectStatusData implements Serializable {

    public int status;

    public String line_money;

    public String msg;
}
