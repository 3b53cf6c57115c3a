/*
 * Shows a deposit or withdraw help page in a WebView created in code. The launching intent carries
 * a Bundle under commission_key holding the content kind, which picks the title, and a URL
 * template. initViews builds the views and DataStatusManager, then initWebView configures the
 * WebView and loads the URL after passing it through formatString with the device language code. A
 * retry click repeats that formatting and load, and onDestroy blanks, detaches and destroys the
 * WebView.
 */
package com.dallevex.nimogameassist.ui.commission;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.view.DataStatusManager;

public class CommissionWebActivity extends BaseAppCompatActivity {

    /**
     * Key of the Bundle extra; the other keys below are looked up inside that Bundle, not on the
     * intent itself.
     */
    public static final String EXTRA_KEY = "commission_key";
    public static final String EXTRA_CONTENT = "commission_content";
    public static final String CONTENT_DEPOSIT = "deposit";
    public static final String CONTENT_WITHDRAW = "withdraw";

    public static final String KEY_URL = "url";

    private ImageView backButton;
    private TextView titleText;
    private LinearLayout scrollLayout;
    private Bundle extras;

    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    private WebView webView;
    private String url;
    private String helpTitle;
    private ValueCallback<Uri> uriCallback;
    private ValueCallback<Uri[]> fileCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_commission_web);

        if(this.getIntent() != null && this.getIntent().hasExtra(EXTRA_KEY)) {
            this.extras = this.getIntent().getBundleExtra(EXTRA_KEY);
            // Only deposit and withdraw set helpTitle; any other content value leaves it unset.
            if (CONTENT_DEPOSIT.equals(extras.get(EXTRA_CONTENT))) {
                helpTitle = getResources().getString(R.string.br_account_commission_help);
            } else if (CONTENT_WITHDRAW.equals(extras.get(EXTRA_CONTENT))) {
                helpTitle = getResources().getString(R.string.br_account_withdraw_help);
            }

            // Without this key url stays null, and initWebView then neither sets the loading state
            // nor loads anything.
            if(null != extras.getString(KEY_URL)) {
                url = extras.getString(KEY_URL);
            }
        }

        // initViews must run first, because initWebView uses the webView and dataStatusManager it
        // creates.
        initViews();

        initWebView();
    }

    private void initViews() {
        backButton = findViewById(R.id.account_help_back);
        titleText = findViewById(R.id.account_help_title);
        scrollLayout = findViewById(R.id.account_help_title_scroll_ll);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        titleText.setText(""+helpTitle);

        // The WebView is created in code and added to the scroll container so that it fills the
        // container; onDestroy later removes it from that parent.
        webView = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        scrollLayout.addView(webView);

        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {

            }

            @Override
            public void onRetryClick(View view) {
                // The formatted URL is stored back into url before loading, so every later retry
                // starts from that stored value.
                if(null != webView && null != url) {
                    url = com.dallevex.nimogameassist.core.util.SystemUtil.formatString(url, SystemUtil.getLanguageCode());
                    webView.loadUrl(url);
                    LogUtils.b(" devtag commissionWebActivity onNetWorkErrorRetry url : " + url);
                }
            }
        };

        dataStatusManager = new DataStatusManager(findViewById(R.id.commission_web_data), dataStatusListener);
    }

    private void initWebView() {
        // setMixedContentMode exists only from API 21, which is why the version check is needed.
        // On those versions, https pages may load http images and media, but not http scripts.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.b("devtag CustomerOnlineActivity Build.VERSION.SDK_INT :  " + Build.VERSION.SDK_INT + "    Build.VERSION_CODES.LOLLIPOP : " + Build.VERSION_CODES.LOLLIPOP);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // These settings are applied before the loadUrl at the end of this method, so they are in
        // effect for the first page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Replaces state 3 from the initial load, and also ends any load started by a
                // retry.
                dataStatusManager.setState(0);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        // The chrome client stores file chooser callbacks in this activity's fields.
        webView.setWebChromeClient (new XHSWebChromeClient());
        if(url != null) {

            // State 3 is set only when there is a URL to load.
            dataStatusManager.setState(3);
            // The URL is a template: for example, the withdraw help URL from
            // CommissionHtmlActivity has its %s filled with the language code from SystemUtil.
            url = com.dallevex.nimogameassist.core.util.SystemUtil.formatString(url, SystemUtil.getLanguageCode());
            webView.loadUrl(url);
            LogUtils.b(" devtag commissionWebActivity url : " + url);
        }
    }

    @Override
    protected void onDestroy() {
        if(webView != null){
            // Same teardown as onCreate's counterpart: blank the page, clear history, detach from
            // the scroll container, then destroy.
            webView.loadDataWithBaseURL(null,"","text/html","utf-8",null);
            webView.clearHistory();

            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Chrome client that keeps file chooser callbacks in the enclosing activity's fields.
     */
    public class XHSWebChromeClient extends WebChromeClient {

        /**
         * Stores the single-Uri callback form; acceptType and capture are not used.
         */
        public void setUriCallback(ValueCallback<Uri> uriCallback, String acceptType, String capture) {
            CommissionWebActivity.this.uriCallback = uriCallback;
        }

        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams){
            // A pending callback is answered with null before being replaced, so the earlier
            // request is cancelled.
            if(fileCallback != null){
                fileCallback.onReceiveValue(null);
            }
            fileCallback = filePathCallback;

            return true;
        }
    }
}
