package com.dallevex.nimo.payments.ui.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.libpayment.server.PaymentParams;

public interface PurchaseController {

    /**
     * BasePayActivity calls this once from onCreate, after the base setup, passing itself.
     */
    void init(FragmentActivity fragmentActivity);

    /**
     * handle activity result sent by purchase activity
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * bind fragment to listen purchase result
     * @param fragment , fragment binds to listen
     */
    void attachFragment(Fragment fragment);


    /**
     * start purchase
     */
    void startPurchase(PaymentParams purchaseParam);

}
