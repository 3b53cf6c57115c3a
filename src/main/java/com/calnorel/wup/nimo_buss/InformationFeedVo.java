/*
 * Holds one feed post as a JCE struct and converts it between wire bytes, Android parcels and Java
 * objects. writeTo emits each field under a fixed numeric tag from 0 to 28. readFrom reads the
 * same tags back through the setters, so the two methods must keep an identical tag-to-field
 * mapping. Parcel transport reuses that path: writeToParcel serializes with writeTo into one byte
 * array, and CREATOR rebuilds an instance by passing that array to readFrom. Static cache_
 * prototypes are built on the first readFrom and shared by all instances; they tell the input
 * stream which element or struct type to decode for collection and nested fields.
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
 * Extends JceStruct so JCE streams can drive writeTo and readFrom, and implements Parcelable so an
 * instance can travel in an Android Parcel as a single JCE-encoded byte array.
 */
public class InformationFeedVo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Android requires this static CREATOR for Parcelable types. It reverses writeToParcel by
     * reading the one byte array that method wrote, wrapping it in a JceInputStream and decoding
     * it with readFrom into a new default instance. Any change to how writeToParcel packs the data
     * must be mirrored here.
     */
    public static final Creator<InformationFeedVo> CREATOR = new Creator<InformationFeedVo>() {
        public InformationFeedVo createFromParcel(Parcel parcel) {
            // createByteArray reads back the array written by writeByteArray. Reading anything
            // else from the parcel first would misalign it.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            // Starting from the default constructor matters. Numeric fields whose tags are missing
            // from the bytes stay at 0, because readFrom passes each current numeric value as the
            // fallback.
            InformationFeedVo informationFeedVo = new InformationFeedVo();
            informationFeedVo.readFrom(jceInputStream);
            return informationFeedVo;
        }
        // Part of the Parcelable contract for building typed arrays; the slots of the returned
        // array start out null.
        public InformationFeedVo[] newArray(int size) {
            return new InformationFeedVo[size];
        }
    };
    /**
     * Static prototypes used only by readFrom. Each is created on first need and then shared by
     * every instance. It is handed to the stream so the stream knows which element or struct type
     * to decode for tags 7, 8, 13, 16, 17, 22, 24 and 26. readFrom stores whatever the stream
     * returns, not the prototype variable itself.
     */
    static ArrayList<AtUserInfo> cache_atUserInfoList;
    static HashTagVo cache_hashTagVo;
    static ArrayList<String> cache_pictures;
    static PostLiveNoticeTimestamp cache_postLiveNoticeTimestamp;
    static ArrayList<PostPicture> cache_postPictures;
    static ArrayList<Integer> cache_postTypeList;
    static ArrayList<String> cache_tagIdList;
    static VideoContentVo cache_videoContentVo;
    /**
     * Public fields map one-to-one onto the wire tags listed in writeTo. They can be set directly
     * or through the setters, which only assign, so neither path checks values.
     */
    public ArrayList<AtUserInfo> atUserInfoList;
    public String authorAvatarUrl;
    public String authorId;
    public String authorNickName;
    public int auditStatus;
    public int commentCount;
    public String contentId;
    public int createTime;
    public int favor;
    public int follow;
    public int hashTag;
    public HashTagVo hashTagVo;
    public int isAuthorBlock;
    public int isStreamer;
    public String jumpUrl;
    public int likeCount;
    /**
     * The only 64-bit numeric field. It is written and read at tag 20 using the long overloads of
     * the stream methods.
     */
    public long nimoId;
    public ArrayList<String> pictures;
    public PostLiveNoticeTimestamp postLiveNoticeTimestamp;
    public ArrayList<PostPicture> postPictures;
    public int postSource;
    public ArrayList<Integer> postTypeList;
    public int shareCount;
    public int streamStatus;
    public ArrayList<String> tagIdList;
    public String text;
    public String traceId;
    public VideoContentVo videoContentVo;
    public String wideToHeight;

    /**
     * Gives every String field the empty string, every list and nested struct null, and every
     * number 0. It then passes those same values through the setters; because the setters only
     * assign, that second pass leaves the state unchanged. Written as-is, a default instance emits
     * every string and number tag but omits tags 7, 8, 13, 16, 17, 22, 24 and 26, because those
     * fields are null.
     */
    public InformationFeedVo() {
        this.contentId = "";
        this.createTime = 0;
        this.auditStatus = 0;
        this.authorId = "";
        this.authorAvatarUrl = "";
        this.authorNickName = "";
        this.text = "";
        this.pictures = null;
        this.videoContentVo = null;
        this.shareCount = 0;
        this.commentCount = 0;
        this.likeCount = 0;
        this.favor = 0;
        this.postTypeList = null;
        this.postSource = 0;
        this.hashTag = 0;
        this.hashTagVo = null;
        this.tagIdList = null;
        this.follow = 0;
        this.streamStatus = 0;
        this.nimoId = 0;
        this.wideToHeight = "";
        this.atUserInfoList = null;
        this.isAuthorBlock = 0;
        this.postPictures = null;
        this.isStreamer = 0;
        this.postLiveNoticeTimestamp = null;
        this.jumpUrl = "";
        this.traceId = "";
        setContentId(this.contentId);
        setCreateTime(this.createTime);
        setAuditStatus(this.auditStatus);
        setAuthorId(this.authorId);
        setAuthorAvatarUrl(this.authorAvatarUrl);
        setAuthorNickName(this.authorNickName);
        setText(this.text);
        setPictures(this.pictures);
        setVideoContentVo(this.videoContentVo);
        setShareCount(this.shareCount);
        setCommentCount(this.commentCount);
        setLikeCount(this.likeCount);
        setFavor(this.favor);
        setPostTypeList(this.postTypeList);
        setPostSource(this.postSource);
        setHashTag(this.hashTag);
        setHashTagVo(this.hashTagVo);
        setTagIdList(this.tagIdList);
        setFollow(this.follow);
        setStreamStatus(this.streamStatus);
        setNimoId(this.nimoId);
        setWideToHeight(this.wideToHeight);
        setAtUserInfoList(this.atUserInfoList);
        setIsAuthorBlock(this.isAuthorBlock);
        setPostPictures(this.postPictures);
        setIsStreamer(this.isStreamer);
        setPostLiveNoticeTimestamp(this.postLiveNoticeTimestamp);
        setJumpUrl(this.jumpUrl);
        setTraceId(this.traceId);
    }

    /**
     * Assigns the same defaults as the no-argument constructor, then overwrites each field with
     * its argument through the setters. Lists and nested structs are stored by reference, so later
     * changes the caller makes to a passed list show up in this object and in anything it
     * serializes. A null String or object argument stays null, and writeTo then leaves that tag
     * out.
     */
    public InformationFeedVo(String contentId, int createTime, int auditStatus, String authorId, String authorAvatarUrl, String authorNickName, String text,
            ArrayList<String> pictures, VideoContentVo videoContentVo,
            int shareCount, int commentCount, int likeCount, int favor, ArrayList<Integer> postTypeList, int postSource, int hashTag, HashTagVo hashTagVo, ArrayList<String> tagIdList,
            int follow, int streamStatus, long nimoId, String wideToHeight, ArrayList<AtUserInfo> atUserInfoList, int isAuthorBlock, ArrayList<PostPicture> postPictures, int isStreamer, PostLiveNoticeTimestamp postLiveNoticeTimestamp, String jumpUrl,
            String traceId) {
        this.contentId = "";
        this.createTime = 0;
        this.auditStatus = 0;
        this.authorId = "";
        this.authorAvatarUrl = "";
        this.authorNickName = "";
        this.text = "";
        this.pictures = null;
        this.videoContentVo = null;
        this.shareCount = 0;
        this.commentCount = 0;
        this.likeCount = 0;
        this.favor = 0;
        this.postTypeList = null;
        this.postSource = 0;
        this.hashTag = 0;
        this.hashTagVo = null;
        this.tagIdList = null;
        this.follow = 0;
        this.streamStatus = 0;
        this.nimoId = 0;
        this.wideToHeight = "";
        this.atUserInfoList = null;
        this.isAuthorBlock = 0;
        this.postPictures = null;
        this.isStreamer = 0;
        this.postLiveNoticeTimestamp = null;
        this.jumpUrl = "";
        this.traceId = "";
        // Parameters follow tag order 0 through 28. Adjacent int parameters such as shareCount,
        // commentCount and likeCount share a type, so the compiler cannot catch a swapped
        // argument.
        setContentId(contentId);
        setCreateTime(createTime);
        setAuditStatus(auditStatus);
        setAuthorId(authorId);
        setAuthorAvatarUrl(authorAvatarUrl);
        setAuthorNickName(authorNickName);
        setText(text);
        setPictures(pictures);
        setVideoContentVo(videoContentVo);
        setShareCount(shareCount);
        setCommentCount(commentCount);
        setLikeCount(likeCount);
        setFavor(favor);
        setPostTypeList(postTypeList);
        setPostSource(postSource);
        setHashTag(hashTag);
        setHashTagVo(hashTagVo);
        setTagIdList(tagIdList);
        setFollow(follow);
        setStreamStatus(streamStatus);
        setNimoId(nimoId);
        setWideToHeight(wideToHeight);
        setAtUserInfoList(atUserInfoList);
        setIsAuthorBlock(isAuthorBlock);
        setPostPictures(postPictures);
        setIsStreamer(isStreamer);
        setPostLiveNoticeTimestamp(postLiveNoticeTimestamp);
        setJumpUrl(jumpUrl);
        setTraceId(traceId);
    }

    /**
     * Returns the protocol-side name in dotted module.struct form, as distinct from the Java class
     * name that fullClassName returns.
     */
    public String className() {
        return "NimoBuss.InformationFeedVo";
    }

    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the caller
     * gets null instead of an exception, so callers must check the result before using it.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Zero declares that the flattened form holds no file descriptors, which matches writeToParcel
     * writing only a byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Appends a labelled dump of every field to sb, in tag order, for debugging output. level is
     * passed through to JceDisplayer as the nesting depth, and lists and nested structs are handed
     * to the displayer whole.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.contentId, "contentId");
        jceDisplayer.display(this.createTime, "createTime");
        jceDisplayer.display(this.auditStatus, "auditStatus");
        jceDisplayer.display(this.authorId, "authorId");
        jceDisplayer.display(this.authorAvatarUrl, "authorAvatarUrl");
        jceDisplayer.display(this.authorNickName, "authorNickName");
        jceDisplayer.display(this.text, "text");
        jceDisplayer.display(this.pictures, "pictures");
        jceDisplayer.display(this.videoContentVo, "videoContentVo");
        jceDisplayer.display(this.shareCount, "shareCount");
        jceDisplayer.display(this.commentCount, "commentCount");
        jceDisplayer.display(this.likeCount, "likeCount");
        jceDisplayer.display(this.favor, "favor");
        jceDisplayer.display(this.postTypeList, "postTypeList");
        jceDisplayer.display(this.postSource, "postSource");
        jceDisplayer.display(this.hashTag, "hashTag");
        jceDisplayer.display(this.hashTagVo, "hashTagVo");
        jceDisplayer.display(this.tagIdList, "tagIdList");
        jceDisplayer.display(this.follow, "follow");
        jceDisplayer.display(this.streamStatus, "streamStatus");
        jceDisplayer.display(this.nimoId, "nimoId");
        jceDisplayer.display(this.wideToHeight, "wideToHeight");
        jceDisplayer.display(this.atUserInfoList, "atUserInfoList");
        jceDisplayer.display(this.isAuthorBlock, "isAuthorBlock");
        jceDisplayer.display(this.postPictures, "postPictures");
        jceDisplayer.display(this.isStreamer, "isStreamer");
        jceDisplayer.display(this.postLiveNoticeTimestamp, "postLiveNoticeTimestamp");
        jceDisplayer.display(this.jumpUrl, "jumpUrl");
        jceDisplayer.display(this.traceId, "traceId");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals an
     * InformationFeedVo. It then compares all 29 fields with JceUtil.equals and stops at the first
     * mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InformationFeedVo informationFeedVo = (InformationFeedVo) obj;
        // The fields compared here must match those hashed in hashCode exactly. Adding a field to
        // one method but not the other breaks the rule that equal objects share a hash.
        return JceUtil.equals(this.contentId, informationFeedVo.contentId) && JceUtil.equals(this.createTime, informationFeedVo.createTime) && JceUtil.equals(this.auditStatus, informationFeedVo.auditStatus) && JceUtil.equals(this.authorId, informationFeedVo.authorId) && JceUtil.equals(this.authorAvatarUrl, informationFeedVo.authorAvatarUrl) && JceUtil.equals(this.authorNickName, informationFeedVo.authorNickName) && JceUtil.equals(this.text, informationFeedVo.text) && JceUtil.equals(this.pictures, informationFeedVo.pictures) && JceUtil.equals(this.videoContentVo, informationFeedVo.videoContentVo) && JceUtil.equals(this.shareCount, informationFeedVo.shareCount) && JceUtil.equals(this.commentCount, informationFeedVo.commentCount) && JceUtil.equals(this.likeCount, informationFeedVo.likeCount) && JceUtil.equals(this.favor, informationFeedVo.favor) && JceUtil.equals(this.postTypeList, informationFeedVo.postTypeList) && JceUtil.equals(this.postSource, informationFeedVo.postSource) && JceUtil.equals(this.hashTag, informationFeedVo.hashTag) && JceUtil.equals(this.hashTagVo, informationFeedVo.hashTagVo) && JceUtil.equals(this.tagIdList, informationFeedVo.tagIdList) && JceUtil.equals(this.follow, informationFeedVo.follow) && JceUtil.equals(this.streamStatus, informationFeedVo.streamStatus) && JceUtil.equals(this.nimoId, informationFeedVo.nimoId) && JceUtil.equals(this.wideToHeight, informationFeedVo.wideToHeight) && JceUtil.equals(this.atUserInfoList, informationFeedVo.atUserInfoList) && JceUtil.equals(this.isAuthorBlock, informationFeedVo.isAuthorBlock) && JceUtil.equals(this.postPictures, informationFeedVo.postPictures) && JceUtil.equals(this.isStreamer, informationFeedVo.isStreamer) && JceUtil.equals(this.postLiveNoticeTimestamp, informationFeedVo.postLiveNoticeTimestamp) && JceUtil.equals(this.jumpUrl, informationFeedVo.jumpUrl) && JceUtil.equals(this.traceId, informationFeedVo.traceId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.InformationFeedVo";
    }

    /**
     * Getters return the stored references directly, so mutating a returned list changes this
     * object and whatever it later serializes.
     */
    public ArrayList<AtUserInfo> getAtUserInfoList() {
        return this.atUserInfoList;
    }

    public int getAuditStatus() {
        return this.auditStatus;
    }

    public String getAuthorAvatarUrl() {
        return this.authorAvatarUrl;
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public String getAuthorNickName() {
        return this.authorNickName;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public String getContentId() {
        return this.contentId;
    }

    public int getCreateTime() {
        return this.createTime;
    }

    public int getFavor() {
        return this.favor;
    }

    public int getFollow() {
        return this.follow;
    }

    public int getHashTag() {
        return this.hashTag;
    }

    public HashTagVo getHashTagVo() {
        return this.hashTagVo;
    }

    public int getIsAuthorBlock() {
        return this.isAuthorBlock;
    }

    public int getIsStreamer() {
        return this.isStreamer;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public long getNimoId() {
        return this.nimoId;
    }

    public ArrayList<String> getPictures() {
        return this.pictures;
    }

    public PostLiveNoticeTimestamp getPostLiveNoticeTimestamp() {
        return this.postLiveNoticeTimestamp;
    }

    public ArrayList<PostPicture> getPostPictures() {
        return this.postPictures;
    }

    public int getPostSource() {
        return this.postSource;
    }

    public ArrayList<Integer> getPostTypeList() {
        return this.postTypeList;
    }

    public int getShareCount() {
        return this.shareCount;
    }

    public int getStreamStatus() {
        return this.streamStatus;
    }

    public ArrayList<String> getTagIdList() {
        return this.tagIdList;
    }

    public String getText() {
        return this.text;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public VideoContentVo getVideoContentVo() {
        return this.videoContentVo;
    }

    public String getWideToHeight() {
        return this.wideToHeight;
    }

    /**
     * Hashes the same 29 fields that equals compares and combines the results with
     * Arrays.hashCode, which makes field order significant. The running value starts at 1, and
     * each step computes 31 times the running value plus the next hash. With just two fields
     * hashing to 5 and 7, the result would be 31 * (31 * 1 + 5) + 7 = 1123.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.contentId), JceUtil.hashCode(this.createTime), JceUtil.hashCode(this.auditStatus), JceUtil.hashCode(this.authorId), JceUtil.hashCode(this.authorAvatarUrl), JceUtil.hashCode(this.authorNickName), JceUtil.hashCode(this.text), JceUtil.hashCode(this.pictures), JceUtil.hashCode(this.videoContentVo), JceUtil.hashCode(this.shareCount), JceUtil.hashCode(this.commentCount), JceUtil.hashCode(this.likeCount), JceUtil.hashCode(this.favor), JceUtil.hashCode(this.postTypeList), JceUtil.hashCode(this.postSource), JceUtil.hashCode(this.hashTag), JceUtil.hashCode(this.hashTagVo), JceUtil.hashCode(this.tagIdList), JceUtil.hashCode(this.follow), JceUtil.hashCode(this.streamStatus), JceUtil.hashCode(this.nimoId), JceUtil.hashCode(this.wideToHeight), JceUtil.hashCode(this.atUserInfoList), JceUtil.hashCode(this.isAuthorBlock), JceUtil.hashCode(this.postPictures), JceUtil.hashCode(this.isStreamer), JceUtil.hashCode(this.postLiveNoticeTimestamp), JceUtil.hashCode(this.jumpUrl), JceUtil.hashCode(this.traceId)});
    }

    /**
     * Reads the tags in the same order writeTo writes them, and passes false for every tag so that
     * none is mandatory. A byte array that lacks some tags therefore still decodes. Numeric fields
     * pass their current value as the fallback: on a fresh instance a missing tag 9 leaves
     * shareCount at 0, while on a reused instance shareCount keeps whatever value it already held.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setContentId(jceInputStream.readString(0, false));
        setCreateTime(jceInputStream.read(this.createTime, 1, false));
        setAuditStatus(jceInputStream.read(this.auditStatus, 2, false));
        setAuthorId(jceInputStream.readString(3, false));
        setAuthorAvatarUrl(jceInputStream.readString(4, false));
        setAuthorNickName(jceInputStream.readString(5, false));
        setText(jceInputStream.readString(6, false));
        // The prototype list holds one empty String so the stream can tell the element type of tag
        // 7. It is built once and reused by later calls on every instance.
        if (cache_pictures == null) {
            cache_pictures = new ArrayList<>();
            cache_pictures.add("");
        }
        // The stream returns the decoded list as a plain object, hence the raw ArrayList cast
        // before it is stored.
        setPictures((ArrayList) jceInputStream.read(cache_pictures, 7, false));
        if (cache_videoContentVo == null) {
            cache_videoContentVo = new VideoContentVo();
        }
        setVideoContentVo((VideoContentVo) jceInputStream.read(cache_videoContentVo, 8, false));
        setShareCount(jceInputStream.read(this.shareCount, 9, false));
        setCommentCount(jceInputStream.read(this.commentCount, 10, false));
        setLikeCount(jceInputStream.read(this.likeCount, 11, false));
        setFavor(jceInputStream.read(this.favor, 12, false));
        // The Integer 0 inside the prototype marks the elements of tag 13 as ints.
        if (cache_postTypeList == null) {
            cache_postTypeList = new ArrayList<>();
            cache_postTypeList.add(0);
        }
        setPostTypeList((ArrayList) jceInputStream.read(cache_postTypeList, 13, false));
        setPostSource(jceInputStream.read(this.postSource, 14, false));
        setHashTag(jceInputStream.read(this.hashTag, 15, false));
        // A blank HashTagVo tells the stream to decode tag 16 as that struct. Tags 8 and 26 use
        // the same pattern with their own types.
        if (cache_hashTagVo == null) {
            cache_hashTagVo = new HashTagVo();
        }
        setHashTagVo((HashTagVo) jceInputStream.read(cache_hashTagVo, 16, false));
        if (cache_tagIdList == null) {
            cache_tagIdList = new ArrayList<>();
            cache_tagIdList.add("");
        }
        setTagIdList((ArrayList) jceInputStream.read(cache_tagIdList, 17, false));
        setFollow(jceInputStream.read(this.follow, 18, false));
        setStreamStatus(jceInputStream.read(this.streamStatus, 19, false));
        // Passing the current long value as the fallback selects the long overload of read for tag
        // 20.
        setNimoId(jceInputStream.read(this.nimoId, 20, false));
        setWideToHeight(jceInputStream.readString(21, false));
        // A blank AtUserInfo element tells the stream to decode each entry of tag 22 as that
        // struct. PostPicture does the same for tag 24 below.
        if (cache_atUserInfoList == null) {
            cache_atUserInfoList = new ArrayList<>();
            cache_atUserInfoList.add(new AtUserInfo());
        }
        setAtUserInfoList((ArrayList) jceInputStream.read(cache_atUserInfoList, 22, false));
        setIsAuthorBlock(jceInputStream.read(this.isAuthorBlock, 23, false));
        if (cache_postPictures == null) {
            cache_postPictures = new ArrayList<>();
            cache_postPictures.add(new PostPicture());
        }
        setPostPictures((ArrayList) jceInputStream.read(cache_postPictures, 24, false));
        setIsStreamer(jceInputStream.read(this.isStreamer, 25, false));
        if (cache_postLiveNoticeTimestamp == null) {
            cache_postLiveNoticeTimestamp = new PostLiveNoticeTimestamp();
        }
        setPostLiveNoticeTimestamp((PostLiveNoticeTimestamp) jceInputStream.read(cache_postLiveNoticeTimestamp, 26, false));
        setJumpUrl(jceInputStream.readString(27, false));
        // Tag 28 is the highest in use. A new field would take tag 29 in both this method and
        // writeTo, leaving existing tags unchanged so that older byte arrays still decode.
        setTraceId(jceInputStream.readString(28, false));
    }

    /**
     * Setters only assign and accept null. A reference field set to null is later skipped by
     * writeTo rather than written.
     */
    public void setAtUserInfoList(ArrayList<AtUserInfo> atUserInfoList) {
        this.atUserInfoList = atUserInfoList;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuthorAvatarUrl(String authorAvatarUrl) {
        this.authorAvatarUrl = authorAvatarUrl;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorNickName(String authorNickName) {
        this.authorNickName = authorNickName;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setHashTag(int hashTag) {
        this.hashTag = hashTag;
    }

    public void setHashTagVo(HashTagVo hashTagVo) {
        this.hashTagVo = hashTagVo;
    }

    public void setIsAuthorBlock(int isAuthorBlock) {
        this.isAuthorBlock = isAuthorBlock;
    }

    public void setIsStreamer(int isStreamer) {
        this.isStreamer = isStreamer;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setNimoId(long nimoId) {
        this.nimoId = nimoId;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public void setPostLiveNoticeTimestamp(PostLiveNoticeTimestamp postLiveNoticeTimestamp) {
        this.postLiveNoticeTimestamp = postLiveNoticeTimestamp;
    }

    public void setPostPictures(ArrayList<PostPicture> postPictures) {
        this.postPictures = postPictures;
    }

    public void setPostSource(int postSource) {
        this.postSource = postSource;
    }

    public void setPostTypeList(ArrayList<Integer> postTypeList) {
        this.postTypeList = postTypeList;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setStreamStatus(int streamStatus) {
        this.streamStatus = streamStatus;
    }

    public void setTagIdList(ArrayList<String> tagIdList) {
        this.tagIdList = tagIdList;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setVideoContentVo(VideoContentVo videoContentVo) {
        this.videoContentVo = videoContentVo;
    }

    public void setWideToHeight(String wideToHeight) {
        this.wideToHeight = wideToHeight;
    }

    /**
     * Writes fields in ascending tag order. Numeric fields are always written, while String, list
     * and struct fields are written only when non-null. For example, if text is null and pictures
     * holds two URLs, tag 6 is skipped and tag 7 carries a two-element list. readFrom on the
     * receiving side then treats tag 6 as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.contentId != null) {
            jceOutputStream.write(this.contentId, 0);
        }
        // Ints always carry a value, so even a 0 is written under tags 1 and 2, and the same holds
        // for every other numeric tag.
        jceOutputStream.write(this.createTime, 1);
        jceOutputStream.write(this.auditStatus, 2);
        if (this.authorId != null) {
            jceOutputStream.write(this.authorId, 3);
        }
        if (this.authorAvatarUrl != null) {
            jceOutputStream.write(this.authorAvatarUrl, 4);
        }
        if (this.authorNickName != null) {
            jceOutputStream.write(this.authorNickName, 5);
        }
        if (this.text != null) {
            jceOutputStream.write(this.text, 6);
        }
        if (this.pictures != null) {
            jceOutputStream.write(this.pictures, 7);
        }
        if (this.videoContentVo != null) {
            jceOutputStream.write(this.videoContentVo, 8);
        }
        jceOutputStream.write(this.shareCount, 9);
        jceOutputStream.write(this.commentCount, 10);
        jceOutputStream.write(this.likeCount, 11);
        jceOutputStream.write(this.favor, 12);
        if (this.postTypeList != null) {
            jceOutputStream.write(this.postTypeList, 13);
        }
        jceOutputStream.write(this.postSource, 14);
        jceOutputStream.write(this.hashTag, 15);
        if (this.hashTagVo != null) {
            jceOutputStream.write(this.hashTagVo, 16);
        }
        if (this.tagIdList != null) {
            jceOutputStream.write(this.tagIdList, 17);
        }
        jceOutputStream.write(this.follow, 18);
        jceOutputStream.write(this.streamStatus, 19);
        // nimoId goes out through the long overload, matching the long read at tag 20.
        jceOutputStream.write(this.nimoId, 20);
        if (this.wideToHeight != null) {
            jceOutputStream.write(this.wideToHeight, 21);
        }
        if (this.atUserInfoList != null) {
            jceOutputStream.write(this.atUserInfoList, 22);
        }
        jceOutputStream.write(this.isAuthorBlock, 23);
        if (this.postPictures != null) {
            jceOutputStream.write(this.postPictures, 24);
        }
        jceOutputStream.write(this.isStreamer, 25);
        if (this.postLiveNoticeTimestamp != null) {
            jceOutputStream.write(this.postLiveNoticeTimestamp, 26);
        }
        if (this.jumpUrl != null) {
            jceOutputStream.write(this.jumpUrl, 27);
        }
        if (this.traceId != null) {
            jceOutputStream.write(this.traceId, 28);
        }
    }

    /**
     * Packs the whole struct into one byte array via writeTo, so the parcel holds only that array.
     * CREATOR must read it back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
