/*
 * Fragment that runs a single diamond purchase through a PurchaseControllerImpl and passes the
 * outcome to a PurchaseViewDelegate. The controller is created in onActivityCreated. Until then
 * reportPaymentInfo does nothing; after that it builds PaymentParams from its arguments and starts
 * the purchase. Activity results go to the controller. Success, failure and loading changes reach
 * the delegate only if one has been set.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.utils.LogUtil;

public class OneDiamondPurchaseFragment extends Fragment implements PurchaseDelegate, PurchaseView {
	/**
	 * Null until onActivityCreated; every use checks for null first.
	 */
	private PurchaseController purchaseController;
	/**
	 * Set through setViewDelegate and may stay null, in which case purchase callbacks are dropped.
	 */
	private PurchaseViewDelegate viewDelegate;

	@Override
	public void trackPurchaseEvent(String position, String eventId, String slotId, String paymentProvider, String extInfo) {

	}

	@Override
	public void setViewDelegate(PurchaseViewDelegate callback) {
		this.viewDelegate = callback;
	}

	@Override
	public void selectChargePackage(ChargePkgItemBean chargePkg, String orderNo) {

	}

	@Override
	public void onPurchaseSuccess(PurchaseResult result) {
		if (viewDelegate != null) {
			viewDelegate.showToast(result.getReasonCode(), result.getBusinessOrderId());
		}
	}

	@Override
	public void onPurchaseFailure(PurchaseResult result) {
		String orderNo = result.getBusinessOrderId();
		// A result with null purchase data gives code 2; any purchase data gives code 1.
		int code = result.getPurchaseData() == null
				? 2 : 1;
		if (viewDelegate != null) {
			viewDelegate.showErrorMessage(orderNo, code);
		}
	}

	@Override
	public void onPurchaseStateChanged(boolean isBegin, int retryTimes) {
		if (viewDelegate != null) {
			viewDelegate.setLoading(isBegin, retryTimes);
		}
	}

	@Override
	public void showPurchaseStatus(String chargeGroup, String diamondId, String amount, String businessOrderId,
	                               String googleOrderId, boolean isSuccess) {

	}

	@Override
	public void reportPurchaseDetails(String orderId, String chargeGroup, String subGroup, String position,
	                                  String googleOrderId, String diamondName, String amount, String amount2,
	                                  String avaid, String aId, String url, String snapshotUrl, String roomType) {

	}

	@Override
	public void reportPaymentInfo(String anchorId, String diamondId, String diamondName,
								String amount, String chargePackageGroup, String aid, String roomType) {
		// Returns without logging or starting anything when called before onActivityCreated.
		if (purchaseController == null) {
			return;
		}
		LogUtil.info("OneDiamondRechargeFragment", "anchorId:" + anchorId + ",productId:" + diamondId
				+ ",productName:" + diamondName + ",amount:" + amount);

		// Product type, order type, business id and channel id are literals sent with every
		// purchase from this fragment. The country code field is filled with the language code
		// from RegionProvider.
		PaymentParams params = PaymentParams.newBuilder()
				.productId(diamondId)
				.productType(0)
				.productName(diamondName)
				.orderType("107")
                .activityId(aid)
                .roomType(roomType)
                .chargeGroup(chargePackageGroup)
				.anchorId(anchorId)
                .businessId("1002")
                .channelId("200")
				.amount(amount)
				.countryCode(RegionProvider.getLanguageCode())
				.build();
		purchaseController.startPurchase(params);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The controller is created once the host activity exists. This fragment is both the
		// PurchaseView that receives its callbacks and the fragment it attaches to.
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
}
