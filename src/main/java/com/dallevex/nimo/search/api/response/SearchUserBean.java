/*
 * Holds one entry of the search anchors list: user ids, avatar and avatar box URLs, nickname,
 * follower count, live and playback values, last live game, last login time, room type, royal
 * level and decorations. Every field has a getter and setter with no checks, and decorations
 * starts as an empty list that setDecorations can replace with null. Since it extends
 * BaseSearchBean, each entry also carries a code and message.
 */
package com.dallevex.nimo.search.api.response;

import java.util.ArrayList;
import java.util.List;

public class SearchUserBean extends BaseSearchBean {
    /**
     * userId and udbUserId are two separate ids set independently, matching the two user ids that
     * SearchBaseRequest sends.
     */
    private long userId;
    private long udbUserId;
    private String avatarUrl;
    /**
     * authed stays a raw int; no method here turns it into a boolean.
     */
    private int authed;
    private String nickName;
    private int followers;
    private int liveStatus;
    private String lastLiveGame;
    private long lastLoginTime;
    /**
     * Stored and returned as an int, not a boolean.
     */
    private int isPlayback;
    private String avatarBoxUrl;
    private long roomType;
    private int royalLevel;
    /**
     * Starts empty, so getDecorations returns a non-null list until a null is set.
     */
    private List<DecorationSimpleInfoBean> decorations = new ArrayList<DecorationSimpleInfoBean>();


    public List<DecorationSimpleInfoBean> getDecorations(){
        return decorations;
    }

    public void setDecorations(List<DecorationSimpleInfoBean> decorations) {
        this.decorations = decorations;
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public int getAuthed() {
        return authed;
    }

    public void setAuthed(int authed) {
        this.authed = authed;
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

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLastLiveGame() {
        return lastLiveGame;
    }

    public void setLastLiveGame(String lastLiveGame) {
        this.lastLiveGame = lastLiveGame;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Despite the is prefix, this returns the raw int rather than a boolean, unlike isLottery() in
     * SearchRoomBean, so callers must compare the value themselves.
     */
    public int isPlayback() {
        return isPlayback;
    }

    /**
     * Stores the raw int unchanged.
     */
    public void setPlayback(int playback) {
        isPlayback = playback;
    }

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }
}
