/*
 * Defines what a commission form screen can drive: it wires the send and country-code clicks,
 * validates input, and reads the built CommissionData and the combined phone number.
 */
package com.dallevex.nimo.payment.commission.ui;

import android.view.View;

import com.dallevex.nimo.payment.commission.data.bean.CommissionData;

public interface CommissionEditController {

    void setSendClickListener(View.OnClickListener listener);
    void setCountryCode(String fps);
    void setSendButtonEnabled(boolean enabled);
    boolean checkInput();
    void setCountryCodeClickListener(View.OnClickListener listener);
    void setSendButtonText(String text);
    boolean checkPhoneInput();
    CommissionData getCommissionData();
    String getPhoneNumber();

}
