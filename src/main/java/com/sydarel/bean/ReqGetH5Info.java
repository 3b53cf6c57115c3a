/*
 * Carries uid, user and yyCred. Unlike the ReqCP classes, it adds a user string and leaves out
 * hyCred.
 */
package com.sydarel.bean;

public class ReqGetH5Info {
    long uid;
    String user;
    String yyCred;

    public long getUid() {
        return uid;
    }

    public String getUser() {
        return user;
    }

    public String getYyCred() {
        return yyCred;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setYyCred(String yyCred) {
        this.yyCred = yyCred;
    }
}
