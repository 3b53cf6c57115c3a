/*
 * Pairs an ad response with a user id, and both can be replaced after construction. Java
 * serialization of this object also needs the referenced AdRspV2 object to be serializable at
 * runtime, unless the field is null.
 */
package com.dallevex.nimo.entity.common;

import com.calnorel.wup.adxserver.AdRspV2;

import java.io.Serializable;

public class AdRspUserIdV2 implements Serializable {
    private AdRspV2 adRspV2;
    private long udbUserId;

    public AdRspUserIdV2(long udbUserId, AdRspV2 adRspV2) {
        this.udbUserId = udbUserId;
        this.adRspV2 = adRspV2;
    }

    public AdRspV2 getAdRspV2() {
        return adRspV2;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setAdRspV2(AdRspV2 adRspV2) {
        this.adRspV2 = adRspV2;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }
}
