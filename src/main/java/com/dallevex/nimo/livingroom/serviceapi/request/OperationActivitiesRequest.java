/*
 * Requests activities for one game type, fixed by the constructor. toMap sends the type as a
 * decimal string, so 3 becomes "3". isRequireEncode returns true, whereas AnchorUnionInfoRequest's
 * returns false.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName OperationActivitiesRequest
 * @Description 获取运营活动列表信息
 */
public class OperationActivitiesRequest extends BaseRequest {

    private long gameType;

    public OperationActivitiesRequest(long gameType) {
        this.gameType = gameType;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("gameType", "" + gameType);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public boolean isRequireEncode() {
        return true;
    }
}
