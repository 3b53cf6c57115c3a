/*
 * Holds an int code and a message string, encoded as JCE tags 0 and 1. Parceling wraps that same
 * JCE encoding in one byte array, and CREATOR decodes it through readFrom. equals and hashCode
 * both use the two fields, in the same order.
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

public class ResponseInviteMeetingUpRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an object from the byte array that writeToParcel stored: it wraps the bytes in a
     * JceInputStream and calls readFrom on a new instance.
     */
    static public final Creator<ResponseInviteMeetingUpRsp> CREATOR = new Creator<ResponseInviteMeetingUpRsp>() {
        @Override
        public ResponseInviteMeetingUpRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            ResponseInviteMeetingUpRsp result = new ResponseInviteMeetingUpRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ResponseInviteMeetingUpRsp[] newArray(int size) {
            return new ResponseInviteMeetingUpRsp[size];
        }
    };
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Sets iCode to 0 and sMessage to "" through the setters. A default object therefore encodes
     * both tags.
     */
    public ResponseInviteMeetingUpRsp() {
        this.setICode(iCode);
        this.setSMessage(sMessage);
    }

    public ResponseInviteMeetingUpRsp(int iCode, String sMessage) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
    }

    public String className() {
        return "Nimo.ResponseInviteMeetingUpRsp";
    }

    /**
     * Returns super.clone, or null if that throws CloneNotSupportedException.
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
     * Returns true only for the same runtime class when both iCode and sMessage match under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && this.getClass() == _o.getClass()) {
            ResponseInviteMeetingUpRsp _t = (ResponseInviteMeetingUpRsp) _o;
            return JceUtil.equals(this.iCode, _t.iCode) && JceUtil.equals(this.sMessage, _t.sMessage);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * Combines the hash of iCode and then the hash of sMessage with Arrays.hashCode. This matches
     * the fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    /**
     * Reads tag 0, using the current iCode as the default, and then tag 1 as an optional string.
     * The tags must stay aligned with writeTo.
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
     * Always writes iCode. sMessage is written only when it is not null, so after
     * setSMessage(null) the output holds tag 0 alone.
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
     * Stores the writeTo output as a single byte array, which CREATOR reads back. The flags are
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
