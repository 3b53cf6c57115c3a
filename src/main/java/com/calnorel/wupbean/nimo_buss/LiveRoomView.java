/*
 * Carries one live room's description as a JCE struct of 89 public fields and converts it between
 * Java objects, the tagged JCE wire form and Android parcels. writeTo emits each field under a
 * fixed numeric tag in ascending order, and readFrom reads the same tags back in the same order.
 * Before each list or nested-struct tag, readFrom lazily builds a static prototype that tells the
 * input stream which types to create. Parcel support reuses those bytes: writeToParcel stores the
 * serialized buffer, and CREATOR rebuilds an instance by running readFrom on a freshly constructed
 * default object. equals, hashCode, display, both constructors, readFrom and writeTo each walk the
 * full field list, so a new field has to be added to all of them.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.nimobase.RoomLineInfo;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimo_buss.InterceptReasonView;
import com.calnorel.wup.nimo_buss.NormalMultiRoomView;
import com.calnorel.wup.nimo_buss.PkSummaryView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.duowan.Nimo.PkLiveRoomView;
import com.duowan.NimoStreamer.StarLiveRoomView;

/**
 * Declared Cloneable so that clone's call to Object.clone succeeds, and Parcelable so instances
 * can travel in an Android Parcel through writeToParcel and CREATOR. The JceStruct base supplies
 * the contract that readFrom, writeTo and display fulfil below.
 */
public class LiveRoomView extends JceStruct implements Cloneable, Parcelable {
    // Prototype instances telling JceInputStream which element types to read
    static ActivityLabelView cache_activityLabelView;
    /**
     * Each static list prototype holds exactly one element, created by the first readFrom call
     * that reaches its tag; that element is the type template for decoding the list. The
     * prototypes are shared by every LiveRoomView in the process, and nothing in this class resets
     * them once they are built.
     */
    static ArrayList<AnchorLabelView> cache_anchorLabels;
    /**
     * Four separate caches hold a single RoomScreenshotsView: this one and cache_roomScreenshots,
     * cache_showScreenshots and cache_voiceScreenshots. Each is built independently the first time
     * its own tag (44, 23, 37 or 60) is read, so those four tags never share a prototype object.
     */
    static ArrayList<RoomScreenshotsView> cache_anchorScreenshots;
    static ArrayList<CoverLabelView> cache_coverLabels;
    /**
     * Has the same element type as the single-struct cache_activityLabelView but is a different
     * object: this list template serves tag 91, while cache_activityLabelView is the struct
     * template for tag 61.
     */
    static ArrayList<ActivityLabelView> cache_dataAnalysisActivityLabelViews;
    static ArrayList<EntertainmentLable> cache_entertainmentLabelList;
    static ArrayList<EventRoomView> cache_eventRoomListView;
    static ArrayList<GameAbbr> cache_gameAbbrList;
    /**
     * Struct prototypes such as this one are passed whole to the stream's read call for a
     * nested-struct tag, here 59. Like the list caches, each one is created at most once by
     * readFrom and then reused.
     */
    static InterceptReasonView cache_interceptReasonView;
    static MeetingInfo cache_meetingInfo;
    /**
     * Like every cache field, this one is touched only by readFrom. Neither constructor, clone,
     * equals, hashCode, display nor writeTo uses the caches, so they play no part in an object's
     * identity or output.
     */
    static ArrayList<NormalMultiRoomView> cache_normalMultiRoomList;
    static PkLiveRoomView cache_pkLiveRoomView;
    static PkSummaryView cache_pkSummaryView;
    static RoomLineInfo cache_roomLineInfo;
    static ArrayList<RoomScreenshotsView> cache_roomScreenshots;
    static ArrayList<RoomScreenshotsView> cache_showScreenshots;
    static StarLiveRoomView cache_starLiveRoomView;
    static ArrayList<TeamRoomView> cache_teamRoomViews;
    static UserTitleData cache_userTitleData;
    static ArrayList<RoomScreenshotsView> cache_voiceScreenshots;

    /**
     * The three DEFAULT_ fields are ordinary mutable instance fields, not constants. Each object
     * carries its own copy, the constructors and setters may replace them, and writeTo serializes
     * them under tags 0, 1 and 2 like any other data. Setting one of them to null removes its tag
     * from the output.
     */
    public String DEFAULT_ROOM_NAME = "xxx's Live Channel";
    public String DEFAULT_ROOM_GAME = "unknow";
    public String DEFAULT_LIVE_ANNOUNCEMENT = "Hi! New streamer here. Hope you enjoy my livestreams and feel free to tap that follow button!";
    /**
     * Tag 3. Like every numeric and boolean field, it is written by writeTo with no condition, so
     * a value of 0 still occupies its tag on the wire.
     */
    public long id = 0;
    /**
     * Tag 4. String fields start as empty strings rather than null, so writeTo emits them by
     * default; only an explicit null drops the tag.
     */
    public String roomTheme = "";
    public String alise = "";
    /**
     * Tag 6, a 64-bit value, unlike roomSort and businessType at tags 8 and 9, which are int.
     * readFrom passes the field itself as the default, so Java overload resolution picks the long
     * or int read from the field's declared type.
     */
    public long roomType = 0;
    public String roomTypeName = "";
    public int roomSort = 0;
    public int businessType = 0;
    public String anchorName = "";
    public String anchorAvatarUrl = "";
    public String anchorAnnouncement = "";
    public String anchorCountryCode = "";
    public long eventId = 0L;
    /**
     * Tag 15. List and nested-struct fields default to null, which writeTo treats as absent. An
     * empty list, by contrast, is still written as a list of zero elements.
     */
    public ArrayList<EventRoomView> eventRoomListView = null;
    public String headImg = "";
    public String backgroundImg = "";
    public long anchorId = 0;
    public long userId = 0;
    /**
     * Tag 20. viewerNumRef at tag 49 is a separate long, and nothing in this class derives one
     * from the other.
     */
    public long viewerNum = 0L;
    public long fanCount = 0L;
    /**
     * Tag 22 and the only boolean field. It starts as true, while the is-prefixed int fields
     * (isLottery, isGuessing, isPlayback, isLiveHouse) start at 0. A freshly constructed object
     * therefore reports isFollow true until a stream or setter says otherwise.
     */
    public boolean isFollow = true;
    public ArrayList<RoomScreenshotsView> roomScreenshots = null;
    public String roomNumbering = "";
    /**
     * Tags 25 and 26. Both are plain ints with no range check in this class, so any int received
     * from the stream or a setter is stored as is.
     */
    public int onlineStatus = 0;
    public int liveStreamStatus = 0;
    /**
     * Tag 27, paired with lcidText at tag 28. The class keeps the two independently and never
     * derives one from the other.
     */
    public int lcid = 0;
    public String lcidText = "";
    /**
     * Tags 29 and 30 hold createdTime and updatedTime as longs. The class does not compare them or
     * enforce any order between them.
     */
    public long createdTime = 0;
    public long updatedTime = 0;
    public ArrayList<TeamRoomView> teamRoomViews = null;
    public int teamId = 0;
    public int isLottery = 0;
    public int microPKStatus = 0;
    public StarLiveRoomView starLiveRoomView = null;
    public long endLiveTime = 0L;
    public ArrayList<RoomScreenshotsView> showScreenshots = null;
    public String aiRecommend = "";
    public ArrayList<CoverLabelView> coverLabels = null;
    public ArrayList<AnchorLabelView> anchorLabels = null;
    public int isGuessing = 0;
    public RoomLineInfo roomLineInfo = null;
    public String avatarBoxUrl = "";
    public ArrayList<RoomScreenshotsView> anchorScreenshots = null;
    public String mStreamPkg = "";
    public int superscriptType = 0;
    public String superscriptText = "";
    public ArrayList<GameAbbr> gameAbbrList = null;
    public long viewerNumRef = 0L;
    /**
     * fps and sharpness (tags 50 and 52) are int, while bitRate and viewerScore (tags 51 and 53)
     * are long. readFrom and writeTo pick their overloads from these declared types, so changing a
     * field's Java type changes the call used on both sides.
     */
    public int fps = 0;
    public long bitRate = 0L;
    public int sharpness = 0;
    public long viewerScore = 0;
    public String platform = "";
    public String version = "";
    public int templateType = 0;
    /**
     * Tag 57, the last tag before a gap. No field uses tag 58, and interceptReasonView continues
     * at 59.
     */
    public long liveId = 0;
    public InterceptReasonView interceptReasonView = null;
    public ArrayList<RoomScreenshotsView> voiceScreenshots = null;
    public ActivityLabelView activityLabelView = null;
    public int isPlayback = 0;
    public String dynamicAvatarBoxUrl = "";
    /**
     * Tag 64. It is declared int, while endLiveTime (tag 36) and the next-live-notice times (tags
     * 72 and 73) are long.
     */
    public int startLiveTime = 0;
    public UserTitleData userTitleData = null;
    public int highLightStatus = 0;
    /**
     * Tag 67, a nested struct. Like every struct field it is null on a new instance, so reading it
     * from a default object gives null, not an empty struct.
     */
    public PkLiveRoomView pkLiveRoomView = null;
    public ArrayList<NormalMultiRoomView> normalMultiRoomList = null;
    public String strategy = "";
    public String source = "";
    public int subRoomSort = 0;
    /**
     * Tags 72 to 74 hold the next-live-notice timestamp, end time and description. No field uses
     * tags 75 or 76, and authenticatedAnchorV2 continues at 77.
     */
    public long nextLiveNoticeTimestamp = 0L;
    public long nextLiveNoticeEndTime = 0L;
    public String nextLiveNoticeDesc = "";
    public int authenticatedAnchorV2 = 0;
    /**
     * Tag 78, a nested struct whose template cache_meetingInfo is built by readFrom just before
     * this tag is read.
     */
    public MeetingInfo meetingInfo = null;
    public int iScene = 0;
    public int recommendReasonId = 0;
    public int loc = 0;
    public String recommendedReason = "";
    public int recommendNameCode = 0;
    public int actionType = 0;
    public int isLiveHouse = 0;
    public int liveType = 0;
    public String voiceLabel = "";
    /**
     * Tag 88, an int. Like the other int status fields, its value is stored and serialized but not
     * interpreted anywhere in this class.
     */
    public int blockCurrentUser = 0;
    public PkSummaryView pkSummaryView = null;
    public ArrayList<EntertainmentLable> entertainmentLabelList = null;
    /**
     * Tag 91, the highest tag in this struct. A new field needs a tag that neither readFrom nor
     * writeTo already uses, placed at the matching position in tag order in both methods.
     */
    public ArrayList<ActivityLabelView> dataAnalysisActivityLabelViews = null;

    /**
     * Re-assigns each field, through its setter, the value it already received from its
     * initializer. A new instance therefore holds the three DEFAULT_ strings, empty strings, zero
     * numbers, isFollow true, and null for every list and nested struct. CREATOR relies on these
     * values as the fallback that readFrom's numeric defaults return when a tag is missing.
     */
    public LiveRoomView() {
        setDEFAULT_ROOM_NAME(this.DEFAULT_ROOM_NAME);
        setDEFAULT_ROOM_GAME(this.DEFAULT_ROOM_GAME);
        setDEFAULT_LIVE_ANNOUNCEMENT(this.DEFAULT_LIVE_ANNOUNCEMENT);
        setId(this.id);
        setRoomTheme(this.roomTheme);
        setAlise(this.alise);
        setRoomType(this.roomType);
        setRoomTypeName(this.roomTypeName);
        setRoomSort(this.roomSort);
        setBusinessType(this.businessType);
        setAnchorName(this.anchorName);
        setAnchorAvatarUrl(this.anchorAvatarUrl);
        setAnchorAnnouncement(this.anchorAnnouncement);
        setAnchorCountryCode(this.anchorCountryCode);
        setEventId(this.eventId);
        setEventRoomListView(this.eventRoomListView);
        setHeadImg(this.headImg);
        setBackgroundImg(this.backgroundImg);
        setAnchorId(this.anchorId);
        setUserId(this.userId);
        setViewerNum(this.viewerNum);
        setFanCount(this.fanCount);
        setIsFollow(this.isFollow);
        setRoomScreenshots(this.roomScreenshots);
        setRoomNumbering(this.roomNumbering);
        setOnlineStatus(this.onlineStatus);
        setLiveStreamStatus(this.liveStreamStatus);
        setLcid(this.lcid);
        setLcidText(this.lcidText);
        setCreatedTime(this.createdTime);
        setUpdatedTime(this.updatedTime);
        setTeamRoomViews(this.teamRoomViews);
        setTeamId(this.teamId);
        setIsLottery(this.isLottery);
        setMicroPKStatus(this.microPKStatus);
        setStarLiveRoomView(this.starLiveRoomView);
        setEndLiveTime(this.endLiveTime);
        setShowScreenshots(this.showScreenshots);
        setAiRecommend(this.aiRecommend);
        setCoverLabels(this.coverLabels);
        setAnchorLabels(this.anchorLabels);
        setIsGuessing(this.isGuessing);
        setRoomLineInfo(this.roomLineInfo);
        setAvatarBoxUrl(this.avatarBoxUrl);
        setAnchorScreenshots(this.anchorScreenshots);
        setMStreamPkg(this.mStreamPkg);
        setSuperscriptType(this.superscriptType);
        setSuperscriptText(this.superscriptText);
        setGameAbbrList(this.gameAbbrList);
        setViewerNumRef(this.viewerNumRef);
        setFps(this.fps);
        setBitRate(this.bitRate);
        setSharpness(this.sharpness);
        setViewerScore(this.viewerScore);
        setPlatform(this.platform);
        setVersion(this.version);
        setTemplateType(this.templateType);
        setLiveId(this.liveId);
        setInterceptReasonView(this.interceptReasonView);
        setVoiceScreenshots(this.voiceScreenshots);
        setActivityLabelView(this.activityLabelView);
        setIsPlayback(this.isPlayback);
        setDynamicAvatarBoxUrl(this.dynamicAvatarBoxUrl);
        setStartLiveTime(this.startLiveTime);
        setUserTitleData(this.userTitleData);
        setHighLightStatus(this.highLightStatus);
        setPkLiveRoomView(this.pkLiveRoomView);
        setNormalMultiRoomList(this.normalMultiRoomList);
        setStrategy(this.strategy);
        setSource(this.source);
        setSubRoomSort(this.subRoomSort);
        setNextLiveNoticeTimestamp(this.nextLiveNoticeTimestamp);
        setNextLiveNoticeEndTime(this.nextLiveNoticeEndTime);
        setNextLiveNoticeDesc(this.nextLiveNoticeDesc);
        setAuthenticatedAnchorV2(this.authenticatedAnchorV2);
        setMeetingInfo(this.meetingInfo);
        setIScene(this.iScene);
        setRecommendReasonId(this.recommendReasonId);
        setLoc(this.loc);
        setRecommendedReason(this.recommendedReason);
        setRecommendNameCode(this.recommendNameCode);
        setActionType(this.actionType);
        setIsLiveHouse(this.isLiveHouse);
        setLiveType(this.liveType);
        setVoiceLabel(this.voiceLabel);
        setBlockCurrentUser(this.blockCurrentUser);
        setPkSummaryView(this.pkSummaryView);
        setEntertainmentLabelList(this.entertainmentLabelList);
        setDataAnalysisActivityLabelViews(this.dataAnalysisActivityLabelViews);
    }

    /**
     * Sets all 89 fields from the arguments in declaration order, which is also tag order, from
     * DEFAULT_ROOM_NAME first to dataAnalysisActivityLabelViews last. References are stored as
     * given, so lists and nested structs passed in are shared with the caller. Null arguments are
     * accepted, and writeTo later skips those tags.
     */
    public LiveRoomView(String DEFAULT_ROOM_NAME, String DEFAULT_ROOM_GAME, String DEFAULT_LIVE_ANNOUNCEMENT, long id, String roomTheme, String alise, long roomType, String roomTypeName, int roomSort, int businessType, String anchorName, String anchorAvatarUrl, String anchorAnnouncement, String anchorCountryCode, long eventId, ArrayList<EventRoomView> eventRoomListView, String headImg, String backgroundImg, long anchorId, long userId, long viewerNum, long fanCount, boolean isFollow, ArrayList<RoomScreenshotsView> roomScreenshots, String roomNumbering, int onlineStatus, int liveStreamStatus, int lcid, String lcidText, long createdTime, long updatedTime, ArrayList<TeamRoomView> teamRoomViews, int teamId, int isLottery, int microPKStatus, StarLiveRoomView starLiveRoomView, long endLiveTime, ArrayList<RoomScreenshotsView> showScreenshots, String aiRecommend, ArrayList<CoverLabelView> coverLabels, ArrayList<AnchorLabelView> anchorLabels, int isGuessing, RoomLineInfo roomLineInfo, String avatarBoxUrl, ArrayList<RoomScreenshotsView> anchorScreenshots, String mStreamPkg, int superscriptType, String superscriptText, ArrayList<GameAbbr> gameAbbrList, long viewerNumRef, int fps, long bitRate, int sharpness, long viewerScore, String platform, String version, int templateType, long liveId, InterceptReasonView interceptReasonView, ArrayList<RoomScreenshotsView> voiceScreenshots, ActivityLabelView activityLabelView, int isPlayback, String dynamicAvatarBoxUrl, int startLiveTime, UserTitleData userTitleData, int highLightStatus, PkLiveRoomView pkLiveRoomView, ArrayList<NormalMultiRoomView> normalMultiRoomList, String strategy, String source, int subRoomSort, long nextLiveNoticeTimestamp, long nextLiveNoticeEndTime, String nextLiveNoticeDesc, int authenticatedAnchorV2, MeetingInfo meetingInfo, int iScene, int recommendReasonId, int loc, String recommendedReason, int recommendNameCode, int actionType, int isLiveHouse, int liveType, String voiceLabel, int blockCurrentUser, PkSummaryView pkSummaryView, ArrayList<EntertainmentLable> entertainmentLabelList, ArrayList<ActivityLabelView> dataAnalysisActivityLabelViews) {
        setDEFAULT_ROOM_NAME(DEFAULT_ROOM_NAME);
        setDEFAULT_ROOM_GAME(DEFAULT_ROOM_GAME);
        setDEFAULT_LIVE_ANNOUNCEMENT(DEFAULT_LIVE_ANNOUNCEMENT);
        setId(id);
        setRoomTheme(roomTheme);
        setAlise(alise);
        setRoomType(roomType);
        setRoomTypeName(roomTypeName);
        setRoomSort(roomSort);
        setBusinessType(businessType);
        setAnchorName(anchorName);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setAnchorAnnouncement(anchorAnnouncement);
        setAnchorCountryCode(anchorCountryCode);
        setEventId(eventId);
        setEventRoomListView(eventRoomListView);
        setHeadImg(headImg);
        setBackgroundImg(backgroundImg);
        setAnchorId(anchorId);
        setUserId(userId);
        setViewerNum(viewerNum);
        setFanCount(fanCount);
        setIsFollow(isFollow);
        setRoomScreenshots(roomScreenshots);
        setRoomNumbering(roomNumbering);
        setOnlineStatus(onlineStatus);
        setLiveStreamStatus(liveStreamStatus);
        setLcid(lcid);
        setLcidText(lcidText);
        setCreatedTime(createdTime);
        setUpdatedTime(updatedTime);
        setTeamRoomViews(teamRoomViews);
        setTeamId(teamId);
        setIsLottery(isLottery);
        setMicroPKStatus(microPKStatus);
        setStarLiveRoomView(starLiveRoomView);
        setEndLiveTime(endLiveTime);
        setShowScreenshots(showScreenshots);
        setAiRecommend(aiRecommend);
        setCoverLabels(coverLabels);
        setAnchorLabels(anchorLabels);
        setIsGuessing(isGuessing);
        setRoomLineInfo(roomLineInfo);
        setAvatarBoxUrl(avatarBoxUrl);
        setAnchorScreenshots(anchorScreenshots);
        setMStreamPkg(mStreamPkg);
        setSuperscriptType(superscriptType);
        setSuperscriptText(superscriptText);
        setGameAbbrList(gameAbbrList);
        setViewerNumRef(viewerNumRef);
        setFps(fps);
        setBitRate(bitRate);
        setSharpness(sharpness);
        setViewerScore(viewerScore);
        setPlatform(platform);
        setVersion(version);
        setTemplateType(templateType);
        setLiveId(liveId);
        setInterceptReasonView(interceptReasonView);
        setVoiceScreenshots(voiceScreenshots);
        setActivityLabelView(activityLabelView);
        setIsPlayback(isPlayback);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
        setStartLiveTime(startLiveTime);
        setUserTitleData(userTitleData);
        setHighLightStatus(highLightStatus);
        setPkLiveRoomView(pkLiveRoomView);
        setNormalMultiRoomList(normalMultiRoomList);
        setStrategy(strategy);
        setSource(source);
        setSubRoomSort(subRoomSort);
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
        setNextLiveNoticeEndTime(nextLiveNoticeEndTime);
        setNextLiveNoticeDesc(nextLiveNoticeDesc);
        setAuthenticatedAnchorV2(authenticatedAnchorV2);
        setMeetingInfo(meetingInfo);
        setIScene(iScene);
        setRecommendReasonId(recommendReasonId);
        setLoc(loc);
        setRecommendedReason(recommendedReason);
        setRecommendNameCode(recommendNameCode);
        setActionType(actionType);
        setIsLiveHouse(isLiveHouse);
        setLiveType(liveType);
        setVoiceLabel(voiceLabel);
        setBlockCurrentUser(blockCurrentUser);
        setPkSummaryView(pkSummaryView);
        setEntertainmentLabelList(entertainmentLabelList);
        setDataAnalysisActivityLabelViews(dataAnalysisActivityLabelViews);
    }

    /**
     * Returns a shallow copy. Object.clone copies each field value, so the copy shares every list
     * and nested struct with the original, and a change made to a list through one object is
     * visible through the other. Strings and primitives behave independently because strings are
     * immutable and primitives are copied by value.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here; this branch
            // exists only to satisfy the checked exception.
            return null;
        }
    }

    /**
     * Returns the short dotted struct name the JceStruct contract asks for, distinct from the
     * string returned by fullClassName. It is a fixed literal and does not follow a rename of this
     * Java class.
     */
    public String className() {
        return "NimoBuss.LiveRoomView";
    }

    /**
     * The package in this name is com.calnorel.wup, not the Java package com.calnorel.wupbean. The two are
     * independent of each other.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveRoomView";
    }

    /**
     * Accepts null, in which case writeTo leaves tag 0 out of the serialized output.
     */
    public void setDEFAULT_ROOM_NAME(String defaultRoomName) {
        this.DEFAULT_ROOM_NAME = defaultRoomName;
    }

    public String getDEFAULT_ROOM_NAME() {
        return this.DEFAULT_ROOM_NAME;
    }

    public void setDEFAULT_ROOM_GAME(String defaultRoomGame) {
        this.DEFAULT_ROOM_GAME = defaultRoomGame;
    }

    public String getDEFAULT_ROOM_GAME() {
        return this.DEFAULT_ROOM_GAME;
    }

    public void setDEFAULT_LIVE_ANNOUNCEMENT(String defaultLiveAnnouncement) {
        this.DEFAULT_LIVE_ANNOUNCEMENT = defaultLiveAnnouncement;
    }

    public String getDEFAULT_LIVE_ANNOUNCEMENT() {
        return this.DEFAULT_LIVE_ANNOUNCEMENT;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public String getRoomTheme() {
        return this.roomTheme;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public String getAlise() {
        return this.alise;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public long getRoomType() {
        return this.roomType;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getRoomTypeName() {
        return this.roomTypeName;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public int getRoomSort() {
        return this.roomSort;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public String getAnchorAnnouncement() {
        return this.anchorAnnouncement;
    }

    public void setAnchorCountryCode(String anchorCountryCode) {
        this.anchorCountryCode = anchorCountryCode;
    }

    public String getAnchorCountryCode() {
        return this.anchorCountryCode;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getEventId() {
        return this.eventId;
    }

    /**
     * Stores the caller's list itself, not a copy. Later additions or removals made by the caller
     * change this object's contents, its equals result and its hashCode.
     */
    public void setEventRoomListView(ArrayList<EventRoomView> eventRoomListView) {
        this.eventRoomListView = eventRoomListView;
    }

    /**
     * Returns the stored list, not a copy. Callers that modify it modify this object, including
     * what writeTo will serialize under tag 15.
     */
    public ArrayList<EventRoomView> getEventRoomListView() {
        return this.eventRoomListView;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getBackgroundImg() {
        return this.backgroundImg;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public long getViewerNum() {
        return this.viewerNum;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public long getFanCount() {
        return this.fanCount;
    }

    /**
     * The only boolean setter. readFrom routes the tag 22 value through here.
     */
    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public boolean getIsFollow() {
        return this.isFollow;
    }

    public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public ArrayList<RoomScreenshotsView> getRoomScreenshots() {
        return this.roomScreenshots;
    }

    public void setRoomNumbering(String roomNumbering) {
        this.roomNumbering = roomNumbering;
    }

    public String getRoomNumbering() {
        return this.roomNumbering;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getOnlineStatus() {
        return this.onlineStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public int getLiveStreamStatus() {
        return this.liveStreamStatus;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public String getLcidText() {
        return this.lcidText;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public long getUpdatedTime() {
        return this.updatedTime;
    }

    public void setTeamRoomViews(ArrayList<TeamRoomView> teamRoomViews) {
        this.teamRoomViews = teamRoomViews;
    }

    public ArrayList<TeamRoomView> getTeamRoomViews() {
        return this.teamRoomViews;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getTeamId() {
        return this.teamId;
    }

    public void setIsLottery(int isLottery) {
        this.isLottery = isLottery;
    }

    public int getIsLottery() {
        return this.isLottery;
    }

    public void setMicroPKStatus(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public int getMicroPKStatus() {
        return this.microPKStatus;
    }

    public void setStarLiveRoomView(StarLiveRoomView starLiveRoomView) {
        this.starLiveRoomView = starLiveRoomView;
    }

    public StarLiveRoomView getStarLiveRoomView() {
        return this.starLiveRoomView;
    }

    public void setEndLiveTime(long endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public long getEndLiveTime() {
        return this.endLiveTime;
    }

    public void setShowScreenshots(ArrayList<RoomScreenshotsView> showScreenshots) {
        this.showScreenshots = showScreenshots;
    }

    public ArrayList<RoomScreenshotsView> getShowScreenshots() {
        return this.showScreenshots;
    }

    public void setAiRecommend(String aiRecommend) {
        this.aiRecommend = aiRecommend;
    }

    public String getAiRecommend() {
        return this.aiRecommend;
    }

    public void setCoverLabels(ArrayList<CoverLabelView> coverLabels) {
        this.coverLabels = coverLabels;
    }

    public ArrayList<CoverLabelView> getCoverLabels() {
        return this.coverLabels;
    }

    public void setAnchorLabels(ArrayList<AnchorLabelView> anchorLabels) {
        this.anchorLabels = anchorLabels;
    }

    public ArrayList<AnchorLabelView> getAnchorLabels() {
        return this.anchorLabels;
    }

    public void setIsGuessing(int isGuessing) {
        this.isGuessing = isGuessing;
    }

    public int getIsGuessing() {
        return this.isGuessing;
    }

    public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
        this.roomLineInfo = roomLineInfo;
    }

    public RoomLineInfo getRoomLineInfo() {
        return this.roomLineInfo;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public String getAvatarBoxUrl() {
        return this.avatarBoxUrl;
    }

    public void setAnchorScreenshots(ArrayList<RoomScreenshotsView> anchorScreenshots) {
        this.anchorScreenshots = anchorScreenshots;
    }

    public ArrayList<RoomScreenshotsView> getAnchorScreenshots() {
        return this.anchorScreenshots;
    }

    /**
     * The accessor names capitalize the letter after the m prefix, giving setMStreamPkg and
     * getMStreamPkg for the mStreamPkg field.
     */
    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    public void setSuperscriptType(int superscriptType) {
        this.superscriptType = superscriptType;
    }

    public int getSuperscriptType() {
        return this.superscriptType;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }

    public String getSuperscriptText() {
        return this.superscriptText;
    }

    public void setGameAbbrList(ArrayList<GameAbbr> gameAbbrList) {
        this.gameAbbrList = gameAbbrList;
    }

    public ArrayList<GameAbbr> getGameAbbrList() {
        return this.gameAbbrList;
    }

    public void setViewerNumRef(long viewerNumRef) {
        this.viewerNumRef = viewerNumRef;
    }

    public long getViewerNumRef() {
        return this.viewerNumRef;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getFps() {
        return this.fps;
    }

    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }

    public long getBitRate() {
        return this.bitRate;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    public int getSharpness() {
        return this.sharpness;
    }

    public void setViewerScore(long viewerScore) {
        this.viewerScore = viewerScore;
    }

    public long getViewerScore() {
        return this.viewerScore;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getLiveId() {
        return this.liveId;
    }

    public void setInterceptReasonView(InterceptReasonView interceptReasonView) {
        this.interceptReasonView = interceptReasonView;
    }

    public InterceptReasonView getInterceptReasonView() {
        return this.interceptReasonView;
    }

    public void setVoiceScreenshots(ArrayList<RoomScreenshotsView> voiceScreenshots) {
        this.voiceScreenshots = voiceScreenshots;
    }

    public ArrayList<RoomScreenshotsView> getVoiceScreenshots() {
        return this.voiceScreenshots;
    }

    public void setActivityLabelView(ActivityLabelView activityLabelView) {
        this.activityLabelView = activityLabelView;
    }

    public ActivityLabelView getActivityLabelView() {
        return this.activityLabelView;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public int getIsPlayback() {
        return this.isPlayback;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public String getDynamicAvatarBoxUrl() {
        return this.dynamicAvatarBoxUrl;
    }

    public void setStartLiveTime(int startLiveTime) {
        this.startLiveTime = startLiveTime;
    }

    public int getStartLiveTime() {
        return this.startLiveTime;
    }

    public void setUserTitleData(UserTitleData userTitleData) {
        this.userTitleData = userTitleData;
    }

    public UserTitleData getUserTitleData() {
        return this.userTitleData;
    }

    public void setHighLightStatus(int highLightStatus) {
        this.highLightStatus = highLightStatus;
    }

    public int getHighLightStatus() {
        return this.highLightStatus;
    }

    public void setPkLiveRoomView(PkLiveRoomView pkLiveRoomView) {
        this.pkLiveRoomView = pkLiveRoomView;
    }

    public PkLiveRoomView getPkLiveRoomView() {
        return this.pkLiveRoomView;
    }

    public void setNormalMultiRoomList(ArrayList<NormalMultiRoomView> normalMultiRoomList) {
        this.normalMultiRoomList = normalMultiRoomList;
    }

    public ArrayList<NormalMultiRoomView> getNormalMultiRoomList() {
        return this.normalMultiRoomList;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public String getStrategy() {
        return this.strategy;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return this.source;
    }

    public void setSubRoomSort(int subRoomSort) {
        this.subRoomSort = subRoomSort;
    }

    public int getSubRoomSort() {
        return this.subRoomSort;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public long getNextLiveNoticeTimestamp() {
        return this.nextLiveNoticeTimestamp;
    }

    public void setNextLiveNoticeEndTime(long nextLiveNoticeEndTime) {
        this.nextLiveNoticeEndTime = nextLiveNoticeEndTime;
    }

    public long getNextLiveNoticeEndTime() {
        return this.nextLiveNoticeEndTime;
    }

    public void setNextLiveNoticeDesc(String nextLiveNoticeDesc) {
        this.nextLiveNoticeDesc = nextLiveNoticeDesc;
    }

    public String getNextLiveNoticeDesc() {
        return this.nextLiveNoticeDesc;
    }

    public void setAuthenticatedAnchorV2(int authenticatedAnchorV2) {
        this.authenticatedAnchorV2 = authenticatedAnchorV2;
    }

    public int getAuthenticatedAnchorV2() {
        return this.authenticatedAnchorV2;
    }

    public void setMeetingInfo(MeetingInfo meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    public MeetingInfo getMeetingInfo() {
        return this.meetingInfo;
    }

    /**
     * Named setIScene and getIScene for the iScene field, with the same first-letter
     * capitalization as setMStreamPkg.
     */
    public void setIScene(int iScene) {
        this.iScene = iScene;
    }

    public int getIScene() {
        return this.iScene;
    }

    public void setRecommendReasonId(int recommendReasonId) {
        this.recommendReasonId = recommendReasonId;
    }

    public int getRecommendReasonId() {
        return this.recommendReasonId;
    }

    public void setLoc(int loc) {
        this.loc = loc;
    }

    public int getLoc() {
        return this.loc;
    }

    public void setRecommendedReason(String recommendedReason) {
        this.recommendedReason = recommendedReason;
    }

    public String getRecommendedReason() {
        return this.recommendedReason;
    }

    public void setRecommendNameCode(int recommendNameCode) {
        this.recommendNameCode = recommendNameCode;
    }

    public int getRecommendNameCode() {
        return this.recommendNameCode;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setIsLiveHouse(int isLiveHouse) {
        this.isLiveHouse = isLiveHouse;
    }

    public int getIsLiveHouse() {
        return this.isLiveHouse;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getLiveType() {
        return this.liveType;
    }

    public void setVoiceLabel(String voiceLabel) {
        this.voiceLabel = voiceLabel;
    }

    public String getVoiceLabel() {
        return this.voiceLabel;
    }

    public void setBlockCurrentUser(int blockCurrentUser) {
        this.blockCurrentUser = blockCurrentUser;
    }

    public int getBlockCurrentUser() {
        return this.blockCurrentUser;
    }

    public void setPkSummaryView(PkSummaryView pkSummaryView) {
        this.pkSummaryView = pkSummaryView;
    }

    public PkSummaryView getPkSummaryView() {
        return this.pkSummaryView;
    }

    public void setEntertainmentLabelList(ArrayList<EntertainmentLable> entertainmentLabelList) {
        this.entertainmentLabelList = entertainmentLabelList;
    }

    public ArrayList<EntertainmentLable> getEntertainmentLabelList() {
        return this.entertainmentLabelList;
    }

    /**
     * The last setter in tag order. readFrom passes it the list decoded from tag 91.
     */
    public void setDataAnalysisActivityLabelViews(ArrayList<ActivityLabelView> dataAnalysisActivityLabelViews) {
        this.dataAnalysisActivityLabelViews = dataAnalysisActivityLabelViews;
    }

    public ArrayList<ActivityLabelView> getDataAnalysisActivityLabelViews() {
        return this.dataAnalysisActivityLabelViews;
    }

    /**
     * Two instances are equal only if they share the same runtime class and all 89 fields match
     * pairwise through JceUtil.equals. The && chain stops at the first field that differs. Because
     * of the getClass test, a subclass instance never equals a LiveRoomView, even with identical
     * fields.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity shortcut: an object equals itself without comparing any field.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The cast cannot fail because the getClass comparison above has already matched the exact
        // type.
        LiveRoomView liveRoomView = (LiveRoomView) obj;
        // Every field that hashCode mixes in is compared here, which keeps equal objects at equal
        // hash codes. A field added to one of the two methods must be added to the other.
        return JceUtil.equals(this.DEFAULT_ROOM_NAME, liveRoomView.DEFAULT_ROOM_NAME) && JceUtil.equals(this.DEFAULT_ROOM_GAME, liveRoomView.DEFAULT_ROOM_GAME) && JceUtil.equals(this.DEFAULT_LIVE_ANNOUNCEMENT, liveRoomView.DEFAULT_LIVE_ANNOUNCEMENT) && JceUtil.equals(this.id, liveRoomView.id) && JceUtil.equals(this.roomTheme, liveRoomView.roomTheme) && JceUtil.equals(this.alise, liveRoomView.alise) && JceUtil.equals(this.roomType, liveRoomView.roomType) && JceUtil.equals(this.roomTypeName, liveRoomView.roomTypeName) && JceUtil.equals(this.roomSort, liveRoomView.roomSort) && JceUtil.equals(this.businessType, liveRoomView.businessType) && JceUtil.equals(this.anchorName, liveRoomView.anchorName) && JceUtil.equals(this.anchorAvatarUrl, liveRoomView.anchorAvatarUrl) && JceUtil.equals(this.anchorAnnouncement, liveRoomView.anchorAnnouncement) && JceUtil.equals(this.anchorCountryCode, liveRoomView.anchorCountryCode) && JceUtil.equals(this.eventId, liveRoomView.eventId) && JceUtil.equals(this.eventRoomListView, liveRoomView.eventRoomListView) && JceUtil.equals(this.headImg, liveRoomView.headImg) && JceUtil.equals(this.backgroundImg, liveRoomView.backgroundImg) && JceUtil.equals(this.anchorId, liveRoomView.anchorId) && JceUtil.equals(this.userId, liveRoomView.userId) && JceUtil.equals(this.viewerNum, liveRoomView.viewerNum) && JceUtil.equals(this.fanCount, liveRoomView.fanCount) && JceUtil.equals(this.isFollow, liveRoomView.isFollow) && JceUtil.equals(this.roomScreenshots, liveRoomView.roomScreenshots) && JceUtil.equals(this.roomNumbering, liveRoomView.roomNumbering) && JceUtil.equals(this.onlineStatus, liveRoomView.onlineStatus) && JceUtil.equals(this.liveStreamStatus, liveRoomView.liveStreamStatus) && JceUtil.equals(this.lcid, liveRoomView.lcid) && JceUtil.equals(this.lcidText, liveRoomView.lcidText) && JceUtil.equals(this.createdTime, liveRoomView.createdTime) && JceUtil.equals(this.updatedTime, liveRoomView.updatedTime) && JceUtil.equals(this.teamRoomViews, liveRoomView.teamRoomViews) && JceUtil.equals(this.teamId, liveRoomView.teamId) && JceUtil.equals(this.isLottery, liveRoomView.isLottery) && JceUtil.equals(this.microPKStatus, liveRoomView.microPKStatus) && JceUtil.equals(this.starLiveRoomView, liveRoomView.starLiveRoomView) && JceUtil.equals(this.endLiveTime, liveRoomView.endLiveTime) && JceUtil.equals(this.showScreenshots, liveRoomView.showScreenshots) && JceUtil.equals(this.aiRecommend, liveRoomView.aiRecommend) && JceUtil.equals(this.coverLabels, liveRoomView.coverLabels) && JceUtil.equals(this.anchorLabels, liveRoomView.anchorLabels) && JceUtil.equals(this.isGuessing, liveRoomView.isGuessing) && JceUtil.equals(this.roomLineInfo, liveRoomView.roomLineInfo) && JceUtil.equals(this.avatarBoxUrl, liveRoomView.avatarBoxUrl) && JceUtil.equals(this.anchorScreenshots, liveRoomView.anchorScreenshots) && JceUtil.equals(this.mStreamPkg, liveRoomView.mStreamPkg) && JceUtil.equals(this.superscriptType, liveRoomView.superscriptType) && JceUtil.equals(this.superscriptText, liveRoomView.superscriptText) && JceUtil.equals(this.gameAbbrList, liveRoomView.gameAbbrList) && JceUtil.equals(this.viewerNumRef, liveRoomView.viewerNumRef) && JceUtil.equals(this.fps, liveRoomView.fps) && JceUtil.equals(this.bitRate, liveRoomView.bitRate) && JceUtil.equals(this.sharpness, liveRoomView.sharpness) && JceUtil.equals(this.viewerScore, liveRoomView.viewerScore) && JceUtil.equals(this.platform, liveRoomView.platform) && JceUtil.equals(this.version, liveRoomView.version) && JceUtil.equals(this.templateType, liveRoomView.templateType) && JceUtil.equals(this.liveId, liveRoomView.liveId) && JceUtil.equals(this.interceptReasonView, liveRoomView.interceptReasonView) && JceUtil.equals(this.voiceScreenshots, liveRoomView.voiceScreenshots) && JceUtil.equals(this.activityLabelView, liveRoomView.activityLabelView) && JceUtil.equals(this.isPlayback, liveRoomView.isPlayback) && JceUtil.equals(this.dynamicAvatarBoxUrl, liveRoomView.dynamicAvatarBoxUrl) && JceUtil.equals(this.startLiveTime, liveRoomView.startLiveTime) && JceUtil.equals(this.userTitleData, liveRoomView.userTitleData) && JceUtil.equals(this.highLightStatus, liveRoomView.highLightStatus) && JceUtil.equals(this.pkLiveRoomView, liveRoomView.pkLiveRoomView) && JceUtil.equals(this.normalMultiRoomList, liveRoomView.normalMultiRoomList) && JceUtil.equals(this.strategy, liveRoomView.strategy) && JceUtil.equals(this.source, liveRoomView.source) && JceUtil.equals(this.subRoomSort, liveRoomView.subRoomSort) && JceUtil.equals(this.nextLiveNoticeTimestamp, liveRoomView.nextLiveNoticeTimestamp) && JceUtil.equals(this.nextLiveNoticeEndTime, liveRoomView.nextLiveNoticeEndTime) && JceUtil.equals(this.nextLiveNoticeDesc, liveRoomView.nextLiveNoticeDesc) && JceUtil.equals(this.authenticatedAnchorV2, liveRoomView.authenticatedAnchorV2) && JceUtil.equals(this.meetingInfo, liveRoomView.meetingInfo) && JceUtil.equals(this.iScene, liveRoomView.iScene) && JceUtil.equals(this.recommendReasonId, liveRoomView.recommendReasonId) && JceUtil.equals(this.loc, liveRoomView.loc) && JceUtil.equals(this.recommendedReason, liveRoomView.recommendedReason) && JceUtil.equals(this.recommendNameCode, liveRoomView.recommendNameCode) && JceUtil.equals(this.actionType, liveRoomView.actionType) && JceUtil.equals(this.isLiveHouse, liveRoomView.isLiveHouse) && JceUtil.equals(this.liveType, liveRoomView.liveType) && JceUtil.equals(this.voiceLabel, liveRoomView.voiceLabel) && JceUtil.equals(this.blockCurrentUser, liveRoomView.blockCurrentUser) && JceUtil.equals(this.pkSummaryView, liveRoomView.pkSummaryView) && JceUtil.equals(this.entertainmentLabelList, liveRoomView.entertainmentLabelList) && JceUtil.equals(this.dataAnalysisActivityLabelViews, liveRoomView.dataAnalysisActivityLabelViews);
    }

    @Override
    public int hashCode() {
        // Hashes each field with JceUtil.hashCode into an int array of 89 entries in declaration
        // order, then combines them with Arrays.hashCode. That method starts at 1 and computes 31
        // * result + element for each entry, with int overflow wrapping. For three entries a, b, c
        // the result is 29791 + 961a + 31b + c, so a field's position affects its weight, and
        // swapping two field values usually changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.DEFAULT_ROOM_NAME), JceUtil.hashCode(this.DEFAULT_ROOM_GAME), JceUtil.hashCode(this.DEFAULT_LIVE_ANNOUNCEMENT), JceUtil.hashCode(this.id), JceUtil.hashCode(this.roomTheme), JceUtil.hashCode(this.alise), JceUtil.hashCode(this.roomType), JceUtil.hashCode(this.roomTypeName), JceUtil.hashCode(this.roomSort), JceUtil.hashCode(this.businessType), JceUtil.hashCode(this.anchorName), JceUtil.hashCode(this.anchorAvatarUrl), JceUtil.hashCode(this.anchorAnnouncement), JceUtil.hashCode(this.anchorCountryCode), JceUtil.hashCode(this.eventId), JceUtil.hashCode(this.eventRoomListView), JceUtil.hashCode(this.headImg), JceUtil.hashCode(this.backgroundImg), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.userId), JceUtil.hashCode(this.viewerNum), JceUtil.hashCode(this.fanCount), JceUtil.hashCode(this.isFollow), JceUtil.hashCode(this.roomScreenshots), JceUtil.hashCode(this.roomNumbering), JceUtil.hashCode(this.onlineStatus), JceUtil.hashCode(this.liveStreamStatus), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.lcidText), JceUtil.hashCode(this.createdTime), JceUtil.hashCode(this.updatedTime), JceUtil.hashCode(this.teamRoomViews), JceUtil.hashCode(this.teamId), JceUtil.hashCode(this.isLottery), JceUtil.hashCode(this.microPKStatus), JceUtil.hashCode(this.starLiveRoomView), JceUtil.hashCode(this.endLiveTime), JceUtil.hashCode(this.showScreenshots), JceUtil.hashCode(this.aiRecommend), JceUtil.hashCode(this.coverLabels), JceUtil.hashCode(this.anchorLabels), JceUtil.hashCode(this.isGuessing), JceUtil.hashCode(this.roomLineInfo), JceUtil.hashCode(this.avatarBoxUrl), JceUtil.hashCode(this.anchorScreenshots), JceUtil.hashCode(this.mStreamPkg), JceUtil.hashCode(this.superscriptType), JceUtil.hashCode(this.superscriptText), JceUtil.hashCode(this.gameAbbrList), JceUtil.hashCode(this.viewerNumRef), JceUtil.hashCode(this.fps), JceUtil.hashCode(this.bitRate), JceUtil.hashCode(this.sharpness), JceUtil.hashCode(this.viewerScore), JceUtil.hashCode(this.platform), JceUtil.hashCode(this.version), JceUtil.hashCode(this.templateType), JceUtil.hashCode(this.liveId), JceUtil.hashCode(this.interceptReasonView), JceUtil.hashCode(this.voiceScreenshots), JceUtil.hashCode(this.activityLabelView), JceUtil.hashCode(this.isPlayback), JceUtil.hashCode(this.dynamicAvatarBoxUrl), JceUtil.hashCode(this.startLiveTime), JceUtil.hashCode(this.userTitleData), JceUtil.hashCode(this.highLightStatus), JceUtil.hashCode(this.pkLiveRoomView), JceUtil.hashCode(this.normalMultiRoomList), JceUtil.hashCode(this.strategy), JceUtil.hashCode(this.source), JceUtil.hashCode(this.subRoomSort), JceUtil.hashCode(this.nextLiveNoticeTimestamp), JceUtil.hashCode(this.nextLiveNoticeEndTime), JceUtil.hashCode(this.nextLiveNoticeDesc), JceUtil.hashCode(this.authenticatedAnchorV2), JceUtil.hashCode(this.meetingInfo), JceUtil.hashCode(this.iScene), JceUtil.hashCode(this.recommendReasonId), JceUtil.hashCode(this.loc), JceUtil.hashCode(this.recommendedReason), JceUtil.hashCode(this.recommendNameCode), JceUtil.hashCode(this.actionType), JceUtil.hashCode(this.isLiveHouse), JceUtil.hashCode(this.liveType), JceUtil.hashCode(this.voiceLabel), JceUtil.hashCode(this.blockCurrentUser), JceUtil.hashCode(this.pkSummaryView), JceUtil.hashCode(this.entertainmentLabelList), JceUtil.hashCode(this.dataAnalysisActivityLabelViews)});
    }

    /**
     * Produces a labelled text dump of the fields for debugging. It has no effect on serialization
     * or equality.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        // Each display call appends one entry to the caller's StringBuilder at the given level,
        // labelled with the string passed beside it. These labels are literals, so renaming a
        // field does not update them.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.DEFAULT_ROOM_NAME, "DEFAULT_ROOM_NAME");
        jceDisplayer.display(this.DEFAULT_ROOM_GAME, "DEFAULT_ROOM_GAME");
        jceDisplayer.display(this.DEFAULT_LIVE_ANNOUNCEMENT, "DEFAULT_LIVE_ANNOUNCEMENT");
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.roomTheme, "roomTheme");
        jceDisplayer.display(this.alise, "alise");
        jceDisplayer.display(this.roomType, "roomType");
        jceDisplayer.display(this.roomTypeName, "roomTypeName");
        jceDisplayer.display(this.roomSort, "roomSort");
        jceDisplayer.display(this.businessType, "businessType");
        jceDisplayer.display(this.anchorName, "anchorName");
        jceDisplayer.display(this.anchorAvatarUrl, "anchorAvatarUrl");
        jceDisplayer.display(this.anchorAnnouncement, "anchorAnnouncement");
        jceDisplayer.display(this.anchorCountryCode, "anchorCountryCode");
        jceDisplayer.display(this.eventId, "eventId");
        jceDisplayer.display(this.eventRoomListView, "eventRoomListView");
        jceDisplayer.display(this.headImg, "headImg");
        jceDisplayer.display(this.backgroundImg, "backgroundImg");
        jceDisplayer.display(this.anchorId, "anchorId");
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.viewerNum, "viewerNum");
        jceDisplayer.display(this.fanCount, "fanCount");
        jceDisplayer.display(this.isFollow, "isFollow");
        jceDisplayer.display(this.roomScreenshots, "roomScreenshots");
        jceDisplayer.display(this.roomNumbering, "roomNumbering");
        jceDisplayer.display(this.onlineStatus, "onlineStatus");
        jceDisplayer.display(this.liveStreamStatus, "liveStreamStatus");
        jceDisplayer.display(this.lcid, "lcid");
        jceDisplayer.display(this.lcidText, "lcidText");
        jceDisplayer.display(this.createdTime, "createdTime");
        jceDisplayer.display(this.updatedTime, "updatedTime");
        jceDisplayer.display(this.teamRoomViews, "teamRoomViews");
        jceDisplayer.display(this.teamId, "teamId");
        jceDisplayer.display(this.isLottery, "isLottery");
        jceDisplayer.display(this.microPKStatus, "microPKStatus");
        jceDisplayer.display(this.starLiveRoomView, "starLiveRoomView");
        jceDisplayer.display(this.endLiveTime, "endLiveTime");
        jceDisplayer.display(this.showScreenshots, "showScreenshots");
        jceDisplayer.display(this.aiRecommend, "aiRecommend");
        jceDisplayer.display(this.coverLabels, "coverLabels");
        jceDisplayer.display(this.anchorLabels, "anchorLabels");
        jceDisplayer.display(this.isGuessing, "isGuessing");
        jceDisplayer.display(this.roomLineInfo, "roomLineInfo");
        jceDisplayer.display(this.avatarBoxUrl, "avatarBoxUrl");
        jceDisplayer.display(this.anchorScreenshots, "anchorScreenshots");
        jceDisplayer.display(this.mStreamPkg, "mStreamPkg");
        jceDisplayer.display(this.superscriptType, "superscriptType");
        jceDisplayer.display(this.superscriptText, "superscriptText");
        jceDisplayer.display(this.gameAbbrList, "gameAbbrList");
        jceDisplayer.display(this.viewerNumRef, "viewerNumRef");
        jceDisplayer.display(this.fps, "fps");
        jceDisplayer.display(this.bitRate, "bitRate");
        jceDisplayer.display(this.sharpness, "sharpness");
        jceDisplayer.display(this.viewerScore, "viewerScore");
        jceDisplayer.display(this.platform, "platform");
        jceDisplayer.display(this.version, "version");
        jceDisplayer.display(this.templateType, "templateType");
        jceDisplayer.display(this.liveId, "liveId");
        jceDisplayer.display(this.interceptReasonView, "interceptReasonView");
        jceDisplayer.display(this.voiceScreenshots, "voiceScreenshots");
        jceDisplayer.display(this.activityLabelView, "activityLabelView");
        jceDisplayer.display(this.isPlayback, "isPlayback");
        jceDisplayer.display(this.dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
        jceDisplayer.display(this.startLiveTime, "startLiveTime");
        jceDisplayer.display(this.userTitleData, "userTitleData");
        jceDisplayer.display(this.highLightStatus, "highLightStatus");
        jceDisplayer.display(this.pkLiveRoomView, "pkLiveRoomView");
        jceDisplayer.display(this.normalMultiRoomList, "normalMultiRoomList");
        jceDisplayer.display(this.strategy, "strategy");
        jceDisplayer.display(this.source, "source");
        jceDisplayer.display(this.subRoomSort, "subRoomSort");
        jceDisplayer.display(this.nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
        jceDisplayer.display(this.nextLiveNoticeEndTime, "nextLiveNoticeEndTime");
        jceDisplayer.display(this.nextLiveNoticeDesc, "nextLiveNoticeDesc");
        jceDisplayer.display(this.authenticatedAnchorV2, "authenticatedAnchorV2");
        jceDisplayer.display(this.meetingInfo, "meetingInfo");
        jceDisplayer.display(this.iScene, "iScene");
        jceDisplayer.display(this.recommendReasonId, "recommendReasonId");
        jceDisplayer.display(this.loc, "loc");
        jceDisplayer.display(this.recommendedReason, "recommendedReason");
        jceDisplayer.display(this.recommendNameCode, "recommendNameCode");
        jceDisplayer.display(this.actionType, "actionType");
        jceDisplayer.display(this.isLiveHouse, "isLiveHouse");
        jceDisplayer.display(this.liveType, "liveType");
        jceDisplayer.display(this.voiceLabel, "voiceLabel");
        jceDisplayer.display(this.blockCurrentUser, "blockCurrentUser");
        jceDisplayer.display(this.pkSummaryView, "pkSummaryView");
        jceDisplayer.display(this.entertainmentLabelList, "entertainmentLabelList");
        // The last entry. display covers all 89 fields, including the three DEFAULT_ strings, in
        // the same order as the declarations.
        jceDisplayer.display(this.dataAnalysisActivityLabelViews, "dataAnalysisActivityLabelViews");
    }

    /**
     * Reads fields in the same ascending tag order that writeTo uses, with every tag marked
     * optional (false), so a missing tag raises no error. Numeric and boolean reads pass the
     * field's current value as the default, and the stream returns that value when the tag is
     * absent. String reads take no default, and list and struct reads take the shared prototype
     * rather than the current field, so their results replace the field.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 2 replace the three DEFAULT_ fields with the result of readString for those
        // tags, rather than merging with the initializer text.
        setDEFAULT_ROOM_NAME(jceInputStream.readString(0, false));
        setDEFAULT_ROOM_GAME(jceInputStream.readString(1, false));
        setDEFAULT_LIVE_ANNOUNCEMENT(jceInputStream.readString(2, false));
        // Passing this.id both selects the long overload and supplies the fallback. If tag 3 is
        // absent, the call returns this.id unchanged: 0 on a fresh instance, or 42 if setId(42)
        // ran before readFrom.
        setId(jceInputStream.read(this.id, 3, false));
        setRoomTheme(jceInputStream.readString(4, false));
        setAlise(jceInputStream.readString(5, false));
        setRoomType(jceInputStream.read(this.roomType, 6, false));
        setRoomTypeName(jceInputStream.readString(7, false));
        setRoomSort(jceInputStream.read(this.roomSort, 8, false));
        setBusinessType(jceInputStream.read(this.businessType, 9, false));
        setAnchorName(jceInputStream.readString(10, false));
        setAnchorAvatarUrl(jceInputStream.readString(11, false));
        setAnchorAnnouncement(jceInputStream.readString(12, false));
        setAnchorCountryCode(jceInputStream.readString(13, false));
        setEventId(jceInputStream.read(this.eventId, 14, false));
        // Builds the one-element template list for tag 15 the first time any instance reads it;
        // the element tells the stream to decode each item as an EventRoomView. The same
        // check-then-build step appears before each list or struct tag below.
        if (cache_eventRoomListView == null) {
            cache_eventRoomListView = new ArrayList<>();
            cache_eventRoomListView.add(new EventRoomView());
        }
        // The raw ArrayList cast drops the generic type, so the element type of the returned list
        // rests on the template element built above rather than on compiler checks.
        setEventRoomListView((ArrayList) jceInputStream.read(cache_eventRoomListView, 15, false));
        setHeadImg(jceInputStream.readString(16, false));
        setBackgroundImg(jceInputStream.readString(17, false));
        setAnchorId(jceInputStream.read(this.anchorId, 18, false));
        setUserId(jceInputStream.read(this.userId, 19, false));
        setViewerNum(jceInputStream.read(this.viewerNum, 20, false));
        setFanCount(jceInputStream.read(this.fanCount, 21, false));
        // On a fresh instance this.isFollow is true, so a stream without tag 22 leaves isFollow
        // true rather than false.
        setIsFollow(jceInputStream.read(this.isFollow, 22, false));
        if (cache_roomScreenshots == null) {
            cache_roomScreenshots = new ArrayList<>();
            cache_roomScreenshots.add(new RoomScreenshotsView());
        }
        setRoomScreenshots((ArrayList) jceInputStream.read(cache_roomScreenshots, 23, false));
        setRoomNumbering(jceInputStream.readString(24, false));
        setOnlineStatus(jceInputStream.read(this.onlineStatus, 25, false));
        setLiveStreamStatus(jceInputStream.read(this.liveStreamStatus, 26, false));
        setLcid(jceInputStream.read(this.lcid, 27, false));
        setLcidText(jceInputStream.readString(28, false));
        setCreatedTime(jceInputStream.read(this.createdTime, 29, false));
        setUpdatedTime(jceInputStream.read(this.updatedTime, 30, false));
        if (cache_teamRoomViews == null) {
            cache_teamRoomViews = new ArrayList<>();
            cache_teamRoomViews.add(new TeamRoomView());
        }
        setTeamRoomViews((ArrayList) jceInputStream.read(cache_teamRoomViews, 31, false));
        setTeamId(jceInputStream.read(this.teamId, 32, false));
        setIsLottery(jceInputStream.read(this.isLottery, 33, false));
        setMicroPKStatus(jceInputStream.read(this.microPKStatus, 34, false));
        // Struct templates follow the same lazy pattern as list templates. Tag 35's template is a
        // single StarLiveRoomView rather than a one-element list.
        if (cache_starLiveRoomView == null) {
            cache_starLiveRoomView = new StarLiveRoomView();
        }
        // The stream's read returns a general type, hence the cast back to the field's type before
        // the setter.
        setStarLiveRoomView((StarLiveRoomView) jceInputStream.read(cache_starLiveRoomView, 35, false));
        setEndLiveTime(jceInputStream.read(this.endLiveTime, 36, false));
        if (cache_showScreenshots == null) {
            cache_showScreenshots = new ArrayList<>();
            cache_showScreenshots.add(new RoomScreenshotsView());
        }
        setShowScreenshots((ArrayList) jceInputStream.read(cache_showScreenshots, 37, false));
        setAiRecommend(jceInputStream.readString(38, false));
        if (cache_coverLabels == null) {
            cache_coverLabels = new ArrayList<>();
            cache_coverLabels.add(new CoverLabelView());
        }
        setCoverLabels((ArrayList) jceInputStream.read(cache_coverLabels, 39, false));
        if (cache_anchorLabels == null) {
            cache_anchorLabels = new ArrayList<>();
            cache_anchorLabels.add(new AnchorLabelView());
        }
        setAnchorLabels((ArrayList) jceInputStream.read(cache_anchorLabels, 40, false));
        setIsGuessing(jceInputStream.read(this.isGuessing, 41, false));
        if (cache_roomLineInfo == null) {
            cache_roomLineInfo = new RoomLineInfo();
        }
        setRoomLineInfo((RoomLineInfo) jceInputStream.read(cache_roomLineInfo, 42, false));
        setAvatarBoxUrl(jceInputStream.readString(43, false));
        if (cache_anchorScreenshots == null) {
            cache_anchorScreenshots = new ArrayList<>();
            cache_anchorScreenshots.add(new RoomScreenshotsView());
        }
        setAnchorScreenshots((ArrayList) jceInputStream.read(cache_anchorScreenshots, 44, false));
        setMStreamPkg(jceInputStream.readString(45, false));
        setSuperscriptType(jceInputStream.read(this.superscriptType, 46, false));
        setSuperscriptText(jceInputStream.readString(47, false));
        if (cache_gameAbbrList == null) {
            cache_gameAbbrList = new ArrayList<>();
            cache_gameAbbrList.add(new GameAbbr());
        }
        setGameAbbrList((ArrayList) jceInputStream.read(cache_gameAbbrList, 48, false));
        setViewerNumRef(jceInputStream.read(this.viewerNumRef, 49, false));
        setFps(jceInputStream.read(this.fps, 50, false));
        setBitRate(jceInputStream.read(this.bitRate, 51, false));
        setSharpness(jceInputStream.read(this.sharpness, 52, false));
        setViewerScore(jceInputStream.read(this.viewerScore, 53, false));
        setPlatform(jceInputStream.readString(54, false));
        setVersion(jceInputStream.readString(55, false));
        setTemplateType(jceInputStream.read(this.templateType, 56, false));
        setLiveId(jceInputStream.read(this.liveId, 57, false));
        if (cache_interceptReasonView == null) {
            cache_interceptReasonView = new InterceptReasonView();
        }
        // There is no read for tag 58. After liveId at 57 the next read is tag 59, mirroring
        // writeTo, which also writes nothing at 58.
        setInterceptReasonView((InterceptReasonView) jceInputStream.read(cache_interceptReasonView, 59, false));
        if (cache_voiceScreenshots == null) {
            cache_voiceScreenshots = new ArrayList<>();
            cache_voiceScreenshots.add(new RoomScreenshotsView());
        }
        setVoiceScreenshots((ArrayList) jceInputStream.read(cache_voiceScreenshots, 60, false));
        if (cache_activityLabelView == null) {
            cache_activityLabelView = new ActivityLabelView();
        }
        setActivityLabelView((ActivityLabelView) jceInputStream.read(cache_activityLabelView, 61, false));
        setIsPlayback(jceInputStream.read(this.isPlayback, 62, false));
        setDynamicAvatarBoxUrl(jceInputStream.readString(63, false));
        setStartLiveTime(jceInputStream.read(this.startLiveTime, 64, false));
        if (cache_userTitleData == null) {
            cache_userTitleData = new UserTitleData();
        }
        setUserTitleData((UserTitleData) jceInputStream.read(cache_userTitleData, 65, false));
        setHighLightStatus(jceInputStream.read(this.highLightStatus, 66, false));
        if (cache_pkLiveRoomView == null) {
            cache_pkLiveRoomView = new PkLiveRoomView();
        }
        // Each struct template is allocated once and then reused by every later readFrom call on
        // any instance.
        setPkLiveRoomView((PkLiveRoomView) jceInputStream.read(cache_pkLiveRoomView, 67, false));
        if (cache_normalMultiRoomList == null) {
            cache_normalMultiRoomList = new ArrayList<>();
            cache_normalMultiRoomList.add(new NormalMultiRoomView());
        }
        setNormalMultiRoomList((ArrayList) jceInputStream.read(cache_normalMultiRoomList, 68, false));
        setStrategy(jceInputStream.readString(69, false));
        setSource(jceInputStream.readString(70, false));
        setSubRoomSort(jceInputStream.read(this.subRoomSort, 71, false));
        setNextLiveNoticeTimestamp(jceInputStream.read(this.nextLiveNoticeTimestamp, 72, false));
        setNextLiveNoticeEndTime(jceInputStream.read(this.nextLiveNoticeEndTime, 73, false));
        setNextLiveNoticeDesc(jceInputStream.readString(74, false));
        // Jumps from tag 74 to 77, matching writeTo. Tags 75 and 76 are not read, so if a stream
        // carries them, the input stream steps over them while seeking tag 77.
        setAuthenticatedAnchorV2(jceInputStream.read(this.authenticatedAnchorV2, 77, false));
        if (cache_meetingInfo == null) {
            cache_meetingInfo = new MeetingInfo();
        }
        setMeetingInfo((MeetingInfo) jceInputStream.read(cache_meetingInfo, 78, false));
        setIScene(jceInputStream.read(this.iScene, 79, false));
        setRecommendReasonId(jceInputStream.read(this.recommendReasonId, 80, false));
        setLoc(jceInputStream.read(this.loc, 81, false));
        setRecommendedReason(jceInputStream.readString(82, false));
        setRecommendNameCode(jceInputStream.read(this.recommendNameCode, 83, false));
        setActionType(jceInputStream.read(this.actionType, 84, false));
        setIsLiveHouse(jceInputStream.read(this.isLiveHouse, 85, false));
        setLiveType(jceInputStream.read(this.liveType, 86, false));
        setVoiceLabel(jceInputStream.readString(87, false));
        setBlockCurrentUser(jceInputStream.read(this.blockCurrentUser, 88, false));
        if (cache_pkSummaryView == null) {
            cache_pkSummaryView = new PkSummaryView();
        }
        setPkSummaryView((PkSummaryView) jceInputStream.read(cache_pkSummaryView, 89, false));
        if (cache_entertainmentLabelList == null) {
            cache_entertainmentLabelList = new ArrayList<>();
            cache_entertainmentLabelList.add(new EntertainmentLable());
        }
        setEntertainmentLabelList((ArrayList) jceInputStream.read(cache_entertainmentLabelList, 90, false));
        if (cache_dataAnalysisActivityLabelViews == null) {
            cache_dataAnalysisActivityLabelViews = new ArrayList<>();
            cache_dataAnalysisActivityLabelViews.add(new ActivityLabelView());
        }
        // The last read, tag 91. It stays last because tags are consumed in ascending order.
        setDataAnalysisActivityLabelViews((ArrayList) jceInputStream.read(cache_dataAnalysisActivityLabelViews, 91, false));
    }

    /**
     * Writes each field under its tag in ascending order, from 0 to 91, leaving out 58, 75 and 76.
     * Primitives are always written. Each String, list and nested struct is first copied into a
     * local and written only if it is non-null, so a null reference leaves its tag out of the
     * output.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Reading the field once into a local means the null check and the write see the same
        // reference.
        String defaultRoomName = this.DEFAULT_ROOM_NAME;
        if (defaultRoomName != null) {
            jceOutputStream.write(defaultRoomName, 0);
        }
        String defaultRoomGame = this.DEFAULT_ROOM_GAME;
        if (defaultRoomGame != null) {
            jceOutputStream.write(defaultRoomGame, 1);
        }
        String defaultLiveAnnouncement = this.DEFAULT_LIVE_ANNOUNCEMENT;
        if (defaultLiveAnnouncement != null) {
            jceOutputStream.write(defaultLiveAnnouncement, 2);
        }
        // Numeric fields have no null state, so tag 3 appears in every output, even when id is 0.
        jceOutputStream.write(this.id, 3);
        String roomTheme = this.roomTheme;
        if (roomTheme != null) {
            jceOutputStream.write(roomTheme, 4);
        }
        String alise = this.alise;
        if (alise != null) {
            jceOutputStream.write(alise, 5);
        }
        jceOutputStream.write(this.roomType, 6);
        String roomTypeName = this.roomTypeName;
        if (roomTypeName != null) {
            jceOutputStream.write(roomTypeName, 7);
        }
        jceOutputStream.write(this.roomSort, 8);
        jceOutputStream.write(this.businessType, 9);
        String anchorName = this.anchorName;
        if (anchorName != null) {
            jceOutputStream.write(anchorName, 10);
        }
        String anchorAvatarUrl = this.anchorAvatarUrl;
        if (anchorAvatarUrl != null) {
            jceOutputStream.write(anchorAvatarUrl, 11);
        }
        String anchorAnnouncement = this.anchorAnnouncement;
        if (anchorAnnouncement != null) {
            jceOutputStream.write(anchorAnnouncement, 12);
        }
        String anchorCountryCode = this.anchorCountryCode;
        if (anchorCountryCode != null) {
            jceOutputStream.write(anchorCountryCode, 13);
        }
        jceOutputStream.write(this.eventId, 14);
        // A non-null list is written under tag 15 even when it is empty. Only null omits the tag,
        // and then readFrom finds no data for tag 15.
        ArrayList<EventRoomView> eventRoomListView = this.eventRoomListView;
        if (eventRoomListView != null) {
            jceOutputStream.write(eventRoomListView, 15);
        }
        String headImg = this.headImg;
        if (headImg != null) {
            jceOutputStream.write(headImg, 16);
        }
        String backgroundImg = this.backgroundImg;
        if (backgroundImg != null) {
            jceOutputStream.write(backgroundImg, 17);
        }
        jceOutputStream.write(this.anchorId, 18);
        jceOutputStream.write(this.userId, 19);
        jceOutputStream.write(this.viewerNum, 20);
        jceOutputStream.write(this.fanCount, 21);
        // Tag 22 is written for both true and false, so readFrom's default only comes into play
        // when the bytes were produced elsewhere without it.
        jceOutputStream.write(this.isFollow, 22);
        ArrayList<RoomScreenshotsView> roomScreenshots = this.roomScreenshots;
        if (roomScreenshots != null) {
            jceOutputStream.write(roomScreenshots, 23);
        }
        String roomNumbering = this.roomNumbering;
        if (roomNumbering != null) {
            jceOutputStream.write(roomNumbering, 24);
        }
        jceOutputStream.write(this.onlineStatus, 25);
        jceOutputStream.write(this.liveStreamStatus, 26);
        jceOutputStream.write(this.lcid, 27);
        String lcidText = this.lcidText;
        if (lcidText != null) {
            jceOutputStream.write(lcidText, 28);
        }
        jceOutputStream.write(this.createdTime, 29);
        jceOutputStream.write(this.updatedTime, 30);
        ArrayList<TeamRoomView> teamRoomViews = this.teamRoomViews;
        if (teamRoomViews != null) {
            jceOutputStream.write(teamRoomViews, 31);
        }
        jceOutputStream.write(this.teamId, 32);
        jceOutputStream.write(this.isLottery, 33);
        jceOutputStream.write(this.microPKStatus, 34);
        StarLiveRoomView starLiveRoomView = this.starLiveRoomView;
        if (starLiveRoomView != null) {
            jceOutputStream.write(starLiveRoomView, 35);
        }
        jceOutputStream.write(this.endLiveTime, 36);
        ArrayList<RoomScreenshotsView> showScreenshots = this.showScreenshots;
        if (showScreenshots != null) {
            jceOutputStream.write(showScreenshots, 37);
        }
        String aiRecommend = this.aiRecommend;
        if (aiRecommend != null) {
            jceOutputStream.write(aiRecommend, 38);
        }
        ArrayList<CoverLabelView> coverLabels = this.coverLabels;
        if (coverLabels != null) {
            jceOutputStream.write(coverLabels, 39);
        }
        ArrayList<AnchorLabelView> anchorLabels = this.anchorLabels;
        if (anchorLabels != null) {
            jceOutputStream.write(anchorLabels, 40);
        }
        jceOutputStream.write(this.isGuessing, 41);
        RoomLineInfo roomLineInfo = this.roomLineInfo;
        if (roomLineInfo != null) {
            jceOutputStream.write(roomLineInfo, 42);
        }
        String avatarBoxUrl = this.avatarBoxUrl;
        if (avatarBoxUrl != null) {
            jceOutputStream.write(avatarBoxUrl, 43);
        }
        ArrayList<RoomScreenshotsView> anchorScreenshots = this.anchorScreenshots;
        // The same null rule applies to each of the four RoomScreenshotsView lists, which go to
        // tags 23, 37, 44 and 60 and are never merged.
        if (anchorScreenshots != null) {
            jceOutputStream.write(anchorScreenshots, 44);
        }
        String mStreamPkg = this.mStreamPkg;
        if (mStreamPkg != null) {
            jceOutputStream.write(mStreamPkg, 45);
        }
        jceOutputStream.write(this.superscriptType, 46);
        String superscriptText = this.superscriptText;
        if (superscriptText != null) {
            jceOutputStream.write(superscriptText, 47);
        }
        ArrayList<GameAbbr> gameAbbrList = this.gameAbbrList;
        if (gameAbbrList != null) {
            jceOutputStream.write(gameAbbrList, 48);
        }
        jceOutputStream.write(this.viewerNumRef, 49);
        jceOutputStream.write(this.fps, 50);
        jceOutputStream.write(this.bitRate, 51);
        jceOutputStream.write(this.sharpness, 52);
        jceOutputStream.write(this.viewerScore, 53);
        String platform = this.platform;
        if (platform != null) {
            jceOutputStream.write(platform, 54);
        }
        String version = this.version;
        if (version != null) {
            jceOutputStream.write(version, 55);
        }
        jceOutputStream.write(this.templateType, 56);
        jceOutputStream.write(this.liveId, 57);
        // Tag 58 is skipped here; the nested struct goes straight to tag 59, as in readFrom.
        InterceptReasonView interceptReasonView = this.interceptReasonView;
        if (interceptReasonView != null) {
            jceOutputStream.write(interceptReasonView, 59);
        }
        ArrayList<RoomScreenshotsView> voiceScreenshots = this.voiceScreenshots;
        if (voiceScreenshots != null) {
            jceOutputStream.write(voiceScreenshots, 60);
        }
        ActivityLabelView activityLabelView = this.activityLabelView;
        if (activityLabelView != null) {
            jceOutputStream.write(activityLabelView, 61);
        }
        jceOutputStream.write(this.isPlayback, 62);
        String dynamicAvatarBoxUrl = this.dynamicAvatarBoxUrl;
        if (dynamicAvatarBoxUrl != null) {
            jceOutputStream.write(dynamicAvatarBoxUrl, 63);
        }
        jceOutputStream.write(this.startLiveTime, 64);
        // A nested struct is written whole under this single tag, and its inner tags are scoped to
        // that nested struct, so they do not collide with this struct's tag numbers.
        UserTitleData userTitleData = this.userTitleData;
        if (userTitleData != null) {
            jceOutputStream.write(userTitleData, 65);
        }
        jceOutputStream.write(this.highLightStatus, 66);
        PkLiveRoomView pkLiveRoomView = this.pkLiveRoomView;
        if (pkLiveRoomView != null) {
            jceOutputStream.write(pkLiveRoomView, 67);
        }
        ArrayList<NormalMultiRoomView> normalMultiRoomList = this.normalMultiRoomList;
        if (normalMultiRoomList != null) {
            jceOutputStream.write(normalMultiRoomList, 68);
        }
        String strategy = this.strategy;
        if (strategy != null) {
            jceOutputStream.write(strategy, 69);
        }
        String source = this.source;
        if (source != null) {
            jceOutputStream.write(source, 70);
        }
        jceOutputStream.write(this.subRoomSort, 71);
        jceOutputStream.write(this.nextLiveNoticeTimestamp, 72);
        jceOutputStream.write(this.nextLiveNoticeEndTime, 73);
        String nextLiveNoticeDesc = this.nextLiveNoticeDesc;
        if (nextLiveNoticeDesc != null) {
            jceOutputStream.write(nextLiveNoticeDesc, 74);
        }
        // Tags 75 and 76 are skipped, matching readFrom's jump from 74 to 77.
        jceOutputStream.write(this.authenticatedAnchorV2, 77);
        MeetingInfo meetingInfo = this.meetingInfo;
        if (meetingInfo != null) {
            jceOutputStream.write(meetingInfo, 78);
        }
        jceOutputStream.write(this.iScene, 79);
        jceOutputStream.write(this.recommendReasonId, 80);
        jceOutputStream.write(this.loc, 81);
        String recommendedReason = this.recommendedReason;
        if (recommendedReason != null) {
            jceOutputStream.write(recommendedReason, 82);
        }
        jceOutputStream.write(this.recommendNameCode, 83);
        jceOutputStream.write(this.actionType, 84);
        jceOutputStream.write(this.isLiveHouse, 85);
        jceOutputStream.write(this.liveType, 86);
        String voiceLabel = this.voiceLabel;
        if (voiceLabel != null) {
            jceOutputStream.write(voiceLabel, 87);
        }
        jceOutputStream.write(this.blockCurrentUser, 88);
        PkSummaryView pkSummaryView = this.pkSummaryView;
        if (pkSummaryView != null) {
            jceOutputStream.write(pkSummaryView, 89);
        }
        ArrayList<EntertainmentLable> entertainmentLabelList = this.entertainmentLabelList;
        if (entertainmentLabelList != null) {
            jceOutputStream.write(entertainmentLabelList, 90);
        }
        ArrayList<ActivityLabelView> dataAnalysisActivityLabelViews = this.dataAnalysisActivityLabelViews;
        if (dataAnalysisActivityLabelViews != null) {
            // Tag 91 is the final write, matching the final read in readFrom.
            jceOutputStream.write(dataAnalysisActivityLabelViews, 91);
        }
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the whole struct with writeTo into a fresh JceOutputStream and stores the bytes
     * in the parcel as one length-prefixed byte array; flags are not consulted. createFromParcel
     * must read back exactly one byte array for the following parcel positions to stay aligned.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<LiveRoomView> CREATOR = new Creator<LiveRoomView>() {
        @Override
        public LiveRoomView createFromParcel(Parcel parcel) {
            // Rebuilding goes through the JCE decoding path rather than reading fields one by one
            // from the parcel: createByteArray takes back the array stored by writeToParcel, and
            // warp points the stream at it.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            // Starting from the no-arg constructor means any numeric or boolean tag absent from
            // the bytes keeps that constructor's value; for example, isFollow stays true.
            LiveRoomView liveRoomView = new LiveRoomView();
            liveRoomView.readFrom(jceInputStream);
            return liveRoomView;
        }

        // Required by Parcelable.Creator for typed arrays. The returned array's slots all start as
        // null.
        @Override
        public LiveRoomView[] newArray(int size) {
            return new LiveRoomView[size];
        }
    };
}
