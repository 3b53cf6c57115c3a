/*
 * Builds the detail query from a ChargeAccountDetailsReqBean: the constructor copies the bean's
 * business, paging, deal-time, query-time and biz-code values, and toMap adds them to the base map
 * and logs the business id, query time and biz code at debug level.
 */
package com.dallevex.nimo.payment.charge.data.request;

import com.dallevex.nimo.libpayment.server.request.OrderBaseRequest;
import com.dallevex.nimo.payment.charge.data.bean.ChargeAccountDetailsReqBean;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.udb.bean.UserInfo;

import java.util.Map;

public class ChargeAccountV4DetailsRequest extends OrderBaseRequest {

    private String businessId;
    private int pageNo;
    private int pageSize;
    private int queryType;

    private String dealTime;
    private String queryTime;
    private String bizCode;

    public ChargeAccountV4DetailsRequest(UserInfo userInfo, ChargeAccountDetailsReqBean reqBean) {
        this.userInfo = userInfo;

        // With a null bean only userInfo is set; the strings stay null and pageNo, pageSize and
        // queryType stay 0.
        if(reqBean != null){
            this.businessId = reqBean.getBusinessId();
            this.pageNo = reqBean.getPageNo();
            this.pageSize = reqBean.getPageSize();
            this.queryType = 1;
            this.dealTime = reqBean.getDealTime();

            this.queryTime = reqBean.getQueryTime();
            this.bizCode = reqBean.getBizCode();

        }
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("businessId", businessId);
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // A literal 1 is written, not the queryType field, so the map holds 1 even when the bean
        // was null and the field is still 0.
        map.put("queryType", 1);
        map.put("dealTime", dealTime);

        map.put("queryTime", queryTime);
        map.put("bizCode", bizCode);
        LogManager.d("ChargeAccountV4DetailsRequest","jdoe ChargeAccountV4DetailsRequest toMap businessId : " + businessId +
        "      queryTime : " + queryTime + "      bizCode : " + bizCode);

        return map;
    }
}
