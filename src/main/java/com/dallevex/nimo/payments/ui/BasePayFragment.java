package com.dallevex.nimo.payments.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;

/**
 * 支付 fragment 基类: the fragment counterpart of BasePayActivity. Once the views are set up, a
 * controller is attached that reports purchase results to the view createPurchaseView returns.
 */
public abstract class BasePayFragment extends BaseFragment<Object, AbsBasePresenter<Object>> {

    /**
     * Null until onActivityCreated has run.
     */
    private PurchaseController purchaseController;

    protected abstract PurchaseView createPurchaseView();

    public PurchaseController getPurchaseController() {
        return purchaseController;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After initViews, so the purchase view can use what the subclass set up there.
        purchaseController = new PurchaseControllerImpl(createPurchaseView());
        purchaseController.attachFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (purchaseController != null) {
            purchaseController.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Covers the loading target view with the loading state until hideError restores it.
     */
    public void showError2(String msg) {
        toggleLoadingWithText(true, msg);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onNetworkStateChanged(int netState) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected void onEventComing(EventCenter event) {
    }
}
