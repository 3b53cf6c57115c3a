/*
 * Shows a web page inside the user page, from a URL passed through newInstance's arguments. Setup
 * order matters: a WebViewManager is attached to the bound WebView, then a JsBridgePlugin and a
 * DeepLinkPlugin are registered with the shared JsPluginManager and bound to that manager. Next
 * the WebView clients are installed and the loading view is shown, and only then is the URL
 * loaded. URLs a plugin claims are handled by it instead of loading, and pages that open a new
 * window go to WebBrowserActivity. onDestroyView releases the WebView and unregisters the same
 * plugin list.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.usersystem.widget.UserPagerWebView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserPageGameFragment extends BaseFragment implements ServiceConnectCallBack {

    @BindView(R.id.web_view)
    UserPagerWebView mWebView;
    @BindView(R.id.flt_root)
    FrameLayout mContainer;

    /**
     * Read from the "url" argument in initViewsAndEvents. It stays null when the fragment has no
     * arguments, and then nothing is loaded.
     */
    private String url;

    private WebViewManager webViewManager;

    /**
     * The same list instance is registered, bound, used for URL handling and finally removed, so
     * the plugins added here are exactly the ones removed in onDestroyView.
     */
    private List<BaseWebViewPlugin> plugins;

    public static UserPageGameFragment newInstance(String url) {
        Bundle args = new Bundle();
        // Stored under "url", the key that initViewsAndEvents reads back.
        args.putString("url", url);
        UserPageGameFragment fragment = new UserPageGameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initPlugins() {

        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());

        // Must run after webViewManager is created, since the plugins are bound to it here.
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().bindWebViewManager(webViewManager, plugins);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_game_webview_video_page;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mContainer;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        webViewManager = new WebViewManager(getActivity());
        webViewManager.attachWebView(mWebView);
        initPlugins();
        setupWebViews();


        // Without arguments the page stays unloaded and the loading view stays up, since only
        // onPageFinished hides it.
        if(bundle != null) {
            url = bundle.getString("url");
            loadUrl();
        }

    }

    @Override
    protected void onNetworkConnected(int netWorkState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void loadUrl() {

        webViewManager.loadUrl(url, null);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the WebView from its container, then unregisters this fragment's plugins from
        // the shared JsPluginManager, undoing initPlugins.
        webViewManager.releaseWebView(mContainer);
        JsPluginManager.getInstance().removePlugins(plugins);
    }

    private void setupWebViews() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                // Links opened in a new window are shown in the web browser page instead
                WebView newWebView = new WebView(view.getContext());
                // The temporary WebView never shows content. Its first navigation is caught and
                // opened in WebBrowserActivity with an empty title, and returning true stops it
                // from loading.
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        new PageDispatcher.Builder().with(getActivity())
                                .putString("url", url)
                                .putString("title", "")
                                .build()
                                .navigate(WebBrowserActivity.class);

                        return true;
                    }

                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
                // Hands the temporary WebView back through the transport in the message and sends
                // it, as the platform expects when onCreateWindow returns true.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

                // Plugins are told about the new URL before the default handling runs.
                JsPluginManager.getInstance().notifyPageStarted(url);
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Hides the loading view that was shown at the end of setupWebViews.
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String action) {

                // An empty URL skips the plugins. A URL a plugin handles returns true, so the
                // WebView does not load it; any other URL goes to default handling.
                if (!TextUtils.isEmpty(action) && JsPluginManager.getInstance().handleUrl(action, plugins))
                    return true;

                return super.shouldOverrideUrlLoading(webView, action);

            }

            @Override
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Routes the request-based callback through the string overload, so both use the
                // same plugin check.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });

        // The loading view is shown before any URL is loaded and stays until the first
        // onPageFinished.
        showLoading("");

    }
}
