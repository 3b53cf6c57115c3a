/*
 * Contract for driving a purchase: attach to an activity or fragment host, start a purchase from
 * parameters, and receive the activity results that follow.
 */
package com.dallevex.nimo.libpayment.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dallevex.nimo.libpayment.server.PaymentParams;

public interface PurchaseController {

    void attach(FragmentActivity activity);

    void attach(Fragment fragment);

    void purchase(PaymentParams params);

    void onPurchaseResult(int requestCode, int resultCode, Intent data);
}
