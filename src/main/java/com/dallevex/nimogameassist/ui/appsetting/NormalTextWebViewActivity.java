/*
 * Hosts a single full-screen web page: the launching intent carries a bundle under
 * EXTRA_WEB_CONTENT whose URL and title are read in onCreate, after which initViews binds the
 * title bar and status overlay and initWebView configures the page view and loads the URL. The
 * shared DataStatusManager is driven from both places: it is set to the loading state before the
 * first load, switched by onPageFinished, and its retry callback reloads currentUrl. Static
 * helpers build protocol, guidance and system page URLs from region, country or language codes.
 * onDestroy blanks, detaches and destroys the page view.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.utils.BaiduLocationUtil;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.NimoStreamerWebView;

public class NormalTextWebViewActivity extends BaseAppCompatActivity {

    public static final String EXTRA_WEB_URL = "web_url";
    public static final String EXTRA_WEB_TITLE = "web_title";
    public static final String EXTRA_WEB_CONTENT = "web_content";

    /**
     * Format template whose single %s fills a path segment, so it must go through String.format
     * before use.
     */
    public static final String communityGuidanceUrlTemplate = "https://web-article.streamerstatic.example/p/%s/community_guidance.html";

    /**
     * Appends the region from BaiduLocationUtil to the host protocol prefix, which already ends
     * with the _country= query key; the region is fetched twice, once for the log line and once
     * for the returned value.
     */
    public static String getHostProtocolUrl() {
        LogUtils.b("devlog about getHostProtocolUrl : " + hostProtocolUrlPrefix + BaiduLocationUtil.getInstance().getRegion());
        return hostProtocolUrlPrefix + BaiduLocationUtil.getInstance().getRegion();
    }

    public static String getUserProtocolUrl() {
        LogUtils.b("devlog about getUserProtocolUrl : " + userProtocolUrlPrefix + BaiduLocationUtil.getInstance().getRegion());
        return userProtocolUrlPrefix + BaiduLocationUtil.getInstance().getRegion();
    }

    /**
     * Unlike getUserProtocolUrl, takes the country from LanguageProperties and falls back to US
     * when the code is null or empty, so an empty code gives userProtocolUrlBase + "US".
     */
    public static String getUserProtocolUrlForCountry() {
        String country = TextUtils.isEmpty(LanguageProperties.language.getCountryCode()) ? "US" : LanguageProperties.language.getCountryCode();
        return userProtocolUrlBase + country;
    }

    /**
     * Not final, so it can be reassigned at runtime; onCreate also loads it as the fallback page
     * when the bundle has no URL, leaving the _country value empty.
     */
    public static String hostProtocolUrlPrefix = "https://article.streamer.example/p/default/hostprotocol.html?_country=";

    public static String userProtocolUrlPrefix = "https://article.streamer.example/p/default/userprotocol.html?_country=";

    /**
     * Both templates take a language code through their single %s into the _lang query parameter.
     */
    public static final String gemsUrlTemplate = "https://web-article.streamerstatic.example/p/default/getGems.html?_lang=%s";
    public static final String commissionUrlTemplate = "https://web-article.streamerstatic.example/p/default/getCommission.html?_lang=%s";

    /**
     * getSystemUrl concatenates SystemUtil's language code directly after this value, with no
     * separator added.
     */
    public static final String systemUrlPrefix = BaseConstant.ANCHOR_PRIVILEGE_URL;

    public static final String userProtocolUrlBase = "https://article.streamer.example/p/default/userprotocol.html?_country=";

    /**
     * Set only in onCreate and reused by the retry callback; stays null when the intent has no
     * EXTRA_WEB_CONTENT, in which case nothing is ever loaded.
     */
    private String currentUrl;
    /**
     * Null unless the bundle supplies a non-empty title; initViews passes it to the title view as
     * is.
     */
    private String pageTitle;

    public static String getSystemUrl() {
        return systemUrlPrefix + SystemUtil.getLanguageCode();
    }
    private Bundle contentBundle;

    private ImageView backButton;
    private TextView titleView;
    private NimoStreamerWebView webView;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;

    /**
     * Hold the callbacks passed to XHSWebChromeClient when the page asks for a file; see
     * onShowFileChooser for how a pending one is released.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set content view
        setContentView(R.layout.br_activity_about_web_view);
        //do the initializing
        if (getIntent() != null && getIntent().hasExtra(EXTRA_WEB_CONTENT)) {
            // URL and title come from a nested bundle, not from top-level extras, so callers must
            // put both keys into a Bundle stored under EXTRA_WEB_CONTENT.
            contentBundle = getIntent().getBundleExtra(EXTRA_WEB_CONTENT);
            if (!TextUtils.isEmpty(contentBundle.getString(EXTRA_WEB_URL))) {
                this.currentUrl = contentBundle.getString(EXTRA_WEB_URL);
            } else {
                // A missing or empty URL falls back to the host protocol page.
                this.currentUrl = hostProtocolUrlPrefix;
            }
            if (!TextUtils.isEmpty(contentBundle.getString(EXTRA_WEB_TITLE))) {
                this.pageTitle = contentBundle.getString(EXTRA_WEB_TITLE);
            }
        }
        // initViews must run first, because initWebView uses webView and dataStatusManager, which
        // initViews creates.
        initViews();
        initWebView();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.about_web_title_text);
        backButton = (ImageView) findViewById(R.id.about_web_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText(this.pageTitle);
        webView = (NimoStreamerWebView) findViewById(R.id.about_web_view);
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int status) {
                // do nothing
            }

            @Override
            public void onRetryClick(View retryView) {
                // Retries the URL from the intent, not the last page visited, because
                // shouldOverrideUrlLoading never updates currentUrl.
                if (null != webView) {
                    if (null != currentUrl) {
                        webView.loadUrl(currentUrl);
                        LogUtils.b(" devlog aboutWebViewActivity onNetWorkErrorRetry url : " + currentUrl);
                    }
                }
            }
        };
        dataStatusManager = new DataStatusManager(this.findViewById(R.id.about_web_data), dataStatusListener);
    }

    private void initWebView() {
        // setMixedContentMode exists only from API 21, so it is gated on the SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.b("devlog NormalTextWebViewActivity Build.VERSION.SDK_INT :  " + Build.VERSION.SDK_INT + "    Build.VERSION_CODES.LOLLIPOP : " + Build.VERSION_CODES.LOLLIPOP);
            //设置mixed content mode，https页面可加载http图片，不可加载http脚本
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);  //可用JS
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //设置允许JS弹窗
        webView.getSettings().setDomStorageEnabled(true); //开启DOM
        // 设置了WebView的布局方式
        // SINGLE_COLUMN:单列布局，
        // NORMAL：正常显示布局，
        // NARROW_COLUMNS：可能的话使所有列的宽度不超过屏幕宽度;
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //set minimum font size
        webView.getSettings().setMinimumFontSize(15);
        webView.setWebViewClient(new WebViewClient() {
            //intercept the url loading: app links and non-web schemes are opened externally
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.c("---url---" + url);
                try {
                    if ((url.indexOf("https://streamertv.onelink.example") != -1) || !url.startsWith("https://") && !url.startsWith("http://") && !url.startsWith("about")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // When no activity can handle the URL or parsing fails, the navigation is
                    // still consumed and the current page stays as it was.
                    return true;
                }
                // Every other URL loads in this same view, and returning true keeps the WebView
                // from also handling it itself.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A finished about:blank sets state 2 and any other page sets state 0; either
                // replaces the loading state 3 set before the first load.
                if (url.equalsIgnoreCase("about:blank")) {
                    dataStatusManager.setState(2);
                } else {
                    dataStatusManager.setState(0);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

        });
        webView.setWebChromeClient(new XHSWebChromeClient());
        // Without a URL the overlay never enters the loading state and the page stays empty.
        if (null != currentUrl) {
            // loading state
            dataStatusManager.setState(3);
            webView.loadUrl(currentUrl);
            LogUtils.b(" devlog aboutWebViewActivity url : " + currentUrl);
        }
    }

    /**
     * Keeps file-chooser callbacks in the activity's fields so they outlive the call that
     * delivered them.
     */
    public class XHSWebChromeClient extends WebChromeClient {

        /**
         * Stores the single-Uri callback in uploadMessage and opens nothing.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
        }

        /**
         * Tell the client to show a file chooser.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // A callback still pending from an earlier request is answered with null first, which
            // reports that earlier pick to the page as cancelled before the new callback takes its
            // place.
            if (NormalTextWebViewActivity.this.filePathCallback != null) {
                NormalTextWebViewActivity.this.filePathCallback.onReceiveValue(null);
            }
            NormalTextWebViewActivity.this.filePathCallback = filePathCallback;
            // Returning true tells the WebView this client has taken the callback and is
            // responsible for answering it.
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        if (null != webView) {
            // Loading empty content, clearing history and detaching from the parent before
            // destroy() stop the page so it can be released; webView is nulled so the retry
            // callback's null check skips the destroyed view.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        //do release action
        super.onDestroy();
    }
}
