/*
 * Serializable id and name pair, used in MasterBean's scopeinfo list.
 */
package com.ixvera.nineWhales.home.bean;

import java.io.Serializable;

public class ScopeBean implements Serializable {
    public String id;
    public String name;
}
