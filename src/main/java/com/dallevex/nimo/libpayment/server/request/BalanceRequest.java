/*
 * Adds nothing, so its parameters come from PaymentRequest.putParams, which puts only proVersion.
 */
package com.dallevex.nimo.libpayment.server.request;

public class BalanceRequest extends PaymentRequest {
}
