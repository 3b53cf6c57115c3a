package com.dallevex.hybrid.webview.listeners;

import android.graphics.Bitmap;

/**
 * Page load events of a web view, in the order a page goes through them.
 */
public interface IWebViewLoadListener {
    void onPageStarted(String url, Bitmap favicon);

    void onPageFinished(String url);

    void onDomContentLoaded(String url);

    void onReceivedError(int errorCode, String description, String failingUrl);

    void onProgressChanged(int newProgress);
}
