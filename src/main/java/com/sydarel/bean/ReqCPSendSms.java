/*
 * Carries uid, yyCred, hyCred and deliverType. It is the only ReqCP class with deliverType, which
 * defaults to 0 like uid.
 */
package com.sydarel.bean;

public class ReqCPSendSms {
    long uid;
    String yyCred;
    String hyCred;
    /**
     * No range is enforced, so any int is stored as given.
     */
    int deliverType;

    public int getDeliverType() {
        return deliverType;
    }

    public String getHyCred() {
        return hyCred;
    }

    public long getUid() {
        return uid;
    }

    public String getYyCred() {
        return yyCred;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public void setHyCred(String hyCred) {
        this.hyCred = hyCred;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setYyCred(String yyCred) {
        this.yyCred = yyCred;
    }
}
