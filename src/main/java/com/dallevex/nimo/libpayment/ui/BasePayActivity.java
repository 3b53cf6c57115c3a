/*
 * Base activity for payment screens. It creates a PurchaseController supplied by the subclass,
 * attaches it to itself once the base onCreate has run, and forwards every activity result to it
 * so the controller can handle pay-flow returns. Subclasses act as both the purchase starter and
 * the purchase view.
 */
package com.dallevex.nimo.libpayment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;

public abstract class BasePayActivity<T extends PurchaseView, P extends AbsBasePresenter<T>>
        extends BaseActivity<T, P>
        implements PurchaseStarter, PurchaseView {

    private PurchaseController purchaseController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so getPurchaseController already returns it while the
        // base onCreate runs. A null controller turns off both attaching and result forwarding.
        purchaseController = createPurchaseController();
        super.onCreate(savedInstanceState);
        if(purchaseController != null) {
            purchaseController.attach(this);
        }
    }

    public abstract PurchaseController createPurchaseController();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(purchaseController != null) {
            purchaseController.onPurchaseResult(requestCode, resultCode, data);
        }
    }

    @Override
    public PurchaseController getPurchaseController() {
        return purchaseController;
    }
}
