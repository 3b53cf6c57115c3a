/*
 * Holds one live-room record as a Jce struct of 102 fields and converts it between Jce bytes,
 * Android parcels and debug text. writeTo emits each field under a fixed numeric tag, and readFrom
 * decodes the same tags back through the setters. Lazily built static prototypes tell the input
 * stream how to rebuild lists, the map and nested structs. writeToParcel and CREATOR carry the Jce
 * bytes inside a Parcel as one byte array, so parcelling only round-trips while the read and write
 * tag tables match. equals, hashCode and display each walk every field, including the three
 * DEFAULT_ strings.
 */
package com.calnorel.wup.nimo_buss;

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
import java.util.HashMap;
import java.util.Map;
import com.calnorel.wup.userinfocard.UserTitleData;
import com.calnorel.wupbean.nimo_buss.ActivityLabelView;
import com.calnorel.wupbean.nimo_buss.AnchorLabelView;
import com.calnorel.wupbean.nimo_buss.CoverLabelView;
import com.calnorel.wupbean.nimo_buss.EventRoomView;
import com.duowan.Nimo.PkLiveRoomView;
import com.duowan.NimoStreamer.StarLiveRoomView;

/**
 * Extending JceStruct lets Jce streams call writeTo and readFrom on this type, including when it
 * is nested inside another struct. Cloneable backs the shallow clone below. Parcelable lets a room
 * cross Android process or component boundaries, carried as its Jce bytes rather than field by
 * field.
 */
public class LiveRoomView extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes are shared by every LiveRoomView. Each one is built the first time
     * readFrom reaches its tag and is reused on every later call. writeTo, equals, hashCode and
     * display never read them, and no getter returns them. Each list prototype holds one element
     * of the field's element type, and cache_rankingInfos holds one key-value pair. readFrom
     * passes these to the stream so it knows which element, key and value types to build for that
     * tag.
     */
    static ArrayList<EventRoomView> cache_eventRoomListView;
    static ArrayList<RoomScreenshotsView> cache_roomScreenshots;
    static ArrayList<TeamRoomView> cache_teamRoomViews;
    /**
     * Single-struct prototypes such as this one are the bare object rather than a one-element
     * list. They are handed straight to the stream for their tag, which is 35 in this case.
     */
    static StarLiveRoomView cache_starLiveRoomView;
    static ArrayList<RoomScreenshotsView> cache_showScreenshots;
    static ArrayList<CoverLabelView> cache_coverLabels;
    static ArrayList<AnchorLabelView> cache_anchorLabels;
    static RoomLineInfo cache_roomLineInfo;
    static ArrayList<RoomScreenshotsView> cache_anchorScreenshots;
    static ArrayList<GameAbbr> cache_gameAbbrList;
    static InterceptReasonView cache_interceptReasonView;
    static ArrayList<RoomScreenshotsView> cache_voiceScreenshots;
    /**
     * The single ActivityLabelView for tag 61 has its own prototype here. It is separate from
     * cache_dataAnalysisActivityLabelViews, the one-element list prototype used for the list at
     * tag 91, even though both involve the same element type.
     */
    static ActivityLabelView cache_activityLabelView;
    static UserTitleData cache_userTitleData;
    static PkLiveRoomView cache_pkLiveRoomView;
    static ArrayList<NormalMultiRoomView> cache_normalMultiRoomList;
    static MeetingInfo cache_meetingInfo;
    static PkSummaryView cache_pkSummaryView;
    static ArrayList<EntertainmentLable> cache_entertainmentLabelList;
    static ArrayList<ActivityLabelView> cache_dataAnalysisActivityLabelViews;
    static ArrayList<VoiceEntertainmentLabelLevel2> cache_voiceLabelList;
    static TeamPKSummaryView cache_teamPKSummaryView;;
    static GuardianKnightInfo cache_guardianKnightInfo;
    /**
     * This is the only map prototype. Its single entry pairs the Integer key 0 with a new
     * RankingInfo, which gives readFrom both the key type and the value type to pass for tag 104.
     */
    static Map<Integer, RankingInfo> cache_rankingInfos;

    /**
     * Rebuilds a room from a Parcel filled by writeToParcel. The parcel's next item must be the
     * byte array that writeToParcel wrote, because createFromParcel reads exactly one byte array
     * and decodes all fields from it. Any change to how writeToParcel packs the bytes has to be
     * mirrored here.
     */
    public static final Creator<LiveRoomView> CREATOR = new Creator<LiveRoomView>() {
        @Override // android.os.Parcelable.Creator
        public LiveRoomView createFromParcel(Parcel parcel) {
            // createByteArray reads back the length-prefixed array that writeByteArray stored, so
            // the whole Jce payload arrives as one array.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The stream is given the bytes before readFrom runs, so decoding starts at the first
            // byte of the payload.
            jceInputStream.warp(createByteArray);
            // A new instance starts from the no-argument constructor's state. Primitive reads in
            // readFrom pass the current field value as the fallback, so a tag missing from the
            // bytes leaves that default in place, for example isFollow stays true.
            LiveRoomView liveRoomView = new LiveRoomView();
            liveRoomView.readFrom(jceInputStream);
            return liveRoomView;
        }

        // Part of the Parcelable.Creator contract for typed arrays. It returns an array of the
        // requested length whose slots are all null.
        @Override // android.os.Parcelable.Creator
        public LiveRoomView[] newArray(int size) {
            return new LiveRoomView[size];
        }
    };
    /**
     * Despite their constant-style names, these three are mutable instance fields. They are
     * written under tags 0 to 2, replaced by readFrom, and compared by equals and hashCode. Two
     * rooms that differ only in these texts are therefore unequal and usually hash apart.
     */
    public String DEFAULT_ROOM_NAME = "xxx's Live Channel";
    public String DEFAULT_ROOM_GAME = "unknow";
    public String DEFAULT_LIVE_ANNOUNCEMENT = "Hi! New streamer here. Hope you enjoy my livestreams and feel free to tap that follow button!";
    /**
     * Tag 3. Every long, int and boolean field here is written by writeTo unconditionally, even
     * when it holds zero. readFrom passes each one's current value to the stream as the fallback
     * for an absent tag.
     */
    public long id = 0;
    /**
     * Tag 4. String fields start as empty strings so that writeTo emits them. If a setter stores
     * null in one, writeTo skips that tag entirely, and the receiving side then sees the field as
     * absent.
     */
    public String roomTheme = "";
    public String alise = "";
    /**
     * Tag 6, held as a long. roomSort and businessType, which follow at tags 8 and 9, are ints, so
     * values moved between these fields must fit the narrower type.
     */
    public long roomType = 0;
    public String roomTypeName = "";
    public int roomSort = 0;
    public int businessType = 0;
    public String anchorName = "";
    public String anchorAvatarUrl = "";
    public String anchorAnnouncement = "";
    public String anchorCountryCode = "";
    public long eventId = 0;
    /**
     * Tag 15. Collection and nested-struct fields start as null and stay out of the written bytes
     * until something is assigned. Getters return the stored reference, so a caller that changes a
     * returned list is changing this object's data, and that change shows up in the next writeTo.
     */
    public ArrayList<EventRoomView> eventRoomListView = null;
    public String headImg = "";
    public String backgroundImg = "";
    public long anchorId = 0;
    public long userId = 0;
    public long viewerNum = 0;
    public long fanCount = 0;
    /**
     * Tag 22, and the only boolean field. Unlike the int flags named is-something, which start at
     * 0, this one starts as true. A fresh or decoded room whose bytes lack tag 22 therefore
     * reports true.
     */
    public boolean isFollow = true;
    /**
     * Tag 23. This is one of four RoomScreenshotsView lists, the others being showScreenshots
     * (37), anchorScreenshots (44) and voiceScreenshots (60). Each has its own tag and its own
     * static prototype, so decoding one never affects the others.
     */
    public ArrayList<RoomScreenshotsView> roomScreenshots = null;
    public String roomNumbering = "";
    public int onlineStatus = 0;
    public int liveStreamStatus = 0;
    public int lcid = 0;
    public String lcidText = "";
    public long createdTime = 0;
    public long updatedTime = 0;
    /**
     * Tag 31. It is decoded with a one-element TeamRoomView prototype and written only when
     * non-null.
     */
    public ArrayList<TeamRoomView> teamRoomViews = null;
    public int teamId = 0;
    public int isLottery = 0;
    public int microPKStatus = 0;
    /**
     * Tag 35. It is a nested struct decoded from cache_starLiveRoomView and omitted from the
     * written bytes while null.
     */
    public StarLiveRoomView starLiveRoomView = null;
    /**
     * Tag 36, held as a long. startLiveTime at tag 64 is declared int, so a value copied from this
     * field into startLiveTime must fit in an int.
     */
    public long endLiveTime = 0;
    public ArrayList<RoomScreenshotsView> showScreenshots = null;
    public String aiRecommend = "";
    public ArrayList<CoverLabelView> coverLabels = null;
    public ArrayList<AnchorLabelView> anchorLabels = null;
    public int isGuessing = 0;
    /**
     * Tag 42. It is a nested struct whose prototype is cache_roomLineInfo, and it stays null
     * unless assigned or decoded.
     */
    public RoomLineInfo roomLineInfo = null;
    public String avatarBoxUrl = "";
    public ArrayList<RoomScreenshotsView> anchorScreenshots = null;
    public String mStreamPkg = "";
    public int superscriptType = 0;
    public String superscriptText = "";
    /**
     * Tag 48. It is a GameAbbr list, decoded through a one-element prototype and written only when
     * non-null.
     */
    public ArrayList<GameAbbr> gameAbbrList = null;
    public long viewerNumRef = 0;
    public int fps = 0;
    public long bitRate = 0;
    public int sharpness = 0;
    public long viewerScore = 0;
    public String platform = "";
    public String version = "";
    public int templateType = 0;
    /**
     * Tag 57. The next field, interceptReasonView, uses tag 59. Tag 58 appears in neither readFrom
     * nor writeTo, so a new field must not claim it in one method without the other.
     */
    public long liveId = 0;
    /**
     * Tag 59. This is where field position and tag number start to differ: the field sits at index
     * 58 in hashCode's array but is tagged 59.
     */
    public InterceptReasonView interceptReasonView = null;
    public ArrayList<RoomScreenshotsView> voiceScreenshots = null;
    public ActivityLabelView activityLabelView = null;
    public int isPlayback = 0;
    public String dynamicAvatarBoxUrl = "";
    public int startLiveTime = 0;
    /**
     * Tag 65. It is a nested UserTitleData struct decoded through cache_userTitleData and omitted
     * while null.
     */
    public UserTitleData userTitleData = null;
    public int highLightStatus = 0;
    public PkLiveRoomView pkLiveRoomView = null;
    /**
     * Tag 68. It is a list of NormalMultiRoomView decoded through its own one-element prototype.
     */
    public ArrayList<NormalMultiRoomView> normalMultiRoomList = null;
    public String strategy = "";
    public String source = "";
    public int subRoomSort = 0;
    public long nextLiveNoticeTimestamp = 0;
    public long nextLiveNoticeEndTime = 0;
    public String nextLiveNoticeDesc = "";
    /**
     * Tag 77, following nextLiveNoticeDesc at 74. Tags 75 and 76 are used by neither readFrom nor
     * writeTo, and both methods skip them in the same way.
     */
    public int authenticatedAnchorV2 = 0;
    /**
     * Tag 78. It is a nested MeetingInfo struct, the first field after the jump over tags 75 and
     * 76.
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
    public int blockCurrentUser = 0;
    public PkSummaryView pkSummaryView = null;
    public ArrayList<EntertainmentLable> entertainmentLabelList = null;
    /**
     * Tag 91. It is a list of ActivityLabelView, separate from the single activityLabelView at tag
     * 61. Assigning one does not change the other.
     */
    public ArrayList<ActivityLabelView> dataAnalysisActivityLabelViews = null;
    public String anchorLocationAnnounce = "";
    public String anchorAgeAnnounce = "";
    public int anchorSex = 0;
    public String bio = "";
    public int hasNewPost = 0;
    public ArrayList<VoiceEntertainmentLabelLevel2> voiceLabelList = null;
    public long guildId = 0;
    /**
     * Tag 100, following guildId at 98. Tag 99 is used by neither readFrom nor writeTo.
     */
    public TeamPKSummaryView teamPKSummaryView = null;
    public int autoPlayWhiteListStatus = 0;
    public String showLevelLabel = "";
    public GuardianKnightInfo guardianKnightInfo = null;
    /**
     * Tag 104, the only map field. Its keys are Integer, so int lookups autobox. Like the lists,
     * it is null by default and is only written once assigned.
     */
    public Map<Integer, RankingInfo> rankingInfos = null;
    /**
     * Tag 105, the highest tag. A new field would take a tag above this in both readFrom and
     * writeTo, and a new slot at the end of hashCode's array.
     */
    public int coverStyle = 0;

    /**
     * Passes every field's own initializer value back through its setter, in tag order, so the
     * object's state is the same as the initializers alone. That state is empty strings, zeros,
     * null collections and structs, isFollow true and the three DEFAULT_ texts. CREATOR relies on
     * this state as the base that readFrom overwrites.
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
        setAnchorLocationAnnounce(this.anchorLocationAnnounce);
        setAnchorAgeAnnounce(this.anchorAgeAnnounce);
        setAnchorSex(this.anchorSex);
        setBio(this.bio);
        setHasNewPost(this.hasNewPost);
        setVoiceLabelList(this.voiceLabelList);
        setGuildId(this.guildId);
        setTeamPKSummaryView(this.teamPKSummaryView);
        setAutoPlayWhiteListStatus(this.autoPlayWhiteListStatus);
        setShowLevelLabel(this.showLevelLabel);
        setGuardianKnightInfo(this.guardianKnightInfo);
        setRankingInfos(this.rankingInfos);
        setCoverStyle(this.coverStyle);
    }

    /**
     * Returns a short dotted name for the struct. It has a different form from the Java package
     * path returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.LiveRoomView";
    }

    /**
     * Object.clone makes a shallow copy. Primitive and String fields are copied by value, but the
     * lists, the map and the nested structs are shared between the original and the copy. Editing
     * a list through one of them therefore changes what both serialize, compare and hash.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Appends every field, labelled with its Java name, to sb through a JceDisplayer at the given
     * indent level. The order is declaration order, which is also ascending tag order. Lists, the
     * map and nested structs are passed to the displayer whole, and null fields are passed as they
     * are.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The DEFAULT_ texts come first, just as they occupy tags 0 to 2 on the wire.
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
        jceDisplayer.display(this.dataAnalysisActivityLabelViews, "dataAnalysisActivityLabelViews");
        jceDisplayer.display(this.anchorLocationAnnounce, "anchorLocationAnnounce");
        jceDisplayer.display(this.anchorAgeAnnounce, "anchorAgeAnnounce");
        jceDisplayer.display(this.anchorSex, "anchorSex");
        jceDisplayer.display(this.bio, "bio");
        jceDisplayer.display(this.hasNewPost, "hasNewPost");
        jceDisplayer.display(this.voiceLabelList, "voiceLabelList");
        jceDisplayer.display(this.guildId, "guildId");
        jceDisplayer.display(this.teamPKSummaryView, "teamPKSummaryView");
        jceDisplayer.display(this.autoPlayWhiteListStatus, "autoPlayWhiteListStatus");
        jceDisplayer.display(this.showLevelLabel, "showLevelLabel");
        jceDisplayer.display(this.guardianKnightInfo, "guardianKnightInfo");
        jceDisplayer.display(this.rankingInfos, "rankingInfos");
        jceDisplayer.display(this.coverStyle, "coverStyle");
    }

    /**
     * Two rooms are equal only when they are the same runtime class and all 102 fields match under
     * JceUtil.equals. That includes the DEFAULT_ strings and every nested list, map and struct.
     * Because the check uses getClass, a subclass instance never equals a plain LiveRoomView. Any
     * field added to the class must be added here and in hashCode together, or equal objects could
     * hash differently.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or different-class argument returns false before the cast below, so the cast
        // cannot throw ClassCastException.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveRoomView liveRoomView = (LiveRoomView) obj;
        return JceUtil.equals(this.DEFAULT_ROOM_NAME, liveRoomView.DEFAULT_ROOM_NAME) && JceUtil.equals(this.DEFAULT_ROOM_GAME, liveRoomView.DEFAULT_ROOM_GAME) && JceUtil.equals(this.DEFAULT_LIVE_ANNOUNCEMENT, liveRoomView.DEFAULT_LIVE_ANNOUNCEMENT) && JceUtil.equals(this.id, liveRoomView.id) && JceUtil.equals(this.roomTheme, liveRoomView.roomTheme) && JceUtil.equals(this.alise, liveRoomView.alise) && JceUtil.equals(this.roomType, liveRoomView.roomType) && JceUtil.equals(this.roomTypeName, liveRoomView.roomTypeName) && JceUtil.equals(this.roomSort, liveRoomView.roomSort) && JceUtil.equals(this.businessType, liveRoomView.businessType) && JceUtil.equals(this.anchorName, liveRoomView.anchorName) && JceUtil.equals(this.anchorAvatarUrl, liveRoomView.anchorAvatarUrl) && JceUtil.equals(this.anchorAnnouncement, liveRoomView.anchorAnnouncement) && JceUtil.equals(this.anchorCountryCode, liveRoomView.anchorCountryCode) && JceUtil.equals(this.eventId, liveRoomView.eventId) && JceUtil.equals(this.eventRoomListView, liveRoomView.eventRoomListView) && JceUtil.equals(this.headImg, liveRoomView.headImg) && JceUtil.equals(this.backgroundImg, liveRoomView.backgroundImg) && JceUtil.equals(this.anchorId, liveRoomView.anchorId) && JceUtil.equals(this.userId, liveRoomView.userId) && JceUtil.equals(this.viewerNum, liveRoomView.viewerNum) && JceUtil.equals(this.fanCount, liveRoomView.fanCount) && JceUtil.equals(this.isFollow, liveRoomView.isFollow) && JceUtil.equals(this.roomScreenshots, liveRoomView.roomScreenshots) && JceUtil.equals(this.roomNumbering, liveRoomView.roomNumbering) && JceUtil.equals(this.onlineStatus, liveRoomView.onlineStatus) && JceUtil.equals(this.liveStreamStatus, liveRoomView.liveStreamStatus) && JceUtil.equals(this.lcid, liveRoomView.lcid) && JceUtil.equals(this.lcidText, liveRoomView.lcidText) && JceUtil.equals(this.createdTime, liveRoomView.createdTime) && JceUtil.equals(this.updatedTime, liveRoomView.updatedTime) && JceUtil.equals(this.teamRoomViews, liveRoomView.teamRoomViews) && JceUtil.equals(this.teamId, liveRoomView.teamId) && JceUtil.equals(this.isLottery, liveRoomView.isLottery) && JceUtil.equals(this.microPKStatus, liveRoomView.microPKStatus) && JceUtil.equals(this.starLiveRoomView, liveRoomView.starLiveRoomView) && JceUtil.equals(this.endLiveTime, liveRoomView.endLiveTime) && JceUtil.equals(this.showScreenshots, liveRoomView.showScreenshots) && JceUtil.equals(this.aiRecommend, liveRoomView.aiRecommend) && JceUtil.equals(this.coverLabels, liveRoomView.coverLabels) && JceUtil.equals(this.anchorLabels, liveRoomView.anchorLabels) && JceUtil.equals(this.isGuessing, liveRoomView.isGuessing) && JceUtil.equals(this.roomLineInfo, liveRoomView.roomLineInfo) && JceUtil.equals(this.avatarBoxUrl, liveRoomView.avatarBoxUrl) && JceUtil.equals(this.anchorScreenshots, liveRoomView.anchorScreenshots) && JceUtil.equals(this.mStreamPkg, liveRoomView.mStreamPkg) && JceUtil.equals(this.superscriptType, liveRoomView.superscriptType) && JceUtil.equals(this.superscriptText, liveRoomView.superscriptText) && JceUtil.equals(this.gameAbbrList, liveRoomView.gameAbbrList) && JceUtil.equals(this.viewerNumRef, liveRoomView.viewerNumRef) && JceUtil.equals(this.fps, liveRoomView.fps) && JceUtil.equals(this.bitRate, liveRoomView.bitRate) && JceUtil.equals(this.sharpness, liveRoomView.sharpness) && JceUtil.equals(this.viewerScore, liveRoomView.viewerScore) && JceUtil.equals(this.platform, liveRoomView.platform) && JceUtil.equals(this.version, liveRoomView.version) && JceUtil.equals(this.templateType, liveRoomView.templateType) && JceUtil.equals(this.liveId, liveRoomView.liveId) && JceUtil.equals(this.interceptReasonView, liveRoomView.interceptReasonView) && JceUtil.equals(this.voiceScreenshots, liveRoomView.voiceScreenshots) && JceUtil.equals(this.activityLabelView, liveRoomView.activityLabelView) && JceUtil.equals(this.isPlayback, liveRoomView.isPlayback) && JceUtil.equals(this.dynamicAvatarBoxUrl, liveRoomView.dynamicAvatarBoxUrl) && JceUtil.equals(this.startLiveTime, liveRoomView.startLiveTime) && JceUtil.equals(this.userTitleData, liveRoomView.userTitleData) && JceUtil.equals(this.highLightStatus, liveRoomView.highLightStatus) && JceUtil.equals(this.pkLiveRoomView, liveRoomView.pkLiveRoomView) && JceUtil.equals(this.normalMultiRoomList, liveRoomView.normalMultiRoomList) && JceUtil.equals(this.strategy, liveRoomView.strategy) && JceUtil.equals(this.source, liveRoomView.source) && JceUtil.equals(this.subRoomSort, liveRoomView.subRoomSort) && JceUtil.equals(this.nextLiveNoticeTimestamp, liveRoomView.nextLiveNoticeTimestamp) && JceUtil.equals(this.nextLiveNoticeEndTime, liveRoomView.nextLiveNoticeEndTime) && JceUtil.equals(this.nextLiveNoticeDesc, liveRoomView.nextLiveNoticeDesc) && JceUtil.equals(this.authenticatedAnchorV2, liveRoomView.authenticatedAnchorV2) && JceUtil.equals(this.meetingInfo, liveRoomView.meetingInfo) && JceUtil.equals(this.iScene, liveRoomView.iScene) && JceUtil.equals(this.recommendReasonId, liveRoomView.recommendReasonId) && JceUtil.equals(this.loc, liveRoomView.loc) && JceUtil.equals(this.recommendedReason, liveRoomView.recommendedReason) && JceUtil.equals(this.recommendNameCode, liveRoomView.recommendNameCode) && JceUtil.equals(this.actionType, liveRoomView.actionType) && JceUtil.equals(this.isLiveHouse, liveRoomView.isLiveHouse) && JceUtil.equals(this.liveType, liveRoomView.liveType) && JceUtil.equals(this.voiceLabel, liveRoomView.voiceLabel) && JceUtil.equals(this.blockCurrentUser, liveRoomView.blockCurrentUser) && JceUtil.equals(this.pkSummaryView, liveRoomView.pkSummaryView) && JceUtil.equals(this.entertainmentLabelList, liveRoomView.entertainmentLabelList) && JceUtil.equals(this.dataAnalysisActivityLabelViews, liveRoomView.dataAnalysisActivityLabelViews) && JceUtil.equals(this.anchorLocationAnnounce, liveRoomView.anchorLocationAnnounce) && JceUtil.equals(this.anchorAgeAnnounce, liveRoomView.anchorAgeAnnounce) && JceUtil.equals(this.anchorSex, liveRoomView.anchorSex) && JceUtil.equals(this.bio, liveRoomView.bio) && JceUtil.equals(this.hasNewPost, liveRoomView.hasNewPost) && JceUtil.equals(this.voiceLabelList, liveRoomView.voiceLabelList) && JceUtil.equals(this.guildId, liveRoomView.guildId) && JceUtil.equals(this.teamPKSummaryView, liveRoomView.teamPKSummaryView) && JceUtil.equals(this.autoPlayWhiteListStatus, liveRoomView.autoPlayWhiteListStatus) && JceUtil.equals(this.showLevelLabel, liveRoomView.showLevelLabel) && JceUtil.equals(this.guardianKnightInfo, liveRoomView.guardianKnightInfo) && JceUtil.equals(this.rankingInfos, liveRoomView.rankingInfos) && JceUtil.equals(this.coverStyle, liveRoomView.coverStyle);
    }

    /**
     * Returns the fully qualified Java name of this class, as opposed to the shorter dotted name
     * from className.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveRoomView";
    }

    /**
     * Getters return their field directly, with no copying or null substitution. List, map and
     * struct getters may return null, and when they do not, they expose the live object held by
     * this room.
     */
    public int getActionType() {
        return this.actionType;
    }

    public ActivityLabelView getActivityLabelView() {
        return this.activityLabelView;
    }

    public String getAiRecommend() {
        return this.aiRecommend;
    }

    public String getAlise() {
        return this.alise;
    }

    public String getAnchorAgeAnnounce() {
        return this.anchorAgeAnnounce;
    }

    public String getAnchorAnnouncement() {
        return this.anchorAnnouncement;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public String getAnchorCountryCode() {
        return this.anchorCountryCode;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public ArrayList<AnchorLabelView> getAnchorLabels() {
        return this.anchorLabels;
    }

    public String getAnchorLocationAnnounce() {
        return this.anchorLocationAnnounce;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public ArrayList<RoomScreenshotsView> getAnchorScreenshots() {
        return this.anchorScreenshots;
    }

    public int getAnchorSex() {
        return this.anchorSex;
    }

    public int getAuthenticatedAnchorV2() {
        return this.authenticatedAnchorV2;
    }

    public int getAutoPlayWhiteListStatus() {
        return this.autoPlayWhiteListStatus;
    }

    public String getAvatarBoxUrl() {
        return this.avatarBoxUrl;
    }

    public String getBackgroundImg() {
        return this.backgroundImg;
    }

    public String getBio() {
        return this.bio;
    }

    public long getBitRate() {
        return this.bitRate;
    }

    public int getBlockCurrentUser() {
        return this.blockCurrentUser;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public ArrayList<CoverLabelView> getCoverLabels() {
        return this.coverLabels;
    }

    public int getCoverStyle() {
        return this.coverStyle;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public String getDEFAULT_LIVE_ANNOUNCEMENT() {
        return this.DEFAULT_LIVE_ANNOUNCEMENT;
    }

    public String getDEFAULT_ROOM_GAME() {
        return this.DEFAULT_ROOM_GAME;
    }

    public String getDEFAULT_ROOM_NAME() {
        return this.DEFAULT_ROOM_NAME;
    }

    public ArrayList<ActivityLabelView> getDataAnalysisActivityLabelViews() {
        return this.dataAnalysisActivityLabelViews;
    }

    public String getDynamicAvatarBoxUrl() {
        return this.dynamicAvatarBoxUrl;
    }

    public long getEndLiveTime() {
        return this.endLiveTime;
    }

    public ArrayList<EntertainmentLable> getEntertainmentLabelList() {
        return this.entertainmentLabelList;
    }

    public long getEventId() {
        return this.eventId;
    }

    public ArrayList<EventRoomView> getEventRoomListView() {
        return this.eventRoomListView;
    }

    public long getFanCount() {
        return this.fanCount;
    }

    public int getFps() {
        return this.fps;
    }

    public ArrayList<GameAbbr> getGameAbbrList() {
        return this.gameAbbrList;
    }

    public GuardianKnightInfo getGuardianKnightInfo() {
        return this.guardianKnightInfo;
    }

    public long getGuildId() {
        return this.guildId;
    }

    public int getHasNewPost() {
        return this.hasNewPost;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    public int getHighLightStatus() {
        return this.highLightStatus;
    }

    public int getIScene() {
        return this.iScene;
    }

    public long getId() {
        return this.id;
    }

    public InterceptReasonView getInterceptReasonView() {
        return this.interceptReasonView;
    }

    /**
     * Uses the get prefix rather than is, pairing with setIsFollow. It returns true for a room
     * that was never assigned and never decoded tag 22.
     */
    public boolean getIsFollow() {
        return this.isFollow;
    }

    public int getIsGuessing() {
        return this.isGuessing;
    }

    public int getIsLiveHouse() {
        return this.isLiveHouse;
    }

    public int getIsLottery() {
        return this.isLottery;
    }

    public int getIsPlayback() {
        return this.isPlayback;
    }

    public int getLcid() {
        return this.lcid;
    }

    public String getLcidText() {
        return this.lcidText;
    }

    public long getLiveId() {
        return this.liveId;
    }

    public int getLiveStreamStatus() {
        return this.liveStreamStatus;
    }

    public int getLiveType() {
        return this.liveType;
    }

    public int getLoc() {
        return this.loc;
    }

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    public MeetingInfo getMeetingInfo() {
        return this.meetingInfo;
    }

    public int getMicroPKStatus() {
        return this.microPKStatus;
    }

    public String getNextLiveNoticeDesc() {
        return this.nextLiveNoticeDesc;
    }

    public long getNextLiveNoticeEndTime() {
        return this.nextLiveNoticeEndTime;
    }

    public long getNextLiveNoticeTimestamp() {
        return this.nextLiveNoticeTimestamp;
    }

    public ArrayList<NormalMultiRoomView> getNormalMultiRoomList() {
        return this.normalMultiRoomList;
    }

    public int getOnlineStatus() {
        return this.onlineStatus;
    }

    public PkLiveRoomView getPkLiveRoomView() {
        return this.pkLiveRoomView;
    }

    public PkSummaryView getPkSummaryView() {
        return this.pkSummaryView;
    }

    public String getPlatform() {
        return this.platform;
    }

    /**
     * Returns the stored map itself, or null when tag 104 was never set or decoded. Changes made
     * through it are reflected in writeTo, equals and hashCode.
     */
    public Map<Integer, RankingInfo> getRankingInfos() {
        return this.rankingInfos;
    }

    public int getRecommendNameCode() {
        return this.recommendNameCode;
    }

    public int getRecommendReasonId() {
        return this.recommendReasonId;
    }

    public String getRecommendedReason() {
        return this.recommendedReason;
    }

    public RoomLineInfo getRoomLineInfo() {
        return this.roomLineInfo;
    }

    public String getRoomNumbering() {
        return this.roomNumbering;
    }

    public ArrayList<RoomScreenshotsView> getRoomScreenshots() {
        return this.roomScreenshots;
    }

    public int getRoomSort() {
        return this.roomSort;
    }

    public String getRoomTheme() {
        return this.roomTheme;
    }

    public long getRoomType() {
        return this.roomType;
    }

    public String getRoomTypeName() {
        return this.roomTypeName;
    }

    public int getSharpness() {
        return this.sharpness;
    }

    public String getShowLevelLabel() {
        return this.showLevelLabel;
    }

    public ArrayList<RoomScreenshotsView> getShowScreenshots() {
        return this.showScreenshots;
    }

    public String getSource() {
        return this.source;
    }

    public StarLiveRoomView getStarLiveRoomView() {
        return this.starLiveRoomView;
    }

    /**
     * Returns an int, while getEndLiveTime returns a long. Code that compares the two widens this
     * value.
     */
    public int getStartLiveTime() {
        return this.startLiveTime;
    }

    public String getStrategy() {
        return this.strategy;
    }

    public int getSubRoomSort() {
        return this.subRoomSort;
    }

    public String getSuperscriptText() {
        return this.superscriptText;
    }

    public int getSuperscriptType() {
        return this.superscriptType;
    }

    public int getTeamId() {
        return this.teamId;
    }

    public TeamPKSummaryView getTeamPKSummaryView() {
        return this.teamPKSummaryView;
    }

    public ArrayList<TeamRoomView> getTeamRoomViews() {
        return this.teamRoomViews;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public long getUpdatedTime() {
        return this.updatedTime;
    }

    public long getUserId() {
        return this.userId;
    }

    public UserTitleData getUserTitleData() {
        return this.userTitleData;
    }

    public String getVersion() {
        return this.version;
    }

    public long getViewerNum() {
        return this.viewerNum;
    }

    public long getViewerNumRef() {
        return this.viewerNumRef;
    }

    public long getViewerScore() {
        return this.viewerScore;
    }

    public String getVoiceLabel() {
        return this.voiceLabel;
    }

    public ArrayList<VoiceEntertainmentLabelLevel2> getVoiceLabelList() {
        return this.voiceLabelList;
    }

    public ArrayList<RoomScreenshotsView> getVoiceScreenshots() {
        return this.voiceScreenshots;
    }

    /**
     * Hashes each of the 102 fields with JceUtil.hashCode into one slot of a fixed array, in the
     * same field order that equals uses. It then folds the array with Arrays.hashCode, which
     * starts at 1 and, for each slot, multiplies the running value by 31 and adds the slot. For a
     * two-slot array holding 3 and 5, the fold gives (31*1+3)*31+5 = 1059.
     */
    @Override // java.lang.Object
    public int hashCode() {
        // The size 102 equals the field count, and slots 0 to 101 run in declaration order. A
        // field appended without enlarging the array would throw ArrayIndexOutOfBoundsException
        // here.
        int[] iArr = new int[102];
        iArr[0] = JceUtil.hashCode(this.DEFAULT_ROOM_NAME);
        iArr[1] = JceUtil.hashCode(this.DEFAULT_ROOM_GAME);
        iArr[2] = JceUtil.hashCode(this.DEFAULT_LIVE_ANNOUNCEMENT);
        iArr[3] = JceUtil.hashCode(this.id);
        iArr[4] = JceUtil.hashCode(this.roomTheme);
        iArr[5] = JceUtil.hashCode(this.alise);
        iArr[6] = JceUtil.hashCode(this.roomType);
        iArr[7] = JceUtil.hashCode(this.roomTypeName);
        iArr[8] = JceUtil.hashCode(this.roomSort);
        iArr[9] = JceUtil.hashCode(this.businessType);
        iArr[10] = JceUtil.hashCode(this.anchorName);
        iArr[11] = JceUtil.hashCode(this.anchorAvatarUrl);
        iArr[12] = JceUtil.hashCode(this.anchorAnnouncement);
        iArr[13] = JceUtil.hashCode(this.anchorCountryCode);
        iArr[14] = JceUtil.hashCode(this.eventId);
        iArr[15] = JceUtil.hashCode(this.eventRoomListView);
        iArr[16] = JceUtil.hashCode(this.headImg);
        iArr[17] = JceUtil.hashCode(this.backgroundImg);
        iArr[18] = JceUtil.hashCode(this.anchorId);
        iArr[19] = JceUtil.hashCode(this.userId);
        iArr[20] = JceUtil.hashCode(this.viewerNum);
        iArr[21] = JceUtil.hashCode(this.fanCount);
        iArr[22] = JceUtil.hashCode(this.isFollow);
        iArr[23] = JceUtil.hashCode(this.roomScreenshots);
        iArr[24] = JceUtil.hashCode(this.roomNumbering);
        iArr[25] = JceUtil.hashCode(this.onlineStatus);
        iArr[26] = JceUtil.hashCode(this.liveStreamStatus);
        iArr[27] = JceUtil.hashCode(this.lcid);
        iArr[28] = JceUtil.hashCode(this.lcidText);
        iArr[29] = JceUtil.hashCode(this.createdTime);
        iArr[30] = JceUtil.hashCode(this.updatedTime);
        iArr[31] = JceUtil.hashCode(this.teamRoomViews);
        iArr[32] = JceUtil.hashCode(this.teamId);
        iArr[33] = JceUtil.hashCode(this.isLottery);
        iArr[34] = JceUtil.hashCode(this.microPKStatus);
        iArr[35] = JceUtil.hashCode(this.starLiveRoomView);
        iArr[36] = JceUtil.hashCode(this.endLiveTime);
        iArr[37] = JceUtil.hashCode(this.showScreenshots);
        iArr[38] = JceUtil.hashCode(this.aiRecommend);
        iArr[39] = JceUtil.hashCode(this.coverLabels);
        iArr[40] = JceUtil.hashCode(this.anchorLabels);
        iArr[41] = JceUtil.hashCode(this.isGuessing);
        iArr[42] = JceUtil.hashCode(this.roomLineInfo);
        iArr[43] = JceUtil.hashCode(this.avatarBoxUrl);
        iArr[44] = JceUtil.hashCode(this.anchorScreenshots);
        iArr[45] = JceUtil.hashCode(this.mStreamPkg);
        iArr[46] = JceUtil.hashCode(this.superscriptType);
        iArr[47] = JceUtil.hashCode(this.superscriptText);
        iArr[48] = JceUtil.hashCode(this.gameAbbrList);
        iArr[49] = JceUtil.hashCode(this.viewerNumRef);
        iArr[50] = JceUtil.hashCode(this.fps);
        iArr[51] = JceUtil.hashCode(this.bitRate);
        iArr[52] = JceUtil.hashCode(this.sharpness);
        iArr[53] = JceUtil.hashCode(this.viewerScore);
        iArr[54] = JceUtil.hashCode(this.platform);
        iArr[55] = JceUtil.hashCode(this.version);
        iArr[56] = JceUtil.hashCode(this.templateType);
        // Slots and tags agree up to liveId at 57. After that they drift: interceptReasonView uses
        // slot 58 but tag 59, and coverStyle uses slot 101 but tag 105, after four skipped tags.
        iArr[57] = JceUtil.hashCode(this.liveId);
        iArr[58] = JceUtil.hashCode(this.interceptReasonView);
        iArr[59] = JceUtil.hashCode(this.voiceScreenshots);
        iArr[60] = JceUtil.hashCode(this.activityLabelView);
        iArr[61] = JceUtil.hashCode(this.isPlayback);
        iArr[62] = JceUtil.hashCode(this.dynamicAvatarBoxUrl);
        iArr[63] = JceUtil.hashCode(this.startLiveTime);
        iArr[64] = JceUtil.hashCode(this.userTitleData);
        iArr[65] = JceUtil.hashCode(this.highLightStatus);
        iArr[66] = JceUtil.hashCode(this.pkLiveRoomView);
        iArr[67] = JceUtil.hashCode(this.normalMultiRoomList);
        iArr[68] = JceUtil.hashCode(this.strategy);
        iArr[69] = JceUtil.hashCode(this.source);
        iArr[70] = JceUtil.hashCode(this.subRoomSort);
        iArr[71] = JceUtil.hashCode(this.nextLiveNoticeTimestamp);
        iArr[72] = JceUtil.hashCode(this.nextLiveNoticeEndTime);
        iArr[73] = JceUtil.hashCode(this.nextLiveNoticeDesc);
        iArr[74] = JceUtil.hashCode(this.authenticatedAnchorV2);
        iArr[75] = JceUtil.hashCode(this.meetingInfo);
        iArr[76] = JceUtil.hashCode(this.iScene);
        iArr[77] = JceUtil.hashCode(this.recommendReasonId);
        iArr[78] = JceUtil.hashCode(this.loc);
        iArr[79] = JceUtil.hashCode(this.recommendedReason);
        iArr[80] = JceUtil.hashCode(this.recommendNameCode);
        iArr[81] = JceUtil.hashCode(this.actionType);
        iArr[82] = JceUtil.hashCode(this.isLiveHouse);
        iArr[83] = JceUtil.hashCode(this.liveType);
        iArr[84] = JceUtil.hashCode(this.voiceLabel);
        iArr[85] = JceUtil.hashCode(this.blockCurrentUser);
        iArr[86] = JceUtil.hashCode(this.pkSummaryView);
        iArr[87] = JceUtil.hashCode(this.entertainmentLabelList);
        iArr[88] = JceUtil.hashCode(this.dataAnalysisActivityLabelViews);
        iArr[89] = JceUtil.hashCode(this.anchorLocationAnnounce);
        iArr[90] = JceUtil.hashCode(this.anchorAgeAnnounce);
        iArr[91] = JceUtil.hashCode(this.anchorSex);
        iArr[92] = JceUtil.hashCode(this.bio);
        iArr[93] = JceUtil.hashCode(this.hasNewPost);
        iArr[94] = JceUtil.hashCode(this.voiceLabelList);
        iArr[95] = JceUtil.hashCode(this.guildId);
        iArr[96] = JceUtil.hashCode(this.teamPKSummaryView);
        iArr[97] = JceUtil.hashCode(this.autoPlayWhiteListStatus);
        iArr[98] = JceUtil.hashCode(this.showLevelLabel);
        iArr[99] = JceUtil.hashCode(this.guardianKnightInfo);
        iArr[100] = JceUtil.hashCode(this.rankingInfos);
        iArr[101] = JceUtil.hashCode(this.coverStyle);
        return Arrays.hashCode(iArr);
    }

    /**
     * Decodes tags in ascending order, the same order writeTo emits them, and stores each through
     * its setter. Every read passes false, so each tag is optional. Primitive reads supply the
     * field's current value as the fallback, and object reads supply a static prototype. Fields
     * already set on this instance are overwritten one tag at a time.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 2 replace the three DEFAULT_ texts, so a decoded room carries the sender's
        // texts, not this class's initializers.
        setDEFAULT_ROOM_NAME(jceInputStream.readString(0, false));
        setDEFAULT_ROOM_GAME(jceInputStream.readString(1, false));
        setDEFAULT_LIVE_ANNOUNCEMENT(jceInputStream.readString(2, false));
        // this.id is passed in as the fallback, so bytes without tag 3 leave id at its current
        // value, which is 0 on a new instance.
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
        // The cached prototypes tell the stream which element types to decode
        if (cache_eventRoomListView == null) {
            cache_eventRoomListView = new ArrayList<>();
            cache_eventRoomListView.add(new EventRoomView());
        }
        // The raw ArrayList cast removes the generic element type. The list's contents are
        // whatever the stream built from the EventRoomView prototype.
        setEventRoomListView((ArrayList) jceInputStream.read(cache_eventRoomListView, 15, false));
        setHeadImg(jceInputStream.readString(16, false));
        setBackgroundImg(jceInputStream.readString(17, false));
        setAnchorId(jceInputStream.read(this.anchorId, 18, false));
        setUserId(jceInputStream.read(this.userId, 19, false));
        setViewerNum(jceInputStream.read(this.viewerNum, 20, false));
        setFanCount(jceInputStream.read(this.fanCount, 21, false));
        setIsFollow(jceInputStream.read(this.isFollow, 22, false));
        // This prototype is separate from the ones at tags 37, 44 and 60, even though all four
        // hold RoomScreenshotsView. Each cache is built independently the first time its tag is
        // reached.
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
        // This is a single-struct prototype, built once and reused. Unlike the list caches, it is
        // the object itself rather than a one-element list.
        if (cache_starLiveRoomView == null) {
            cache_starLiveRoomView = new StarLiveRoomView();
        }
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
        // RoomLineInfo is decoded from its own prototype for tag 42, and the result replaces any
        // roomLineInfo already held.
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
        // liveId at tag 57 is the last read before the numbering jumps to 59 on the next read.
        setLiveId(jceInputStream.read(this.liveId, 57, false));
        if (cache_interceptReasonView == null) {
            cache_interceptReasonView = new InterceptReasonView();
        }
        // Tag 59 directly follows tag 57 here, matching writeTo, which also writes nothing under
        // tag 58.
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
        // Tags 75 and 76 are not read. The sequence goes from 74 straight to 77, just as in
        // writeTo.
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
        // PkSummaryView at tag 89 is decoded from cache_pkSummaryView and stored as the same cast
        // type that the setter expects.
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
        // This list prototype holds an ActivityLabelView just as cache_activityLabelView does for
        // tag 61, but it is a separate object stored in a separate static field.
        setDataAnalysisActivityLabelViews((ArrayList) jceInputStream.read(cache_dataAnalysisActivityLabelViews, 91, false));
        setAnchorLocationAnnounce(jceInputStream.readString(92, false));
        setAnchorAgeAnnounce(jceInputStream.readString(93, false));
        setAnchorSex(jceInputStream.read(this.anchorSex, 94, false));
        setBio(jceInputStream.readString(95, false));
        setHasNewPost(jceInputStream.read(this.hasNewPost, 96, false));
        if (cache_voiceLabelList == null) {
            cache_voiceLabelList = new ArrayList<>();
            cache_voiceLabelList.add(new VoiceEntertainmentLabelLevel2());
        }
        setVoiceLabelList((ArrayList) jceInputStream.read(cache_voiceLabelList, 97, false));
        setGuildId(jceInputStream.read(this.guildId, 98, false));
        if (cache_teamPKSummaryView == null) {
            cache_teamPKSummaryView = new TeamPKSummaryView();
        }
        // Tag 99 is not read. Decoding goes from guildId at 98 to this struct at 100.
        setTeamPKSummaryView((TeamPKSummaryView) jceInputStream.read(cache_teamPKSummaryView, 100, false));
        setAutoPlayWhiteListStatus(jceInputStream.read(this.autoPlayWhiteListStatus, 101, false));
        setShowLevelLabel(jceInputStream.readString(102, false));
        if (cache_guardianKnightInfo == null) {
            cache_guardianKnightInfo = new GuardianKnightInfo();
        }
        setGuardianKnightInfo((GuardianKnightInfo) jceInputStream.read(cache_guardianKnightInfo, 103, false));
        // The key 0, paired with an empty RankingInfo, supplies the Integer key type and the
        // RankingInfo value type for the map at tag 104.
        if (cache_rankingInfos == null) {
            cache_rankingInfos = new HashMap<>();
            cache_rankingInfos.put(0, new RankingInfo());
        }
        // The cast is to a raw Map, so the entries' key and value types are not checked at this
        // point. A wrong type would only surface later, at the point of use.
        setRankingInfos((Map) jceInputStream.read(cache_rankingInfos, 104, false));
        // coverStyle at tag 105 is the last read. A new field would be decoded after it, under a
        // higher tag.
        setCoverStyle(jceInputStream.read(this.coverStyle, 105, false));
    }

    /**
     * Setters assign the argument directly, with no null checks and no copies. A null String,
     * list, map or struct stored here is then skipped by writeTo, so the receiver sees that tag as
     * absent.
     */
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setActivityLabelView(ActivityLabelView activityLabelView) {
        this.activityLabelView = activityLabelView;
    }

    public void setAiRecommend(String aiRecommend) {
        this.aiRecommend = aiRecommend;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public void setAnchorAgeAnnounce(String anchorAgeAnnounce) {
        this.anchorAgeAnnounce = anchorAgeAnnounce;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public void setAnchorCountryCode(String anchorCountryCode) {
        this.anchorCountryCode = anchorCountryCode;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLabels(ArrayList<AnchorLabelView> anchorLabels) {
        this.anchorLabels = anchorLabels;
    }

    public void setAnchorLocationAnnounce(String anchorLocationAnnounce) {
        this.anchorLocationAnnounce = anchorLocationAnnounce;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorScreenshots(ArrayList<RoomScreenshotsView> anchorScreenshots) {
        this.anchorScreenshots = anchorScreenshots;
    }

    public void setAnchorSex(int anchorSex) {
        this.anchorSex = anchorSex;
    }

    public void setAuthenticatedAnchorV2(int authenticatedAnchorV2) {
        this.authenticatedAnchorV2 = authenticatedAnchorV2;
    }

    public void setAutoPlayWhiteListStatus(int autoPlayWhiteListStatus) {
        this.autoPlayWhiteListStatus = autoPlayWhiteListStatus;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }

    public void setBlockCurrentUser(int blockCurrentUser) {
        this.blockCurrentUser = blockCurrentUser;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setCoverLabels(ArrayList<CoverLabelView> coverLabels) {
        this.coverLabels = coverLabels;
    }

    public void setCoverStyle(int coverStyle) {
        this.coverStyle = coverStyle;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setDEFAULT_LIVE_ANNOUNCEMENT(String DEFAULT_LIVE_ANNOUNCEMENT) {
        this.DEFAULT_LIVE_ANNOUNCEMENT = DEFAULT_LIVE_ANNOUNCEMENT;
    }

    public void setDEFAULT_ROOM_GAME(String DEFAULT_ROOM_GAME) {
        this.DEFAULT_ROOM_GAME = DEFAULT_ROOM_GAME;
    }

    /**
     * Called by both constructors and by readFrom, so DEFAULT_ROOM_NAME behaves as ordinary
     * per-instance data rather than a fixed constant.
     */
    public void setDEFAULT_ROOM_NAME(String DEFAULT_ROOM_NAME) {
        this.DEFAULT_ROOM_NAME = DEFAULT_ROOM_NAME;
    }

    public void setDataAnalysisActivityLabelViews(ArrayList<ActivityLabelView> dataAnalysisActivityLabelViews) {
        this.dataAnalysisActivityLabelViews = dataAnalysisActivityLabelViews;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public void setEndLiveTime(long endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public void setEntertainmentLabelList(ArrayList<EntertainmentLable> entertainmentLabelList) {
        this.entertainmentLabelList = entertainmentLabelList;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public void setEventRoomListView(ArrayList<EventRoomView> eventRoomListView) {
        this.eventRoomListView = eventRoomListView;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setGameAbbrList(ArrayList<GameAbbr> gameAbbrList) {
        this.gameAbbrList = gameAbbrList;
    }

    public void setGuardianKnightInfo(GuardianKnightInfo guardianKnightInfo) {
        this.guardianKnightInfo = guardianKnightInfo;
    }

    public void setGuildId(long guildId) {
        this.guildId = guildId;
    }

    public void setHasNewPost(int hasNewPost) {
        this.hasNewPost = hasNewPost;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHighLightStatus(int highLightStatus) {
        this.highLightStatus = highLightStatus;
    }

    public void setIScene(int iScene) {
        this.iScene = iScene;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInterceptReasonView(InterceptReasonView interceptReasonView) {
        this.interceptReasonView = interceptReasonView;
    }

    /**
     * Stores the only boolean field, which writeTo emits under tag 22 on every call, including
     * when it is false.
     */
    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsGuessing(int isGuessing) {
        this.isGuessing = isGuessing;
    }

    public void setIsLiveHouse(int isLiveHouse) {
        this.isLiveHouse = isLiveHouse;
    }

    public void setIsLottery(int isLottery) {
        this.isLottery = isLottery;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setLoc(int loc) {
        this.loc = loc;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public void setMeetingInfo(MeetingInfo meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    public void setMicroPKStatus(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public void setNextLiveNoticeDesc(String nextLiveNoticeDesc) {
        this.nextLiveNoticeDesc = nextLiveNoticeDesc;
    }

    public void setNextLiveNoticeEndTime(long nextLiveNoticeEndTime) {
        this.nextLiveNoticeEndTime = nextLiveNoticeEndTime;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public void setNormalMultiRoomList(ArrayList<NormalMultiRoomView> normalMultiRoomList) {
        this.normalMultiRoomList = normalMultiRoomList;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPkLiveRoomView(PkLiveRoomView pkLiveRoomView) {
        this.pkLiveRoomView = pkLiveRoomView;
    }

    public void setPkSummaryView(PkSummaryView pkSummaryView) {
        this.pkSummaryView = pkSummaryView;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Stores the caller's map by reference. Later changes made through the caller's reference show
     * up in this object's writeTo, equals and hashCode.
     */
    public void setRankingInfos(Map<Integer, RankingInfo> rankingInfos) {
        this.rankingInfos = rankingInfos;
    }

    public void setRecommendNameCode(int recommendNameCode) {
        this.recommendNameCode = recommendNameCode;
    }

    public void setRecommendReasonId(int recommendReasonId) {
        this.recommendReasonId = recommendReasonId;
    }

    public void setRecommendedReason(String recommendedReason) {
        this.recommendedReason = recommendedReason;
    }

    public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
        this.roomLineInfo = roomLineInfo;
    }

    public void setRoomNumbering(String roomNumbering) {
        this.roomNumbering = roomNumbering;
    }

    public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    public void setShowLevelLabel(String showLevelLabel) {
        this.showLevelLabel = showLevelLabel;
    }

    public void setShowScreenshots(ArrayList<RoomScreenshotsView> showScreenshots) {
        this.showScreenshots = showScreenshots;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStarLiveRoomView(StarLiveRoomView starLiveRoomView) {
        this.starLiveRoomView = starLiveRoomView;
    }

    /**
     * Takes an int, while setEndLiveTime takes a long. A long timestamp passed here must first be
     * narrowed by the caller.
     */
    public void setStartLiveTime(int startLiveTime) {
        this.startLiveTime = startLiveTime;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public void setSubRoomSort(int subRoomSort) {
        this.subRoomSort = subRoomSort;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }

    public void setSuperscriptType(int superscriptType) {
        this.superscriptType = superscriptType;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamPKSummaryView(TeamPKSummaryView teamPKSummaryView) {
        this.teamPKSummaryView = teamPKSummaryView;
    }

    public void setTeamRoomViews(ArrayList<TeamRoomView> teamRoomViews) {
        this.teamRoomViews = teamRoomViews;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserTitleData(UserTitleData userTitleData) {
        this.userTitleData = userTitleData;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public void setViewerNumRef(long viewerNumRef) {
        this.viewerNumRef = viewerNumRef;
    }

    public void setViewerScore(long viewerScore) {
        this.viewerScore = viewerScore;
    }

    public void setVoiceLabel(String voiceLabel) {
        this.voiceLabel = voiceLabel;
    }

    public void setVoiceLabelList(ArrayList<VoiceEntertainmentLabelLevel2> voiceLabelList) {
        this.voiceLabelList = voiceLabelList;
    }

    public void setVoiceScreenshots(ArrayList<RoomScreenshotsView> voiceScreenshots) {
        this.voiceScreenshots = voiceScreenshots;
    }

    /**
     * Writes fields in ascending tag order. Primitive fields are always written, while String,
     * list, map and struct fields are written only when non-null, so a null field becomes an
     * absent tag. For example, a new room writes tag 4 with an empty roomTheme but leaves out tag
     * 15, because eventRoomListView is still null.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each object field is read into a local once, then tested and written from that local.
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
        // The id is written with no check, so tag 3 is always present, even when id is 0.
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
        // isFollow is always written under tag 22, and it is true unless it has been changed.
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
        // liveId at tag 57 is the last write before the jump over tag 58, matching readFrom.
        jceOutputStream.write(this.liveId, 57);
        InterceptReasonView interceptReasonView = this.interceptReasonView;
        if (interceptReasonView != null) {
            // interceptReasonView is written under tag 59 only when non-null, matching the read of
            // tag 59 in readFrom.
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
        // The sequence goes from tag 74 to 77 here, in step with readFrom, so tags 75 and 76 are
        // never emitted.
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
            jceOutputStream.write(dataAnalysisActivityLabelViews, 91);
        }
        String anchorLocationAnnounce = this.anchorLocationAnnounce;
        if (anchorLocationAnnounce != null) {
            jceOutputStream.write(anchorLocationAnnounce, 92);
        }
        String anchorAgeAnnounce = this.anchorAgeAnnounce;
        if (anchorAgeAnnounce != null) {
            jceOutputStream.write(anchorAgeAnnounce, 93);
        }
        jceOutputStream.write(this.anchorSex, 94);
        String bio = this.bio;
        if (bio != null) {
            jceOutputStream.write(bio, 95);
        }
        jceOutputStream.write(this.hasNewPost, 96);
        ArrayList<VoiceEntertainmentLabelLevel2> voiceLabelList = this.voiceLabelList;
        if (voiceLabelList != null) {
            jceOutputStream.write(voiceLabelList, 97);
        }
        jceOutputStream.write(this.guildId, 98);
        TeamPKSummaryView teamPKSummaryView = this.teamPKSummaryView;
        if (teamPKSummaryView != null) {
            // This is written under tag 100 after guildId at 98, so tag 99 is never emitted.
            jceOutputStream.write(teamPKSummaryView, 100);
        }
        jceOutputStream.write(this.autoPlayWhiteListStatus, 101);
        String showLevelLabel = this.showLevelLabel;
        if (showLevelLabel != null) {
            jceOutputStream.write(showLevelLabel, 102);
        }
        GuardianKnightInfo guardianKnightInfo = this.guardianKnightInfo;
        if (guardianKnightInfo != null) {
            jceOutputStream.write(guardianKnightInfo, 103);
        }
        Map<Integer, RankingInfo> rankingInfos = this.rankingInfos;
        if (rankingInfos != null) {
            // The map is written under tag 104 only when non-null, and readFrom decodes it with
            // the Integer-keyed prototype.
            jceOutputStream.write(rankingInfos, 104);
        }
        // coverStyle closes the struct at tag 105 and, being an int, is written even when it is 0.
        jceOutputStream.write(this.coverStyle, 105);
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a new JceOutputStream and stores the resulting bytes as one
     * byte array. The flags argument is ignored. CREATOR reads that same array back, so the two
     * sides must keep using a single writeByteArray and createByteArray pair.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // toByteArray is called only after writeTo returns, so the array holds every tag that was
        // written.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Takes one argument per field in declaration order, 102 in all, and stores each one through
     * its setter by reference. Lists, maps and structs passed in therefore stay shared with the
     * caller. Null strings or collections are accepted and are later left out by writeTo. Field
     * initializers run before this body, so each argument replaces the corresponding default.
     */
    public LiveRoomView(String DEFAULT_ROOM_NAME, String DEFAULT_ROOM_GAME, String DEFAULT_LIVE_ANNOUNCEMENT, long id, String roomTheme, String alise, long roomType, String roomTypeName, int roomSort, int businessType, String anchorName, String anchorAvatarUrl, String anchorAnnouncement, String anchorCountryCode, long eventId, ArrayList<EventRoomView> eventRoomListView, String headImg, String backgroundImg, long anchorId, long userId, long viewerNum, long fanCount, boolean isFollow, ArrayList<RoomScreenshotsView> roomScreenshots, String roomNumbering, int onlineStatus, int liveStreamStatus, int lcid, String lcidText, long createdTime, long updatedTime, ArrayList<TeamRoomView> teamRoomViews, int teamId, int isLottery, int microPKStatus, StarLiveRoomView starLiveRoomView, long endLiveTime, ArrayList<RoomScreenshotsView> showScreenshots, String aiRecommend, ArrayList<CoverLabelView> coverLabels, ArrayList<AnchorLabelView> anchorLabels, int isGuessing, RoomLineInfo roomLineInfo, String avatarBoxUrl, ArrayList<RoomScreenshotsView> anchorScreenshots, String mStreamPkg, int superscriptType, String superscriptText, ArrayList<GameAbbr> gameAbbrList, long viewerNumRef, int fps, long bitRate, int sharpness, long viewerScore, String platform, String version, int templateType, long liveId, InterceptReasonView interceptReasonView, ArrayList<RoomScreenshotsView> voiceScreenshots, ActivityLabelView activityLabelView, int isPlayback, String dynamicAvatarBoxUrl, int startLiveTime, UserTitleData userTitleData, int highLightStatus, PkLiveRoomView pkLiveRoomView, ArrayList<NormalMultiRoomView> normalMultiRoomList, String strategy, String source, int subRoomSort, long nextLiveNoticeTimestamp, long nextLiveNoticeEndTime, String nextLiveNoticeDesc, int authenticatedAnchorV2, MeetingInfo meetingInfo, int iScene, int recommendReasonId, int loc, String recommendedReason, int recommendNameCode, int actionType, int isLiveHouse, int liveType, String voiceLabel, int blockCurrentUser, PkSummaryView pkSummaryView, ArrayList<EntertainmentLable> entertainmentLabelList, ArrayList<ActivityLabelView> dataAnalysisActivityLabelViews, String anchorLocationAnnounce, String anchorAgeAnnounce, int anchorSex, String bio, int hasNewPost, ArrayList<VoiceEntertainmentLabelLevel2> voiceLabelList, long guildId, TeamPKSummaryView teamPKSummaryView, int autoPlayWhiteListStatus, String showLevelLabel, GuardianKnightInfo guardianKnightInfo, Map<Integer, RankingInfo> rankingInfos, int coverStyle) {
        // The three DEFAULT_ texts come first, matching tags 0 to 2 and slots 0 to 2 in hashCode.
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
        setAnchorLocationAnnounce(anchorLocationAnnounce);
        setAnchorAgeAnnounce(anchorAgeAnnounce);
        setAnchorSex(anchorSex);
        setBio(bio);
        setHasNewPost(hasNewPost);
        setVoiceLabelList(voiceLabelList);
        setGuildId(guildId);
        setTeamPKSummaryView(teamPKSummaryView);
        setAutoPlayWhiteListStatus(autoPlayWhiteListStatus);
        setShowLevelLabel(showLevelLabel);
        setGuardianKnightInfo(guardianKnightInfo);
        setRankingInfos(rankingInfos);
        setCoverStyle(coverStyle);
    }
}
