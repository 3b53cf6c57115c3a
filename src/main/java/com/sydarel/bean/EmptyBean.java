/*
 * Carries a single uid, which stays 0 until setUid is called.
 */
package com.sydarel.bean;

public class EmptyBean {
    long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
