// Stand-in for RxBus (com.hwangjr.rxbus), which no registry serves: only the members this app calls.
package com.hwangjr.rxbus;

/** The app only registers objects, none with subscriber methods, so there is nothing to deliver. */
public class RxBus {
    private static final RxBus BUS = new RxBus();

    public static RxBus get() {
        return BUS;
    }

    public void register(Object object) {
    }
}
