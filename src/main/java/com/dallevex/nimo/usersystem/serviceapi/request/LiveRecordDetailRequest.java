/*
 * Query by anchor ID, year and month. Setters fill the fields, setParams copies them into the
 * given map, and getKeyType reports 1.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class LiveRecordDetailRequest extends BaseAccountRequest {
    /**
     * 查询年份
     */
    private String year;


    /**
     * 查询月份
     */
    private String month;


    /**
     * 主播ID
     */
    private long anchorId;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        // Year and month are strings passed through as given, with no format check or padding
        // here. If never set, they go into the map as null.
        params.put("anchorId", anchorId);
        params.put("year", year);
        params.put("month", month);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
