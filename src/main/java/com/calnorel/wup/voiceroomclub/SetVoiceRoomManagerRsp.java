/*
 * Holds a response status code at JCE tag 0 and an error message at tag 1. writeTo and readFrom
 * define that wire layout. The Parcelable methods reuse it by storing the JCE bytes as one Parcel
 * byte array, so Parcel transfer and stream encoding share one format. equals, hashCode and
 * display all cover the same two fields.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetVoiceRoomManagerRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public String sErrMsg;

    /**
     * Protocol-side struct name, distinct from the Java path that fullClassName returns.
     */
    public String className() {
        return "Nimo.SetVoiceRoomManagerRsp";
    }

    @Override
    public Object clone() {
        try {
            // If the superclass refuses cloning, callers get null rather than an exception, so
            // check the result before using it.
            Object o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a base
        // instance; fields are then compared through JceUtil, the same pair that hashCode
        // combines.
        if (other != null && getClass() == other.getClass()) {
            SetVoiceRoomManagerRsp o = (SetVoiceRoomManagerRsp) other;
            if (JceUtil.equals(this.iCode, o.iCode) && JceUtil.equals(this.sErrMsg, o.sErrMsg)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is handed in as the fallback for when tag 0 is absent, since the
        // read is not required; a default-built instance therefore keeps 0.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String sErrMsg = this.sErrMsg;
        // A null message is left out of the stream entirely, so a reader sees tag 1 missing rather
        // than an empty string.
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public SetVoiceRoomManagerRsp(int iCode, String sErrMsg) {
        this.iCode = 0;
        this.sErrMsg = "";
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public SetVoiceRoomManagerRsp() {
        this.iCode = 0;
        this.sErrMsg = "";
        setICode(0);
        setSErrMsg(this.sErrMsg);
    }

    public static final Parcelable.Creator<SetVoiceRoomManagerRsp> CREATOR = new Parcelable.Creator<SetVoiceRoomManagerRsp>() {
        public SetVoiceRoomManagerRsp createFromParcel(Parcel p) {
            // Mirror of writeToParcel: reads the byte array back, builds a default instance and
            // lets readFrom overwrite whichever tags are present.
            byte[] bs = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            SetVoiceRoomManagerRsp output = new SetVoiceRoomManagerRsp();
            output.readFrom(jis);
            return output;
        }

        public SetVoiceRoomManagerRsp[] newArray(int size) {
            return new SetVoiceRoomManagerRsp[size];
        }
    };
}
