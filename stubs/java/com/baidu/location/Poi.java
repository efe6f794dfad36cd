// Stand-in for Baidu location SDK (com.baidu.location), which no registry serves: the fix is one the run sets.
package com.baidu.location;

public class Poi {

    private String name;
    private String addr;

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }
}
