package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFollowPostFeedReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public int postType = 0;
    public String syncKey = "";
    public int feedCount = 0;
    public int isSupportAt = 0;
    public BaseParam baseParam = null;

    public GetFollowPostFeedReq() {
        setPostType(this.postType);
        setSyncKey(this.syncKey);
        setFeedCount(this.feedCount);
        setIsSupportAt(this.isSupportAt);
        setBaseParam(this.baseParam);
    }

    public GetFollowPostFeedReq(int postType, String syncKey, int feedCount, int isSupportAt, BaseParam baseParam) {
        setPostType(postType);
        setSyncKey(syncKey);
        setFeedCount(feedCount);
        setIsSupportAt(isSupportAt);
        setBaseParam(baseParam);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GetFollowPostFeedReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFollowPostFeedReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.postType, "postType");
        displayer.display(this.syncKey, "syncKey");
        displayer.display(this.feedCount, "feedCount");
        displayer.display(this.isSupportAt, "isSupportAt");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFollowPostFeedReq that = (GetFollowPostFeedReq) o;
        return JceUtil.equals(this.postType, that.postType) && JceUtil.equals(this.syncKey, that.syncKey) && JceUtil.equals(this.feedCount, that.feedCount) && JceUtil.equals(this.isSupportAt, that.isSupportAt) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.postType), JceUtil.hashCode(this.syncKey), JceUtil.hashCode(this.feedCount), JceUtil.hashCode(this.isSupportAt), JceUtil.hashCode(this.baseParam)});
    }

    public int getPostType() {
        return this.postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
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

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.postType, 0);
        if (this.syncKey != null) {
            _os.write(this.syncKey, 1);
        }
        _os.write(this.feedCount, 2);
        _os.write(this.isSupportAt, 3);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setPostType(_is.read(this.postType, 0, false));
        setSyncKey(_is.readString(1, false));
        setFeedCount(_is.read(this.feedCount, 2, false));
        setIsSupportAt(_is.read(this.isSupportAt, 3, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetFollowPostFeedReq> CREATOR = new Parcelable.Creator<GetFollowPostFeedReq>() {
        public GetFollowPostFeedReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetFollowPostFeedReq jceStruct = new GetFollowPostFeedReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetFollowPostFeedReq[] newArray(int i) {
            return new GetFollowPostFeedReq[i];
        }
    };
}
