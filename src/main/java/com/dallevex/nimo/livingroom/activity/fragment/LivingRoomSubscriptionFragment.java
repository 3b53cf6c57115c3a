/*
 * Hosts a subscription web page in a dialog, passes its purchase requests to a payment fragment
 * and reports each outcome back to the page. onCreate adds, or reuses, a child fragment built by
 * FragmentFactory without a container and registers this class as its view delegate. initWebView
 * registers a SubscriptionCallBack plugin, whose calls go through forwardSubscribe to
 * requestPurchase. requestPurchase may stop to offer a diamond top-up before asking the delegate
 * to start the purchase. The delegate answers through showErrorMessage, showToast and setLoading.
 * These call the page's __subscribePayCallback__ function, post a SubscribeResultEvent, show
 * toasts or record tracking events.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.subscribe.event.SubscribeResultEvent;
import com.dallevex.nimo.common.webview.web.plugin.callback.SubscriptionCallBack;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LivingRoomSubscriptionFragment extends WebViewDialogFragment implements PurchaseViewDelegate {
    private static final String TAG = "Subscription";
    /**
     * Stays null when FragmentFactory returns nothing, or returns a fragment that is not a
     * PurchaseDelegate. requestPurchase checks for this before using it.
     */
    private PurchaseDelegate purchaseDelegate3;
    /**
     * Read only in initWebView, so setFullScreen changes the layout only if it is called before
     * that runs.
     */
    private boolean fullScreen = false;
    private boolean smallScreen = false;
    /**
     * Taken from the shouldClose argument in initWebView, and false when that argument is absent.
     */
    private boolean shouldClose;
    private ImageView closeButton;
    private FrameLayout bottomLayout;
    private NiMoAutoAdjustFrameLayout autoAdjustLayout;
    private View shadowView;

    private void initPurchaseDelegate() {
        FragmentManager fragmentManager = getChildFragmentManager();
        String controlTag = "sub_control_fragment";
        Fragment controlFrag = null;

        // Looking up by tag first lets a fragment already held by the child manager be reused
        // instead of adding a second copy.
        controlFrag = fragmentManager.findFragmentByTag(controlTag);
        if (controlFrag == null) {
            controlFrag = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.subs.SubscriptionFragment");

            if (controlFrag != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(controlFrag, controlTag);
                // Committed synchronously so the fragment is attached before it is wired up below.
                // The state-loss variant does not throw when the state has already been saved.
                transaction.commitNowAllowingStateLoss();
            }
        }

        if (controlFrag instanceof PurchaseDelegate) {
            purchaseDelegate3 = (PurchaseDelegate) controlFrag;
            purchaseDelegate3.setViewDelegate(this);
        }
    }

    /**
     * The status map becomes a JSON object, and JSONObject.quote turns its text into a JavaScript
     * string literal. For status 4 the page receives __subscribePayCallback__("{\"status\":4}").
     * Nothing is sent when getWebViewManager returns null.
     */
    private void sendPayCallback(int status) {
        Map<String, Integer> callbackData = new HashMap<>();
        callbackData.put("status", status);

        JSONObject jsonObject = new JSONObject(callbackData);

        if (getWebViewManager() != null) {
            String result = JSONObject.quote(jsonObject.toString());
            String js = "javascript:__subscribePayCallback__(" + result + ")";
            getWebViewManager().loadUrl(js, null);
        }
    }

    /**
     * Passes the plugin's arguments unchanged to requestPurchase on the given fragment.
     */
    static void forwardSubscribe(LivingRoomSubscriptionFragment fragment, String orderId, String productId,
                          String productName, String amount, String payment, boolean isAutoRenew) {
        fragment.requestPurchase(orderId, productId, productName, amount, payment, isAutoRenew);
    }

    private void requestPurchase(String orderId, String productId, String productName, String amount, String payment, boolean isAutoRenew) {
        // 余额支付
        if ("1".equals(payment)) {
            try {
                // A non-numeric amount is logged and skips the balance check, so the purchase
                // still goes ahead. Example: amount "30" with 20 diamonds shows the top-up dialog
                // and returns without calling the delegate, while 30 or more diamonds lets it
                // continue.
                double priceInt = Double.parseDouble(amount);
                if (BalanceManager.getInstance().getDiamond() < priceInt) {
                    /**
                     * 展示充值钻石
                     */
                    CommonTextDialog textDialog = new CommonTextDialog(requireActivity());
                    textDialog.setPositiveText(ResourceUtils.getString2(R.string.recharge_now))
                            .setNegativeText(ResourceUtils.getString2(R.string.cancel))
                            .setMessage(ResourceUtils.getString2(R.string.subsccibe_diamond_topup))
                            .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                @Override
                                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                    // These extras are passed to the account page. If
                                    // getActivity() is null because the fragment is detached, only
                                    // the dialog is dismissed.
                                    Bundle data = new Bundle();
                                    data.putString("from", "subscription");
                                    data.putInt("businessFrom", 0);
                                    data.putString("resource", "charge");
                                    if (getActivity() != null) {
                                        PageFly.startPageWithExtras(getActivity(),
                                                "com.dallevex.nimo.payments.ui.UserAccountActivity", data);
                                    }
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeClick(BaseCommonDialog dialog, View view) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(true)
                            .show();
                    return;
                }
            } catch (NumberFormatException e) {
                LogUtil.debugWithTag(TAG, "subscription amount is not a valid number");
            }
        }

        // Reached when payment is not "1", the amount cannot be parsed, or the balance covers the
        // amount.
        if (purchaseDelegate3 != null) {
            purchaseDelegate3.showPurchaseStatus(orderId, productId, productName, amount, payment, isAutoRenew);
        }
    }

    private void postSubscribeResult(int result) {
        SubscribeResultEvent event = new SubscribeResultEvent(result);
        EventBusManager.postIfHasSubscriber(event);
    }

    /**
     * callbackCode 3 only sends status 6 to the page. Code 2 sends status 5 and every other code
     * sends status 1. After that the dialog may close, a SubscribeResultEvent with 0 is posted, a
     * toast names the host room's anchor, and subscribe_success is tracked with the order ID.
     */
    @Override
    public void showErrorMessage(String orderId, int callbackCode) {
        if (callbackCode == 3) {
            sendPayCallback(6);
            return;
        }
        LogUtil.debugWithTag(TAG, "success");
        sendPayCallback(callbackCode == 2 ? 5 : 1);

        // 订阅成功关闭订阅界面
        if (shouldClose) {
            dismissAllowingStateLoss();
        }

        postSubscribeResult(0);

        // The toast is skipped when the host room property holds null.
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (roomBean != null) {
            ToastUtil.showLongTextToast(CommonUtil.formatString(getActivity().getResources().getString(R.string.subscribe_room_successtoast),
                    roomBean.getAnchorName()));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        DataTrackerManager.getInstance().track("subscribe_success", params);
    }

    @Override
    public void showToast(int i, String orderId) {
        LogUtil.debugWithTag(TAG, "failed!! errorCode:" + i);
        postSubscribeResult(1);
        int payError = PaymentUtils.parsedResponseCode(i);

        if (payError == 113
                || payError == 128
                || payError == 129) {
            sendPayCallback(4);
            ToastUtil.showLongTextToast(ResourceUtils.getString2(R.string.subscribe_room_failcannel));
        } else {
            sendPayCallback(2);
            ToastUtil.showLongTextToast(ResourceUtils.getString2(R.string.subscribe_room_failnonet));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("reason", String.valueOf(i));
        params.put("orderId", orderId);
        DataTrackerManager.getInstance().track("subscribe_failed", params);
    }

    @Override
    public void showLoading() {
        loadingManager.hideLoadingView(true, 500L);
    }

    @Override
    protected void initWebView() {
        super.initWebView();

        if (getWebViewManager() != null) {
            getWebViewManager().registerPlugin("SubscriptionCallBack", new SubscriptionCallBack() {
                @Override
                public void onSubscriptionResult(String orderId, String productId, String productName, String amount, String payment, boolean isAutoRenew) {
                    // The purchase is forwarded only when Lock grants the key tied to the close
                    // button's ID; a refused call is dropped, not queued.
                    if (Lock.tryAcquireForKey(R.id.iv_cancel)) {
                        forwardSubscribe(LivingRoomSubscriptionFragment.this, orderId, productId, productName, amount, payment, isAutoRenew);
                    }
                }
            });
        }

        // These views must exist in the root layout, since the code below uses them without null
        // checks.
        ImageView startImage = (ImageView) findChildView(R.id.iv_start);
        closeButton = (ImageView) findChildView(R.id.iv_cancel);
        bottomLayout = (FrameLayout) findChildView(R.id.fl_fixed);
        shadowView = findChildView(R.id.shadow);
        autoAdjustLayout = (NiMoAutoAdjustFrameLayout) findChildView(R.id.common_fl_dialog_fragment_webview_content);


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        startImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.room_dialog_loading_animation));

        if (webView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
            // Adds 34 dp to the web view's existing top margin. The full-screen and small-screen
            // branches below overwrite this margin.
            params.topMargin += DensityUtil.dip2px(getActivity(), 34.0F);
            webView.setLayoutParams(params);
            webView.setBackgroundColor(getActivity().getResources().getColor(huya.com.libcommon.R.color.color_29282a));
        }

        if (getArguments() != null) {
            shouldClose = getArguments().getBoolean("shouldClose");
        }

        // fullScreen hides bottomLayout and the shadow, sets a scale rate of 1.2, clears the top
        // margin and hides the loading views. smallScreen does the same except for the scale rate
        // and uses a 12 dp margin instead. If both flags are set, smallScreen runs last and its
        // margin wins.
        if (fullScreen && webView != null) {

            bottomLayout.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            autoAdjustLayout.setScaleRate(1.2f);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
            params.topMargin = 0;
            webView.setLayoutParams(params);
            loadingManager.hideAll();
        }

        if (smallScreen && webView != null) {
            bottomLayout.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
            params.topMargin = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp12);
            webView.setLayoutParams(params);
            loadingManager.hideAll();
        }
    }

    @Override
    protected View createLoadingView(LayoutInflater inflater, ViewGroup container) {
        // Inflated straight into container with attachToRoot true, so the returned view is
        // container itself, not the loading layout.
        return inflater.inflate(R.layout.layout_sub_loading, container, true);
    }

    @SuppressLint("InflateParams")
    @Override
    public ViewGroup createRootLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        ViewGroup rootLayout = (ViewGroup) inflater.inflate(R.layout.common_dialog_fragment_loading_root, container, false);
        return rootLayout;
    }

    @Override
    public void setLoading(boolean isLoading, int tag) {
        LogUtil.debugWithTag(TAG, "loading");
        // While loading, the dialog cannot be cancelled. The loading layout is inflated on first
        // use and shown again later, and its spinner animation is restarted each time. Ending
        // loading removes it from contentContainer, so the next loading call inflates it again.
        setCancelable(!isLoading);
        LinearLayout loadingLayout = contentContainer.findViewById(R.id.common_rl_dialog_loading_root);
        ImageView loadingImage = null;
        if (isLoading) {
            if (loadingLayout == null) {
                getLayoutInflater().inflate(R.layout.base_layout_dialog_loading, contentContainer);
            } else if (loadingLayout.getVisibility() != View.VISIBLE) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            loadingImage = contentContainer.findViewById(R.id.iv_start_1);
            loadingImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.room_dialog_loading_animation));
        } else {
            contentContainer.removeView(loadingLayout);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation. After recreation, the tag lookup reuses the existing child
        // fragment and registers this instance as its view delegate again.
        initPurchaseDelegate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // Event code 1055 closes the dialog; any other code is ignored.
        if (eventCenter.getCode() == 1055) {
            dismissAllowingStateLoss();
        }
    }
}
