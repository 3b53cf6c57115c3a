/*
 * Carries a paged request for an anchor's follow or fan list: a BaseParam block, a position, a
 * page size and a target user id named targetUdbUserId. writeTo and readFrom map these fields to
 * JCE tags 0 to 3 in that order. The Parcelable methods wrap the same JCE bytes in one byte array.
 * readFrom relies on a static BaseParam template shared across instances.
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

public class GetAnchorFollowOrFanListReq extends JceStruct implements Cloneable, Parcelable {

    public BaseParam baseParam = null;

    public long pos = 0L;

    public int size = 0;

    public long targetUdbUserId = 0L;

    /**
     * Runs each declared default through its setter, leaving baseParam null and the three numbers
     * at 0.
     */
    public GetAnchorFollowOrFanListReq() {
        setBaseParam(baseParam);
        setPos(pos);
        setSize(size);
        setTargetUdbUserId(targetUdbUserId);
    }

    @Override
    public Object clone() {
        // Returned as null when super.clone throws CloneNotSupportedException.
        Object o = null;
        try {

            o = (GetAnchorFollowOrFanListReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public GetAnchorFollowOrFanListReq(BaseParam baseParam, long pos, int size, long targetUdbUserId) {
        setBaseParam(baseParam);
        setPos(pos);
        setSize(size);
        setTargetUdbUserId(targetUdbUserId);
    }

    public String className() {
        return "NimoBuss.GetAnchorFollowOrFanListReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseParam, "baseParam");
        _ds.display(pos, "pos");
        _ds.display(size, "size");
        _ds.display(targetUdbUserId, "targetUdbUserId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetAnchorFollowOrFanListReq t = (GetAnchorFollowOrFanListReq) o;
        // Compares the same four fields that hashCode mixes, so the two stay consistent. The class
        // check above rejects subclasses.
        return (JceUtil.equals(baseParam, t.baseParam)
                && JceUtil.equals(pos, t.pos)
                && JceUtil.equals(size, t.size)
                && JceUtil.equals(targetUdbUserId, t.targetUdbUserId));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq";
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public long getPos() {
        return pos;
    }

    public int getSize() {
        return size;
    }

    public long getTargetUdbUserId() {
        return targetUdbUserId;
    }

    public int hashCode() {
        int[] l = new int[4];

        l[0] = JceUtil.hashCode(baseParam);
        l[1] = JceUtil.hashCode(pos);
        l[2] = JceUtil.hashCode(size);
        l[3] = JceUtil.hashCode(targetUdbUserId);
        return Arrays.hashCode(l);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reading a struct needs an instance to know the type to decode. One BaseParam is created
        // on the first read and reused by every later read through this static field.
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        // Tags 1 to 3 are optional, and each is read with the current field value as its type and
        // fallback.
        setPos(_is.read(pos, 1, false));
        setSize(_is.read(size, 2, false));
        setTargetUdbUserId(_is.read(targetUdbUserId, 3, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTargetUdbUserId(long targetUdbUserId) {
        this.targetUdbUserId = targetUdbUserId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null baseParam is omitted, so a default-constructed request writes only tags 1, 2 and
        // 3, each as 0. All tag numbers must match readFrom.
        if (null != baseParam) {
            _os.write(baseParam, 0);
        }
        _os.write(pos, 1);
        _os.write(size, 2);
        _os.write(targetUdbUserId, 3);
    }

    static BaseParam cache_baseParam;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry the JCE encoding from writeTo as a single byte array, which CREATOR
        // reverses.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetAnchorFollowOrFanListReq> CREATOR = new Creator<GetAnchorFollowOrFanListReq>() {

        @Override
        public GetAnchorFollowOrFanListReq createFromParcel(Parcel source) {
            // Rebuilds a request by wrapping the parcel's byte array and running readFrom on a
            // default-constructed object.
            JceInputStream jis = new JceInputStream();
            byte[] byteArray = source.createByteArray();
            jis.warp(byteArray);
            GetAnchorFollowOrFanListReq tttRsp = new GetAnchorFollowOrFanListReq();
            tttRsp.readFrom(jis);
            return tttRsp;
        }

        @Override
        public GetAnchorFollowOrFanListReq[] newArray(int size) {
            return new GetAnchorFollowOrFanListReq[size];
        }
    };
}
