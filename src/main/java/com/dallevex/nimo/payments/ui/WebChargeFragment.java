/*
 * Hosts a charge web page inside a fragment. newInstance stores the url in the arguments,
 * onActivityCreated reads it back (or from saved state), and initViews binds a WebViewManager to
 * the web view, registers two JS plugins, configures the clients and loads the url. Navigation
 * requests are first offered to the plugins, page starts are passed to them as events, and the
 * page title is copied into the title view. The plugin list is shared with the JsPluginManager
 * singleton and removed from it in onDestroyView, along with the manager's teardown.
 */
package com.dallevex.nimo.payments.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.widget.webview.BaseCompactChromeClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseLoadListenerImpl;
import com.dallevex.nimo.common.widget.webview.NimoWebView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebChargeFragment extends BaseFragment implements ServiceConnectCallBack {

    private static final String KEY_URL = "url_key";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.wbview_stub)
    RelativeLayout mContainer;

    @BindView(R.id.wbvw_mix_charge)
    NimoWebView mWebView;

    @BindView(R.id.title)
    TextView mTitle;

    private String url;

    private WebViewManager webViewManager;

    /**
     * Holds the plugins this fragment added to the global JsPluginManager. The same list is passed
     * to every dispatch call and to removePlugins, so it must stay the one created in initPlugins.
     */
    private List plugins;

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int newStatus) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_charge;
    }

    @Override
    protected View getLoadingTargetView() {
        return mContainer;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViews() {
        // The manager is bound first because attachPlugins and the loadUrl in onServiceConnected
        // both act on it, so these calls keep this order.
        webViewManager = new WebViewManager(getActivity());
        webViewManager.bindWebView(mWebView);

        initPlugins();
        initWebView();
        onServiceConnected();
    }

    private void initPlugins() {
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
    }

    private void initWebView() {

        mWebView.setCompactWebViewClient(new BaseCompactWebViewClientImpl() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty url skips the plugins and goes straight to the default handling.
                if (!TextUtils.isEmpty(url)) {
                    // Let the JS plugins handle the url before the web view loads it.
                    boolean dispatchResult = JsPluginManager.getInstance().dispatchJsCall(url, plugins);

                    // A plugin that consumed the url stops it here, so the default handling never
                    // sees it.
                    if (dispatchResult) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.setCompactWebChromeClient(new BaseCompactChromeClientImpl());
        mWebView.setLoadListener(new BaseLoadListenerImpl() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                JsPluginManager.getInstance().dispatchEvent(url);
            }

            @Override
            public void onPageFinished(String url) {
                hideError();
            }
        });
        mWebView.setTitleListener(new ITitleListener() {
            @Override
            public void onReceivedTitle(String title) {
                // mTitle is null once the bindings are cleared, so the check keeps a late title
                // callback from failing.
                if (mTitle != null) {
                    mTitle.setText(title);
                }
            }
        });
        // Shows the error view with an empty message from setup until the first onPageFinished
        // calls hideError.
        showError("");
    }

    public static WebChargeFragment newInstance(String url) {
        WebChargeFragment webCharge = new WebChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        webCharge.setArguments(bundle);
        return webCharge;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Saved state wins over the arguments, so the url written in onSaveInstanceState is used
        // after recreation. With neither, url stays null and is passed as is to loadUrl.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(KEY_URL);
        } else if (getArguments() != null) {
            url = getArguments().getString(KEY_URL);
        }

        // The toolbar from the layout is always hidden when it is bound.
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the same plugin list from the singleton so it no longer keeps this view's
        // plugins. The manager then tears down the web view together with the container.
        JsPluginManager.getInstance().removePlugins(plugins);
        if (webViewManager != null) {
            webViewManager.destroy(mContainer);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the url so onActivityCreated can restore it.
        outState.putString(KEY_URL, url);
    }

    @Override
    public void onServiceConnected() {
        // Loads the resolved url with no extra argument; initViews calls this directly.
        webViewManager.loadUrl(url, null);
    }
}
