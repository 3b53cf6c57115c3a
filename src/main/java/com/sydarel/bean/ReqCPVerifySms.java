/*
 * Carries uid, yyCred, hyCred and smscode, which are the fields of ReqCPCode without newPassword.
 * Nothing is validated, so unset strings stay null and an unset uid stays 0.
 */
package com.sydarel.bean;

public class ReqCPVerifySms {
    long uid;
    String yyCred;
    String hyCred;
    String smscode;

    public String getHyCred() {
        return hyCred;
    }

    public String getSmscode() {
        return smscode;
    }

    public long getUid() {
        return uid;
    }

    public String getYyCred() {
        return yyCred;
    }

    public void setHyCred(String hyCred) {
        this.hyCred = hyCred;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setYyCred(String yyCred) {
        this.yyCred = yyCred;
    }
}
