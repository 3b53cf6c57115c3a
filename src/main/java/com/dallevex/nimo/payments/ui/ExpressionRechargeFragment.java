/*
 * Starts purchases for this fragment's recharge flow, relays purchase and balance events to an
 * optional view delegate, and forwards activity results. A purchase report becomes a PaymentParams
 * request for a PurchaseController, which is created only once the activity exists. The controller
 * then calls back with failure, success and loading state, and each callback goes to the view
 * delegate if one is set. The balance listener is registered in onCreate and removed in onDestroy.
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
import com.dallevex.nimo.utils.LogUtil;

public class ExpressionRechargeFragment extends Fragment implements PurchaseDelegate, PurchaseView {
    /**
     * Stays null until onActivityCreated, so purchase reports and activity results that arrive
     * earlier are dropped.
     */
    private PurchaseController controller;
    /**
     * Supplied from outside through setViewDelegate and may stay null, in which case every
     * callback below shows nothing.
     */
    private PurchaseViewDelegate viewDelegate;
    /**
     * Kept in a field so onDestroy removes the same instance that onCreate added.
     */
    private BalanceUpdateListener balanceListener;

    @Override
    public void reportPurchaseDetails(String from, String anchorId, String position, String targetUid, String platform, String currency, String amount, String price, String cash, String first, String roomId, String packageId, String activeId) {
        if (controller == null) {
            return;
        }
        // Maps the arguments onto builder fields: platform becomes the product id, currency the
        // product name, first the order type, position the fans expression id and cash the amount.
        // The product type is fixed at 0, and the country code comes from the region language
        // code. from, targetUid, amount, price, roomId and packageId are not used.
        controller.startPurchase(PaymentParams.newBuilder().productId(platform).productType(0).productName(currency).orderType(first)
                .anchorId(anchorId).businessId("1002").activityId(activeId).fansExpressionId(position).channelId("200").amount(cash).countryCode(RegionProvider.getLanguageCode()).build());
    }

    @Override
    public void selectChargePackage(ChargePkgItemBean chargePacakge, String payId) {

    }

    @Override
    public void reportPaymentInfo(String anchorId, String businessType, String productId, String productType, String platformIndex, String channelId, String amount) {

    }

    @Override
    public void trackPurchaseEvent(String method, String eventCategory, String eventType, String label, String value) {
    }


    @Override
    public void showPurchaseStatus(String orderId, String purchaseId, String businessType, String productId, String reason, boolean isOpenToast) {
    }

    @Override
    public void onPurchaseFailure(PurchaseResult purchaseResult) {
        LogUtil.e("jdoe showFailure");
        if (viewDelegate != null) {
            // Passes the reason code and business order id through to the toast unchanged.
            viewDelegate.showToast(purchaseResult.getReasonCode(), purchaseResult.getBusinessOrderId());
        }
    }

    @Override
    public void onPurchaseSuccess(PurchaseResult purchaseResult) {
        String productId = purchaseResult.getBusinessOrderId();
        // 1 when the result carries purchase data, otherwise 2
        int type = purchaseResult.getPurchaseData() == null ? 2 : 1;
        LogUtil.e("jdoe showSuccess");
        if (viewDelegate != null) {
            // Sends the business order id as productId, together with type 1 or 2 from the check
            // above.
            viewDelegate.showErrorMessage(productId, type);
        }
    }

    @Override
    public void onPurchaseStateChanged(boolean loading, int reason) {
        if (viewDelegate != null) {
            viewDelegate.setLoading(loading, reason);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller is built with this fragment and then attached to it, both before any
        // purchase can start.
        controller = new PurchaseControllerImpl(this);
        controller.attachFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (controller != null) {
            // Forwards every result so the controller can finish flows it launched from this
            // fragment.
            controller.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setViewDelegate(PurchaseViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long newCoins) {
                if (viewDelegate != null) {
                    // Every diamond update, whatever newCoins is, sends the literal "null" with
                    // type 3, which differs from the 1 and 2 used by onPurchaseSuccess.
                    viewDelegate.showErrorMessage("null", 3);
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the BalanceManager singleton no longer calls into this fragment after it
        // is destroyed.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }
}
