/*
 * Provides an abstract activity that hosts an Html5WebView. onCreate inflates the layout and
 * builds the JavaScript callback and its JsImpl. It then lets the subclass run markActivityCalled,
 * and initWebView binds the title bar, configures the view and loads the subclass's getInitialUrl.
 * Each navigation takes one of three routes: URLs accepted by JsBridge.isNimoUrl go to the
 * bridge's dispatch, non-web schemes and one fixed link host leave through an ACTION_VIEW intent,
 * and ordinary web links stay in the view. Share data pushed by the page through
 * DefaultJsCallBackImpl shows the share button and feeds the share dialog.
 */
package com.dallevex.nimogameassist.live.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.ShareChoiseDialog;
import com.dallevex.nimogameassist.jsinterface.JsBridge;
import com.dallevex.nimogameassist.ui.commission.Html5WebView;
import com.dallevex.nimogameassist.view.DataStatusManager;

/**
 * T is the JavaScript callback type; a subclass supplies one through getCustomJsCallBack, or
 * returns null to get DefaultJsCallBackImpl.
 */
public abstract class WebViewActivity<T extends DefaultJsCallBack> extends BaseAppCompatActivity implements View.OnClickListener, IWebViewFunction {

    /**
     * Holds the callback handed over through XHSWebChromeClient.setUploadCallback.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Holds the pending callback for the latest file chooser request; onShowFileChooser swaps it.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    private RelativeLayout titleLayout;
    private FrameLayout contentLayout;
    /**
     * Runs in onCreate after the JavaScript bridge exists and before initWebView, so the subclass
     * can see jsCallBack and jsImpl but not yet the web view or title views.
     */
    public abstract void markActivityCalled();

    protected Html5WebView webView;
    protected ImageView closeButton;
    protected TextView titleText;
    protected ImageView backButton;
    protected ImageView shareButton;
    /**
     * Set from getInitialUrl in initWebView; the retry listener reloads this value.
     */
    protected String url;
    /**
     * While this stays null, onPageFinished copies the page's own title into titleText.
     */
    protected String title;
    protected DataStatusManager dataStatusManager;
    protected DataStatusManager.IDataStatusChangeListener dataStatusListener;
    protected T jsCallBack;
    protected JsImpl jsImpl;
    /**
     * Stays null until the page sends share data; share() does nothing until then.
     */
    protected ShareData shareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating a layout that contains a WebView can throw when the device's WebView provider
        // cannot be loaded, so the activity reports the error and closes instead of crashing.
        try {
            setContentView(R.layout.br_webview_layout);
        }catch (Exception e){
            KLog.error("webView Exception", Log.getStackTraceString(e));
            ToastHelper.showToast("System error, please check your chromium is correct!", Toast.LENGTH_LONG);
            finish();
            // Returning here skips all later setup, so the fields below stay null on this path.
            return;
        }
        // Must run before initWebView, which reads jsImpl for the user agent suffix and for
        // routing bridge URLs.
        initJsBridge();
        markActivityCalled();
        initWebView();
    }

    private void initJsBridge() {
        jsCallBack = createJsCallBack();
        jsImpl = new JsImpl(jsCallBack);
    }

    protected void initWebView() {
        // getWebViewLayout also binds the title, back, close and share views and sets this
        // activity as their click listener.
        titleLayout = getWebViewLayout();
        // getContainerLayout is where webView gets assigned, so the null check below depends on it
        // running first.
        contentLayout = getContainerLayout();

        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onRetryClick(View view) {
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                    LogUtils.b(" huehn aboutWebViewActivity onNetWorkErrorRetry url : " + url);
                }
            }

            @Override
            public void onStatusChanged(int status) {
            }
        };
        // The status manager is built before the webView null check, so the overlay exists even
        // when no web view was found.
        dataStatusManager = new DataStatusManager(findViewById(R.id.web_data), dataStatusListener);

        // Without a web view, no settings, clients or initial load are applied.
        if (webView == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.b("huehn NormalTextWebViewActivity Build.VERSION.SDK_INT :  " + Build.VERSION.SDK_INT + "    Build.VERSION_CODES.LOLLIPOP : " + Build.VERSION_CODES.LOLLIPOP);

            // http images and media still load inside https pages; http scripts do not
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebViewClient(getWebViewClient());
        webView.setWebChromeClient(new XHSWebChromeClient());

        // Adds the bridge's user agent as a suffix, joined with ";", unless the current string
        // already contains it. For example, "Mozilla/5.0 …" with suffix "App/1" becomes
        // "Mozilla/5.0 …;App/1", and a second call finds "App/1" and leaves it unchanged.
        String orignalUA = webView.getSettings().getUserAgentString();

        String UA = jsImpl != null ? jsImpl.getUserAgent() : "";
        if (!(orignalUA != null && UA != null && orignalUA.contains(UA))) {
            webView.getSettings().setUserAgentString(orignalUA + ";" + UA);

        }

        url = getInitialUrl();
        // A null URL leaves the view blank with no loading state shown.
        if (url != null) {
            showLoading();
            // Bridge URLs are handed to the JavaScript bridge rather than loaded as pages.
            if (JsBridge.isNimoUrl(url) && jsImpl != null && jsImpl.getJsBridge() != null) {
                jsImpl.getJsBridge().dispatch(url);
            } else {
                webView.loadUrl(url);
            }
            LogUtils.b(" huehn aboutWebViewActivity url setWebChromeClient: " + url);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
        }else if(view.getId() == R.id.web_back){
            goBackOrFinish();
        }else if(view.getId() == R.id.web_share){
            share();
        }
    }

    /**
     * The back button steps back through the web history first and closes the activity only when
     * there is no earlier page.
     */
    protected void goBackOrFinish(){
        if(webView != null && webView.canGoBack()){
            webView.goBack();
        }else{
            finish();
        }
    }

    protected void share() {
        // Sharing needs a non-empty link; an empty image_url falls back to Uri.EMPTY rather than
        // parsing an empty string.
        if(shareData != null && !TextUtils.isEmpty(shareData.link)){
            LogUtils.b(shareData);

            Uri uri = Uri.EMPTY;

            try{
                uri = TextUtils.isEmpty(shareData.image_url)? Uri.EMPTY:Uri.parse(shareData.image_url);

                DialogBuild.with(this)
                        .setDialogClass(ShareChoiseDialog.class, shareData.content, "", uri, this, shareData.link,"web_activity")
                        .show();
            }catch (Exception e){
                // Any failure while parsing the image URI or building the dialog is only logged,
                // so the tap has no visible effect.
                e.printStackTrace();
            }

        }
    }
    /**
     * Has side effects beyond its return value: it fills the title-bar fields and registers this
     * activity as their click listener.
     */
    @Override
    public RelativeLayout getWebViewLayout() {
        titleText = findViewById(R.id.web_title_text);
        shareButton = findViewById(R.id.web_share);
        closeButton = findViewById(R.id.close);
        backButton = findViewById(R.id.web_back);
        closeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        return findViewById(R.id.web_title_rl);
    }

    @Override
    public FrameLayout getContainerLayout() {
        // Assigns the activity's web view as a side effect.
        webView = findViewById(R.id.web_view);
        return findViewById(R.id.web_content_layout);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading an empty document and clearing history before the view is detached and
            // destroyed stops the current page's work. Removing the view from its parent must come
            // before destroy.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);

            webView.destroy();
            webView = null;
        }
        // The superclass call runs last, after the web view is gone.
        super.onDestroy();
    }

    /** Whether the loading and error states show over the page; a subclass may turn them off. */
    protected boolean isDataStatusEnabled() {
        return true;
    }

    /**
     * Sets status 3 on the overlay whenever a load begins; exceptions from the overlay are only
     * logged.
     */
    private void showLoading() {
        try {
            if (dataStatusManager != null && isDataStatusEnabled()) {
                dataStatusManager.setState(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only code 2 passes through unchanged; any other code maps to state 0. For example,
     * showStatus(404) sets state 0.
     */
    private void showStatus(int code) {
        try {
            if (dataStatusManager != null && isDataStatusEnabled()) {
                switch (code) {
                    case 2:
                        dataStatusManager.setState(2);
                        break;
                    default:
                        dataStatusManager.setState(0);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private WebViewClient getWebViewClient() {
        WebViewClient result = createWebViewClient();
        return result;
    }

    /**
     * Subclasses may override this to replace the whole navigation policy; the default is built
     * here.
     */
    protected WebViewClient createWebViewClient() {
        WebViewClient result = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("TAAA", " huehn shouldOverrideUrlLoading url WebViewClient: " + url);
                // Returning true in each branch except the hit-test case below means the view does
                // not load the URL on its own.
                if (JsBridge.isNimoUrl(url) && jsImpl != null && jsImpl.getJsBridge() != null) {
                    jsImpl.getJsBridge().dispatch(url);
                } else {
                    try {
                        if (url.indexOf("https://nimotv.onelink.me") != -1
                                || !(url.startsWith("https://") || url.startsWith("http://") || url.startsWith("about"))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Clearing component and selector means the intent is resolved only by
                            // its data and the browsable category.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                            return true;
                        } else {
                            // HitTestResult type 0 is WebView's UNKNOWN_TYPE.
                            WebView.HitTestResult hitTestResult = view.getHitTestResult();
                            if (hitTestResult.getType() == 0) { // no hit target, e.g. a redirect
                                // Returning false lets the web view follow this URL itself.
                                return false;
                            }
                        }
                    } catch (Exception e) {
                        // If resolving or starting the outside app throws, the navigation is
                        // dropped by reporting it as handled.
                        return true;
                    }
                    // A link with a hit target, for example a tapped anchor, is reloaded
                    // explicitly through loadUrl.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (title == null && titleText != null && view.getTitle() != null) {
                    titleText.setText(view.getTitle());
                }

                // A finished about:blank sets status 2; any other finished URL sets status 0.
                if (url.equalsIgnoreCase("about:blank")) {
                    showStatus(2);
                } else {
                    showStatus(0);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        };
        return result;
    }


    /**
     * getCustomJsCallBack is called twice, once for the null check and once for the value, so a
     * subclass that builds a new object on each call returns a second instance. If either step
     * throws, the result is null and JsImpl is built with it.
     */
    private T createJsCallBack() {
        T result;
        try{
            if(getCustomJsCallBack() == null){
                result = (T)new DefaultJsCallBackImpl();
                ((DefaultJsCallBackImpl)result).setContext(this);
            }else{
                result = getCustomJsCallBack();
            }
        }catch (Exception e){
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    public abstract T getCustomJsCallBack();

    /**
     * Inner class, so it writes the activity's callback fields directly.
     */
    public class XHSWebChromeClient extends WebChromeClient {

        public void setUploadCallback(ValueCallback<Uri> callback, String acceptType, String capture) {
            uploadCallback = callback;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A request still open from a previous chooser is answered with null before the new
            // one replaces it.
            if (fileChooserCallback != null) fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = filePathCallback;
            // Returning true tells the WebView that this client owns the request.
            return true;
        }
    }

    /**
     * Default bridge callback used when getCustomJsCallBack returns null.
     */
    public class DefaultJsCallBackImpl extends DefaultJsCallBack {
        @Override
        public void handleShareData(ShareData shareData){
            LogUtils.b("huehn DefaultJsCallBackImpl handlerShareJsData");
            if(shareData == null) return;
            // Null share data is ignored; otherwise it replaces any earlier data and the share
            // button becomes visible.
            WebViewActivity.this.shareData = shareData;
            if (shareButton != null) shareButton.setVisibility(View.VISIBLE);
        }

        @Override
        public WebView getWebView() {
            // Returns whatever web view the activity holds right now, which is null after
            // onDestroy.
            return webView;
        }
    }

    /**
     * Read once in initWebView; a null result means no page is loaded.
     */
    public abstract String getInitialUrl();
}
