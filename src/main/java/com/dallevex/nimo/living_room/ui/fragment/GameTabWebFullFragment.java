/*
 * Shows a web page inside the living room on a RevenuWebView that a WebViewManager drives, and
 * lets the page trigger native actions through named callbacks. The URL comes from the "url"
 * argument in onCreate or from setUrl. initViews then binds the manager, attaches the JS plugins,
 * registers the callbacks and loads the URL through onServiceConnected. While the fragment is
 * alive, EventBus socket messages are passed into the page, and cache-update events for the same
 * URL reload it. onDestroyView detaches the plugins and destroys the manager using the root view
 * captured during layout setup.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.callback.AudioTaskCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5OpenDialogBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.widget.RevenuWebView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameTabWebFullFragment extends LivingRoomBaseFragment implements ServiceConnectCallBack{

    /**
     * ButterKnife fills these three views from GameTabWebFullFragment_ViewBinding; they are null
     * before binding and again after unbind.
     */
    @BindView(R.id.web_content)
    RevenuWebView mWebView;
    @BindView(R.id.root_web)
    FrameLayout mRootWeb;
    @BindView(R.id.root_flt)
    FrameLayout rootFlt;

    /**
     * Picks the rootFlt background in initViews: a transparent color when true, otherwise a dim
     * color.
     */
    private boolean transparentBackground = false;
    private boolean pageReady;
    /**
     * Receives dialog and fragment-open requests coming from the page; while it is null those
     * requests are dropped.
     */
    private ActivityWebFragment.IOpenDialog openDialogListener;
    private WebViewManager webViewManager;
    /**
     * The list returned by mWebView.initPlugins(), kept so onDestroyView removes exactly the same
     * plugins from JsPluginManager.
     */
    private List plugins;

    /**
     * Read only in initViews, so setFullScreenMode must be called before the views are
     * initialized: true selects manager mode 2, false mode 1.
     */
    private boolean fullScreenMode;

    /**
     * Height in dp for mRootWeb; it is applied only when greater than zero, so 0 keeps the
     * layout's own height.
     */
    private int rootHeight;
    /**
     * Captured in setupWebLayout and later handed to webViewManager.destroy.
     */
    private ViewGroup rootView4;
    /**
     * Also compared with incoming cache-update events to decide whether to reload.
     */
    private String pageUrl;

    public void setFullScreenMode() {
        this.fullScreenMode = true;
    }

    public void setOpenDialogListener(ActivityWebFragment.IOpenDialog dialog) {
        openDialogListener = dialog;
    }


    public void markPageReady(){
        pageReady = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_for_room_v2;
    }


    /**
     * Traces the open start for this URL; onCreate traces again with whatever pageUrl holds at
     * that point.
     */
    public void setUrl(String url){
        pageUrl = url;
        NiMoWebViewCollectorHelper.tracePageOpenStart(url);
    }


    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * mRootWeb is given to the base class as the loading target view.
     */
    @Override
    protected View getLoadingTargetView() {
        return mRootWeb;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 从参数 arguments 中读取 url 参数的值.
     */
    private void readUrlArgument() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return; // 没有参数就直接跳出
        }
        // When the key is absent, pageUrl keeps any value already set by setUrl.
        if (bundle.containsKey("url")) {
            pageUrl = bundle.getString("url");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

        // Leaves early if the activity is invalid or the fragment is detached; webViewManager then
        // stays null, which is why later code null-checks it.
        if (CommonViewUtil.isActivityInvalid(getActivity())||!isAdded()) {
            return;
        }


        setupWebLayout();

        mWebView.initWebView();

        webViewManager = new WebViewManager(getActivity());

        if(fullScreenMode){
            webViewManager.setMode(2);
        }else {
            webViewManager.setMode(1);
        }

        // The plugins are attached and the callbacks registered only after the manager is bound to
        // mWebView.
        webViewManager.bindWebView(mWebView);

        plugins = mWebView.initPlugins();

        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);

        // Each callback is registered under a string name; a close request from the page goes to
        // requestClose.
        webViewManager.registerPlugin("CloseCallBack", new CloseCallBack() {
            @Override
            public void onClose() {
                requestClose();
            }
        });

        // Only onLoadFinished acts: it hides the error state that showError("") sets up below.
        mWebView.setLoadState(new RevenuWebView.ILoadState() {
            @Override
            public void onLoadStarted() {

            }

            @Override
            public void onLoadFinished() {
                hideError();
            }

            @Override
            public void onHttpError(int status) {

            }

            @Override
            public void onLoadProgressReached() {

            }
        });
        webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onGiftPanelResize(int height) {
                // Posts EventCenter code 5001 with the new height, but only if there is a
                // subscriber, then requests a close.
                EventBusManager.postIfHasSubscriber(new EventCenter(5001, height));
                requestClose();
            }

            @Override
            public void onGiftPanelClose() {

            }

            @Override
            public void onGiftPanelTab(int tabType) {
                // Pushes the tab type into the "open_gift_dialog_by_tabtype" observable before
                // closing.
                NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype").setValue(tabType);
                requestClose();
            }
        });

        // Keeps an empty error state visible until the first load finishes.
        showError("");

        rootFlt.setBackgroundResource(transparentBackground ? huya.com.libcommon.R.color.color_transparent : com.appsflyer.R.color.dim_foreground_disabled_material_light);
        // Tapping the outer frame requests a close.
        rootFlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestClose();
            }
        });

        webViewManager.registerPlugin("NewWebViewJsCallBack", new NewWebViewJsCallBack() {
            @Override
            public void onOpenDialog(H5OpenDialogBean bean) {
                if(openDialogListener != null){
                    // The dialog opens only when Lock.tryAcquire() returns true; otherwise the
                    // request is ignored.
                    if(Lock.tryAcquire()){
                        openDialogListener.onOpenDialog(bean.getContent(), bean.getTitle(), bean.getUrl());
                    }

                }
            }
        });

        webViewManager.registerPlugin("OpenFragmentCallBack", new OpenFragmentCallBack() {
            @Override
            public void onOpenFragment(String target) {
                // Requests the close before forwarding the target to the listener.
                requestClose();
                if(openDialogListener != null){
                    openDialogListener.onOpenFragment(target);
                }
            }
        });

        webViewManager.registerPlugin("AudioTaskCallBack", (AudioTaskCallBack) () -> onAudioTaskRequested());

        // Called directly so that loading starts only after every callback above is registered.
        onServiceConnected();

    }

    private void setupWebLayout() {
        rootView4 = (ViewGroup)getView();


        mWebView.setBackgroundColor(getResources().getColor(huya.com.libagora.R.color.color_00000000));

        // For example, rootHeight 200 sets the layout height to dip2px(200) pixels for the current
        // density.
        if(rootHeight > 0){
            ViewGroup.LayoutParams  layCar = mRootWeb.getLayoutParams();
            layCar.height = DensityUtil.dip2px(getContext(), rootHeight);
        }
    }

    private void onAudioTaskRequested() {
        // When not logged in, login starts with from "audio_link" and templateType 3, and no event
        // is posted.
        if (!UserMgr.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "audio_link");
            bundle.putInt("templateType", 3);
            LoginUtil.startLogin(getActivity(), bundle);
            return;
        }

        // For a logged-in user, posts LivingVoiceFragmentEvent 130 if it has a subscriber.
        EventBusManager.postIfHasSubscriber(new LivingVoiceFragmentEvent(130));
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is read before tracing so the trace uses the argument URL.
        readUrlArgument();

        NiMoWebViewCollectorHelper.tracePageOpenStart(pageUrl);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the same plugin list that initViews attached.
        JsPluginManager.getInstance().removePlugins(plugins);
        if(webViewManager != null){
            // webViewManager is null when initViews left early, so there is nothing to destroy.
            webViewManager.destroy(rootView4);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean bean) {
        String message = bean.getJsonStr();
        // Both a payload and a manager are required; otherwise the message is dropped.
        if (message != null && webViewManager != null) {

            // If the manager has no URL for this message type, the message is dropped.
            String messageUrl = webViewManager.getUrlByType(bean.getMessageType());

            if(messageUrl != null){
                webViewManager.handleJsCall("sendSocketMsg", messageUrl, message);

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
    public void onServiceConnected() {
        // Requires webViewManager from initViews; it loads pageUrl through the cache path.
        webViewManager.loadUrlWithCache(pageUrl, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        // TextUtils.equals also matches when both URLs are null; the reload uses plain loadUrl
        // rather than loadUrlWithCache.
        if (TextUtils.equals(event.getOriginalUrl(), pageUrl) ) {
            if(webViewManager != null){
                webViewManager.loadUrl(pageUrl, null);
            }
        }
    }


    private void requestClose(){

    }

}
