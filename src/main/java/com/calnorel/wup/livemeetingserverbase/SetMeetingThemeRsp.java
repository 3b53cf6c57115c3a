/*
 * Holds a two-field reply, an int code and a message string, and converts it to and from the JCE
 * tagged byte format. writeTo and readFrom share one tag layout: tag 0 for iCode and tag 1 for
 * sMessage. The Parcelable path reuses that encoding. writeToParcel stores the JCE bytes as one
 * byte array, and CREATOR decodes them into a freshly built default instance. equals and hashCode
 * both use exactly these two fields.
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

public class SetMeetingThemeRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public String sMessage;

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override // Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Builds the empty default that createFromParcel fills. sMessage starts as the empty string
     * rather than null, so even a fresh instance writes tag 1.
     */
    public SetMeetingThemeRsp() {
        this.iCode = 0;
        this.sMessage = "";
        setICode(0);
        setSMessage(this.sMessage);
    }

    public String className() {
        return "Nimo.SetMeetingThemeRsp";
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

    /**
     * Stores the arguments as given. A null message is accepted and only causes writeTo to leave
     * tag 1 out.
     */
    public SetMeetingThemeRsp(int iCode, String sMessage) {
        this.iCode = 0;
        this.sMessage = "";
        setICode(iCode);
        setSMessage(sMessage);
    }

    /**
     * Object.clone copies field by field, so the copy shares the same String reference. Null is
     * returned only if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.SetMeetingThemeRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String message = this.sMessage;
        // A null message is skipped rather than written, so a reader finds tag 1 missing. For
        // example, iCode 5 with sMessage null encodes tag 0 alone.
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetMeetingThemeRsp setMeetingThemeRsp = (SetMeetingThemeRsp) obj;
        // Compares the same two fields that hashCode mixes, so replies that are equal also hash
        // alike.
        if (JceUtil.equals(this.iCode, setMeetingThemeRsp.iCode) && JceUtil.equals(this.sMessage, setMeetingThemeRsp.sMessage)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is passed as the fallback for an absent tag 0. On a fresh instance, a
        // missing code therefore stays 0.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
    }

    @Override // Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole JCE encoding goes in as one length-prefixed byte array, which createFromParcel
        // reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SetMeetingThemeRsp> CREATOR = new Parcelable.Creator<SetMeetingThemeRsp>() {

        public SetMeetingThemeRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The bytes must be handed to the stream before readFrom runs, because readFrom
            // decodes from that buffer.
            jceInputStream.warp(bytes);
            SetMeetingThemeRsp setMeetingThemeRsp = new SetMeetingThemeRsp();
            setMeetingThemeRsp.readFrom(jceInputStream);
            return setMeetingThemeRsp;
        }

        public SetMeetingThemeRsp[] newArray(int size) {
            return new SetMeetingThemeRsp[size];
        }
    };
}
