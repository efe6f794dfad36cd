package com.ixvera.nineWhales.home.master.bean;

import java.io.Serializable;

/**
 * Serializable record of an id, a name and a thumb string.
 */
public class MasterClassifyBean implements Serializable {

    public String id;

    public String name;

    public String thumb;
}
