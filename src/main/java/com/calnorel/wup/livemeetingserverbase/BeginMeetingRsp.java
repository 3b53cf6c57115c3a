/*
 * Holds a result code, a message, a session id and a nested begin-live response as a JCE struct on
 * tags 0 to 3, reachable through public fields and getters. writeTo and readFrom use the same tag
 * numbers, and equals and hashCode cover all four fields. The Parcelable methods move the struct
 * as one JCE-encoded byte array, which CREATOR decodes into a new instance. The static
 * cache_tBeginLiveRsp is shared by every instance and is built on the first readFrom.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.NimoStreamer.BeginLiveRsp;

import java.util.Arrays;

public class BeginMeetingRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMessage = "";
    public String sSessionID = "";
    static BeginLiveRsp cache_tBeginLiveRsp;
    public BeginLiveRsp tBeginLiveRsp = null;

    /**
     * Each setter is handed the field's own initializer, so a default response has iCode 0, both
     * strings empty and tBeginLiveRsp null.
     */
    public BeginMeetingRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
        this.setSSessionID(this.sSessionID);
        this.setTBeginLiveRsp(this.tBeginLiveRsp);
    }

    public BeginMeetingRsp(int iCode, String sMessage, String sSessionID, BeginLiveRsp tBeginLiveRsp) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
        this.setSSessionID(sSessionID);
        this.setTBeginLiveRsp(tBeginLiveRsp);
    }

    public String className() {
        return "Nimo.BeginMeetingRsp";
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, the exception is dropped and null
     * is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.sSessionID, "sSessionID");
        displayer.display(this.tBeginLiveRsp, "tBeginLiveRsp");
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            BeginMeetingRsp rsp = (BeginMeetingRsp)other;
            // Fields are compared in tag order with JceUtil.equals; the nested ternaries return
            // false at the first differing field and true only when all four match.
            return !JceUtil.equals(this.iCode, rsp.iCode)?false:(!JceUtil.equals(this.sMessage, rsp.sMessage)?false:(!JceUtil.equals(this.sSessionID, rsp.sSessionID)?false:(!JceUtil.equals(this.tBeginLiveRsp, rsp.tBeginLiveRsp)?false:true)));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.BeginMeetingRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public String getSSessionID() {
        return this.sSessionID;
    }

    public BeginLiveRsp getTBeginLiveRsp() {
        return this.tBeginLiveRsp;
    }

    public int hashCode() {
        // Combines the four per-field hashes with Arrays.hashCode, so every field that equals
        // checks also feeds the hash.
        int[] hashes = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sSessionID), JceUtil.hashCode(this.tBeginLiveRsp)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // The current iCode is passed as the default value, so a missing tag 0 leaves the field as
        // it was, which is 0 on an instance built by CREATOR.
        this.setICode(stream.read(this.iCode, 0, false));
        // Strings get no default argument, so an absent tag 1 or 2 cannot fall back to the field's
        // current value.
        this.setSMessage(stream.readString(1, false));
        this.setSSessionID(stream.readString(2, false));
        // Built once and shared by all instances; it is passed to the stream as the template for
        // decoding the struct on tag 3.
        if(cache_tBeginLiveRsp == null) {
            cache_tBeginLiveRsp = new BeginLiveRsp();
        }

        this.setTBeginLiveRsp((BeginLiveRsp)stream.read(cache_tBeginLiveRsp, 3, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    public void setTBeginLiveRsp(BeginLiveRsp tBeginLiveRsp) {
        this.tBeginLiveRsp = tBeginLiveRsp;
    }

    public void writeTo(JceOutputStream stream) {
        // iCode is always written, even when 0, while null strings and a null nested response are
        // left out. For example, a default response writes 0 on tag 0 and empty strings on tags 1
        // and 2, and omits tag 3.
        stream.write(this.iCode, 0);
        if(this.sMessage != null) {
            stream.write(this.sMessage, 1);
        }

        if(this.sSessionID != null) {
            stream.write(this.sSessionID, 2);
        }

        if(this.tBeginLiveRsp != null) {
            stream.write(this.tBeginLiveRsp, 3);
        }

    }

    public static final Creator<BeginMeetingRsp> CREATOR = new Creator<BeginMeetingRsp>() {
        public BeginMeetingRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            BeginMeetingRsp rsp = new BeginMeetingRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public BeginMeetingRsp[] newArray(int size) {
            return new BeginMeetingRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the struct as one byte array, the layout that CREATOR's createFromParcel reads back
     * with createByteArray; the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
