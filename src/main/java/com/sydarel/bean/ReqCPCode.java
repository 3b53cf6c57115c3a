/*
 * Carries uid, yyCred, hyCred, a new password and an smscode. It shares uid, yyCred and hyCred
 * with ReqCPSendSms, ReqCPToken and ReqCPVerifySms, and it combines the newPassword of ReqCPToken
 * with the smscode of ReqCPVerifySms.
 */
package com.sydarel.bean;

public class ReqCPCode {
    long uid;
    String yyCred;
    String hyCred;
    String newPassword;
    String smscode;

    public String getHyCred() {
        return hyCred;
    }

    public String getNewPassword() {
        return newPassword;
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

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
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
