/*
 * Hosts a web page in a NimoWebView and lets the page call back into the app through JS plugins.
 * initViews sets up the web view and its WebViewManager, registers the plugins, then loads pageUrl
 * from cache; registration and loading both use the manager, so initWebView has to run first. URLs
 * the page navigates to are first offered to the plugin list and are swallowed when a plugin
 * handles them. Plugin callbacks can open the anchor or user rank dialog, or pass gift-panel
 * requests on and then close the JoinFansGroupDialog that contains this fragment. onCreate and
 * loadPage both read pageUrl, so setPageUrl needs to run before the fragment is created for them
 * to see the URL.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.common.widget.webview.BaseCompactChromeClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseLoadListenerImpl;
import com.dallevex.nimo.common.widget.webview.NimoWebView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonViewUtil;

import huya.com.libcommon.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansGroupTaskFragment extends BaseFragment {

    @BindView(R.id.fragment_fans_group_task_webview)
    NimoWebView mWebView;

    @BindView(R.id.live_room_fans_group_task_fr_root)
    FrameLayout mRoot;
    private WebViewManager webViewManager;
    /**
     * List shared with the JsPluginManager singleton. It is created in registerJsPlugins and
     * removed from the manager in onDestroyView.
     */
    private List plugins;
    private RegisterCallBackImp registerCallBack;

    /**
     * URL of the page to show. It is also the key matched against cache update events.
     */
    private String pageUrl;

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    private void initWebView() {
        mWebView.setCompactWebViewClient(new BaseCompactWebViewClientImpl() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // dispatchJsCall reports whether a plugin consumed the URL. Returning true then
                // keeps the web view from navigating to it.
                if (!TextUtils.isEmpty(url) && JsPluginManager.getInstance().dispatchJsCall(url, plugins)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

        });
        mWebView.setCompactWebChromeClient(new BaseCompactChromeClientImpl());
        mWebView.setLoadListener(new BaseLoadListenerImpl() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                // Passes each page-start URL to the plugin manager.
                JsPluginManager.getInstance().dispatchEvent(url);
            }
        });
        webViewManager = new WebViewManager(getActivity());
        // Created after the clients are set. registerJsPlugins and loadPage, which follow in
        // initViews, both need it.
        webViewManager.bindWebView(mWebView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_group_task;
    }

    @Override
    protected View getLoadingTargetView()
    {
        // The root frame is where the base class places its loading view.
        return mRoot;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Turns on the event bus for this fragment, which onHtmlCacheUpdate relies on.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts page-open tracing with the URL set through setPageUrl. It is null if no URL was
        // set yet.
        NiMoWebViewCollectorHelper.tracePageOpenStart(pageUrl);
    }

    @Override
    protected void initViews() {
        // Skips all setup when the activity is invalid or the fragment is not attached.
        // webViewManager then stays null, so loadPage and the destroy step in onDestroyView skip
        // it too.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        initWebView();
        registerJsPlugins();
        loadPage();
    }

    private void registerJsPlugins() {
        // A copy-on-write list, so the plugin manager can iterate it while the list changes
        // without a ConcurrentModificationException.
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        registerCallBack = new RegisterCallBackImp();
        webViewManager.registerPlugin("RegisterCallBack", registerCallBack);
        // The page asks for a native rank dialog by a source code. Any other code is ignored.
        webViewManager.registerPlugin("OpenFragmentCallBack", new OpenFragmentCallBack() {
            @Override
            public void onOpenFragment(String source) {
                // "02" opens the anchor rank, "03" the user rank
                if (TextUtils.equals("02", source)) {
                    showAnchorRank();
                } else if (TextUtils.equals("03", source)) {
                    showUserRank();
                }
            }
        });
        webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onGiftPanelResize(int height) {
                // Posts event 5006 carrying the new height to any subscribers. It then closes the
                // parent join dialog, if this fragment is inside one and the activity is still
                // valid.
                EventBusManager.postIfHasSubscriber(new EventCenter<>(5006, Integer.valueOf(height)));
                if (FansGroupTaskFragment.this.getParentFragment() instanceof JoinFansGroupDialog) {
                    if (CommonViewUtil.isActivityInvalid(FansGroupTaskFragment.this.getActivity())) {
                        return;
                    }
                    ((JoinFansGroupDialog) FansGroupTaskFragment.this.getParentFragment()).dismissAllowingStateLoss();
                }
            }

            @Override
            public void onGiftPanelTab(int modelid) {
                // Publishes the requested tab id on the open_gift_dialog_by_tabtype channel, then
                // closes the parent join dialog under the same checks.
                NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype").setValue(modelid);
                if (FansGroupTaskFragment.this.getParentFragment() instanceof JoinFansGroupDialog) {
                    if (CommonViewUtil.isActivityInvalid(FansGroupTaskFragment.this.getActivity())) {
                        return;
                    }
                    ((JoinFansGroupDialog) FansGroupTaskFragment.this.getParentFragment()).dismissAllowingStateLoss();
                }
            }

            @Override
            public void onGiftPanelClose() {

            }
        });
        // Adds the list to the singleton and attaches the plugins to this manager. onDestroyView
        // removes the same list.
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
    }

    private void showAnchorRank() {
        // The rank opens only when this fragment is hosted by JoinFansGroupDialog. It is shown on
        // the activity's fragment manager, not as a child of this fragment.
        if (getParentFragment() instanceof JoinFansGroupDialog) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            FansGroupTaskAnchorRankFragment fragment = new FansGroupTaskAnchorRankFragment();
            fragment.show(getActivity().getSupportFragmentManager(), FansGroupTaskAnchorRankFragment.class.getSimpleName());
        }
    }

    private void showUserRank() {
        if (getParentFragment() instanceof JoinFansGroupDialog) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }
            FansGroupTaskUserRankFragment fragment = new FansGroupTaskUserRankFragment();
            fragment.show(getActivity().getSupportFragmentManager(), FansGroupTaskUserRankFragment.class.getSimpleName());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment's plugins from the singleton, so it no longer holds them once the
        // view is gone.
        JsPluginManager.getInstance().removePlugins(plugins);
        if (webViewManager != null) {
            webViewManager.destroy(mRoot);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        // The cached HTML for this exact page was updated, so the page reloads with loadUrl
        // instead of the cached loader that loadPage uses.
        if (TextUtils.equals(event.getOriginalUrl(), pageUrl)) {
            if (this.webViewManager != null) {
                this.webViewManager.loadUrl(pageUrl, null);
            }
        }
    }

    public void loadPage() {
        if (this.webViewManager != null) {
            this.webViewManager.loadUrlWithCache(pageUrl, null);
        }
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        // Also marks the URL as pending for web view tracing, ahead of the open trace that
        // onCreate starts.
        NiMoWebViewCollectorHelper.markPending(pageUrl);
    }
}
