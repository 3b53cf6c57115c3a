/*
 * Holds an int code and a message string as JCE tags 0 and 1. Parceling reuses that encoding as a
 * single byte array, which CREATOR decodes with readFrom. equals and hashCode are built over the
 * same two fields.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetMeetingEntertainRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array that writeToParcel wrote, wraps it in a JceInputStream and fills a
     * new instance through readFrom.
     */
    static public final Creator<SetMeetingEntertainRsp> CREATOR = new Creator<SetMeetingEntertainRsp>() {
        @Override
        public SetMeetingEntertainRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            SetMeetingEntertainRsp result = new SetMeetingEntertainRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public SetMeetingEntertainRsp[] newArray(int size) {
            return new SetMeetingEntertainRsp[size];
        }
    };
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Passes the field initializers, 0 and "", through the setters. A fresh object therefore has a
     * non-null message and encodes both tags.
     */
    public SetMeetingEntertainRsp() {
        this.setICode(iCode);
        this.setSMessage(sMessage);
    }

    public SetMeetingEntertainRsp(int iCode, String sMessage) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
    }

    public String className() {
        return "Nimo.SetMeetingEntertainRsp";
    }

    /**
     * Uses super.clone. If that throws CloneNotSupportedException, null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMessage, "sMessage");
    }

    /**
     * Requires exactly the same runtime class, with iCode and sMessage both equal under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && this.getClass() == _o.getClass()) {
            SetMeetingEntertainRsp _t = (SetMeetingEntertainRsp) _o;
            return JceUtil.equals(this.iCode, _t.iCode) && JceUtil.equals(this.sMessage, _t.sMessage);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * Combines the iCode hash and then the sMessage hash with Arrays.hashCode, in step with
     * equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    /**
     * Reads tag 0 with the existing iCode as the default, then tag 1 as an optional string. The
     * tags must match writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSMessage(_is.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * iCode is written unconditionally. sMessage is written only when it is not null, so a null
     * message produces an encoding with tag 0 alone.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if(this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the writeTo output as one byte array for CREATOR to decode. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
