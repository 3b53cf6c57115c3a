/*
 * Declares two WebChromeClient callbacks, for opening a new window and for showing a file chooser,
 * with the same parameters and boolean results as the platform methods they mirror.
 */
package com.dallevex.hybrid.webview.listeners;

import android.net.Uri;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface ICompactWebChromeClient {

    /**
     * see {@link android.webkit.WebChromeClient#onCreateWindow(WebView, boolean, boolean, Message)}.
     */
    boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    /**
     * see {@link android.webkit.WebChromeClient#onShowFileChooser(WebView, ValueCallback, WebChromeClient.FileChooserParams)}.
     */
    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams);
}
