/*
 * Serializable record of a device id and a flag for whether that device has a record.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.io.Serializable;

public class PrivacyRecordBean implements Serializable {
    private String deviceId;
    private boolean mHasRecord;

    public PrivacyRecordBean(String deviceId, boolean hasRecord) {
        this.deviceId = deviceId;
        // The flag is fixed at construction because, unlike deviceId, it has no setter.
        mHasRecord = hasRecord;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isHasRecord() {
        return mHasRecord;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
