// Stand-in for Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
