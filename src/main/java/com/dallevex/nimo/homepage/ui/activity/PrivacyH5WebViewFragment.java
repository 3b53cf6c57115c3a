/*
 * Hosts a transparent web view that loads a privacy page with a JS bridge plugin and a deep link
 * plugin attached. initViews reads the url and status arguments, binds the WebView to a
 * WebViewManager, registers the plugins, installs the clients, and then loads the URL by calling
 * onServiceConnected directly. URLs that the plugins claim are dispatched as JS calls instead of
 * being navigated to. The fragment also listens on the fresh_privacy_language bus topic and
 * reloads the page in the chosen language. onDestroyView unregisters the plugins and destroys the
 * web view through the manager.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import butterknife.BindView;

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
import com.dallevex.nimo.commons.ui.loading.TransparentLoadingViewHelperController;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.mine.bean.PrivacyLanguageBean;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.libcommon.utils.Constant;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrivacyH5WebViewFragment extends BaseFragment implements ServiceConnectCallBack {

    private WebViewManager webViewManager;
    /**
     * Raw list that initPlugins fills as a CopyOnWriteArrayList; the same list is handed to
     * JsPluginManager for dispatch and later removal.
     */
    private List plugins;
    private String url;
    /**
     * Mode taken from the arguments; only the value 1 is passed on to the WebViewManager.
     */
    private int status = 0;

    @BindView(R.id.flt_root)
    FrameLayout mContainer;

    @BindView(R.id.vv_web)
    NimoWebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_support;
    }

    @Override
    protected void initViews() {
        // Without arguments, url stays null and status stays 0; initPlugins then supplies the
        // default URL.
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url", "");
            status = bundle.getInt("status", 0);
        }
        setLoadingViewHelper(new TransparentLoadingViewHelperController(getLoadingTargetView()));
        webViewManager = new WebViewManager(getActivity());
        initWebViewBackground();
        webViewManager.bindWebView(mWebView);
        if(status == 1) {
            webViewManager.setMode(status);
        }
        // Order matters: initPlugins sets the fallback url, initWebView installs the clients, and
        // only after that does onServiceConnected load url.
        initPlugins();
        initWebView();
        onServiceConnected();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected void onNetworkStateChanged(int networkType) {
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mContainer;
    }


    /**
     * An empty url makes the page fall back to the current language; status 1 switches the manager
     * into mode 1.
     */
    public static PrivacyH5WebViewFragment newInstance(String url, int status) {
        PrivacyH5WebViewFragment fragment = new PrivacyH5WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initPlugins() {
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        // The plugins are registered globally and also attached to this manager; onDestroyView
        // removes them again using this same list.
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
        // Without a passed URL, the first load uses this current-language URL.
        if (TextUtils.isEmpty(url)) {
            url = Constant.GDPR_PRIVACY_URL + LanguageUtil.getCurrentLanguage();
        }
    }

    private void initWebView() {
        mWebView.setCompactWebViewClient(new BaseCompactWebViewClientImpl() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-empty URL that a plugin handles is consumed by returning true, so the web
                // view does not navigate; every other URL goes to the base client.
                if (!TextUtils.isEmpty(url) && JsPluginManager.getInstance().dispatchJsCall(url, plugins)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        mWebView.setCompactWebChromeClient(new BaseCompactChromeClientImpl());
        mWebView.setLoadListener(new BaseLoadListenerImpl() {

            @Override
            public void onPageFinished(String url) {
                hideError();
            }

            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                // Each page start is passed to JsPluginManager with its URL.
                JsPluginManager.getInstance().dispatchEvent(url);
            }
        });

        // Shows the error state with an empty message right away; onPageFinished hides it again
        // once any page finishes loading.
        showError("");

    }

    private void initWebViewBackground() {
        if (mWebView != null) {
            // Color 0 is fully transparent, and zero alpha on any remaining background drawable
            // lets the hosting dialog show through.
            mWebView.setBackgroundColor(0);
            if (mWebView.getBackground() != null) {
                mWebView.getBackground().setAlpha(0);
            }
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate, before any views exist; the webViewManager null check ignores
        // events until initViews has created the manager.
        NiMoMessageBus.getInstance().getOrCreateObservable("fresh_privacy_language", PrivacyLanguageBean.class)
                .observe(this, new Observer<PrivacyLanguageBean>() {
                    @Override
                    public void onChanged(PrivacyLanguageBean privacyLanguageBean) {
                        if (privacyLanguageBean != null && webViewManager != null) {
                            url = Constant.GDPR_PRIVACY_URL + privacyLanguageBean.languageLcid;
                            webViewManager.loadUrl(url, null);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (plugins != null) {
            // Removes this fragment's plugins from the global JsPluginManager when the view goes
            // away.
            JsPluginManager.getInstance().removePlugins(plugins);
        }
        if (webViewManager != null) {
            // Destroys the web view held in mContainer through the manager.
            webViewManager.destroy(mContainer);
        }
    }

    @Override
    public void onServiceConnected() {
        // Loads url, which is by now either the passed URL or the current-language fallback;
        // initViews calls this directly.
        webViewManager.loadUrl(url, null);
    }
}
