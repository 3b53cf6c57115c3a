/*
 * Paged account-detail query: the constructor stores the user and filter values, and toMap adds
 * them to the base map with the three ints written as decimal strings, so pageNo 2 becomes "2".
 */
package com.dallevex.nimo.payment.charge.data.request;

import com.dallevex.nimo.libpayment.server.request.OrderBaseRequest;

import huya.com.libcommon.udb.bean.UserInfo;

import java.util.Map;

public class ChargeAccountDetailsRequest extends OrderBaseRequest {

    private String businessId;
    private int pageNo;
    private int pageSize;
    private int queryType;
    private String dealTime;

    public ChargeAccountDetailsRequest(UserInfo userInfo,String businessId, int pageNo,int pageSize, int queryType, String dealTime) {
        this.userInfo = userInfo;
        this.businessId = businessId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.queryType = queryType;
        this.dealTime = dealTime;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("businessId", businessId);
        // String.valueOf keeps each paging value a String; a null businessId or dealTime is still
        // put, as a null value, rather than left out.
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("queryType", String.valueOf(queryType));
        map.put("dealTime", dealTime);
        return map;
    }
}
