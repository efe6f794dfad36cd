/*
 * Hides the soft keyboard for an activity's window, using the decor view's window token.
 */
package com.ixvera.lib.tiktok.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideInput(Activity activity) {
        // Unlike getDecorView, peekDecorView returns null instead of creating a decor that does
        // not exist yet; in that case there is nothing to hide and the call is skipped.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
