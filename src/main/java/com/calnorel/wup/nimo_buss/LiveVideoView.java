/*
 * Holds one video entry as a Jce struct and moves it between the Jce binary wire format, Android
 * Parcels and debug text. readFrom and writeTo map each field to a fixed numeric tag from 0 to 72,
 * with 69 unused. createFromParcel and writeToParcel wrap that same encoding in one byte array, so
 * a Parcel round trip carries exactly the tagged fields. equals, hashCode and display cover those
 * same tagged fields, while viewType, templateType and requestTime exist only in memory. Decoding
 * the nested room info objects and the two lists relies on static template objects that are built
 * on the first readFrom and then shared by all instances.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Extending JceStruct lets Jce streams drive this object through readFrom and writeTo. Cloneable
 * backs clone(), and Parcelable lets Android pass it between components as its encoded bytes.
 */
public class LiveVideoView extends JceStruct implements Cloneable, Parcelable {
    /**
     * A value callers may store with setViewType. viewType itself starts at 0 and never reaches
     * the wire, equals, hashCode or display.
     */
    public static final int VIEW_TYPE_RECOMMEND = 1;     //推荐视频
    /**
     * Android finds this field by name when rebuilding instances from a Parcel, so it has to stay
     * public, static and named CREATOR.
     */
    public static final Creator<LiveVideoView> CREATOR = new Creator<LiveVideoView>() {
        public LiveVideoView createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote. Parcel reads must mirror
            // the writes in order, so this one array is the object's whole Parcel footprint.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            // The stream has to be pointed at the bytes before readFrom can pull any tag out of
            // it.
            is.warp(data);
            // The instance starts from the no-arg defaults. viewType, templateType and requestTime
            // are never in the bytes, so they stay 0 on the rebuilt copy.
            LiveVideoView ret = new LiveVideoView();
            ret.readFrom(is);
            return ret;
        }

        // Required by Parcelable for typed array creation. It returns an array of the given size
        // with every slot null.
        public LiveVideoView[] newArray(int size) {
            return new LiveVideoView[size];
        }
    };
    /**
     * Type templates for readFrom. The Jce stream is handed an instance to learn which struct type
     * tags 65 and 29 hold. Each stays null until the first readFrom and is then reused by every
     * instance.
     */
    static SimpleLiveRoomView cache_authorLiveRoomInfo;
    static SimpleLiveRoomView cache_onlineLiveRoomInfo;
    /**
     * List templates for tags 48 and 44. readFrom gives each one a single element whose type tells
     * the decoder what to build for every list entry.
     */
    static ArrayList<Tag> cache_tagList;
    static ArrayList<VideoItemView> cache_multiResolutionVideoUrl;
    /**
     * Not serialized, not compared and not hashed. clone copies it, but a Parcel round trip resets
     * it to 0.
     */
    private int viewType = 0;

    /**
     * Tag 0. Like every String and object field here, writeTo skips it when null, so a reader then
     * finds the tag absent.
     */
    public String id;
    /**
     * 视频地址
     */
    public String videoUrl;
    /**
     * 视频主题
     */
    public String videoTheme;
    /**
     * Tag 3. Primitive fields like this one are always written by writeTo, even when 0.
     */
    public int businessType;
    /**
     * Has no wire tag, no constructor default and no slot in equals, hashCode or display. It is
     * set only through setTemplateType and reads 0 on a fresh or unparceled instance.
     */
    public int templateType;
    /**
     * Tag 4, always written.
     */
    public int dotType;
    /**
     * Tag 5, a long; the author id below uses tag 7.
     */
    public long anchorId;
    /**
     * Tag 6, omitted from the wire when null.
     */
    public String anchorName;
    /**
     * 作者
     */
    public long authorId;
    /**
     * 作者
     */
    public String author;
    /**
     * 国家
     */
    public String countryCode;
    /**
     * 语言
     */
    public int lcid;
    /**
     * 语言
     */
    public String language;
    /**
     * Tags 12 and 13 carry these two longs, both always written.
     */
    public long playNum;
    public long playDuration;
    /**
     * 视频封面
     */
    public String showScreenshots;
    /**
     * Tag 15; the screenshot field above it is tag 14.
     */
    public String shareScreenshot;
    /**
     * 资源id
     */
    public String resourceId;
    /**
     * 视频标题
     */
    public String title;
    /**
     * Tag 18, written only when non-null.
     */
    public String subTitle;
    /**
     * Tag 19, followed by the time fields at tags 20 and 21.
     */
    public int videoStreamStatus;
    /**
     * 创建时间
     */
    public long createdTime;
    /**
     * 上传时间
     */
    public long uplongdTime;
    /**
     * Tag 22; the count just below is tag 23.
     */
    public long upNum;
    /**
     * 踩的数量
     */
    public long downNum;
    /**
     * 主播头像
     */
    public String anchorAvatarUrl;
    /**
     * Tags 25, 26 and 27 hold these three Strings, each written only when non-null.
     */
    public String anchorAvatarBoxUrl;
    public String authorAvatarUrl;
    public String authorAvatarBoxUrl;
    /**
     * 房间游戏类型
     */
    public String roomTypeName;
    /**
     * 播主播直播间信息
     */
    public SimpleLiveRoomView onlineLiveRoomInfo;
    /**
     * 房间号
     */
    public long roomId;
    /**
     * 作者主播alise
     */
    public String alise;
    /**
     * Tag 32, always written, even when 0.
     */
    public int transcodeStatus;
    /**
     * 视频分辨率
     */
    public String videoResolution;
    /**
     * Tags 34 and 35, both always written.
     */
    public int bWM;
    public int iResoVideoType;
    /**
     * Tag 36, a long.
     */
    public long gameId;
    /**
     * Tag 37. It is the only String the no-arg constructor gives a non-empty default, "video". The
     * full constructor sets no default, so a null passed there leaves tag 37 off the wire.
     */
    public String type;
    public String gameName;
    /**
     * Tag 39, a long distinct from uplongdTime at tag 21.
     */
    public long lastUplongTime;
    /**
     * Tag 40, the only float field. It is compared and hashed through JceUtil like the others.
     */
    public float score;
    /**
     * Tag 41; the transcoded URL below is tag 42 and resolution is tag 43.
     */
    public String showLcid;
    public String tranCodeVideoUrl;
    public int resolution;
    /**
     * Tag 44. It is null after the no-arg constructor, so writeTo leaves this tag out until a list
     * is set.
     */
    public ArrayList<VideoItemView> multiResolutionVideoUrl;
    /**
     * Tag 45. Tags 46 and 47 are the two update times that follow.
     */
    public int cdnFlag;
    /**
     * 最后更新时间
     */
    public long lastUpdateTime;
    public long updatedTime;
    /**
     * 视频分享也的TAG标签
     */
    public ArrayList<Tag> tagList;
    /**
     * Tags 49, 50 and 51 hold these ints, all always written.
     */
    public int commentCount;
    public int likeCount;
    public int favor;
    /**
     * Tag 52. Tags 53 through 64 continue with the String fields below in declaration order.
     */
    public String introduction;
    public String videoTagId;
    public String videoTagName;
    public String tabId;
    public String topicId;
    public String topicTag;
    public String activityId;
    public String activityType;
    public String eventId;
    public String scheduleId;
    public String teamId;
    public String auditSpotState;
    public String source;
    /**
     * Tag 65. It is null by default, so it is written only after a room info object is set.
     */
    public SimpleLiveRoomView authorLiveRoomInfo;
    /**
     * Tags 66 and 67, always written.
     */
    public int followStatus;
    public int isAuthorBlock;
    /**
     * Tag 68, the last tag before the gap at 69.
     */
    public String widthAndHeight;
    /**
     * Tag 70. Tag 69 is skipped on both write and read.
     */
    public int commentControl;
    public String videoMp4Url;
    /**
     * Tag 72, the highest tag in the struct.
     */
    public int loopTime;
    /**
     * Memory-only like viewType. It has no tag and no part in equals, hashCode or display, so a
     * Parcel round trip resets it to 0.
     */
    public long requestTime;

    /**
     * Gives every String field an empty default except type, and leaves the four object fields
     * null. A default instance passed to writeTo therefore emits every numeric and String tag but
     * none of tags 29, 44, 48 or 65. templateType is not touched and keeps Java's default of 0.
     */
    public LiveVideoView() {
        setId("");
        setVideoUrl("");
        setVideoTheme("");
        setBusinessType(0);
        setDotType(0);
        setAnchorId(0);
        setAnchorName("");
        setAuthorId(0);
        setAuthor("");
        setCountryCode("");
        setLcid(0);
        setLanguage("");
        setPlayNum(0);
        setPlayDuration(0);
        setShowScreenshots("");
        setShareScreenshot("");
        setResourceId("");
        setTitle("");
        setSubTitle("");
        setVideoStreamStatus(0);
        setCreatedTime(0);
        setUplongdTime(0);
        setUpNum(0);
        setDownNum(0);
        setAnchorAvatarUrl("");
        setAnchorAvatarBoxUrl("");
        setAuthorAvatarUrl("");
        setAuthorAvatarBoxUrl("");
        setRoomTypeName("");
        setOnlineLiveRoomInfo(null);
        setRoomId(0);
        setAlise("");
        setTranscodeStatus(0);
        setVideoResolution("");
        setBWM(0);
        setIResoVideoType(0);
        setGameId(0);
        // The one non-empty String default; see the type field.
        setType("video");
        setGameName("");
        setLastUplongTime(0);
        setScore(0.0f);
        setShowLcid("");
        setTranCodeVideoUrl("");
        setResolution(0);
        setMultiResolutionVideoUrl(null);
        setCdnFlag(0);
        setLastUpdateTime(0);
        setUpdatedTime(0);
        setTagList(null);
        setCommentCount(0);
        setLikeCount(0);
        setFavor(0);
        setIntroduction("");
        setVideoTagId("");
        setVideoTagName("");
        setTabId("");
        setTopicId("");
        setTopicTag("");
        setActivityId("");
        setActivityType("");
        setEventId("");
        setScheduleId("");
        setTeamId("");
        setAuditSpotState("");
        setSource("");
        setAuthorLiveRoomInfo(null);
        setFollowStatus(0);
        setIsAuthorBlock(0);
        setWidthAndHeight("");
        setCommentControl(0);
        setVideoMp4Url("");
        setLoopTime(0);
        // Set directly rather than through its setter, with the same effect, since setRequestTime
        // only assigns.
        this.requestTime = 0;
    }

    /**
     * The short Jce type name. It differs from the Java path that fullClassName returns.
     */
    public String className() {
        return "NimoBuss.LiveVideoView";
    }

    /**
     * Object.clone copies every field's value, memory-only fields included. The two
     * SimpleLiveRoomView objects and both lists are therefore shared with the original, and
     * editing a list through the copy also changes the original. Because the class implements
     * Cloneable the catch is not reached, and the result is not null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Appends each tagged field with its name label to sb at the given nesting level, in tag
     * order. viewType, templateType and requestTime are left out.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.id, "id");
        _ds.display(this.videoUrl, "videoUrl");
        _ds.display(this.videoTheme, "videoTheme");
        _ds.display(this.businessType, "businessType");
        _ds.display(this.dotType, "dotType");
        _ds.display(this.anchorId, "anchorId");
        _ds.display(this.anchorName, "anchorName");
        _ds.display(this.authorId, "authorId");
        _ds.display(this.author, "author");
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.lcid, "lcid");
        _ds.display(this.language, "language");
        _ds.display(this.playNum, "playNum");
        _ds.display(this.playDuration, "playDuration");
        _ds.display(this.showScreenshots, "showScreenshots");
        _ds.display(this.shareScreenshot, "shareScreenshot");
        _ds.display(this.resourceId, "resourceId");
        _ds.display(this.title, "title");
        _ds.display(this.subTitle, "subTitle");
        _ds.display(this.videoStreamStatus, "videoStreamStatus");
        _ds.display(this.createdTime, "createdTime");
        _ds.display(this.uplongdTime, "uplongdTime");
        _ds.display(this.upNum, "upNum");
        _ds.display(this.downNum, "downNum");
        _ds.display(this.anchorAvatarUrl, "anchorAvatarUrl");
        _ds.display(this.anchorAvatarBoxUrl, "anchorAvatarBoxUrl");
        _ds.display(this.authorAvatarUrl, "authorAvatarUrl");
        _ds.display(this.authorAvatarBoxUrl, "authorAvatarBoxUrl");
        _ds.display(this.roomTypeName, "roomTypeName");
        _ds.display(this.onlineLiveRoomInfo, "onlineLiveRoomInfo");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.alise, "alise");
        _ds.display(this.transcodeStatus, "transcodeStatus");
        _ds.display(this.videoResolution, "videoResolution");
        _ds.display(this.bWM, "bWM");
        _ds.display(this.iResoVideoType, "iResoVideoType");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.type, "type");
        _ds.display(this.gameName, "gameName");
        _ds.display(this.lastUplongTime, "lastUplongTime");
        _ds.display(this.score, "score");
        _ds.display(this.showLcid, "showLcid");
        _ds.display(this.tranCodeVideoUrl, "tranCodeVideoUrl");
        _ds.display(this.resolution, "resolution");
        _ds.display(this.multiResolutionVideoUrl, "multiResolutionVideoUrl");
        _ds.display(this.cdnFlag, "cdnFlag");
        _ds.display(this.lastUpdateTime, "lastUpdateTime");
        _ds.display(this.updatedTime, "updatedTime");
        _ds.display(this.tagList, "tagList");
        _ds.display(this.commentCount, "commentCount");
        _ds.display(this.likeCount, "likeCount");
        _ds.display(this.favor, "favor");
        _ds.display(this.introduction, "introduction");
        _ds.display(this.videoTagId, "videoTagId");
        _ds.display(this.videoTagName, "videoTagName");
        _ds.display(this.tabId, "tabId");
        _ds.display(this.topicId, "topicId");
        _ds.display(this.topicTag, "topicTag");
        _ds.display(this.activityId, "activityId");
        _ds.display(this.activityType, "activityType");
        _ds.display(this.eventId, "eventId");
        _ds.display(this.scheduleId, "scheduleId");
        _ds.display(this.teamId, "teamId");
        _ds.display(this.auditSpotState, "auditSpotState");
        _ds.display(this.source, "source");
        _ds.display(this.authorLiveRoomInfo, "authorLiveRoomInfo");
        _ds.display(this.followStatus, "followStatus");
        _ds.display(this.isAuthorBlock, "isAuthorBlock");
        _ds.display(this.widthAndHeight, "widthAndHeight");
        _ds.display(this.commentControl, "commentControl");
        _ds.display(this.videoMp4Url, "videoMp4Url");
        _ds.display(this.loopTime, "loopTime");
    }

    /**
     * The exact class must match, so an instance of a subclass never equals a plain LiveVideoView,
     * and null returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() != obj.getClass()) {
                return false;
            }
        } else {
            return false;
        }
        LiveVideoView liveVideoView = (LiveVideoView) obj;
        // Checks the same 72 tagged fields that hashCode hashes, in tag order, and stops at the
        // first mismatch. viewType, templateType and requestTime are ignored, so two objects
        // differing only there are equal.
        return JceUtil.equals(this.id, liveVideoView.id) && JceUtil.equals(this.videoUrl, liveVideoView.videoUrl) && JceUtil.equals(this.videoTheme, liveVideoView.videoTheme) && JceUtil.equals(this.businessType, liveVideoView.businessType) && JceUtil.equals(this.dotType, liveVideoView.dotType) && JceUtil.equals(this.anchorId, liveVideoView.anchorId) && JceUtil.equals(this.anchorName, liveVideoView.anchorName) && JceUtil.equals(this.authorId, liveVideoView.authorId) && JceUtil.equals(this.author, liveVideoView.author) && JceUtil.equals(this.countryCode, liveVideoView.countryCode) && JceUtil.equals(this.lcid, liveVideoView.lcid) && JceUtil.equals(this.language, liveVideoView.language) && JceUtil.equals(this.playNum, liveVideoView.playNum) && JceUtil.equals(this.playDuration, liveVideoView.playDuration) && JceUtil.equals(this.showScreenshots, liveVideoView.showScreenshots) && JceUtil.equals(this.shareScreenshot, liveVideoView.shareScreenshot) && JceUtil.equals(this.resourceId, liveVideoView.resourceId) && JceUtil.equals(this.title, liveVideoView.title) && JceUtil.equals(this.subTitle, liveVideoView.subTitle) && JceUtil.equals(this.videoStreamStatus, liveVideoView.videoStreamStatus) && JceUtil.equals(this.createdTime, liveVideoView.createdTime) && JceUtil.equals(this.uplongdTime, liveVideoView.uplongdTime) && JceUtil.equals(this.upNum, liveVideoView.upNum) && JceUtil.equals(this.downNum, liveVideoView.downNum) && JceUtil.equals(this.anchorAvatarUrl, liveVideoView.anchorAvatarUrl) && JceUtil.equals(this.anchorAvatarBoxUrl, liveVideoView.anchorAvatarBoxUrl) && JceUtil.equals(this.authorAvatarUrl, liveVideoView.authorAvatarUrl) && JceUtil.equals(this.authorAvatarBoxUrl, liveVideoView.authorAvatarBoxUrl) && JceUtil.equals(this.roomTypeName, liveVideoView.roomTypeName) && JceUtil.equals(this.onlineLiveRoomInfo, liveVideoView.onlineLiveRoomInfo) && JceUtil.equals(this.roomId, liveVideoView.roomId) && JceUtil.equals(this.alise, liveVideoView.alise) && JceUtil.equals(this.transcodeStatus, liveVideoView.transcodeStatus) && JceUtil.equals(this.videoResolution, liveVideoView.videoResolution) && JceUtil.equals(this.bWM, liveVideoView.bWM) && JceUtil.equals(this.iResoVideoType, liveVideoView.iResoVideoType) && JceUtil.equals(this.gameId, liveVideoView.gameId) && JceUtil.equals(this.type, liveVideoView.type) && JceUtil.equals(this.gameName, liveVideoView.gameName) && JceUtil.equals(this.lastUplongTime, liveVideoView.lastUplongTime) && JceUtil.equals(this.score, liveVideoView.score) && JceUtil.equals(this.showLcid, liveVideoView.showLcid) && JceUtil.equals(this.tranCodeVideoUrl, liveVideoView.tranCodeVideoUrl) && JceUtil.equals(this.resolution, liveVideoView.resolution) && JceUtil.equals(this.multiResolutionVideoUrl, liveVideoView.multiResolutionVideoUrl) && JceUtil.equals(this.cdnFlag, liveVideoView.cdnFlag) && JceUtil.equals(this.lastUpdateTime, liveVideoView.lastUpdateTime) && JceUtil.equals(this.updatedTime, liveVideoView.updatedTime) && JceUtil.equals(this.tagList, liveVideoView.tagList) && JceUtil.equals(this.commentCount, liveVideoView.commentCount) && JceUtil.equals(this.likeCount, liveVideoView.likeCount) && JceUtil.equals(this.favor, liveVideoView.favor) && JceUtil.equals(this.introduction, liveVideoView.introduction) && JceUtil.equals(this.videoTagId, liveVideoView.videoTagId) && JceUtil.equals(this.videoTagName, liveVideoView.videoTagName) && JceUtil.equals(this.tabId, liveVideoView.tabId) && JceUtil.equals(this.topicId, liveVideoView.topicId) && JceUtil.equals(this.topicTag, liveVideoView.topicTag) && JceUtil.equals(this.activityId, liveVideoView.activityId) && JceUtil.equals(this.activityType, liveVideoView.activityType) && JceUtil.equals(this.eventId, liveVideoView.eventId) && JceUtil.equals(this.scheduleId, liveVideoView.scheduleId) && JceUtil.equals(this.teamId, liveVideoView.teamId) && JceUtil.equals(this.auditSpotState, liveVideoView.auditSpotState) && JceUtil.equals(this.source, liveVideoView.source) && JceUtil.equals(this.authorLiveRoomInfo, liveVideoView.authorLiveRoomInfo) && JceUtil.equals(this.followStatus, liveVideoView.followStatus) && JceUtil.equals(this.isAuthorBlock, liveVideoView.isAuthorBlock) && JceUtil.equals(this.widthAndHeight, liveVideoView.widthAndHeight) && JceUtil.equals(this.commentControl, liveVideoView.commentControl) && JceUtil.equals(this.videoMp4Url, liveVideoView.videoMp4Url) && JceUtil.equals(this.loopTime, liveVideoView.loopTime);
    }

    /**
     * Returns the Java package path of this class, while className returns the Jce name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveVideoView";
    }

    public String getActivityId() {
        return this.activityId;
    }

    public String getActivityType() {
        return this.activityType;
    }

    public String getAlise() {
        return this.alise;
    }

    public String getAnchorAvatarBoxUrl() {
        return this.anchorAvatarBoxUrl;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public String getAuditSpotState() {
        return this.auditSpotState;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getAuthorAvatarBoxUrl() {
        return this.authorAvatarBoxUrl;
    }

    public String getAuthorAvatarUrl() {
        return this.authorAvatarUrl;
    }

    public long getAuthorId() {
        return this.authorId;
    }

    /**
     * May be null. It stays null after the no-arg constructor, and after readFrom if the stream
     * had no tag 65.
     */
    public SimpleLiveRoomView getAuthorLiveRoomInfo() {
        return this.authorLiveRoomInfo;
    }

    public int getBWM() {
        return this.bWM;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public int getCdnFlag() {
        return this.cdnFlag;
    }

    public int getCommentControl() {
        return this.commentControl;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public int getDotType() {
        return this.dotType;
    }

    public long getDownNum() {
        return this.downNum;
    }

    public String getEventId() {
        return this.eventId;
    }

    public int getFavor() {
        return this.favor;
    }

    public int getFollowStatus() {
        return this.followStatus;
    }

    public long getGameId() {
        return this.gameId;
    }

    public String getGameName() {
        return this.gameName;
    }

    public int getIResoVideoType() {
        return this.iResoVideoType;
    }

    public String getId() {
        return this.id;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public int getIsAuthorBlock() {
        return this.isAuthorBlock;
    }

    public String getLanguage() {
        return this.language;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public long getLastUplongTime() {
        return this.lastUplongTime;
    }

    public int getLcid() {
        return this.lcid;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public int getLoopTime() {
        return this.loopTime;
    }

    /**
     * Returns the stored list itself, not a copy. Edits through it change this object and what
     * writeTo later emits.
     */
    public ArrayList<VideoItemView> getMultiResolutionVideoUrl() {
        return this.multiResolutionVideoUrl;
    }

    /**
     * May be null, just like the author room info.
     */
    public SimpleLiveRoomView getOnlineLiveRoomInfo() {
        return this.onlineLiveRoomInfo;
    }

    public long getPlayDuration() {
        return this.playDuration;
    }

    public long getPlayNum() {
        return this.playNum;
    }

    /**
     * In-memory value only. It is 0 after the constructors and after a Parcel round trip.
     */
    public long getRequestTime() {
        return requestTime;
    }

    public int getResolution() {
        return this.resolution;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public String getRoomTypeName() {
        return this.roomTypeName;
    }

    public String getScheduleId() {
        return this.scheduleId;
    }

    public float getScore() {
        return this.score;
    }

    public String getShareScreenshot() {
        return this.shareScreenshot;
    }

    public String getShowLcid() {
        return this.showLcid;
    }

    public String getShowScreenshots() {
        return this.showScreenshots;
    }

    public String getSource() {
        return this.source;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTabId() {
        return this.tabId;
    }

    /**
     * Returns the stored list reference, which may be null when tag 48 was never set.
     */
    public ArrayList<Tag> getTagList() {
        return this.tagList;
    }

    public String getTeamId() {
        return this.teamId;
    }

    /**
     * Reads the memory-only templateType, which only setTemplateType changes.
     */
    public int getTemplateType() {
        return this.templateType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public String getTopicTag() {
        return this.topicTag;
    }

    public String getTranCodeVideoUrl() {
        return this.tranCodeVideoUrl;
    }

    public int getTranscodeStatus() {
        return this.transcodeStatus;
    }

    public String getType() {
        return this.type;
    }

    public long getUpNum() {
        return this.upNum;
    }

    public long getUpdatedTime() {
        return this.updatedTime;
    }

    public long getUplongdTime() {
        return this.uplongdTime;
    }

    public String getVideoMp4Url() {
        return this.videoMp4Url;
    }

    public String getVideoResolution() {
        return this.videoResolution;
    }

    public int getVideoStreamStatus() {
        return this.videoStreamStatus;
    }

    public String getVideoTagId() {
        return this.videoTagId;
    }

    public String getVideoTagName() {
        return this.videoTagName;
    }

    public String getVideoTheme() {
        return this.videoTheme;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    /**
     * Reads the memory-only viewType, compared by callers against VIEW_TYPE_RECOMMEND.
     */
    public int getViewType() {
        return viewType;
    }

    public String getWidthAndHeight() {
        return this.widthAndHeight;
    }

    /**
     * Hashes each of the 72 tagged fields into its own slot, in the order equals compares them.
     * Arrays.hashCode then folds the slots as h = 31*h + slot, starting from h = 1. For example,
     * two slots holding 5 and 7 give 31*(31*1+5)+7 = 1123. Keep this method in step with equals: a
     * field added to one but not the other breaks hash-based collections.
     */
    public int hashCode() {
        // The array size must equal the number of slots filled below, so a new tagged field needs
        // both a larger array and a new slot.
        int[] result = new int[72];
        result[0] = JceUtil.hashCode(this.id);
        result[1] = JceUtil.hashCode(this.videoUrl);
        result[2] = JceUtil.hashCode(this.videoTheme);
        result[3] = JceUtil.hashCode(this.businessType);
        result[4] = JceUtil.hashCode(this.dotType);
        result[5] = JceUtil.hashCode(this.anchorId);
        result[6] = JceUtil.hashCode(this.anchorName);
        result[7] = JceUtil.hashCode(this.authorId);
        result[8] = JceUtil.hashCode(this.author);
        result[9] = JceUtil.hashCode(this.countryCode);
        result[10] = JceUtil.hashCode(this.lcid);
        result[11] = JceUtil.hashCode(this.language);
        result[12] = JceUtil.hashCode(this.playNum);
        result[13] = JceUtil.hashCode(this.playDuration);
        result[14] = JceUtil.hashCode(this.showScreenshots);
        result[15] = JceUtil.hashCode(this.shareScreenshot);
        result[16] = JceUtil.hashCode(this.resourceId);
        result[17] = JceUtil.hashCode(this.title);
        result[18] = JceUtil.hashCode(this.subTitle);
        result[19] = JceUtil.hashCode(this.videoStreamStatus);
        result[20] = JceUtil.hashCode(this.createdTime);
        result[21] = JceUtil.hashCode(this.uplongdTime);
        result[22] = JceUtil.hashCode(this.upNum);
        result[23] = JceUtil.hashCode(this.downNum);
        result[24] = JceUtil.hashCode(this.anchorAvatarUrl);
        result[25] = JceUtil.hashCode(this.anchorAvatarBoxUrl);
        result[26] = JceUtil.hashCode(this.authorAvatarUrl);
        result[27] = JceUtil.hashCode(this.authorAvatarBoxUrl);
        result[28] = JceUtil.hashCode(this.roomTypeName);
        result[29] = JceUtil.hashCode(this.onlineLiveRoomInfo);
        result[30] = JceUtil.hashCode(this.roomId);
        result[31] = JceUtil.hashCode(this.alise);
        result[32] = JceUtil.hashCode(this.transcodeStatus);
        result[33] = JceUtil.hashCode(this.videoResolution);
        result[34] = JceUtil.hashCode(this.bWM);
        result[35] = JceUtil.hashCode(this.iResoVideoType);
        result[36] = JceUtil.hashCode(this.gameId);
        result[37] = JceUtil.hashCode(this.type);
        result[38] = JceUtil.hashCode(this.gameName);
        result[39] = JceUtil.hashCode(this.lastUplongTime);
        result[40] = JceUtil.hashCode(this.score);
        result[41] = JceUtil.hashCode(this.showLcid);
        result[42] = JceUtil.hashCode(this.tranCodeVideoUrl);
        result[43] = JceUtil.hashCode(this.resolution);
        result[44] = JceUtil.hashCode(this.multiResolutionVideoUrl);
        result[45] = JceUtil.hashCode(this.cdnFlag);
        result[46] = JceUtil.hashCode(this.lastUpdateTime);
        result[47] = JceUtil.hashCode(this.updatedTime);
        result[48] = JceUtil.hashCode(this.tagList);
        result[49] = JceUtil.hashCode(this.commentCount);
        result[50] = JceUtil.hashCode(this.likeCount);
        result[51] = JceUtil.hashCode(this.favor);
        result[52] = JceUtil.hashCode(this.introduction);
        result[53] = JceUtil.hashCode(this.videoTagId);
        result[54] = JceUtil.hashCode(this.videoTagName);
        result[55] = JceUtil.hashCode(this.tabId);
        result[56] = JceUtil.hashCode(this.topicId);
        result[57] = JceUtil.hashCode(this.topicTag);
        result[58] = JceUtil.hashCode(this.activityId);
        result[59] = JceUtil.hashCode(this.activityType);
        result[60] = JceUtil.hashCode(this.eventId);
        result[61] = JceUtil.hashCode(this.scheduleId);
        result[62] = JceUtil.hashCode(this.teamId);
        result[63] = JceUtil.hashCode(this.auditSpotState);
        result[64] = JceUtil.hashCode(this.source);
        result[65] = JceUtil.hashCode(this.authorLiveRoomInfo);
        result[66] = JceUtil.hashCode(this.followStatus);
        result[67] = JceUtil.hashCode(this.isAuthorBlock);
        result[68] = JceUtil.hashCode(this.widthAndHeight);
        result[69] = JceUtil.hashCode(this.commentControl);
        result[70] = JceUtil.hashCode(this.videoMp4Url);
        result[71] = JceUtil.hashCode(this.loopTime);
        return Arrays.hashCode(result);
    }

    /**
     * Fills this instance from a Jce stream, tag by tag. Every read passes required=false, so a
     * missing tag does not fail the decode. Primitive reads pass the current field value as the
     * fallback the stream returns when that tag is absent. Tags are matched by number, so each
     * number must agree with writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setId(_is.readString(0, false));
        setVideoUrl(_is.readString(1, false));
        setVideoTheme(_is.readString(2, false));
        // Passing this.businessType ties the fallback to whatever the field holds before the read,
        // which is 0 on a freshly constructed instance.
        setBusinessType(_is.read(this.businessType, 3, false));
        setDotType(_is.read(this.dotType, 4, false));
        setAnchorId(_is.read(this.anchorId, 5, false));
        setAnchorName(_is.readString(6, false));
        setAuthorId(_is.read(this.authorId, 7, false));
        setAuthor(_is.readString(8, false));
        setCountryCode(_is.readString(9, false));
        setLcid(_is.read(this.lcid, 10, false));
        setLanguage(_is.readString(11, false));
        setPlayNum(_is.read(this.playNum, 12, false));
        setPlayDuration(_is.read(this.playDuration, 13, false));
        setShowScreenshots(_is.readString(14, false));
        setShareScreenshot(_is.readString(15, false));
        setResourceId(_is.readString(16, false));
        setTitle(_is.readString(17, false));
        setSubTitle(_is.readString(18, false));
        setVideoStreamStatus(_is.read(this.videoStreamStatus, 19, false));
        setCreatedTime(_is.read(this.createdTime, 20, false));
        setUplongdTime(_is.read(this.uplongdTime, 21, false));
        setUpNum(_is.read(this.upNum, 22, false));
        setDownNum(_is.read(this.downNum, 23, false));
        setAnchorAvatarUrl(_is.readString(24, false));
        setAnchorAvatarBoxUrl(_is.readString(25, false));
        setAuthorAvatarUrl(_is.readString(26, false));
        setAuthorAvatarBoxUrl(_is.readString(27, false));
        setRoomTypeName(_is.readString(28, false));
        // Builds the shared template for tag 29 on first use. The stream needs an instance to know
        // which struct type to decode.
        if (cache_onlineLiveRoomInfo == null) {
            cache_onlineLiveRoomInfo = new SimpleLiveRoomView();
        }
        // The stream returns a general struct, so the cast is needed. A SimpleLiveRoomView
        // template ensures the cast holds when the tag is present.
        setOnlineLiveRoomInfo((SimpleLiveRoomView) _is.read(cache_onlineLiveRoomInfo, 29, false));
        setRoomId(_is.read(this.roomId, 30, false));
        setAlise(_is.readString(31, false));
        setTranscodeStatus(_is.read(this.transcodeStatus, 32, false));
        setVideoResolution(_is.readString(33, false));
        setBWM(_is.read(this.bWM, 34, false));
        setIResoVideoType(_is.read(this.iResoVideoType, 35, false));
        setGameId(_is.read(this.gameId, 36, false));
        setType(_is.readString(37, false));
        setGameName(_is.readString(38, false));
        setLastUplongTime(_is.read(this.lastUplongTime, 39, false));
        setScore(_is.read(this.score, 40, false));
        setShowLcid(_is.readString(41, false));
        setTranCodeVideoUrl(_is.readString(42, false));
        setResolution(_is.read(this.resolution, 43, false));
        // The single VideoItemView element tells the decoder which type to build for each entry of
        // the tag 44 list.
        if (cache_multiResolutionVideoUrl == null) {
            cache_multiResolutionVideoUrl = new ArrayList<>();
            cache_multiResolutionVideoUrl.add(new VideoItemView());
        }
        // The raw ArrayList cast is unchecked. Element types rest on the template's one element.
        setMultiResolutionVideoUrl((ArrayList) _is.read(cache_multiResolutionVideoUrl, 44, false));
        setCdnFlag(_is.read(this.cdnFlag, 45, false));
        setLastUpdateTime(_is.read(this.lastUpdateTime, 46, false));
        setUpdatedTime(_is.read(this.updatedTime, 47, false));
        // Same single-element template pattern as above, here with Tag entries for the tag 48
        // list.
        if (cache_tagList == null) {
            cache_tagList = new ArrayList<>();
            cache_tagList.add(new Tag());
        }
        setTagList((ArrayList) _is.read(cache_tagList, 48, false));
        setCommentCount(_is.read(this.commentCount, 49, false));
        setLikeCount(_is.read(this.likeCount, 50, false));
        setFavor(_is.read(this.favor, 51, false));
        setIntroduction(_is.readString(52, false));
        setVideoTagId(_is.readString(53, false));
        setVideoTagName(_is.readString(54, false));
        setTabId(_is.readString(55, false));
        setTopicId(_is.readString(56, false));
        setTopicTag(_is.readString(57, false));
        setActivityId(_is.readString(58, false));
        setActivityType(_is.readString(59, false));
        setEventId(_is.readString(60, false));
        setScheduleId(_is.readString(61, false));
        setTeamId(_is.readString(62, false));
        setAuditSpotState(_is.readString(63, false));
        setSource(_is.readString(64, false));
        // Template for tag 65, built the same way as the one for tag 29.
        if (cache_authorLiveRoomInfo == null) {
            cache_authorLiveRoomInfo = new SimpleLiveRoomView();
        }
        setAuthorLiveRoomInfo((SimpleLiveRoomView) _is.read(cache_authorLiveRoomInfo, 65, false));
        setFollowStatus(_is.read(this.followStatus, 66, false));
        setIsAuthorBlock(_is.read(this.isAuthorBlock, 67, false));
        setWidthAndHeight(_is.readString(68, false));
        // Jumps from tag 68 to 70, matching writeTo. Never renumber an existing field, since tag
        // numbers alone pair values with fields on the wire.
        setCommentControl(_is.read(this.commentControl, 70, false));
        setVideoMp4Url(_is.readString(71, false));
        // Last read, for the highest tag, 72.
        setLoopTime(_is.read(this.loopTime, 72, false));
    }

    public void setActivityId(String activityId2) {
        this.activityId = activityId2;
    }

    public void setActivityType(String activityType2) {
        this.activityType = activityType2;
    }

    public void setAlise(String alise2) {
        this.alise = alise2;
    }

    public void setAnchorAvatarBoxUrl(String anchorAvatarBoxUrl2) {
        this.anchorAvatarBoxUrl = anchorAvatarBoxUrl2;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl2) {
        this.anchorAvatarUrl = anchorAvatarUrl2;
    }

    public void setAnchorId(long anchorId2) {
        this.anchorId = anchorId2;
    }

    public void setAnchorName(String anchorName2) {
        this.anchorName = anchorName2;
    }

    public void setAuditSpotState(String auditSpotState2) {
        this.auditSpotState = auditSpotState2;
    }

    public void setAuthor(String author2) {
        this.author = author2;
    }

    public void setAuthorAvatarBoxUrl(String authorAvatarBoxUrl2) {
        this.authorAvatarBoxUrl = authorAvatarBoxUrl2;
    }

    public void setAuthorAvatarUrl(String authorAvatarUrl2) {
        this.authorAvatarUrl = authorAvatarUrl2;
    }

    public void setAuthorId(long authorId2) {
        this.authorId = authorId2;
    }

    /**
     * Stores the reference as given. Null makes writeTo omit tag 65.
     */
    public void setAuthorLiveRoomInfo(SimpleLiveRoomView authorLiveRoomInfo2) {
        this.authorLiveRoomInfo = authorLiveRoomInfo2;
    }

    public void setBWM(int bWM2) {
        this.bWM = bWM2;
    }

    public void setBusinessType(int businessType2) {
        this.businessType = businessType2;
    }

    public void setCdnFlag(int cdnFlag2) {
        this.cdnFlag = cdnFlag2;
    }

    public void setCommentControl(int commentControl2) {
        this.commentControl = commentControl2;
    }

    public void setCommentCount(int commentCount2) {
        this.commentCount = commentCount2;
    }

    public void setCountryCode(String countryCode2) {
        this.countryCode = countryCode2;
    }

    public void setCreatedTime(long createdTime2) {
        this.createdTime = createdTime2;
    }

    public void setDotType(int dotType2) {
        this.dotType = dotType2;
    }

    public void setDownNum(long downNum2) {
        this.downNum = downNum2;
    }

    public void setEventId(String eventId2) {
        this.eventId = eventId2;
    }

    public void setFavor(int favor2) {
        this.favor = favor2;
    }

    public void setFollowStatus(int followStatus2) {
        this.followStatus = followStatus2;
    }

    public void setGameId(long gameId2) {
        this.gameId = gameId2;
    }

    public void setGameName(String gameName2) {
        this.gameName = gameName2;
    }

    public void setIResoVideoType(int iResoVideoType2) {
        this.iResoVideoType = iResoVideoType2;
    }

    public void setId(String id2) {
        this.id = id2;
    }

    public void setIntroduction(String introduction2) {
        this.introduction = introduction2;
    }

    public void setIsAuthorBlock(int isAuthorBlock2) {
        this.isAuthorBlock = isAuthorBlock2;
    }

    public void setLanguage(String language2) {
        this.language = language2;
    }

    public void setLastUpdateTime(long lastUpdateTime2) {
        this.lastUpdateTime = lastUpdateTime2;
    }

    public void setLastUplongTime(long lastUplongTime2) {
        this.lastUplongTime = lastUplongTime2;
    }

    public void setLcid(int lcid2) {
        this.lcid = lcid2;
    }

    public void setLikeCount(int likeCount2) {
        this.likeCount = likeCount2;
    }

    public void setLoopTime(int loopTime2) {
        this.loopTime = loopTime2;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list show up here. Null
     * drops tag 44 from the output.
     */
    public void setMultiResolutionVideoUrl(ArrayList<VideoItemView> multiResolutionVideoUrl2) {
        this.multiResolutionVideoUrl = multiResolutionVideoUrl2;
    }

    public void setOnlineLiveRoomInfo(SimpleLiveRoomView onlineLiveRoomInfo2) {
        this.onlineLiveRoomInfo = onlineLiveRoomInfo2;
    }

    public void setPlayDuration(long playDuration2) {
        this.playDuration = playDuration2;
    }

    public void setPlayNum(long playNum2) {
        this.playNum = playNum2;
    }

    /**
     * Touches only the memory-only requestTime; nothing here reaches the wire.
     */
    public void setRequestTime(long requestTime2) {
        this.requestTime = requestTime2;
    }

    public void setResolution(int resolution2) {
        this.resolution = resolution2;
    }

    public void setResourceId(String resourceId2) {
        this.resourceId = resourceId2;
    }

    public void setRoomId(long roomId2) {
        this.roomId = roomId2;
    }

    public void setRoomTypeName(String roomTypeName2) {
        this.roomTypeName = roomTypeName2;
    }

    public void setScheduleId(String scheduleId2) {
        this.scheduleId = scheduleId2;
    }

    public void setScore(float score2) {
        this.score = score2;
    }

    public void setShareScreenshot(String shareScreenshot2) {
        this.shareScreenshot = shareScreenshot2;
    }

    public void setShowLcid(String showLcid2) {
        this.showLcid = showLcid2;
    }

    public void setShowScreenshots(String showScreenshots2) {
        this.showScreenshots = showScreenshots2;
    }

    public void setSource(String source2) {
        this.source = source2;
    }

    public void setSubTitle(String subTitle2) {
        this.subTitle = subTitle2;
    }

    public void setTabId(String tabId2) {
        this.tabId = tabId2;
    }

    /**
     * Keeps the caller's list as is. Null drops tag 48 from the output.
     */
    public void setTagList(ArrayList<Tag> tagList2) {
        this.tagList = tagList2;
    }

    public void setTeamId(String teamId2) {
        this.teamId = teamId2;
    }

    /**
     * Sets the memory-only templateType. The parameter named type does not refer to the type
     * field.
     */
    public void setTemplateType(int type) {
        this.templateType = type;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public void setTopicId(String topicId2) {
        this.topicId = topicId2;
    }

    public void setTopicTag(String topicTag2) {
        this.topicTag = topicTag2;
    }

    public void setTranCodeVideoUrl(String tranCodeVideoUrl2) {
        this.tranCodeVideoUrl = tranCodeVideoUrl2;
    }

    public void setTranscodeStatus(int transcodeStatus2) {
        this.transcodeStatus = transcodeStatus2;
    }

    /**
     * Null here removes tag 37 from writeTo output, and the "video" default is then gone.
     */
    public void setType(String type2) {
        this.type = type2;
    }

    public void setUpNum(long upNum2) {
        this.upNum = upNum2;
    }

    public void setUpdatedTime(long updatedTime2) {
        this.updatedTime = updatedTime2;
    }

    public void setUplongdTime(long uplongdTime2) {
        this.uplongdTime = uplongdTime2;
    }

    public void setVideoMp4Url(String videoMp4Url2) {
        this.videoMp4Url = videoMp4Url2;
    }

    public void setVideoResolution(String videoResolution2) {
        this.videoResolution = videoResolution2;
    }

    public void setVideoStreamStatus(int videoStreamStatus2) {
        this.videoStreamStatus = videoStreamStatus2;
    }

    public void setVideoTagId(String videoTagId2) {
        this.videoTagId = videoTagId2;
    }

    public void setVideoTagName(String videoTagName2) {
        this.videoTagName = videoTagName2;
    }

    public void setVideoTheme(String videoTheme2) {
        this.videoTheme = videoTheme2;
    }

    public void setVideoUrl(String videoUrl2) {
        this.videoUrl = videoUrl2;
    }

    /**
     * Sets the memory-only viewType. It is lost on a Parcel round trip.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setWidthAndHeight(String widthAndHeight2) {
        this.widthAndHeight = widthAndHeight2;
    }

    /**
     * Writes tags in ascending order from 0 to 72, skipping 69. Each String and object field is
     * written only when non-null, and every primitive is written every time. A reader therefore
     * always sees every numeric tag but sees a reference tag only if that field was set.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        if (this.videoUrl != null) {
            _os.write(this.videoUrl, 1);
        }
        if (this.videoTheme != null) {
            _os.write(this.videoTheme, 2);
        }
        // No null check is needed for primitives, so 0 goes on the wire like any other value.
        _os.write(this.businessType, 3);
        _os.write(this.dotType, 4);
        _os.write(this.anchorId, 5);
        if (this.anchorName != null) {
            _os.write(this.anchorName, 6);
        }
        _os.write(this.authorId, 7);
        if (this.author != null) {
            _os.write(this.author, 8);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 9);
        }
        _os.write(this.lcid, 10);
        if (this.language != null) {
            _os.write(this.language, 11);
        }
        _os.write(this.playNum, 12);
        _os.write(this.playDuration, 13);
        if (this.showScreenshots != null) {
            _os.write(this.showScreenshots, 14);
        }
        if (this.shareScreenshot != null) {
            _os.write(this.shareScreenshot, 15);
        }
        if (this.resourceId != null) {
            _os.write(this.resourceId, 16);
        }
        if (this.title != null) {
            _os.write(this.title, 17);
        }
        if (this.subTitle != null) {
            _os.write(this.subTitle, 18);
        }
        _os.write(this.videoStreamStatus, 19);
        _os.write(this.createdTime, 20);
        _os.write(this.uplongdTime, 21);
        _os.write(this.upNum, 22);
        _os.write(this.downNum, 23);
        if (this.anchorAvatarUrl != null) {
            _os.write(this.anchorAvatarUrl, 24);
        }
        if (this.anchorAvatarBoxUrl != null) {
            _os.write(this.anchorAvatarBoxUrl, 25);
        }
        if (this.authorAvatarUrl != null) {
            _os.write(this.authorAvatarUrl, 26);
        }
        if (this.authorAvatarBoxUrl != null) {
            _os.write(this.authorAvatarBoxUrl, 27);
        }
        if (this.roomTypeName != null) {
            _os.write(this.roomTypeName, 28);
        }
        // The nested room info is written whole under tag 29, as a struct inside this one.
        if (this.onlineLiveRoomInfo != null) {
            _os.write(this.onlineLiveRoomInfo, 29);
        }
        _os.write(this.roomId, 30);
        if (this.alise != null) {
            _os.write(this.alise, 31);
        }
        _os.write(this.transcodeStatus, 32);
        if (this.videoResolution != null) {
            _os.write(this.videoResolution, 33);
        }
        _os.write(this.bWM, 34);
        _os.write(this.iResoVideoType, 35);
        _os.write(this.gameId, 36);
        if (this.type != null) {
            _os.write(this.type, 37);
        }
        if (this.gameName != null) {
            _os.write(this.gameName, 38);
        }
        _os.write(this.lastUplongTime, 39);
        _os.write(this.score, 40);
        if (this.showLcid != null) {
            _os.write(this.showLcid, 41);
        }
        if (this.tranCodeVideoUrl != null) {
            _os.write(this.tranCodeVideoUrl, 42);
        }
        _os.write(this.resolution, 43);
        // The list is written with its entries under tag 44; readFrom decodes them through the
        // VideoItemView template.
        if (this.multiResolutionVideoUrl != null) {
            _os.write(this.multiResolutionVideoUrl, 44);
        }
        _os.write(this.cdnFlag, 45);
        _os.write(this.lastUpdateTime, 46);
        _os.write(this.updatedTime, 47);
        // The Tag list goes under tag 48, mirroring the template readFrom uses.
        if (this.tagList != null) {
            _os.write(this.tagList, 48);
        }
        _os.write(this.commentCount, 49);
        _os.write(this.likeCount, 50);
        _os.write(this.favor, 51);
        if (this.introduction != null) {
            _os.write(this.introduction, 52);
        }
        if (this.videoTagId != null) {
            _os.write(this.videoTagId, 53);
        }
        if (this.videoTagName != null) {
            _os.write(this.videoTagName, 54);
        }
        if (this.tabId != null) {
            _os.write(this.tabId, 55);
        }
        if (this.topicId != null) {
            _os.write(this.topicId, 56);
        }
        if (this.topicTag != null) {
            _os.write(this.topicTag, 57);
        }
        if (this.activityId != null) {
            _os.write(this.activityId, 58);
        }
        if (this.activityType != null) {
            _os.write(this.activityType, 59);
        }
        if (this.eventId != null) {
            _os.write(this.eventId, 60);
        }
        if (this.scheduleId != null) {
            _os.write(this.scheduleId, 61);
        }
        if (this.teamId != null) {
            _os.write(this.teamId, 62);
        }
        if (this.auditSpotState != null) {
            _os.write(this.auditSpotState, 63);
        }
        if (this.source != null) {
            _os.write(this.source, 64);
        }
        // Tag 65 mirrors tag 29: the room info is written whole, and only when non-null.
        if (this.authorLiveRoomInfo != null) {
            _os.write(this.authorLiveRoomInfo, 65);
        }
        _os.write(this.followStatus, 66);
        _os.write(this.isAuthorBlock, 67);
        if (this.widthAndHeight != null) {
            _os.write(this.widthAndHeight, 68);
        }
        // Tag 70 directly follows 68, keeping the same gap that readFrom expects.
        _os.write(this.commentControl, 70);
        if (this.videoMp4Url != null) {
            _os.write(this.videoMp4Url, 71);
        }
        // The final tag. Anything added later needs a new number above 72 on both write and read.
        _os.write(this.loopTime, 72);
    }

    /**
     * 0 tells Android the Parcel content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and writes the bytes as one array, which
     * createFromParcel reads back with createByteArray. flags is not used. Fields without a tag
     * are not carried.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Takes one argument per tagged field, in tag order, and stores each value unchanged, nulls
     * included. viewType, templateType and requestTime are not parameters, so they stay 0. Unlike
     * the no-arg constructor it sets no defaults, so a null String or list just leaves that tag
     * out of writeTo.
     */
    public LiveVideoView(String id2, String videoUrl2, String videoTheme2, int businessType2, int dotType2, long anchorId2, String anchorName2, long authorId2, String author2, String countryCode2, int lcid2, String language2, long playNum2, long playDuration2, String showScreenshots2, String shareScreenshot2, String resourceId2, String title2, String subTitle2, int videoStreamStatus2, long createdTime2, long uplongdTime2, long upNum2, long downNum2, String anchorAvatarUrl2, String anchorAvatarBoxUrl2, String authorAvatarUrl2, String authorAvatarBoxUrl2, String roomTypeName2, SimpleLiveRoomView onlineLiveRoomInfo2, long roomId2, String alise2, int transcodeStatus2, String videoResolution2, int bWM2, int iResoVideoType2, long gameId2, String type2, String gameName2, long lastUplongTime2, float score2, String showLcid2, String tranCodeVideoUrl2, int resolution2, ArrayList<VideoItemView> multiResolutionVideoUrl2, int cdnFlag2, long lastUpdateTime2, long updatedTime2, ArrayList<Tag> tagList2, int commentCount2, int likeCount2, int favor2, String introduction2, String videoTagId2, String videoTagName2, String tabId2, String topicId2, String topicTag2, String activityId2, String activityType2, String eventId2, String scheduleId2, String teamId2, String auditSpotState2, String source2, SimpleLiveRoomView authorLiveRoomInfo2, int followStatus2, int isAuthorBlock2, String widthAndHeight2, int commentControl2, String videoMp4Url2, int loopTime2) {
        setId(id2);
        setVideoUrl(videoUrl2);
        setVideoTheme(videoTheme2);
        setBusinessType(businessType2);
        setDotType(dotType2);
        setAnchorId(anchorId2);
        setAnchorName(anchorName2);
        setAuthorId(authorId2);
        setAuthor(author2);
        setCountryCode(countryCode2);
        setLcid(lcid2);
        setLanguage(language2);
        setPlayNum(playNum2);
        setPlayDuration(playDuration2);
        setShowScreenshots(showScreenshots2);
        setShareScreenshot(shareScreenshot2);
        setResourceId(resourceId2);
        setTitle(title2);
        setSubTitle(subTitle2);
        setVideoStreamStatus(videoStreamStatus2);
        setCreatedTime(createdTime2);
        setUplongdTime(uplongdTime2);
        setUpNum(upNum2);
        setDownNum(downNum2);
        setAnchorAvatarUrl(anchorAvatarUrl2);
        setAnchorAvatarBoxUrl(anchorAvatarBoxUrl2);
        setAuthorAvatarUrl(authorAvatarUrl2);
        setAuthorAvatarBoxUrl(authorAvatarBoxUrl2);
        setRoomTypeName(roomTypeName2);
        // A null here is accepted as is and means tag 29 will not be written.
        setOnlineLiveRoomInfo(onlineLiveRoomInfo2);
        setRoomId(roomId2);
        setAlise(alise2);
        setTranscodeStatus(transcodeStatus2);
        setVideoResolution(videoResolution2);
        setBWM(bWM2);
        setIResoVideoType(iResoVideoType2);
        setGameId(gameId2);
        setType(type2);
        setGameName(gameName2);
        setLastUplongTime(lastUplongTime2);
        setScore(score2);
        setShowLcid(showLcid2);
        setTranCodeVideoUrl(tranCodeVideoUrl2);
        setResolution(resolution2);
        // The caller's list is kept by reference, as in setMultiResolutionVideoUrl.
        setMultiResolutionVideoUrl(multiResolutionVideoUrl2);
        setCdnFlag(cdnFlag2);
        setLastUpdateTime(lastUpdateTime2);
        setUpdatedTime(updatedTime2);
        setTagList(tagList2);
        setCommentCount(commentCount2);
        setLikeCount(likeCount2);
        setFavor(favor2);
        setIntroduction(introduction2);
        setVideoTagId(videoTagId2);
        setVideoTagName(videoTagName2);
        setTabId(tabId2);
        setTopicId(topicId2);
        setTopicTag(topicTag2);
        setActivityId(activityId2);
        setActivityType(activityType2);
        setEventId(eventId2);
        setScheduleId(scheduleId2);
        setTeamId(teamId2);
        setAuditSpotState(auditSpotState2);
        setSource(source2);
        setAuthorLiveRoomInfo(authorLiveRoomInfo2);
        setFollowStatus(followStatus2);
        setIsAuthorBlock(isAuthorBlock2);
        setWidthAndHeight(widthAndHeight2);
        setCommentControl(commentControl2);
        setVideoMp4Url(videoMp4Url2);
        // Last assignment, matching tag 72. A field added to the struct needs a parameter and
        // setter call here as well.
        setLoopTime(loopTime2);
    }
}
