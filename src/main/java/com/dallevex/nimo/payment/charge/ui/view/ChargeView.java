/*
 * Extends the purchase view contract with two charge outcomes: an error with an int code and
 * message, or success with a non-null package bean.
 */
package com.dallevex.nimo.payment.charge.ui.view;

import android.support.annotation.NonNull;

import com.dallevex.nimo.libpayment.ui.PurchaseView;
import com.dallevex.nimo.payment.charge.data.bean.ChargePkgBean;

/**
 * @description : 充值 view
 */
public interface ChargeView extends PurchaseView {
    public void  showChargeError(int errorCode, String errorMessage);
    public void  showChargeSuccess(@NonNull ChargePkgBean chargePkgBean);
}
