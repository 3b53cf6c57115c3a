/*
 * Links a purchase controller to an optional view delegate. onActivityCreated creates the
 * controller. trackPurchaseEvent turns its arguments into PaymentParams and starts a purchase. The
 * controller reports back through onPurchaseStateChanged, onPurchaseSuccess and onPurchaseFailure,
 * and each is forwarded to the delegate set by setViewDelegate. A balance listener is added in
 * onCreate and removed in onDestroy.
 */
package com.dallevex.nimo.payments.ui;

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

public class IncentiveRechargeFragment extends Fragment implements PurchaseDelegate, PurchaseView {
    private BalanceUpdateListener balanceListener;
    /**
     * Null until onActivityCreated. Until then, purchase requests and activity results are
     * dropped.
     */
    private PurchaseController purchaseController;
    /**
     * Optional. Every forward checks for null, so callbacks that arrive before setViewDelegate are
     * ignored.
     */
    private PurchaseViewDelegate viewDelegate;

    @Override
    public void selectChargePackage(ChargePkgItemBean item, String chargeGroup) {

    }

    @Override
    public void trackPurchaseEvent(String from, String businessOrderId, String packageName, String price, String currency) {
        // Arguments are remapped: from becomes anchorId, businessOrderId becomes productId,
        // currency becomes chargeGroup and price becomes amount. Product type, order type,
        // business id and channel id are fixed.
        if (purchaseController != null) {
            purchaseController.startPurchase(PaymentParams.newBuilder()
                    .productId(businessOrderId)
                    .productType(0)
                    .productName(packageName)
                    .orderType("106")
                    .chargeGroup(currency)
                    .anchorId(from)
                    .businessId("1002")
                    .channelId("200")
                    .amount(price)
                    .countryCode(RegionProvider.getLanguageCode())
                    .build());
        }
    }



    @Override
    public void onPurchaseSuccess(PurchaseResult result) {
        if(viewDelegate!=null)
            viewDelegate.showToast(result.getReasonCode(), result.getBusinessOrderId());
    }

    @Override
    public void onPurchaseFailure(PurchaseResult result) {
        // payType is 1 when the result carries purchase data and 2 when it does not. For example,
        // a failure with null purchase data reaches the delegate as payType 2.
        String businessOrderId = result.getBusinessOrderId();
        int payType = 1;
        if(result.getPurchaseData() == null){
            payType = 2;
        }
        if(viewDelegate!=null)
            viewDelegate.showErrorMessage(businessOrderId, payType);
    }

    @Override
    public void reportPaymentInfo(String anchorId, String channelId, String businessId, String packageName, String currency, String paymentMethod, String orderId) {

    }

    @Override
    public void reportPurchaseDetails(String anchorId, String channelId, String businessId, String packageName, String currency, String paymentMethod, String orderId, String productId, String paySignature, String payTime, String result, String failReason, String extra) {

    }

    @Override
    public void showPurchaseStatus(String anchorId, String channelId, String businessId, String packageName, String currency, boolean state) {

    }

    @Override
    public void onPurchaseStateChanged(boolean isPurchasing, int consumeType) {
        if(viewDelegate!=null)
            viewDelegate.setLoading(isPurchasing,consumeType);
    }

    @Override
    public void setViewDelegate(PurchaseViewDelegate delegate) {
        viewDelegate = delegate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new controller is built each time this runs, with this fragment as its purchase view.
        purchaseController = new PurchaseControllerImpl(this);
        purchaseController.attachFragment(this);

    }
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        // Results go to the controller so it can finish a flow it started; results that arrive
        // before the controller exists are only passed to super.
        if (purchaseController != null) {
            purchaseController.handleActivityResult(i, i1, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamond) {
                if (viewDelegate != null) {
                    // Any diamond balance update is reported to the delegate as message type 3,
                    // with the literal string "null" as the order id.
                    viewDelegate.showErrorMessage("null", 3);
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same listener instance that onCreate added, so the manager no longer calls
        // into this fragment.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);

    }
}
