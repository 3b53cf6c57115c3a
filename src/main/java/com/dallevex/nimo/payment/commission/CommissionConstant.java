/*
 * Holds the commission feature's string constants: a base address, a channel code, two type codes,
 * and two withdraw addresses captured from AppConfig when the class initializes.
 */
package com.dallevex.nimo.payment.commission;

import huya.com.libcommon.config.AppConfig;

public class CommissionConstant {
    public static final String BASE_URL = "https://api-commission.example";
    public static final String CHANNEL_NIMO = "NIMO";
    public static final String TYPE_COMMISSION = "COMMISSION";
    public static final String TYPE_BANK = "BANK";
    public static final String WITHDRAW_URL = AppConfig.withdrawUrl.value;
    public static final String AIRWALLEX_WITHDRAW_URL =AppConfig.airwallexWithdrawUrl.value;
}
