/*
 * WebView that sends page URLs to a plugin list through JsPluginManager and reports load progress
 * to an optional ILoadState. initPlugins builds the plugin list and registers it with the manager.
 * initWebView installs clients that pass the manager the current mPlugins, which is null until
 * initPlugins has run. onPageStarted records startUrl, and HTTP errors are forwarded only when
 * their URL matches it.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.dallevex.hybrid.webview.IWebViewPageListenerAIDL;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.widget.webview.BaseCompactChromeClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl;
import com.dallevex.nimo.common.widget.webview.NimoWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RevenuWebView extends NimoWebView{
    /**
     * The copy-on-write list can be iterated while another thread adds to it, without a
     * ConcurrentModificationException.
     */
    private List<BaseWebViewPlugin> mPlugins;
    private ViewGroup rootView;
    /**
     * This stays empty until a page starts with a non-empty URL. It is the only URL whose HTTP
     * errors reach ILoadState.
     */
    private String startUrl = "";
    ILoadState loadState;

    public RevenuWebView(Context context) {
        super(context);
    }

    public RevenuWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevenuWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ILoadState {
        void onLoadStarted();
        void onLoadProgressReached();
        void onLoadFinished();
        void onHttpError(int statusCode);
    }

    public List<BaseWebViewPlugin> initPlugins() {
        // Each call replaces the list and registers the new plugins with the manager again.
        mPlugins = new CopyOnWriteArrayList<>();
        mPlugins.add(new JsBridgePlugin());
        mPlugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(mPlugins);
        return mPlugins;
    }

    public void initWebView() {
        setCompactWebViewClient(new BaseCompactWebViewClientImpl() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true stops the WebView from loading a URL the manager handled as a
                // plugin call. Empty URLs skip the manager and use the default handling.
                if (!TextUtils.isEmpty(url) && JsPluginManager.getInstance().dispatchJsCall(url, mPlugins)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // The request-based overload funnels into the string one, so both paths share the
                // same plugin dispatch.
                return shouldOverrideUrlLoading(webView, request.getUrl().toString());
            }
        });
        setCompactWebChromeClient(new BaseCompactChromeClientImpl());
        setLoadListener(new IWebViewLoadListener() {
            @Override
            public void onProgressChanged(int newProgress) {
                if (loadState != null) {
                    // This fires on every progress update at or above 70, so a single page load
                    // can report several times, for example at 70, 85 and 100.
                    if (newProgress >= 70) {
                        loadState.onLoadProgressReached();
                    }
                }
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                if (loadState != null) {
                    loadState.onLoadStarted();
                }
                if (!TextUtils.isEmpty(url)) {
                    // Only non-empty URLs are stored, so a blank start keeps the previous value.
                    startUrl = url;
                }
                // The event is dispatched for every page start, including empty or null URLs.
                JsPluginManager.getInstance().dispatchEvent(url);
            }

            @Override
            public void onPageFinished(String url) {
                if (loadState != null) {
                    loadState.onLoadFinished();
                }
            }

            @Override
            public void onDomContentLoaded(String url) {
            }
        });
        setPageListenerAIDL(new IWebViewPageListenerAIDL() {
            @Override
            public void onReceivedHttpError(String url, int statusCode) {
                if (loadState != null) {
                    // Errors for any URL other than the recorded start URL are ignored, and
                    // nothing is reported while no load-state callback is set.
                    if (url != null && !TextUtils.isEmpty(url.toString())) {
                        if (url.toString().equals(startUrl)) {
                            loadState.onHttpError(statusCode);
                        }
                    }
                }
            }

            @Override
            public IBinder asBinder() {
                return null;
            }

            @Override
            public void onPageCommitVisible(String url) {
            }
        });
    }

    public void setLoadState (ILoadState loadState) {
        this.loadState = loadState;
    }
}
