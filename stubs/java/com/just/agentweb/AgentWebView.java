// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app calls, handed on to android.webkit.WebView.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** loadUrl and loadDataWithBaseURL are WebView's. */
public class AgentWebView extends WebView {

    public AgentWebView(Context context) {
        super(context);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
