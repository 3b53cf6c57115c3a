/*
 * Holds one page of an anchor's fan list: a total fan count, a list of FollowFanInfo entries, and
 * a cursor made of a position number and a position-type string. writeTo and readFrom map the four
 * fields to JCE tags 0 to 3 in the same order. The Parcelable methods carry those JCE bytes as one
 * byte array. readFrom depends on a static template list shared by every instance.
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

public class GetAnchorFanListRsp extends JceStruct implements Cloneable, Parcelable {

    public long fanCount = 0L;

    public ArrayList<FollowFanInfo> fansList = null;

    public long pos = 0L;

    public String posType = "";

    /**
     * Passes each field's declared default back through its setter, so a fresh object has fanCount
     * 0, a null list, pos 0 and an empty posType.
     */
    public GetAnchorFanListRsp() {
        setFanCount(fanCount);
        setFansList(fansList);
        setPos(pos);
        setPosType(posType);
    }

    @Override
    public Object clone() {
        // Stays null, and is returned as null, if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {

            o = (GetAnchorFanListRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public GetAnchorFanListRsp(long fanCount, ArrayList<FollowFanInfo> fansList, long pos, String posType) {
        setFanCount(fanCount);
        setFansList(fansList);
        setPos(pos);
        setPosType(posType);
    }

    public String className() {
        return "NimoBuss.GetAnchorFanListRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(fanCount, "fanCount");
        _ds.display(fansList, "fansList");
        _ds.display(pos, "pos");
        _ds.display(posType, "posType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetAnchorFanListRsp t = (GetAnchorFanListRsp) o;
        return (JceUtil.equals(fanCount, t.fanCount)
                && JceUtil.equals(fansList, t.fansList)
                && JceUtil.equals(pos, t.pos)
                && JceUtil.equals(posType, t.posType));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAnchorFanListRsp";
    }

    public long getFanCount() {
        return fanCount;
    }

    public ArrayList<FollowFanInfo> getFansList() {
        return fansList;
    }

    public long getPos() {
        return pos;
    }

    public String getPosType() {
        return posType;
    }

    public int hashCode() {
        // One slot per field that equals compares, combined by Arrays.hashCode, so equal objects
        // give equal hashes.
        int[] l = new int[4];

        l[0] = JceUtil.hashCode(fanCount);
        l[1] = JceUtil.hashCode(fansList);
        l[2] = JceUtil.hashCode(pos);
        l[3] = JceUtil.hashCode(posType);
        return Arrays.hashCode(l);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the type and fallback, and false marks the tag as
        // optional.
        setFanCount(_is.read(fanCount, 0, false));
        // Reading a list needs a sample element to know what to decode. A static template holding
        // one empty FollowFanInfo is built on the first read and reused by every later read.
        if (null == cache_fansList) {
            cache_fansList = new ArrayList();
            FollowFanInfo tmp0 = new FollowFanInfo();
            cache_fansList.add(tmp0);
        }
        setFansList((ArrayList<FollowFanInfo>) _is.read(cache_fansList, 1, false));
        setPos(_is.read(pos, 2, false));
        setPosType(_is.readString(3, false));
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public void setFansList(ArrayList<FollowFanInfo> fansList) {
        this.fansList = fansList;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(fanCount, 0);
        // A null list is left out rather than written. For example, a freshly built object writes
        // tag 0 = 0, tag 2 = 0 and tag 3 = "", and skips tag 1.
        if (null != fansList) {
            _os.write(fansList, 1);
        }
        _os.write(pos, 2);
        if (null != posType) {
            _os.write(posType, 3);
        }
    }

    /**
     * Shared by every instance and filled lazily by readFrom. It serves only as the element-type
     * template.
     */
    static ArrayList<FollowFanInfo> cache_fansList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes with the same writeTo used for the JCE stream, so the parcel holds exactly
        // those bytes. CREATOR must read them back the same way.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetAnchorFanListRsp> CREATOR = new Creator<GetAnchorFanListRsp>() {

        @Override
        public GetAnchorFanListRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel: it takes the byte array, wraps it in a stream and fills a
            // default-constructed object through readFrom.
            JceInputStream jis = new JceInputStream();
            byte[] byteArray = source.createByteArray();
            jis.warp(byteArray);
            GetAnchorFanListRsp tttRsp = new GetAnchorFanListRsp();
            tttRsp.readFrom(jis);
            return tttRsp;
        }

        @Override
        public GetAnchorFanListRsp[] newArray(int size) {
            return new GetAnchorFanListRsp[size];
        }
    };


}
