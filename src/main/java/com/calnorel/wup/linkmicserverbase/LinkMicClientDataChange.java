/*
 * Carries a room ID at tag 0, a String-to-String map at tag 1 and a link-mic type at tag 2.
 * readFrom and writeTo must agree on these tags. The map is decoded with a lazily built template
 * that all instances share. Parcel transport wraps the same JCE bytes in one byte array, and
 * equals, hashCode and display follow the same three fields.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LinkMicClientDataChange extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 1. It is built on the first readFrom and shared by all instances;
     * it is passed to the reader and not assigned to any field.
     */
    static Map<String, String> cache_mData;
    public int iLinkMicType = 0;
    public long lRoomID = 0;
    public Map<String, String> mData = null;

    /**
     * Calls each setter with the field's own value, so the defaults stay 0 for lRoomID, null for
     * mData and 0 for iLinkMicType.
     */
    public LinkMicClientDataChange() {
        this.setLRoomID(this.lRoomID);
        this.setMData(this.mData);
        this.setILinkMicType(this.iLinkMicType);
    }

    /**
     * mData is stored by reference, so later changes to the caller's map show up in this object
     * and in what writeTo encodes.
     */
    public LinkMicClientDataChange(long lRoomID, Map<String, String> mData, int iLinkMicType) {
        this.setLRoomID(lRoomID);
        this.setMData(mData);
        this.setILinkMicType(iLinkMicType);
    }

    public String className() {
        return "Nimo.LinkMicClientDataChange";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomID, "lRoomID");
        _ds.display(this.mData, "mData");
        _ds.display(this.iLinkMicType, "iLinkMicType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LinkMicClientDataChange t = (LinkMicClientDataChange) o;
        // Returns true only when the room ID, the map and the type all match.
        if (JceUtil.equals(this.lRoomID, t.lRoomID) && JceUtil.equals(this.mData, t.mData) && JceUtil.equals(this.iLinkMicType, t.iLinkMicType)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.LinkMicClientDataChange";
    }

    public int getILinkMicType() {
        return this.iLinkMicType;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public Map<String, String> getMData() {
        return this.mData;
    }

    public int hashCode() {
        // Combines the per-field hashes with Arrays.hashCode, in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.mData), JceUtil.hashCode(this.iLinkMicType)});
    }

    /**
     * No tag is required. lRoomID and iLinkMicType fall back to their current values when missing,
     * so on a fresh object they stay 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomID(_is.read(this.lRoomID, 0, false));
        // The one entry gives the reader a sample key and value from which to take the String
        // types.
        if (cache_mData == null) {
            cache_mData = new HashMap();
            cache_mData.put("", "");
        }
        this.setMData((Map) _is.read(cache_mData, 1, false));
        this.setILinkMicType(_is.read(this.iLinkMicType, 2, false));
    }

    public void setILinkMicType(int iLinkMicType) {
        this.iLinkMicType = iLinkMicType;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setMData(Map<String, String> mData) {
        this.mData = mData;
    }

    /**
     * lRoomID and iLinkMicType are always written, and a null mData omits tag 1. Example: new
     * LinkMicClientDataChange(5, null, 2) writes tags 0 and 2 only, and reading the bytes back
     * gives lRoomID 5 and iLinkMicType 2.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomID, 0);
        if (this.mData != null) {
            _os.write(this.mData, 1);
        }
        _os.write(this.iLinkMicType, 2);
    }

    private static final class Creator implements Parcelable.Creator<LinkMicClientDataChange> {
        Creator() {
        }

        @Override // android.os.Parcelable.Creator
        public LinkMicClientDataChange createFromParcel(Parcel in) {
            // Reads the one byte array that writeToParcel produced and decodes it with readFrom
            // into a new object.
            byte[] bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            LinkMicClientDataChange r = new LinkMicClientDataChange();
            r.readFrom(is);
            return r;
        }

        @Override // android.os.Parcelable.Creator
        public LinkMicClientDataChange[] newArray(int size) {
            return new LinkMicClientDataChange[size];
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceout = new JceOutputStream();
        this.writeTo(jceout);
        dest.writeByteArray(jceout.toByteArray());
    }

    public static final Parcelable.Creator<LinkMicClientDataChange> CREATOR = new Creator();
}
