package com.dallevex.nimo.common.widget.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.dallevex.hybrid.webview.listeners.ICompactWebViewClient;

/**
 * Default web view client, so subclasses override only what they need: every URL loads in the
 * web view itself, a request-based load takes the same path as its URL, and nothing is
 * intercepted.
 */
public class BaseCompactWebViewClientImpl implements ICompactWebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }
}
