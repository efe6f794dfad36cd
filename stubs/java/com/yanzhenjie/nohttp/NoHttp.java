// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: it keeps the configuration
// that ProRequest sends with.
package com.yanzhenjie.nohttp;

public class NoHttp {
    private static InitializationConfig sConfig;

    public static void initialize(InitializationConfig config) {
        sConfig = config;
    }

    public static InitializationConfig getInitializeConfig() {
        return sConfig;
    }
}
