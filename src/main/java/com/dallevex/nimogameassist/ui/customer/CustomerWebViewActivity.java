/*
 * Loads the page named by the intent's base URL in a WebView and lets that page ask for an image
 * file. Every link the page follows is loaded in the same view, and page events and errors are
 * logged. File requests from the page open the system content picker for images, and the pending
 * web callback is kept in a field for the picker's result.
 */
package com.dallevex.nimogameassist.ui.customer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.view.NGWebView;

public class CustomerWebViewActivity extends BaseAppCompatActivity {
    private NGWebView webView;
    public static final String baseUrlKey = "base_url";
    public static final String titleNameKey = "title_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_web_view);
        // A missing extra becomes an empty URL instead of null.
        baseUrl = getIntent().getStringExtra(baseUrlKey);
        if (baseUrl == null) {
            baseUrl = "";
        }
        LogUtils.b("jdoe webViewActivity baseurl : " + baseUrl);
        webView = new NGWebView(CustomerWebViewActivity.this);
        initWebView();
    }

    private void initWebView() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.b("jdoe webViewActivity Build.VERSION.SDK_INT :  " + Build.VERSION.SDK_INT + "    Build.VERSION_CODES.LOLLIPOP : " + Build.VERSION_CODES.LOLLIPOP);
            // Mixed-content mode exists only from Lollipop on; compatibility mode lets an HTTPS
            // page load some HTTP content.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same view; returning true tells the WebView
                // the app has handled the URL itself.
                webView.loadUrl(url);
                LogUtils.b("jdoe webViewActivity shouldOverrideUrlLoading");
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.b("jdoe webViewActivity onPageStarted url : " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.b("jdoe webViewActivity onPageFinished url : " + url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                LogUtils.b("jdoe webViewActivity onLoadResource url : " + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogUtils.b("jdoe webViewActivity onReceivedError request url : " + request.getUrl() + "   request method : " + request.getMethod() + "    error : " + error.toString());
            }
        });

        // The chrome client routes the page's file requests to openImageChooser.
        webView.setWebChromeClient(new XHSWebChromeClient());
        webView.loadUrl(baseUrl);
    }

    private static final String queryMarker = "?";
    private static final String logTag = "WebViewActivityTAG";
    private static final String paramSeparator = "&";

    public static final String jumpUrlKey = "jump_url";
    private String baseUrl = "";
    /**
     * uploadMessage holds the single-Uri callback from openFileChooser; filePathCallback holds the
     * Uri-array callback from onShowFileChooser.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;

    private void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Opens the system picker for openable images; request code 10 marks its result.
        startActivityForResult(intent, 10);
    }

    public class XHSWebChromeClient extends WebChromeClient {

        /**
         * Not an override of a public WebChromeClient method; it stores the single-Uri callback
         * and opens the picker.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            openImageChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,   FileChooserParams fileChooserParams) {
            // A callback still pending from an earlier request is answered with null first, so the
            // WebView is not left waiting on it; the new one then replaces it.
            if (CustomerWebViewActivity.this.filePathCallback != null) {
                CustomerWebViewActivity.this.filePathCallback.onReceiveValue(null);
            }
            LogUtils.b("jdoe webViewActivity file chooser params：" + fileChooserParams.toString());
            CustomerWebViewActivity.this.filePathCallback = filePathCallback;
            openImageChooser();
            // Returning true tells the WebView the app is handling the request and will answer the
            // callback.
            return true;
        }
    }
}
