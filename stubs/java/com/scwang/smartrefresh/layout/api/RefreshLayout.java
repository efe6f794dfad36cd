// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only the members this app calls, handed on to the served 2.x.
package com.scwang.smartrefresh.layout.api;

/**
 * The 1.x layout interface: the 2.x one under the old name (finishRefresh, finishLoadMore,
 * setNoMoreData, setEnableLoadMore... come from 2.x).
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
