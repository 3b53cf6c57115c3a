/*
 * Request for the coupon list that adds businessId to the parameters PaymentBaseRequest's own
 * putParams supplies.
 */
package com.dallevex.nimo.repository.payments.request

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest

class CouponListRequest(var businessId: String? = null) : PaymentBaseRequest() {


    override fun putParams(params: MutableMap<String, Any?>) {
        super.putParams(params)
        params.put("businessId", businessId)

    }


}
