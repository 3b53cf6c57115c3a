/*
 * Shows a web page as the header of a pull-to-refresh list. initViews builds the HomeWebView,
 * binds it to a WebViewManager, installs the JS plugins and listeners, and adds the view to the
 * list as a hidden header. loadData and pull-to-refresh both reach onServiceConnected, which loads
 * the url argument with a _theme parameter added if it is missing. Only onPageFinished shows the
 * page and stops refreshing; it also sets pageFinished, so later loadData calls skip the load.
 * onVisible uses lastConnectTime, which is stamped on each load, to start refreshing again after
 * more than five minutes.
 */
package com.dallevex.nimo.home.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.widget.webview.BaseCompactChromeClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseLoadListenerImpl;
import com.dallevex.nimo.common.widget.webview.HomeWebView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.home.ui.adapter.HomeTabRecyclerViewAdapter;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.SystemUI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWebFragment extends BaseFragment implements ServiceConnectCallBack, OnRefreshListener {

    @BindView(huya.com.libcommon.R.id.root_container)
    FrameLayout mRootContainer;
    @BindView(huya.com.libcommon.R.id.rv_anchor_list)
    SnapPlayRecyclerView mRecyclerView;

    private HomeWebView webView;
    protected WebViewManager webViewManager;

    /**
     * Set to true when a page finishes loading and never reset here. After the first success,
     * loadData and loadPageIfNeeded stop loading.
     */
    private boolean pageFinished = false;
    /**
     * Wall-clock milliseconds of the last load attempt. Starting at 0 means the first onVisible
     * time check passes, because any current time minus 0 exceeds 300000.
     */
    private long lastConnectTime = 0;
    private String url;
    private HomeWebView.OnFlingListener flingListener;
    /**
     * The same list is given to JsPluginManager for dispatch in shouldOverrideUrlLoading and is
     * removed from it in onDestroy.
     */
    private List pluginList;

    /**
     * Walks up the parent fragments until it finds a HomePageFragment. Returns null if the chain
     * ends without one.
     */
    private HomePageFragment findHomePageFragment() {
        Fragment parent = getParentFragment();
        while (parent != null && !(parent instanceof HomePageFragment)) {
            parent = parent.getParentFragment();
        }
        return parent == null ? null : (HomePageFragment) parent;
    }

    /**
     * Registers the two plugins with the shared JsPluginManager and attaches them to this
     * fragment's WebViewManager. webViewManager must already exist, so initViews calls this after
     * bindWebView.
     */
    private void initPlugins() {
        pluginList = new CopyOnWriteArrayList();
        pluginList.add(new JsBridgePlugin());
        pluginList.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(pluginList);
        JsPluginManager.getInstance().attachPlugins(webViewManager, pluginList);
        JsPluginManager.getInstance().destroyPlugins();
    }

    private void initWebListeners() {
        webView.setCompactWebViewClient(new BaseCompactWebViewClientImpl() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL that the plugin list claims is consumed here. Empty URLs and unclaimed
                // URLs go to the base client.
                if (!TextUtils.isEmpty(url)) {
                    if (JsPluginManager.getInstance().dispatchJsCall(url, HomeWebFragment.this.pluginList)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setCompactWebChromeClient(new BaseCompactChromeClientImpl());
        webView.setLoadListener(new BaseLoadListenerImpl() {
            @Override
            public void onPageFinished(String pageUrl) {
                // This is the only place that reveals the web view and ends the refresh indicator.
                HomeWebFragment.this.pageFinished = true;
                HomeWebFragment.this.hideError();
                HomeWebFragment.this.mRecyclerView.setRefreshing(false);
                HomeWebFragment.this.webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(String pageUrl, Bitmap favicon) {
                JsPluginManager.getInstance().dispatchEvent(pageUrl);
            }
        });

        webView.setTitleListener(new ITitleListener() {
            @Override
            public void onReceivedTitle(String title) {
                // Resizes the web view to the list's height once the list has been laid out. While
                // the height is 0, the size from initViews stays.
                if (HomeWebFragment.this.mRecyclerView.getHeight() > 0) {
                    HomeWebFragment.this.webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, HomeWebFragment.this.mRecyclerView.getHeight()));
                }
            }
        });

    }

    private void onRetryClick(View w) {
        startRefreshing();
    }

    private void startRefreshing() {
        if (this.mRecyclerView != null) {
            this.mRecyclerView.setRefreshing(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return huya.com.libcommon.R.layout.home_swipe_refresh_layout;
    }

    @Override
    protected void loadData() {
        // Until the first page finishes, a transparent status view covers the loading target.
        if (!this.pageFinished) {
            showStatus("", ResourceUtils.getColor2(R.color.color_transparent));
        }
        loadPageIfNeeded();
    }

    @Override
    protected void onNetworkStateChanged(int state) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected void onVisible() {
        // The refresh runs only when LivingRoomManager is not above its rank threshold. For
        // example, with a last load at t=0, being visible at t=300001 ms passes the time check,
        // but at exactly 300000 ms it does not.
        if (!LivingRoomManager.getInstance().isAboveRankThreshold() && System.currentTimeMillis() - this.lastConnectTime > 300000) {
            final HomeWebView homeWebView = this.webView;
            if (homeWebView != null) {
                // Listeners are paused while the view jumps to the top and are resumed 200 ms
                // later, just before refreshing starts.
                homeWebView.pauseListener(true);
                this.webView.scrollTo(0, 0);
                this.webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HomeWebFragment.this.webView.pauseListener(false);
                        HomeWebFragment.this.startRefreshing();
                    }
                }, 200);
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return this.mRootContainer;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.url = bundle.getString("url");
        }
        // If the web view cannot be constructed, initViews returns early and leaves webView,
        // webViewManager and the plugins unset.
        try {
            this.webView = new HomeWebView(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Color 0 plus zero alpha on the background drawable make the web view transparent over
        // the list.
        this.webView.setBackgroundColor(0);
        if (this.webView.getBackground() != null) {
            this.webView.getBackground().setAlpha(0);
        }
        // The starting height is the display height minus the status bar and the dp54 dimension.
        // onReceivedTitle later replaces it with the list height.
        this.webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUI.getDisplayHeight() - SystemUI.getStatusBarHeight() - ResourceUtils.getDimensionPixelSize2(R.dimen.dp54)));
        this.webViewManager = new WebViewManager(getActivity());
        this.webViewManager.bindWebView(this.webView);
        // Only a listener set through setFlingListener before initViews reaches the view; a later
        // call updates the field alone.
        this.webView.setOnFlingListener(this.flingListener);
        initPlugins();
        initWebListeners();
        this.mRecyclerView.setPullRefreshEnabled(true);
        // Two-column grid, with the web view placed above it as a header.
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.mRecyclerView.setRecycleViewAdapter(new HomeTabRecyclerViewAdapter(getContext(), false));
        this.mRecyclerView.setOnRefreshListener(this);
        this.mRecyclerView.addHeaderView(this.webView);
        // Stays hidden until onPageFinished.
        this.webView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        this.flingListener = null;
        // The manager is destroyed together with the list's header container, which holds the web
        // view.
        if (!(this.webViewManager == null || this.mRecyclerView == null)) {
            this.webViewManager.destroy(this.mRecyclerView.getHeaderContainer());
        }
        JsPluginManager.getInstance().removePlugins(this.pluginList);
        super.onDestroy();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Events are handled only while the fragment is resumed and visible. A UserInfoEvent with
        // code 1038 opens a user card for the user in its data.
        if (isResumed() && isVisible()) {
            if ((eventCenter instanceof UserInfoEvent) && eventCenter.getCode() == 1038) {
                UserInfoEvent.UserInfoData info = (UserInfoEvent.UserInfoData) ((UserInfoEvent) eventCenter).getData();
                UserCardDialog.AudienceUserCardBuilder audienceUserCardBuilder = new UserCardDialog.AudienceUserCardBuilder(info.userId);
                DialogFragment userCardDialog = audienceUserCardBuilder.setFrom(info.nickName).setMysteryUser(info.loggedIn).build();
                // The instanceof test also skips show when build returns null.
                if (userCardDialog instanceof DialogFragment) {
                    userCardDialog.show(getChildFragmentManager(), "com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        // Reloads only when the cache update is for this fragment's own url. It applies the same
        // _theme rule as onServiceConnected but uses loadUrl instead of loadUrlWithCache.
        if (TextUtils.equals(event.getOriginalUrl(), this.url) && this.webViewManager != null) {
            Uri sourceUri = Uri.parse(this.url);
            String theme = sourceUri.getQueryParameter("_theme");
            Uri.Builder builder = sourceUri.buildUpon();
            // _theme is 2 in night mode and 1 otherwise. An existing _theme in the url is kept, so
            // url?_theme=2 loads unchanged.
            if (CommonUtil.isEmptyString(theme)) {
                builder.appendQueryParameter("_theme", NightShiftManager.getInstance().isNightMode() ? "2" : "1");
            }
            this.webViewManager.loadUrl(builder.build().toString(), null);
        }
    }

    @Override
    public void onRefresh() {
        onServiceConnected();
    }

    public void onServiceConnected() {
        // An empty or null url does nothing and does not stamp lastConnectTime.
        if (!CommonUtil.isEmptyString(url)) {
            this.lastConnectTime = System.currentTimeMillis();
            try {
                Uri sourceUri = Uri.parse(this.url);
                String theme = sourceUri.getQueryParameter("_theme");
                Uri.Builder builder = sourceUri.buildUpon();
                if (CommonUtil.isEmptyString(theme)) {
                    builder.appendQueryParameter("_theme", NightShiftManager.getInstance().isNightMode() ? "2" : "1");
                }
                this.webViewManager.loadUrlWithCache(builder.build().toString(), null);
            } catch (Exception e) {
                Map map = new HashMap();
                map.put("event_id", "web_browser_event_id");
                map.put("error_reason", e.getMessage() != null ? e.getMessage() : "unknown");
                map.put("error_url", this.url);
                Gson gson = new Gson();
                JsNativeCallManager.getInstance().uploadParams(this.webViewManager, gson.toJson(map));
                hideError();
                this.mRecyclerView.setRefreshing(false);
                toggleLoadingWithAction(true, this.url, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeWebFragment.this.onRetryClick(v);
                    }
                });
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this page becomes visible to the user, the enclosing HomePageFragment, if
        // there is one, reloads its content.
        HomePageFragment homePageFragment = findHomePageFragment();
        if (isVisibleToUser && homePageFragment != null) {
            homePageFragment.reloadContent();
        }
    }

    /**
     * Loads only while no page has finished loading.
     */
    public void loadPageIfNeeded() {
        if (!this.pageFinished) {
            onServiceConnected();
        }
    }

    public void setFlingListener(HomeWebView.OnFlingListener flingListener) {
        this.flingListener = flingListener;
    }
}
