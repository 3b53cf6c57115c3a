/*
 * Builds the map for a commission flow lookup by one order id: toMap takes the parent's map and
 * adds orderId and businessId.
 */
package com.dallevex.nimo.payment.commission.data.request;

import com.dallevex.nimo.libpayment.server.request.OrderBaseRequest;

import huya.com.libcommon.udb.bean.UserInfo;

import java.util.Map;

public class CommissionFlowRequest extends OrderBaseRequest {

    private String orderId;
    /**
     * Stays "0" when the two-argument constructor is used.
     */
    private String businessId = "0";

    public CommissionFlowRequest(UserInfo userInfo,String orderId){
        // Assigns the inherited userInfo field directly rather than through a parent constructor.
        this.userInfo = userInfo;
        this.orderId = orderId;
    }

    public CommissionFlowRequest(UserInfo userInfo,String orderId,String businessId){
        this.userInfo = userInfo;
        this.orderId = orderId;
        this.businessId = businessId;
    }

    @Override
    public Map<String, Object> toMap() {

        Map<String,Object> params = super.toMap();
        params.put("orderId",orderId);
        params.put("businessId",businessId);

        return params;
    }
}
