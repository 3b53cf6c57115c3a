/*
 * Holds a user's profile fields, each starting at 0 or an empty string, with a plain getter and
 * setter per field and copyFrom for overwriting one profile with another; LinkUser builds on it
 * and reads these protected fields directly.
 */
package com.dallevex.live.link.bean;

public class UserInfo {
    /** 用户uid */
    protected long uid = 0;
    /** 主播房间号 */
    protected long roomId = 0;
    /** 性别 */
    protected int gender = 0;
    /** 用户头像 */
    protected String avatar = "";
    /** 用户昵称 */
    protected String nickName = "";
    /** 国家码 */
    protected String countryCode = "";
    /** 设备类型 */
    protected int deviceType = 0;
    /** 皇室等级 */
    protected int royalLevel = 0;
    /** 区号 */
    protected int callingCode = 0;
    /** 粉丝 */
    protected long followCount = 0;

    /**
     * A null argument is ignored. All ten fields are overwritten, strings by reference, which is
     * enough because Java strings are immutable; a source holding null strings passes those nulls
     * on.
     */
    public void copyFrom(UserInfo info) {
        if(info == null) return;
        this.uid = info.uid;
        this.roomId = info.roomId;
        this.gender = info.gender;
        this.avatar = info.avatar;
        this.nickName = info.nickName;
        this.countryCode = info.countryCode;
        this.deviceType = info.deviceType;
        this.royalLevel = info.royalLevel;
        this.callingCode = info.callingCode;
        this.followCount = info.followCount;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * There is no null check here or in the other string setters, so the empty-string default can
     * be replaced by null and the getters may then return null.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public int getCallingCode() {
        return callingCode;
    }

    public void setCallingCode(int callingCode) {
        this.callingCode = callingCode;
    }

    public long getFollowCount() {
        return followCount;
    }

    /**
     * Stored as a long, like uid and roomId, while the remaining numeric fields are int.
     */
    public void setFollowCount(long followCount) {
        this.followCount = followCount;
    }
}
