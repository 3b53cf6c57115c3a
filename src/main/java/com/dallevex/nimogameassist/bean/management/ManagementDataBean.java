/*
 * Holds one user entry for a management list, each field behind a getter and setter. These are a
 * nickname, an avatar URL, two user ids, a management flag, a last login time, a release flag and
 * an int relationship value.
 */
package com.dallevex.nimogameassist.bean.management;

public class ManagementDataBean {
    private String nickName;
    private String avatarUrl;
    private long userId;
    private long udbUserId;
    /**
     * With the is prefix, the accessors become isManagement/setManagement and, below,
     * isRelease/setRelease, so bean property names are management and release.
     */
    private boolean isManagement;
    /**
     * Kept as a raw long with no unit conversion here; it stays 0 until set.
     */
    private long lastLoginTime;
    private boolean isRelease;
    private int relationShip;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public boolean isManagement() {
        return isManagement;
    }

    public void setManagement(boolean management) {
        isManagement = management;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public boolean isRelease() {
        return isRelease;
    }

    public void setRelease(boolean release) {
        isRelease = release;
    }

    public int getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(int relationShip) {
        this.relationShip = relationShip;
    }

}
