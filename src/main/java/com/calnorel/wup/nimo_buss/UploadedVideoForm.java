/*
 * Holds a video form as a Jce struct of eighteen tagged fields, numbered 0 to 17, and moves it
 * between objects, Jce bytes and Android parcels. writeTo emits each field under its tag and
 * readFrom reads the same tags back in the same order, so the two methods must stay in step field
 * by field. A parcel holds the writeTo bytes as one byte array, and CREATOR turns them back into a
 * fresh instance through readFrom. readFrom relies on three static prototype objects that every
 * instance shares and that are created on first use.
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
 * Fields are public and also have getters and setters; the setters only assign, with no checks, so
 * null and any numeric value are accepted.
 */
public class UploadedVideoForm extends JceStruct implements Cloneable, Parcelable {
  public BaseParam baseParam = null;
  public int lcid = 0;
  public long gameId = 0L;
  public String title = "";
  public String showScreenshots = "";
  public long udbUserId = 0L;
  public long ownerId = 0L;
  public int gameType = 0;
  /**
   * Unlike the string fields, which start empty, the list starts null, and writeTo then leaves tag
   * 8 out entirely.
   */
  public ArrayList<String> tagList = null;
  public String anchorIdList = "";
  public String activityIdList = "";
  public String eventIdList = "";
  public int syncToPost = 0;
  public String hashTagIds = "";
  public String customTagIds = "";
  public PostLiveNoticeReq postLiveNotice = null;
  public int postSource = 0;
  public String id = "";

  /**
   * Assigns every argument through its setter in tag order; tagList, baseParam and postLiveNotice
   * are stored as the references given, so later changes the caller makes to those objects show
   * through this form.
   */
  public UploadedVideoForm(BaseParam baseParam, int lcid, long gameId, String title, String showScreenshots, long udbUserId, long ownerId, int gameType, ArrayList<String> tagList, String anchorIdList, String activityIdList, String eventIdList, int syncToPost, String hashTagIds, String customTagIds, PostLiveNoticeReq postLiveNotice, int postSource, String id)
  {
    setBaseParam(baseParam);
    setLcid(lcid);
    setGameId(gameId);
    setTitle(title);
    setShowScreenshots(showScreenshots);
    setUdbUserId(udbUserId);
    setOwnerId(ownerId);
    setGameType(gameType);
    setTagList(tagList);
    setAnchorIdList(anchorIdList);
    setActivityIdList(activityIdList);
    setEventIdList(eventIdList);
    setSyncToPost(syncToPost);
    setHashTagIds(hashTagIds);
    setCustomTagIds(customTagIds);
    setPostLiveNotice(postLiveNotice);
    setPostSource(postSource);
    setId(id);
  }

  /**
   * Passes each field's own initializer value to its setter, so a new form has empty strings, zero
   * numbers and null for baseParam, tagList and postLiveNotice; CREATOR starts from this state
   * before calling readFrom.
   */
  public UploadedVideoForm()
  {
    setBaseParam(this.baseParam);
    setLcid(this.lcid);
    setGameId(this.gameId);
    setTitle(this.title);
    setShowScreenshots(this.showScreenshots);
    setUdbUserId(this.udbUserId);
    setOwnerId(this.ownerId);
    setGameType(this.gameType);
    setTagList(this.tagList);
    setAnchorIdList(this.anchorIdList);
    setActivityIdList(this.activityIdList);
    setEventIdList(this.eventIdList);
    setSyncToPost(this.syncToPost);
    setHashTagIds(this.hashTagIds);
    setCustomTagIds(this.customTagIds);
    setPostLiveNotice(this.postLiveNotice);
    setPostSource(this.postSource);
    setId(this.id);
  }

  /**
   * Returns the Jce-side struct name, while fullClassName gives the Java package path.
   */
  public String className()
  {
    return "NimoBuss.UploadedVideoForm";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.UploadedVideoForm";
  }

  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  public BaseParam getBaseParam() {
    return this.baseParam;
  }

  public void setLcid(int lcid) {
    this.lcid = lcid;
  }
  public int getLcid() {
    return this.lcid;
  }

  public void setGameId(long gameId) {
    this.gameId = gameId;
  }
  public long getGameId() {
    return this.gameId;
  }

  public void setTitle(String title) {
    this.title = title;
  }
  public String getTitle() {
    return this.title;
  }

  public void setShowScreenshots(String showScreenshots) {
    this.showScreenshots = showScreenshots;
  }
  public String getShowScreenshots() {
    return this.showScreenshots;
  }

  public void setUdbUserId(long udbUserId) {
    this.udbUserId = udbUserId;
  }
  public long getUdbUserId() {
    return this.udbUserId;
  }

  public void setOwnerId(long ownerId) {
    this.ownerId = ownerId;
  }
  public long getOwnerId() {
    return this.ownerId;
  }

  public void setGameType(int gameType) {
    this.gameType = gameType;
  }
  public int getGameType() {
    return this.gameType;
  }

  public void setTagList(ArrayList<String> tagList) {
    this.tagList = tagList;
  }
  public ArrayList<String> getTagList() {
    return this.tagList;
  }

  public void setAnchorIdList(String anchorIdList) {
    this.anchorIdList = anchorIdList;
  }
  public String getAnchorIdList() {
    return this.anchorIdList;
  }

  public void setActivityIdList(String activityIdList) {
    this.activityIdList = activityIdList;
  }
  public String getActivityIdList() {
    return this.activityIdList;
  }

  public void setEventIdList(String eventIdList) {
    this.eventIdList = eventIdList;
  }
  public String getEventIdList() {
    return this.eventIdList;
  }

  public void setSyncToPost(int syncToPost) {
    this.syncToPost = syncToPost;
  }
  public int getSyncToPost() {
    return this.syncToPost;
  }

  public void setHashTagIds(String hashTagIds) {
    this.hashTagIds = hashTagIds;
  }
  public String getHashTagIds() {
    return this.hashTagIds;
  }

  public void setCustomTagIds(String customTagIds) {
    this.customTagIds = customTagIds;
  }
  public String getCustomTagIds() {
    return this.customTagIds;
  }

  public void setPostLiveNotice(PostLiveNoticeReq postLiveNotice) {
    this.postLiveNotice = postLiveNotice;
  }
  public PostLiveNoticeReq getPostLiveNotice() {
    return this.postLiveNotice;
  }

  public void setPostSource(int postSource) {
    this.postSource = postSource;
  }
  public int getPostSource() {
    return this.postSource;
  }

  public void setId(String id) {
    this.id = id;
  }
  public String getId() {
    return this.id;
  }

  /**
   * Two forms are equal only when they have exactly the same runtime class and all eighteen fields
   * match through JceUtil.equals, so a subclass instance never equals a plain form.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (getClass() != o.getClass()) {
      return false;
    }
    UploadedVideoForm t = (UploadedVideoForm)o;
    return (JceUtil.equals(this.baseParam, t.baseParam)) && (JceUtil.equals(this.lcid, t.lcid)) && (JceUtil.equals(this.gameId, t.gameId)) && (JceUtil.equals(this.title, t.title)) && (JceUtil.equals(this.showScreenshots, t.showScreenshots)) && (JceUtil.equals(this.udbUserId, t.udbUserId)) && (JceUtil.equals(this.ownerId, t.ownerId)) && (JceUtil.equals(this.gameType, t.gameType)) && (JceUtil.equals(this.tagList, t.tagList)) && (JceUtil.equals(this.anchorIdList, t.anchorIdList)) && (JceUtil.equals(this.activityIdList, t.activityIdList)) && (JceUtil.equals(this.eventIdList, t.eventIdList)) && (JceUtil.equals(this.syncToPost, t.syncToPost)) && (JceUtil.equals(this.hashTagIds, t.hashTagIds)) && (JceUtil.equals(this.customTagIds, t.customTagIds)) && (JceUtil.equals(this.postLiveNotice, t.postLiveNotice)) && (JceUtil.equals(this.postSource, t.postSource)) && (JceUtil.equals(this.id, t.id));
  }

  /**
   * Feeds one JceUtil hash per field, in tag order, to Arrays.hashCode; it covers the same
   * eighteen fields as equals, so equal forms get equal hashes, and a new field means extending
   * both methods and the array size.
   */
  public int hashCode() {
    int[] __h = new int[18];
    __h[0] = JceUtil.hashCode(this.baseParam);
    __h[1] = JceUtil.hashCode(this.lcid);
    __h[2] = JceUtil.hashCode(this.gameId);
    __h[3] = JceUtil.hashCode(this.title);
    __h[4] = JceUtil.hashCode(this.showScreenshots);
    __h[5] = JceUtil.hashCode(this.udbUserId);
    __h[6] = JceUtil.hashCode(this.ownerId);
    __h[7] = JceUtil.hashCode(this.gameType);
    __h[8] = JceUtil.hashCode(this.tagList);
    __h[9] = JceUtil.hashCode(this.anchorIdList);
    __h[10] = JceUtil.hashCode(this.activityIdList);
    __h[11] = JceUtil.hashCode(this.eventIdList);
    __h[12] = JceUtil.hashCode(this.syncToPost);
    __h[13] = JceUtil.hashCode(this.hashTagIds);
    __h[14] = JceUtil.hashCode(this.customTagIds);
    __h[15] = JceUtil.hashCode(this.postLiveNotice);
    __h[16] = JceUtil.hashCode(this.postSource);
    __h[17] = JceUtil.hashCode(this.id);
    return Arrays.hashCode(__h);
  }

  /**
   * Writes each field under its tag number; primitives are written every time, even when zero,
   * while null object fields are skipped, so a reader finds those tags absent rather than holding
   * a value.
   */
  public void writeTo(JceOutputStream _os)
  {
    if (null != this.baseParam) {
      _os.write(this.baseParam, 0);
    }
    _os.write(this.lcid, 1);
    _os.write(this.gameId, 2);
    if (null != this.title) {
      _os.write(this.title, 3);
    }
    if (null != this.showScreenshots) {
      _os.write(this.showScreenshots, 4);
    }
    _os.write(this.udbUserId, 5);
    _os.write(this.ownerId, 6);
    _os.write(this.gameType, 7);
    if (null != this.tagList) {
      _os.write(this.tagList, 8);
    }
    if (null != this.anchorIdList) {
      _os.write(this.anchorIdList, 9);
    }
    if (null != this.activityIdList) {
      _os.write(this.activityIdList, 10);
    }
    if (null != this.eventIdList) {
      _os.write(this.eventIdList, 11);
    }
    _os.write(this.syncToPost, 12);
    if (null != this.hashTagIds) {
      _os.write(this.hashTagIds, 13);
    }
    if (null != this.customTagIds) {
      _os.write(this.customTagIds, 14);
    }
    if (null != this.postLiveNotice) {
      _os.write(this.postLiveNotice, 15);
    }
    _os.write(this.postSource, 16);
    // The last tag is 17; a new field needs a fresh tag number here and the same number in
    // readFrom.
    if (null != this.id)
      _os.write(this.id, 17);
  }

  /**
   * Reads every tag with the required flag false, so a stream that lacks a tag is still accepted;
   * each primitive read is handed the field's current value, and every result is stored through
   * the setters.
   */
  public void readFrom(JceInputStream _is)
  {
    // Decoding a nested struct needs a prototype instance of its type; one BaseParam is made on
    // first use and kept in the static field for all later reads.
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)_is.read(cache_baseParam, 0, false));
    setLcid(_is.read(this.lcid, 1, false));
    setGameId(_is.read(this.gameId, 2, false));
    // Strings go through readString, which takes no current value, so what an absent tag yields is
    // decided by the stream.
    setTitle(_is.readString(3, false));
    setShowScreenshots(_is.readString(4, false));
    setUdbUserId(_is.read(this.udbUserId, 5, false));
    setOwnerId(_is.read(this.ownerId, 6, false));
    setGameType(_is.read(this.gameType, 7, false));
    // The list prototype carries one empty-string element, giving the reader a sample of the
    // element type for tag 8.
    if (cache_tagList == null) {
      cache_tagList = new ArrayList();
      cache_tagList.add("");
    }
    setTagList((ArrayList)_is.read(cache_tagList, 8, false));
    setAnchorIdList(_is.readString(9, false));
    setActivityIdList(_is.readString(10, false));
    setEventIdList(_is.readString(11, false));
    setSyncToPost(_is.read(this.syncToPost, 12, false));
    setHashTagIds(_is.readString(13, false));
    setCustomTagIds(_is.readString(14, false));
    // Same lazy prototype pattern as cache_baseParam, here for the nested request at tag 15.
    if (cache_postLiveNotice == null) {
      cache_postLiveNotice = new PostLiveNoticeReq();
    }
    setPostLiveNotice((PostLiveNoticeReq)_is.read(cache_postLiveNotice, 15, false));
    setPostSource(_is.read(this.postSource, 16, false));
    setId(_is.readString(17, false));
  }

  /**
   * Passes each field and its name to a JceDisplayer built on the builder and _level, in tag
   * order; it only reads fields.
   */
  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.baseParam, "baseParam");
    _ds.display(this.lcid, "lcid");
    _ds.display(this.gameId, "gameId");
    _ds.display(this.title, "title");
    _ds.display(this.showScreenshots, "showScreenshots");
    _ds.display(this.udbUserId, "udbUserId");
    _ds.display(this.ownerId, "ownerId");
    _ds.display(this.gameType, "gameType");
    _ds.display(this.tagList, "tagList");
    _ds.display(this.anchorIdList, "anchorIdList");
    _ds.display(this.activityIdList, "activityIdList");
    _ds.display(this.eventIdList, "eventIdList");
    _ds.display(this.syncToPost, "syncToPost");
    _ds.display(this.hashTagIds, "hashTagIds");
    _ds.display(this.customTagIds, "customTagIds");
    _ds.display(this.postLiveNotice, "postLiveNotice");
    _ds.display(this.postSource, "postSource");
    _ds.display(this.id, "id");
  }

  /**
   * Static prototypes used only by readFrom; every instance shares them, and they are created
   * lazily there rather than here.
   */
  static BaseParam cache_baseParam;
  static ArrayList<String> cache_tagList;
  static PostLiveNoticeReq cache_postLiveNotice;

  /**
   * Returns the result of super.clone(); if that throws CloneNotSupportedException, the exception
   * is caught and null is returned instead.
   */
  public Object clone()
  {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  /**
   * Zero tells Android the parcel content holds no special objects such as file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  /**
   * Encodes the whole form with writeTo and stores the bytes as one byte array; flags is not used,
   * and createFromParcel must read exactly that one array back.
   */
  public void writeToParcel(Parcel _aParcel, int flags) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    byte[] _tt = _os.toByteArray();
    _aParcel.writeByteArray(_tt);
  }

  /**
   * Reverses writeToParcel: it reads the byte array, wraps it in a Jce input stream and fills a
   * default-built instance through readFrom.
   */
  public static final Parcelable.Creator<UploadedVideoForm> CREATOR = new Parcelable.Creator()
  {
    public UploadedVideoForm createFromParcel(Parcel _aParcel) {
      byte[] _tt = _aParcel.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.warp(_tt);
      UploadedVideoForm _jce = new UploadedVideoForm();
      _jce.readFrom(_is);
      return _jce;
    }

    public UploadedVideoForm[] newArray(int size) {
      return new UploadedVideoForm[size];
    }
  };
}
