/*
 * Loads an HTML string into a WebView as UTF-8 with no base URL.
 */
package com.zennerel.baselib.utils.web;

import android.webkit.WebView;

public class WebViewUtils {
    public static void loadHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
