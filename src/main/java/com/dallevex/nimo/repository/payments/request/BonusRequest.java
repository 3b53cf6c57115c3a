/*
 * Bonus payment request carrying only what PaymentBaseRequest already defines.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

public class BonusRequest extends PaymentBaseRequest {
}
