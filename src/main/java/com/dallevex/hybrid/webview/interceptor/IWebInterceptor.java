package com.dallevex.hybrid.webview.interceptor;

import com.dallevex.hybrid.webview.IHYWebView;

/**
 * Decides whether the web view opens a url itself; returning true keeps it from loading.
 */
public interface IWebInterceptor {
    boolean shouldInterceptURL(IHYWebView webView, String url);
}
