/*
 * Shows a web page as an overlay fragment in the living room, wiring a RevenuWebView to a
 * WebViewManager and a set of named JS callback plugins. Callers set the url, mode, background and
 * dialog opener before the views are built, because initViews reads them when it builds the web
 * view, registers the plugins and loads the page with cache. Page callbacks, a tap on the root
 * frame and an optional single-tap event can each remove the fragment through closeFragment.
 * EventBus handlers push socket messages into the page and reload it when its cached HTML changes.
 * onDestroyView detaches the plugins and destroys the manager.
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
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.widget.RevenuWebView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityWebFullFragment extends LivingRoomBaseFragment implements ServiceConnectCallBack {

    @BindView(R.id.web_view)
    RevenuWebView mWebView;
    @BindView(R.id.vh_error_root_web)
    FrameLayout mRootWeb;
    @BindView(R.id.flt_root)
    FrameLayout rootFlt;

    /**
     * Page address, set by setUrl or, in onCreate, by the "url" argument. parseArguments
     * overwrites it only when the bundle holds that key.
     */
    private String url;
    private boolean transparentBg = false;
    /**
     * The fragment's root view, captured in setupWebView and handed to webViewManager.destroy in
     * onDestroyView.
     */
    private ViewGroup webContainer;
    /**
     * When true, every SingleTapEvent received closes the fragment. It can only be switched on,
     * through enableSingleTapClose.
     */
    private boolean singleTapCloses;
    private WebViewManager webViewManager;
    /**
     * Plugins returned by mWebView.initPlugins. They are attached to the shared JsPluginManager in
     * initViews and removed again in onDestroyView, and stay null if initViews returned early.
     */
    private List jsPlugins;
    /**
     * Height in dp for mRootWeb. setupWebView applies it only when it is greater than zero.
     */
    private int containerHeight = 0;

    /**
     * Read once in initViews to pick manager mode 2 (full) instead of 1, so setFullMode must be
     * called before the views are built.
     */
    private boolean fullMode = false;

    /**
     * Receives the fragment name when the page asks to open another fragment. It may be null, and
     * the callback checks for that.
     */
    private ActivityWebFragment.IOpenDialog openDialog;

    /**
     * Gives the anonymous OpenFragmentCallBack in initViews access to the dialog opener of the
     * enclosing fragment.
     */
    static ActivityWebFragment.IOpenDialog getOpenDialog(ActivityWebFullFragment f) {
        return f.openDialog;
    }

    static void closeFragmentStatic(ActivityWebFullFragment f) {
        f.closeFragment();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int currentNetwork) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Removes this fragment from whichever manager holds it: the parent fragment's child manager
     * when nested, otherwise the activity's support manager. commitAllowingStateLoss lets the
     * removal go ahead after state has been saved, where commit would throw. An invalid activity
     * makes this a no-op, and a NullPointerException during the lookup is only printed.
     */
    private void closeFragment() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        try {
            if (getParentFragment() == null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                getParentFragment().getChildFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    public void setFullMode() {
        fullMode = true;
    }

    /**
     * Chooses between a transparent and a dimmed root background when initViews runs.
     */
    public void setTransparentBg(boolean transparentBg) {
        this.transparentBg = transparentBg;
    }

    public void setOpenDialog(ActivityWebFragment.IOpenDialog openDialog) {
        this.openDialog = openDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_full;
    }

    public void enableSingleTapClose() {
        singleTapCloses = true;
    }

    /**
     * Besides storing the address, this marks it as pending with NiMoWebViewCollectorHelper.
     */
    public void setUrl(String url) {
        this.url = url;
        NiMoWebViewCollectorHelper.markPending(url);
    }

    /**
     * Loading and error placeholders cover mRootWeb. initViews shows the error state and
     * onLoadFinished hides it.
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
    protected void initViews() {
        // Returning here leaves webViewManager null. The event handlers and onDestroyView check
        // for that, and onServiceConnected is never reached.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        // Must run first so that webContainer and the transparent web view background are set
        // before the manager binds the view.
        setupWebView();
        mWebView.initWebView();
        webViewManager = new WebViewManager(getActivity());
        // fullMode selects the manager mode: 2 when full, 1 otherwise.
        webViewManager.setMode(fullMode ? 2 : 1);
        webViewManager.bindWebView(mWebView);
        jsPlugins = mWebView.initPlugins();
        JsPluginManager.getInstance().attachPlugins(webViewManager, jsPlugins);
        // Lets the page close this overlay.
        webViewManager.registerPlugin("CloseCallBack", new CloseCallBack() {
            @Override
            public void onClose() {
                closeFragment();
            }
        });

        // Only a finished load has an effect: it clears the error placeholder shown below.
        mWebView.setLoadState(new RevenuWebView.ILoadState() {
            @Override
            public void onLoadStarted() {

            }

            @Override
            public void onLoadFinished() {
                hideError();
            }

            @Override
            public void onHttpError(int errorCode) {

            }

            @Override
            public void onLoadProgressReached() {

            }
        });

        // For a resize, this posts EventCenter code 5001 with the height and then closes. For a
        // tab choice, it sets the tab type on the "open_gift_dialog_by_tabtype" observable and
        // then closes. A close on its own does nothing.
        webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onGiftPanelClose() {

            }

            @Override
            public void onGiftPanelResize(int height) {
                EventBusManager.postIfHasSubscriber(new EventCenter<>(5001, height));
                closeFragment();
            }

            @Override
            public void onGiftPanelTab(int tabType) {
                NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype").setValue(tabType);
                closeFragment();
            }

        });
        // The empty error state stays over mRootWeb until onLoadFinished calls hideError.
        showError("");
        rootFlt.setBackgroundResource(transparentBg ? huya.com.libcommon.R.color.color_transparent
                : com.appsflyer.R.color.dim_foreground_disabled_material_light);
        // A click delivered to the root frame itself dismisses the overlay.
        rootFlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment();
            }
        });
        // The fragment is closed first and the name is then passed to openDialog. The removal is
        // committed asynchronously, so the opener runs before this fragment has actually gone.
        webViewManager.registerPlugin("OpenFragmentCallBack", new OpenFragmentCallBack() {
            @Override
            public void onOpenFragment(String name) {
                closeFragment();
                if (getOpenDialog(ActivityWebFullFragment.this) != null) {
                    getOpenDialog(ActivityWebFullFragment.this).onOpenFragment(name);
                }

            }
        });
        webViewManager.registerPlugin("AudioTaskCallBack", (AudioTaskCallBack) () -> startVoiceLink());
        // Loads the page straight away. This requires webViewManager to be assigned already, as it
        // is just above.
        onServiceConnected();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing comes first so that the trace starts with the argument url when one is supplied.
        parseArguments();
        NiMoWebViewCollectorHelper.tracePageOpenStart(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JsPluginManager.getInstance().removePlugins(jsPlugins);
        if (webViewManager != null) {
            webViewManager.destroy(webContainer);
        }
    }

    /**
     * Looks up the page url registered for the message type and forwards the JSON through the
     * "sendSocketMsg" JS call. The message is ignored when it has no JSON, when there is no
     * manager, or when no url matches the type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean event) {
        String jsonStr = event.getJsonStr();
        if (jsonStr == null || webViewManager == null) {
            return;
        }
        String urlByType = webViewManager.getUrlByType(event.getMessageType());
        if (urlByType != null) {
            webViewManager.handleJsCall("sendSocketMsg", urlByType, jsonStr);
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        // TextUtils.equals treats two nulls as equal, so a null url also matches an event whose
        // original url is null.
        if (TextUtils.equals(event.getOriginalUrl(), url)) {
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

    public void onServiceConnected() {
        // Doubles as the ServiceConnectCallBack entry and as the final step of initViews. It
        // dereferences webViewManager without a null check.
        webViewManager.loadUrlWithCache(url, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleTapEvent(SingleTapEvent event) {
        if (singleTapCloses) {
            closeFragment();
        }
    }

    /**
     * Only the "url" key is read. A missing bundle or key keeps any value given earlier through
     * setUrl.
     */
    private void parseArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        if (args.containsKey("url")) {
            url = args.getString("url");
        }
    }

    /**
     * Uses the root view as the container and clears the web view background. A positive
     * containerHeight is converted from dp to pixels for mRootWeb; for example, 300 dp at density
     * 2 gives 600 px.
     */
    private void setupWebView() {
        webContainer = (ViewGroup) getView();
        mWebView.setBackgroundColor(getResources().getColor(huya.com.libagora.R.color.color_00000000));

        if (containerHeight > 0) {
            ViewGroup.LayoutParams layoutParams = mRootWeb.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(getContext(), containerHeight);
        }
    }

    /**
     * A user without info is sent to login with from "audio_link" and templateType 3. Otherwise a
     * LivingVoiceFragmentEvent with code 130 is posted.
     */
    private void startVoiceLink() {
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "audio_link");
            bundle.putInt("templateType", 3);
            LoginUtil.openLoginFromContext(getActivity(), bundle);
        } else {
            EventBusManager.postIfHasSubscriber(new LivingVoiceFragmentEvent<>(130));
        }
    }


}
