/*
 * Holds one flat record of 67 fields (strings, counters, times, ids, two nested SimpleLiveRoomView
 * values and lists of VideoItemView and Tag) as a Jce struct that can also travel as an Android
 * Parcelable. writeTo emits every field under a fixed numeric tag from 0 to 66, skipping null
 * references, and readFrom reads the same tags back in the same ascending order, so those two
 * methods must always change together. Parcel support is built on that pair: writeToParcel stores
 * the writeTo bytes as one byte array, and CREATOR wraps that array in a JceInputStream and runs
 * readFrom on a fresh instance. equals, hashCode and display walk the same 67 fields in tag order.
 * Three static prototype objects, created lazily by the first readFrom and shared by all
 * instances, tell the reader which nested types to build.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimo_buss.SimpleLiveRoomView;
import com.calnorel.wup.nimo_buss.VideoItemView;

/**
 * Each public field also has a same-named getter and setter that read or assign it directly, with
 * no checks and no copying, so any list or nested struct passed in or handed out stays shared
 * between this object and the caller.
 */
public class LiveVideoView extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Prototype used only by readFrom for tag 65. It is built on first need and then shared by every
   * instance, and it serves only to tell the Jce reader which struct type to construct for
   * authorLiveRoomInfo.
   */
  static SimpleLiveRoomView cache_authorLiveRoomInfo;
  /**
   * List prototype for tag 44. It holds one sample VideoItemView so the reader can learn the
   * element type, is created once inside readFrom, and is shared across all instances; its
   * contents describe the type and are not the data of any record.
   */
  static ArrayList<VideoItemView> cache_multiResolutionVideoUrl;
  /**
   * Prototype used only by readFrom for tag 29. It tells the reader to build a SimpleLiveRoomView
   * for onlineLiveRoomInfo and is created at most once for the whole class.
   */
  static SimpleLiveRoomView cache_onlineLiveRoomInfo;
  /**
   * List prototype for tag 48. It holds one sample Tag so the reader knows which element type to
   * build, and like the other caches it is static and created lazily by readFrom.
   */
  static ArrayList<Tag> cache_tagList;
  /**
   * Rebuilds an instance from a Parcel written by writeToParcel. The parcel carries a single
   * length-prefixed byte array that holds the full Jce encoding, so decoding goes through readFrom
   * and not through separate parcel fields.
   */
  public static final Parcelable.Creator<LiveVideoView> CREATOR = new Parcelable.Creator()
  {
    public LiveVideoView createFromParcel(Parcel parcel)
    {
      // createByteArray reads back exactly the array that writeToParcel stored with
      // writeByteArray. Reading any other value from the parcel first would misalign the data.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      // The stream has to be handed the bytes before readFrom runs, because a freshly made
      // JceInputStream has nothing to read.
      stream.warp(bytes);
      // Starting from a default-constructed instance matters. For primitive tags missing from the
      // bytes, readFrom keeps whatever value the field already holds, which here means the
      // declared defaults, for example 0 for the counters.
      LiveVideoView view = new LiveVideoView();
      view.readFrom(stream);
      return view;
    }
    
    // Required by Parcelable for typed arrays. Every slot of the returned array starts as null.
    public LiveVideoView[] newArray(int size)
    {
      return new LiveVideoView[size];
    }
  };
  /**
   * Every string field starts as an empty string, not null, so writeTo emits it unless a caller or
   * readFrom later stores null.
   */
  public String activityId = "";
  public String activityType = "";
  public String alise = "";
  public String anchorAvatarBoxUrl = "";
  public String anchorAvatarUrl = "";
  public long anchorId = 0L;
  public String anchorName = "";
  public String auditSpotState = "";
  public String author = "";
  public String authorAvatarBoxUrl = "";
  public String authorAvatarUrl = "";
  public long authorId = 0L;
  /**
   * Nested struct carried at tag 65. It is null by default, and in that case writeTo leaves tag 65
   * out completely.
   */
  public SimpleLiveRoomView authorLiveRoomInfo = null;
  public int bWM = 0;
  public int businessType = 0;
  public int cdnFlag = 0;
  public int commentCount = 0;
  public String countryCode = "";
  public long createdTime = 0L;
  public int dotType = 0;
  public long downNum = 0L;
  public String eventId = "";
  public int favor = 0;
  public int followStatus = 0;
  public long gameId = 0L;
  public String gameName = "";
  public int iResoVideoType = 0;
  public String id = "";
  public String introduction = "";
  public String language = "";
  public long lastUpdateTime = 0L;
  public long lastUplongTime = 0L;
  public int lcid = 0;
  public int likeCount = 0;
  /**
   * List carried at tag 44. It is null by default and then omitted by writeTo. An empty but
   * non-null list is still written as a present tag.
   */
  public ArrayList<VideoItemView> multiResolutionVideoUrl = null;
  /**
   * Nested struct carried at tag 29. It is null by default and skipped by writeTo while it stays
   * null.
   */
  public SimpleLiveRoomView onlineLiveRoomInfo = null;
  public long playDuration = 0L;
  public long playNum = 0L;
  public int resolution = 0;
  public String resourceId = "";
  public long roomId = 0L;
  public String roomTypeName = "";
  public String scheduleId = "";
  /**
   * The only floating-point field, carried at tag 40. Like the other primitives it is written
   * unconditionally.
   */
  public float score = 0.0F;
  public String shareScreenshot = "";
  public String showLcid = "";
  public String showScreenshots = "";
  public String source = "";
  public String subTitle = "";
  public String tabId = "";
  /**
   * List carried at tag 48. It is null by default, and writeTo skips it while null.
   */
  public ArrayList<Tag> tagList = null;
  public String teamId = "";
  public String title = "";
  public String topicId = "";
  public String topicTag = "";
  public String tranCodeVideoUrl = "";
  public int transcodeStatus = 0;
  /**
   * The only field with a non-empty default. A new instance reports type "video", and writeTo
   * emits that string at tag 37 until it is replaced.
   */
  public String type = "video";
  public long upNum = 0L;
  public long updatedTime = 0L;
  public long uplongdTime = 0L;
  public String videoResolution = "";
  public int videoStreamStatus = 0;
  public String videoTagId = "";
  public String videoTagName = "";
  public String videoTheme = "";
  public String videoUrl = "";
  
  /**
   * Passes every field through its setter with the value it already holds, in tag order. The
   * result matches the field initializers: empty strings, zeros, null for the two nested structs
   * and the two lists, and type "video".
   */
  public LiveVideoView()
  {
    // Passing "" gives the same value that id already received from its initializer.
    setId("");
    setVideoUrl(this.videoUrl);
    setVideoTheme(this.videoTheme);
    setBusinessType(this.businessType);
    setDotType(this.dotType);
    setAnchorId(this.anchorId);
    setAnchorName(this.anchorName);
    setAuthorId(this.authorId);
    setAuthor(this.author);
    setCountryCode(this.countryCode);
    setLcid(this.lcid);
    setLanguage(this.language);
    setPlayNum(this.playNum);
    setPlayDuration(this.playDuration);
    setShowScreenshots(this.showScreenshots);
    setShareScreenshot(this.shareScreenshot);
    setResourceId(this.resourceId);
    setTitle(this.title);
    setSubTitle(this.subTitle);
    setVideoStreamStatus(this.videoStreamStatus);
    setCreatedTime(this.createdTime);
    setUplongdTime(this.uplongdTime);
    setUpNum(this.upNum);
    setDownNum(this.downNum);
    setAnchorAvatarUrl(this.anchorAvatarUrl);
    setAnchorAvatarBoxUrl(this.anchorAvatarBoxUrl);
    setAuthorAvatarUrl(this.authorAvatarUrl);
    setAuthorAvatarBoxUrl(this.authorAvatarBoxUrl);
    setRoomTypeName(this.roomTypeName);
    // Passing the current null keeps onlineLiveRoomInfo absent, so a default instance writes no
    // tag 29.
    setOnlineLiveRoomInfo(this.onlineLiveRoomInfo);
    setRoomId(this.roomId);
    setAlise(this.alise);
    setTranscodeStatus(this.transcodeStatus);
    setVideoResolution(this.videoResolution);
    setBWM(this.bWM);
    setIResoVideoType(this.iResoVideoType);
    setGameId(this.gameId);
    setType(this.type);
    setGameName(this.gameName);
    setLastUplongTime(this.lastUplongTime);
    setScore(this.score);
    setShowLcid(this.showLcid);
    setTranCodeVideoUrl(this.tranCodeVideoUrl);
    setResolution(this.resolution);
    // The list stays null here. No empty list is created, so a default instance omits tag 44 on
    // write.
    setMultiResolutionVideoUrl(this.multiResolutionVideoUrl);
    setCdnFlag(this.cdnFlag);
    setLastUpdateTime(this.lastUpdateTime);
    setUpdatedTime(this.updatedTime);
    setTagList(this.tagList);
    setCommentCount(this.commentCount);
    setLikeCount(this.likeCount);
    setFavor(this.favor);
    setIntroduction(this.introduction);
    setVideoTagId(this.videoTagId);
    setVideoTagName(this.videoTagName);
    setTabId(this.tabId);
    setTopicId(this.topicId);
    setTopicTag(this.topicTag);
    setActivityId(this.activityId);
    setActivityType(this.activityType);
    setEventId(this.eventId);
    setScheduleId(this.scheduleId);
    setTeamId(this.teamId);
    setAuditSpotState(this.auditSpotState);
    setSource(this.source);
    setAuthorLiveRoomInfo(this.authorLiveRoomInfo);
    setFollowStatus(this.followStatus);
  }
  
  /**
   * Assigns the 67 arguments through the setters in tag order, from id at tag 0 to followStatus at
   * tag 66. Nothing is copied or checked: null strings are kept and later skipped by writeTo, and
   * the lists and nested structs stay shared with the caller.
   */
  public LiveVideoView(String id, String videoUrl, String videoTheme, int businessType, int dotType, long anchorId, String anchorName, long authorId, String author, String countryCode, int lcid, String language, long playNum, long playDuration, String showScreenshots, String shareScreenshot, String resourceId, String title, String subTitle, int videoStreamStatus, long createdTime, long uplongdTime, long upNum, long downNum, String anchorAvatarUrl, String anchorAvatarBoxUrl, String authorAvatarUrl, String authorAvatarBoxUrl, String roomTypeName, SimpleLiveRoomView onlineLiveRoomInfo, long roomId, String alise, int transcodeStatus, String videoResolution, int bWM, int iResoVideoType, long gameId, String type, String gameName, long lastUplongTime, float score, String showLcid, String tranCodeVideoUrl, int resolution, ArrayList<VideoItemView> multiResolutionVideoUrl, int cdnFlag, long lastUpdateTime, long updatedTime, ArrayList<Tag> tagList, int commentCount, int likeCount, int favor, String introduction, String videoTagId, String videoTagName, String tabId, String topicId, String topicTag, String activityId, String activityType, String eventId, String scheduleId, String teamId, String auditSpotState, String source, SimpleLiveRoomView authorLiveRoomInfo, int followStatus)
  {
    setId(id);
    setVideoUrl(videoUrl);
    setVideoTheme(videoTheme);
    setBusinessType(businessType);
    setDotType(dotType);
    setAnchorId(anchorId);
    setAnchorName(anchorName);
    setAuthorId(authorId);
    setAuthor(author);
    setCountryCode(countryCode);
    setLcid(lcid);
    setLanguage(language);
    setPlayNum(playNum);
    setPlayDuration(playDuration);
    setShowScreenshots(showScreenshots);
    setShareScreenshot(shareScreenshot);
    setResourceId(resourceId);
    setTitle(title);
    setSubTitle(subTitle);
    setVideoStreamStatus(videoStreamStatus);
    setCreatedTime(createdTime);
    setUplongdTime(uplongdTime);
    setUpNum(upNum);
    setDownNum(downNum);
    setAnchorAvatarUrl(anchorAvatarUrl);
    setAnchorAvatarBoxUrl(anchorAvatarBoxUrl);
    setAuthorAvatarUrl(authorAvatarUrl);
    setAuthorAvatarBoxUrl(authorAvatarBoxUrl);
    setRoomTypeName(roomTypeName);
    // The nested struct is stored by reference. Changes the caller makes to it afterwards show up
    // in this instance and in what writeTo encodes.
    setOnlineLiveRoomInfo(onlineLiveRoomInfo);
    setRoomId(roomId);
    setAlise(alise);
    setTranscodeStatus(transcodeStatus);
    setVideoResolution(videoResolution);
    setBWM(bWM);
    setIResoVideoType(iResoVideoType);
    setGameId(gameId);
    setType(type);
    setGameName(gameName);
    setLastUplongTime(lastUplongTime);
    setScore(score);
    setShowLcid(showLcid);
    setTranCodeVideoUrl(tranCodeVideoUrl);
    setResolution(resolution);
    // The list is kept as the caller's own object, not copied. Adding to it later changes tag 44
    // of this record as well.
    setMultiResolutionVideoUrl(multiResolutionVideoUrl);
    setCdnFlag(cdnFlag);
    setLastUpdateTime(lastUpdateTime);
    setUpdatedTime(updatedTime);
    setTagList(tagList);
    setCommentCount(commentCount);
    setLikeCount(likeCount);
    setFavor(favor);
    setIntroduction(introduction);
    setVideoTagId(videoTagId);
    setVideoTagName(videoTagName);
    setTabId(tabId);
    setTopicId(topicId);
    setTopicTag(topicTag);
    setActivityId(activityId);
    setActivityType(activityType);
    setEventId(eventId);
    setScheduleId(scheduleId);
    setTeamId(teamId);
    setAuditSpotState(auditSpotState);
    setSource(source);
    setAuthorLiveRoomInfo(authorLiveRoomInfo);
    setFollowStatus(followStatus);
  }
  
  /**
   * Returns 0 because the parcel form is a plain byte array and carries no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Returns a fixed struct name string. writeTo and readFrom never consult it, so it has no effect
   * on the encoded bytes.
   */
  public String className()
  {
    return "NimoBuss.LiveVideoView";
  }
  
  /**
   * Makes a shallow copy through Object.clone. Primitives are copied and strings are immutable,
   * but both lists and both nested SimpleLiveRoomView objects are shared, so changing a list on
   * the copy also changes the original.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  /**
   * Appends each field, labelled with its name, to builder in tag order. The level argument is
   * passed to JceDisplayer, and the nested structs and lists are handed to it whole.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.id, "id");
    displayer.display(this.videoUrl, "videoUrl");
    displayer.display(this.videoTheme, "videoTheme");
    displayer.display(this.businessType, "businessType");
    displayer.display(this.dotType, "dotType");
    displayer.display(this.anchorId, "anchorId");
    displayer.display(this.anchorName, "anchorName");
    displayer.display(this.authorId, "authorId");
    displayer.display(this.author, "author");
    displayer.display(this.countryCode, "countryCode");
    displayer.display(this.lcid, "lcid");
    displayer.display(this.language, "language");
    displayer.display(this.playNum, "playNum");
    displayer.display(this.playDuration, "playDuration");
    displayer.display(this.showScreenshots, "showScreenshots");
    displayer.display(this.shareScreenshot, "shareScreenshot");
    displayer.display(this.resourceId, "resourceId");
    displayer.display(this.title, "title");
    displayer.display(this.subTitle, "subTitle");
    displayer.display(this.videoStreamStatus, "videoStreamStatus");
    displayer.display(this.createdTime, "createdTime");
    displayer.display(this.uplongdTime, "uplongdTime");
    displayer.display(this.upNum, "upNum");
    displayer.display(this.downNum, "downNum");
    displayer.display(this.anchorAvatarUrl, "anchorAvatarUrl");
    displayer.display(this.anchorAvatarBoxUrl, "anchorAvatarBoxUrl");
    displayer.display(this.authorAvatarUrl, "authorAvatarUrl");
    displayer.display(this.authorAvatarBoxUrl, "authorAvatarBoxUrl");
    displayer.display(this.roomTypeName, "roomTypeName");
    displayer.display(this.onlineLiveRoomInfo, "onlineLiveRoomInfo");
    displayer.display(this.roomId, "roomId");
    displayer.display(this.alise, "alise");
    displayer.display(this.transcodeStatus, "transcodeStatus");
    displayer.display(this.videoResolution, "videoResolution");
    displayer.display(this.bWM, "bWM");
    displayer.display(this.iResoVideoType, "iResoVideoType");
    displayer.display(this.gameId, "gameId");
    displayer.display(this.type, "type");
    displayer.display(this.gameName, "gameName");
    displayer.display(this.lastUplongTime, "lastUplongTime");
    displayer.display(this.score, "score");
    displayer.display(this.showLcid, "showLcid");
    displayer.display(this.tranCodeVideoUrl, "tranCodeVideoUrl");
    displayer.display(this.resolution, "resolution");
    displayer.display(this.multiResolutionVideoUrl, "multiResolutionVideoUrl");
    displayer.display(this.cdnFlag, "cdnFlag");
    displayer.display(this.lastUpdateTime, "lastUpdateTime");
    displayer.display(this.updatedTime, "updatedTime");
    displayer.display(this.tagList, "tagList");
    displayer.display(this.commentCount, "commentCount");
    displayer.display(this.likeCount, "likeCount");
    displayer.display(this.favor, "favor");
    displayer.display(this.introduction, "introduction");
    displayer.display(this.videoTagId, "videoTagId");
    displayer.display(this.videoTagName, "videoTagName");
    displayer.display(this.tabId, "tabId");
    displayer.display(this.topicId, "topicId");
    displayer.display(this.topicTag, "topicTag");
    displayer.display(this.activityId, "activityId");
    displayer.display(this.activityType, "activityType");
    displayer.display(this.eventId, "eventId");
    displayer.display(this.scheduleId, "scheduleId");
    displayer.display(this.teamId, "teamId");
    displayer.display(this.auditSpotState, "auditSpotState");
    displayer.display(this.source, "source");
    displayer.display(this.authorLiveRoomInfo, "authorLiveRoomInfo");
    displayer.display(this.followStatus, "followStatus");
  }
  
  /**
   * Compares all 67 fields through JceUtil.equals and stops at the first mismatch. Because of the
   * getClass test, an instance of a subclass is never equal to a plain LiveVideoView, even when
   * every field matches.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    // A null argument or any other runtime class is rejected here, before the cast below could
    // fail.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    LiveVideoView other = (LiveVideoView)o;
    // The fields checked here are the same 67 that hashCode hashes, so two objects that are equal
    // also produce the same hash code. A field added to one method must be added to the other as
    // well.
    return (JceUtil.equals(this.id, other.id)) && (JceUtil.equals(this.videoUrl, other.videoUrl)) && (JceUtil.equals(this.videoTheme, other.videoTheme)) && (JceUtil.equals(this.businessType, other.businessType)) && (JceUtil.equals(this.dotType, other.dotType)) && (JceUtil.equals(this.anchorId, other.anchorId)) && (JceUtil.equals(this.anchorName, other.anchorName)) && (JceUtil.equals(this.authorId, other.authorId)) && (JceUtil.equals(this.author, other.author)) && (JceUtil.equals(this.countryCode, other.countryCode)) && (JceUtil.equals(this.lcid, other.lcid)) && (JceUtil.equals(this.language, other.language)) && (JceUtil.equals(this.playNum, other.playNum)) && (JceUtil.equals(this.playDuration, other.playDuration)) && (JceUtil.equals(this.showScreenshots, other.showScreenshots)) && (JceUtil.equals(this.shareScreenshot, other.shareScreenshot)) && (JceUtil.equals(this.resourceId, other.resourceId)) && (JceUtil.equals(this.title, other.title)) && (JceUtil.equals(this.subTitle, other.subTitle)) && (JceUtil.equals(this.videoStreamStatus, other.videoStreamStatus)) && (JceUtil.equals(this.createdTime, other.createdTime)) && (JceUtil.equals(this.uplongdTime, other.uplongdTime)) && (JceUtil.equals(this.upNum, other.upNum)) && (JceUtil.equals(this.downNum, other.downNum)) && (JceUtil.equals(this.anchorAvatarUrl, other.anchorAvatarUrl)) && (JceUtil.equals(this.anchorAvatarBoxUrl, other.anchorAvatarBoxUrl)) && (JceUtil.equals(this.authorAvatarUrl, other.authorAvatarUrl)) && (JceUtil.equals(this.authorAvatarBoxUrl, other.authorAvatarBoxUrl)) && (JceUtil.equals(this.roomTypeName, other.roomTypeName)) && (JceUtil.equals(this.onlineLiveRoomInfo, other.onlineLiveRoomInfo)) && (JceUtil.equals(this.roomId, other.roomId)) && (JceUtil.equals(this.alise, other.alise)) && (JceUtil.equals(this.transcodeStatus, other.transcodeStatus)) && (JceUtil.equals(this.videoResolution, other.videoResolution)) && (JceUtil.equals(this.bWM, other.bWM)) && (JceUtil.equals(this.iResoVideoType, other.iResoVideoType)) && (JceUtil.equals(this.gameId, other.gameId)) && (JceUtil.equals(this.type, other.type)) && (JceUtil.equals(this.gameName, other.gameName)) && (JceUtil.equals(this.lastUplongTime, other.lastUplongTime)) && (JceUtil.equals(this.score, other.score)) && (JceUtil.equals(this.showLcid, other.showLcid)) && (JceUtil.equals(this.tranCodeVideoUrl, other.tranCodeVideoUrl)) && (JceUtil.equals(this.resolution, other.resolution)) && (JceUtil.equals(this.multiResolutionVideoUrl, other.multiResolutionVideoUrl)) && (JceUtil.equals(this.cdnFlag, other.cdnFlag)) && (JceUtil.equals(this.lastUpdateTime, other.lastUpdateTime)) && (JceUtil.equals(this.updatedTime, other.updatedTime)) && (JceUtil.equals(this.tagList, other.tagList)) && (JceUtil.equals(this.commentCount, other.commentCount)) && (JceUtil.equals(this.likeCount, other.likeCount)) && (JceUtil.equals(this.favor, other.favor)) && (JceUtil.equals(this.introduction, other.introduction)) && (JceUtil.equals(this.videoTagId, other.videoTagId)) && (JceUtil.equals(this.videoTagName, other.videoTagName)) && (JceUtil.equals(this.tabId, other.tabId)) && (JceUtil.equals(this.topicId, other.topicId)) && (JceUtil.equals(this.topicTag, other.topicTag)) && (JceUtil.equals(this.activityId, other.activityId)) && (JceUtil.equals(this.activityType, other.activityType)) && (JceUtil.equals(this.eventId, other.eventId)) && (JceUtil.equals(this.scheduleId, other.scheduleId)) && (JceUtil.equals(this.teamId, other.teamId)) && (JceUtil.equals(this.auditSpotState, other.auditSpotState)) && (JceUtil.equals(this.source, other.source)) && (JceUtil.equals(this.authorLiveRoomInfo, other.authorLiveRoomInfo)) && (JceUtil.equals(this.followStatus, other.followStatus));
  }
  
  /**
   * Returns a fixed qualified name string. Like className, it is not used by writeTo or readFrom.
   */
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.LiveVideoView";
  }
  
  public String getActivityId()
  {
    return this.activityId;
  }
  
  public String getActivityType()
  {
    return this.activityType;
  }
  
  public String getAlise()
  {
    return this.alise;
  }
  
  public String getAnchorAvatarBoxUrl()
  {
    return this.anchorAvatarBoxUrl;
  }
  
  public String getAnchorAvatarUrl()
  {
    return this.anchorAvatarUrl;
  }
  
  public long getAnchorId()
  {
    return this.anchorId;
  }
  
  public String getAnchorName()
  {
    return this.anchorName;
  }
  
  public String getAuditSpotState()
  {
    return this.auditSpotState;
  }
  
  public String getAuthor()
  {
    return this.author;
  }
  
  public String getAuthorAvatarBoxUrl()
  {
    return this.authorAvatarBoxUrl;
  }
  
  public String getAuthorAvatarUrl()
  {
    return this.authorAvatarUrl;
  }
  
  public long getAuthorId()
  {
    return this.authorId;
  }
  
  /**
   * Returns the stored nested struct itself, not a copy. Changes made through it alter tag 65 of
   * this record.
   */
  public SimpleLiveRoomView getAuthorLiveRoomInfo()
  {
    return this.authorLiveRoomInfo;
  }
  
  public int getBWM()
  {
    return this.bWM;
  }
  
  public int getBusinessType()
  {
    return this.businessType;
  }
  
  public int getCdnFlag()
  {
    return this.cdnFlag;
  }
  
  public int getCommentCount()
  {
    return this.commentCount;
  }
  
  public String getCountryCode()
  {
    return this.countryCode;
  }
  
  public long getCreatedTime()
  {
    return this.createdTime;
  }
  
  public int getDotType()
  {
    return this.dotType;
  }
  
  public long getDownNum()
  {
    return this.downNum;
  }
  
  public String getEventId()
  {
    return this.eventId;
  }
  
  public int getFavor()
  {
    return this.favor;
  }
  
  public int getFollowStatus()
  {
    return this.followStatus;
  }
  
  public long getGameId()
  {
    return this.gameId;
  }
  
  public String getGameName()
  {
    return this.gameName;
  }
  
  public int getIResoVideoType()
  {
    return this.iResoVideoType;
  }
  
  public String getId()
  {
    return this.id;
  }
  
  public String getIntroduction()
  {
    return this.introduction;
  }
  
  public String getLanguage()
  {
    return this.language;
  }
  
  public long getLastUpdateTime()
  {
    return this.lastUpdateTime;
  }
  
  public long getLastUplongTime()
  {
    return this.lastUplongTime;
  }
  
  public int getLcid()
  {
    return this.lcid;
  }
  
  public int getLikeCount()
  {
    return this.likeCount;
  }
  
  /**
   * Returns the live list, not a copy. Adding to it or removing from it changes what writeTo emits
   * at tag 44 and what equals and hashCode see.
   */
  public ArrayList<VideoItemView> getMultiResolutionVideoUrl()
  {
    return this.multiResolutionVideoUrl;
  }
  
  /**
   * Returns the stored nested struct itself, so changes made through it alter tag 29 of this
   * record.
   */
  public SimpleLiveRoomView getOnlineLiveRoomInfo()
  {
    return this.onlineLiveRoomInfo;
  }
  
  public long getPlayDuration()
  {
    return this.playDuration;
  }
  
  public long getPlayNum()
  {
    return this.playNum;
  }
  
  public int getResolution()
  {
    return this.resolution;
  }
  
  public String getResourceId()
  {
    return this.resourceId;
  }
  
  public long getRoomId()
  {
    return this.roomId;
  }
  
  public String getRoomTypeName()
  {
    return this.roomTypeName;
  }
  
  public String getScheduleId()
  {
    return this.scheduleId;
  }
  
  public float getScore()
  {
    return this.score;
  }
  
  public String getShareScreenshot()
  {
    return this.shareScreenshot;
  }
  
  public String getShowLcid()
  {
    return this.showLcid;
  }
  
  public String getShowScreenshots()
  {
    return this.showScreenshots;
  }
  
  public String getSource()
  {
    return this.source;
  }
  
  public String getSubTitle()
  {
    return this.subTitle;
  }
  
  public String getTabId()
  {
    return this.tabId;
  }
  
  /**
   * Returns the live list, not a copy. Changes to it affect tag 48 on write and the results of
   * equals and hashCode.
   */
  public ArrayList<Tag> getTagList()
  {
    return this.tagList;
  }
  
  public String getTeamId()
  {
    return this.teamId;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public String getTopicId()
  {
    return this.topicId;
  }
  
  public String getTopicTag()
  {
    return this.topicTag;
  }
  
  public String getTranCodeVideoUrl()
  {
    return this.tranCodeVideoUrl;
  }
  
  public int getTranscodeStatus()
  {
    return this.transcodeStatus;
  }
  
  /**
   * Returns "video" on a fresh instance until a setter or readFrom replaces the value.
   */
  public String getType()
  {
    return this.type;
  }
  
  public long getUpNum()
  {
    return this.upNum;
  }
  
  public long getUpdatedTime()
  {
    return this.updatedTime;
  }
  
  public long getUplongdTime()
  {
    return this.uplongdTime;
  }
  
  public String getVideoResolution()
  {
    return this.videoResolution;
  }
  
  public int getVideoStreamStatus()
  {
    return this.videoStreamStatus;
  }
  
  public String getVideoTagId()
  {
    return this.videoTagId;
  }
  
  public String getVideoTagName()
  {
    return this.videoTagName;
  }
  
  public String getVideoTheme()
  {
    return this.videoTheme;
  }
  
  public String getVideoUrl()
  {
    return this.videoUrl;
  }
  
  /**
   * Stores each field's JceUtil hash at the array index equal to its tag, then combines the 67
   * values with Arrays.hashCode. That method starts at 1 and folds in each element as 31 * result
   * + element. For two slots holding 5 and 7 the result is 31 * (31 * 1 + 5) + 7 = 1123.
   */
  public int hashCode()
  {
    // The array size equals the field count. A new field needs a larger array before it gets an
    // index here, because index 67 would throw ArrayIndexOutOfBoundsException.
    int[] hashes = new int[67];
    int hash0 = JceUtil.hashCode(this.id);
    hashes[0] = hash0;
    int hash1 = JceUtil.hashCode(this.videoUrl);
    hashes[1] = hash1;
    int hash2 = JceUtil.hashCode(this.videoTheme);
    hashes[2] = hash2;
    int hash3 = JceUtil.hashCode(this.businessType);
    hashes[3] = hash3;
    int hash4 = JceUtil.hashCode(this.dotType);
    hashes[4] = hash4;
    int hash5 = JceUtil.hashCode(this.anchorId);
    hashes[5] = hash5;
    int hash6 = JceUtil.hashCode(this.anchorName);
    hashes[6] = hash6;
    int hash7 = JceUtil.hashCode(this.authorId);
    hashes[7] = hash7;
    int hash8 = JceUtil.hashCode(this.author);
    hashes[8] = hash8;
    int hash9 = JceUtil.hashCode(this.countryCode);
    hashes[9] = hash9;
    int hash10 = JceUtil.hashCode(this.lcid);
    hashes[10] = hash10;
    int hash11 = JceUtil.hashCode(this.language);
    hashes[11] = hash11;
    int hash12 = JceUtil.hashCode(this.playNum);
    hashes[12] = hash12;
    int hash13 = JceUtil.hashCode(this.playDuration);
    hashes[13] = hash13;
    int hash14 = JceUtil.hashCode(this.showScreenshots);
    hashes[14] = hash14;
    int hash15 = JceUtil.hashCode(this.shareScreenshot);
    hashes[15] = hash15;
    int hash16 = JceUtil.hashCode(this.resourceId);
    hashes[16] = hash16;
    int hash17 = JceUtil.hashCode(this.title);
    hashes[17] = hash17;
    int hash18 = JceUtil.hashCode(this.subTitle);
    hashes[18] = hash18;
    int hash19 = JceUtil.hashCode(this.videoStreamStatus);
    hashes[19] = hash19;
    int hash20 = JceUtil.hashCode(this.createdTime);
    hashes[20] = hash20;
    int hash21 = JceUtil.hashCode(this.uplongdTime);
    hashes[21] = hash21;
    int hash22 = JceUtil.hashCode(this.upNum);
    hashes[22] = hash22;
    int hash23 = JceUtil.hashCode(this.downNum);
    hashes[23] = hash23;
    int hash24 = JceUtil.hashCode(this.anchorAvatarUrl);
    hashes[24] = hash24;
    int hash25 = JceUtil.hashCode(this.anchorAvatarBoxUrl);
    hashes[25] = hash25;
    int hash26 = JceUtil.hashCode(this.authorAvatarUrl);
    hashes[26] = hash26;
    int hash27 = JceUtil.hashCode(this.authorAvatarBoxUrl);
    hashes[27] = hash27;
    int hash28 = JceUtil.hashCode(this.roomTypeName);
    hashes[28] = hash28;
    // Nested struct hashes come from JceUtil, so the hash of this record changes whenever the
    // shared onlineLiveRoomInfo object is changed.
    int hash29 = JceUtil.hashCode(this.onlineLiveRoomInfo);
    hashes[29] = hash29;
    int hash30 = JceUtil.hashCode(this.roomId);
    hashes[30] = hash30;
    int hash31 = JceUtil.hashCode(this.alise);
    hashes[31] = hash31;
    int hash32 = JceUtil.hashCode(this.transcodeStatus);
    hashes[32] = hash32;
    int hash33 = JceUtil.hashCode(this.videoResolution);
    hashes[33] = hash33;
    int hash34 = JceUtil.hashCode(this.bWM);
    hashes[34] = hash34;
    int hash35 = JceUtil.hashCode(this.iResoVideoType);
    hashes[35] = hash35;
    int hash36 = JceUtil.hashCode(this.gameId);
    hashes[36] = hash36;
    int hash37 = JceUtil.hashCode(this.type);
    hashes[37] = hash37;
    int hash38 = JceUtil.hashCode(this.gameName);
    hashes[38] = hash38;
    int hash39 = JceUtil.hashCode(this.lastUplongTime);
    hashes[39] = hash39;
    int hash40 = JceUtil.hashCode(this.score);
    hashes[40] = hash40;
    int hash41 = JceUtil.hashCode(this.showLcid);
    hashes[41] = hash41;
    int hash42 = JceUtil.hashCode(this.tranCodeVideoUrl);
    hashes[42] = hash42;
    int hash43 = JceUtil.hashCode(this.resolution);
    hashes[43] = hash43;
    // The list hash depends on the current contents of the shared list, so changing that list
    // after storing this object in a hash set changes its hash code.
    int hash44 = JceUtil.hashCode(this.multiResolutionVideoUrl);
    hashes[44] = hash44;
    int hash45 = JceUtil.hashCode(this.cdnFlag);
    hashes[45] = hash45;
    int hash46 = JceUtil.hashCode(this.lastUpdateTime);
    hashes[46] = hash46;
    int hash47 = JceUtil.hashCode(this.updatedTime);
    hashes[47] = hash47;
    int hash48 = JceUtil.hashCode(this.tagList);
    hashes[48] = hash48;
    int hash49 = JceUtil.hashCode(this.commentCount);
    hashes[49] = hash49;
    int hash50 = JceUtil.hashCode(this.likeCount);
    hashes[50] = hash50;
    int hash51 = JceUtil.hashCode(this.favor);
    hashes[51] = hash51;
    int hash52 = JceUtil.hashCode(this.introduction);
    hashes[52] = hash52;
    int hash53 = JceUtil.hashCode(this.videoTagId);
    hashes[53] = hash53;
    int hash54 = JceUtil.hashCode(this.videoTagName);
    hashes[54] = hash54;
    int hash55 = JceUtil.hashCode(this.tabId);
    hashes[55] = hash55;
    int hash56 = JceUtil.hashCode(this.topicId);
    hashes[56] = hash56;
    int hash57 = JceUtil.hashCode(this.topicTag);
    hashes[57] = hash57;
    int hash58 = JceUtil.hashCode(this.activityId);
    hashes[58] = hash58;
    int hash59 = JceUtil.hashCode(this.activityType);
    hashes[59] = hash59;
    int hash60 = JceUtil.hashCode(this.eventId);
    hashes[60] = hash60;
    int hash61 = JceUtil.hashCode(this.scheduleId);
    hashes[61] = hash61;
    int hash62 = JceUtil.hashCode(this.teamId);
    hashes[62] = hash62;
    int hash63 = JceUtil.hashCode(this.auditSpotState);
    hashes[63] = hash63;
    int hash64 = JceUtil.hashCode(this.source);
    hashes[64] = hash64;
    int hash65 = JceUtil.hashCode(this.authorLiveRoomInfo);
    hashes[65] = hash65;
    int hash66 = JceUtil.hashCode(this.followStatus);
    hashes[66] = hash66;
    // Overflow in the 31 * result steps simply wraps in int arithmetic. That is normal for a hash
    // and does not raise an error.
    return Arrays.hashCode(hashes);
  }
  
  /**
   * Reads tags 0 through 66 in ascending order, the same order writeTo uses, and stores each value
   * through its setter. Every tag is read as optional (the false argument), so an encoding that
   * lacks some tags is read without raising an error for the missing ones.
   */
  public void readFrom(JceInputStream stream)
  {
    // String tags are read with readString, and the value returned by the reader replaces the
    // current field value.
    setId(stream.readString(0, false));
    setVideoUrl(stream.readString(1, false));
    setVideoTheme(stream.readString(2, false));
    // For primitives the current field value is passed in. When the tag is absent the reader
    // returns that value, so the field keeps what it had, for example 0 on a fresh instance built
    // by CREATOR.
    setBusinessType(stream.read(this.businessType, 3, false));
    setDotType(stream.read(this.dotType, 4, false));
    setAnchorId(stream.read(this.anchorId, 5, false));
    setAnchorName(stream.readString(6, false));
    setAuthorId(stream.read(this.authorId, 7, false));
    setAuthor(stream.readString(8, false));
    setCountryCode(stream.readString(9, false));
    setLcid(stream.read(this.lcid, 10, false));
    setLanguage(stream.readString(11, false));
    setPlayNum(stream.read(this.playNum, 12, false));
    setPlayDuration(stream.read(this.playDuration, 13, false));
    setShowScreenshots(stream.readString(14, false));
    setShareScreenshot(stream.readString(15, false));
    setResourceId(stream.readString(16, false));
    setTitle(stream.readString(17, false));
    setSubTitle(stream.readString(18, false));
    setVideoStreamStatus(stream.read(this.videoStreamStatus, 19, false));
    setCreatedTime(stream.read(this.createdTime, 20, false));
    setUplongdTime(stream.read(this.uplongdTime, 21, false));
    setUpNum(stream.read(this.upNum, 22, false));
    setDownNum(stream.read(this.downNum, 23, false));
    setAnchorAvatarUrl(stream.readString(24, false));
    setAnchorAvatarBoxUrl(stream.readString(25, false));
    setAuthorAvatarUrl(stream.readString(26, false));
    setAuthorAvatarBoxUrl(stream.readString(27, false));
    setRoomTypeName(stream.readString(28, false));
    // The prototype is built once and reused on every later call. It is passed to the reader as a
    // type template for tag 29, and the setter receives whatever the read returns.
    if (cache_onlineLiveRoomInfo == null) {
      cache_onlineLiveRoomInfo = new SimpleLiveRoomView();
    }
    setOnlineLiveRoomInfo((SimpleLiveRoomView)stream.read(cache_onlineLiveRoomInfo, 29, false));
    setRoomId(stream.read(this.roomId, 30, false));
    setAlise(stream.readString(31, false));
    setTranscodeStatus(stream.read(this.transcodeStatus, 32, false));
    setVideoResolution(stream.readString(33, false));
    setBWM(stream.read(this.bWM, 34, false));
    setIResoVideoType(stream.read(this.iResoVideoType, 35, false));
    setGameId(stream.read(this.gameId, 36, false));
    // When tag 37 is present, its string replaces the "video" default that the constructor left in
    // type.
    setType(stream.readString(37, false));
    setGameName(stream.readString(38, false));
    setLastUplongTime(stream.read(this.lastUplongTime, 39, false));
    // The float overload of read is chosen because score is a float. If tag 40 is absent, the
    // current score is kept.
    setScore(stream.read(this.score, 40, false));
    setShowLcid(stream.readString(41, false));
    setTranCodeVideoUrl(stream.readString(42, false));
    setResolution(stream.read(this.resolution, 43, false));
    // The list prototype needs one sample element because an empty list would not tell the reader
    // which element type to build for tag 44.
    if (cache_multiResolutionVideoUrl == null)
    {
      cache_multiResolutionVideoUrl = new ArrayList();
      VideoItemView videoItem = new VideoItemView();
      cache_multiResolutionVideoUrl.add(videoItem);
    }
    // Whatever list the reader returns replaces the previous field value outright. Nothing from an
    // earlier multiResolutionVideoUrl is merged into it.
    setMultiResolutionVideoUrl((ArrayList)stream.read(cache_multiResolutionVideoUrl, 44, false));
    setCdnFlag(stream.read(this.cdnFlag, 45, false));
    setLastUpdateTime(stream.read(this.lastUpdateTime, 46, false));
    setUpdatedTime(stream.read(this.updatedTime, 47, false));
    // Same lazy-template pattern as for tag 44: one sample Tag gives the reader the element type
    // for tag 48.
    if (cache_tagList == null)
    {
      cache_tagList = new ArrayList();
      Tag tag = new Tag();
      cache_tagList.add(tag);
    }
    // The returned list replaces tagList entirely, and the raw cast only adapts the reader's
    // result to the declared field type.
    setTagList((ArrayList)stream.read(cache_tagList, 48, false));
    setCommentCount(stream.read(this.commentCount, 49, false));
    setLikeCount(stream.read(this.likeCount, 50, false));
    setFavor(stream.read(this.favor, 51, false));
    setIntroduction(stream.readString(52, false));
    setVideoTagId(stream.readString(53, false));
    setVideoTagName(stream.readString(54, false));
    setTabId(stream.readString(55, false));
    setTopicId(stream.readString(56, false));
    setTopicTag(stream.readString(57, false));
    setActivityId(stream.readString(58, false));
    setActivityType(stream.readString(59, false));
    setEventId(stream.readString(60, false));
    setScheduleId(stream.readString(61, false));
    setTeamId(stream.readString(62, false));
    setAuditSpotState(stream.readString(63, false));
    setSource(stream.readString(64, false));
    // Prototype for the second nested struct, created on first use and shared by all instances
    // just like the one for tag 29.
    if (cache_authorLiveRoomInfo == null) {
      cache_authorLiveRoomInfo = new SimpleLiveRoomView();
    }
    setAuthorLiveRoomInfo((SimpleLiveRoomView)stream.read(cache_authorLiveRoomInfo, 65, false));
    // Tag 66 is the last field read. A new field would be read at tag 67 after it, leaving the
    // existing tag numbers unchanged so that earlier bytes still decode.
    setFollowStatus(stream.read(this.followStatus, 66, false));
  }
  
  public void setActivityId(String activityId)
  {
    this.activityId = activityId;
  }
  
  public void setActivityType(String activityType)
  {
    this.activityType = activityType;
  }
  
  public void setAlise(String alise)
  {
    this.alise = alise;
  }
  
  public void setAnchorAvatarBoxUrl(String anchorAvatarBoxUrl)
  {
    this.anchorAvatarBoxUrl = anchorAvatarBoxUrl;
  }
  
  public void setAnchorAvatarUrl(String anchorAvatarUrl)
  {
    this.anchorAvatarUrl = anchorAvatarUrl;
  }
  
  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }
  
  public void setAnchorName(String anchorName)
  {
    this.anchorName = anchorName;
  }
  
  public void setAuditSpotState(String auditSpotState)
  {
    this.auditSpotState = auditSpotState;
  }
  
  public void setAuthor(String author)
  {
    this.author = author;
  }
  
  public void setAuthorAvatarBoxUrl(String authorAvatarBoxUrl)
  {
    this.authorAvatarBoxUrl = authorAvatarBoxUrl;
  }
  
  public void setAuthorAvatarUrl(String authorAvatarUrl)
  {
    this.authorAvatarUrl = authorAvatarUrl;
  }
  
  public void setAuthorId(long authorId)
  {
    this.authorId = authorId;
  }
  
  /**
   * Stores the caller's object itself. A null value makes writeTo skip tag 65.
   */
  public void setAuthorLiveRoomInfo(SimpleLiveRoomView authorLiveRoomInfo)
  {
    this.authorLiveRoomInfo = authorLiveRoomInfo;
  }
  
  public void setBWM(int bWM)
  {
    this.bWM = bWM;
  }
  
  public void setBusinessType(int businessType)
  {
    this.businessType = businessType;
  }
  
  public void setCdnFlag(int cdnFlag)
  {
    this.cdnFlag = cdnFlag;
  }
  
  public void setCommentCount(int commentCount)
  {
    this.commentCount = commentCount;
  }
  
  public void setCountryCode(String countryCode)
  {
    this.countryCode = countryCode;
  }
  
  public void setCreatedTime(long createdTime)
  {
    this.createdTime = createdTime;
  }
  
  public void setDotType(int dotType)
  {
    this.dotType = dotType;
  }
  
  public void setDownNum(long downNum)
  {
    this.downNum = downNum;
  }
  
  public void setEventId(String eventId)
  {
    this.eventId = eventId;
  }
  
  public void setFavor(int favor)
  {
    this.favor = favor;
  }
  
  public void setFollowStatus(int followStatus)
  {
    this.followStatus = followStatus;
  }
  
  public void setGameId(long gameId)
  {
    this.gameId = gameId;
  }
  
  public void setGameName(String gameName)
  {
    this.gameName = gameName;
  }
  
  public void setIResoVideoType(int iResoVideoType)
  {
    this.iResoVideoType = iResoVideoType;
  }
  
  public void setId(String id)
  {
    this.id = id;
  }
  
  public void setIntroduction(String introduction)
  {
    this.introduction = introduction;
  }
  
  public void setLanguage(String language)
  {
    this.language = language;
  }
  
  public void setLastUpdateTime(long lastUpdateTime)
  {
    this.lastUpdateTime = lastUpdateTime;
  }
  
  public void setLastUplongTime(long lastUplongTime)
  {
    this.lastUplongTime = lastUplongTime;
  }
  
  public void setLcid(int lcid)
  {
    this.lcid = lcid;
  }
  
  public void setLikeCount(int likeCount)
  {
    this.likeCount = likeCount;
  }
  
  /**
   * Stores the caller's list itself, so later changes made through either reference are shared. A
   * null value makes writeTo skip tag 44.
   */
  public void setMultiResolutionVideoUrl(ArrayList<VideoItemView> multiResolutionVideoUrl)
  {
    this.multiResolutionVideoUrl = multiResolutionVideoUrl;
  }
  
  /**
   * Stores the caller's object by reference. A null value makes writeTo omit tag 29.
   */
  public void setOnlineLiveRoomInfo(SimpleLiveRoomView onlineLiveRoomInfo)
  {
    this.onlineLiveRoomInfo = onlineLiveRoomInfo;
  }
  
  public void setPlayDuration(long playDuration)
  {
    this.playDuration = playDuration;
  }
  
  public void setPlayNum(long playNum)
  {
    this.playNum = playNum;
  }
  
  public void setResolution(int resolution)
  {
    this.resolution = resolution;
  }
  
  public void setResourceId(String resourceId)
  {
    this.resourceId = resourceId;
  }
  
  public void setRoomId(long roomId)
  {
    this.roomId = roomId;
  }
  
  public void setRoomTypeName(String roomTypeName)
  {
    this.roomTypeName = roomTypeName;
  }
  
  public void setScheduleId(String scheduleId)
  {
    this.scheduleId = scheduleId;
  }
  
  public void setScore(float score)
  {
    this.score = score;
  }
  
  public void setShareScreenshot(String shareScreenshot)
  {
    this.shareScreenshot = shareScreenshot;
  }
  
  public void setShowLcid(String showLcid)
  {
    this.showLcid = showLcid;
  }
  
  public void setShowScreenshots(String showScreenshots)
  {
    this.showScreenshots = showScreenshots;
  }
  
  public void setSource(String source)
  {
    this.source = source;
  }
  
  public void setSubTitle(String subTitle)
  {
    this.subTitle = subTitle;
  }
  
  public void setTabId(String tabId)
  {
    this.tabId = tabId;
  }
  
  /**
   * Keeps the caller's list without copying it. A null value makes writeTo skip tag 48.
   */
  public void setTagList(ArrayList<Tag> tagList)
  {
    this.tagList = tagList;
  }
  
  public void setTeamId(String teamId)
  {
    this.teamId = teamId;
  }
  
  public void setTitle(String title)
  {
    this.title = title;
  }
  
  public void setTopicId(String topicId)
  {
    this.topicId = topicId;
  }
  
  public void setTopicTag(String topicTag)
  {
    this.topicTag = topicTag;
  }
  
  public void setTranCodeVideoUrl(String tranCodeVideoUrl)
  {
    this.tranCodeVideoUrl = tranCodeVideoUrl;
  }
  
  public void setTranscodeStatus(int transcodeStatus)
  {
    this.transcodeStatus = transcodeStatus;
  }
  
  /**
   * Accepts null with no check, in which case writeTo leaves tag 37 out of the encoding.
   */
  public void setType(String type)
  {
    this.type = type;
  }
  
  public void setUpNum(long upNum)
  {
    this.upNum = upNum;
  }
  
  public void setUpdatedTime(long updatedTime)
  {
    this.updatedTime = updatedTime;
  }
  
  public void setUplongdTime(long uplongdTime)
  {
    this.uplongdTime = uplongdTime;
  }
  
  public void setVideoResolution(String videoResolution)
  {
    this.videoResolution = videoResolution;
  }
  
  public void setVideoStreamStatus(int videoStreamStatus)
  {
    this.videoStreamStatus = videoStreamStatus;
  }
  
  public void setVideoTagId(String videoTagId)
  {
    this.videoTagId = videoTagId;
  }
  
  public void setVideoTagName(String videoTagName)
  {
    this.videoTagName = videoTagName;
  }
  
  public void setVideoTheme(String videoTheme)
  {
    this.videoTheme = videoTheme;
  }
  
  public void setVideoUrl(String videoUrl)
  {
    this.videoUrl = videoUrl;
  }
  
  /**
   * Writes each field under its fixed tag in ascending order from 0 to 66. Strings, lists and
   * nested structs are written only when non-null, while primitive fields are written every time,
   * even when zero. A default instance therefore writes the empty strings, the zero counters and
   * type "video", but skips tags 29, 44, 48 and 65.
   */
  public void writeTo(JceOutputStream stream)
  {
    // The null test keeps a null reference out of the stream, so readFrom on the receiving side
    // finds no tag 0 at all.
    if (this.id != null) {
      stream.write(this.id, 0);
    }
    if (this.videoUrl != null) {
      stream.write(this.videoUrl, 1);
    }
    if (this.videoTheme != null) {
      stream.write(this.videoTheme, 2);
    }
    // Primitive fields have no null state, so they are written unconditionally; a counter of 0
    // still produces a tag.
    stream.write(this.businessType, 3);
    stream.write(this.dotType, 4);
    stream.write(this.anchorId, 5);
    if (this.anchorName != null) {
      stream.write(this.anchorName, 6);
    }
    stream.write(this.authorId, 7);
    if (this.author != null) {
      stream.write(this.author, 8);
    }
    if (this.countryCode != null) {
      stream.write(this.countryCode, 9);
    }
    stream.write(this.lcid, 10);
    if (this.language != null) {
      stream.write(this.language, 11);
    }
    stream.write(this.playNum, 12);
    stream.write(this.playDuration, 13);
    if (this.showScreenshots != null) {
      stream.write(this.showScreenshots, 14);
    }
    if (this.shareScreenshot != null) {
      stream.write(this.shareScreenshot, 15);
    }
    if (this.resourceId != null) {
      stream.write(this.resourceId, 16);
    }
    if (this.title != null) {
      stream.write(this.title, 17);
    }
    if (this.subTitle != null) {
      stream.write(this.subTitle, 18);
    }
    stream.write(this.videoStreamStatus, 19);
    stream.write(this.createdTime, 20);
    stream.write(this.uplongdTime, 21);
    stream.write(this.upNum, 22);
    stream.write(this.downNum, 23);
    if (this.anchorAvatarUrl != null) {
      stream.write(this.anchorAvatarUrl, 24);
    }
    if (this.anchorAvatarBoxUrl != null) {
      stream.write(this.anchorAvatarBoxUrl, 25);
    }
    if (this.authorAvatarUrl != null) {
      stream.write(this.authorAvatarUrl, 26);
    }
    if (this.authorAvatarBoxUrl != null) {
      stream.write(this.authorAvatarBoxUrl, 27);
    }
    if (this.roomTypeName != null) {
      stream.write(this.roomTypeName, 28);
    }
    // The nested struct is written as a whole inside tag 29 only when present. A null value leaves
    // no trace in the output.
    if (this.onlineLiveRoomInfo != null) {
      stream.write(this.onlineLiveRoomInfo, 29);
    }
    stream.write(this.roomId, 30);
    if (this.alise != null) {
      stream.write(this.alise, 31);
    }
    stream.write(this.transcodeStatus, 32);
    if (this.videoResolution != null) {
      stream.write(this.videoResolution, 33);
    }
    stream.write(this.bWM, 34);
    stream.write(this.iResoVideoType, 35);
    stream.write(this.gameId, 36);
    if (this.type != null) {
      stream.write(this.type, 37);
    }
    if (this.gameName != null) {
      stream.write(this.gameName, 38);
    }
    stream.write(this.lastUplongTime, 39);
    // The float is written under tag 40 with the float overload, matching the float read in
    // readFrom.
    stream.write(this.score, 40);
    if (this.showLcid != null) {
      stream.write(this.showLcid, 41);
    }
    if (this.tranCodeVideoUrl != null) {
      stream.write(this.tranCodeVideoUrl, 42);
    }
    stream.write(this.resolution, 43);
    // An empty list is still written here because only null is skipped, so a reader sees tag 44
    // present with no elements.
    if (this.multiResolutionVideoUrl != null) {
      stream.write(this.multiResolutionVideoUrl, 44);
    }
    stream.write(this.cdnFlag, 45);
    stream.write(this.lastUpdateTime, 46);
    stream.write(this.updatedTime, 47);
    // Same rule as tag 44: a null tagList is omitted, and an empty one is written.
    if (this.tagList != null) {
      stream.write(this.tagList, 48);
    }
    stream.write(this.commentCount, 49);
    stream.write(this.likeCount, 50);
    stream.write(this.favor, 51);
    if (this.introduction != null) {
      stream.write(this.introduction, 52);
    }
    if (this.videoTagId != null) {
      stream.write(this.videoTagId, 53);
    }
    if (this.videoTagName != null) {
      stream.write(this.videoTagName, 54);
    }
    if (this.tabId != null) {
      stream.write(this.tabId, 55);
    }
    if (this.topicId != null) {
      stream.write(this.topicId, 56);
    }
    if (this.topicTag != null) {
      stream.write(this.topicTag, 57);
    }
    if (this.activityId != null) {
      stream.write(this.activityId, 58);
    }
    if (this.activityType != null) {
      stream.write(this.activityType, 59);
    }
    if (this.eventId != null) {
      stream.write(this.eventId, 60);
    }
    if (this.scheduleId != null) {
      stream.write(this.scheduleId, 61);
    }
    if (this.teamId != null) {
      stream.write(this.teamId, 62);
    }
    if (this.auditSpotState != null) {
      stream.write(this.auditSpotState, 63);
    }
    if (this.source != null) {
      stream.write(this.source, 64);
    }
    // The second nested struct follows the same null rule as tag 29.
    if (this.authorLiveRoomInfo != null) {
      stream.write(this.authorLiveRoomInfo, 65);
    }
    // Last tag written. Adding a field means writing it at tag 67 here and reading tag 67 at the
    // end of readFrom, while keeping every existing tag number the same.
    stream.write(this.followStatus, 66);
  }
  
  /**
   * Encodes the whole object with writeTo into a fresh JceOutputStream and stores the result as
   * one length-prefixed byte array. The flags argument is not used, and CREATOR.createFromParcel
   * is the matching reader.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The bytes are taken only after writeTo has finished, so the parcel holds the complete
    // encoding of tags 0 through 66.
    parcel.writeByteArray(stream.toByteArray());
  }
}
