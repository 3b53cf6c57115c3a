/*
 * Describes one recommended live room entry for a discovery list: room id, theme and types, anchor
 * id, name and avatar, viewer count, screenshots, language, a superscript badge and line info. It
 * extends BaseDiscoveryBean, whose view type and span size travel with each entry. The boolean
 * constructor builds a placeholder with preset values for those two. The rest is plain getters and
 * setters with no checks, so any field may be null or zero unless a caller fills it.
 */
package com.dallevex.nimo.discovery.model.serviceapi.response;

import com.calnorel.wup.nimobase.RoomLineInfo;

import java.util.List;

public class FindRecommendedInfoList extends BaseDiscoveryBean {

    private long id;
    private String roomTheme;
    private int roomType;
    private int businessType;
    private long anchorId;
    private String anchorName;
    private int isPlayback;
    private String roomTypeName;
    private String anchorAvatarUrl;
    private int recommendNameCode;
    private int viewerNum;
    private List<RoomScreenshotsBean> roomScreenshots;
    private int recommendReasonId;
    private int lcid;
    /**
     * Defaults to "English" until a setter replaces it, so an entry whose language is never set
     * still reports English.
     */
    private String language = "English";
    /**
     * True by default; a caller must clear it to turn the tag off.
     */
    private boolean needShowTag = true;
    private boolean placeHolder = false;
    private int loc;
    private String mStreamPkg;

    /**
     * Leaves placeHolder false and keeps view type and span size at whatever BaseDiscoveryBean
     * starts them at.
     */
    public FindRecommendedInfoList() {
    }

    /**
     * Besides storing the flag, sets view type 3 and span size 2 through the inherited setters, so
     * a placeholder carries those two values instead of the base defaults.
     */
    public FindRecommendedInfoList(boolean placeHolder) {
        this.placeHolder = placeHolder;
        setViewType(3);
        setSpanSize(2);
    }

    /**
     * Returns a boxed Integer, so unlike the int fields it can be null when no badge type was set.
     */
    public Integer getSuperscriptType() {
        return superscriptType;
    }

    public void setSuperscriptType(Integer superscriptType) {
        this.superscriptType = superscriptType;
    }

    public String getSuperscriptText() {
        return superscriptText;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }

    /**
     * 角标
     */
    private Integer superscriptType;
    private String superscriptText;

    public RoomLineInfo getRoomLineInfo() {
        return roomLineInfo;
    }

    public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
        this.roomLineInfo = roomLineInfo;
    }

    /**
     * Declared after its accessors; Java allows fields anywhere in the class body, so this
     * placement changes nothing.
     */
    private RoomLineInfo roomLineInfo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public int getIsPlayback() {
        return isPlayback;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public int getRecommendNameCode() {
        return recommendNameCode;
    }

    public void setRecommendNameCode(int recommendNameCode) {
        this.recommendNameCode = recommendNameCode;
    }

    public int getViewerNum() {
        return viewerNum;
    }

    public void setViewerNum(int viewerNum) {
        this.viewerNum = viewerNum;
    }

    public List<RoomScreenshotsBean> getRoomScreenshots() {
        return roomScreenshots;
    }

    public void setRoomScreenshots(List<RoomScreenshotsBean> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public int getRecommendReasonId() {
        return recommendReasonId;
    }

    public void setRecommendReasonId(int recommendReasonId) {
        this.recommendReasonId = recommendReasonId;
    }

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isNeedShowTag() {
        return needShowTag;
    }

    public void setNeedShowTag(boolean needShowTag) {
        this.needShowTag = needShowTag;
    }

    public boolean isPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(boolean placeHolder) {
        this.placeHolder = placeHolder;
    }

    public int getLoc() {
        return loc;
    }

    public void setLoc(int loc) {
        this.loc = loc;
    }

    /**
     * The accessor names keep the field's m prefix; renaming them changes the public method names
     * callers use.
     */
    public String getmStreamPkg() {
        return mStreamPkg;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }
}
