/*
 * Serializable wrapper whose data field holds a list of MasterBean profiles.
 */
package com.ixvera.nineWhales.home.bean;

import java.io.Serializable;
import java.util.List;

public class MasterListData implements Serializable {
    public List<MasterBean> data;
}
