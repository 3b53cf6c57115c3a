/*
 * Fragment that runs black-card purchases and relays their outcome to a PurchaseViewDelegate. Once
 * its activity is created, it builds a PurchaseControllerImpl bound to its own lifecycle, forwards
 * activity results to it, and starts a purchase from showPurchaseStatus. The purchasing flag gates
 * the view callbacks: it is set when a purchase starts and cleared after one outcome callback, so
 * callbacks outside a purchase are ignored. A balance listener stays registered from onCreate to
 * onDestroy.
 */
package com.dallevex.nimo.payments.ui.blackcard;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;

import java.util.HashMap;

public class BlackCardFragment extends Fragment implements  PurchaseDelegate,PurchaseView {
    private PurchaseViewDelegate delegate;
    private PurchaseController purchaseController;
    /**
     * Set only in showPurchaseStatus and cleared by either outcome callback; while false, loading
     * and outcome callbacks are dropped.
     */
    private boolean purchasing = false;
    private BalanceUpdateListener balanceListener;

    @Override
    public void setViewDelegate(PurchaseViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void trackPurchaseEvent(String s, String s1, String s2, String s3, String s4) {

    }

    @Override
    public void onPurchaseSuccess(PurchaseResult purchaseResult) {
        if(purchasing){
            if (delegate != null) {
                delegate.showToast(purchaseResult.getReasonCode(), purchaseResult.getBusinessOrderId());
            }
            int errorCode = purchaseResult.getReasonCode();
            // An extra page-show event is tracked only when the reason code maps to 113.
            if (PaymentUtils.parsedResponseCode(errorCode) == 113) {
                DataTrackerManager.getInstance().track("sys/pageshow/card/buy/toast",null);
            }
            // track and trackAll receive the same map holding the reason code, the order id and a
            // fixed activity tag.
            HashMap< String , String > params = new HashMap<>();
            params.put("reason", String.valueOf(errorCode));
            params.put("orderId", purchaseResult.getBusinessOrderId());
            params.put("activity" , "card");
            DataTrackerManager.getInstance().track("charge_fail_shown" , params);
            DataTrackerManager.getInstance().trackAll("charge_fail_shown" , params);
            purchasing = false;
        }
    }

    @Override
    public void selectChargePackage(ChargePkgItemBean chargePkgItemBean, String s) {

    }

    @Override
    public void onPurchaseFailure(PurchaseResult purchaseResult) {
        if(purchasing) {
            String orderId = purchaseResult.getBusinessOrderId();
            int type = 1;
            // Type 1 when the result carries purchase data, 2 when it has none.
            if (purchaseResult.getPurchaseData() == null) {
                type = 2;
            }
            if (delegate != null) {
                delegate.showErrorMessage(orderId, type);
            }
            purchasing = false;
        }
    }

    @Override
    public void onPurchaseStateChanged(boolean loading, int state) {
        // delegate stays null until setViewDelegate is called, and updates before then are
        // dropped.
        if (delegate != null && purchasing) {
            delegate.setLoading(loading, state);
        }
    }

    @Override
    public void showPurchaseStatus(String priceTag, String productId, String productName, String amount, String businessId,boolean isSub) {
        // Subscriptions use order type 112 and product type 1, other products 113 and 0; neither
        // order type is 101 or 104, so the controller sends these through makePayment.
        String orderCode = isSub?"112":"113";
        // Before onActivityCreated the controller is null, so nothing starts and purchasing stays
        // false.
        if(purchaseController != null){
            purchasing = true;
            PaymentParams params = PaymentParams.newBuilder()
                    .productId(productId)
                    .productType(isSub?1:0)
                    .productName(productName)
                    .orderType(orderCode)
                    .businessId("1047")
                    .channelId("200")
                    .amount(amount)
                    .countryCode(RegionProvider.getLanguageCode())
                    .build();
            purchaseController.startPurchase(params);
        }
    }

    @Override
    public void reportPurchaseDetails(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10, String s11, String s12) {

    }

    @Override
    public void reportPaymentInfo(String s, String s1, String s2, String s3, String s4, String s5, String s6) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here instead of in onCreate because attachFragment needs getActivity() to return
        // a live activity.
        purchaseController = new PurchaseControllerImpl(this);
        purchaseController.attachFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(purchaseController!=null){
            // Every request code is forwarded; the controller acts only on 4002 and 2001.
            purchaseController.handleActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long l) {
                if (delegate != null) {
                    // Any diamond balance change, whatever the amount, goes to the delegate as an
                    // error message with order id "null" and type 3.
                    delegate.showErrorMessage("null", 3);
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same instance registered in onCreate is removed, so the manager keeps no reference
        // to this fragment after destroy.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }
}
