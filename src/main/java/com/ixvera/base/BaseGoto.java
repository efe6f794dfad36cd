/*
 * Static navigation helpers; currently one, which starts WebViewActivity from the given activity
 * with the title and content attached as intent extras.
 */
package com.ixvera.base;

import android.app.Activity;
import android.content.Intent;

import com.ixvera.nineWhales.base.WebViewActivity;

/**
 * 公共跳转
 */
public class BaseGoto {

    /**
     * 打开网页/HTML 文本；WebViewActivity 只读 title 和 link，颜色、返回图标和最后的开关不影响页面
     */
    public static void toWebView(Activity activity, String title, String content, int colorRes, int backIconRes, boolean isShowTitle) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", title);
        // The content argument goes under the "link" extra key, not a key named content.
        intent.putExtra("link", content);
        activity.startActivity(intent);
    }
}
