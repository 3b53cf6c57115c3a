/*
 * Paged payment query for one business's charge account details; the constructor stores all
 * filters and putParams writes them as map entries after the base class's own entries.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

import java.util.Map;

public class ChargeAccountDetailsRequest extends PaymentBaseRequest {
    private String businessId;
    private int pageNo;
    private int pageSize;
    private int mouth;
    private String dealTime;

    public ChargeAccountDetailsRequest(String businessId, int pageNo, int pageSize, int mouth, String dealTime) {
        this.businessId = businessId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.mouth = mouth;
        this.dealTime = dealTime;
    }

    @Override
    protected void putParams(Map<String, Object> map) {
        super.putParams(map);
        map.put("businessId", businessId);
        // Numbers go out as strings through String.valueOf, and the mouth value is sent under the
        // key "queryType".
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("queryType", String.valueOf(mouth));
        map.put("dealTime", dealTime);
    }
}
