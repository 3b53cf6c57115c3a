/*
 * Carries a mobile and a deliverType. Unlike ReqCPSendSms, it has no uid, yyCred or hyCred.
 */
package com.sydarel.bean;

public class ReqFPSendSms {
    String mobile;
    int deliverType;

    public int getDeliverType() {
        return deliverType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
