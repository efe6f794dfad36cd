// Stand-in for RxBus (com.hwangjr.rxbus), which no registry serves: only the members this app calls.
package com.hwangjr.rxbus;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The app only registers objects (none has subscriber methods), so the bus just keeps them. */
public class RxBus {
    private static final RxBus BUS = new RxBus();
    private final Set<Object> registered = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public static RxBus get() {
        return BUS;
    }

    public void register(Object object) {
        registered.add(object);
    }
}
