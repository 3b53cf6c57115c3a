package com.dallevex.nimo.libpayment.server.request;

/**
 * Sent to fetch the payment token that an order carries; it needs only the common parameters.
 */
public class GetTokenRequest extends PaymentRequest {
}
