/*
 * Collects the details of a room report through setters and turns them into a flat parameter map
 * in toMap. Fields never set go out as their Java defaults, 0 or null. toMap adds two entries, the
 * report time and the device type, on its own.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RoomReportRequest extends BaseRequest {


    private long reportedUid;
    private long submitUid;
    private int reportedType;
    private long sid;
    private long ssid;
    private String reportedCaptureUrl;
    private int description;

    public void setReportedUid(long reportedUid) {
        this.reportedUid = reportedUid;
    }

    public void setSubmitUid(long submitUid) {
        this.submitUid = submitUid;
    }

    public void setReportedType(int reportedType) {
        this.reportedType = reportedType;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setReportedCaptureUrl(String reportedCaptureUrl) {
        this.reportedCaptureUrl = reportedCaptureUrl;
    }

    public void setSsid(long ssid) {
        this.ssid = ssid;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("reportedUid", reportedUid);
        params.put("submitUid", submitUid);
        params.put("reportedType", reportedType);
        params.put("sid", sid);
        params.put("ssid", ssid);
        params.put("reportedCaptureUrl", reportedCaptureUrl);
        params.put("description", description);
        // Reads the clock when toMap runs, not when the setters ran. Integer division truncates
        // milliseconds to whole seconds, so 5,999 ms becomes 5.
        params.put("reportTime", System.currentTimeMillis() / 1000);
        // This fixed value is written on every call, and no setter changes it.
        params.put("deviceType", 3);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
