/*
 * Response bean delivered inside CommonResponseBean by the video-info call. It holds the clip's
 * identity, the anchor and the clip author, locale, play and vote counts, screenshots, transcoding
 * state, per-resolution stream URLs, and a nested DemandRoomInfoBean for the live room. It has
 * only fields, getters and setters, so every value is exactly what was set. The class is
 * Serializable, so the nested room bean and the stream list elements must be serializable too.
 */
package com.dallevex.nimo.demand.serviceapi.response;

import java.io.Serializable;
import java.util.List;

public class DemandVideoInfoBean implements Serializable {

    /**
     * Fixed serial version; changing it makes instances serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 3684050353230458049L;

    /**
     * The clip id is a String, while roomId, anchorId, authorId and gameId are longs.
     */
    private String id;
    // 短视频播放地址
    private String videoUrl;

    private String videoTheme;

    // 点播类型 0=游戏剪辑，1=主播录制
    private int businessType;
    private int dotType;

    /**
     * The anchor and the clip author each get their own id, name and avatar URL.
     */
    private long anchorId;
    private String anchorName;
    private long authorId;
    private String author;
    private String countryCode;
    /**
     * Locale is held three ways (numeric lcid, language string and countryCode), and nothing here
     * keeps them in step.
     */
    private int lcid;
    private String language;
    // 播放数量
    private long playNum = 0l;
    // 播放时长
    private long playDuration;
    //截图
    private String showScreenshots;
    //分享小程序的截图
    private String shareScreenshot;
    // 此处视频 id, 按业务可能为房间 id ,或者视频 id
    private String resourceId;

    /**
     * title and subTitle sit beside videoTheme; the bean does not choose which one is shown.
     */
    private String title;
    private String subTitle;

    // 视频流的转码状态 0转码成功(可以正常播放) 1正在转码 2 转码失败(无法正常播放 同时提示)
    private int videoStreamStatus;

    // 顶数量
    private long upNum = 0l;
    // 踩数量
    private long downNum = 0l;
    //更新时间
    private String updatedTime;

    //直播间信息(主要拿直播间游戏分类)
    private DemandRoomInfoBean onlineLiveRoomInfo;
    private String anchorAvatarUrl;
    private String authorAvatarUrl;
    private String roomTypeName;
    /**
     * The room id is held here as a long, and the nested onlineLiveRoomInfo has its own id;
     * nothing keeps the two equal.
     */
    private long roomId;
    //主播直播间标识
    private String alise;

    //转码状态
    private Integer transcodeStatus;

    // 播放默认分辨率
    private String videoResolution;
    // 不同分辨率 对应播放地址
    private List<DemandVideoStreamBean> multiResolutionVideoUrl;

    // 是否有水印 0-没有 1-有
    private int bWM;

    /**
     * @0 原始视频
     * @1转写视频
     */
    private int iResoVideoType;

    private long gameId;
	
	/**
	 * Both createdTime and updatedTime are raw strings; no parsing happens in this bean.
	 */
	private String createdTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoTheme() {
        return videoTheme;
    }

    public void setVideoTheme(String videoTheme) {
        this.videoTheme = videoTheme;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getDotType() {
        return dotType;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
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

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    /**
     * Starts at 0 from its initializer and stays 0 until a setter runs; upNum and downNum behave
     * the same way.
     */
    public long getPlayNum() {
        return playNum;
    }

    public void setPlayNum(long playNum) {
        this.playNum = playNum;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public String getShowScreenshots() {
        return showScreenshots;
    }

    public void setShowScreenshots(String showScreenshots) {
        this.showScreenshots = showScreenshots;
    }

    public String getShareScreenshot() {
        return shareScreenshot;
    }

    public void setShareScreenshot(String shareScreenshot) {
        this.shareScreenshot = shareScreenshot;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Under the field's codes only 0 means playable, so a playability check should compare against
     * 0 rather than look for one failure code.
     */
    public int getVideoStreamStatus() {
        return videoStreamStatus;
    }

    public void setVideoStreamStatus(int videoStreamStatus) {
        this.videoStreamStatus = videoStreamStatus;
    }

    public long getUpNum() {
        return upNum;
    }

    public void setUpNum(long upNum) {
        this.upNum = upNum;
    }

    public long getDownNum() {
        return downNum;
    }

    public void setDownNum(long downNum) {
        this.downNum = downNum;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Returns null if no room info was set, so callers reading the room's game category must check
     * for null first.
     */
    public DemandRoomInfoBean getOnlineLiveRoomInfo() {
        return onlineLiveRoomInfo;
    }

    public void setOnlineLiveRoomInfo(DemandRoomInfoBean onlineLiveRoomInfo) {
        this.onlineLiveRoomInfo = onlineLiveRoomInfo;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public String getAuthorAvatarUrl() {
        return authorAvatarUrl;
    }

    public void setAuthorAvatarUrl(String authorAvatarUrl) {
        this.authorAvatarUrl = authorAvatarUrl;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getAlise() {
        return alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    /**
     * A boxed Integer, unlike the int videoStreamStatus, so it is null when never set; unboxing
     * that null into an int throws NullPointerException.
     */
    public Integer getTranscodeStatus() {
        return transcodeStatus;
    }

    public void setTranscodeStatus(Integer transcodeStatus) {
        this.transcodeStatus = transcodeStatus;
    }

    public String getVideoResolution() {
        return videoResolution;
    }

    /**
     * The parameter is named defaultResolution, but it writes the videoResolution field.
     */
    public void setVideoResolution(String defaultResolution) {
        this.videoResolution = defaultResolution;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<DemandVideoStreamBean> getMultiResolutionVideoUrl() {
        return multiResolutionVideoUrl;
    }

    /**
     * Keeps the reference it is given, so later changes to the caller's list show through this
     * bean.
     */
    public void setMultiResolutionVideoUrl(List<DemandVideoStreamBean> streamBeanList) {
        this.multiResolutionVideoUrl = streamBeanList;
    }

    /**
     * Returns the watermark flag as an int; values other than 0 and 1 come back unchanged.
     */
    public int getbWM() {
        return bWM;
    }

    public void setbWM(int bWM) {
        this.bWM = bWM;
    }

    /**
     * Returns the stored type code as is; nothing restricts it to the two documented values.
     */
    public int getiResoVideoType() {
        return iResoVideoType;
    }

    public void setiResoVideoType(int iResoVideoType) {
        this.iResoVideoType = iResoVideoType;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
