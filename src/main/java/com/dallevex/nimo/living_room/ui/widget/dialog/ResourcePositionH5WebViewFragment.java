/*
 * Hosts an H5 page in a WebView fragment and connects it to native payment, black card, gift panel
 * and close actions. Lazy loading triggers loadData, which builds the WebViewManager, attaches JS
 * plugins and registers named callbacks before the URL is loaded through the cache. A web payment
 * request goes from the page's WebPayCallBack to a headless recharge child fragment. That
 * fragment's results come back through showErrorMessage or showToast and are sent to the page
 * under the callback name kept in callbackName. EventBus subscribers forward socket and business
 * messages to the page and reload it when its cached HTML is updated.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.BlackCardCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.WebPayCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.BusinessCallBackImp;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.common.widget.webview.BaseCompactChromeClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseLoadListenerImpl;
import com.dallevex.nimo.common.widget.webview.NimoWebView;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.loading.TransparentLoadingViewHelperController;
import com.dallevex.nimo.delegate.PurchaseContainerDelegate;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.event.WebRechargeEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.living_room.ui.fragment.LivingOperationActivityFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingOperationActivityLandFragment;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.pay.BlackCardPayCallback;
import com.dallevex.nimo.pay.BlackCardPayDelegate;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the view delegate of the recharge child fragment, so purchase results arrive in
 * showErrorMessage and showToast.
 */
public class ResourcePositionH5WebViewFragment extends BaseFragment<Object, AbsBasePresenter<Object>> implements ServiceConnectCallBack, PurchaseViewDelegate {

    private static final String TAG = "ResourcePositionH5WebViewFragment";
    @BindView(R.id.flt_root)
    FrameLayout mContainer;

    @BindView(com.facebook.login.R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Set by the first WebPayCallBack call. The recharge child fragment is therefore added only
     * once, and only that first payment report is delayed by 1000 ms.
     */
    private boolean rechargeAdded = false ;

    private BlackCardPayCallback blackCardPayCallback;
    private BlackCardPayDelegate blackCardPayDelegate;

    @BindView(R.id.webview)
    NimoWebView mWebView;
    /**
     * WebView mode passed to WebViewManager.setMode. It stays 0 if the fragment has no arguments,
     * and becomes 2 when arguments exist without a status key.
     */
    private int status = 0;

    private String url;
    private WebViewManager webViewManager;
    /**
     * Callback name from the most recent web payment request. Every later payment result is
     * reported to this JS function, so overlapping requests share whichever name came last.
     */
    private String callbackName;
    private RegisterCallBackImp registerCallBack;
    private BusinessCallBackImp businessCallBack;

    private PurchaseContainerDelegate purchaseContainerDelegate;

    /**
     * Plugins owned by this fragment. initJsPlugins registers them globally and attaches them, and
     * onDestroyView removes them again.
     */
    private List jsPlugins;


    private PurchaseDelegate purchaseDelegate;

    /**
     * Reuses the headless pay container child fragment found by tag, or creates it by class name.
     * It commits immediately, so the fragment is attached before the black card delegate binds to
     * it. If creation returns null or the fragment is not a PurchaseContainerDelegate, the field
     * keeps its previous value.
     */
    private void addPurchaseContainerFragment() {
        FragmentManager fm = getChildFragmentManager();
        String tag = "purchase_container_fragment";

        Fragment fragment = fm.findFragmentByTag(tag);

        if (fragment == null) {
            fragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.PayContainerFragment");
            if (fragment != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(fragment, tag);
                transaction.commitNowAllowingStateLoss();
            }
        }

        if (fragment instanceof PurchaseContainerDelegate) {
            purchaseContainerDelegate = (PurchaseContainerDelegate) fragment;
        }
    }

    @Override
    protected void loadData() {
        // The manager must exist before onServiceConnected runs, because that method calls it
        // without a null check.
        initWebViewManager();
        onServiceConnected();

    }



    @Override
    protected void onNetworkStateChanged(int status) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resource_platform;
    }

    @Override
    protected View getLoadingTargetView() {
        return mContainer;
    }

    @Override
    public void showErrorMessage(String showText, int errorId) {
        // Error id 3 is only logged. Any other id reports status 1 to the page, shows the recharge
        // success toast and posts a WebRechargeEvent flagged true with code 0.
        if(errorId == 3){
            LogUtil.e ("huehn callback 1 type == 3");
            return;
        }
                LogUtil.debugWithTag(TAG, "huehn showSuccess call back");
        notifyJsCallback(callbackName,1);
        ToastUtil.showShortResource(R.string.dialog_recharge_success);
        EventBusManager.postIfHasSubscriber(new WebRechargeEvent(1,0,true));
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // Without arguments, url stays null and status keeps its initial 0.
        if(bundle != null){
            url = bundle.getString("url","");
            status = bundle.getInt ("status", 2);
        }
        TransparentLoadingViewHelperController loadingViewHelper = new TransparentLoadingViewHelperController(getLoadingTargetView());
        setLoadingViewHelper(loadingViewHelper);

        //埋点[后台h5流量统计]-页面打开开始
        NiMoWebViewCollectorHelper.tracePageOpenStart(url);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    public void setLoading(boolean requesting, int sku) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Plugins are removed from the global manager so it no longer dispatches to this
        // fragment's list after its view is gone.
        if (jsPlugins != null) {
            JsPluginManager.getInstance().removePlugins(jsPlugins);
        }

        if (webViewManager != null) {
            webViewManager.destroy(mContainer);
        }
    }

    /**
     * Builds a JS call whose only argument is the status JSON quoted as a string. For callback cb
     * and status 2 it evaluates javascript:cb("{\"status\":2}"). Nothing is sent while the manager
     * is null, and any exception is only printed.
     */
    private void notifyJsCallback(String callbackName, int status) {
        try {
            Map mapData = new HashMap();
            mapData.put("status" , status);
            JSONObject jsonObject = new JSONObject(mapData);

            if (this.webViewManager != null){
                LogUtil.e("huehn callback 1 : " + "javascript:" + callbackName + "("+ JSONObject.quote(jsonObject.toString())+")" );
                this.webViewManager.evaluateJs("javascript:" + callbackName + "("+ JSONObject.quote(jsonObject.toString())+")" );
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Forwards a socket message to the page only when the page registered its key. Type 1 uses the
     * numeric id as the key, type 2 uses the protocol, and any other type yields a null key and is
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean messageBean) {
        String key = null;
        if (messageBean.getMessageType() == 1) {
            key = String.valueOf(messageBean.getId());
        } else if (messageBean.getMessageType() == 2) {
            key = messageBean.getProtocol();
        }
        if (key == null || registerCallBack == null || !registerCallBack.containsItem(key)) {
            return;
        }

        String content = messageBean.getJsonStr();
        if (content == null) {
            return;
        }
        if (webViewManager != null) {
            // The target URL is chosen by message type; a null URL drops the message.
            String newUrl = webViewManager.getUrlByType(messageBean.getMessageType());
            if (newUrl != null) {
                webViewManager.handleJsCall("sendSocketMsg", newUrl, content);
            }
        }
    }

    /**
     * 更新本地缓存的h5为新内容
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        // Reloads only when the updated URL equals this fragment's URL. It uses loadUrl rather
        // than the loadUrlWithCache path used for the first load.
        if (TextUtils.equals(event.getOriginalUrl(), url)) {
            if (webViewManager != null) {
                webViewManager.loadUrl(url, null);
            }
        }
    }

    /**
     * Registers the bridge and deep-link plugins globally and attaches them to the manager, so
     * webViewManager must already exist when this runs.
     */
    private void initJsPlugins() {
        jsPlugins = new CopyOnWriteArrayList();
        jsPlugins.add(new JsBridgePlugin());
        jsPlugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(jsPlugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, jsPlugins);
    }

    /**
     * Marks the URL as pending in the web view tracker when the fragment is built. initViews later
     * records the page-open start for the same URL.
     */
    public static ResourcePositionH5WebViewFragment newInstance(String url,int status){
        ResourcePositionH5WebViewFragment fragment = new ResourcePositionH5WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putInt("status",status);
        fragment.setArguments(bundle);
        NiMoWebViewCollectorHelper.markPending(url);
        return fragment;
    }

    private void initWebViewListeners() {
        mWebView.setCompactWebViewClient(new BaseCompactWebViewClientImpl() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView viewParam, String url) {
                // Plugins get the first chance at each non-empty URL. When one handles it,
                // returning true stops the WebView from navigating there.
                if (!TextUtils.isEmpty(url) && JsPluginManager.getInstance().dispatchJsCall(url, jsPlugins)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(viewParam, url);
            }
        });

        mWebView.setCompactWebChromeClient(new BaseCompactChromeClientImpl());

        mWebView.setLoadListener(new BaseLoadListenerImpl() {

            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                // Every page start is offered to the global plugin manager as an event.
                JsPluginManager.getInstance().dispatchEvent(url);
            }

            @Override
            public void onProgressChanged(int progress) {
                LogUtil.debugWithTag(TAG, "progress: " + progress);

                // At 100 the bar is hidden. Any other value, for example 40, shows the bar at that
                // progress.
                if (progress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(progress);
                }
            }
        });
    }

    /**
     * Order matters here. The manager is created first, then bound to the view and set to the
     * mode. Plugins and listeners need the manager, and the pay container fragment is added last
     * so black card requests can bind to it.
     */
    private void initWebViewManager() {
        webViewManager = new WebViewManager(getActivity());
        //make webView transparent first
        makeWebViewTransparent();
        webViewManager.bindWebView(mWebView);
        webViewManager.setMode(status);
        initJsPlugins();
        initWebViewListeners();
        registerCallBack = new RegisterCallBackImp();
        webViewManager.registerPlugin("RegisterCallBack", registerCallBack);
        businessCallBack = new BusinessCallBackImp();
        webViewManager.registerPlugin("BusinessCallBack", businessCallBack);

        if (this.webViewManager != null) {
            this.webViewManager.registerPlugin("WebPayCallBack", new WebPayCallBack() {
                @Override
                public void onWebPay(final String callbackName,
                              final String tagId,
                              final String emoteGroupId,
                              final String channelName,
                              String iconUrl,
                              String propName,
                              final String price,
                              String displayPrice,
                              final String channel,
                              String orderNumber,
                              final String payType,
                              String devOrderId,
                              String currency) {
                    // the recharge fragment needs time to attach when it is added for the first time
                    final boolean needWait = !rechargeAdded;
                    // Stored before the delayed report, so the result callbacks answer this
                    // request's JS function.
                    ResourcePositionH5WebViewFragment.this.callbackName = callbackName;
                    LogUtil.e("huehn init webRecharge : callbackName: " + callbackName + "     emoteGroupId : " + emoteGroupId +"     fragment : " + ResourcePositionH5WebViewFragment.this);
                    if (!rechargeAdded) {
                        rechargeAdded = true;
                        LogUtil.e("huehn init fragment : " + this);
                        addWebRechargeFragment();
                    }
                    // If the views are already unbound, the purchase is not reported at all.
                    if (mContainer == null) {
                        return;
                    }
                    // The delay is 1000 ms on the first payment and 0 afterwards. When the
                    // runnable runs, the report is skipped if the fragment is detached, the
                    // activity is invalid or no PurchaseDelegate was found.
                    mContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (isAdded()) {
                                    if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                                        if (purchaseDelegate != null) {
                                            LogUtil.e("webRecharge mPurchaseDelegate != null");
                                            purchaseDelegate.reportPurchaseDetails(callbackName, tagId, emoteGroupId,
                                                    channelName, iconUrl, propName, price, displayPrice,
                                                    channel, orderNumber, payType, devOrderId, currency);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, needWait ? 1000 : 0);
                }
            });
            this.webViewManager.registerPlugin("BlackCardCallBack" , new BlackCardCallBack () {
                @Override
                public void onBlackCard(String fightAccountId, String homeAccountId, String 帳號, String comeFrom, String userId, String autoRenew, String orderNumber) {
                    // The callback and delegate are created once and keep the container delegate
                    // found at that time. Each later call only updates the order id before paying.
                    if(blackCardPayCallback == null) {
                        blackCardPayCallback = new BlackCardPayCallback (webViewManager);
                        blackCardPayDelegate = new BlackCardPayDelegate ();
                        blackCardPayDelegate.bindDelegate(purchaseContainerDelegate,blackCardPayCallback);
                    }
                    blackCardPayCallback.setOrderId(orderNumber);
                    // autoRenew counts as true only when it is exactly "1".
                    blackCardPayDelegate.payBlackCard(fightAccountId,homeAccountId,帳號,comeFrom,userId, TextUtils.equals("1",autoRenew));
                    BlackCardManager.Companion.getInstance().setIsRequesting(true);
                }
            } );

            //gift pannel
            this.webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
                @Override
                public void onGiftPanelResize(int value) {
                    // Panel resize, close and tab requests are forwarded to other screens through
                    // named message bus channels rather than handled here.
                    NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(value);
                }

                @Override
                public void onGiftPanelClose() {
                    NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_gift_package", Boolean.class).post(true);
                }

                @Override
                public void onGiftPanelTab(int type) {
                    NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype").setValue(type);

                }
            });

            this.webViewManager.registerPlugin("CloseCallBack", new CloseCallBack() {
                @Override
                public void onClose() {
                    // Closes by dismissing or hiding the parent according to its type. A parent of
                    // any other type, or no parent, leaves the page open.
                    if (getParentFragment() instanceof LivingOperationActivityFragment) {
                        ((LivingOperationActivityFragment) getParentFragment()).dismissAllowingStateLoss();
                    } else if (getParentFragment() instanceof LivingOperationActivityLandFragment) {
                        ((LivingOperationActivityLandFragment) getParentFragment()).onVisibleChanged(false);
                    } else if (getParentFragment() instanceof BaseDialogFragment) {
                        ((BaseDialogFragment) getParentFragment()).dismissAllowingStateLoss();
                    }
                }
            });
            // Added after the plugins are registered, so purchaseContainerDelegate is set by the
            // time the black card callback first creates its delegate.
            addPurchaseContainerFragment();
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
     * Loads the page through the manager's cache-aware path. initWebViewManager must have run
     * first.
     */
    public void onServiceConnected() {
        webViewManager.loadUrlWithCache(url, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.debugWithTag(TAG, "ResourcePositionH5WebViewFragment : setUserVisibleHint : " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Clears both the background color and the alpha of any background drawable, so content behind
     * the WebView shows through.
     */
    private void makeWebViewTransparent() {
        if (mWebView != null) {
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            if (mWebView.getBackground() != null) {
                mWebView.getBackground().setAlpha(0);
            }
        }
    }

    /**
     * With lazy loading, the WebView, plugins and page load are set up only when the base fragment
     * calls loadData.
     */
    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Reports a failed or cancelled purchase to the page and the app.
     */
    @Override
    public void showToast(int code, String msg) {
        LogUtil.debugWithTag(TAG, "huehn showFailure");
        int responseCode = PaymentUtils.parsedResponseCode(code);
        // Parsed codes 113, 128 and 129 count as cancellation and report status 4. Every other
        // code reports failure with status 2. Both paths post a WebRechargeEvent flagged false
        // with the parsed code.
        if (responseCode == 113 || responseCode == 128 || responseCode == 129) {
            notifyJsCallback(callbackName,4);
            ToastUtil.showLongResToast(R.string.charge_cancel_text);
        } else {
            notifyJsCallback(callbackName, 2);
            ToastUtil.showLongResToast(R.string.dialog_recharge_fail);
        }
        EventBusManager.postIfHasSubscriber(new WebRechargeEvent(1,responseCode,false));
    }
    /**
     * Finds or creates the headless recharge fragment by its class name used as the tag,
     * committing immediately. Exceptions are only printed, leaving purchaseDelegate null so later
     * payment reports are skipped.
     */
    private void addWebRechargeFragment() {
        try {
            FragmentManager fm = getChildFragmentManager();
            String tag = "com.dallevex.nimo.payments.ui.WebRechargeFragment";
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = FragmentFactory.createFragment(tag);
                if (fragment != null) {
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.add(fragment, tag);
                    transaction.commitNowAllowingStateLoss();
                    LogUtil.e("ResourcePositionH5WebViewFragment addSubscriptionFragment addFistChargeFragment");
                }
            }
            if (fragment instanceof PurchaseDelegate) {
                purchaseDelegate = (PurchaseDelegate) fragment;
                // Routes the recharge fragment's results back to this fragment's showErrorMessage
                // and showToast.
                purchaseDelegate.setViewDelegate(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwards a business message when its code, as a string, is registered and a key has been
     * selected. Messages with null content are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5BusinessMsgBean businessMsgBean) {
        if (businessMsgBean != null) {
            if (businessCallBack != null && businessCallBack.containsItem(String.valueOf(businessMsgBean.getMessageCode()))) {
                if (businessCallBack.getSelectedKey() != null) {
                    if (businessMsgBean.getContent() == null) {
                        return;
                    }
                    // The whole bean, not only its content, is serialized and delivered to the
                    // selected key.
                    String content =  new Gson().toJson(businessMsgBean);
                    if (content == null) {
                        return;
                    }
                    if (webViewManager != null) {
                        String userdata = businessCallBack.getSelectedKey();
                        webViewManager.handleJsCall("sendBusinessMsg", userdata, content);
                    }
                }
            }
        }
    }
}
