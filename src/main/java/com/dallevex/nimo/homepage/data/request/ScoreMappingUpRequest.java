/*
 * Report request that stamps each instance with the device's Android id and its creation time,
 * then sends these with the strategies and report data passed in by the caller.
 */
package com.dallevex.nimo.homepage.data.request;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class ScoreMappingUpRequest extends BaseRequest {

    private String reqSerialNum;

    private String reqInterface;

    private String unLabelId;

    private String strategies;

    private String reportData;

    public ScoreMappingUpRequest(String strategies, String reportData) {
        // The serial number is the Android id, a dash and the current epoch milliseconds, so an id
        // "abc" at 1000 ms gives "abc-1000"; two requests made in the same millisecond share it.
        this.reqSerialNum = CommonUtil.getAndroidId(CommonApplication.getContext()) + "-"
                + System.currentTimeMillis();
        this.reqInterface = "android";
        // The same Android id is also sent as unLabelId, looked up a second time from the
        // application context.
        this.unLabelId = CommonUtil.getAndroidId(CommonApplication.getContext());
        this.strategies = strategies;
        this.reportData = reportData;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("reqSerialNum", reqSerialNum);
        params.put("reqInterface", reqInterface);
        params.put("unLabelId", unLabelId);
        params.put("strategies", strategies);
        params.put("reportData", reportData);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
