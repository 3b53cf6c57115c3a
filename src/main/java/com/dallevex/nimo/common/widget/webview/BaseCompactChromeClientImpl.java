/*
 * Answers a page's new-window request with a fresh NimoWebView. Its URL loads are sent to the
 * app's H5 page opener instead of loading in that view. The new view is placed into the
 * WebViewTransport carried by the message, and sending the message finishes creating the window.
 */
package com.dallevex.nimo.common.widget.webview;

import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.listeners.ICompactWebChromeClient;
import com.dallevex.hybrid.webview.listeners.ICompactWebViewClient;
import com.dallevex.nimo.baseapi.api.feature.CommonFeatureApi;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;

public class BaseCompactChromeClientImpl implements ICompactWebChromeClient {

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        HYWebView newWebView = new NimoWebView(view.getContext());
        newWebView.setCompactWebViewClient(new ICompactWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String s) {
                LogUtil.debugWithTag("BaseCompactChromeClientImpl", "onCreateWindow:" + s);
                // When tryAcquireForKey fails, or the feature or its opener is null, returning
                // false lets the new view load the URL itself.
                if (Lock.tryAcquireForKey(500)) {
                    CommonFeatureApi commonFeatureApi = FeatureManager.getFeature(CommonFeatureApi.class);
                    if (commonFeatureApi != null && commonFeatureApi.getJumpH5() != null) {
                        commonFeatureApi.getJumpH5().openPage(s, "");
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request overload goes through the string overload, so both follow the same
                // rule.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return null;
            }
        });

        WebView.WebViewTransport wvt = (WebView.WebViewTransport) resultMsg.obj;
        wvt.setWebView(newWebView);
        resultMsg.sendToTarget();

        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning false leaves file chooser requests unhandled.
        return false;
    }
}
