/*
 * Holds one user entry of search results and builds it from a SearchNimoUser. covertUserBean is
 * the only path shown that fills the bean. It creates a fresh instance and copies each field
 * through the setters. It then appends the user's videos to the new bean's own list and turns each
 * DecorationVo into a DecorationSimpleInfoBean. The videos and decorations lists start empty, so
 * code can add to them at once, but setVideos and setDecorations can replace them or leave them
 * null. Every other field keeps its Java default or the initializer below until set.
 */
package com.dallevex.nimo.repository.search.bean;

import androidx.annotation.Nullable;

import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.tafsearchuimodel.DecorationVo;
import com.calnorel.wup.tafsearchuimodel.ScheduleInfo;
import com.calnorel.wup.tafsearchuimodel.SearchNimoUser;

import java.util.ArrayList;
import java.util.List;

public class SearchUserBean extends BaseSearchBean {
    private int            authed;
    private long           udbUserId;
    private int            followers;
    private String         avatarUrl;
    private String         avatarBoxUrl;
    private String         dynamicAvatarBoxUrl;
    private String         lastLiveGame;
    private int            liveStatus;
    private long           roomType;
    private String         nickName;
    private int            isPlayback;
    private long           userId;
    private long           lastLoginTime;
    private int            businessType;
    private int            templateType;
    private String         mStreamPkg;
    /**
     * popularity, roomScreenshotsArray, userFollowStatus and roomTheme are public, so they can be
     * read or written directly as well as through their accessors; roomScreenshotsArray stays null
     * until set.
     */
    public  long           popularity            = 0;
    public  ArrayList<String> roomScreenshotsArray = null;
    public  int               userFollowStatus     = 0;
    public  String            roomTheme            = "";
    private long              endLiveTime          = 0;
    private int               anchorStatus;
    private ScheduleInfo      scheduleInfo;
    /**
     * The null here is replaced by an empty list in the constructor, so a newly built bean starts
     * with a non-null videos list.
     */
    private List<LiveVideoView> videos = null;
    private String         personalizedId = "";
    /**
     * Holds the personalized id level, reached only through getPersonalizedIdLevel and
     * setPersonalizedIdLevel rather than an accessor named after the field.
     */
    private int            level          = 0;
    private int            royalLevel;
    /**
     * Starts empty, so covertUserBean can add to getDecorations() without a null check.
     */
    private List<DecorationSimpleInfoBean> decorations = new ArrayList<>();

    public SearchUserBean() {
        videos = new ArrayList<>();
    }

    /**
     * Does not read or change the receiver's own state and always returns a new bean. user must be
     * non-null, because every line dereferences it.
     */
    public SearchUserBean covertUserBean(SearchNimoUser user) {
        SearchUserBean bean = new SearchUserBean();
        bean.setAuthed(user.authed);
        bean.setPersonalizedId(user.personalizedId);
        bean.setPersonalizedIdLevel(user.level);
        bean.setAvatarBoxUrl(user.avatarBoxUrl);
        bean.setDynamicAvatarBoxUrl(user.dynamicAvatarBoxUrl);
        bean.setAvatarUrl(user.avatarUrl);
        bean.setRoyalLevel(user.royalLevel);
        // The follower count is stored as an int, so the source value is narrowed by this cast.
        bean.setFollowers((int) user.followers);
        bean.setLastLiveGame(user.lastLiveGame);
        bean.setLiveStatus(user.liveStatus);
        // A null nickname becomes the empty string, so a bean built here never holds a null
        // nickname.
        bean.setNickName(user.nickName == null ? "" : user.nickName);
        bean.setPlayback(user.isPlayback);
        bean.setRoomType(user.roomType);
        bean.setUdbUserId(user.udbUserId);
        bean.setUserId(user.userId);
        bean.setBusinessType(user.businessType);
        bean.setTemplateType(user.templateType);
        bean.setmStreamPkg(user.mStreamPkg);
        bean.setPopularity(user.popularity);
        // roomScreenshotsArray and scheduleInfo are stored by reference through their setters, so
        // the bean shares those objects with user.
        bean.setRoomScreenshotsArray(user.roomScreenshotsArray);
        bean.setUserFollowStatus(user.userFollowStatus);
        bean.setRoomTheme(user.roomTheme);
        bean.setEndLiveTime(user.endLiveTime);
        bean.setScheduleInfo(user.scheduleInfo);
        bean.setAnchorStatus(user.anchorStatus);
        // Elements are appended to the bean's own list from the constructor, so later changes to
        // user.videos do not alter it; a null source leaves the list empty.
        if (user.videos != null) {
            bean.getVideos().addAll(user.videos);
        }
        // Each DecorationVo maps to one DecorationSimpleInfoBean carrying iAppId, iconUrl,
        // iViewType and sName, in source order; for example, two vos give a decorations list of
        // size two. Null or empty input leaves the list empty.
        if (user.decorations != null && user.decorations.size() > 0) {
            for (DecorationVo vo : user.decorations) {
                DecorationSimpleInfoBean decorationBean = new DecorationSimpleInfoBean();
                decorationBean.setiAppId(vo.iAppId);
                decorationBean.setIconUrl(vo.iconUrl);
                decorationBean.setiViewType(vo.iViewType);
                decorationBean.setsName(vo.sName);
                bean.getDecorations().add(decorationBean);
            }
        }
        return bean;
    }


    public int getAnchorStatus() {
        return anchorStatus;
    }

    public int getAuthed() {
        return authed;
    }

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getBusinessType() {
        return businessType;
    }

    public List<DecorationSimpleInfoBean> getDecorations() {
        return decorations;
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public long getEndLiveTime() {
        return endLiveTime;
    }

    public int getFollowers() {
        return followers;
    }

    public String getLastLiveGame() {
        return lastLiveGame;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    /**
     * Null for a bean made by the constructor and not yet given a nickname; beans from
     * covertUserBean have at least an empty string.
     */
    @Nullable
    public String getNickName() {
        return nickName;
    }

    public String getPersonalizedId() {
        return personalizedId;
    }

    public int getPersonalizedIdLevel() {
        return level;
    }

    public long getPopularity() {
        return popularity;
    }

    public ArrayList<String> getRoomScreenshotsArray() {
        return roomScreenshotsArray;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public long getRoomType() {
        return roomType;
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public ScheduleInfo getScheduleInfo() {
        return scheduleInfo;
    }

    public int getTemplateType() {
        return templateType;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public int getUserFollowStatus() {
        return userFollowStatus;
    }

    public long getUserId() {
        return userId;
    }

    public List<LiveVideoView> getVideos() {
        return videos;
    }

    public String getmStreamPkg() {
        return mStreamPkg;
    }

    /**
     * Returns the stored int flag as given to setPlayback, not a boolean.
     */
    public int isPlayback() {
        return isPlayback;
    }

    public void setAnchorStatus(int anchorStatus) {
        this.anchorStatus = anchorStatus;
    }

    public void setAuthed(int authed) {
        this.authed = authed;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Stores the given list by reference in place of the initial empty one; passing null makes
     * getDecorations return null.
     */
    public void setDecorations(List<DecorationSimpleInfoBean> decorations) {
        this.decorations = decorations;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public void setEndLiveTime(long endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setLastLiveGame(String lastLiveGame) {
        this.lastLiveGame = lastLiveGame;
    }

    /**
     * covertUserBean does not fill lastLoginTime, so it stays 0 unless set here.
     */
    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonalizedId(String personalizedId) {
        this.personalizedId = personalizedId;
    }

    public void setPersonalizedIdLevel(int level) {
        this.level = level;
    }

    public void setPlayback(int playback) {
        isPlayback = playback;
    }

    public void setPopularity(long popularity) {
        this.popularity = popularity;
    }

    public void setRoomScreenshotsArray(ArrayList<String> roomScreenshotsArray) {
        this.roomScreenshotsArray = roomScreenshotsArray;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public void setScheduleInfo(ScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void setUserFollowStatus(int userFollowStatus) {
        this.userFollowStatus = userFollowStatus;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Stores the given list by reference in place of the constructor's empty list; passing null
     * makes getVideos return null.
     */
    public void setVideos(List<LiveVideoView> videos) {
        this.videos = videos;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

}
