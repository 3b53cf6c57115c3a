/*
 * Connects a payment view to BasePayPresenter and the shared PurchaseManager service, tied to a
 * host's lifecycle. init or attachFragment must run first: it creates the presenter and registers
 * this object as a lifecycle observer, and the ON_CREATE callback then attaches the view and
 * initializes PurchaseManager. startPurchase registers a result listener on the service and hands
 * the params to the presenter. Results come back through that listener, either directly from the
 * service or via handleActivityResult, which turns returned Intents into PurchaseResults and
 * re-dispatches them through the same service. Listener callbacks reach the view on the main
 * thread; the listener is removed on stop or when a success or failure is dispatched, and the view
 * is dropped on destroy.
 */
package com.dallevex.nimo.payments.ui.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.listener.PurchaseResultListener;
import com.dallevex.nimo.libpayment.purchase.DeveloperPayloadNullException;
import com.dallevex.nimo.libpayment.purchase.PurchaseData;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.utils.PaymentReport;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.payments.ui.base.BasePayPresenter;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ThreadUtils;

import io.reactivex.disposables.CompositeDisposable;

public class PurchaseControllerImpl implements PurchaseController, LifecycleObserver {
	private final CompositeDisposable disposables;
	private PurchaseView view;
	private BasePayPresenter presenter;
	private Activity activity;
	/**
	 * Created lazily by registerResultListener and reused; reset to null when unregistered, so the
	 * next registration builds a new instance.
	 */
	private PurchaseResultListener resultListener;

	public PurchaseControllerImpl(PurchaseView view) {
		this.view = view;
		disposables = new CompositeDisposable();
	}

	@Override
	public void startPurchase(PaymentParams params) {
		LogUtil.info("PurchaseController" , this + " purchase OrderType: " + params.getOrderType());
		// Registered before the presenter is called so the listener is in place when the payment
		// starts; presenter is null unless init or attachFragment has already run.
		registerResultListener();
		// Order types 104 and 101 take the virtual payment path; any other value, including null,
		// goes to makePayment.
		if("104".equals(params.getOrderType()) || "101".equals(params.getOrderType())){
			presenter.makeVirtualPayment(params);
		}else{
			presenter.makePayment(params);
		}
	}

	private void registerResultListener() {
		if (resultListener == null) {
			resultListener = new PurchaseResultListener() {
				@Override
				public void onPurchaseReady() {

				}

				@Override
				public void onPurchaseCompleted(PurchaseResult purchaseResult) {
					// Code 200 with state 5 is final; code 200 with any other state only updates
					// the loading state and asks the presenter to check the order, e.g. the
					// state-4 result built in handleActivityResult lands in the else branch.
					if (purchaseResult.getResultCode() == 200) {
						LogUtil.info("PurchaseController" , "onPurchaseCompleted success , state: " + purchaseResult.getState());
						int state = purchaseResult.getState();
						if (state == 5) {
							dispatchSuccess(purchaseResult);
                            LogUtil.info("PurchaseController" , "onPurchaseCompleted success");
						} else {
							dispatchState(purchaseResult.getState());
							if (presenter != null) {
								presenter.checkOrderStatus(purchaseResult.getPurchaseData());
							}
						}
					} else {
						LogUtil.debugWithTag("PurchaseController" ,purchaseResult.getDebugMessage());

						if (presenter != null) {
							// The reason code is mapped through PaymentUtils.parsedResponseCode;
							// when it maps to 113, the presenter requests a charge and cancels the
							// business order, and the method returns without notifying the view or
							// removing the listener.
							int bsc = purchaseResult.getReasonCode();
                            int resultCode = PaymentUtils.parsedResponseCode(bsc);
                            LogUtil.error("PurchaseController" , "onPurchaseCompleted fail , reasonCode:" + purchaseResult.getReasonCode() + " , resultCode: " + resultCode);
                            if (resultCode == 113) {
								presenter.requestCharge(purchaseResult);
								presenter.cancelOrder(purchaseResult.getBusinessOrderId());
								return;
							} else {
                                LogUtil.error("PurchaseController" , "onPurchaseCompleted fail");
                            }
						}
						// Also reached when presenter is null, skipping the 113 check.
						dispatchFailure(purchaseResult);
					}
				}

				@Override
				public void onPurchasing(int state) {
					dispatchState(state);
				}
			};
		}
		// Added on every call, including when the listener already existed.
		PurchaseManager.getService().addOnPurchaseResultListener(resultListener);
	}

	private void attachActivity(FragmentActivity activity) {
		// Rejects a null or destroyed activity; otherwise builds a fresh presenter on each call,
		// replacing any earlier one.
		if (activity == null ||  activity.isDestroyed()) {
			throw new RuntimeException("can't attached to a null or destroyed activity!");
		}
		this.activity = activity;
		presenter = new BasePayPresenter(activity);

	}

	@Override
	public void attachFragment(Fragment fragment) {
		// getActivity() returns null for a fragment that is not attached, which makes
		// attachActivity throw.
		attachActivity(fragment.getActivity());
		// A lifecycle observer added after the owner is already created still receives ON_CREATE
		// when added, so onCreate runs even when attachment happens late.
		fragment.getLifecycle().addObserver(this);
	}

	@Override
	public void init(FragmentActivity activity) {
		attachActivity(activity);
		activity.getLifecycle().addObserver(this);
	}

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 4002) {
			if (data != null) {
				// 充值结果回调处理
				int errorCode = data.getIntExtra("returnCode", 1);
				if (errorCode == 0) {
					try {
						PurchaseData purchaseData = PurchaseData.parse(data);
						PurchaseManager.getService().handlePurchase(purchaseData);
						// Built with code 200 and state 4, so the listener takes its non-final
						// branch and asks the presenter to check the order status.
						PurchaseResult success = PurchaseResult.newBuilder(200)
                                .state(4)
								.purchaseData(purchaseData).build();
						PurchaseManager.getService().dispatchPurchaseCompleted(success);
					} catch (DeveloperPayloadNullException e) {
						e.printStackTrace();
						PurchaseResult failure = PurchaseResult.newBuilder(202)
								.reasonCode(-1)
								.debugMessage("develop payload is null")
								.build();
						PurchaseManager.getService().dispatchPurchaseCompleted(failure);
						PaymentReport.reportDeveloperPayloadError(data.getStringExtra("inAppPurchaseData"));
					}
				} else {
                    String errorMsg = data.getStringExtra("errMsg");
					PurchaseResult failure = PurchaseResult.newBuilder(202)
							.reasonCode(errorCode)
							.debugMessage(errorMsg)
							.build();
					PurchaseManager.getService().dispatchPurchaseCompleted(failure);
				}
			}
		} else if (requestCode == 2001) {
			if (data != null) {
				int errorCode = data.getIntExtra("returnCode", 1);
				if (errorCode == 0) {
					// A successful 2001 result dispatches nothing itself; purchases are queried
					// again, once with argument 0 and once with 1.
					PurchaseManager.getService().queryPurchases(0);
					PurchaseManager.getService().queryPurchases(1);
				} else {
                    String errorMsg = data.getStringExtra("errMsg");
					PurchaseResult failure = PurchaseResult.newBuilder(202)
                            .reasonCode(errorCode)
                            .debugMessage(errorMsg)
                            .build();
					PurchaseManager.getService().dispatchPurchaseCompleted(failure);
				}
			}
		}
	}


	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public void onCreate() {
		// presenter is set in attachActivity, which runs before the observer is added, so it is
		// non-null here.
		presenter.attachView(view);
		PurchaseManager.initialize(activity);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {

	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public void onResume() {
        LogUtil.info("PurchaseController" ,this + " onResume");
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public void onStop() {
		// Results arriving while stopped do not reach this controller; a later startPurchase
		// registers again.
		unregisterResultListener();
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy() {
		if (!disposables.isDisposed()) {
			disposables.dispose();
		}
		presenter.detachView();
		view = null;
	}

	private void unregisterResultListener() {
		if (resultListener != null) {
			PurchaseManager.getService().removeOnPurchaseListener(resultListener);
			resultListener = null;
		}
	}

	private void updateState(int state) {
		if (view == null) {
			return;
		}
		// State 1 shows loading and tracks a charging event, state 2 hides loading, and any other
		// state shows loading.
		if (state == 1) {
			view.onPurchaseStateChanged(true, state);
			DataTrackerManager.getInstance().track("charge_charging_shown",null);
		} else if (state == 2) {
			view.onPurchaseStateChanged(false, state);
		} else {
			view.onPurchaseStateChanged(true, state);
		}
	}

	private void runOnMainThread(Runnable action) {
		// Runs inline on the main looper, otherwise hands the action to ThreadUtils.post.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			action.run();
		} else {
			ThreadUtils.post(action);
		}
	}

	private void dispatchState(int state) {
		runOnMainThread(() -> updateState(state));
	}

	private void dispatchFailure(PurchaseResult result) {
		unregisterResultListener();
		runOnMainThread(() -> notifyFailed(result));
	}

	private void dispatchSuccess(PurchaseResult result) {
		unregisterResultListener();
		// The listener is removed before the view update is queued, and requestCharge runs right
		// away on the calling thread rather than after the view update.
		runOnMainThread(() -> notifyOrderFailed(result));
		BlackCardManager.Companion.getInstance().requestCharge();
	}

	private void notifyFailed(PurchaseResult result) {
		// view is nulled in onDestroy, and posted actions may run after that, so each view call is
		// guarded.
		if (view != null) {
			view.onPurchaseStateChanged(false, result.getState());
			view.onPurchaseSuccess(result);
		}
	}

	private void notifyOrderFailed(PurchaseResult result) {
		if (view != null) {
			view.onPurchaseStateChanged(false, result.getState());
			view.onPurchaseFailure(result);
		}
	}

}
