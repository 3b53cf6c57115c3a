/*
 * Builds a WebView at runtime inside the root container, wires JS plugins and a bind-phone bridge
 * to it, and loads the URL given by setUrl. Loading begins only after loadData has marked the page
 * visible. Together, the flags urlLoaded, pageVisible and noShowInfo decide in loadUrl whether a
 * load happens, so repeated visibility callbacks do not reload the page. A message-bus flag can
 * block loading and show an empty notice instead. A failed load is reported and a retry action is
 * offered. Cache-update events reload the page for the matching URL, and onDestroy tears down the
 * manager and the plugins.
 */
package com.dallevex.nimo.demand.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.account.ui.utils.BindPhoneChecker;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.BindPhoneCallBack;
import com.dallevex.nimo.common.widget.webview.BaseCompactChromeClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseLoadListenerImpl;
import com.dallevex.nimo.common.widget.webview.HomeWebView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.loading.NightLoadingViewHelperController;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DemandCommentWebFragment extends BaseFragment{
    @BindView(R.id.fl_web_browser_root)
    FrameLayout mRootContainer;
    @BindView(R.id.rlt_empty)
    RelativeLayout rlt_empty;

    @BindView(R.id.txt_empty)
    TextView txt_empty;
    private HomeWebView webView;
    protected WebViewManager webViewManager;
    private String url;
    /**
     * Set to true just before a load starts. It goes back to false when loading throws or when
     * setUrl receives a different URL. While it is true, loadUrl skips, so repeated loadData and
     * onVisible calls do not reload the page.
     */
    private boolean urlLoaded = false;
    /**
     * Becomes true in loadData and is never cleared here. Until then, setUrl only stores the URL
     * and onVisible does nothing.
     */
    private boolean pageVisible = false;
    /**
     * Mirrors the latest messagebus_video_no_show_info value. While it is true, loadUrl refuses to
     * load.
     */
    private boolean noShowInfo = false;

    /**
     * The plugins attached to this fragment's WebViewManager. The same list is passed to
     * dispatchJsCall for URL interception and to removePlugins in onDestroy.
     */
    private List plugins;

    /**
     * Read only in initViews, so setNightMode must be called before the views are built for the
     * night loading helper to be used.
     */
    private boolean nightMode=false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_comment_web;
    }

    @Override
    protected void initViews() {
        webView = new HomeWebView(getActivity());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        webViewManager = new WebViewManager(getActivity());
        webViewManager.bindWebView(webView);
        // Index 0 places the WebView beneath any children the layout already put in this
        // container.
        mRootContainer.addView(webView,0);

        //初始化loading
        if (nightMode){
            setLoadingViewHelper(new NightLoadingViewHelperController(getLoadingTargetView()));
        }

        // Only the videoComment, postComment and communityVideoComment scenes go through the
        // bind-phone check; any other scene, or a null one, answers true at once. The answer goes
        // back by running the page's named JS function: for example, callback onBound with a
        // dialog result of false runs javascript:onBound(false).
        webViewManager.registerPlugin("BindPhoneCallBack", new BindPhoneCallBack() {
            @Override
            public void onBindPhone(String scenes, String callback) {
                boolean flag = true;
                if(scenes != null && (scenes.equals("videoComment") || scenes.equals("postComment") || scenes.equals("communityVideoComment")))
                {
                    // Refreshes the checker's A/B settings from ABTestManager right before asking
                    // it, so each check uses the current values.
                    BindPhoneChecker.INSTANCE.updateAbData(ABTestManager.getInstance().isBindPhoneVnOpen(), ABTestManager.getInstance().getAbBindPhoneType(), ABTestManager.getInstance().getAbBindPhoneTypeX());
                    flag = BindPhoneChecker.INSTANCE.showBindPhoneDialog(getActivity(), scenes, BindPhoneChecker.INSTANCE.checkGoToBindPhone(scenes));
                }

                if(flag)
                {
                    webViewManager.evaluateJs("javascript:" + callback + "(true)");
                }
                else
                {
                    webViewManager.evaluateJs("javascript:" + callback + "(false)");
                }
            }

            @Override
            public void onPhoneBound(String scenes) {

            }
        });

        initPlugins();
        initWebViewClients();
        initListener();

    }

    private void initListener() {

        // A false value only hides the notice and does not start a load; that waits for the next
        // loadData, onVisible or setUrl.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_video_no_show_info", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                noShowInfo = aBoolean;
                if(aBoolean){
                    txt_empty.setText(ResourceUtils.getString2(R.string.video_abnormal_comment));
                    rlt_empty.setVisibility(View.VISIBLE);
                }else{
                    rlt_empty.setVisibility(View.GONE);
                }

            }
        });
    }

    private void initPlugins() {
        plugins = new CopyOnWriteArrayList();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        // Registers the list with the shared JsPluginManager and attaches it to this fragment's
        // manager; onDestroy later removes the same list.
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
        JsPluginManager.getInstance().destroyPlugins();
    }
    private void initWebViewClients() {
        webView.setCompactWebViewClient(new BaseCompactWebViewClientImpl(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (!TextUtils.isEmpty(url)) {
                    if (JsPluginManager.getInstance().dispatchJsCall(url, plugins)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
        webView.setCompactWebChromeClient(new BaseCompactChromeClientImpl());
        webView.setLoadListener(new BaseLoadListenerImpl(){
            @Override
            public void onPageFinished(String url) {
                // Clears the error state that loadUrl sets with showError("") before each load.
                hideError();
            }

            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                // Lets the shared plugin manager see the URL of every page start.
                JsPluginManager.getInstance().dispatchEvent(url);
            }
        });
    }

    /**
     * Retries by setting the same URL again. After a failed load urlLoaded is already false, so
     * setUrl keeps it false and loads again, provided the fragment is visible to the user.
     */
    private void onRetryClick(View v) {
        setUrl(url);
    }

    private void loadUrl() {
        // Loads only when a URL is set, no load has started for it, and the message bus has not
        // blocked the page. For example, loadData followed by onVisible with the same URL loads
        // just once.
        if (!CommonUtil.isEmptyString(url) && !urlLoaded && !noShowInfo) {
            try {
                showError("");
                urlLoaded = true;
                webViewManager.loadUrlWithCache(url, null);
            } catch (Exception e) {
                // Builds a report with event_id, error_reason (the exception message, or unknown
                // when it has none) and error_url, serialises it to JSON with Gson, and hands it
                // to JsNativeCallManager.
                Map<String, String> lotData = new HashMap<>();
                lotData.put("event_id", "web_browser_event_id");
                lotData.put("error_reason",e.getMessage() != null ? e.getMessage() : "unknown" );
                lotData.put("error_url", url);
                Gson gson = new Gson();
                String lotStr = gson.toJson(lotData);
                JsNativeCallManager.getInstance().uploadParams(webViewManager, lotStr);
                // Clearing urlLoaded lets the retry action, or a later visibility callback, load
                // the same URL again.
                urlLoaded = false;
                hideError();
                // Shows the loading view with a retry action that calls onRetryClick.
                toggleLoadingWithAction(true, url, v -> onRetryClick(v));
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Marks the page visible before loading, because setUrl and onVisible only load once this
        // flag is set.
        pageVisible = true;
        loadUrl();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Skips until loadData has run. After that, loadUrl's own guard makes this a no-op when
        // the page is already loaded.
        if (pageVisible)
            loadUrl();
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView through its manager and unregisters this fragment's plugins from
        // the shared manager before the base class cleans up.
        if (webViewManager != null)
            webViewManager.destroy(mRootContainer);
        JsPluginManager.getInstance().removePlugins(plugins);
        super.onDestroy();
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        // The same container hosts the WebView and is given to the night loading helper in
        // initViews.
        return mRootContainer;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event){
        // Reacts only to cache updates for the current URL. It reloads through loadUrl rather than
        // loadUrlWithCache and leaves urlLoaded unchanged.
        if (TextUtils.equals(event.getOriginalUrl(), url) && webViewManager != null) {
            webViewManager.loadUrl(url, null);
        }
    }

    public void setUrl(String url) {
        // urlLoaded stays true only when the new URL is non-empty and equal to the old one. For
        // example, with a loaded, setUrl("a") keeps it true and causes no reload, while
        // setUrl("b") clears it.
        urlLoaded = urlLoaded && !TextUtils.isEmpty(url) && url.equals(this.url);
        // Computed before the assignment. When no URL was set before, a visible page loads even if
        // isVisibleToUser is false.
        boolean firstTimeSetUrl = TextUtils.isEmpty(this.url);
        this.url = url;
        // Before loadData has run, the URL is only stored, and loadData loads it later.
        if (pageVisible) {
            if (firstTimeSetUrl || isVisibleToUser)
                loadUrl();
        }
    }
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    public void setNightMode(boolean nightMode){
        this.nightMode=nightMode;
    }
}
