/*
 * Holds the paging and filter values of an account journal query. It is built either through the
 * all-argument constructor or through setters that return this for chaining.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

public class ChargeAccountDetailsReqBean implements Serializable {

    private int pageNo;
    private int pageSize;
    private String queryTime;
    private String dealTime;
    private String businessId;
    private String bizCode;

    /**
     * Leaves pageNo and pageSize at 0 and every string null until setters are called.
     */
    public ChargeAccountDetailsReqBean() {
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getDealTime() {
        return dealTime;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQueryTime() {
        return queryTime;
    }

    /**
     * Each setter returns this, so a query reads as one expression: new
     * ChargeAccountDetailsReqBean().setPageNo(1).setPageSize(20) gives pageNo 1 and pageSize 20,
     * with every String filter null.
     */
    public ChargeAccountDetailsReqBean setBizCode(String bizCode) {
        this.bizCode = bizCode;
        return this;
    }

    public ChargeAccountDetailsReqBean setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public ChargeAccountDetailsReqBean setDealTime(String dealTime) {
        this.dealTime = dealTime;
        return this;
    }

    public ChargeAccountDetailsReqBean setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ChargeAccountDetailsReqBean setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ChargeAccountDetailsReqBean setQueryTime(String queryTime) {
        this.queryTime = queryTime;
        return this;
    }


    /**
     * The parameter order differs from the field order, with businessId first and bizCode last.
     * Swapping any of the four String arguments still compiles, so callers must check positions by
     * hand.
     */
    public ChargeAccountDetailsReqBean(String businessId, int pageNo, int pageSize, String queryTime, String dealTime, String bizCode) {
        this.businessId = businessId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.queryTime = queryTime;
        this.dealTime = dealTime;
        this.bizCode = bizCode;
    }
}
