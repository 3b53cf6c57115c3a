/*
 * Holds a two-field response, an int code (tag 0) and a message string (tag 1), and converts it to
 * and from JCE bytes. writeTo and readFrom share these tags, and the Parcelable side wraps the
 * same byte form in a single parcel byte array. equals and hashCode use both fields.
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

public class AskChangeSeatTeamLinkMicRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reverses writeToParcel: the parcel's byte array is decoded by readFrom into a new default
     * instance, so a tag absent from the bytes keeps its default value.
     */
    public static final Creator<AskChangeSeatTeamLinkMicRsp> CREATOR = new Creator<AskChangeSeatTeamLinkMicRsp>() {
        @Override
        public AskChangeSeatTeamLinkMicRsp createFromParcel(Parcel parc) {
            byte[] buf = parc.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            AskChangeSeatTeamLinkMicRsp jceStruct = new AskChangeSeatTeamLinkMicRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public AskChangeSeatTeamLinkMicRsp[] newArray(int size) {
            return new AskChangeSeatTeamLinkMicRsp[size];
        }
    };

    public int iCode = 0;

    public String sMessage = "";

    public AskChangeSeatTeamLinkMicRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
    }

    public AskChangeSeatTeamLinkMicRsp(int iCode, String sMessage) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
    }

    public String className() {
        return "Nimo.AskChangeSeatTeamLinkMicRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AskChangeSeatTeamLinkMicRsp";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The code is always written under tag 0. The message goes under tag 1 only when non-null, so
     * a null message produces bytes that hold tag 0 alone.
     */
    public void writeTo(JceOutputStream jos) {
        jos.write(this.iCode, 0);
        if (this.sMessage != null) {
            jos.write(this.sMessage, 1);
        }

    }

    /**
     * Both reads are non-required, and the code read is given the current iCode as its fallback.
     * The tags must stay equal to those used in writeTo.
     */
    public void readFrom(JceInputStream jis) {
        this.setICode(jis.read(this.iCode, 0, false));
        this.setSMessage(jis.readString(1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iCode, "iCode");
        jd.display(this.sMessage, "sMessage");
    }

    /**
     * Matches only the exact same runtime class with an equal code and an equal message. The
     * message is compared only after the codes are found equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AskChangeSeatTeamLinkMicRsp other = (AskChangeSeatTeamLinkMicRsp) o;
            return !JceUtil.equals(this.iCode, other.iCode) ? false : JceUtil.equals(this.sMessage, other.sMessage);
        } else {
            return false;
        }
    }

    /**
     * Built from the same two fields that equals checks, which keeps equal objects at the same
     * hash.
     */
    public int hashCode() {
        int[] arr = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)};
        return Arrays.hashCode(arr);
    }
}
