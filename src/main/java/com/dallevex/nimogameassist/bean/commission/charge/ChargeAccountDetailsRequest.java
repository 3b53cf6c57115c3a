package com.dallevex.nimogameassist.bean.commission.charge;

import com.dallevex.nimogameassist.bean.request.pay.OrderBaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;

import java.util.Map;

/**
 * One window of the gem account journal: rows startRow..endRow of one transaction type, from the
 * given time on.
 */
public class ChargeAccountDetailsRequest extends OrderBaseRequest {

    private String time;
    private int startRow;
    private int endRow;
    private int transType;
    private String countryCode;

    public ChargeAccountDetailsRequest(UserInfo userInfo, String time, int startRow, int endRow, int transType, String countryCode) {
        this.userInfo = userInfo;
        this.time = time;
        this.startRow = startRow;
        this.endRow = endRow;
        this.transType = transType;
        this.countryCode = countryCode;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = super.toMap();
        params.put("time", time);
        params.put("startRow", String.valueOf(startRow));
        params.put("endRow", String.valueOf(endRow));
        params.put("transType", String.valueOf(transType));
        params.put("countryCode", countryCode);
        return params;
    }
}
