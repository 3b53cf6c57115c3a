/*
 * Holds just a uid, which stays 0 unless setUid runs.
 */
package com.sydarel.bean;

public class ReqLogOut {

    long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
