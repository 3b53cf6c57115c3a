/*
 * Bean-driven form of the charge account details query that also sends queryTime and bizCode; the
 * constructor copies fields from a ChargeAccountDetailsReqBean and putParams writes them after the
 * base entries.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;
import com.dallevex.nimo.repository.payments.bean.ChargeAccountDetailsReqBean;

import java.util.Map;

public class ChargeAccountV4DetailsRequest extends PaymentBaseRequest {

    private String businessId;
    private int pageNo;
    private int pageSize;
    private int mouth;
    private String dealTime;

    private String queryTime;
    private String bizCode;

    public ChargeAccountV4DetailsRequest(ChargeAccountDetailsReqBean reqBean) {
        // With a null bean every field keeps its default, so putParams sends null strings and "0"
        // for pageNo and pageSize.
        if (null != reqBean) {
            this.businessId = reqBean.getBusinessId();
            this.pageNo = reqBean.getPageNo();
            this.pageSize = reqBean.getPageSize();
            this.mouth = 1;
            this.dealTime = reqBean.getDealTime();
            this.queryTime = reqBean.getQueryTime();
            this.bizCode = reqBean.getBizCode();
        }
    }

    @Override
    protected void putParams(Map<String, Object> map) {
        super.putParams(map);
        map.put("businessId", businessId);
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // queryType is always the Integer 1 here, not a String, and does not read the mouth field.
        map.put("queryType", 1);
        map.put("dealTime", dealTime);

        map.put("queryTime",queryTime);
        map.put("bizCode",bizCode);
    }
}
