/*
 * Defines the hooks a WebView plugin implements: start and release, page-start notification, and a
 * URL check that returns true when the plugin consumes the URL.
 */
package com.dallevex.nimo.common.webview.web.plugin;

import com.dallevex.nimo.common.webview.web.manager.WebViewManager;

import java.lang.ref.WeakReference;

public abstract class BaseWebViewPlugin {

    /**
     * Held weakly, so get() can return null once the manager is collected and subclasses must
     * check for that.
     */
    protected WeakReference<WebViewManager> managerRef;

    public void setManager(WebViewManager webViewManager) {
        managerRef = new WeakReference<>(webViewManager);
    }

    public abstract void onStart();

    public abstract void release();

    public abstract void onPageStarted(String url);

    /**
     * @return true if the plugin handled the url
     */
    public abstract boolean shouldOverrideUrl(String url);

}
