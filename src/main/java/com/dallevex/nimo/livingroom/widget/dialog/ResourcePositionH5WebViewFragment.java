/*
 * Shows a web page with a transparent background inside a fragment, using a WebViewManager, a
 * plugin list and two WebView clients. initViewsAndEvents reads the url and status arguments,
 * builds the manager around the bound web view, and registers a JsBridgePlugin and a
 * DeepLinkPlugin with the shared JsPluginManager. It then installs the clients, shows a loading
 * overlay and loads the url through onServiceConnected. Ordinary navigation is offered to the
 * plugins first, and requests for a new window are sent on to WebBrowserActivity. onDestroyView
 * unregisters the same plugin list and releases the manager against the container.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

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
import huya.com.libcommon.loading.TransparentLoadingViewHelperController;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourcePositionH5WebViewFragment extends BaseFragment implements ServiceConnectCallBack {

      public static final String TAG = "ResourcePositionH5WebViewFragment";
    private String url;
    /**
     * Stays at CONST_STATUS_ERROR (0) unless the arguments hold a status. Only the value 1 is
     * passed on to the manager.
     */
    private int status = CONST_STATUS_ERROR;
    private final static int CONST_STATUS_ERROR = 0;



    /**
     * Created in initViewsAndEvents. onDestroyView null-checks it in case the view is torn down
     * before setup ran.
     */
    private WebViewManager webViewManager;
    /**
     * initPlugins registers this one list instance, handleUrl checks it, and removePlugins removes
     * it, so exactly the registered plugins are taken out again.
     */
    private List<BaseWebViewPlugin> plugins;

    @BindView(R.id.flt_root)
    FrameLayout mContainer;
    @BindView(R.id.web_view)
    NimoWebView mWebView;

    /**
     * Puts url and status into the fragment arguments under "url" and "status". initViewsAndEvents
     * reads them back under those keys, and the arguments are kept if the fragment is recreated.
     */
    public static ResourcePositionH5WebViewFragment newInstance(String url, int status) {
        ResourcePositionH5WebViewFragment fragment = new ResourcePositionH5WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Must run after webViewManager is assigned, because the manager is bound to these plugins
     * here.
     */
    private void initPlugins() {
        plugins = new CopyOnWriteArrayList<BaseWebViewPlugin>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(plugins); // 将插件信息存入
        JsPluginManager.getInstance().bindWebViewManager(webViewManager, plugins);
    }

    @Override
    public void onServiceConnected() {
        // Called straight from initViewsAndEvents once setup is done. If the arguments lacked a
        // url, url is "".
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
        // plugins is still null if initViewsAndEvents never ran.
        if (plugins != null) {
            JsPluginManager.getInstance().removePlugins(plugins);
        }
        if (webViewManager != null) {
            webViewManager.release(mContainer);
        }
    }

    private void initWebViews() {

        // Handles window.open-style requests from the page.
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                //该方法是处理窗口请求，也就是说这个方法调用时,WebView将要打开一个新的window.

                final WebView webView = new WebView(view.getContext());

                webView.setWebViewClient(
                        new WebViewClient(){
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                //打开网页
                                new PageDispatcher.Builder().with(getActivity())
                                        .putString("url", url)
                                        .putString("title", "")
                                        .build().start(WebBrowserActivity.class);
                                // Returning true stops the extra WebView from loading the url
                                // itself.
                                return true;
                            }

                            @Override
                            @TargetApi(Build.VERSION_CODES.N)
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                // On N and later the request form forwards to the string form, so
                                // both paths open the same activity.
                                return shouldOverrideUrlLoading(view, request.getUrl().toString());
                            }
                        }
                );

                // The message carries a WebViewTransport. Setting the new view on it and sending
                // the message completes the window creation, and returning true reports that a
                // window was made.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;

                transport.setWebView(webView);
                resultMsg.sendToTarget();
                return true;//打开网页成功,并返回true
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {//;接收web title
                super.onReceivedTitle(view, title);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the url before the page loads, so plugins that check the current url see
                // the new page.
                JsPluginManager.getInstance().setCurrentUrl(url);  // 第一个参数是 webview当前 url
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Removes the overlay shown at the end of initWebViews.
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty url skips the plugins. If any plugin consumes the url, true stops the
                // WebView from navigating; otherwise the default handling applies.
                if (!TextUtils.isEmpty(url) && JsPluginManager.getInstance().handleUrl(url, plugins)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The Lollipop request form reduces to the string form so both go through the same
                // plugin check.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });

        // The controller set in initViewsAndEvents draws this overlay over mContainer until
        // onPageFinished.
        showLoading("");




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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            // Defaults of "" and CONST_STATUS_ERROR apply when a key is absent.
            url = bundle.getString("url","");
            status = bundle.getInt("status",CONST_STATUS_ERROR);
        }
        // Must come before initWebViews, whose showLoading call uses this controller.
        setVaryViewHelperController(new TransparentLoadingViewHelperController(getLoadingTargetView()));

        webViewManager = new WebViewManager(getActivity());
        setTransparentBackground();
        webViewManager.setWebView(mWebView);
        // Any status other than 1 leaves the manager's own default in place.
        if(status == 1){
            webViewManager.setStatus(status);
        }
        initPlugins();
        initWebViews();

        // Loading starts only after the plugins and clients are installed, so the first page
        // already goes through them.
        onServiceConnected();
    }


    /**
     * 设置透明背景
     */
    private void setTransparentBackground() {
        // Any exception here is printed and ignored so that setup goes on with the default
        // background.
        try {
            if (mWebView != null) {
                mWebView.setBackgroundColor(0x00000000);
                mWebView.getBackground().setAlpha(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNetworkConnected(int i) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


   @Override
    protected int getContentViewLayoutID() {
        return R.layout.resource_fragment_webview;
    }

    @Override
    protected void onFirstUserVisible() {

    }

}
