/*
 * Serializable pair of a device id string and the boolean mHasRecord, both set by the only
 * constructor and then read or replaced through accessors.
 */
package com.dallevex.nimo.privacy.bean;

import java.io.Serializable;

public class PrivacyRecordBean implements Serializable {

    private String deviceId;
    /**
     * There is no no-argument constructor, so every instance built in code gets this flag passed
     * in explicitly.
     */
    private boolean mHasRecord;

    public String getDeviceId() {
        return deviceId;
    }

    public PrivacyRecordBean(String deviceId, boolean mHasRecord) {
        this.deviceId = deviceId;
        this.mHasRecord = mHasRecord;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean ismHasRecord() {
        return mHasRecord;
    }

    public void setmHasRecord(boolean mHasRecord) {
        this.mHasRecord = mHasRecord;
    }
}
