/*
 * Declares the web-view operations that the hybrid client classes call back into and that other
 * code uses to drive a page: loading, scripts, history, lifecycle and posting work to the view.
 * HYWebViewClient uses getBusiType as the key for its OAKWebSdk lookups of interceptors, cache and
 * render-process handlers.
 */
package com.dallevex.hybrid.webview;

import android.content.Context;
import android.webkit.ValueCallback;

import java.util.Map;

public interface IHYWebView {

    /**
     * 获取业务类型
     * @return 业务类型
     */
    String getBusiType();

    void addJavascriptInterface(final int mi);

    void clearHistory();

    void clearView();

    void destroy();

    void doUpdateVisitedHistory(String url, boolean isReloaded);

    void evaluateJavascript(String script);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    Context getContext();

    Map<String, Object> getExtraData();

    /**
     * HYWebViewClient takes the page host for its cache white-list check from this URL and matches
     * its URL black list against it.
     */
    String getOriginalUrl();

    long getRemoteId();

    String getUserAgentString();

    HYWebViewClient getWebViewClient();

    boolean isDebuggable();

    boolean isJsAlertEnabled(String url);

    void loadUrl(String url);

    void onPause();

    void onResume();

    void onReceivedTitle(String title);

    boolean post(Runnable action);

    boolean postDelayed(Runnable action, long delayMillis);

    void refresh();

    void setHYBackgroundColor(int color);

    void setHYLoadListener(IWebViewLoadListenerAIDL listener);

    void setLayerType(int type);

    void setRemoteId(long webId);

    void setUserAgentString(String agent);

    void stopLoading();

}
