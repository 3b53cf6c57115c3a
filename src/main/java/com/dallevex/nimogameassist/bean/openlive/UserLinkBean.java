/*
 * Describes one anchor entry for linking (co-streaming), with identity, avatar and nickname, live
 * status, fan count, friend flag, anchor type and the time of the last link. It has no declared
 * constructor, so a new instance starts with numbers at 0, strings null and both booleans false
 * until the setters fill it in. Every method is a plain getter or setter.
 */
package com.dallevex.nimogameassist.bean.openlive;

public class UserLinkBean {


    /**
     * False unless setFromSearch(true) is called; nothing else in the class changes it.
     */
    private boolean isFromSearch = false;
    private long anchorId;
    private String avatarUrl;
    private String nickName;
    /**
     * sex, liveStatus and anchorType are stored as raw ints with no range check in this class.
     */
    private int sex;
    private int liveStatus;

    private long fanCount;//主播粉丝数
    /**
     * Defaults to false, so an entry reports "not a friend" until setFriend(true) is called.
     */
    private boolean friend;
    private int anchorType;


    private long nearestMicroTime;//最近一次连麦时间


    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public long getNearestMicroTime() {
        return nearestMicroTime;
    }

    public void setNearestMicroTime(long nearestMicroTime) {
        this.nearestMicroTime = nearestMicroTime;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isFromSearch() {
        return isFromSearch;
    }

    public void setFromSearch(boolean fromSearch) {
        isFromSearch = fromSearch;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

}
