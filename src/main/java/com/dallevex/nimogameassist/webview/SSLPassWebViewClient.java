/*
 * Customizes WebView error handling. On a certificate error it logs the URL and error code and
 * hides the view. On a load error it logs the code and description where the API level provides
 * them.
 */
package com.dallevex.nimogameassist.webview;

import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallevex.mtp.logwrapper.KLog;

public class SSLPassWebViewClient extends WebViewClient {
    private static final String TAG = "BaseWebViewClient";

    //SSL 错误时记录日志并隐藏 WebView
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (error != null) {
            KLog.error(TAG, "ssl error->%s , error=%d", error.getUrl(), error.getPrimaryError());
        }
        if (handler != null) {
            KLog.error(TAG, "continue proceed with ssl error");
        }
        // The view is hidden for every SSL error, whether or not error or handler is null.
        view.setVisibility(View.GONE);
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // getErrorCode and getDescription exist from API 23; on older levels the error object's
        // string form is logged instead.
        if (Build.VERSION.SDK_INT >= 23) {
            KLog.info(TAG, "onReceivedError:%d, %s", error.getErrorCode(), error.getDescription());
        } else {
            KLog.info(TAG, "onReceivedError:%s", error);
        }
    }
}
