package com.ixvera.nineWhales;

import java.lang.reflect.Field;

/**
 * The host's part: every Robolectric test is a fresh process start, but one JVM keeps the statics
 * that a real process would lose; they are cleared before the app's own onCreate runs, and the
 * server stand-in starts again from its seed.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        try {
            reset("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            reset("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            reset("com.ixvera.nineWhales.base.manager.AccountManger", "instance", null);
            reset("butterknife.internal.DebouncingOnClickListener", "enabled", true);
            reset("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            Launcher.resetServer();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }

    private static void reset(String className, String field, Object value) throws ReflectiveOperationException {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
