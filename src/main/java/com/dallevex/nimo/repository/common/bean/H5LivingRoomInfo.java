/*
 * Holds the state of one live room and its anchor as private fields, each reached through its own
 * getter and setter, with no checks and no derived values. The four safe_ fields are set to 0
 * explicitly; every other field starts at the Java default, so strings and the screenshot list are
 * null and numbers and flags are 0 or false until set.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;

import java.util.List;

public class H5LivingRoomInfo {
    /**
     * The explicit 0 equals the int default, so an object built without these values reports 0 on
     * every side; their accessors keep the underscore, giving property names like safe_top.
     */
    private int safe_top=0;
    private int safe_bottom=0;
    private int safe_left=0;
    private int safe_right=0;
    private String anchorAnnouncement;
    private String anchorAvatarUrl;
    private String anchorCountryCode;
    private int anchorLevel;
    /**
     * anchorid, roomid, userId and gameid are separate longs; nothing here ties one to another, so
     * each must be set on its own.
     */
    private long anchorid;
    private boolean authenticatedAnchor;
    private String avatarBoxUrl;
    private int businessType;
    private String dynamicAvatarBoxUrl;
    private long fanCount;
    private String game;
    private long gameid;
    /**
     * The getter is isFollow() and the setter setFollow(), so JavaBean-style tools see a property
     * named follow while field-based tools see isFollow; the same split holds for isPlayback and
     * isPresenterLinking.
     */
    private boolean isFollow;
    /**
     * Unlike the boolean flags, isGuessing and isLottery are ints with getIsGuessing and
     * getIsLottery accessors, so their property names keep the is prefix; values are stored as
     * given with no range check.
     */
    private int isGuessing;
    private int isLottery;
    private boolean isPlayback;
    private boolean isPresenterLinking;
    /**
     * lcid and lcidText are independent strings; setting one does not update the other.
     */
    private String lcid;
    private String lcidText;
    private int liveRoomSenceType;
    private int liveStreamStatus;
    private int microPKStatus;
    private String nickname;
    private int onlineStatus;
    private String roomNumbering;
    /**
     * Null until set; the getter returns the stored list itself, so edits made through it change
     * this object, and callers must handle null.
     */
    private List<HomeRoomScreenShotBean> roomScreenshots;
    private int roomSort;
    private String roomTheme;
    private String roomTypeName;
    private long roomid;
    private String superscriptText;
    private int templateType;
    private long userId;
    /**
     * Stored as a long, so counts above the int range are kept without overflow.
     */
    private long viewerNum;

    /**
     * Getters return fields exactly as stored and put in no default for null, so the string
     * getters can return null.
     */
    public String getAnchorAnnouncement() {
        return anchorAnnouncement;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public String getAnchorCountryCode() {
        return anchorCountryCode;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public long getAnchorid() {
        return anchorid;
    }

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public long getFanCount() {
        return fanCount;
    }

    public String getGame() {
        return game;
    }

    public long getGameid() {
        return gameid;
    }

    public int getIsGuessing() {
        return isGuessing;
    }

    public int getIsLottery() {
        return isLottery;
    }

    public String getLcid() {
        return lcid;
    }

    public String getLcidText() {
        return lcidText;
    }

    public int getLiveRoomSenceType() {
        return liveRoomSenceType;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public int getMicroPKStatus() {
        return microPKStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getRoomNumbering() {
        return roomNumbering;
    }

    public List<HomeRoomScreenShotBean> getRoomScreenshots() {
        return roomScreenshots;
    }

    public int getRoomSort() {
        return roomSort;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public long getRoomid() {
        return roomid;
    }

    public String getSuperscriptText() {
        return superscriptText;
    }

    public int getTemplateType() {
        return templateType;
    }

    public long getUserId() {
        return userId;
    }

    public long getViewerNum() {
        return viewerNum;
    }

    public boolean isAuthenticatedAnchor() {
        return authenticatedAnchor;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isPlayback() {
        return isPlayback;
    }

    public boolean isPresenterLinking() {
        return isPresenterLinking;
    }

    /**
     * Setters assign directly with no validation, so null, empty or negative values are kept as
     * passed.
     */
    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public void setAnchorCountryCode(String anchorCountryCode) {
        this.anchorCountryCode = anchorCountryCode;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAnchorid(long anchorid) {
        this.anchorid = anchorid;
    }

    public void setAuthenticatedAnchor(boolean authenticatedAnchor) {
        this.authenticatedAnchor = authenticatedAnchor;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    /**
     * The parameter is named follow but it writes the isFollow field, which keeps this setter
     * paired with isFollow() under bean naming.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setGameid(long gameid) {
        this.gameid = gameid;
    }

    public void setIsGuessing(int isGuessing) {
        this.isGuessing = isGuessing;
    }

    public void setIsLottery(int isLottery) {
        this.isLottery = isLottery;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public void setLiveRoomSenceType(int liveRoomSenceType) {
        this.liveRoomSenceType = liveRoomSenceType;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public void setMicroPKStatus(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPlayback(boolean playback) {
        isPlayback = playback;
    }

    /**
     * Like setFollow and setPlayback, drops the is prefix so it pairs with isPresenterLinking().
     */
    public void setPresenterLinking(boolean presenterLinking) {
        isPresenterLinking = presenterLinking;
    }

    public void setRoomNumbering(String roomNumbering) {
        this.roomNumbering = roomNumbering;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes to that
     * list show up here.
     */
    public void setRoomScreenshots(List<HomeRoomScreenShotBean> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    /**
     * The safe_ accessors use underscore names, so tools that map by accessor name read them as
     * safe_top, safe_bottom, safe_left and safe_right.
     */
    public int getSafe_top() {
        return safe_top;
    }

    public void setSafe_top(int safe_top) {
        this.safe_top = safe_top;
    }

    public int getSafe_bottom() {
        return safe_bottom;
    }

    public void setSafe_bottom(int safe_bottom) {
        this.safe_bottom = safe_bottom;
    }

    public int getSafe_left() {
        return safe_left;
    }

    public void setSafe_left(int safe_left) {
        this.safe_left = safe_left;
    }

    public int getSafe_right() {
        return safe_right;
    }

    public void setSafe_right(int safe_right) {
        this.safe_right = safe_right;
    }
}
