/*
 * Hosts a web page inside a fragment, with its title shown above and a loading indicator over the
 * container until the first page finishes. On view setup, a WebViewManager wraps the bound web
 * view, two JS plugins are registered with the shared JsPluginManager and bound to that manager,
 * then the clients are installed and the stored URL is loaded. Navigations are offered to the
 * plugins first, and new-window requests are sent to a separate browser activity. The plugins are
 * removed from the shared manager again when the view is destroyed.
 */
package com.dallevex.nimo.homepage.ui.team;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.NimoWebView;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.homepage.PageDispatcher;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class H5Fragment extends BaseFragment implements ServiceConnectCallBack {
    @BindView(R.id.h5_container)
    RelativeLayout mContainer;
    @BindView(R.id.web_view)
    NimoWebView mWebView;
    @BindView(R.id.title_text_view)
    TextView mTitle;

    /**
     * Created in initViewsAndEvents, so it is null until the view exists; onDestroyView checks for
     * that.
     */
    private WebViewManager webViewManager;
    private List<BaseWebViewPlugin>    plugins;
    private String url;

    /**
     * Only a non-null URL replaces the stored one, so passing null keeps the previous value. It
     * has to be called before initViewsAndEvents, because loadUrl runs there with whatever the
     * field holds.
     */
    public void setUrl(String url) {
        if (url != null && !url.equals(this.url)) this.url = url;
    }

    /**
     * Needs webViewManager to be set already, since bindPlugins attaches the new plugins to it.
     * The same list is later handed to handleUrl and removePlugins, so those calls refer to
     * exactly these plugin objects.
     */
    private void initPlugins() {
        plugins = new CopyOnWriteArrayList<BaseWebViewPlugin>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().bindPlugins(webViewManager, plugins);
    }

    @Override
    public void loadUrl() {
        // Loads the URL with no extra headers map. The URL is null if setUrl was never called with
        // a value.
        webViewManager.loadUrl(url, (Map) null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Takes this fragment's plugins back out of the singleton JsPluginManager so they are not kept
     * after the view is gone, then lets the manager tear down the web view inside its container.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JsPluginManager.getInstance().removePlugins(plugins);
        if (webViewManager != null) {
            webViewManager.destroy(mContainer);
        }
    }

    private void initWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Links opening a new window are handed to a separate browser page
                WebView newWebView = new WebView(view.getContext());
                // This throwaway WebView never displays anything. Its first navigation is caught
                // here and reopened in WebBrowserActivity with an empty title, and returning true
                // stops the load in the throwaway view.
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        new PageDispatcher.Builder()
                                .withActivity(getActivity())
                                .putString("url", url)
                                .putString("title", "")
                                .build()
                                .navigate(WebBrowserActivity.class);
                        return true;
                    }

                    @TargetApi(24)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Newer API overload that reduces the request to its URL string and reuses
                        // the handler above.
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
                // Hands the new WebView back to the page that asked for a window. sendToTarget
                // completes the handshake, and returning true tells the web view that a window was
                // supplied.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title callback can fire after the bindings are cleared, so the null check
                // avoids writing to a view that no longer exists.
                if (mTitle != null) {
                    mTitle.setText(title);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Records the URL before the page loads, so the shared plugin manager has the
                // current page's address when its scripts call into the plugins.
                JsPluginManager.getInstance().setCurrentUrl(url);
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the loading indicator that initWebView showed on the container.
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Empty URLs skip the plugins. A URL that a plugin claims is consumed here, and
                // any other URL falls through to the default WebViewClient behaviour.
                if (!TextUtils.isEmpty(url)) {
                    if (JsPluginManager.getInstance().handleUrl(url, plugins)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // API 21+ overload that delegates to the string version, so both routes go through
                // the same plugin check.
                return shouldOverrideUrlLoading(webView, request.getUrl().toString());
            }
        });

        // Covers the container until onPageFinished hides it again.
        this.showLoading("");
    }

    @Override
    protected View getLoadingTargetView() {
        return mContainer;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // This fragment has no presenter; all of its work happens in the web view.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_h5_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The order matters: the manager must exist before the plugins bind to it, and both
        // clients must be installed before loadUrl so the first load already goes through them.
        webViewManager = new WebViewManager(getActivity());
        webViewManager.setWebView(mWebView);
        initPlugins();
        initWebView();
        loadUrl();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onFirstUserVisible() {

    }
}
