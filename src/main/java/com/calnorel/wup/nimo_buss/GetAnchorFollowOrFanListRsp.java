/*
 * Holds one page of an anchor's follow or fan list result: a fan count, a subscribe count, a
 * position value and a list of FollowInfo records. writeTo and readFrom map the fields to JCE tags
 * 0 to 3 in that order, with the list last. The Parcelable methods carry those JCE bytes as one
 * byte array. equals and hashCode use the same four fields, and readFrom relies on a static
 * one-element template list shared across instances.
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
import com.calnorel.wupbean.nimo_buss.FollowInfo;

public class GetAnchorFollowOrFanListRsp extends JceStruct implements Cloneable, Parcelable {

    public long fanCount = 0L;

    public int subscribeCount = 0;

    public long pos = 0L;

    public ArrayList<FollowInfo> followInfos = null;

    /**
     * Runs each declared default through its setter, so both counts and pos are 0 and followInfos
     * is null.
     */
    public GetAnchorFollowOrFanListRsp() {
        setFanCount(fanCount);
        setSubscribeCount(subscribeCount);
        setPos(pos);
        setFollowInfos(followInfos);
    }

    @Override
    public Object clone() {
        // Returned as null when super.clone throws CloneNotSupportedException.
        Object o = null;
        try {

            o = (GetAnchorFollowOrFanListRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public GetAnchorFollowOrFanListRsp(long fanCount, int subscribeCount, long pos, ArrayList<FollowInfo> followInfos) {
        setFanCount(fanCount);
        setSubscribeCount(subscribeCount);
        setPos(pos);
        setFollowInfos(followInfos);
    }

    public String className() {
        return "NimoBuss.GetAnchorFollowOrFanListRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(fanCount, "fanCount");
        _ds.display(subscribeCount, "subscribeCount");
        _ds.display(pos, "pos");
        _ds.display(followInfos, "followInfos");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetAnchorFollowOrFanListRsp t = (GetAnchorFollowOrFanListRsp) o;
        return (JceUtil.equals(fanCount, t.fanCount)
                && JceUtil.equals(subscribeCount, t.subscribeCount)
                && JceUtil.equals(pos, t.pos)
                && JceUtil.equals(followInfos, t.followInfos));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp";
    }

    public long getFanCount() {
        return fanCount;
    }

    public ArrayList<FollowInfo> getFollowInfos() {
        return followInfos;
    }

    public long getPos() {
        return pos;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public int hashCode() {
        // Four slots in the same order as equals, merged by Arrays.hashCode, so equal objects hash
        // alike.
        int[] l = new int[4];

        l[0] = JceUtil.hashCode(fanCount);
        l[1] = JceUtil.hashCode(subscribeCount);
        l[2] = JceUtil.hashCode(pos);
        l[3] = JceUtil.hashCode(followInfos);
        return Arrays.hashCode(l);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric tag is optional and is read with the current field value as its type and
        // fallback.
        setFanCount(_is.read(fanCount, 0, false));
        setSubscribeCount(_is.read(subscribeCount, 1, false));
        setPos(_is.read(pos, 2, false));
        // Decoding a list needs a sample element for its type. A static list holding one empty
        // FollowInfo is built on the first read and reused afterwards.
        if (null == cache_followInfos) {
            cache_followInfos = new ArrayList();
            FollowInfo tmp0 = new FollowInfo();
            cache_followInfos.add(tmp0);
        }
        setFollowInfos((ArrayList<FollowInfo>) _is.read(cache_followInfos, 3, false));
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public void setFollowInfos(ArrayList<FollowInfo> followInfos) {
        this.followInfos = followInfos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Counts and pos are always written, but followInfos is written at tag 3 only when
        // non-null. A default-constructed response therefore encodes tags 0, 1 and 2 as 0 and
        // nothing more.
        _os.write(fanCount, 0);
        _os.write(subscribeCount, 1);
        _os.write(pos, 2);
        if (null != followInfos) {
            _os.write(followInfos, 3);
        }
    }

    /**
     * Static, shared by every instance, and filled lazily by readFrom as the element-type
     * template.
     */
    static ArrayList<FollowInfo> cache_followInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reuses the JCE encoding from writeTo, so a parcelled response and a stream-encoded
        // response have the same bytes.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetAnchorFollowOrFanListRsp> CREATOR = new Creator<GetAnchorFollowOrFanListRsp>() {

        @Override
        public GetAnchorFollowOrFanListRsp createFromParcel(Parcel source) {
            // Wraps the parcel's byte array in a stream and fills a default-constructed response
            // through readFrom, mirroring writeToParcel.
            JceInputStream jis = new JceInputStream();
            byte[] byteArray = source.createByteArray();
            jis.warp(byteArray);
            GetAnchorFollowOrFanListRsp tttRsp = new GetAnchorFollowOrFanListRsp();
            tttRsp.readFrom(jis);
            return tttRsp;
        }

        @Override
        public GetAnchorFollowOrFanListRsp[] newArray(int size) {
            return new GetAnchorFollowOrFanListRsp[size];
        }
    };
}
