/*
 * Adds the anchorId and two request strings to the account-level map. anchorId is public and goes
 * as 0 when unset.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.CommonUtil;

import java.util.Map;

/**
 * Description : 奖励请求
 */
public class FansDailyGiftReq extends BaseAccountRequest {
    public long anchorId;
    private  String reqSerialNum = "android" ;
    /**
     * Computed once, when the object is created, from the device's Android id, a dash and the
     * creation time in milliseconds. Reusing one object repeats the same string, and two objects
     * made in the same millisecond on one device get equal strings.
     */
    private  String reqInterface  = CommonUtil.getAndroidId(CommonApplication.getContext()) + "-" + System.currentTimeMillis() ;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("anchorId",anchorId);
        params.put("reqInterface",reqSerialNum);
        params.put("reqSerialNum",reqInterface);

    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
