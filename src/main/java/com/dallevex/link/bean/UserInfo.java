/*
 * Holds a user's profile for the link feature: ids, gender, avatar, nickname, country and calling
 * codes, device type, royal level, follow count, friend and anchor flags, rank info and source
 * type. It implements Serializable, so instances can be serialized together with their fields.
 * LinkUser.copyData extends copyData and calls it first. Strings start empty and numbers start at
 * 0, so a fresh instance has no null text.
 */
package com.dallevex.link.bean;

import com.calnorel.wup.pkbase.PKRankInfo;

import java.io.Serializable;

public class UserInfo implements Serializable
{
    public static final int SOURCE_TYPE_OPPONENT = 1;  //对方主播

    protected long uid = 0;

    protected long roomID = 0;

    protected int gender = 0; //用户性别

    /**
     * Defaults to an empty string, but setAvatar accepts any value, including null.
     */
    protected String avatar = "";

    protected String nickName = "";

    protected String countryCode = ""; // 国家码

    protected int deviceType = 0; //用户设备类型

    protected int royalLevel = 0; //用户豪华等级

    protected int callingCode = 0; //callingCode 国家电话号码code

    protected long followCnt = 0; //关注数

    /**
     * Kept as an int. isFriend() treats only 1 as true, so 0 or any other value reads as false.
     */
    protected int isFriend = 0;
    protected int anchorType = 0;
    /**
     * Public and shared by reference when copyData runs, so two copies point at the same rank
     * object.
     */
    public PKRankInfo pkRankInfo = null;

    /**
     * Not copied by copyData, so the target keeps its own source type.
     */
    protected int iSourceType = 0;//来源类型

    /**
     * Returns without changes for null. Otherwise it overwrites every profile field except
     * iSourceType with the source's values, sharing String and PKRankInfo references.
     */
    public void copyData(UserInfo u){
        if(u==null){
            return;
        }
        this.uid = u.uid;
        this.roomID = u.roomID;
        this.gender = u.gender;
        this.avatar = u.avatar;
        this.nickName = u.nickName;
        this.countryCode = u.countryCode;
        this.deviceType = u.deviceType;
        this.royalLevel = u.royalLevel;
        this.callingCode = u.callingCode;
        this.followCnt = u.followCnt;
        this.isFriend = u.isFriend;
        this.anchorType = u.anchorType;
        this.pkRankInfo = u.pkRankInfo;
    }


    public int getAnchorType() {
        return anchorType;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCallingCode() {
        return callingCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public long getFollowCnt() {
        return followCnt;
    }

    public int getGender() {
        return gender;
    }

    public int getISourceType() {
        return iSourceType;
    }

    public String getNickName() {
        return nickName;
    }

    public long getRoomID() {
        return roomID;
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public long getUid() {
        return uid;
    }

    public boolean isFriend() {
        return isFriend==1;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCallingCode(int callingCode) {
        this.callingCode = callingCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setFollowCnt(long followCnt) {
        this.followCnt = followCnt;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
