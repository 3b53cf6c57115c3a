/*
 * Shows an H5 page inside a dialog. onCreate reads url, headers and isPersonal from the arguments,
 * picks the dialog style and registers with EventBus. onViewCreated then builds a WebViewManager,
 * puts a NimoWebView in a FrameLayout content container, attaches the JS plugins and named
 * callbacks, and loads the url with a _theme parameter. Page progress drives an offline/retry
 * state and a load-time metric, and taps outside the content dismiss a cancelable dialog. EventBus
 * delivers socket messages, cache updates and short-play episode changes to the page until
 * onDestroyView drops the manager.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.BlackCardCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.PickMeJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.common.widget.webview.BaseCompactChromeClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl;
import com.dallevex.nimo.common.widget.webview.NimoWebView;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.ui.loading.LoadingNoAutomaticManager;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5OpenDialogBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.event.ShortPlayPlayingEpisodeChangeEvent;
import com.dallevex.nimo.event.ShowPkRuleEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.PickMeTrackerUtil;
import com.dallevex.nimo.livingroom.widget.BlackCardPayView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;
import huya.com.libmonitor.LivingMonitorManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewDialogFragment extends BaseDialogFragment {

    private String url;
    /**
     * Raw map read from the "header" argument and passed unchanged to both loadUrlWithCache and
     * loadUrl.
     */
    private HashMap headers;
    
    protected NimoWebView webView;

    protected WebViewManager webViewManager;
    protected ViewGroup contentContainer;

    protected View loadingLayout;
    protected LoadingNoAutomaticManager loadingManager;

    @BindView(R.id.root_container)
    FrameLayout rootContainer;

    /**
     * This fragment's own JS plugins: registered with the shared JsPluginManager, checked in
     * shouldOverrideUrlLoading and removed again in onDestroyView.
     */
    private List plugins;
    /**
     * Kept so socket messages are forwarded only for keys the page registered through this
     * callback.
     */
    private RegisterCallBackImp registerCallBack;

    private boolean isPersonal = false;
    private View rootView;
    private PurchaseDelegate purchaseDelegate;
    private BlackCardPayView blackCardPayView;
    /**
     * Last short-play event accepted by this dialog, kept so it can be sent again once the manager
     * exists and after each page finish.
     */
    private ShortPlayPlayingEpisodeChangeEvent shortPlayEvent;

    /**
     * reloading is set by the retry click, progressDone ensures the 70% progress branch runs once
     * per load, and networkOk is cleared when that branch finds no network and set again on the
     * next page start.
     */
    private volatile boolean reloading = false;
    private volatile boolean progressDone = false;
    private volatile boolean networkOk = true;
    /**
     * Remembers whether ACTION_DOWN counted as a hit from isTouchInsideContent, so ACTION_UP
     * dismisses only when both ends of the gesture qualify.
     */
    private boolean touchInside = false;
    /**
     * Set in onCreateView and used as the start of the fast-load metric.
     */
    public long startTime = 0;
    /**
     * Guards against registering or unregistering twice; the base class is told not to register
     * (shouldRegisterEventBus returns false).
     */
    private boolean eventBusRegistered = false;

    protected WebViewManager getWebViewManager() {
        return webViewManager;
    }

    public void showLoading() {
        loadingManager.hideAll();
    }

    public void hideLoading() {
        loadingManager.hideErrorViews();
    }

    /**
     * Needs url from onCreate and a live webViewManager, so it runs late in onViewCreated. Each
     * callback that hands control to another panel or dialog also dismisses this one.
     */
    protected void registerJsCallBacks() {
        registerCallBack = new RegisterCallBackImp();
        webViewManager.registerPlugin("RegisterCallBack", registerCallBack);

        webViewManager.registerPlugin("CloseCallBack", new CloseCallBack() {
            @Override
            public void onClose() {
                WebViewDialogFragment.this.dismissAllowingStateLoss();
            }
        });

        webViewManager.registerPlugin(PickMeJsCallBack.TAG, new PickMeJsCallBack() {
            @Override
            public void onPickMeShow() {
                LivingRoomUtil.showEnterFanGroupDialog(WebViewDialogFragment.this, "PickMe");
                PickMeTrackerUtil.trackFanClubGuideShow();
            }

            @Override
            public void onPickMeClose() {
                ShowSubscribeEvent event = new ShowSubscribeEvent(true, true);
                event.setSelectedCount(7);
                EventBusManager.postIfHasSubscriber(event);
                PickMeTrackerUtil.trackSubscribeShow();
            }
        });

        webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onGiftPanelResize(int height) {
                EventCenter eventCenter = new EventCenter(5001, height);
                EventBusManager.postIfHasSubscriber(eventCenter);
                WebViewDialogFragment.this.dismissAllowingStateLoss();
            }

            @Override
            public void onGiftPanelClose() {
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_gift_package", Boolean.class).post(Boolean.TRUE);
                WebViewDialogFragment.this.dismissAllowingStateLoss();
            }

            @Override
            public void onGiftPanelTab(int type) {
                NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype").setValue(type);
                WebViewDialogFragment.this.dismissAllowingStateLoss();
            }
        });

        webViewManager.registerPlugin("NewWebViewJsCallBack", new NewWebViewJsCallBack() {
            @Override
            public void onOpenDialog(H5OpenDialogBean openDialogBean) {

                String titleType = openDialogBean.getTitle();
                // Only the exact title "1" posts the PK rule event; any other title, null
                // included, opens a bottom web view with the content through the activity's
                // fragment manager.
                if ("1".equals(titleType)) {

                    EventBusManager.postIfHasSubscriber(new ShowPkRuleEvent(openDialogBean.getContent()));

                } else {
                    LivingWebViewDialogManager.getInstance().showBottomWebViewFromJs(WebViewDialogFragment.this.getActivity().getSupportFragmentManager(), openDialogBean.getContent());

                }


            }
        });

        //黑卡回调
        if (url != null && url.contains(Constant.BLACK_CARD_URL)) {
            webViewManager.registerPlugin("BlackCardCallBack", new BlackCardCallBack() {
                @Override
                public void onBlackCard(String role, String productId, String price, String productName, String productId2, String autoRenew, String cancelRedirectUrl) {
                    if (blackCardPayView != null) {
                        // The cancel redirect is handed to the pay view before the purchase
                        // starts, so the view already holds it when the delegate reports back.
                        blackCardPayView.setCallbackUrl(cancelRedirectUrl);
                    }
                    WebViewDialogFragment.this.purchaseBlackCard(role, productId, price, productName, productId2, autoRenew);
                    BlackCardManager.Companion.getInstance().setIsRequesting(true);
                }
            });

            // Creates the pay view first so attachBlackCardFragment can hand it to the purchase
            // delegate.
            initBlackCardPay();

        }
    }

    /**
     * Reuses a child fragment already present under the tag, for example after state restore, and
     * otherwise creates it by class name. commitNow makes it attached before the cast below. If
     * the factory returns null, purchaseDelegate stays unset and purchaseBlackCard does nothing.
     */
    private void attachBlackCardFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        String tag = "black_card_control_fragment";
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.blackcard.BlackCardFragment");
            if (fragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(fragment, tag);
                fragmentTransaction.commitNowAllowingStateLoss();
            }
        }
        if (fragment instanceof PurchaseDelegate) {
            purchaseDelegate = (PurchaseDelegate) fragment;
            if (blackCardPayView != null) {
                purchaseDelegate.setViewDelegate(blackCardPayView);
            }
        }
    }

    private void purchaseBlackCard(String role, String productId, String price, String productName, String productId2, String autoRenew) {
        if (purchaseDelegate != null) {
            // autoRenew is true only for the string "1"; anything else, null included, means
            // false.
            purchaseDelegate.showPurchaseStatus(role, productId, price, productName, productId2, "1".equals(autoRenew));
        }
    }

    /**
     * Called on a new event, at the end of onViewCreated and on every page finish. With no cached
     * event it returns at once. Until the manager exists and the dialog counts as short-play, it
     * only logs, and a later call delivers the event.
     */
    private void notifyShortPlayEpisode(String reason) {
        if (shortPlayEvent == null) {
            return;
        }
        if (webViewManager == null || !isShortPlayDialog()) {
            LogUtil.infoFormat("ShortPlay",
                    "delay onShortPlayPlayingEpisodeChange reason=%s tag=%s managerReady=%s shortPlayDialog=%s",
                    reason, getTag(), webViewManager != null, isShortPlayDialog());
            return;
        }
        ShortPlayPlayingEpisodeChangeEvent event = shortPlayEvent;
        // For dramaId 12 and episode 3 this builds "javascript:window.onPlayingEpisodeChange &&
        // window.onPlayingEpisodeChange(12,3)". The && check makes it a no-op on pages that do not
        // define the function.
        String jsCall = "javascript:window.onPlayingEpisodeChange && window.onPlayingEpisodeChange("
                + event.getDramaId()
                + ","
                + event.getEpisodeIndex()
                + ")";
        LogUtil.infoFormat("ShortPlay",
                "onShortPlayPlayingEpisodeChange reason=%s tag=%s dramaId=%s episodeNum=%s",
                reason, getTag(), event.getDramaId(), event.getEpisodeIndex());
        webViewManager.evaluateJs(jsCall);
    }

    private void dismissDialog() {
        FragmentActivity activity = getActivity();
        // Dismisses only when the base class's canShowDialog accepts the activity, and only then
        // reports the dismissal to CommonViewUtil.
        if (canShowDialog(activity)) {
            dismissAllowingStateLoss();
            CommonViewUtil.onDialogDismissed(activity);
        }
    }

    private void initBlackCardPay() {
        // The pay view is created once and reused if this runs again.
        if (blackCardPayView == null) {
            blackCardPayView = new BlackCardPayView(webViewManager);
        }
        attachBlackCardFragment();
    }

    private void initJsPlugins() {
        // A new list each time, shared with JsPluginManager through addPlugins and attachPlugins
        // and later removed by reference.
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
    }

    private boolean isShortPlayDialog() {
        String tag = getTag();
        // Short-play if the url carries the live-room float source or the fragment tag is one of
        // the three short-play tags.
        return isLiveRoomFloat()
                || TextUtils.equals(tag, "anchor-short-drama")
                || TextUtils.equals(tag, "bottom_short_play_unlock")
                || TextUtils.equals(tag, "bottom_short_play_floating_entry");
    }

    private boolean isLiveRoomFloat() {
        // Plain substring match anywhere in the url, so the parameter may be in any position.
        return !TextUtils.isEmpty(url) && url.contains("source=live_room_float");
    }

    // Returns true when the touch falls outside the content container (or there is no container).
    private boolean isTouchInsideContent(MotionEvent event) {
        if (contentContainer == null) {
            return true;
        }
        // Coordinates are relative to rootContainer, which is the parent of contentContainer, so
        // they can be compared with its bounds directly. A point exactly on an edge counts as
        // content and returns false.
        float x = event.getX();
        float y = event.getY();
        return x < contentContainer.getLeft()
                || x > contentContainer.getRight()
                || y < contentContainer.getTop()
                || y > contentContainer.getBottom();
    }

    private void registerEventBus() {
        if (!eventBusRegistered) {
            EventBusManager.registerSafely(this);
            eventBusRegistered = true;
        }
    }

    private void reportFastLoadMetric(long start, long end) {
        Map<String, String> data = new HashMap<>();
        // A uid of 0 is reported when no user is logged in.
        long uid = UserMgr.getInstance().hasUserInfo() ? UserMgr.getInstance().getUdbUserId() : 0;
        data.put("_uid", "" + uid);
        data.put("way", "fastload");
        data.put("url", url);
        // Elapsed milliseconds since onCreateView, so after a retry it also includes the time
        // spent before the retry.
        data.put("value", "" + (end - start));
        data.put("country_code", LanguageUtil.getCountry());
        LivingMonitorManager.getInstance().reportMetric(data, 4);
    }

    protected void initWebView() {

        Context context = getContext();

        try {
            // If the WebView cannot be constructed, the dialog closes and webView stays null,
            // which onViewCreated checks before binding.
            webView = new NimoWebView(context);
        } catch (Exception e) {
            e.printStackTrace();

            dismissAllowingStateLoss();
            return;
        }
        if (context != null) {
            webView.setBackgroundColor(context.getResources().getColor(R.color.common_bg));
        }
        // Index 0 places the WebView below the loading layout already inflated into the container,
        // so loading and error states draw on top of the page.
        contentContainer.addView(webView, 0, new ViewGroup.LayoutParams(-1, -1));


        // Runs before initJsPlugins adds this fragment's plugins to the same shared manager.
        JsPluginManager.getInstance().destroyPlugins();

        if (BuildChannel.isDevEnv()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView.setCompactWebViewClient(new BaseCompactWebViewClientImpl() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.info("WebViewDialogFragment", "shouldOverrideUrlLoading---");
                // A URL is consumed when one of this fragment's plugins handles it; all others
                // fall through to the default client.
                if (!TextUtils.isEmpty(url) && JsPluginManager.getInstance().dispatchJsCall(url, plugins)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        webView.setCompactWebChromeClient(new BaseCompactChromeClientImpl());

        webView.setLoadListener(new IWebViewLoadListener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                networkOk = true;
                JsPluginManager.getInstance().dispatchEvent(url);
            }

            @Override
            public void onProgressChanged(int newProgress) {
                // Runs once per load when progress reaches 70. Offline, it shows the retry state.
                // Online, a first load calls showLoading, while a retry with the network restored
                // clears reloading and calls hideLoading. The metric is reported for any online
                // pass.
                if (newProgress >= 70 && !progressDone) {
                    progressDone = true;
                    if (!NetworkUtils.isNetworkAvailable()) {
                        networkOk = false;

                        loadingManager.showState(1
                                , new LoadingNoAutomaticManager.LoadingManagerClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Skips the retry if the activity is no longer valid, so
                                        // nothing reloads on a finishing activity.
                                        if (CommonViewUtil.isInvalidActivity(getActivity())) {
                                            return;
                                        }
                                        reloading = true;
                                        // Resetting progressDone lets the 70% branch run again for
                                        // the reloaded page.
                                        progressDone = false;
                                        webView.reload();
                                    }
                                });
                    } else {
                        if (!reloading) {
                            showLoading();
                        } else if (networkOk) {
                            reloading = false;
                            hideLoading();
                        }
                        long end = System.currentTimeMillis();
                        reportFastLoadMetric(startTime, end);
                    }
                }
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onDomContentLoaded(String url) {

            }

            @Override
            public void onPageFinished(String url) {
                // Resends the cached episode after every page load, so a freshly loaded page also
                // learns the current episode.
                notifyShortPlayEpisode("onPageFinished");
            }
        });

        loadingManager = new LoadingNoAutomaticManager(contentContainer);

        loadingManager.showState(4, null);

        rootContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A non-cancelable dialog never consumes root touches here and never dismisses.
                if (!isCancelable() || event == null) {
                    return false;
                }
                boolean contentHit = isTouchInsideContent(event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchInside = contentHit;
                    // Returning true for a DOWN that counts as a hit claims the gesture, so the
                    // matching UP reaches this listener.
                    return contentHit;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (touchInside && contentHit) {
                        touchInside = false;
                        dismissDialog();
                        return true;
                    }
                    touchInside = false;
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    touchInside = false;
                }
                return touchInside;
            }
        });
        // When the touch listener returns false, the root view handles the event itself and may
        // fire this click, giving a second dismissal path that is also gated on isCancelable.
        rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancelable()) {
                    dismissDialog();
                }
            }
        });

    }

    protected View createLoadingView(LayoutInflater inflater, ViewGroup rootView) {
        // With attachToRoot true, inflate adds the layout to rootView and returns rootView itself.
        return inflater.inflate(R.layout.common_no_auto_loading_layout, rootView, true);
    }

    @Override
    protected boolean shouldRegisterEventBus() {
        // Registration is handled by registerEventBus in onCreate and the matching unregister in
        // onDestroy.
        return false;
    }

    protected ViewGroup createRootLayout(LayoutInflater inflater, ViewGroup parent) {

        FrameLayout rootLayout = new FrameLayout(getContext());
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return rootLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, such as rotation, closes the dialog instead of laying it out
        // again.
        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without arguments, url and headers stay null and isPersonal stays false; a missing
        // boolean also reads as false.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            headers = (HashMap) getArguments().getSerializable("header");
            isPersonal = getArguments().getBoolean("isPersonal");
        }

        if (isPersonal) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Animation_personalDetail);
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppFullScreenTheme_NoTitleBar_NoActionBar_contentFullScreen);
        }

        NiMoWebViewCollectorHelper.tracePageOpenStart(url);

        // Registering in onCreate means the sticky short-play event can arrive before the view
        // exists. It is then cached, and onViewCreated sends it.
        registerEventBus();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        Window window = getDialog().getWindow();
        if (window != null) {
            View contentView = window.findViewById(R.id.content);
            if (contentView == null) {
                LogUtil.debugWithTag("WebViewDialogFragment", "contentView is null");
            }
            // The window's content view serves only as the parent for layout params (attachToRoot
            // is false), and the window is stretched to match the screen in both directions.
            rootView = inflater.inflate(R.layout.livingroom_fragment_half_screen_webview_dialog, (ViewGroup) contentView, false);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            rootView = inflater.inflate(R.layout.livingroom_fragment_half_screen_webview_dialog, container, false);
            LogUtil.debugWithTag("WebViewDialogFragment", "window is null");
        }

        // Created here but only added to rootContainer in onViewCreated.
        contentContainer = createRootLayout(inflater, (ViewGroup) rootView);

        loadingLayout = createLoadingView(inflater, contentContainer);

        return rootView;
    }

    @Override
    public void onDestroy() {

        if (eventBusRegistered) {
            EventBusManager.unregisterSafely(this);
            eventBusRegistered = false;
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes exactly the list added in initJsPlugins from the shared manager. Nulling
        // webViewManager makes later socket, cache and short-play events skip their work.
        JsPluginManager.getInstance().removePlugins(plugins);

        if (webViewManager != null) {
            webViewManager.destroy(contentContainer);
        }
        webViewManager = null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean h5SocketMsgBean) {
        String key = null;
        // Type 1 is keyed by id and type 2 by protocol. Other types leave the key null and are
        // ignored.
        if (h5SocketMsgBean.getMessageType() == 1) {
            key = String.valueOf(h5SocketMsgBean.getId());
        } else if (h5SocketMsgBean.getMessageType() == 2) {
            key = h5SocketMsgBean.getProtocol();
        }
        if (key != null && registerCallBack != null && registerCallBack.containsItem(key)) {
            String jsonStr = h5SocketMsgBean.getJsonStr();
            if (jsonStr != null && webViewManager != null) {
                // The target url depends on the message type; if the manager has none for that
                // type, nothing is sent.
                String url = webViewManager.getUrlByType(h5SocketMsgBean.getMessageType());
                if (url != null) {
                    webViewManager.handleJsCall("sendSocketMsg", url, jsonStr);
                }
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Adds _theme only when the url lacks it: 2 in night mode, 1 otherwise. For example, page?a=1
     * becomes page?a=1&_theme=2 at night, while an existing _theme is kept. A parse or load
     * exception is printed and nothing loads.
     */
    public void onServiceConnected() {
        if (!CommonUtil.isEmptyString(url)) {
            try {
                Uri originBuilder = Uri.parse(url);
                String themeKey = "_theme";
                String theme = originBuilder.getQueryParameter(themeKey);
                Uri.Builder builder = originBuilder.buildUpon();
                if (CommonUtil.isEmptyString(theme)) {
                    builder.appendQueryParameter(themeKey, NightShiftManager.getInstance().isNightMode() ? "2" : "1");
                }
                webViewManager.loadUrlWithCache(builder.build().toString(), headers);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webViewManager = new WebViewManager(getActivity());
        // The manager must exist before the following steps: plugins, callbacks, loading and the
        // short-play push all use it.
        webViewManager.setMode(2);
        // 创建完毕，添加dialogContentview
        rootContainer.addView(contentContainer);
        initWebView();
        if (webView != null) {
            webViewManager.bindWebView(webView);
        }
        initJsPlugins();
        registerJsCallBacks();
        // Loading starts only after the WebView is bound and the plugins and callbacks are
        // registered, so the page's first JS calls find them.
        onServiceConnected();
        notifyShortPlayEpisode("onViewCreated");
    }

    /**
     * As a sticky subscriber, this also receives the last posted event as soon as it registers.
     * Events for dialogs that are not short-play are dropped, and accepted ones are cached for
     * later page loads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onShortPlayPlayingEpisodeChange(ShortPlayPlayingEpisodeChangeEvent event) {
        boolean shortPlayDialog = isShortPlayDialog();
        LogUtil.infoFormat("ShortPlay",
                "receive onShortPlayPlayingEpisodeChange tag=%s url=%s eventNull=%s managerReady=%s shortPlayDialog=%s",
                getTag(), url, event == null, webViewManager != null, shortPlayDialog);
        if (event == null || !shortPlayDialog) {
            return;
        }
        shortPlayEvent = event;
        notifyShortPlayEpisode("event");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        // Matches only the exact url from the arguments (before _theme is added), and reloads with
        // loadUrl rather than loadUrlWithCache.
        if (TextUtils.equals(event.getOriginalUrl(), url) && webViewManager != null) {
            Uri originBuilder = Uri.parse(url);
            String themeKey = "_theme";
            String theme = originBuilder.getQueryParameter(themeKey);
            Uri.Builder builder = originBuilder.buildUpon();
            if (CommonUtil.isEmptyString(theme)) {
                builder.appendQueryParameter(themeKey, NightShiftManager.getInstance().isNightMode() ? "2" : "1");
            }
            webViewManager.loadUrl(builder.build().toString(), headers);
        }
    }

}
