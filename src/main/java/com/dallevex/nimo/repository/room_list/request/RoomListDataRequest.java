/*
 * Carries paging, locale, region, label, room and online-status values for a room-list request
 * through plain getters and setters. Its parameter map and key type come from overrides of the
 * base request. The fields are only stored here, and no method in this class reads them to build
 * anything.
 */
package com.dallevex.nimo.repository.room_list.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RoomListDataRequest extends BaseRequest {
    private String countryCode;
    private int labelId;
    private String language;
    private String lcId;
    private int pageNum;
    private int pageSize;
    private String regionCode;
    private long roomId;
    private String roomType;
    /**
     * The only field with an initial value, so it reads as an empty string rather than null until
     * set. The other object fields start as null, and the numeric ones start at zero.
     */
    private String statusOnline = "";

    public String getCountryCode() {
        return countryCode;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getLanguage() {
        return language;
    }

    public String getLcId() {
        return lcId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getStatusOnline() {
        return statusOnline;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setStatusOnline(String statusOnline) {
        this.statusOnline = statusOnline;
    }



    /**
     * Builds a fresh empty map on each call, so none of the fields above appear in the parameters
     * this produces, whichever setters were called.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    /**
     * Fixed at 1 for every instance.
     */
    @Override
    public int getKeyType() {
        return 1;
    }
}
