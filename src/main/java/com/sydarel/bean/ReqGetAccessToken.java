/*
 * Carries a uid and an openAppid; uid defaults to 0 and openAppid to null until they are set.
 */
package com.sydarel.bean;

public class ReqGetAccessToken {
    long uid;
    String openAppid;

    public String getOpenAppid() {
        return openAppid;
    }

    public long getUid() {
        return uid;
    }

    public void setOpenAppid(String openAppid) {
        this.openAppid = openAppid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
