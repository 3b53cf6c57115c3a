/*
 * Holds a three-field response (a code, a message and a duration) and converts it between Jce
 * binary form and Android parcels. writeTo and readFrom set the wire layout by tag numbers 0 to 2.
 * The parcel methods reuse them: writeToParcel encodes the struct into a Jce byte array, and
 * CREATOR decodes that array into a freshly built default instance. equals, hashCode and display
 * cover the same three fields, so adding a field means updating each of them and choosing a new
 * tag.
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

public class StartRandomLinkMicRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public String sMessage = "";

    public int iDuration = 0;


    /**
     * The setter calls store the field defaults again: 0, the empty string and 0.
     */
    public StartRandomLinkMicRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIDuration(this.iDuration);
    }

    public StartRandomLinkMicRsp(int iCode, String sMessage, int iDuration) {
        setICode(iCode);
        setSMessage(sMessage);
        setIDuration(iDuration);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StartRandomLinkMicRsp other = (StartRandomLinkMicRsp) obj;
        return JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.iDuration, other.iDuration);
    }

    @Override
    public int hashCode() {
        int[] hashs = new int[3];
        hashs[0] = JceUtil.hashCode(this.iCode);
        hashs[1] = JceUtil.hashCode(this.sMessage);
        hashs[2] = JceUtil.hashCode(this.iDuration);
        return Arrays.hashCode(hashs);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0, 1 and 2 must match the ones in readFrom, because a reader finds each field by
        // its tag.
        _os.write(this.iCode, 0);
        // A null message writes no tag 1 at all, so a reader sees the field as absent rather than
        // empty.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 1);
        }
        _os.write(this.iDuration, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The int reads pass the current field value as the default and false as the required
        // flag, so a missing tag leaves that default in place.
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString(1, false));
        setIDuration(_is.read(this.iDuration, 2, false));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass clone throws, the empty catch leaves o null and the caller gets
            // null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Nimo.StartRandomLinkMicRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.StartRandomLinkMicRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iDuration, "iDuration");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The flags argument is not used; the whole struct travels as one byte array, which
        // CREATOR reads back with createByteArray.
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<StartRandomLinkMicRsp> CREATOR = new Parcelable.Creator<StartRandomLinkMicRsp>() {
        @Override
        public StartRandomLinkMicRsp createFromParcel(Parcel in) {
            byte[] lRet = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(lRet);
            // Decoding starts from a default instance, so any tag missing from the bytes keeps its
            // default.
            StartRandomLinkMicRsp _jce_out = new StartRandomLinkMicRsp();
            _jce_out.readFrom(_is);
            return _jce_out;
        }

        @Override
        public StartRandomLinkMicRsp[] newArray(int size) {
            return new StartRandomLinkMicRsp[size];
        }
    };
}
