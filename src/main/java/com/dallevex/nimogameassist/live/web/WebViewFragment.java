/*
 * Provides a fragment version of the web container that takes its main WebView from WebViewPool
 * and gives it back on destroy rather than destroying it. onCreateView inflates the layout.
 * onActivityCreated then builds the JavaScript bridge, calls the subclass's setupViews, and
 * obtains, configures and loads the web view. configureWebView is shared by the main view and by
 * any popup windows the page opens. Because multiple windows are enabled, window.open creates a
 * child WebView in onCreateWindow, stacked in the same content layout. Child views are tracked in
 * childWebViews and are destroyed on close or in onDestroy. Navigation is routed the same way as
 * in the activity, except that child views load their own links and each finished page is reported
 * through onPageLoaded.
 */
package com.dallevex.nimogameassist.live.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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

import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.ShareChoiseDialog;
import com.dallevex.nimogameassist.jsinterface.JsBridge;
import com.dallevex.nimogameassist.ui.commission.Html5WebView;
import com.dallevex.nimogameassist.utils.WebViewPool;
import com.dallevex.nimogameassist.view.DataStatusManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * T is the JavaScript callback type; a subclass supplies one through getCustomJsCallBack, or
 * returns null to get DefaultJsCallBackImpl.
 */
public abstract class WebViewFragment<T extends DefaultJsCallBack> extends BaseFragment implements View.OnClickListener, IWebViewFunction {

    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> fileChooserCallback;
    /**
     * Set in onCreateView; both the main web view and popup children are added here.
     */
    private FrameLayout contentLayout;
    protected View rootView;

    protected Html5WebView webView;
    protected ImageView closeButton;
    protected TextView titleText;
    protected ImageView backButton;
    protected ImageView shareButton;
    protected String url;
    protected String title;
    protected DataStatusManager dataStatusManager;
    protected DataStatusManager.IDataStatusChangeListener dataStatusListener;
    protected T jsCallBack;
    protected JsImpl jsImpl;
    protected ShareData shareData;

    /**
     * Runs after the bridge is built and before initWebView, so a subclass can bind its own views
     * and read jsImpl but cannot yet use the final web view.
     */
    public abstract void setupViews();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order matters: the bridge must exist before configureWebView reads its user agent,
        // and setupViews must run before the initial load.
        super.onActivityCreated(savedInstanceState);
        initJsBridge();
        setupViews();
        initWebView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, and the container is looked up once and reused
        // for every web view added later.
        rootView = inflater.inflate(R.layout.br_web_view_fragment_layout, container, false);
        contentLayout = rootView.findViewById(R.id.web_content_layout);
        return rootView;
    }

    private void initJsBridge() {
        jsCallBack = createJsCallBack();
        jsImpl = new JsImpl(jsCallBack);
    }

    private void initWebView() {

        // If getContainerLayout already placed a view, it goes back to the pool and a fresh one
        // replaces it. This keeps a single main view in use.
        if (webView != null) {
            WebViewPool.getInstance().recycle(webView);
        }
        webView = WebViewPool.getInstance().obtain(getContext());
        // The pooled view is placed in the same container that later holds popup children.
        contentLayout.addView(webView);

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
        dataStatusManager = new DataStatusManager(rootView.findViewById(R.id.web_data), dataStatusListener);

        // Only reached if the pool hands back null; setup and loading are then skipped.
        if (webView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.b("huehn NormalTextWebViewActivity Build.VERSION.SDK_INT :  " + Build.VERSION.SDK_INT + "    Build.VERSION_CODES.LOLLIPOP : " + Build.VERSION_CODES.LOLLIPOP);

            // http images and media still load inside https pages; http scripts do not
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        configureWebView(webView);

        webView.setWebChromeClient(new XHSWebChromeClient());

        url = getInitialUrl();
        // Unlike the activity, an empty string is also skipped here, not just null.
        if (!TextUtils.isEmpty(url)) {
            showLoading();
            if (JsBridge.isNimoUrl(url) && jsImpl != null && jsImpl.getJsBridge() != null) {
                jsImpl.getJsBridge().dispatch(url);
            } else {
                webView.loadUrl(url);
            }
            LogUtils.b(" huehn aboutWebViewActivity url setWebChromeClient: " + url);
        }
    }

    /**
     * Used for both the main view and popup children, so each one gets the same user agent suffix,
     * settings and navigation client. The suffix is joined with ";" only when the current user
     * agent does not already contain it.
     */
    private void configureWebView(WebView webView) {
        String originalUA = webView.getSettings().getUserAgentString();

        String UA = jsImpl != null ? jsImpl.getUserAgent() : "";
        if (!(originalUA != null && UA != null && originalUA.contains(UA))) {
            webView.getSettings().setUserAgentString(originalUA + ";" + UA);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Each call builds a new client through createWebViewClient, so popup children get their
        // own instance of the same policy.
        webView.setWebViewClient(getWebViewClient());

        //设置多窗口支持
        webView.getSettings().setSupportMultipleWindows(true);
    }

    /**
     * Public entry for loading a later page; it does nothing before the web view exists or when
     * the URL is empty.
     */
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url) && webView != null) {
            showLoading();
            if (JsBridge.isNimoUrl(url) && jsImpl != null && jsImpl.getJsBridge() != null) {
                jsImpl.getJsBridge().dispatch(url);
            } else {
                webView.loadUrl(url);
            }
        }
    }
    /**
     * The same as loadUrl, except the loading overlay is shown only when reset is true, so a
     * reload can keep the current content visible.
     */
    public void loadUrlOptionalReset(String url, boolean reset) {
        if (!TextUtils.isEmpty(url) && webView != null) {
            if(reset)
            showLoading();
            if (JsBridge.isNimoUrl(url) && jsImpl != null && jsImpl.getJsBridge() != null) {
                jsImpl.getJsBridge().dispatch(url);
            } else {
                webView.loadUrl(url);
            }
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Sets the private child fragment manager field of the base Fragment to null after detach.
        // If the field does not exist or cannot be written, the error is only logged.
        try {
            // clear the child fragment manager through reflection
            Field mChildFragmentManagerField = Fragment.class.getDeclaredField("mChildFragmentManager");
            mChildFragmentManagerField.setAccessible(true);
            mChildFragmentManagerField.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the activity's back handling, this never closes anything when there is no history.
     */
    protected void goBackIfPossible(){
        if(webView != null && webView.canGoBack()){
            webView.goBack();
        }
    }

    protected void share() {
        // Sharing needs a non-empty link; an empty image_url falls back to Uri.EMPTY.
        if(shareData != null && !TextUtils.isEmpty(shareData.link)){
            LogUtils.b(shareData);

            Uri uri = Uri.EMPTY;

            try{
                uri = TextUtils.isEmpty(shareData.image_url)? Uri.EMPTY:Uri.parse(shareData.image_url);

                // The dialog is built from the fragment's context; any failure is only logged.
                DialogBuild.with(getContext())
                        .setDialogClass(ShareChoiseDialog.class, shareData.content, "", uri, this, shareData.link,"web_activity")
                        .show();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Only looks up the title bar; unlike the activity, it binds no title views or click
     * listeners.
     */
    @Override
    public RelativeLayout getWebViewLayout() {
        return rootView.findViewById(R.id.web_title_rl);
    }

    @Override
    public FrameLayout getContainerLayout() {
        // Has the side effect of swapping in a new pooled web view, just like initWebView, which
        // runs afterwards and swaps it again.
        if (webView != null) {
            WebViewPool.getInstance().recycle(webView);
        }
        webView = WebViewPool.getInstance().obtain(getContext());

        contentLayout.addView(webView);
        return contentLayout;
    }

    @Override
    public void onDestroy() {
        // Popup children are detached and destroyed first, because only the main view goes back to
        // the pool.
        for (WebView child : childWebViews) {
            if (child.getParent() != null) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            child.destroy();
        }
        childWebViews.clear();
        if (webView != null) {
            // The main view is recycled rather than destroyed; the reference is cleared so later
            // calls to loadUrl or getWebView see null.
            WebViewPool.getInstance().recycle(webView);
            webView = null;
        }
        super.onDestroy();

    }

    /** Whether the loading and error states show over the page; a subclass may turn them off. */
    protected boolean isDataStatusEnabled() {
        return true;
    }

    private void showLoading() {
        try {
            // Sets status 3 when a load begins, unless isDataStatusEnabled returns false.
            if (dataStatusManager != null && isDataStatusEnabled()) {
                dataStatusManager.setState(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only code 2 passes through; every other code becomes state 0.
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

    protected WebViewClient createWebViewClient() {
        WebViewClient result = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("TAAA", " huehn shouldOverrideUrlLoading url WebViewClient: " + url);

                // Popup children skip the routing below and load their own links.
                if (childWebViews != null && childWebViews.contains(view)) {
                    return false;
                }
                if (JsBridge.isNimoUrl(url) && jsImpl != null && jsImpl.getJsBridge() != null) {
                    jsImpl.getJsBridge().dispatch(url);
                } else {
                    try {
                        // A URL goes to another app if it contains the fixed link host, or if its
                        // scheme is not http, https or about.
                        if (url.indexOf("https://nimotv.onelink.me") != -1
                                || !(url.startsWith("https://") || url.startsWith("http://") || url.startsWith("about"))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                            return true;
                        } else {
                            WebView.HitTestResult hitTestResult = view.getHitTestResult();
                            // HitTestResult type 0 is WebView's UNKNOWN_TYPE. Unlike the activity,
                            // the URL is loaded explicitly here and reported as handled.
                            if (hitTestResult.getType() == 0) { // no hit target, e.g. a redirect
                                view.loadUrl(url);
                                return true;
                            }
                        }
                    } catch (Exception e) {
                        // A failure while resolving or launching the outside app drops the
                        // navigation.
                        return true;
                    }
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page title fills the title text only while the title field is null.
                if (title == null && titleText != null && view.getTitle() != null) {
                    titleText.setText(view.getTitle());
                }

                if (url.equalsIgnoreCase("about:blank")) {
                    showStatus(2);
                } else {
                    showStatus(0);
                }
                // Runs after the status update for every finished page, including about:blank.
                onPageLoaded(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        };
        return result;
    }


    /**
     * If getCustomJsCallBack returns null, the default callback gets the host activity when
     * attached, otherwise getContext(). A custom callback is fetched by a second call to
     * getCustomJsCallBack. Any exception yields null.
     */
    private T createJsCallBack() {
        T result;
        try{
            if(getCustomJsCallBack() == null){
                result = (T)new DefaultJsCallBackImpl();
                ((DefaultJsCallBackImpl)result).setContext(getActivity() != null? getActivity():getContext());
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
     * Called from onPageFinished for every finished load, including loads in popup children, since
     * they share the same client code.
     */
    public abstract void onPageLoaded(WebView view, String url);

    /**
     * A field initializer, so the list exists from construction even though it is declared below
     * the methods that use it.
     */
    private List<WebView> childWebViews = new ArrayList<>();

    public class XHSWebChromeClient extends WebChromeClient {

        public void setUploadCallback(ValueCallback<Uri> callback, String acceptType, String capture) {
            uploadCallback = callback;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A request still open from a previous chooser is answered with null before the new
            // one is stored.
            if (fileChooserCallback != null) fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = filePathCallback;
            return true;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Answers window.open from the page by creating a child view. The child's chrome
            // client does not override onCreateWindow, so a window.open from inside a child gets
            // WebView's default, which creates no window.
            WebView childWebView = new WebView(view.getContext());
            childWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    // Only tracked children still attached to a parent are removed and destroyed,
                    // so a second close call for the same window does nothing.
                    if (childWebViews.contains(window) && window.getParent() != null) {
                        ((ViewGroup) window.getParent()).removeView(window);
                        childWebViews.remove(window);
                        window.destroy();
                    }
                }
            });
            configureWebView(childWebView);
            // Added after the main view in the FrameLayout, so the child is drawn on top of it.
            contentLayout.addView(childWebView);

            // The new view must be set on the transport and the message sent before WebView
            // continues opening the window.
            WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
            webViewTransport.setWebView(childWebView);
            resultMsg.sendToTarget();
            // Tracked so that shouldOverrideUrlLoading lets it load its own links and onDestroy
            // can destroy it.
            childWebViews.add(childWebView);
            // Returning true confirms that a window was created.
            return true;
        }
    }

    public class DefaultJsCallBackImpl extends DefaultJsCallBack {
        @Override
        public void handleShareData(ShareData shareData){
            LogUtils.b("huehn DefaultJsCallBackImpl handlerShareJsData");
            if(shareData == null) return;
            WebViewFragment.this.shareData = shareData;
            // Null share data is ignored; otherwise it replaces earlier data and reveals the share
            // button.
            if (shareButton != null) shareButton.setVisibility(View.VISIBLE);
        }

        @Override
        public Activity getActivity2() {
            // Returns null while the fragment is not attached to an activity.
            return WebViewFragment.this.getActivity();
        }

        @Override
        public WebView getWebView() {
            // Returns the current main view, which is null after onDestroy.
            return webView;
        }
    }

    /**
     * Read in initWebView; a null or empty result means no initial page is loaded.
     */
    public abstract String getInitialUrl();
}
