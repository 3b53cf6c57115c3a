/*
 * Shows a web page inside the live room in a NimoWebView, either full screen or as a panel whose
 * size is set later by scheduleLayout. When the views exist, initViews sizes the root and the web
 * view. loadData creates the WebViewManager, registers the JS callbacks and plugins, and loads the
 * url through onServiceConnected. Page callbacks forward dialog, fragment and gift-panel requests
 * to the open-dialog listener. EventBus events push socket messages into the page or reload it
 * when its cached HTML changes. The url, full-screen flag and fixed size are read during layout
 * and loading, so changing them later does not re-layout or reload the page by itself.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.R2;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.common.widget.webview.BaseCompactChromeClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseLoadListenerImpl;
import com.dallevex.nimo.common.widget.webview.NimoWebView;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5OpenDialogBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间内网页显示使用
 */
public class LivingWebFragment extends LivingRoomNoteAnimatorFragment<Object, AbsBasePresenter<Object>> implements ServiceConnectCallBack {

    @BindView(R2.id.expand_web)
    NimoWebView expand_web;
    @BindView(R2.id.loading_bar)
    ProgressBar mProgressBar;

    /**
     * The fragment's root view, captured in applyInitialLayout. applyLayout resizes it, and it is
     * passed to webViewManager.destroy in onDestroyView.
     */
    private ViewGroup rootView6;
    private WebViewManager webViewManager;
    /**
     * JS plugins created in setupJsBridge. The same list is registered with JsPluginManager for
     * URL dispatch and is removed from it in onDestroyView.
     */
    private List plugins;
    private String url;
    /**
     * When true, the panel fills its parent and slides in and out through createNodeAnimator. When
     * false, it starts invisible and applyLayout sizes it.
     */
    private boolean isFullScreen;
    /**
     * setFixedSize sets this flag and the two sizes below together. With the flag set and a
     * positive fixedWidth, applyLayout sets the width instead of the height.
     */
    private boolean useFixedSize = false;
    private int fixedWidth = 0;
    private int fixedHeight = 0;
    /**
     * Read from the need_lazy_load argument in onCreate and reported by isLazyLoadEnabled.
     */
    private boolean lazyLoad = false;

    /**
     * The root's height, measured in postLayoutUpdate. applyLayout uses it as the target height in
     * mode 1.
     */
    private int containerHeight;
    /**
     * The target height for mode 0: the dp110 dimension for a flexible panel, or fixedWidth in
     * fixed-size mode.
     */
    private float minHeight;
    /**
     * Holds the socket keys the page registered for. onEventMainThread forwards a socket message
     * only when its key is held here.
     */
    private RegisterCallBackImp registerCallBack;

    private IOnListener listener;

    /**
     * Receives dialog, fragment and gift-panel requests that come from the page. Each callback
     * checks it for null first.
     */
    private ActivityWebFragment.IOpenDialog openDialogListener;

    /**
     * Stores lazyLoad in the arguments Bundle, which Android keeps when it re-creates the
     * fragment. onCreate reads the value back.
     */
    public static LivingWebFragment newInstance(boolean lazyLoad){
        LivingWebFragment fragment = new LivingWebFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("need_lazy_load", lazyLoad);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Makes the web view transparent: background color 0 and, if a background drawable exists,
     * alpha 0. Whatever lies behind the panel then shows through.
     */
    private void resetExpandWebBackground() {
        if (expand_web != null) {
            expand_web.setBackgroundColor(0);
            if (expand_web.getBackground() != null) {
                expand_web.getBackground().setAlpha(0);
            }
        }
    }

    /**
     * Registers named callbacks on webViewManager and attaches the JsBridge and DeepLink plugins.
     * It needs webViewManager to already exist, which is why initWebView calls it last.
     */
    private void setupJsBridge() {
        plugins = new CopyOnWriteArrayList();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        registerCallBack = new RegisterCallBackImp();
        webViewManager.registerPlugin("RegisterCallBack",registerCallBack);
        webViewManager.setMode(2);
        webViewManager.registerPlugin("CloseCallBack", new CloseCallBack() {
            @Override
            public void onClose() {
                closeWebFragment();
            }
        });
        webViewManager.registerPlugin("NewWebViewJsCallBack", new NewWebViewJsCallBack() {
            @Override
            public void onOpenDialog(H5OpenDialogBean h5OpenDialogBean) {
                updateNodeVisibility(false,true);
                // If tryAcquire fails, the dialog is not opened, although updateNodeVisibility has
                // already run.
                if(openDialogListener!=null && Lock.tryAcquire()){
                    openDialogListener.onOpenDialog(h5OpenDialogBean.getContent(),h5OpenDialogBean.getTitle(),h5OpenDialogBean.getUrl());
                }
            }
        });
        webViewManager.registerPlugin("OpenFragmentCallBack", new OpenFragmentCallBack() {
            @Override
            public void onOpenFragment(String name) {
                updateNodeVisibility(false,true);
                if(openDialogListener!= null){
                    openDialogListener.onOpenFragment(name);
                }
            }
        });
        webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onGiftPanelResize(int height) {
                updateNodeVisibility(false,true);
                if(openDialogListener!=null){
                    openDialogListener.onGiftPanelClosed(height);
                }
            }

            @Override
            public void onGiftPanelTab(int tabId) {
                if(openDialogListener!=null){
                    openDialogListener.onGiftPanelOpened(tabId);
                }
            }

            @Override
            public void onGiftPanelClose() {
            }
        });
        // The list is registered globally so that shouldOverrideUrlLoading can dispatch to it,
        // then attached to this manager.
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
    }

    /**
     * Sizes the root and the web view. Full screen: both match the parent. Flexible: both match
     * the parent for now, the root turns transparent and invisible, and minHeight becomes dp110.
     * Fixed: both widths become fixedWidth and minHeight becomes fixedWidth. The last two cases
     * then call postLayoutUpdate.
     */
    private void applyInitialLayout() {
        rootView6 = (ViewGroup) getView();

        // 从外部调用,既可以确定为全屏，也可以确定为非全屏
        if (isFullScreen) {
            if (rootView6 != null) {
                setViewHeight(rootView6, ViewGroup.LayoutParams.MATCH_PARENT);
                setViewHeight(expand_web, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else {
            if (!useFixedSize) {
                setViewHeight(rootView6, ViewGroup.LayoutParams.MATCH_PARENT);
                setViewHeight(expand_web, ViewGroup.LayoutParams.MATCH_PARENT);
                rootView6.setBackgroundColor(getResources().getColor(huya.com.libagora.R.color.color_00000000));
                // onPageFinished makes the root visible again once the page has loaded.
                rootView6.setVisibility(View.INVISIBLE);
                expand_web.setBackgroundColor(getResources().getColor(huya.com.libagora.R.color.color_00000000));
                minHeight = ResourceUtils.getDimension2(CommonApplication.getContext(), huya.com.libcommon.R.dimen.dp110);
                postLayoutUpdate();
            } else {
                setViewWidth(rootView6, fixedWidth);
                setViewWidth(expand_web, fixedWidth);
                rootView6.setBackgroundColor(getResources().getColor(huya.com.libagora.R.color.color_00000000));
                rootView6.setVisibility(View.INVISIBLE);
                expand_web.setBackgroundColor(getResources().getColor(huya.com.libagora.R.color.color_00000000));
                minHeight = fixedWidth;
                postLayoutUpdate();
            }
        }
    }

    /**
     * Posted so the height is read later on the UI thread, when the root may have been measured. A
     * height of zero skips the update. A positive height runs applyLayout in mode 0, which shrinks
     * the root to minHeight.
     */
    private void postLayoutUpdate() {
        if (rootView6 != null) {
            rootView6.post(new Runnable() {
                @Override
                public void run() {
                    containerHeight = getRootView(LivingWebFragment.this).getHeight();
                    if (containerHeight > 0) {
                        applyLayoutWithDelay(LivingWebFragment.this, 1L, 0);
                    }
                }
            });
        }
    }

    /**
     * Sets the height and forces the width to MATCH_PARENT. The view must already have layout
     * params, or this throws NullPointerException.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.requestLayout();
    }

    /**
     * The mirror of setViewHeight: it sets the given width and forces the height to MATCH_PARENT.
     */
    private void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = width;
        view.requestLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_living_web;
    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Attach;
    }

    @Override
    protected void loadData() {
        // The web clients are installed before the manager binds the web view, and the url is
        // loaded only after the plugins are attached.
        initWebView();
        onServiceConnected();
    }

    private void initWebView() {
        setupWebClients();
        // This must come before setupJsBridge, which registers callbacks on the manager.
        webViewManager = new WebViewManager(getActivity());
        webViewManager.bindWebView(expand_web);
        setupJsBridge();
    }

    private void setupWebClients() {
        resetExpandWebBackground();

        expand_web.setCompactWebViewClient(new BaseCompactWebViewClientImpl() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s){
                // A non-empty url that a registered plugin handles is consumed here and never
                // loaded. Any other url falls through to the default handling.
                if(!TextUtils.isEmpty(s) && JsPluginManager.getInstance().dispatchJsCall(s,getPlugins(LivingWebFragment.this))){
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView,s);
            }

        });
        expand_web.setCompactWebChromeClient(new BaseCompactChromeClientImpl());

        expand_web.setLoadListener(new BaseLoadListenerImpl(){
            @Override
            public void onProgressChanged(int newProgress) {
                LogUtil.debugWithTag("LivingWebFragment", "progress: " + newProgress);
                // At 100 the bar is removed from the layout. Any lower value shows the bar at that
                // value; for example, 40 shows it 40 percent full.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }

            }

            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                JsPluginManager.getInstance().dispatchEvent(url);
            }

            @Override
            public void onPageFinished(String url) {
                // Only the non-full-screen panel starts invisible, so only that case needs to be
                // shown here.
                if(!isFullScreen2(LivingWebFragment.this) && getRootView(LivingWebFragment.this) != null) {
                    getRootView(LivingWebFragment.this).setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void onNetworkStateChanged(int i) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Does nothing while the activity is unavailable. Otherwise it removes itself through the
     * parent's child manager with commitAllowingStateLoss, which still works after state is saved.
     * Without a parent fragment nothing is removed, but the keyboard is still hidden and the close
     * listener is still told.
     */
    protected void closeWebFragment() {
        FragmentActivity activity = getActivity();
        if (!CommonViewUtil.isActivityUnavailable(activity)) {
            Fragment fragment = getParentFragment();
            if(fragment!=null){
                fragment.getChildFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            CommonViewUtil.hideKeyboard(activity);
            if(null!=this.listener){
                listener.onClose();
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return expand_web;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    public void onServiceConnected(){
        reloadUrl();
    }

    /**
     * Does nothing until initWebView has created the manager. After that it loads the current url
     * through the manager's cache path.
     */
    public void reloadUrl(){
        if(webViewManager!=null) {
            webViewManager.loadUrlWithCache(url, null);
        }
    }

    public void setListener(IOnListener listener){
        this.listener = listener;
    }

    /**
     * Notified from closeWebFragment after the fragment has removed itself.
     */
    interface IOnListener{
        void onClose();
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void setOpenDialogListener(ActivityWebFragment.IOpenDialog listener){
        this.openDialogListener = listener;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViews() {
        if (!CommonViewUtil.isActivityUnavailable(getActivity()) && isAdded()) {
            applyInitialLayout();
        }
    }

    /**
     * Switches to width-based sizing. A width of 0 still selects fixed mode in applyInitialLayout,
     * but applyLayout then falls back to setting the height.
     */
    public void setFixedSize(int width, int height) {
        this.fixedWidth = width;
        this.fixedHeight = height;
        useFixedSize = true;
    }

    /**
     * mode picks the target height: 0 gives minHeight, 1 gives containerHeight, and any other
     * value gives 26dp (78 px at density 3). In fixed-size mode with a positive width, the root
     * gets fixedWidth and matching parent height whatever the mode. The float height is cast to
     * int, which drops any fraction.
     */
    private void applyLayout(long delayMillis, final int mode) {
        final float targetHeight;
        if (mode == 0) {
            targetHeight = minHeight;
        } else if (mode == 1) {
            targetHeight = containerHeight;
        } else {
            targetHeight = DensityUtil.dip2px(getContext(), 26.0F);
        }

        if (rootView6 != null) {
            if (!isFullScreen && useFixedSize && fixedWidth > 0) {
                setViewWidth(rootView6, fixedWidth);
            } else {
                setViewHeight(rootView6, (int) targetHeight);
            }
        }
    }

    /**
     * Callers use this to size the panel to minHeight (0), the measured container height (1) or
     * 26dp (any other value).
     */
    public void scheduleLayout(final int mode) {
        applyLayout(500, mode);
    }

    /**
     * Only records the url and marks it pending for the page-load tracker. An existing view needs
     * reloadUrl to show a new url.
     */
    public void setUrl(String url) {
        this.url = url;
        NiMoWebViewCollectorHelper.markPending(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments()!=null){
            this.lazyLoad = getArguments().getBoolean("need_lazy_load");
        }

        // The url is traced here, so setUrl must come before onCreate for the trace to include it.
        NiMoWebViewCollectorHelper.tracePageOpenStart(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment's plugins from the shared JsPluginManager, then lets the
        // manager destroy the web view held in rootView6.
        JsPluginManager.getInstance().removePlugins(plugins);
        if(webViewManager!=null){
            webViewManager.destroy(rootView6);
        }
    }

    /**
     * Forwards a socket message only if the page registered for it. Type 1 is keyed by id, type 2
     * by protocol, and other types are ignored. The page url comes from getUrlByType, and the data
     * goes in through the sendSocketMsg JS call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final H5SocketMsgBean bean) {

        //1、如果订阅了指定socke，回包
        String key = null;
        if(bean.getMessageType() == 1){
            key = String.valueOf(bean.getId());
        }else if(bean.getMessageType() == 2){
            key = bean.getProtocol();
        }
        if(key!=null && registerCallBack!=null && registerCallBack.containsItem(key)){
            String dataStr = bean.getJsonStr();
            if(dataStr!=null && webViewManager!=null){

                String url = webViewManager.getUrlByType(bean.getMessageType());
                if(url!=null){
                    webViewManager.handleJsCall("sendSocketMsg",url,dataStr);
                    LogUtil.info("LivingWebFragment","send h5 socket:"+dataStr);
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        // When the cached HTML for the current url changes, the page reloads through loadUrl
        // rather than loadUrlWithCache. TextUtils.equals also treats two nulls as equal.
        if(TextUtils.equals(event.getOriginalUrl(), url)){
            if (webViewManager != null) {
                webViewManager.loadUrl(url, null);
            }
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

    @Override
    protected boolean isLazyLoadEnabled() {
        return lazyLoad;
    }

    /**
     * Only full-screen panels animate, with a vertical slide. On hide, the page is replaced by
     * about:blank 500 ms later. A panel that is not full screen returns null.
     */
    @Override
    public Animator createNodeAnimator(View target, boolean isShow) {
        if (isFullScreen) {
            if (!isShow) {
                if (expand_web != null) {
                    expand_web.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            expand_web.loadUrl("about:blank");
                        }
                    }, 500);
                }
            }
            return isShow?LivingNoteVisible.createReverseVerticalSlide(target, true, null) : LivingNoteVisible.createReverseVerticalSlide(target, false, null);
        }
        return null;
    }

    /**
     * Static accessors that the anonymous classes above use to reach this fragment's private
     * state.
     */
    static ViewGroup getRootView(LivingWebFragment fragment) {
        return fragment.rootView6;
    }
    static List getPlugins(LivingWebFragment fragment) {
        return fragment.plugins;
    }
    static int getContainerHeight(LivingWebFragment fragment) {
        return fragment.containerHeight;
    }
    static void setContainerHeight(LivingWebFragment fragment, int containerHeight) {
        fragment.containerHeight = containerHeight;
    }
    static void applyLayoutWithDelay(LivingWebFragment fragment, long delayMillis, int mode) {
        fragment.applyLayout(delayMillis, mode);
    }
    static boolean isFullScreen2(LivingWebFragment fragment) {
        return fragment.isFullScreen;
    }
    static ActivityWebFragment.IOpenDialog getOpenDialogListener(LivingWebFragment fragment) {
        return fragment.openDialogListener;
    }

}
