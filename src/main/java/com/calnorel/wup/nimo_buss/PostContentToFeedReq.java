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
import java.util.HashMap;
import java.util.Map;

public class PostContentToFeedReq extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<Integer> cache_postTypeList;
    static BaseParam cache_baseParam;
    static ArrayList<String> cache_pictures;
    static PostLiveNoticeReq cache_postLiveNotice;
    static ArrayList<PostPicture> cache_postPictures;
    static Map<Integer, ArrayList<UploadResourcesDto>> cache_uploadResources;

    public String authorId = "";
    public String text = "";
    public ArrayList<Integer> postTypeList = null;
    public BaseParam baseParam = null;
    public ArrayList<String> pictures = null;
    public String syncKey = "";
    public int feedCount = 0;
    public int isSupportAt = 0;
    public String contentId = "";
    public PostLiveNoticeReq postLiveNotice = null;
    public ArrayList<PostPicture> postPictures = null;
    public String topicId = "";
    public String searchWord = "";
    public String position = "";
    public String region = "";
    public String requestSource = "";
    public Map<Integer, ArrayList<UploadResourcesDto>> uploadResources = null;
    public ArrayList<VideoVo> videos = null;
    static ArrayList<VideoVo> cache_videos;
    public ArrayList<Long> atUidList = null;
    static ArrayList<Long> cache_atUidList;
    public int hashTag = 0;

    public PostContentToFeedReq() {
        setAuthorId(this.authorId);
        setText(this.text);
        setPostTypeList(this.postTypeList);
        setBaseParam(this.baseParam);
        setPictures(this.pictures);
        setSyncKey(this.syncKey);
        setFeedCount(this.feedCount);
        setIsSupportAt(this.isSupportAt);
        setContentId(this.contentId);
        setPostLiveNotice(this.postLiveNotice);
        setPostPictures(this.postPictures);
        setTopicId(this.topicId);
        setSearchWord(this.searchWord);
        setPosition(this.position);
        setRegion(this.region);
        setRequestSource(this.requestSource);
        setUploadResources(this.uploadResources);
    }

    public PostContentToFeedReq(String authorId, String text, ArrayList<Integer> postTypeList, BaseParam baseParam, ArrayList<String> pictures, String syncKey, int feedCount, int isSupportAt, String contentId, PostLiveNoticeReq postLiveNotice, ArrayList<PostPicture> postPictures, String topicId, String searchWord, String position, String region, String requestSource, Map<Integer, ArrayList<UploadResourcesDto>> uploadResources) {
        setAuthorId(authorId);
        setText(text);
        setPostTypeList(postTypeList);
        setBaseParam(baseParam);
        setPictures(pictures);
        setSyncKey(syncKey);
        setFeedCount(feedCount);
        setIsSupportAt(isSupportAt);
        setContentId(contentId);
        setPostLiveNotice(postLiveNotice);
        setPostPictures(postPictures);
        setTopicId(topicId);
        setSearchWord(searchWord);
        setPosition(position);
        setRegion(region);
        setRequestSource(requestSource);
        setUploadResources(uploadResources);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.PostContentToFeedReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PostContentToFeedReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.authorId, "authorId");
        displayer.display(this.text, "text");
        displayer.display(this.postTypeList, "postTypeList");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.pictures, "pictures");
        displayer.display(this.syncKey, "syncKey");
        displayer.display(this.feedCount, "feedCount");
        displayer.display(this.isSupportAt, "isSupportAt");
        displayer.display(this.contentId, "contentId");
        displayer.display(this.postLiveNotice, "postLiveNotice");
        displayer.display(this.postPictures, "postPictures");
        displayer.display(this.topicId, "topicId");
        displayer.display(this.searchWord, "searchWord");
        displayer.display(this.position, "position");
        displayer.display(this.region, "region");
        displayer.display(this.requestSource, "requestSource");
        displayer.display(this.uploadResources, "uploadResources");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PostContentToFeedReq that = (PostContentToFeedReq) o;
        return JceUtil.equals(this.authorId, that.authorId) && JceUtil.equals(this.text, that.text) && JceUtil.equals(this.postTypeList, that.postTypeList) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.pictures, that.pictures) && JceUtil.equals(this.syncKey, that.syncKey) && JceUtil.equals(this.feedCount, that.feedCount) && JceUtil.equals(this.isSupportAt, that.isSupportAt) && JceUtil.equals(this.contentId, that.contentId) && JceUtil.equals(this.postLiveNotice, that.postLiveNotice) && JceUtil.equals(this.postPictures, that.postPictures) && JceUtil.equals(this.topicId, that.topicId) && JceUtil.equals(this.searchWord, that.searchWord) && JceUtil.equals(this.position, that.position) && JceUtil.equals(this.region, that.region) && JceUtil.equals(this.requestSource, that.requestSource) && JceUtil.equals(this.uploadResources, that.uploadResources);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.authorId), JceUtil.hashCode(this.text), JceUtil.hashCode(this.postTypeList), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.pictures), JceUtil.hashCode(this.syncKey), JceUtil.hashCode(this.feedCount), JceUtil.hashCode(this.isSupportAt), JceUtil.hashCode(this.contentId), JceUtil.hashCode(this.postLiveNotice), JceUtil.hashCode(this.postPictures), JceUtil.hashCode(this.topicId), JceUtil.hashCode(this.searchWord), JceUtil.hashCode(this.position), JceUtil.hashCode(this.region), JceUtil.hashCode(this.requestSource), JceUtil.hashCode(this.uploadResources)});
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<Integer> getPostTypeList() {
        return this.postTypeList;
    }

    public void setPostTypeList(ArrayList<Integer> postTypeList) {
        this.postTypeList = postTypeList;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public ArrayList<String> getPictures() {
        return this.pictures;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public String getSyncKey() {
        return this.syncKey;
    }

    public void setSyncKey(String syncKey) {
        this.syncKey = syncKey;
    }

    public int getFeedCount() {
        return this.feedCount;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public int getIsSupportAt() {
        return this.isSupportAt;
    }

    public void setIsSupportAt(int isSupportAt) {
        this.isSupportAt = isSupportAt;
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public PostLiveNoticeReq getPostLiveNotice() {
        return this.postLiveNotice;
    }

    public void setPostLiveNotice(PostLiveNoticeReq postLiveNotice) {
        this.postLiveNotice = postLiveNotice;
    }

    public ArrayList<PostPicture> getPostPictures() {
        return this.postPictures;
    }

    public void setPostPictures(ArrayList<PostPicture> postPictures) {
        this.postPictures = postPictures;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getSearchWord() {
        return this.searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRequestSource() {
        return this.requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public Map<Integer, ArrayList<UploadResourcesDto>> getUploadResources() {
        return this.uploadResources;
    }

    public void setUploadResources(Map<Integer, ArrayList<UploadResourcesDto>> uploadResources) {
        this.uploadResources = uploadResources;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.authorId != null) {
            _os.write(this.authorId, 0);
        }
        if (this.text != null) {
            _os.write(this.text, 1);
        }
        if (this.postTypeList != null) {
            _os.write(this.postTypeList, 2);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 3);
        }
        if (this.pictures != null) {
            _os.write(this.pictures, 4);
        }
        if (this.syncKey != null) {
            _os.write(this.syncKey, 5);
        }
        _os.write(this.feedCount, 6);
        _os.write(this.isSupportAt, 7);
        if (this.contentId != null) {
            _os.write(this.contentId, 8);
        }
        if (this.postLiveNotice != null) {
            _os.write(this.postLiveNotice, 9);
        }
        if (this.postPictures != null) {
            _os.write(this.postPictures, 10);
        }
        if (this.topicId != null) {
            _os.write(this.topicId, 11);
        }
        if (this.searchWord != null) {
            _os.write(this.searchWord, 12);
        }
        if (this.position != null) {
            _os.write(this.position, 13);
        }
        if (this.region != null) {
            _os.write(this.region, 14);
        }
        if (this.requestSource != null) {
            _os.write(this.requestSource, 15);
        }
        if (this.uploadResources != null) {
            _os.write(this.uploadResources, 16);
        }
        if (this.videos != null) {
            _os.write(this.videos, 17);
        }
        if (this.atUidList != null) {
            _os.write(this.atUidList, 18);
        }
        _os.write(this.hashTag, 19);
    }

    public void readFrom(JceInputStream _is) {
        setAuthorId(_is.readString(0, false));
        setText(_is.readString(1, false));
        if (cache_postTypeList == null) {
            ArrayList<Integer> __var = new ArrayList<>();
            __var.add(0);
            cache_postTypeList = __var;
        }
        setPostTypeList((ArrayList) _is.read(cache_postTypeList, 2, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 3, false));
        if (cache_pictures == null) {
            ArrayList<String> __var = new ArrayList<>();
            __var.add("");
            cache_pictures = __var;
        }
        setPictures((ArrayList) _is.read(cache_pictures, 4, false));
        setSyncKey(_is.readString(5, false));
        setFeedCount(_is.read(this.feedCount, 6, false));
        setIsSupportAt(_is.read(this.isSupportAt, 7, false));
        setContentId(_is.readString(8, false));
        if (cache_postLiveNotice == null) {
            cache_postLiveNotice = new PostLiveNoticeReq();
        }
        setPostLiveNotice((PostLiveNoticeReq) _is.read(cache_postLiveNotice, 9, false));
        if (cache_postPictures == null) {
            ArrayList<PostPicture> __var = new ArrayList<>();
            __var.add(new PostPicture());
            cache_postPictures = __var;
        }
        setPostPictures((ArrayList) _is.read(cache_postPictures, 10, false));
        setTopicId(_is.readString(11, false));
        setSearchWord(_is.readString(12, false));
        setPosition(_is.readString(13, false));
        setRegion(_is.readString(14, false));
        setRequestSource(_is.readString(15, false));
        if (cache_uploadResources == null) {
            ArrayList<UploadResourcesDto> __var_v = new ArrayList<>();
            __var_v.add(new UploadResourcesDto());
            HashMap<Integer, ArrayList<UploadResourcesDto>> __var = new HashMap<>();
            __var.put(0, __var_v);
            cache_uploadResources = __var;
        }
        setUploadResources((Map) _is.read(cache_uploadResources, 16, false));
        if (cache_videos == null) {
            cache_videos = new ArrayList<>();
            cache_videos.add(new VideoVo());
        }
        this.videos = (ArrayList<VideoVo>) _is.read(cache_videos, 17, false);
        if (cache_atUidList == null) {
            cache_atUidList = new ArrayList<>();
            cache_atUidList.add(0L);
        }
        this.atUidList = (ArrayList<Long>) _is.read(cache_atUidList, 18, false);
        this.hashTag = _is.read(this.hashTag, 19, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PostContentToFeedReq> CREATOR = new Parcelable.Creator<PostContentToFeedReq>() {
        public PostContentToFeedReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            PostContentToFeedReq jceStruct = new PostContentToFeedReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PostContentToFeedReq[] newArray(int i) {
            return new PostContentToFeedReq[i];
        }
    };
}
