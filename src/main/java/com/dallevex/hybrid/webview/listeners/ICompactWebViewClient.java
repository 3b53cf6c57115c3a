/*
 * Declares three WebViewClient callbacks with the platform signatures: both
 * shouldOverrideUrlLoading forms, one taking a URL string and one a WebResourceRequest, and
 * shouldInterceptRequest. shouldInterceptRequest may return null, which under the WebViewClient
 * contract lets the WebView load the request itself.
 */
package com.dallevex.hybrid.webview.listeners;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

public interface ICompactWebViewClient {

    /**
     * see {@link android.webkit.WebViewClient#shouldOverrideUrlLoading(WebView, String)}
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);

    /**
     * see {@link android.webkit.WebViewClient#shouldOverrideUrlLoading(WebView, WebResourceRequest)}
     */
    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);


    /**
     * see {@link android.webkit.WebViewClient#shouldInterceptRequest(WebView, WebResourceRequest)}
     */
    @Nullable
    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);
}
