/*
 * Fragment that runs purchases for a caller. startPurchase stores the caller's
 * PurchaseViewCallback and passes the params to a PurchaseControllerImpl created in
 * onActivityCreated. purchasePending lets only the first success or failure after a start reach
 * the callback; later results are dropped until the next start. Loading changes and activity
 * results are passed on without that check. Between onCreate and onDestroy the fragment also
 * listens to BalanceManager and reports each diamond balance update to the callback as error code
 * 3.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.delegate.PurchaseContainerDelegate;
import com.dallevex.nimo.delegate.PurchaseViewCallback;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;

/**
 * 支付容器fragment
 *
 */
public class PayContainerFragment extends Fragment implements PurchaseContainerDelegate, PurchaseView {
	private PurchaseController purchaseController;

	private PurchaseViewCallback viewCallback;
	/**
	 * True from a started purchase until its first success or failure result, so a duplicate
	 * result reaches the callback at most once.
	 */
	private boolean purchasePending;
	private BalanceUpdateListener balanceListener;

	@Override
	public void onPurchaseSuccess(PurchaseResult result) {

		if (purchasePending) {
			if (viewCallback != null) {
				viewCallback.onPurchaseSucceeded(result);
			}
			purchasePending = false;
		}
	}

	@Override
	public void onPurchaseFailure(PurchaseResult result) {
		if (purchasePending) {
			if (viewCallback != null) {
				viewCallback.onPurchaseFailed(result);
			}
			purchasePending = false;
		}
	}

	@Override
	public void startPurchase(PaymentParams paymentParams, PurchaseViewCallback callback) {
		this.viewCallback = callback;
		// Before onActivityCreated there is no controller. The callback is still stored, but
		// nothing starts and pending stays false.
		if (purchaseController != null) {
			purchasePending = true;
			purchaseController.startPurchase(paymentParams);
		}
	}

	@Override
	public void onPurchaseStateChanged(boolean isBegin, int retryTimes) {
		if (viewCallback != null) {
			viewCallback.onLoadingStateChanged(isBegin, retryTimes);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		purchaseController = new PurchaseControllerImpl(this);
		purchaseController.attachFragment(this);
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (purchaseController != null) {
            purchaseController.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long amount) {
                if (viewCallback != null) {
                    // The amount is ignored. Each update sends the literal string "null" as the
                    // order id, with code 3.
                    viewCallback.showErrorMessage("null", 3);
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate, so the BalanceManager singleton stops calling
        // into this fragment after it is destroyed.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }
}
