/*
 * Carries one anchor's room state for display and Serializable transport. It covers identity,
 * counts, live and playback flags, screenshots, badge lists, avatar frames, PK and match data,
 * vote and booking fields, and the next live notice. Most values sit behind plain getters and
 * setters, some are public fields written directly, and a few flags arrive as ints that their
 * getters turn into booleans. Java serialization of the bean needs every non-transient field's
 * type, including the referenced objects, to be Serializable.
 */
package com.dallevex.nimo.usersystem.bean;

import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;

import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.nimo_buss.MatchAnchorInfo;
import com.calnorel.wup.nimo_buss.PkSummaryView;
import com.calnorel.wup.nimo_buss.TeamPKSummaryView;
import com.calnorel.wup.nimobase.RoomLineInfo;

import java.io.Serializable;
import java.util.List;

public class AnchorInfoBean implements Serializable{

    /**
     * A fixed version ID keeps serialized copies readable across compatible field changes;
     * changing it makes previously serialized data fail to load.
     */
    private static final long serialVersionUID = 5541061212492827539L;

    private long roomID;    //房间号
    private long anchorID;    //主播ID
    private String anchorName;  //主播昵称
    private String roomName;    //房间名称
    private String anchorImage; //主播头像
    private long watchCount;//观看人数
    private long fanCount;  //粉丝数
    private boolean onLive; //是否在播
    private String typeLabel;   //分类标签
    private boolean fillInfo;   //是否填完信息
    /**
     * Stored as an int; isLottery() treats only 1 as true, so any other value, such as 0 or 2,
     * reads as no lottery.
     */
    private int isLottery; //是否抽奖中
    /**
     * Same rule as the lottery flag: isPK() is true only when this equals 1.
     */
    private int microPKStatus; //是否pk中
    /**
     * Unlike the two flags above, isPlayback() returns the raw int, so callers compare the value
     * themselves.
     */
    private int isPlayback;//是否是回放
    private List<HomeRoomScreenShotBean> roomImage; //主播直播中的直播图
    private List<AnchorLabelBean> anchorLabels;//anchorInfo中的badge列表
    private List<CoverLabelBean> coverLabels; //封面标签badge列表
    private String avatarBoxUrl;  //自定义头像框的url
    private int businessType;//业务类型
    private long roomType;//房间类型
    private RoomLineInfo roomLineInfo;
    private String mStreamPkg;//直播间的流
    private int superscriptType;
    private String superscriptText;
    /**
     * Starts at 0, so a bean filled without this data reads as no watch time.
     */
    private long watchTimeOfLast7Days = 0;//七天内观看的主播直播时长
    /**
     * Public, and also reachable through a getter and setter further down; both paths touch the
     * same field.
     */
    public long nextLiveNoticeTimestamp = 0; // 7天直播通告时间戳
    public long nextLiveNoticeEndTime = 0;
    /**
     * Starts as an empty string rather than null.
     */
    public String nextLiveNoticeDesc = "";
    public int bookStatus = 0;
    /**
     * The room's vote state (0 lets the user vote) and its number of voters, filled from the
     * batch vote status.
     */
    public int voteStatus = 0;
    /**
     * Defaults to 0 like the other public counters.
     */
    public int voteCount = 0;
    /**
     * Its boolean accessor pair is declared directly below it, ahead of the remaining fields.
     */
    private boolean receivePushNotification;

    public boolean isReceivePushNotification() {
        return receivePushNotification;
    }

    public void setReceivePushNotification(boolean receivePushNotification) {
        this.receivePushNotification = receivePushNotification;
    }
    /**
     * Public fields: matchStatus starts at 0, and matchAnchorInfo stays null until assigned.
     */
    public int matchStatus = 0;
    public MatchAnchorInfo matchAnchorInfo;
    /**
     * Like the fields after it, this has only a plain accessor pair; the object fields below read
     * as null until set.
     */
    private int templateType;
    private String dynamicAvatarBoxUrl;
    private MeetingInfo meetingInfo;
    private PkSummaryView pkSummaryView;
    private TeamPKSummaryView teamPKSummaryView;
    private String countryCode;

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public MeetingInfo getMeetingInfo() {
        return meetingInfo;
    }

    public void setMeetingInfo(MeetingInfo meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    public PkSummaryView getPkSummaryView() {
        return pkSummaryView;
    }

    public void setPkSummaryView(PkSummaryView pkSummaryView) {
        this.pkSummaryView = pkSummaryView;
    }

    public TeamPKSummaryView getTeamPKSummaryView() {
        return teamPKSummaryView;
    }

    public void setTeamPKSummaryView(TeamPKSummaryView teamPKSummaryView) {
        this.teamPKSummaryView = teamPKSummaryView;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    //关注时候返回的下次直播通知提醒时间
    public long getNextLiveNoticeTimestamp() {
        return nextLiveNoticeTimestamp;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public long getWatchTimeOfLast7Days() {
        return watchTimeOfLast7Days;
    }

    public void setWatchTimeOfLast7Days(long watchTimeOfLast7Days) {
        this.watchTimeOfLast7Days = watchTimeOfLast7Days;
    }

    public RoomLineInfo getRoomLineInfo() {
        return roomLineInfo;
    }

    public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
        this.roomLineInfo = roomLineInfo;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(long watchCount) {
        this.watchCount = watchCount;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public String getAnchorImage() {
        return anchorImage;
    }

    public void setAnchorImage(String anchorImage) {
        this.anchorImage = anchorImage;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public long getRoomID() {
        return roomID;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public long getAnchorID() {
        return anchorID;
    }

    public void setAnchorID(long anchorID) {
        this.anchorID = anchorID;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this bean.
     */
    public List<HomeRoomScreenShotBean> getRoomImage() {
        return roomImage;
    }

    public void setRoomImage(List<HomeRoomScreenShotBean> roomImage) {
        this.roomImage = roomImage;
    }

    public boolean isOnLive() {
        return onLive;
    }

    public void setOnLive(boolean onLive) {
        this.onLive = onLive;
    }

    public boolean isFillInfo() {
        return fillInfo;
    }

    public void setFillInfo(boolean fillInfo) {
        this.fillInfo = fillInfo;
    }

    public boolean isLottery() {
        // Returns true only for exactly 1.
        return isLottery == 1;
    }

    public void setLottery(int lottery) {
        // Takes the raw int, not a boolean, so callers pass 1 to mark a lottery and anything else
        // to clear it.
        isLottery = lottery;
    }

    public boolean isPK() {
        // Same conversion as isLottery, applied to the PK status.
        return microPKStatus == 1;
    }

    public void setMicroPKStatus(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    /**
     * Named like a boolean test, but it returns the stored int unchanged.
     */
    public int isPlayback() {
        return isPlayback;
    }

    public void setPlayback(int playback) {
        isPlayback = playback;
    }

    public List<AnchorLabelBean> getAnchorLabels() {
        return anchorLabels;
    }

    public void setAnchorLabels(List<AnchorLabelBean> anchorLabels) {
        this.anchorLabels = anchorLabels;
    }

    public List<CoverLabelBean> getCoverLabels() {
        return coverLabels;
    }

    public void setCoverLabels(List<CoverLabelBean> coverLabels) {
        this.coverLabels = coverLabels;
    }

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public int getSuperscriptType() {
        return superscriptType;
    }

    public void setSuperscriptType(int superscriptType) {
        this.superscriptType = superscriptType;
    }

    public String getSuperscriptText() {
        return superscriptText;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }

    /**
     * The accessor names keep the field's m prefix, as in getmStreamPkg and setmStreamPkg.
     */
    public String getmStreamPkg() {
        return mStreamPkg;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }
}
