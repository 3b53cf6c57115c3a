package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class VoiceRankReq extends JceStruct implements Cloneable, Parcelable {

    public long anchorId = 0;
    public long udbUserId = 0;
    public int pageId = 0;
    public int pageLimit = 0;
    public UserId user = null;
    public String belongArea = "";
    public int rankType = 0;
    public int rankTimeType = 0;
    static UserId cache_user;

    public VoiceRankReq() {
        setAnchorId(this.anchorId);
        setUdbUserId(this.udbUserId);
        setPageId(this.pageId);
        setPageLimit(this.pageLimit);
    }

    public VoiceRankReq(long anchorId, long udbUserId, int pageId, int pageLimit) {
        setAnchorId(anchorId);
        setUdbUserId(udbUserId);
        setPageId(pageId);
        setPageLimit(pageLimit);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRank.VoiceRankReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.VoiceRankReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.pageId, "pageId");
        displayer.display(this.pageLimit, "pageLimit");
        displayer.display(this.user, "user");
        displayer.display(this.belongArea, "belongArea");
        displayer.display(this.rankType, "rankType");
        displayer.display(this.rankTimeType, "rankTimeType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRankReq that = (VoiceRankReq) o;
        return JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.pageId, that.pageId) && JceUtil.equals(this.pageLimit, that.pageLimit) && JceUtil.equals(this.user, that.user) && JceUtil.equals(this.belongArea, that.belongArea) && JceUtil.equals(this.rankType, that.rankType) && JceUtil.equals(this.rankTimeType, that.rankTimeType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.pageId), JceUtil.hashCode(this.pageLimit), JceUtil.hashCode(this.user), JceUtil.hashCode(this.belongArea), JceUtil.hashCode(this.rankType), JceUtil.hashCode(this.rankTimeType)});
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public int getPageId() {
        return this.pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getPageLimit() {
        return this.pageLimit;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchorId, 0);
        _os.write(this.udbUserId, 1);
        _os.write(this.pageId, 2);
        _os.write(this.pageLimit, 3);
        if (this.user != null) {
            _os.write(this.user, 4);
        }
        if (this.belongArea != null) {
            _os.write(this.belongArea, 5);
        }
        _os.write(this.rankType, 6);
        _os.write(this.rankTimeType, 7);
    }

    public void readFrom(JceInputStream _is) {
        setAnchorId(_is.read(this.anchorId, 0, false));
        setUdbUserId(_is.read(this.udbUserId, 1, false));
        setPageId(_is.read(this.pageId, 2, false));
        setPageLimit(_is.read(this.pageLimit, 3, false));
        if (cache_user == null) {
            cache_user = new UserId();
        }
        this.user = (UserId) _is.read(cache_user, 4, false);
        this.belongArea = _is.readString(5, false);
        this.rankType = _is.read(this.rankType, 6, false);
        this.rankTimeType = _is.read(this.rankTimeType, 7, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<VoiceRankReq> CREATOR = new Parcelable.Creator<VoiceRankReq>() {
        public VoiceRankReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            VoiceRankReq jceStruct = new VoiceRankReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public VoiceRankReq[] newArray(int i) {
            return new VoiceRankReq[i];
        }
    };
}
