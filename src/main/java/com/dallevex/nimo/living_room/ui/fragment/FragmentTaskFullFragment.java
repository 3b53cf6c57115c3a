/*
 * Shows a web page in an overlay fragment that sits inside a parent fragment and closes itself on
 * several signals. Callers configure it through the setters (URL, size, top margin, background,
 * hide-instead-of-remove, close callback, dialog listener). The setters can run before or after
 * the view exists. initViews wraps the bound web view in a WebViewManager, registers JavaScript
 * callbacks that send page requests to closeFragment or to the openDialog listener, and then loads
 * the URL. Event-bus subscribers pass share results, socket messages and cache updates into the
 * page. Taps on the root, qualifying single taps and taps in the web view's top blank strip all
 * lead to closeFragment, which hides or removes the fragment through the parent's child manager.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.PickMeJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.BusinessCallBackImp;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.event.H5OpenDialogBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.widget.RevenuWebView;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.PickMeTrackerUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.common.bean.H5WebViewVisibility;
import com.dallevex.nimo.share.event.ShareH5CallBackEvent;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hold a task full fragment,contain a webview and load a typical web page
 */
public class FragmentTaskFullFragment extends LivingRoomBaseFragment implements ServiceConnectCallBack {
    /**
     * Filled by FragmentTaskFullFragment_ViewBinding and set back to null on unbind, which is why
     * refreshLayoutSize checks mRootWeb before use.
     */
    @BindView(R.id.activity_web)
    RevenuWebView mWebView;
    @BindView(R.id.root_web)
    FrameLayout mRootWeb;
    @BindView(R.id.root_flt)
    FrameLayout rootFlt;
    /**
     * When true, visibility changes are sent to the page as business message 2001, and
     * closeFragment may hide rather than remove the fragment if the A/B switch also allows it.
     */
    private boolean justHide = false;
    /**
     * Chooses WebViewManager mode 2 instead of 1 in initViews, so enableFragmentMode must be
     * called before the view is built.
     */
    private boolean isFragment;
    /**
     * Chooses showStatus with backgroundColor over showError in initViews; only setBackgroundColor
     * sets it.
     */
    private boolean hasBackgroundColor = false;
    private int backgroundColor = ResourceUtils.getColor(huya.com.libcommon.R.color.common_color_ffffff);
    private int backgroundRes = com.appsflyer.R.color.dim_foreground_disabled_material_light;
    private String url;
    private WebViewManager webViewManager;
    private ViewGroup rootView3;
    private BusinessCallBackImp businessCallBack;
    /**
     * The web view's plugins, attached to the shared JsPluginManager in initViews and removed from
     * it in onDestroyView.
     */
    private List plugins;
    /**
     * Receives dialog, gift-panel and open-fragment requests from the page; when null, those
     * requests only close the fragment, or do nothing for dialogs.
     */
    private ActivityWebFragment.IOpenDialog openDialog;
    private int widthDp;
    private int heightDp;
    /**
     * Fraction of the screen height; when positive it takes precedence over heightDp in
     * refreshLayoutSize.
     */
    private float heightRatio;
    /**
     * Runs at the end of each closeFragment call that gets past the early returns.
     */
    private Runnable closeCallback;
    private boolean closeOnSingleTap;
    /**
     * Divisor that sizes the top blank strip of the web view; zero or less turns the tap-to-close
     * strip off.
     */
    private float closeScale;
    /** Top margin of the page in dp; negative keeps the layout's own. */
    private int marginTopDp = -1;
    /**
     * Whether the current gesture began in the top blank strip; later events in the gesture are
     * judged against it.
     */
    private boolean downInTopBlank;

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.activity_web_full_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootWeb;
    }

    @Override
    protected void initViews() {
        // The view can be built after the host activity is gone or before attachment. Nothing is
        // set up then, so webViewManager stays null, and the later handlers check for that.
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) {
            return;
        }

        LogUtil.infoFormat("PickMeChain", "FragmentTaskFullFragment initViewsAndEvents url=%s isFragment=%s justHide=%s closeScale=%s",
                url, isFragment, justHide, closeScale);
        // Captures the root view that onDestroyView passes to destroy, and applies any size
        // already set through the setters.
        setupWebView();

        mWebView.initWebView();
        webViewManager = new WebViewManager(getActivity());
        webViewManager.setMode(isFragment ? 2 : 1);
        webViewManager.bindWebView(mWebView);
        plugins = mWebView.initPlugins();
        // The plugins go to a process-wide manager, so onDestroyView must remove them again.
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
        webViewManager.registerPlugin("CloseCallBack", new CloseCallBack() {
            @Override
            public void onClose() {
                closeFragment();
            }
        });

        businessCallBack = new BusinessCallBackImp();
        webViewManager.registerPlugin("BusinessCallBack", businessCallBack);
        PickMeJsCallBack pickMeJsCallBack = new PickMeJsCallBack() {
            @Override
            public void onPickMeShow() {
                LivingRoomUtil.showEnterFanGroupDialog(FragmentTaskFullFragment.this, "PickMe");
                PickMeTrackerUtil.trackFanClubGuideShow();
            }

            @Override
            public void onPickMeClose() {
                ShowSubscribeEvent event = new ShowSubscribeEvent(true, true);
                // Asks for the subscribe prompt with selected count 7. The event is posted only
                // when something subscribes to it.
                event.setSelectedCount(7);
                EventBusManager.postIfHasSubscriber(event);
                PickMeTrackerUtil.trackSubscribeShow();
            }
        };
        webViewManager.registerPlugin(PickMeJsCallBack.TAG, pickMeJsCallBack);
        webViewManager.registerPlugin("NewWebViewJsCallBack", new NewWebViewJsCallBack() {
            @Override
            public void onOpenDialog(H5OpenDialogBean bean) {
                // A request that fails Lock.tryAcquire is dropped, and without a listener nothing
                // opens.
                if (openDialog != null && Lock.tryAcquire()) {
                    openDialog.onOpenDialog(bean.getContent(), bean.getTitle(), bean.getUrl());
                }
            }
        });

        webViewManager.registerPlugin("CloseCallBack", new CloseCallBack() {
            @Override
            public void onClose() {
                closeFragment();
            }
        });

        webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onGiftPanelClose() {
            }

            @Override
            public void onGiftPanelTab(int position) {
                // The close is requested first, and then the listener is told which gift tab the
                // page picked.
                closeFragment();
                if (openDialog != null) {
                    openDialog.onGiftPanelOpened(position);
                }
            }

            @Override
            public void onGiftPanelResize(int height) {
                // The page's resize request reaches the listener as a gift-panel-closed call
                // carrying the height.
                closeFragment();
                if (openDialog != null) {
                    openDialog.onGiftPanelClosed(height);
                }
            }
        });

        webViewManager.registerPlugin("OpenFragmentCallBack", new OpenFragmentCallBack() {
            @Override
            public void onOpenFragment(String url) {
                closeFragment();
                if (openDialog != null) {
                    openDialog.onOpenFragment(url);
                }
            }
        });

        mWebView.setLoadState(new RevenuWebView.ILoadState() {
            @Override
            public void onLoadProgressReached() {
            }

            @Override
            public void onLoadStarted() {
                LogUtil.infoFormat("PickMeChain", "pickMe web onPageStarted url=%s", url);
            }

            @Override
            public void onLoadFinished() {
                LogUtil.infoFormat("PickMeChain", "pickMe web onPageFinished url=%s", url);
                hideError();
            }

            @Override
            public void onHttpError(int type) {
                // Only types of 400 and above close the page, so a 404 closes it and a lower type
                // is ignored.
                if (type >= 400) {
                    closeFragment();
                }
            }
        });

        // Without a set colour, the error state covers the page until onLoadFinished clears it
        // with hideError.
        if (hasBackgroundColor) {
            showStatus("", backgroundColor);
        } else {
            showError("");
        }
        rootFlt.setBackgroundResource(backgroundRes);
        // A click on the root container outside the web view closes the fragment.
        rootFlt.setOnClickListener(this::onRootClick);
        // Starts the first load at once by calling the service callback directly.
        onServiceConnected();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // url is read here, so setUrl must run before the fragment is created or the trace starts
        // without it.
        NiMoWebViewCollectorHelper.tracePageOpenStart(url);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JsPluginManager.getInstance().removePlugins(plugins);
        if (webViewManager != null) {
            // webViewManager is null when initViews returned early.
            webViewManager.destroy(rootView3);
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingShowSingleClickEvent(LivingShowSingleClickEvent event) {
        closeFragment();
    }

    @Override
    protected void onNetworkStateChanged(int netType) {
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Publishes whether this full page is in front: true while resumed, false once paused.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_showing_full_web", Boolean.class).setValue(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_showing_full_web", Boolean.class).setValue(true);
    }

    @Override
    public void onServiceConnected() {
        // Needs webViewManager, so it may only run after initViews has created it.
        webViewManager.loadUrlWithCache(this.url, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareH5CallBack(ShareH5CallBackEvent event) {
        if (event != null && webViewManager != null) {
            // The values are joined without quoting: callback "cb", shareId 5 and status 1 give
            // "javascript:cb(5,1)".
            String function = "javascript:" + event.platformCallback + "(" + event.shareId + "," + event.status + ")";
            webViewManager.evaluateJs(function);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean h5SocketMsgBean) {
        String jsonStr = h5SocketMsgBean.getJsonStr();
        if (null != jsonStr && null != webViewManager) {
            // Only message types that the manager maps to a URL are forwarded; other types are
            // dropped.
            String url = webViewManager.getUrlByType(h5SocketMsgBean.getMessageType());
            if (null != url) {
                webViewManager.handleJsCall("sendSocketMsg", url, jsonStr);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        // Reloads with the plain loadUrl only when the refreshed cache entry belongs to this
        // page's URL.
        if (TextUtils.equals(event.getOriginalUrl(), url)) {
            if (webViewManager != null) {
                webViewManager.loadUrl(this.url, null);
            }
        }
    }

    private void sendBusinessMessage(H5BusinessMsgBean businessMessageBean) {
        // Sends only when the callback has registered the message code as a string (2001 becomes
        // "2001") and has a selected handler key, and the content is non-null.
        if (null != businessMessageBean
                && null != businessCallBack
                && businessCallBack.containsItem(String.valueOf(businessMessageBean.getMessageCode()))
                && null != businessCallBack.getSelectedKey()
                && null != businessMessageBean.getContent()) {
            // The whole bean, code and content, is serialised and sent to the handler named by the
            // selected key.
            String JsonStr = new Gson().toJson(businessMessageBean);
            if (null != JsonStr && null != webViewManager) {
                String handlerStr = businessCallBack.getSelectedKey();
                webViewManager.handleJsCall("sendBusinessMsg", handlerStr, JsonStr);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hide-only fragments report visibility, with code 2001 carrying the new visible
        // flag.
        if (justHide) {
            boolean isVisiable = !hidden;
            sendBusinessMessage(new H5BusinessMsgBean<H5WebViewVisibility>(2001, new H5WebViewVisibility(isVisiable)));
        }
    }

    public void closeFragment() {
        LogUtil.infoFormat("PickMeChain", "FragmentTaskFullFragment closeFragment justHide=%s hidden=%s url=%s", justHide, isHidden(), url);
        // A hide-only fragment that is already hidden returns here, so closeCallback does not run
        // a second time.
        if (justHide && isHidden()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        // Without a parent fragment nothing is committed, but the keyboard is still hidden and
        // closeCallback still runs.
        if (parentFragment != null) {
            FragmentManager fm = parentFragment.getChildFragmentManager();
            // Hiding needs both the per-instance flag and the A/B switch; otherwise the fragment
            // is removed. commitAllowingStateLoss lets a close go through even after state has
            // been saved.
            if (justHide && ABTestManager.getInstance().isWebFragmentJustHide()) {
                fm.beginTransaction().hide(FragmentTaskFullFragment.this).commitAllowingStateLoss();
            } else {
                fm.beginTransaction().remove(FragmentTaskFullFragment.this).commitAllowingStateLoss();
            }
        }
        CommonViewUtil.hideSoftInput(activity);
        if (closeCallback != null) {
            closeCallback.run();
        }
    }

    public void setJustHide() {
        justHide = true;
    }

    public void enableFragmentMode() {
        isFragment = true;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        hasBackgroundColor = true;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setUrl(String url) {
        // Only stores and marks the URL; the load happens in initViews or through setUrlAndLoad.
        this.url = url;
        LogUtil.infoFormat("PickMeChain", "FragmentTaskFullFragment setUrl url=%s", url);
        NiMoWebViewCollectorHelper.markPending(url);
    }

    public void setUrlAndLoad(String url) {
        this.url = url;
        // Before initViews the manager is null, so the URL is only stored and initViews loads it
        // later; an empty URL is stored but never loaded.
        if (webViewManager != null && !TextUtils.isEmpty(this.url)) {
            webViewManager.loadUrlWithCache(this.url, null);
        }
        NiMoWebViewCollectorHelper.markPending(url);
    }

    public void setWidthDp(int widthDp) {
        this.widthDp = widthDp;
        // Before the view is bound this does nothing, and setupWebView applies the stored size
        // later.
        refreshLayoutSize();
    }

    public void setMarginTop(int marginTopDp) {
        this.marginTopDp = marginTopDp;
        refreshLayoutSize();
    }

    /**
     * This page has no title bar of its own (activity_web_full_fragment holds only the web
     * containers), so there is nothing to hide.
     */
    public void hideTitle() {
    }

    public void setHeightDp(int heightDp) {
        this.heightDp = heightDp;
        refreshLayoutSize();
    }

    public void setCloseCallback(Runnable closeCallback) {
        this.closeCallback = closeCallback;
    }

    public void setOpenDialog(ActivityWebFragment.IOpenDialog openDialog) {
        this.openDialog = openDialog;
    }

    public void enableCloseOnSingleTap() {
        closeOnSingleTap = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleTapEvent(SingleTapEvent singleTapEvent) {
        // Tap type 10000 never closes the page, even when closing on single tap is enabled.
        if (closeOnSingleTap && singleTapEvent.tapType != 10000) {
            closeFragment();
        }
    }

    private void refreshLayoutSize() {
        // The size setters may run before the view exists, so they return here, and setupWebView
        // applies the stored values later.
        if (mRootWeb == null || getContext() == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mRootWeb.getLayoutParams();
        // For example, a heightRatio of 0.5 on a 2000 px screen gives 1000 px, and otherwise
        // heightDp 300 at density 3 gives about 900 px.
        if (heightRatio > 0) {
            layoutParams.height = (int) (DensityUtil.getScreenHeight(getContext()) * heightRatio);
        } else if (heightDp > 0) {
            layoutParams.height = DensityUtil.dip2px(getContext(), heightDp);
        }
        if (widthDp > 0) {
            layoutParams.width = DensityUtil.dip2px(getContext(), widthDp);
        }
        // A marginTopDp of 0 sets a zero margin; only a negative value leaves the layout's own
        // margin.
        if (marginTopDp >= 0 && layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = DensityUtil.dip2px(getContext(), marginTopDp);
        }
        mRootWeb.setLayoutParams(layoutParams);
    }

    private void setupWebView() {
        rootView3 = (ViewGroup) getView();
        mWebView.setBackgroundColor(getResources().getColor(huya.com.libagora.R.color.color_00000000));
        // Keeps parent views from taking over touch gestures that start on the web view.
        mWebView.setDisallowParentInterceptWhenTouch(true);
        mWebView.setOnTouchListener(this::onWebViewTouch);
        refreshLayoutSize();
    }

    private boolean onWebViewTouch(View view, MotionEvent event) {
        return handleWebViewTouch(event);
    }

    // A tap that both starts and ends in the blank area above the page closes the fragment.
    private boolean handleWebViewTouch(MotionEvent event) {
        // With closeScale at its default of zero the strip is off, and every touch goes to the web
        // view.
        if (closeScale <= 0 || event == null) {
            return false;
        }
        boolean inTopBlank = isInTopBlank(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downInTopBlank = inTopBlank;
            LogUtil.infoFormat("PickMeChain",
                    "webViewTopBlank ACTION_DOWN y=%s inTopBlank=%s scale=%s webHeight=%s",
                    event.getY(), inTopBlank, closeScale, mWebView == null ? 0 : mWebView.getHeight());
            // Consuming a down in the strip keeps the whole gesture away from the page.
            return inTopBlank;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            LogUtil.infoFormat("PickMeChain",
                    "webViewTopBlank ACTION_UP y=%s downInTopBlank=%s inTopBlank=%s scale=%s",
                    event.getY(), downInTopBlank, inTopBlank, closeScale);
            // Closes only when the press both starts and ends in the strip; a drag out and back
            // still counts, since only the end points are checked.
            if (downInTopBlank && inTopBlank) {
                downInTopBlank = false;
                LogUtil.info("PickMeChain", "webViewTopBlank closeFragment");
                closeFragment();
                return true;
            }
            downInTopBlank = false;
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            downInTopBlank = false;
        }
        // Move events stay consumed for as long as the gesture started in the strip; a cancel
        // resets the flag.
        return downInTopBlank;
    }

    // The blank area is the web view width divided by closeScale, measured from the top.
    private boolean isInTopBlank(MotionEvent event) {
        // Uses the screen width when the web view has no width yet, for example before layout.
        int webViewWidth = mWebView == null ? 0 : mWebView.getWidth();
        if (webViewWidth <= 0 && getContext() != null) {
            webViewWidth = DensityUtil.getScreenWidth(getContext());
        }
        if (webViewWidth <= 0) {
            return false;
        }
        // With a width of 1080 and closeScale 3, the strip is y from 0 up to 360 px. A tap at y
        // 200 is inside it, while y 400 or any negative y is outside.
        float boundary = webViewWidth / closeScale;
        return event.getY() >= 0 && event.getY() < boundary;
    }

    private void onRootClick(View view) {
        closeFragment();
    }
}
