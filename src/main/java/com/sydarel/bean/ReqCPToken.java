/*
 * Carries uid, yyCred, hyCred and newPassword, which are the fields of ReqCPCode without smscode.
 * The setters store values unchecked, so a null newPassword stays null.
 */
package com.sydarel.bean;

public class ReqCPToken {
    long uid;
    String yyCred;
    String hyCred;
    String newPassword;

    public String getHyCred() {
        return hyCred;
    }

    public String getNewPassword() {
        return newPassword;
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

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setYyCred(String yyCred) {
        this.yyCred = yyCred;
    }
}
