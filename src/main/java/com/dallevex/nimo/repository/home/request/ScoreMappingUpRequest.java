/*
 * Builds a report request whose identity fields come from the device's Android ID while strategies
 * and reportData are passed in, and toMap hands all five fields to the network layer.
 */
package com.dallevex.nimo.repository.home.request;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class ScoreMappingUpRequest extends BaseRequest {
    private String reqSerialNum;
    private String reqInterface;
    private String unLabelId;
    private String reportData;
    private String strategies;

    public ScoreMappingUpRequest(String strategies , String reportData) {
        // The serial number is the Android ID, a dash, then the current time in milliseconds, so
        // ID a1 at 1000 ms gives a1-1000, and two requests made in the same millisecond share it.
        this.reqSerialNum = CommonUtil.getAndroidId(AppProvider.getContext()) + "-" + System.currentTimeMillis();
        this.reqInterface = "android";
        this.unLabelId = CommonUtil.getAndroidId(AppProvider.getContext());
        this.strategies = strategies;
        this.reportData = reportData;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("reqSerialNum", reqSerialNum);
        map.put("reqInterface", reqInterface);
        map.put("unLabelId", unLabelId);
        map.put("strategies", strategies);
        map.put("reportData", reportData);

        return map;

    }

    @Override
    public int getKeyType() {
        return 1;
    }

}
