/*
 * Serializable wrapper holding a list of HisBean entries in historySearch.
 */
package com.ixvera.nineWhales.home.bean;

import java.io.Serializable;
import java.util.List;

public class SearchHistoryData implements Serializable {
    public List<HisBean> historySearch;
}
