/*
 * Provides an abstract activity base that owns a PurchaseController. onCreate builds the
 * controller through the overridable createPurchaseController before the superclass runs, then
 * initialises it with this activity once super.onCreate returns. onActivityResult forwards every
 * result to the controller. Subclasses get the controller through getPurchaseController to start a
 * purchase, and override the empty purchase callbacks and lifecycle hooks as needed.
 */
package com.dallevex.nimo.payments.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;

/**
 * 支付工具基类
 */
public abstract class BasePayActivity<T extends PurchaseView, P extends AbsBasePresenter<T>> extends BaseActivity<T, P> implements PurchaseStarter,PurchaseView {
    /**
     * Null until onCreate runs, and stays null if a subclass's createPurchaseController returns
     * null; both uses below check for that.
     */
    private PurchaseController mController;

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int currentNetworkType) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onPurchaseSuccess(PurchaseResult result) {
    }

    @Override
    public void onPurchaseFailure(PurchaseResult result) {

    }

    @Override
    public void onPurchaseStateChanged(boolean isPendingFlag, int pendingState) {

    }

    /**
     * create controller
     */
    protected PurchaseController createPurchaseController() {
        // Subclasses may override this to supply another controller, or return null to run without
        // one.
        return new PurchaseControllerImpl(this);
    }

    /**
     * get controller , then can call controller.startPurchase() to do purchase
     */
    public PurchaseController getPurchaseController() {
        return mController;
    }

    @Override
    public P createPresenter() {
        // Returns null, so a subclass that needs a presenter must override this.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass is called first, and the controller then sees every request code, not
        // only its own.
        super.onActivityResult(requestCode, resultCode, data);
        if (mController != null) {
            mController.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The field is assigned before super.onCreate runs, but init is deferred until the
        // superclass setup has completed.
        mController = createPurchaseController();
        super.onCreate(savedInstanceState);
        if(mController != null) {
            mController.init(this);
        }
    }
}
