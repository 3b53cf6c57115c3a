/*
 * Carries uid, otp, nickName and picture in plain fields with unchecked setters. The strings stay
 * null and uid stays 0 until they are set.
 */
package com.sydarel.bean;

public class ReqGetQUrl {
    long uid;
    String otp;
    String nickName;
    String picture;

    public String getNickName() {
        return nickName;
    }

    public String getOtp() {
        return otp;
    }

    public String getPicture() {
        return picture;
    }

    public long getUid() {
        return uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
