/*
 * Describes the state of one seat in a link-mic session and converts it to and from the JCE tagged
 * binary format. Fields use tags 0, 1, 2 and 4 through 8. Tag 3 is neither written nor read, so
 * readFrom and writeTo stay aligned only while both skip it. Parcel transport carries the same
 * encoding as one byte array, and readFrom builds static map and byte-array templates once, shared
 * by all instances.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class LinkMicSessionSeatStat extends JceStruct implements Cloneable, Parcelable {
    public int iPos;
    public int iState;
    public long lActiveTime;
    public long lUid;
    public int iCurAction;
    public Map<String, String> mpClientData;
    public byte[] vServerData;
    public long lLinkMicBeginTime;

    /**
     * Zero for the numeric fields and null for the map and byte array. Those nulls mean writeTo
     * leaves tags 6 and 7 out.
     */
    public LinkMicSessionSeatStat() {
        this.iPos = 0;
        this.iState = 0;
        this.lActiveTime = 0L;
        this.lUid = 0L;
        this.iCurAction = 0;
        this.mpClientData = null;
        this.vServerData = null;
        this.lLinkMicBeginTime = 0L;
    }

    public String className() {
        return "HYCOMM.LinkMicSessionSeatStat";
    }

    /**
     * Returns super.clone(), or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Outputs the eight fields with their names to sb at the given level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iPos, "iPos");
        _os.display(this.iState, "iState");
        _os.display(this.lActiveTime, "lActiveTime");
        _os.display(this.lUid, "lUid");
        _os.display(this.iCurAction, "iCurAction");
        _os.display(this.mpClientData, "mpClientData");
        _os.display(this.vServerData, "vServerData");
        _os.display(this.lLinkMicBeginTime, "lLinkMicBeginTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LinkMicSessionSeatStat t = (LinkMicSessionSeatStat) o;
            // Compares the eight fields in order after an exact class check and stops at the first
            // mismatch. vServerData goes through JceUtil.equals like the others.
            return !JceUtil.equals(this.iPos, t.iPos) ? false : (!JceUtil.equals(this.iState, t.iState) ? false : (!JceUtil.equals(this.lActiveTime, t.lActiveTime) ? false : (!JceUtil.equals(this.lUid, t.lUid) ? false : (!JceUtil.equals(this.iCurAction, t.iCurAction) ? false : (!JceUtil.equals(this.mpClientData, t.mpClientData) ? false : (!JceUtil.equals(this.vServerData, t.vServerData) ? false : JceUtil.equals(this.lLinkMicBeginTime, t.lLinkMicBeginTime)))))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionSeatStat";
    }

    /**
     * The same eight fields fold into the result with a factor of 31 per step, starting from 1,
     * matching the fields equals uses.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.iPos);
        result = 31 * result + JceUtil.hashCode(this.iState);
        result = 31 * result + JceUtil.hashCode(this.lActiveTime);
        result = 31 * result + JceUtil.hashCode(this.lUid);
        result = 31 * result + JceUtil.hashCode(this.iCurAction);
        result = 31 * result + JceUtil.hashCode(this.mpClientData);
        result = 31 * result + JceUtil.hashCode(this.vServerData);
        result = 31 * result + JceUtil.hashCode(this.lLinkMicBeginTime);
        return result;
    }

    /**
     * Each read is optional. A primitive whose tag is missing keeps the value the field held
     * before the call.
     */
    public void readFrom(JceInputStream _is) {
        this.iPos = _is.read(this.iPos, 0, false);
        this.iState = _is.read(this.iState, 1, false);
        this.lActiveTime = _is.read(this.lActiveTime, 2, false);
        // lUid is tag 4. No field reads tag 3, so any tag 3 data in the input is not stored.
        this.lUid = _is.read(this.lUid, 4, false);
        this.iCurAction = _is.read(this.iCurAction, 5, false);
        // The template map's entry gives the stream String as both the key and value type.
        if (cache_mpClientData == null) {
            cache_mpClientData = new HashMap();
            cache_mpClientData.put("", "");
        }

        this.mpClientData = (Map) _is.read(cache_mpClientData, 6, false);
        // A one-byte template array marks tag 7 as a byte array for the stream. It is built once.
        if (cache_vServerData == null) {
            cache_vServerData = new byte[1];
            byte index = 0;
            cache_vServerData[index] = 0;
        }

        this.vServerData = _is.read(cache_vServerData, 7, false);
        this.lLinkMicBeginTime = _is.read(this.lLinkMicBeginTime, 8, false);
    }

    /**
     * Tags 0, 1, 2, 4, 5 and 8 are written unconditionally, and tags 6 and 7 only when non-null. A
     * default seat therefore produces six tags.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPos, 0);
        _os.write(this.iState, 1);
        _os.write(this.lActiveTime, 2);
        _os.write(this.lUid, 4);
        _os.write(this.iCurAction, 5);
        if (this.mpClientData != null) {
            _os.write(this.mpClientData, 6);
        }

        if (this.vServerData != null) {
            _os.write(this.vServerData, 7);
        }

        _os.write(this.lLinkMicBeginTime, 8);
    }

    /**
     * Keeps the references passed in, so the map and byte array are shared with the caller.
     */
    public LinkMicSessionSeatStat(int iPos, int iState, long lActiveTime, long lUid, int iCurAction, Map<String, String> mpClientData, byte[] vServerData, long lLinkMicBeginTime) {
        this.iPos = iPos;
        this.iState = iState;
        this.lActiveTime = lActiveTime;
        this.lUid = lUid;
        this.iCurAction = iCurAction;
        this.mpClientData = mpClientData;
        this.vServerData = vServerData;
        this.lLinkMicBeginTime = lLinkMicBeginTime;
    }

    /**
     * Templates used only by readFrom, set on first use and shared across instances.
     */
    static Map<String, String> cache_mpClientData;
    static byte[] cache_vServerData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<LinkMicSessionSeatStat> CREATOR = new Creator<LinkMicSessionSeatStat>() {
        @Override
        public LinkMicSessionSeatStat createFromParcel(Parcel in) {
            // Wraps the byte array in a stream and decodes into a default seat. Absent tags keep
            // zero or null.
            byte[] barray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(barray);
            LinkMicSessionSeatStat stat = new LinkMicSessionSeatStat();
            stat.readFrom(is);
            return stat;
        }

        @Override
        public LinkMicSessionSeatStat[] newArray(int size) {
            return new LinkMicSessionSeatStat[size];
        }
    };
}
