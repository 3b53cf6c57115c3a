/*
 * Holds the data for one card in a discovery list: anchor, room, viewer count, screenshots, an
 * activity label, superscript fields and a placeholder flag, all filled in by callers. Each field
 * is read and written through a plain getter and setter. The constructor that takes a flag is the
 * only code here that touches inherited state.
 */
package com.dallevex.nimo.repository.room_list.bean;

import com.calnorel.wupbean.nimo_buss.ActivityLabelView;

import java.util.List;

/**
 * BaseDiscoveryBean is not imported here, so it resolves to the class of that name in this same
 * package, not the commons.list one that ESportsResponseBean and LiveTagBean extend.
 */
public class DiscoveryBean extends BaseDiscoveryBean {
    private long id;
    private long anchorId;
    private String anchorName;
    /**
     * Defaults to English until setLanguage runs, so a card built without language data still
     * reports one; setLanguage(null) clears it.
     */
    private String language = "English";
    private String anchorAvatarUrl;
    private int viewerNum;
    private int isPlayback;
    private String roomTheme;
    private int loc;
    private int roomType;
    private int businessType;
    private List<RoomScreenshotsBean> roomScreenshots; // 直播间截图
    private ActivityLabelView activityLabelView; // 首页活动皮肤推荐位
    private String roomTypeName; // 直播类型名称（内容标签）
    /**
     * Starts true, unlike the other flags, so a new card reports the tag as shown unless
     * setNeedShowTag(false) is called.
     */
    private boolean needShowTag = true;
    private String mStreamPkg;
    private boolean placeHolder = false;
    private int lcid;
    private int templateType;
    private int recommendNameCode;
    private String superscriptText;
    /**
     * Boxed, so it stays null when never set, and unboxing getSuperscriptType into an int then
     * throws NullPointerException.
     */
    private Integer superscriptType;
    private int recommendReasonId;

    public DiscoveryBean() {
    }

    /**
     * Stores the flag and sets span size 2 through the inherited setter. The no-arg constructor
     * does neither, leaving placeHolder false.
     */
    public DiscoveryBean(boolean placeHolder) {
        this.placeHolder = placeHolder;
        setSpanSize(2);
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public long getId() {
        return id;
    }

    /**
     * isPlayback is an int, not a boolean, and is returned exactly as stored.
     */
    public int getIsPlayback() {
        return isPlayback;
    }

    /**
     * The getter name differs from its setter setActivityLabelView; both use the activityLabelView
     * field.
     */
    public ActivityLabelView getLabelView() {
        return activityLabelView;
    }

    public String getLanguage() {
        return language;
    }

    public int getLcid() {
        return lcid;
    }

    public int getLoc() {
        return loc;
    }

    public int getRecommendNameCode() {
        return recommendNameCode;
    }

    public int getRecommendReasonId() {
        return recommendReasonId;
    }

    public List<RoomScreenshotsBean> getRoomScreenshots() {
        return roomScreenshots;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public String getSuperscriptText() {
        return superscriptText;
    }

    public Integer getSuperscriptType() {
        return superscriptType;
    }

    public int getTemplateType() {
        return templateType;
    }

    public int getViewerNum() {
        return viewerNum;
    }

    /**
     * Accessor names keep the field's m prefix, as getmStreamPkg and setmStreamPkg.
     */
    public String getmStreamPkg() {
        return mStreamPkg;
    }

    public boolean isNeedShowTag() {
        return needShowTag;
    }

    public boolean isPlaceHolder() {
        return placeHolder;
    }

    public void setActivityLabelView(ActivityLabelView activityLabelView) {
        this.activityLabelView = activityLabelView;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public void setLoc(int loc) {
        this.loc = loc;
    }

    public void setNeedShowTag(boolean needShowTag) {
        this.needShowTag = needShowTag;
    }

    public void setPlaceHolder(boolean placeHolder) {
        this.placeHolder = placeHolder;
    }

    public void setRecommendNameCode(int recommendNameCode) {
        this.recommendNameCode = recommendNameCode;
    }

    public void setRecommendReasonId(int recommendReasonId) {
        this.recommendReasonId = recommendReasonId;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getRoomScreenshots.
     */
    public void setRoomScreenshots(List<RoomScreenshotsBean> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }

    public void setSuperscriptType(Integer superscriptType) {
        this.superscriptType = superscriptType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setViewerNum(int viewerNum) {
        this.viewerNum = viewerNum;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

}
