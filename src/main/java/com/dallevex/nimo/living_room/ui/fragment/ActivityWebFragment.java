/*
 * Hosts a web page as a live room panel and links it to native code. initViews binds a
 * WebViewManager to the web view and registers named JS plugins that pass page requests (resize,
 * open dialog, close, gift panel changes, open fragment, tooltip) to the host through IOpenDialog
 * or the event bus, then loads the url. setUrl must be called before initViews runs, because the
 * page loads once from onServiceConnected at the end of initViews. Event-bus handlers send socket
 * and business messages into the page for keys it has registered, and reload it when its cached
 * HTML changes. onDestroyView removes the plugins and destroys the manager.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.SizeJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.TooltipCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.BusinessCallBackImp;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.event.H5OpenDialogBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.livingroom.event.H5WebSizeBean;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.widget.RevenuWebView;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;

import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityWebFragment extends LivingRoomNoteAnimatorFragment implements ServiceConnectCallBack {

    /**
     * Both callbacks are kept in fields because the socket and business event handlers check them
     * for keys the page has registered.
     */
    RegisterCallBackImp registerCallBack;
    BusinessCallBackImp businessCallBack;

    @BindView(R.id.activity_web)
    RevenuWebView mWebView;
    @BindView(R.id.flt_root)
    FrameLayout mRoot;
    /**
     * True until the first onLoadFinished; until then setMiniPanelFolded only records the state,
     * which is pushed 2000 ms after the first load ends.
     */
    boolean isFirstLoad = true;

    private String url;
    private List jsPlugins;
    private WebViewManager webViewManager;
    private ViewGroup rootLayout;
    boolean isMiniPanelFolded = false;
    boolean isCloseDisabled;
    IOpenDialog openDialogListener;
    /**
     * When set, the RTL gravity change in initWebLayout is skipped.
     */
    boolean isFixedSize;

    public void setCloseDisabled(boolean disabled) {
        this.isCloseDisabled = disabled;
    }

    public void setOpenDialogListener(IOpenDialog listener) {
        this.openDialogListener = listener;
    }

    public void markFixedSize() {
        this.isFixedSize = true;
    }

    /**
     * Takes no arguments; the caller sets the url, listener and flags on the returned instance.
     */
    public static ActivityWebFragment newInstance() {
        return new ActivityWebFragment();
    }

    private void closeFragment() {
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            // commitAllowingStateLoss lets the panel remove itself even after the activity has
            // saved its state; nothing happens when the activity is invalid.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Sends the current fold state to the page as a native event; webViewManager must already
     * exist.
     */
    private void foldMiniPanel() {
        final String script = isMiniPanelFolded?
                "javascript:__native_event__(\"fold_mini_panel\", {fold:true})" :
                "javascript:__native_event__(\"fold_mini_panel\", {fold:false})";
        webViewManager.evaluateJs(script);
    }

    /**
     * Example: content "x", isClose false, gravity 3 posts event 137 with the pair ("", 3); with
     * isClose true the content is passed as is. Nothing is posted when no subscriber exists.
     */
    private static void postVoiceFragmentEvent(String url,boolean isClose,int gravity){
        if(!isClose){
            url = "";
        }
        EventBusManager.postIfHasSubscriber(new LivingVoiceFragmentEvent<kotlin.Pair<String,Integer>>(137,new kotlin.Pair<>(url,gravity)));
    }

    private void initWebLayout() {
        // The page-open trace gets the url after setUrl appended its parameter.
        NiMoWebViewCollectorHelper.tracePageOpenStart(this.url);
        // The fragment's root view must be a ViewGroup, and it is kept for the manager's destroy
        // call.
        rootLayout = (ViewGroup) getView();
        int webBg = getResources().getColor(huya.com.libagora.R.color.color_00000000);
        rootLayout.setBackgroundColor(webBg);
        mWebView.setBackgroundColor(webBg);
        // In an RTL locale a panel without a fixed size is aligned to the start edge.
        if (!isFixedSize && CommonUtil.isRtlLocale()) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mRoot.getLayoutParams();
            if (params != null) {
                params.gravity = Gravity.START;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.activity_web_fragment;
    }

    @Override
    protected void initViews() {
        // Skips all setup if the activity is gone or the fragment is detached, leaving
        // webViewManager and jsPlugins null.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        initWebLayout();
        mWebView.initWebView();
        webViewManager = new WebViewManager(getActivity());
        webViewManager.bindWebView(mWebView);
        webViewManager.setMode(2);
        webViewManager.registerPlugin("SizeJsCallBack", new SizeJsCallBack() {
            @Override
            public void onSizeChanged(H5WebSizeBean webSizeBean) {
                // The page's height and width go through DensityUtil.dip2px before the web view is
                // resized to them.
                int height = DensityUtil.dip2px(ActivityWebFragment.this.getContext(), webSizeBean.getHeight());
                int width = DensityUtil.dip2px(ActivityWebFragment.this.getContext(), webSizeBean.getWidth());
                resizeWebView(mWebView, width, height);
            }
        });
        mWebView.setLoadState(new RevenuWebView.ILoadState() {
            @Override
            public void onLoadStarted() {

            }

            @Override
            public void onLoadFinished() {
                // Only the first finished load applies the saved fold state; later folds go
                // through setMiniPanelFolded directly.
                if(isFirstLoad){
                    isFirstLoad = false;
                    if(isMiniPanelFolded) {
                        // The fold script is sent 2000 ms after the first load rather than at
                        // once.
                        postDelayedTask(new Runnable() {
                            @Override
                            public void run() {
                                foldMiniPanel();
                            }
                        }, 2000);
                    }
                }
            }

            @Override
            public void onLoadProgressReached() {

            }

            @Override
            public void onHttpError(int errorCode) {

            }
        });
        webViewManager.registerPlugin("NewWebViewJsCallBack", new NewWebViewJsCallBack() {
            @Override
            public void onOpenDialog(H5OpenDialogBean openDialogBean) {
                // With a listener set, a request is dropped if Lock.tryAcquire fails; without a
                // listener the lock is not touched and nothing is forwarded.
                if (openDialogListener != null && !Lock.tryAcquire()) {
                    return;
                }
                if (openDialogListener != null) {
                    // The bean's content, title and url are passed in that order.
                    openDialogListener.onOpenDialog(openDialogBean.getContent(), openDialogBean.getTitle(), openDialogBean.getUrl());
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
            public void onGiftPanelResize(int status) {
                // A resize status is passed to the listener's onGiftPanelClosed, and a tab status
                // below to onGiftPanelOpened.
                if (openDialogListener != null) {
                    openDialogListener.onGiftPanelClosed(status);
                }
            }

            @Override
            public void onGiftPanelTab(int panelStatus) {
                if (openDialogListener != null) {
                    openDialogListener.onGiftPanelOpened(panelStatus);
                }
            }
        });
        /*
        javascript plugin
         */
        registerCallBack = new RegisterCallBackImp();
        webViewManager.registerPlugin("RegisterCallBack", registerCallBack);
        businessCallBack = new BusinessCallBackImp();
        webViewManager.registerPlugin("BusinessCallBack", businessCallBack);
        webViewManager.registerPlugin("OpenFragmentCallBack", new OpenFragmentCallBack() {
            @Override
            public void onOpenFragment(String fragmentPage) {
                // The panel removes itself before the host is asked to open the requested page.
                closeFragment();
                if (openDialogListener != null) {
                    openDialogListener.onOpenFragment(fragmentPage);
                }
            }
        });
        webViewManager.registerPlugin("TooltipCallBack", (TooltipCallBack) (content, isClose, gravity) -> postVoiceFragmentEvent(content,isClose,gravity));
        /*
        plugin for web view
         */
        jsPlugins = mWebView.initPlugins();
        JsPluginManager.getInstance().attachPlugins(webViewManager, jsPlugins);
        // Called directly to load the page now that the manager is ready; a null url loads
        // nothing.
        onServiceConnected();
    }

    @Override
    protected void loadData() {

    }

    public void setUrl(String url) {
        // Stores the url with _v=2 appended, while markPending gets the url as passed in; the
        // cache-update check later compares events against the appended form.
        this.url = UrlUtil.appendQueryParam(url, "_v", "2");
        NiMoWebViewCollectorHelper.markPending(url);
    }

    public void setMiniPanelFolded(boolean isMiniPanelFolded) {
        this.isMiniPanelFolded = isMiniPanelFolded;
        // Before initViews or before the first load ends, only the field changes and the state is
        // applied after the first load.
        if(webViewManager != null && !isFirstLoad){
            foldMiniPanel();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mWebView;
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Base;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        // Must stay true for the @Subscribe handlers below to receive events.
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JsPluginManager.getInstance().removePlugins(jsPlugins);
        if(webViewManager != null){
            // rootLayout was set in initWebLayout; the null check covers an initViews that
            // returned early.
            webViewManager.destroy(rootLayout);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean h5SocketMsgBean) {
        String url = null;
        if (h5SocketMsgBean.getMessageType() == 1) {
            url = String.valueOf(h5SocketMsgBean.getId());
        } else if (h5SocketMsgBean.getMessageType() == 2) {
            url = h5SocketMsgBean.getProtocol();
        }
        if (url != null && registerCallBack != null && registerCallBack.containsItem(url)) {
            String json = h5SocketMsgBean.getJsonStr();
            if (json != null && webViewManager != null) {
                String mapUrl = webViewManager.getUrlByType(h5SocketMsgBean.getMessageType());
                if (mapUrl != null) {
                    webViewManager.handleJsCall("sendSocketMsg", mapUrl, json);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        // Reloads only when the updated page's url equals the stored url, including its appended
        // parameter.
        if (TextUtils.equals(event.getOriginalUrl(), url) && webViewManager != null) {
            webViewManager.loadUrl(url, null);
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

    /**
     * Loads nothing until a url is set; webViewManager must exist, so this only works after
     * initViews.
     */
    public void onServiceConnected() {
        if (url != null) {
            webViewManager.loadUrlWithCache(url, null);
        }
    }

    private void resizeWebView(final View webView, int width, int height) {
        ViewGroup.LayoutParams webViewLayoutParams = webView.getLayoutParams();
        if (webViewLayoutParams != null) {
            // The width and height are set in pixels and a layout pass is requested.
            webViewLayoutParams.height = height;
            webViewLayoutParams.width = width;
            webView.requestLayout();
        }

        // A hidden web view becomes visible after the next layout pass, so it shows at its new
        // size; the listener removes itself, so it runs once.
        if (mWebView.getVisibility() != View.VISIBLE) {
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mWebView.setVisibility(View.VISIBLE);
                    webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public Animator createNodeAnimator(View rootView, boolean show) {
        return show ? LivingNoteVisible.createVerticalSlide(rootView, true, null) : LivingNoteVisible.createVerticalSlide(rootView, false, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5BusinessMsgBean h5BusinessMsgBean) {
        if (h5BusinessMsgBean != null && businessCallBack != null &&
                businessCallBack.containsItem(String.valueOf(h5BusinessMsgBean.getMessageCode())) && businessCallBack.getSelectedKey() != null
                && h5BusinessMsgBean.getContent() != null) {
            String json = new Gson().toJson(h5BusinessMsgBean);
            if (json != null && webViewManager != null) {
                String key = businessCallBack.getSelectedKey();
                webViewManager.handleJsCall("sendBusinessMsg",key,json);
            }
        }
    }

    /**
     * Callbacks the host supplies through setOpenDialogListener; each use in this fragment checks
     * for a null listener first.
     */
    public interface IOpenDialog {
        void onOpenFragment(String page);

        void onGiftPanelOpened(int status);

        void onGiftPanelClosed(int status);

        void onOpenDialog(String url, String id, String action);
    }

}
