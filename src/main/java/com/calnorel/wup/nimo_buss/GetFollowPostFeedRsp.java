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

public class GetFollowPostFeedRsp extends JceStruct implements Cloneable, Parcelable {
    static ArrayList<InformationFeedVo> cache_content;

    public int hasMore = 0;
    public String syncKey = "";
    public String message = "";
    public ArrayList<InformationFeedVo> content = null;

    public GetFollowPostFeedRsp() {
        setHasMore(this.hasMore);
        setSyncKey(this.syncKey);
        setMessage(this.message);
        setContent(this.content);
    }

    public GetFollowPostFeedRsp(int hasMore, String syncKey, String message, ArrayList<InformationFeedVo> content) {
        setHasMore(hasMore);
        setSyncKey(syncKey);
        setMessage(message);
        setContent(content);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GetFollowPostFeedRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.hasMore, "hasMore");
        displayer.display(this.syncKey, "syncKey");
        displayer.display(this.message, "message");
        displayer.display(this.content, "content");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFollowPostFeedRsp that = (GetFollowPostFeedRsp) o;
        return JceUtil.equals(this.hasMore, that.hasMore) && JceUtil.equals(this.syncKey, that.syncKey) && JceUtil.equals(this.message, that.message) && JceUtil.equals(this.content, that.content);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.hasMore), JceUtil.hashCode(this.syncKey), JceUtil.hashCode(this.message), JceUtil.hashCode(this.content)});
    }

    public int getHasMore() {
        return this.hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public String getSyncKey() {
        return this.syncKey;
    }

    public void setSyncKey(String syncKey) {
        this.syncKey = syncKey;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<InformationFeedVo> getContent() {
        return this.content;
    }

    public void setContent(ArrayList<InformationFeedVo> content) {
        this.content = content;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.hasMore, 0);
        if (this.syncKey != null) {
            _os.write(this.syncKey, 1);
        }
        if (this.message != null) {
            _os.write(this.message, 2);
        }
        if (this.content != null) {
            _os.write(this.content, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setHasMore(_is.read(this.hasMore, 0, false));
        setSyncKey(_is.readString(1, false));
        setMessage(_is.readString(2, false));
        if (cache_content == null) {
            cache_content = new ArrayList<>();
            cache_content.add(new InformationFeedVo());
        }
        setContent((ArrayList<InformationFeedVo>) _is.read(cache_content, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetFollowPostFeedRsp> CREATOR = new Parcelable.Creator<GetFollowPostFeedRsp>() {
        public GetFollowPostFeedRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetFollowPostFeedRsp jceStruct = new GetFollowPostFeedRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetFollowPostFeedRsp[] newArray(int i) {
            return new GetFollowPostFeedRsp[i];
        }
    };
}
