/*
 * Request parameters for a page of charge-account journal entries: business id, page number and
 * size, two time strings and a biz code. Values are set through the full constructor or through
 * setters that return this, so calls can be chained.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import java.io.Serializable;

public class ChargeAccountDetailsReqBean implements Serializable {
    private String businessId;
    private int pageNo;
    private int pageSize;
    private String queryTime;
    private String dealTime;
    private String bizCode;

    /**
     * Leaves every String null and both page ints 0 until the setters are called.
     */
    public ChargeAccountDetailsReqBean() {

    }

    public ChargeAccountDetailsReqBean(String businessId, int pageNo, int pageSize, String queryTime, String dealTime, String bizCode) {
        this.businessId = businessId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.queryTime = queryTime;
        this.dealTime = dealTime;
        this.bizCode = bizCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    /**
     * Each setter returns this so several fields can be set in one expression, for example new
     * ChargeAccountDetailsReqBean().setPageNo(1).setPageSize(20).
     */
    public ChargeAccountDetailsReqBean setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public int getPageNo() {
        return pageNo;
    }

    public ChargeAccountDetailsReqBean setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ChargeAccountDetailsReqBean setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public ChargeAccountDetailsReqBean setQueryTime(String queryTime) {
        this.queryTime = queryTime;
        return this;
    }

    public String getDealTime() {
        return dealTime;
    }

    public ChargeAccountDetailsReqBean setDealTime(String dealTime) {
        this.dealTime = dealTime;
        return this;
    }

    public String getBizCode() {
        return bizCode;
    }

    public ChargeAccountDetailsReqBean setBizCode(String bizCode) {
        this.bizCode = bizCode;
        return this;
    }
}
