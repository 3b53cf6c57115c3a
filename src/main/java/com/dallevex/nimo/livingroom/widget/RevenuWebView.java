/*
 * WebView that routes URLs through a JsBridgePlugin and a DeepLinkPlugin, opens pages requested as
 * new windows in WebBrowserActivity, and reports page start and finish to an optional ILoadState
 * listener. createPlugins builds and registers the plugin list, and configureClients installs the
 * clients that use it. The URL hook passes whatever plugins holds, which is null until
 * createPlugins has run.
 */
package com.dallevex.nimo.livingroom.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallevex.nimo.common.bean.NimoWebView;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.homepage.PageDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RevenuWebView extends NimoWebView {
    ILoadState loadStateListener;

    private List<BaseWebViewPlugin> plugins;

    private ViewGroup container;

    public RevenuWebView(Context context) {
        super(context);
    }

    public RevenuWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevenuWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<BaseWebViewPlugin> createPlugins() {
        //拦截处理
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().registerPlugins(plugins);
        return plugins;
    }

    public void configureClients() {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                // The new window is a WebView that is never added to a layout. It only catches the
                // first URL and opens it in WebBrowserActivity with an empty title, returning true
                // so that it loads nothing itself.
                WebView href = new WebView(view.getContext());
                href.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        new PageDispatcher.Builder().with(getContext())
                                .putExtra("url", url)
                                .putExtra("title", "")
                                .build()
                                .navigate(WebBrowserActivity.class);
                        return true;
                    }

                    @Override
                    @TargetApi(24)
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // The request overload forwards to the string version, so one method
                        // decides for both forms.
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
                // resultMsg carries the WebViewTransport; setting the view and sending the message
                // hands the new window back to the WebView that asked for it.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(href);
                resultMsg.sendToTarget();

                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The listener is told first, then JsPluginManager receives the started URL.
                if (loadStateListener != null) {
                    loadStateListener.onLoadStart();
                }
                JsPluginManager.getInstance().onPageStarted(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadStateListener != null) {
                    loadStateListener.onLoadFinish();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Empty URLs skip the plugins. A plugin that claims the URL stops WebView from
                // loading it; otherwise the default handling lets WebView load it.
                if (!TextUtils.isEmpty(url)) {
                    boolean isIntercept = JsPluginManager.getInstance().handleUrl(url, plugins);
                    if (isIntercept) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Same forwarding as in the window client, so plugin handling covers both callback
                // forms.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
    }


    /**
     * A null listener turns the load callbacks off, since both client callbacks check for it.
     */
    public void setLoadState(ILoadState listener) {
        this.loadStateListener = listener;
    }

    public interface ILoadState {
        void onLoadStart();

        void onLoadFinish();
    }
}
