/*
 * Runs an Instagram sign-in page in a WebView and returns the outcome to the calling activity as a
 * result Intent. onCreate reads an InstagramAuthConfig from the "auth_config" extra, builds an
 * InstagramAuthHandler with this activity as its listener, and loads the config's authorizeUrl;
 * without a config the activity finishes at once. The WebViewClient passes redirect URLs and load
 * or SSL errors to the handler. onSuccess and onError each set a result and finish. The auth
 * layout stays hidden until a page finishes loading, and onDestroy tears down the WebView,
 * releases the handler and clears cookies.
 */
package com.dallevex.nimo.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.login.thirdlogin.instagram.AccessToken;
import com.dallevex.nimo.login.thirdlogin.instagram.InstagramAuthConfig;
import com.dallevex.nimo.login.thirdlogin.instagram.InstagramAuthHandler;

@Deprecated
public class InstagramAuthActivity extends Activity implements InstagramAuthHandler.AuthResultListener {

    private WebView webView;

    /**
     * Hidden while the first page loads; onPageFinished shows it.
     */
    private FrameLayout authLayout;

    /**
     * Null when no config arrived, so every WebView callback checks it before use.
     */
    private InstagramAuthHandler authHandler;

    private InstagramAuthConfig authConfig;

    private TextView closeView;

    /**
     * Must run before the first loadUrl in onCreate so these settings and the client apply to the
     * authorize page. JavaScript and DOM storage are on; file-scheme access is off.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, including pages reached by redirects inside the
                // WebView.
                authLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This is the older form of the callback, with an error code and a description;
                // only the description is passed on.
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (authHandler != null) {
                    authHandler.reportError(description);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load, so a page with a certificate error
                // is not shown; the handler is then told of the failure.
                super.onReceivedSslError(view, handler, error);
                if (authHandler != null) {
                    authHandler.reportError("ssl error");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A redirect URI ends the flow: the handler gets the full URL, and returning true
                // stops the WebView from loading it.
                if (authHandler != null && authHandler.isRedirectUri(url)) {
                    authHandler.handleRedirect(url);
                    return true;
                }
                if (authHandler != null) {
                    // Landing on the plain site home page, for example after signing in, sends the
                    // WebView back to the authorize URL.
                    if (url.equals("https://www.instagram.com/")) {
                        webView.loadUrl(authConfig.authorizeUrl);
                        return true;
                    }
                }
                // Any other URL loads in the WebView as usual.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onError(String error) {
        Intent intent = new Intent();
        intent.putExtra("auth_fail_message", error);
        // Code 101 marks failure for the caller; the message, such as "user close!", is in the
        // auth_fail_message extra.
        setResult(101, intent);
        finish();
    }

    @Override
    public void onSuccess(AccessToken accessToken) {
        Intent intent = new Intent();
        intent.putExtra("auth_data", accessToken);
        // Success returns RESULT_OK with the token under auth_data.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_web_login);
        StatusBarUtil.setStatusBarDarkModeIfSupported(this, true);
        StatusBarUtil.setActivityImmersiveMode(this, true);
        authLayout = findViewById(R.id.ins_auth_layout);
        closeView = findViewById(R.id.ins_close);
        webView = findViewById(R.id.web);
        initWebView();

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Setting the class loader lets the extras bundle unmarshal the InstagramAuthConfig
            // parcel.
            getIntent().getExtras().setClassLoader(InstagramAuthConfig.class.getClassLoader());
            authConfig = getIntent().getParcelableExtra("auth_config");
        }

        if (null != authConfig) {
            authHandler = new InstagramAuthHandler(authConfig, this);
            webView.loadUrl(authConfig.authorizeUrl);
            // Hidden right after the load starts; onPageFinished makes it visible again.
            authLayout.setVisibility(View.GONE);
        } else {
            // With no config there is nothing to load, so the activity closes without setting a
            // result, and the caller sees the default canceled result.
            finish();
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button reports a failure rather than a plain cancel, so the caller
                // gets code 101.
                onError("user close!");
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (null != webView) {
            // The clients are detached first so that no callback reaches the handler or this
            // activity while the WebView is destroyed.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.clearCache(false);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
            webView = null;
        }
        if (null != authHandler) {
            authHandler.release();
        }
        // CookieManager is shared by every WebView in the app, so this removes all of their
        // cookies, not only the sign-in ones.
        CookieManager.getInstance().removeAllCookie();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history steps back in the page. Back without history ends the flow
        // through onError; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onError("user cancel!");
            // onError has already called finish; the key event still goes to the default handling.
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
