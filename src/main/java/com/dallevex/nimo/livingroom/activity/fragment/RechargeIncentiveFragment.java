/*
 * Hosts a first-recharge offer page in a dialog and runs the page's purchase requests through a
 * native child purchase fragment. The page calls the registered FirstChargeCallBack plugin, which
 * stores the page's JavaScript callback name and passes the product to the child through
 * startPurchase. The child reports back through the PurchaseViewDelegate methods. Each report is
 * turned into a status number sent to that callback by notifyStatus. Success also updates the
 * activity-scoped RechargeIncentiveViewModel and may close the dialog, depending on the
 * shouldClose argument.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.common.webview.web.plugin.callback.FirstChargeCallBack;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.manager.land.SensorManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首充激励弹窗 WebView 容器
 */

public class RechargeIncentiveFragment extends WebViewDialogFragment implements PurchaseViewDelegate {
    private static final String TAG = "RechargeIncentiveDialogFragment";

    /**
     * Child fragment that runs the purchase. It stays null when the factory returns nothing or a
     * fragment that is not a PurchaseDelegate, and startPurchase then does nothing.
     */
    private PurchaseDelegate purchaseDelegate4;

    /**
     * JavaScript function name the page supplies with each accepted purchase request; notifyStatus
     * calls it for every status update.
     */
    private String callbackName;
    /**
     * Taken from the host activity, so components sharing that activity see the charged flag. It
     * stays null without an activity, which makes startPurchase and the success updates skip it.
     */
    private RechargeIncentiveViewModel viewModel;
    /**
     * Read from the "shouldClose" argument in initWebView; stays false when no arguments were
     * given.
     */
    private boolean shouldClose ; // 充值成功后是否关闭弹窗

    @Override
    public ViewGroup createRootLayout(LayoutInflater inflater, ViewGroup container) {
        ViewGroup rootLayout = (ViewGroup)inflater.inflate(R.layout.fragment_recharge_incentive, container, false);
        return rootLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NMDialog);

        attachPurchaseFragment();
    }

    /**
     * 关联充值fragment
     */
    private void attachPurchaseFragment() {
        FragmentManager fragmentMgr = getChildFragmentManager();
        // Looking up by tag first makes a recreated dialog reuse an existing child instead of
        // adding a second one.
        Fragment fragment = fragmentMgr.findFragmentByTag("com.dallevex.nimo.payments.ui.IncentiveRechargeFragment");
        if(fragment == null){
            fragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.IncentiveRechargeFragment");

            if(fragment != null) {
                FragmentTransaction trans = fragmentMgr.beginTransaction()
                        .add(fragment, "com.dallevex.nimo.payments.ui.IncentiveRechargeFragment");
                // Committing synchronously attaches the child before the delegate wiring below.
                // Allowing state loss lets this run even after state was saved.
                trans.commitNowAllowingStateLoss();
            }
        }

        if(fragment instanceof PurchaseDelegate) {
            this.purchaseDelegate4 = (PurchaseDelegate) fragment;
            // Makes this dialog the receiver of the child's loading, success and failure reports.
            this.purchaseDelegate4.setViewDelegate(this);
        }
    }

    @Override
    protected void initWebView() {
        super.initWebView();

        if(getWebViewManager() != null){
            getWebViewManager().registerPlugin("FirstChargeCallBack", new FirstChargeCallBack(){
                @Override
                public void onFirstCharge(String amount, String diamonds, String content, String currency, String callback, String aid, String paywayId) {
                    // A request is ignored unless Lock.tryAcquireForKey grants the purchase key,
                    // so the callback name changes only for accepted requests.
                    if (Lock.tryAcquireForKey(R.id.payment_purchase)) {
                        setCallbackName(callback);
                        // The page's aid is passed as the commodity id and its amount as the
                        // price.
                        startPurchase(aid, amount, diamonds, currency);
                    }
                }
            });
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getBoolean returns false when the key is absent.
            shouldClose = bundle.getBoolean("shouldClose");
        }

        ImageView imgLoading = (ImageView) findChildView(R.id.load_img);

        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.nm_base_loading_anim);
        imgLoading.startAnimation(anim);
        if (getActivity() != null){
            viewModel = ViewModelProviders.of(getActivity()).get(RechargeIncentiveViewModel.class);
        }
    }

    @Override
    protected View createLoadingView(LayoutInflater inflater,  ViewGroup container) {
        View loadingView = inflater.inflate(R.layout.fragment_webview_loading, container, true);
        return loadingView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NiMoAutoAdjustFrameLayout frameLayout = (NiMoAutoAdjustFrameLayout)contentContainer;
        frameLayout.setScaleRate(1.8f);
    }

    @Override
    public void showErrorMessage(String s, int resultCode) {
        // Result code 3 only reports status 6 to the page and leaves the cancelable and sensor
        // state unchanged. Every other code runs the completed-charge path below.
        if(resultCode == 3){
            notifyStatus(6);
            return;
        }
        LogUtil.debugWithTag(TAG, "charge success");
        setCancelable(true);
        SensorManager.getInstance().enableSensor();
        DataTrackerManager.getInstance().track("liveroom/frechargeincentive/page/pay/success",null);
        // Status 1 reaches the page before the dialog may be dismissed below.
        notifyStatus(1);
        if (viewModel != null) {
            viewModel.getChargedData().setValue(Boolean.TRUE);
            viewModel.getHelper().setHasCharged(true);
        }
        ToastUtil.showShortResource(R.string.dialog_recharge_success);
        // The dialog closes only when the argument asked for it and canShowDialog accepts the
        // current activity.
        if (shouldClose && canShowDialog(getActivity())){
            dismissAllowingStateLoss();
        }
        SharedPreferenceManager.putBoolean("living_preference", "new_package_gift",true);
        // The gift bag dialog is added only when the host room property holds a RoomBean, and it
        // receives that room's anchor name.
        RoomBean roomBean = ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue());
        if (roomBean != null){
            Bundle bundle = new Bundle();
            bundle.putString("anchor_name",roomBean.getAnchorName());
            DialogFragment dialogFragment = (DialogFragment) FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.living_room.ui.fragment.RechargeIncentiveGiftBagFragment", bundle);
            addDialogFragment(dialogFragment,"com.dallevex.nimo.living_room.ui.fragment.RechargeIncentiveGiftBagFragment");
        }
    }

    @Override
    public void showLoading() {
        // The purchase fragment's loading signal only tells the web loading manager to hide its
        // view, passing true and a 500 ms delay.
        loadingManager.hideLoadingView(true,500L);
    }

    @Override
    public void setLoading(boolean loading, int state) {
        LogUtil.debugWithTag(TAG, "charge loading");
        // Cancelling and the sensor are disabled for both loading=true and loading=false.
        // showErrorMessage and showToast are what enable them again.
        setCancelable(false);
        SensorManager.getInstance().disableSensor();
        LinearLayout llPayment = contentContainer.findViewById(R.id.payment_loading_ly);
        if (loading) {
            ToastUtil.showShortResource(R.string.dialog_recharging);
            // The overlay is inflated into contentContainer on first use; later calls re-show the
            // existing one.
            if(llPayment == null) {
                getLayoutInflater().inflate(R.layout.fragment_recharge_loading, contentContainer);
            } else {
                if(llPayment.getVisibility() != View.VISIBLE){
                    llPayment.setVisibility(View.VISIBLE);
                }
            }

            ImageView imgLoading = contentContainer.findViewById(R.id.payment_loading_iv);
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.nm_base_loading_anim);
            imgLoading.startAnimation(anim);
        } else {
            // Removing the overlay, rather than hiding it, means the next loading call inflates it
            // again.
            contentContainer.removeView(llPayment);
        }

        // State 2 is tracked as the external purchase platform being launched.
        if(state == 2){
            LogUtil.debugWithTag(TAG, "onLaunchedPurchasePlatform");
            DataTrackerManager.getInstance().track("liveroom/frechargeincentive/page/payment/activate",null);
        }
    }

    @Override
    public void showToast(int type, String msg) {
        setCancelable(true);
        SensorManager.getInstance().enableSensor();
        LogUtil.debugWithTag(TAG, "charge fail ：" + type);
        // PaymentUtils maps the raw type. Codes 113, 128 and 129 are reported as cancelled (status
        // 4); any other code is reported as failed (status 2).
        int resultCode = PaymentUtils.parsedResponseCode(type);
        if (resultCode == 113
                || resultCode == 128
                || resultCode == 129) {
            notifyStatus(4);
            ToastUtil.showLongResToast(R.string.charge_cancel_text);
        } else {
            notifyStatus(2);
            ToastUtil.showLongResToast(R.string.dialog_recharge_fail);
        }
    }

    private void setCallbackName(String callback){
        callbackName = callback;
    }

    private void notifyStatus(int status){
        Map data = new HashMap();
        data.put("status", status);
        // For example, notifyStatus(1) runs cb("{\"status\":1}") when callbackName is cb. The page
        // receives the JSON as a quoted string, not as an object.
        JSONObject jsonObject = new JSONObject(data);
        if(getWebViewManager() != null){
            getWebViewManager().evaluateJs(callbackName + "(" + JSONObject.quote(jsonObject.toString()) + ")");
        }
    }

    private void startPurchase(String commodityId, String price, String diamonds, String currency) {
        if(purchaseDelegate4 != null && viewModel != null) {
            // The recharge package held by the shared view model is sent along with the page's
            // product fields.
            purchaseDelegate4.trackPurchaseEvent(commodityId, price, diamonds, currency, viewModel.getRechargePackage());
        }
    }
}
