/*
 * Serializable holder for two public string fields, shelf_status and version.
 */
package com.ixvera.nineWhales.base.bean;

import java.io.Serializable;

public class AppStatusData implements Serializable {



    public String shelf_status;
    public String version;

}
