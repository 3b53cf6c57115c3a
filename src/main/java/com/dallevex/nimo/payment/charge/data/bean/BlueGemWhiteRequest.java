/*
 * Request that extends OrderBaseRequest with a fixed interface tag and a per-instance serial
 * number. toMap adds both to the parameters built by the superclass.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import com.dallevex.nimo.libpayment.server.request.OrderBaseRequest;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.CommonUtil;

import java.io.Serializable;
import java.util.Map;

public class BlueGemWhiteRequest extends OrderBaseRequest implements Serializable {
    private String reqInterface = "android";
    /**
     * Set once, when the object is created: the Android id, a hyphen, then the current epoch
     * milliseconds. Requests created in different milliseconds therefore carry different serials.
     */
    private String reqSerialNum = CommonUtil.getAndroidId(CommonApplication.getContext()) + "-" + System.currentTimeMillis();


    public BlueGemWhiteRequest(UserInfo userInfo) {
        // A null userInfo leaves whatever value the superclass already holds in the inherited
        // field.
        if (userInfo != null) {
            this.userInfo = userInfo;
        }
    }

    @Override
    public Map<String, Object> toMap() {
        // Both keys are put after the superclass map is built, so they replace any entries of the
        // same name.
        Map<String, Object> param = super.toMap();
        param.put("reqInterface", reqInterface);
        param.put("reqSerialNum", reqSerialNum);
        return param;
    }
}
