/*
 * Carries a uid, deliverType, newmobile and smscode. The setters store any value without
 * validation, including null strings and a uid of 0.
 */
package com.sydarel.bean;

public class ReqBindNewVerifySms {
    long uid;
    /**
     * An unconstrained int; no allowed values are defined in this class.
     */
    int deliverType;
    String newmobile;
    String smscode;

    public int getDeliverType() {
        return deliverType;
    }

    public String getNewmobile() {
        return newmobile;
    }

    public String getSmscode() {
        return smscode;
    }

    public long getUid() {
        return uid;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public void setNewmobile(String newmobile) {
        this.newmobile = newmobile;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
