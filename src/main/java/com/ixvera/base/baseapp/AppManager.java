/*
 * Lazily created singleton that keeps live activities on a stack, so the app can find the topmost
 * screen or close every screen at once. Activities are pushed and removed by their lifecycle
 * callers; finishAllActivity and AppExit tear the whole stack down.
 */
package com.ixvera.base.baseapp;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 入栈（BaseActivity.onCreate）
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 出栈，不 finish（BaseActivity.onDestroy）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前（最后入栈的）Activity，栈空时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is cleared after the loop, not inside it, because removing from the Stack
        // during a for-each would throw ConcurrentModificationException.
        activityStack.clear();
    }

    /**
     * 退出应用；isBackground 为 true 时只关闭界面，不结束进程
     */
    public void AppExit(Activity activity, boolean isBackground) {
        finishAllActivity();
        // The passed activity is finished separately as well, which covers a caller that was never
        // added to the stack.
        activity.finish();
        if (!isBackground) {
            System.exit(0);
        }
    }
}
