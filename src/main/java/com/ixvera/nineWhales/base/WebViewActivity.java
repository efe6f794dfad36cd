/*
 * Shows either a web page or an HTML snippet, passed as the "link" extra, in a WebView. It is
 * titled by the "title" extra, or by the page's own title when that extra is empty. Every load
 * goes through synCookies, which rebuilds the cookie store from the link's current cookies before
 * loading; reLoadUrl repeats this. CustomWebViewClient keeps http links inside the view, hands
 * other schemes to external activities (Alipay links only when an app resolves them) and resizes
 * images after each page. Back, from the header icon or the system key, walks the view's history
 * before closing the screen.
 */
package com.ixvera.nineWhales.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    private WebSettings webSettings;
    private WebView webView;
    private ImageView imgBack;
    private String strTitle;
    private String link;
    private JSObject jsObject;
    private CustomWebViewClient webClient;
    /**
     * Rebuilt on each sync and read later inside the asynchronous cookie-removal callback.
     */
    private Map<String, String> cookieMap;

    private MyHandler mHandler = new MyHandler();

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    }

    @Override
    protected void getIntentData(Intent intent) {
        // link may be an http URL or raw HTML markup; synCookies decides which way to load it.
        strTitle = getIntent().getStringExtra("title");
        link = getIntent().getStringExtra("link");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViewsAndEvents() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        webView = findViewById(R.id.web_view);
        // strTitle may be null here, and onReceivedTitle then supplies the page's title.
        initTitle(strTitle);
        webClient = new CustomWebViewClient();
        jsObject = new JSObject();
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 启用JS
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is turned on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        webSettings.setUseWideViewPort(true);// 启用支持
        webSettings.setSupportZoom(true);// 允许缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        // With caching off, every load fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);

        // Page scripts can reach this object under the global name jsObject.
        webView.addJavascriptInterface(jsObject, "jsObject");
        webView.setWebViewClient(webClient);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (url != null && url.toLowerCase().trim().endsWith("apk")) {
                // 打开浏览器使用下载器下载
                openByExternalExplorer(url);
            }
        });
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {  //显示网页title
                super.onReceivedTitle(view, title);
                // The page title is used only when no title extra was given.
                if (TextUtils.isEmpty(strTitle)) {
                    initTitle(title);
                }
            }
        };
        webView.setWebChromeClient(chromeClient);
        // Opens any download URL in an external viewing activity; if none can handle it, only the
        // stack trace is printed.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(content_url);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // This call is what first loads content, so an empty link leaves the view blank.
        synCookies(link);
    }


    public void reLoadUrl() {
        synCookies(link);
    }


    class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The match uses contains, so an Alipay scheme anywhere in the URL counts. When no app
            // resolves it, nothing is launched and the method still returns true.
            if (url.contains("alipays://platformapi")) {
                if (checkAliPayInstalled(WebViewActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves the system to resolve the target
                    // from the URI alone.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                }
            } else {
                // The "http" prefix covers https as well.
                if (url.startsWith("http")) {
                    webView.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Returning true for every URL stops the WebView from navigating by itself; only the
            // explicit loadUrl above changes the page.
            return true;
        }
    }


    private void openByExternalExplorer(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * @description 刷新HTML中的图片
     */
    private void imgReset() {
        if (webView == null) {
            return;
        }
        // Runs after each finished page and caps every img at its container's width with auto
        // height, so wide images fit the screen.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';" +
                "img.style.height='auto';" +
                "}" +
                "})()");
    }

    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity yields null when no installed activity handles the alipays scheme.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // The header's back icon behaves like the system back key in onBackPressed.
        if (v.getId() == R.id.img_back) {
            if (webView.canGoBack()) {
                // 回退前一个页面
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    class JSObject {

        @JavascriptInterface
        public void onClickAction() {

        }
    }

    //将cookie同步到WebView
    public void synCookies(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // A fresh map on each call keeps cookies from an earlier link from being re-applied to
            // this one.
            cookieMap = new HashMap<>();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieMap = getCookieMap(cookieMap, cookieManager.getCookie(url));

            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                // Both removals are asynchronous. The saved cookies are re-added inside the
                // removeAllCookies callback, so they are written after the clearing and not wiped
                // by it.
                cookieManager.removeSessionCookies(value -> {
                });
                cookieManager.removeAllCookies(value -> {
                    for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                        String val = entry.getValue();
                        String key = entry.getKey();
                        cookieManager.setCookie(url, key + "=" + val);
                    }
                    // flush writes the re-added cookies to persistent storage before the page
                    // loads.
                    cookieManager.flush();
                    if (webView != null) {
                        // A link without the http prefix is treated as HTML markup and shown at
                        // 200% text zoom.
                        if (url.startsWith("http")) {
                            webView.loadUrl(url);// 重新加载url
                        } else {
                            webSettings.setTextZoom(200);
                            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                        }
                    }
                });
            } else {
                // The older-platform path runs synchronously through CookieSyncManager and pauses
                // the calling thread for 500 ms in total.
                CookieSyncManager.createInstance(this);
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
                Thread.sleep(300);
                for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                    String val = entry.getValue();
                    String key = entry.getKey();
                    cookieManager.setCookie(url, key + "=" + val);
                }
                Thread.sleep(200);
                CookieSyncManager.getInstance().sync();
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            // Any failure is only printed, and in that case nothing is loaded.
            e.printStackTrace();
        }
    }

    //截取CooKie
    public Map<String, String> getCookieMap(Map<String, String> cookieMap, String cookies) {
        try {
            if (TextUtils.isEmpty(cookies)) {
                return cookieMap;
            }
            // For example, "sid=abc; lang = en; flag" gives sid→abc and lang→en, while "flag" is
            // skipped for having no '='. A value keeps everything after its first '=', and a
            // repeated key keeps its last value.
            String[] strCookies = cookies.split(";");
            for (int i = 0, len = strCookies.length; i < len; i++) {
                int index = strCookies[i].indexOf("=");
                if (index == -1) {
                    continue;
                }
                String key = strCookies[i].substring(0, index);
                String val = strCookies[i].substring(index + 1);

                cookieMap.put(key.trim().toString(), val.trim().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookieMap;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads a blank page and clears the history, then detaches the view from its parent
            // before destroy. Nulling the field lets imgReset return early afterwards.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The system back key steps back through page history first and closes the screen only
        // when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
