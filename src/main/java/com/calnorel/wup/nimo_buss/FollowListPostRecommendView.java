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

public class FollowListPostRecommendView extends JceStruct implements Cloneable, Parcelable {

    public String jumpUrl = "";
    public int jumpType = 0;
    public int hashTagId = 0;
    public String title = "";
    public int liveStreamStatus = 0;
    public long anchorId = 0;
    static ArrayList<String> cache_postIds;
    public ArrayList<String> postIds = null;
    public ArrayList<String> picUrls = null;
    public int picType = 0;

    public FollowListPostRecommendView() {
        setJumpUrl(this.jumpUrl);
        setJumpType(this.jumpType);
        setHashTagId(this.hashTagId);
        setTitle(this.title);
        setLiveStreamStatus(this.liveStreamStatus);
        setAnchorId(this.anchorId);
    }

    public FollowListPostRecommendView(String jumpUrl, int jumpType, int hashTagId, String title, int liveStreamStatus, long anchorId) {
        setJumpUrl(jumpUrl);
        setJumpType(jumpType);
        setHashTagId(hashTagId);
        setTitle(title);
        setLiveStreamStatus(liveStreamStatus);
        setAnchorId(anchorId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FollowListPostRecommendView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowListPostRecommendView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.jumpUrl, "jumpUrl");
        displayer.display(this.jumpType, "jumpType");
        displayer.display(this.hashTagId, "hashTagId");
        displayer.display(this.title, "title");
        displayer.display(this.liveStreamStatus, "liveStreamStatus");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.postIds, "postIds");
        displayer.display(this.picUrls, "picUrls");
        displayer.display(this.picType, "picType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FollowListPostRecommendView that = (FollowListPostRecommendView) o;
        return JceUtil.equals(this.jumpUrl, that.jumpUrl) && JceUtil.equals(this.jumpType, that.jumpType) && JceUtil.equals(this.hashTagId, that.hashTagId) && JceUtil.equals(this.title, that.title) && JceUtil.equals(this.liveStreamStatus, that.liveStreamStatus) && JceUtil.equals(this.anchorId, that.anchorId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.jumpUrl), JceUtil.hashCode(this.jumpType), JceUtil.hashCode(this.hashTagId), JceUtil.hashCode(this.title), JceUtil.hashCode(this.liveStreamStatus), JceUtil.hashCode(this.anchorId)});
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getHashTagId() {
        return this.hashTagId;
    }

    public void setHashTagId(int hashTagId) {
        this.hashTagId = hashTagId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLiveStreamStatus() {
        return this.liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 0);
        }
        _os.write(this.jumpType, 1);
        _os.write(this.hashTagId, 2);
        if (this.title != null) {
            _os.write(this.title, 3);
        }
        _os.write(this.liveStreamStatus, 4);
        _os.write(this.anchorId, 5);
        if (this.postIds != null) {
            _os.write(this.postIds, 6);
        }
        if (this.picUrls != null) {
            _os.write(this.picUrls, 7);
        }
        _os.write(this.picType, 8);
    }

    public void readFrom(JceInputStream _is) {
        setJumpUrl(_is.readString(0, false));
        setJumpType(_is.read(this.jumpType, 1, false));
        setHashTagId(_is.read(this.hashTagId, 2, false));
        setTitle(_is.readString(3, false));
        setLiveStreamStatus(_is.read(this.liveStreamStatus, 4, false));
        setAnchorId(_is.read(this.anchorId, 5, false));
        if (cache_postIds == null) {
            cache_postIds = new ArrayList<>();
            cache_postIds.add("");
        }
        this.postIds = (ArrayList<String>) _is.read(cache_postIds, 6, false);
        this.picUrls = (ArrayList<String>) _is.read(cache_postIds, 7, false);
        this.picType = _is.read(this.picType, 8, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FollowListPostRecommendView> CREATOR = new Parcelable.Creator<FollowListPostRecommendView>() {
        public FollowListPostRecommendView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FollowListPostRecommendView jceStruct = new FollowListPostRecommendView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FollowListPostRecommendView[] newArray(int i) {
            return new FollowListPostRecommendView[i];
        }
    };
}
