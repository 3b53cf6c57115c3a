/*
 * Shows a privacy-policy web page inside a fragment, backed by a NimoWebView that a WebViewManager
 * drives. When the views are set up, the fragment reads url and status from its arguments,
 * attaches the web view to a new manager, and registers a JS bridge plugin and a deep-link plugin.
 * It then installs the chrome and page clients and loads the page. If no url was passed, it uses
 * the GDPR privacy address plus the app language id. Messages on "fresh_privacy_language" reload
 * the page with a new language code, and destroying the view unregisters the plugins and tears
 * down the web view.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.dallevex.nimo.common.bean.NimoWebView;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.privacy.bean.PrivacyLanguageBean;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.loading.TransparentLoadingViewHelperController;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrivacyH5WebViewFragment extends BaseFragment implements ServiceConnectCallBack {
    public static final String TAG = "PrivacyH5WebViewFragment";

    @BindView(R.id.flt_root)
    FrameLayout mContainer;
    @BindView(R.id.web_view)
    NimoWebView mWebView;    //主要webview


    // 对应js插件
    private List<BaseWebViewPlugin> plugins;
    /**
     * Created in initViewsAndEvents, so it is null before that. onLanguageChanged and
     * onDestroyView check for null because they can run earlier.
     */
    private WebViewManager webViewManager;
    /**
     * Holds the argument url, or the default built in initPlugins. Each language change replaces
     * it, so later loadUrl calls open the latest address.
     */
    private String url;
    /**
     * Defaults to 0. Only the value 1 is forwarded to the manager.
     */
    private int status = 0;


    /**
     * The values go into the arguments Bundle, which the framework keeps across fragment
     * recreation, rather than into fields that would be lost.
     */
    public static PrivacyH5WebViewFragment newInstance(String url,int status) {
        PrivacyH5WebViewFragment fragment = new PrivacyH5WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.resource_fragment_webview;
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    private void initPlugins() {
        // A copy-on-write list is used because the same list is handed to the plugin manager and
        // later read in shouldOverrideUrlLoading, and such a list can be iterated while another
        // caller changes it.
        plugins = new CopyOnWriteArrayList();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        // bindPlugins uses webViewManager, so attachWebView must already have created it.
        // initViewsAndEvents keeps that order.
        JsPluginManager.getInstance().registerPlugins(plugins);
        JsPluginManager.getInstance().bindPlugins(webViewManager, plugins);
        // Without a passed url, the one built here is the one loadUrl opens, so this must run
        // before loadUrl.
        if (TextUtils.isEmpty(url)) {
            // The language id is appended directly, with no separator.
            this.url = Constant.GDPR_PRIVACY_URL+LanguageUtil.getAppLanguageId();
        }

    }


    @Override
    public void loadUrl() {
        // No extra headers are sent; the manager gets a null map.
        webViewManager.loadUrl(url, (Map) null);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // plugins is still null if the view is destroyed before initPlugins ran.
        if (plugins != null) {
            JsPluginManager.getInstance().unregisterPlugins(plugins);
        }
        if (webViewManager != null) {
            // The container is passed so the manager can remove the web view from the layout it
            // was placed in.
            webViewManager.destroyWebView(mContainer);
        }
    }


    private void initWebViews() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            /**
             * 新窗口中打开的链接交给 WebBrowserActivity 处理
             */
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                // This throwaway WebView never shows a page. It only catches the first URL the new
                // window tries to load.
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // The URL opens in WebBrowserActivity with an empty title. Returning true
                        // stops the throwaway view from loading it.
                        new PageDispatcher.Builder().with(getActivity())
                                .putString("url", url)
                                .putString("title", "")
                                .build()
                                .start(WebBrowserActivity.class);
                        return true;
                    }

                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest
                            request) {
                        // The request-based overload forwards to the string version, so both
                        // callback paths open the browser the same way.
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
                // The new WebView must be handed back through the transport in resultMsg, and the
                // message sent, before WebView completes the window request. Without this the
                // popup never opens.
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
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The plugin manager is told about the page before the default handling runs.
                JsPluginManager.getInstance().onPageStarted(url);
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading overlay that initWebViews showed, once the first page
                // finishes.
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Empty URLs skip the plugins. When a plugin handles the URL, returning true keeps
                // the WebView from navigating to it; otherwise the default behaviour applies.
                if (!TextUtils.isEmpty(url) && JsPluginManager.getInstance().handleUrl(url, plugins)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Forwards to the string overload so the plugin check runs on every API level.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });

        // The overlay stays up until onPageFinished fires.
        showLoading("");
    }


    @Override
    protected View getLoadingTargetView() {
        // initViewsAndEvents gives this container to the loading controller, so the overlay covers
        // the web view area.
        return mContainer;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The observer is tied to this fragment's lifecycle. A message that arrives before the
        // views exist is ignored by the null check in onLanguageChanged.
        NiMoMessageBus.getInstance().with("fresh_privacy_language", PrivacyLanguageBean.class).observe(this, t -> onLanguageChanged(t));
    }

    private void onLanguageChanged(@Nullable PrivacyLanguageBean t) {
        if (t != null && webViewManager!=null) {

            // The bean's languageLcid replaces the app language id used for the default address.
            url= Constant.GDPR_PRIVACY_URL+t.languageLcid;

            webViewManager.loadUrl(url, (Map) null);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing url gives "", which makes initPlugins fall back to the default address.
            url = bundle.getString("url", "");
            status  = bundle.getInt("status",0);

        }

        TransparentLoadingViewHelperController varyViewHelperController = new
                TransparentLoadingViewHelperController(getLoadingTargetView());
        setVaryViewHelperController(varyViewHelperController);

        webViewManager = new WebViewManager(getActivity());
        // The background is made transparent before the view is attached to the manager.
        setTransparentBackground();
        webViewManager.attachWebView(mWebView);
        // Any status other than 1 leaves the manager's own default unchanged.
        if(status ==1){
            webViewManager.setStatus(status);
        }
        // This order matters: plugins bind to the manager created just above, and initPlugins may
        // set url before loadUrl reads it.
        initPlugins();
        initWebViews();
        loadUrl();
    }

    /**
     * 设置web view 背景透明
     */
    private void setTransparentBackground() {
        try {

            if (mWebView == null) {
                return;
            }
            // Colour 0 is fully transparent, and the alpha on the background drawable is cleared
            // as well. Any exception is printed and the method returns without further changes.
            mWebView.setBackgroundColor(0);
            mWebView.getBackground().setAlpha(0);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
