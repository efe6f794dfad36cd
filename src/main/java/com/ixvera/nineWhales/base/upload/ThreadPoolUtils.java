/*
 * Lazily created shared executor backed by a cached thread pool, which starts threads on demand
 * and reuses idle ones, so a submitted runnable does not wait behind earlier ones.
 */
package com.ixvera.nineWhales.base.upload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public class ThreadPoolUtils {
    private static ThreadPoolUtils instance;
    private ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPoolUtils newInstance() {
        if (instance == null) {
            instance = new ThreadPoolUtils();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
