/*
 * Holds a LiveRoomListView, an int and two strings, and moves them between tagged Jce bytes and an
 * Android Parcel. writeTo and readFrom assign tags 0 to 3 in field order and must be kept in step.
 * CREATOR rebuilds an instance by running readFrom over the byte array that writeToParcel made
 * from writeTo. equals, hashCode and display cover the same four fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorAssociateRecommendRsp extends JceStruct implements Cloneable, Parcelable {
    public LiveRoomListView liveRoomList;
    public int associateType;
    public String teamName;
    public String recommendReason;

    /**
     * A default instance has a null liveRoomList and empty strings, so writeTo emits tags 1, 2 and
     * 3 but not tag 0.
     */
    public AnchorAssociateRecommendRsp() {
        this.liveRoomList = null;
        this.associateType = 0;
        this.teamName = "";
        this.recommendReason = "";
        setLiveRoomList(null);
        setAssociateType(this.associateType);
        setTeamName(this.teamName);
        setRecommendReason(this.recommendReason);
    }

    /**
     * liveRoomList is kept by reference exactly as passed. Null strings are accepted and later
     * skipped by writeTo.
     */
    public AnchorAssociateRecommendRsp(LiveRoomListView liveRoomList, int associateType, String teamName, String recommendReason) {
        this.liveRoomList = null;
        this.associateType = 0;
        this.teamName = "";
        this.recommendReason = "";
        setLiveRoomList(liveRoomList);
        setAssociateType(associateType);
        setTeamName(teamName);
        setRecommendReason(recommendReason);
    }

    public String className() {
        return "NimoBuss.AnchorAssociateRecommendRsp";
    }

    /**
     * Makes a shallow copy, so the clone shares the liveRoomList object with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.liveRoomList, "liveRoomList");
        _ds.display(this.associateType, "associateType");
        _ds.display(this.teamName, "teamName");
        _ds.display(this.recommendReason, "recommendReason");
    }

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
        AnchorAssociateRecommendRsp other = (AnchorAssociateRecommendRsp) o;
        // All four fields must match for equality, and these are the same fields that hashCode
        // combines.
        if (JceUtil.equals(this.liveRoomList, other.liveRoomList) && JceUtil.equals(this.associateType, other.associateType) && JceUtil.equals(this.teamName, other.teamName) && JceUtil.equals(this.recommendReason, other.recommendReason)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp";
    }

    public int getAssociateType() {
        return this.associateType;
    }

    public LiveRoomListView getLiveRoomList() {
        return this.liveRoomList;
    }

    public String getRecommendReason() {
        return this.recommendReason;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.liveRoomList), JceUtil.hashCode(this.associateType), JceUtil.hashCode(this.teamName), JceUtil.hashCode(this.recommendReason)});
    }

    public void readFrom(JceInputStream _is) {
        // cache_liveRoomList is created on the first read. Every instance then reuses it as the
        // struct passed to the stream for tag 0.
        if (cache_liveRoomList == null) {
            cache_liveRoomList = new LiveRoomListView();
        }
        setLiveRoomList((LiveRoomListView) _is.read(cache_liveRoomList, 0, false));
        setAssociateType(_is.read(this.associateType, 1, false));
        // Strings are read at tags 2 and 3 as not required, which matches writeTo omitting them
        // when they are null.
        setTeamName(_is.readString(2, false));
        setRecommendReason(_is.readString(3, false));
    }

    public void setAssociateType(int associateType) {
        this.associateType = associateType;
    }

    public void setLiveRoomList(LiveRoomListView liveRoomList) {
        this.liveRoomList = liveRoomList;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Only associateType is written unconditionally. For example, with liveRoomList and teamName
     * null and recommendReason set, the output holds only tags 1 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.liveRoomList != null) {
            _os.write(this.liveRoomList, 0);
        }
        _os.write(this.associateType, 1);
        if (this.teamName != null) {
            _os.write(this.teamName, 2);
        }
        if (this.recommendReason != null) {
            _os.write(this.recommendReason, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel carries one byte array with the full Jce encoding, and flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorAssociateRecommendRsp> CREATOR = new Parcelable.Creator<AnchorAssociateRecommendRsp>() {

        // Reads back the single byte array written by writeToParcel and fills a
        // default-constructed instance through readFrom.
        @Override // android.os.Parcelable.Creator
        public AnchorAssociateRecommendRsp createFromParcel(Parcel _ois) {
            byte[] _bb = _ois.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bb);
            AnchorAssociateRecommendRsp _jce = new AnchorAssociateRecommendRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override // android.os.Parcelable.Creator
        public AnchorAssociateRecommendRsp[] newArray(int size) {
            return new AnchorAssociateRecommendRsp[size];
        }
    };
    /**
     * Static and shared across all instances, so it belongs to no single object's state. It takes
     * no part in equals, hashCode or the per-object copy made by clone.
     */
    static LiveRoomListView cache_liveRoomList;

}
