/*
 * Shows a web page in a fragment over the live room and closes it when the page asks to close,
 * when the root frame is touched, or, if enabled, on a single tap; closing removes it through its
 * parent fragment's child FragmentManager. The caller creates it with newInstance and sets the
 * url, size and flags through the setters. initViewsAndEvents then sizes the container and builds
 * a WebViewManager around the bound RevenuWebView. It also registers plugins and JavaScript
 * callbacks, shows a loading view and loads the url. Socket messages from the event bus are passed
 * into the page, and onDestroyView unregisters the plugins and releases the manager.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.PickMeJsCallBack;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.livingroom.event.ShowSubscribeEvent;
import com.dallevex.nimo.livingroom.event.SingleTapEvent;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.widget.RevenuWebView;
import com.dallevex.nimo.livingroom.widget.floating.helper.PickMeHelper;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentTaskFullFragment extends LivingRoomBaseFragment implements ServiceConnectCallBack {

    public static final String TAG = "FragmentTaskFullFragment";

    @BindView(R.id.root_web)
    FrameLayout mRootWeb;
    @BindView(R.id.activity_web)
    RevenuWebView mWebView;
    @BindView(R.id.root_flt)
    FrameLayout rootFlt;

    /**
     * Root view captured in applyLayoutSize and handed to webViewManager.release in onDestroyView.
     */
    private ViewGroup contentView;
    private WebViewManager webViewManager;
    /**
     * url, heightDp, widthDp and fullScreen2 are read only while the view is set up (url in
     * onServiceConnected, which initViewsAndEvents calls), so their setters must run before the
     * fragment's view is created; closeOnSingleTap is read on every SingleTapEvent.
     */
    private String url;
    private int heightDp;
    private int widthDp;
    private boolean closeOnSingleTap;
    private boolean fullScreen2;
    /**
     * Plugins made by the web view, kept so the same list can be unregistered from the
     * JsPluginManager singleton in onDestroyView.
     */
    private List<BaseWebViewPlugin> plugins;

    public static FragmentTaskFullFragment newInstance() {
        return new FragmentTaskFullFragment();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Presenter with no behaviour of its own; attachView only delegates to the base class.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_full_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class's loading view covers mRootWeb, the web container, between showLoading
        // and hideLoading.
        return mRootWeb;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Runs before the web view is configured; a heightDp or widthDp of 0 or less leaves the
     * layout's own size in place.
     */
    private void applyLayoutSize() {
        contentView = (ViewGroup) getView();
        mWebView.setBackgroundColor(getResources().getColor(R.color.br_common_transparent));
        if (heightDp > 0) {
            // Example: if dip2px turns heightDp into 600 px on a 1920 px tall display, the height
            // becomes max(600, 1440) = 1440 px, so only a request taller than 1440 px takes
            // effect.
            ViewGroup.LayoutParams params = mRootWeb.getLayoutParams();
            // never less than three quarters of the display height
            params.height = Math.max(DensityUtil.dip2px(getContext(), heightDp), (int) (DensityUtil.getDisplayHeight(getContext()) * 0.75));
        }
        if (widthDp > 0) {
            // Width has no lower bound, unlike the height.
            mRootWeb.getLayoutParams().width = DensityUtil.dip2px(getContext(), widthDp);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViewsAndEvents() {
        if (CommonViewUtil.isValidActivity(getActivity()) || !isAdded()) {
            return;
        }
        applyLayoutSize();
        mWebView.configureClients();
        webViewManager = new WebViewManager(getActivity());
        // Mode 2 when enableFullScreen was called before setup, otherwise mode 1; the flag is read
        // only here.
        webViewManager.setMode(fullScreen2 ? 2 : 1);
        webViewManager.bindWebView(mWebView);
        // Plugins are registered against this manager, and the same list is unregistered in
        // onDestroyView.
        plugins = mWebView.createPlugins();
        JsPluginManager.getInstance().registerPlugins(webViewManager, plugins);
        // A page that invokes CloseCallBack removes this fragment the same way a touch on the root
        // frame does.
        webViewManager.addJsCallBack("CloseCallBack", (CloseCallBack) this::removeFromParent);
        webViewManager.addJsCallBack(PickMeJsCallBack.NAME, new PickMeJsCallBack() {
            @Override
            public void onShowFanClub() {
                // Opens the fan club with the source label "PickMe", then records the guide as
                // shown.
                LivingRoomUtil.openFanClub(FragmentTaskFullFragment.this, "PickMe");
                PickMeHelper.reportFanClubGuideShow();
            }

            @Override
            public void onShowSubscribe() {
                // Posts a ShowSubscribeEvent for another subscriber on the bus to act on, then
                // records the prompt as shown.
                ShowSubscribeEvent event = new ShowSubscribeEvent(true, true);
                event.setSubscribeCount(7);
                EventBusManager.post(event);
                PickMeHelper.reportSubscribeShow();
            }
        });
        mWebView.setLoadState(new RevenuWebView.ILoadState() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinish() {
                // Ends the loading view started at setup; onLoadStart does nothing, so later page
                // loads show no loading view.
                hideLoading();
            }
        });
        showLoading("");
        rootFlt.setOnTouchListener(this::onRootTouch);
        // Loads the url directly at the end of setup, so webViewManager must already exist by this
        // point.
        onServiceConnected();
    }

    /**
     * Returning true consumes every event of the gesture; only ACTION_DOWN closes the fragment, so
     * the following moves and release add nothing.
     */
    private boolean onRootTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            removeFromParent();
        }
        return true;
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after the host's state has been
     * saved, where commit would throw. With no parent fragment nothing is removed, but the
     * keyboard is still closed.
     */
    private void removeFromParent() {
        FragmentActivity activity = getActivity();
        if (!CommonViewUtil.isValidActivity(activity)) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                parentFragment.getChildFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            CommonViewUtil.forceCloseKeyBoard(activity);
        }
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
        // Plugins are unregistered first, then the manager is released with the root view captured
        // at setup; the null check covers a setup that returned early.
        JsPluginManager.getInstance().unregisterPlugins(plugins);
        if (webViewManager != null) {
            webViewManager.release(contentView);
        }
    }

    /**
     * Serializes the whole socket message with Gson and pushes it into the page through
     * sendSocketMsg, naming the JavaScript function the manager has recorded for that message
     * type; types with no recorded function are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean oMsg) {
        String strMess = new Gson().toJson(oMsg);
        if (strMess != null && webViewManager != null) {
            String strFun = webViewManager.getSocketCallbackName(oMsg.getMessageType());
            if (strFun != null) {
                webViewManager.callJs("sendSocketMsg", strFun, strMess);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleTapEvent(SingleTapEvent event) {
        // Closes only when enableCloseOnSingleTap was called; taps whose tapType equals 10000 are
        // ignored.
        if (closeOnSingleTap && event.tapType != 10000) {
            removeFromParent();
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Read only in applyLayoutSize, so a later call has no effect on a view already laid out.
     */
    public void setHeightDp(int dpValue) {
        this.heightDp = dpValue;
    }

    public void setWidthDp(int dpValue) {
        this.widthDp = dpValue;
    }

    /**
     * Read on each SingleTapEvent, so it can be enabled at any time.
     */
    public void enableCloseOnSingleTap() {
        this.closeOnSingleTap = true;
    }

    public void enableFullScreen() {
        this.fullScreen2 = true;
    }

    /**
     * Called directly at the end of initViewsAndEvents and also as the ServiceConnectCallBack
     * hook; it reads url at call time and passes a null map to loadUrl.
     */
    @Override
    public void onServiceConnected() {
        webViewManager.loadUrl(url, (Map) null);
        LogManager.d(TAG, "dq-webview loadUrl:" + url);
    }
}
