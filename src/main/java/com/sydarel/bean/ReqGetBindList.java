/*
 * Carries only a uid, which stays 0 until setUid is called.
 */
package com.sydarel.bean;

public class ReqGetBindList {
    long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
