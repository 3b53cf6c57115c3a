/*
 * Runs subscription payments for a host through a PurchaseController and relays the results to a
 * PurchaseViewDelegate that the host sets. showPurchaseStatus builds the payment parameters, and
 * the controller's callbacks arrive as PurchaseView methods that become toast, error-message and
 * loading calls on the delegate. Every delegate call is skipped while no delegate is set. The
 * controller exists only from onActivityCreated onward, and the balance listener is registered in
 * onCreate and removed in onDestroy.
 */
package com.dallevex.nimo.payments.ui.subs;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;

public class SubscriptionFragment extends Fragment
    implements PurchaseDelegate,PurchaseView
{

    private PurchaseViewDelegate viewDelegate;

    private BalanceUpdateListener balanceUpdateListener;
    private PurchaseController purchaseController;

    /**
     * This selection hook and the tracking and reporting hooks of PurchaseDelegate have empty
     * bodies here, so only showPurchaseStatus starts a payment.
     */
    @Override
    public void selectChargePackage(ChargePkgItemBean chargePackage, String countryCode) {

    }

    @Override
    public void trackPurchaseEvent(String action, String reason, String productId, String productName, String countryCode) {

    }

    @Override
    public void onPurchaseSuccess(PurchaseResult data) {
        if (viewDelegate != null) {
            viewDelegate.showToast(data.getReasonCode(), data.getBusinessOrderId());
        }
    }

    @Override
    public void setViewDelegate(PurchaseViewDelegate delegate) {
        viewDelegate = delegate;
    }

    @Override
    public void onPurchaseFailure(PurchaseResult data) {
        // Status 1 means purchase data came back and 2 means it did not. The order id is passed on
        // unchanged.
        String handlerSn = data.getBusinessOrderId();
        int success = 1;
        if (null == data.getPurchaseData()) {
            success = 2;
        }
        if(viewDelegate != null){
            viewDelegate.showErrorMessage(handlerSn, success);
        }
    }

    @Override
    public void onPurchaseStateChanged(boolean isLoading, int borderType) {
        if(viewDelegate != null){
            viewDelegate.setLoading(isLoading, borderType);
        }
    }


    /**
     * Uses the same order-type mapping as MySubscribeActivity but without the diamond balance
     * check: country "1" gives 104 or 101 and any other country gives 102 or 103, depending on
     * autoRenew.
     */
    @Override
    public void showPurchaseStatus(String anchorUid, String productId, String productName, String productPrice, String countryCode, boolean autoRenew) {
        String orderType;
        if ("1".equals(countryCode)) {
            if (autoRenew) {
                orderType = "104";
            } else {
                orderType = "101";
            }
        } else {
            if (autoRenew) {
                orderType = "102";
            } else {
                orderType = "103";
            }
        }
        // A call that arrives before onActivityCreated finds no controller, and no purchase
        // starts.
        if(purchaseController != null){
            purchaseController.startPurchase(PaymentParams.newBuilder()
                        .productId(productId)
                        .productType(autoRenew?1:0)
                        .productName(productName)
                        .orderType(orderType)
                        .anchorId(anchorUid)
                        .businessId("1047")
                        .channelId("200")
                        .amount(productPrice)
                        .countryCode(RegionProvider.getCountryCode())
                        .build());
        }
    }

    @Override
    public void reportPurchaseDetails(String skuId, String orderId, String purchaseToken, String packageName, String purchaseState, String quantity, String sandboxed, String method, String orderType, String paySource, String countryCode, String handlerSn, String applicationUserName) {

    }

    @Override
    public void reportPaymentInfo(String countryCode, String skuId, String playAmount, String earnedDiamond, String orderId, String channelId, String sourceType){

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here rather than in onCreate, so the controller exists only once the host
        // activity has been created. attachFragment binds it to this fragment, which forwards its
        // activity results in onActivityResult.
        purchaseController = new PurchaseControllerImpl(this);
        purchaseController.attachFragment(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before the controller exists are not forwarded.
        if (purchaseController != null) {
            purchaseController.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceUpdateListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamond) {
                // Any balance change is reported to the delegate as status 3 with the literal
                // order id "null".
                if (viewDelegate != null) {
                    viewDelegate.showErrorMessage("null", 3);
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal mirrors the add in onCreate, so the shared BalanceManager keeps no listener for
        // a destroyed fragment.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);
    }
}
