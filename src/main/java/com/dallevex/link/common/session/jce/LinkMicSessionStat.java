/*
 * Describes the state of a whole link-mic session and converts it to and from the JCE tagged
 * binary format under tags 1 to 8. Tag 0 is not used in either direction. readFrom and writeTo
 * walk the fields in the same tag order. Three static templates, two maps and a byte array, are
 * created on the first decode and shared by every instance. The Parcelable methods pass the
 * encoded bytes as one array, so parcelling and JCE transport share a single format.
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

public class LinkMicSessionStat extends JceStruct implements Cloneable, Parcelable {
    public int iState;
    public long lOwnerUid;
    public long lActiveTime;
    public Map<String, String> mpClientData;
    public String sSessionId;
    public byte[] vServerData;
    public int iCurAction;
    public Map<String, String> mLinkMicOption;

    /**
     * Numeric fields start at zero, sSessionId empty, and the maps and vServerData null. readFrom
     * keeps the zeros for absent primitive tags.
     */
    public LinkMicSessionStat() {
        this.iState = 0;
        this.lOwnerUid = 0L;
        this.lActiveTime = 0L;
        this.mpClientData = null;
        this.sSessionId = "";
        this.vServerData = null;
        this.iCurAction = 0;
        this.mLinkMicOption = null;
    }

    public String className() {
        return "HYCOMM.LinkMicSessionStat";
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown.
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
     * Appends the eight fields with their names to sb at the given level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iState, "iState");
        _os.display(this.lOwnerUid, "lOwnerUid");
        _os.display(this.lActiveTime, "lActiveTime");
        _os.display(this.mpClientData, "mpClientData");
        _os.display(this.sSessionId, "sSessionId");
        _os.display(this.vServerData, "vServerData");
        _os.display(this.iCurAction, "iCurAction");
        _os.display(this.mLinkMicOption, "mLinkMicOption");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LinkMicSessionStat t = (LinkMicSessionStat) o;
            // After an exact class check, compares fields in declaration order and returns false
            // at the first mismatch.
            return !JceUtil.equals(this.iState, t.iState) ? false : (!JceUtil.equals(this.lOwnerUid, t.lOwnerUid) ? false : (!JceUtil.equals(this.lActiveTime, t.lActiveTime) ? false : (!JceUtil.equals(this.mpClientData, t.mpClientData) ? false : (!JceUtil.equals(this.sSessionId, t.sSessionId) ? false : (!JceUtil.equals(this.vServerData, t.vServerData) ? false : (!JceUtil.equals(this.iCurAction, t.iCurAction) ? false : JceUtil.equals(this.mLinkMicOption, t.mLinkMicOption)))))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionStat";
    }

    /**
     * Starts at 1 and folds each field as 31*result + hash, covering the same eight fields as
     * equals. For one field hash h the first step gives 31+h.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.iState);
        result = 31 * result + JceUtil.hashCode(this.lOwnerUid);
        result = 31 * result + JceUtil.hashCode(this.lActiveTime);
        result = 31 * result + JceUtil.hashCode(this.mpClientData);
        result = 31 * result + JceUtil.hashCode(this.sSessionId);
        result = 31 * result + JceUtil.hashCode(this.vServerData);
        result = 31 * result + JceUtil.hashCode(this.iCurAction);
        result = 31 * result + JceUtil.hashCode(this.mLinkMicOption);
        return result;
    }

    /**
     * Reading begins at tag 1 because no field uses tag 0. Every tag is optional, and a missing
     * primitive keeps the field's current value.
     */
    public void readFrom(JceInputStream _is) {
        this.iState = _is.read(this.iState, 1, false);
        this.lOwnerUid = _is.read(this.lOwnerUid, 2, false);
        this.lActiveTime = _is.read(this.lActiveTime, 3, false);
        // The template's single String-to-String entry tells the stream the key and value types
        // for tag 4.
        if (cache_mpClientData == null) {
            cache_mpClientData = new HashMap();
            cache_mpClientData.put("", "");
        }

        this.mpClientData = (Map) _is.read(cache_mpClientData, 4, false);
        this.sSessionId = _is.readString(5, false);
        // A one-element byte array marks tag 6 as bytes for the stream. It is created on the first
        // call only.
        if (cache_vServerData == null) {
            cache_vServerData = new byte[1];
            byte index = 0;
            cache_vServerData[index] = 0;
        }

        this.vServerData = _is.read(cache_vServerData, 6, false);
        this.iCurAction = _is.read(this.iCurAction, 7, false);
        // Same map template pattern as above, for tag 8.
        if (cache_mLinkMicOption == null) {
            cache_mLinkMicOption = new HashMap();
            cache_mLinkMicOption.put("", "");
        }

        this.mLinkMicOption = (Map) _is.read(cache_mLinkMicOption, 8, false);
    }

    /**
     * Tags 1, 2, 3 and 7 are written unconditionally, and the others only when non-null. A default
     * session writes tags 1, 2, 3, 5 and 7.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iState, 1);
        _os.write(this.lOwnerUid, 2);
        _os.write(this.lActiveTime, 3);
        if (this.mpClientData != null) {
            _os.write(this.mpClientData, 4);
        }

        if (this.sSessionId != null) {
            _os.write(this.sSessionId, 5);
        }

        if (this.vServerData != null) {
            _os.write(this.vServerData, 6);
        }

        _os.write(this.iCurAction, 7);
        if (this.mLinkMicOption != null) {
            _os.write(this.mLinkMicOption, 8);
        }

    }

    /**
     * Assigns the arguments directly without copying them. Nulls make writeTo skip the matching
     * tags.
     */
    public LinkMicSessionStat(int iState, long lOwnerUid, long lActiveTime, Map<String, String> mpClientData, String sSessionId, byte[] vServerData, int iCurAction, Map<String, String> mLinkMicOption) {
        this.iState = iState;
        this.lOwnerUid = lOwnerUid;
        this.lActiveTime = lActiveTime;
        this.mpClientData = mpClientData;
        this.sSessionId = sSessionId;
        this.vServerData = vServerData;
        this.iCurAction = iCurAction;
        this.mLinkMicOption = mLinkMicOption;
    }

    /**
     * Decoding templates shared by all instances and filled lazily by readFrom.
     */
    static Map<String, String> cache_mpClientData;
    static byte[] cache_vServerData;
    static Map<String, String> cache_mLinkMicOption;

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

    public static final Creator<LinkMicSessionStat> CREATOR = new Creator<LinkMicSessionStat>() {
        @Override
        public LinkMicSessionStat createFromParcel(Parcel in) {
            // Rebuilds the session from the parcelled bytes through readFrom on a
            // default-constructed instance, so tags missing from the bytes keep constructor
            // defaults.
            byte[] barray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(barray);
            LinkMicSessionStat stat = new LinkMicSessionStat();
            stat.readFrom(is);
            return stat;
        }

        @Override
        public LinkMicSessionStat[] newArray(int size) {
            return new LinkMicSessionStat[size];
        }
    };
}
