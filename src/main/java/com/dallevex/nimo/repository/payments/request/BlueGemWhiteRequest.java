/*
 * Payment request that sends a fixed "android" interface tag and a serial number built from the
 * device id and the construction time in milliseconds.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;
import com.dallevex.nimo.utils.CommonUtil;

import java.io.Serializable;
import java.util.Map;

public class BlueGemWhiteRequest extends PaymentBaseRequest implements Serializable {
    private String reqSerialNum;
    public BlueGemWhiteRequest() {
        // Set once here, so every putParams call on one instance sends the same serial.
        reqSerialNum = CommonUtil.getDeviceId() + "-" + System.currentTimeMillis();
    }

    @Override
    protected void putParams(Map<String, Object> map) {
        super.putParams(map);
        map.put("reqInterface", "android");
        map.put("reqSerialNum", reqSerialNum);
    }
}
