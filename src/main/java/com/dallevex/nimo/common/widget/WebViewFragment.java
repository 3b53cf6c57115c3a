/*
 * Shows a web page inside a fragment and links it to native code in both directions. Each factory
 * method puts the URL and display options into the arguments, and initViews reads them back.
 * initViews then sets up the title bar, binds a new WebViewManager to the web view, attaches the
 * JS plugins and listeners, starts the load, and registers three callback plugins. While a page
 * loads, URL requests go to the plugins first; each finished page hides the error view, fires the
 * load callback and can scroll to the bottom. EventBus handlers send socket and business messages
 * into the page and reload it when its cache changes; onDestroyView detaches the plugins and
 * destroys the manager.
 */
package com.dallevex.nimo.common.widget;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.BusinessCallBackImp;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.common.widget.webview.BaseCompactChromeClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.loading.NightLoadingViewHelperController;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.usersystem.widget.UserPagerWebView;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.libmonitor.LivingMonitorManager;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 和h5交互
 */
public class WebViewFragment extends BaseFragment implements ServiceConnectCallBack {
    /**
     * Set in onCreate and used as the start time for the fast-load metric; it stays 0 until then.
     */
    public long createTime =0;
    /**
     * Created in initViews, so it is null before that; the event handlers and onDestroyView check
     * for null.
     */
    protected WebViewManager webViewManager;

    @BindView(R.id.flt_root)
    FrameLayout mContainer;

    @BindView(R.id.ll_title)
    LinearLayout mTitleLayout;

    @BindView(R.id.webview)
    UserPagerWebView mWebView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    private String url;
    private String title;
    private boolean isLand;
    private volatile boolean progressReached = false;//标识webview加载进度是否达到70


    /**
     * Its keys decide which socket messages onEventMainThread(H5SocketMsgBean) sends into the
     * page.
     */
    private RegisterCallBackImp registerCallBack;
    /**
     * Its keys and selected key decide which business messages reach the page, and at which URL.
     */
    private BusinessCallBackImp businessCallBack;
    private boolean isHideBackground = false;
    private boolean scrollToBottom = false;
    /**
     * initPlugins fills this list, hands it to JsPluginManager, and passes it again to each URL
     * dispatch; onDestroyView removes the same list from the manager.
     */
    private List plugins;

    /**
     * Only 1 or 2 is passed to WebViewManager.setMode; any other value, including the default 0,
     * leaves the mode unchanged.
     */
    private int status = 0;

    /**
     * Called with true after every finished page; set through setLoadCallback.
     */
    private Consumer loadCallback = null;
    private CloseCallback closeCallback = null;

    /**
     * Any exception thrown by the callback is printed and not rethrown, so it cannot break the
     * page-finished handling.
     */
    private void fireLoadCallback() {
        if (null != loadCallback) {
            try {
                loadCallback.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every factory stores the URL under "url" and calls markPending before returning; the
     * argument keys must match the ones initViews reads.
     */
    public static WebViewFragment newInstance( String url) {

        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        fragment.setArguments(bundle);
        NiMoWebViewCollectorHelper.markPending(url);
        return fragment;
    }

    public static WebViewFragment newInstanceWithStatus( String url ,int status) {

        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("status",status);

        fragment.setArguments(bundle);
        NiMoWebViewCollectorHelper.markPending(url);
        return fragment;
    }

    public static WebViewFragment newInstanceWithTitle( String url,String title,boolean land) {

        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title",title);
        bundle.putBoolean("isLand",land);
        fragment.setArguments(bundle);
        NiMoWebViewCollectorHelper.markPending(url);
        return fragment;
    }

    /**
     * The key "isHideBackGround" is spelled exactly as initViews reads it; a different spelling
     * would silently give false.
     */
    public static WebViewFragment newInstanceHideBackground(String url, boolean isHideBackground,int status) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isHideBackGround", isHideBackground);
        bundle.putInt("status",status);
        fragment.setArguments(bundle);
        NiMoWebViewCollectorHelper.markPending(url);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.webview_fragment;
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
    protected void initViews() {
        // Missing keys fall back to defaults: url and title become "", isLand becomes false and
        // status becomes 0.
        if (getArguments()!=null){
            url = getArguments().getString("url","");
            title = getArguments().getString("title","");
            isLand = getArguments().getBoolean("isLand",false);
            isHideBackground = getArguments().getBoolean("isHideBackGround",false);
            status = getArguments().getInt("status",0);
            NiMoWebViewCollectorHelper.tracePageOpenStart(url);
        }
        // The title bar is shown only when the title is not empty; otherwise it is hidden.
        if(!"".equals(title)){
            tvTitle.setText(title);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back button removes this fragment with its own fragment manager and
                    // allows state loss, so it still works after state has been saved.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.remove(WebViewFragment.this);
                    transaction.commitAllowingStateLoss();
                }
            });
            // Landscape mode swaps in the night loading helper and replaces both background
            // resources with dark colours.
            if(isLand){
                setLoadingViewHelper(new NightLoadingViewHelperController(getLoadingTargetView()));
                mContainer.setBackgroundResource(0);
                mContainer.setBackgroundColor(getResources().getColor(huya.com.libcommon.R.color.color_ff1e1e1e));
                mTitleLayout.setBackgroundResource(0);
                mTitleLayout.setBackgroundColor(getResources().getColor(huya.com.libcommon.R.color.color_e6000000));

            }
        }else {
            mTitleLayout.setVisibility(View.GONE);
        }
        // Transparency is applied before bindWebView, and the plugins and listeners are set before
        // onServiceConnected starts the load, so the first page's events already pass through
        // them.
        webViewManager = new WebViewManager(getActivity());
        if(isHideBackground){
            makeWebViewTransparent();
        }
        webViewManager.bindWebView(mWebView);
        // For example, status 2 from newInstanceWithStatus sets mode 2, while status 0 skips
        // setMode.
        if(status ==1 || status ==2){
            webViewManager.setMode(status);
        }
        initPlugins();
        initWebViewListeners();
        onServiceConnected();

        registerCallBack=new RegisterCallBackImp();
        webViewManager.registerPlugin("RegisterCallBack", registerCallBack);

        businessCallBack = new BusinessCallBackImp();
        webViewManager.registerPlugin("BusinessCallBack", businessCallBack);

        // When the page asks to close and the activity is still valid, the external closeCallback
        // runs first. The fragment is then removed through the parent's child fragment manager;
        // with no parent fragment, only the callback runs.
        webViewManager.registerPlugin("CloseCallBack", new CloseCallBack() {
            @Override
            public void onClose() {
                if (!CommonViewUtil.isActivityInvalid(getActivity())){
                    if (null!=WebViewFragment.this.closeCallback) {
                        WebViewFragment.this.closeCallback.onClose();
                    }
                    Fragment parentFragment = WebViewFragment.this.getParentFragment();
                    if (null!=parentFragment) {
                        FragmentManager fm = parentFragment.getChildFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.remove(WebViewFragment.this).commitAllowingStateLoss();

                    }
                }

            }
        });
    }

    private void initWebViewListeners() {
        mWebView.setCompactWebViewClient(new BaseCompactWebViewClientImpl() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String uri) {
                // An empty URL goes straight to the base client; any other URL is offered to the
                // plugins first, and true means a plugin took it and the web view does not
                // navigate.
                if (TextUtils.isEmpty(uri)) return super.shouldOverrideUrlLoading(view, uri);
                if (JsPluginManager.getInstance().dispatchJsCall(uri, plugins)) return true;
                return super.shouldOverrideUrlLoading(view, uri);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload passes the URL as a string, so both callback forms
                // share the same plugin dispatch.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });

        mWebView.setCompactWebChromeClient(new BaseCompactChromeClientImpl());

        mWebView.setLoadListener(new IWebViewLoadListener() {
            @Override
            public void onDomContentLoaded(String url) {

            }

            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                // JsPluginManager is told about each URL as its page starts.
                JsPluginManager.getInstance().dispatchEvent(url);
            }

            @Override
            public void onPageFinished(String url) {
                // In transparent mode the error view is never shown, so it is not hidden here
                // either. The load callback fires on every finish, including reloads caused by
                // cache updates.
                if (!isHideBackground)
                    hideError();
                fireLoadCallback();
                if (scrollToBottom) {
                    if(null!=mWebView)
                        mWebView.scrollToBottom();
                }
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onProgressChanged(int newProgress) {
                // progressReached limits the report to once per fragment instance: the first
                // progress value of 70 or more sets it, and later values skip the block.
                if (70 <= newProgress && !progressReached) {
                    progressReached = true;
                    // Reports time since onCreate once, at that point, while the network is up.
                    // For example, createTime 1000 and now 1850 reports "850".
                    if (NetworkUtils.isNetworkAvailable()) {
                        long curTime = System.currentTimeMillis();
                        reportFastLoad(createTime, curTime);
                    }
                }
            }
        });

        // An error view with an empty message is shown until the first finished page hides it;
        // transparent mode skips it.
        if(!isHideBackground) showError("");
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int type) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before initViews starts the load, so the fast-load time includes view setup.
        createTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CommonViewUtil.cleanUp(getActivity());
        // Removing the plugins stops the shared JsPluginManager from dispatching to this fragment
        // once its view is gone.
        if (plugins != null)
            JsPluginManager.getInstance().removePlugins(plugins);
        if (this.webViewManager != null) {
            this.webViewManager.destroy(mContainer);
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

    private void initPlugins() {
        // The copy-on-write list gives each iterator a snapshot, so a dispatch that walks it does
        // not fail if the list changes during the walk.
        plugins = new CopyOnWriteArrayList();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        // addPlugins registers the list with the singleton, and attachPlugins ties the same
        // plugins to this fragment's WebViewManager.
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(this.webViewManager, plugins);
    }

    /**
     * Loads the URL only when it is not empty; an empty url leaves the web view blank and the
     * error view still showing.
     */
    public void onServiceConnected() {
        if(!TextUtils.isEmpty(url))
            webViewManager.loadUrlWithCache(url, null);
    }

    private void reportFastLoad(long startTime, long finishTime) {
        Map<String, String> dataMap = new HashMap<>();
        // The uid is 0 when no user info is present, and the value is the elapsed time in
        // milliseconds, for example 1850 − 1000 = "850".
        long user_id = UserMgr.getInstance().hasUserInfo() ? UserMgr.getInstance().getUdbUserId() : 0;
        dataMap.put("_uid", "" + user_id);
        dataMap.put("way", "fastload");
        dataMap.put("url", url);
        dataMap.put("value", "" + (finishTime - startTime));
        dataMap.put("country_code", LanguageUtil.getCountry());

        LivingMonitorManager.getInstance().reportMetric(dataMap, 4);
    }

    public UserPagerWebView getWebView() {
        return mWebView;
    }

    public WebViewManager getWebViewManager() {
        return webViewManager;
    }

    /**
     * A new callback takes effect from the next finished page.
     */
    public void setLoadCallback(Consumer loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * The flag is read at each page finish, so changing it affects the pages that load after the
     * change.
     */
    public void setScrollToBottom(boolean isScrollToBottom) {
        this.scrollToBottom = isScrollToBottom;
    }

    /**
     * The callback runs when the page calls CloseCallBack, before the fragment is removed.
     */
    public void setCloseCallback(CloseCallback callback) {
        this.closeCallback = callback;
    }

    private void makeWebViewTransparent() {
        if (mWebView != null) {
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            if (mWebView.getBackground() != null) {
                mWebView.getBackground().setAlpha(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean bean) {
        // Type 1 uses the id as the key (id 42 gives "42") and type 2 uses the protocol; any other
        // type leaves the key null and the message is dropped.
        String mapKey = null;
        if (bean.getMessageType()==1) {
            mapKey =  String.valueOf(bean.getId());
        } else if (bean.getMessageType()==2) {
            mapKey =  bean.getProtocol();
        }

        // The message is forwarded as "sendSocketMsg" only when registerCallBack has the key, the
        // JSON body is present, and the manager returns a URL for the type.
        if (mapKey != null && registerCallBack!=null && registerCallBack.containsItem(mapKey)) {
            String jsonStr = bean.getJsonStr();
            if (null != jsonStr && webViewManager != null) {
                String url = webViewManager.getUrlByType(bean.getMessageType());
                if (null != url) {
                    webViewManager.handleJsCall("sendSocketMsg", url, jsonStr);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        // TextUtils.equals handles null, so an event whose URL differs from this fragment's url,
        // or is null while url is not, is ignored.
        if (TextUtils.equals(event.getOriginalUrl(), url)) {
            if (webViewManager != null) {
                webViewManager.loadUrlWithCache(url, null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5BusinessMsgBean bean) {
        // The message code, as a string, must be a registered key, and a selected key and content
        // must both be present; otherwise the event is ignored.
        if (bean==null  || businessCallBack==null || !businessCallBack.containsItem(String.valueOf(bean.getMessageCode())) || businessCallBack.getSelectedKey()==null || bean.getContent()==null) return;
        Gson gson = new Gson();
        // The whole bean is serialized with Gson and sent as "sendBusinessMsg" to the URL held in
        // the selected key.
        String jsonStr = gson.toJson(bean);
        if (null != jsonStr && webViewManager != null) {
            String url = businessCallBack.getSelectedKey();
            webViewManager.handleJsCall("sendBusinessMsg", url, jsonStr);
        }
    }

    public interface CloseCallback {
        public void onClose();
    }
}
