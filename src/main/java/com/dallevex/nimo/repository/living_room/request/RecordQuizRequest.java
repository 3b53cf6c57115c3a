package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * Request for one page of the user's bet records in one currency.
 */
public class RecordQuizRequest extends AccountBaseRequest {
    int offset;
    int pageSize;
    int currencyType;

    @Override
    protected void putParams(Map<String, Object> objectMap) {
        super.putParams(objectMap);
        objectMap.put("offset", String.valueOf(offset));
        objectMap.put("pageSize", String.valueOf(pageSize));
        objectMap.put("currencyType", String.valueOf(currencyType));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }
}
