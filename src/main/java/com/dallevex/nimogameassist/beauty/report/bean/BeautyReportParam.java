/*
 * Plain carrier for one beauty report: four strings for device, versions and location, plus three
 * lists of BeautyReportInfo entries for separate configuration groups. The fields and accessors
 * keep their snake_case spelling, so renaming a field also changes the getter and setter names
 * that callers use.
 */
package com.dallevex.nimogameassist.beauty.report.bean;

import java.util.List;

public class BeautyReportParam {
    private String device;
    private String sdk_version;
    private String nimo_version;
    private String location;
    private List<BeautyReportInfo> live_broadcasting_config;
    private List<BeautyReportInfo> HDlive_beauty_config;
    private List<BeautyReportInfo> HDcamera_config;

    /**
     * Every field starts null and nothing here checks values, so readers must handle fields that
     * were never set.
     */
    public BeautyReportParam() {
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getNimo_version() {
        return nimo_version;
    }

    public void setNimo_version(String nimo_version) {
        this.nimo_version = nimo_version;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<BeautyReportInfo> getLive_broadcasting_config() {
        return live_broadcasting_config;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * in this object, and the same holds for the other list setters.
     */
    public void setLive_broadcasting_config(List<BeautyReportInfo> live_broadcasting_config) {
        this.live_broadcasting_config = live_broadcasting_config;
    }

    public List<BeautyReportInfo> getHDlive_beauty_config() {
        return HDlive_beauty_config;
    }

    public void setHDlive_beauty_config(List<BeautyReportInfo> HDlive_beauty_config) {
        this.HDlive_beauty_config = HDlive_beauty_config;
    }

    public List<BeautyReportInfo> getHDcamera_config() {
        return HDcamera_config;
    }

    public void setHDcamera_config(List<BeautyReportInfo> HDcamera_config) {
        this.HDcamera_config = HDcamera_config;
    }
}
