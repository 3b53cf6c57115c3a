/*
 * Holds a response of four tagged fields (iCode tag 0, sMessage tag 1, iPos tag 2, iBeInWaitlist
 * tag 3) and moves them between objects and JCE bytes. writeTo and readFrom use the same tag
 * numbers, and the Parcelable side wraps those bytes: writeToParcel stores the writeTo output as
 * one byte array, and CREATOR reads that array back through readFrom. equals, hashCode and display
 * all cover the same four fields in tag order.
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

public class AskAudienceLinkMicUpRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. It reads the single byte array,
     * wraps it in a JCE input stream and decodes it into a fresh default object, so any tag
     * missing from the bytes leaves that field at its default.
     */
    public static final Creator<AskAudienceLinkMicUpRsp> CREATOR = new Creator<AskAudienceLinkMicUpRsp>() {
        @Override
        public AskAudienceLinkMicUpRsp createFromParcel(Parcel parc) {
            byte[] buf = parc.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            AskAudienceLinkMicUpRsp jceStruct = new AskAudienceLinkMicUpRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public AskAudienceLinkMicUpRsp[] newArray(int size) {
            return new AskAudienceLinkMicUpRsp[size];
        }
    };

    public int iCode = 0;

    public String sMessage = "";

    public int iPos = 0;

    public int iBeInWaitlist = 0;

    /**
     * Passes each field's own initial value through its setter, so a new object holds 0, "" , 0
     * and 0 until readFrom or the setters change it.
     */
    public AskAudienceLinkMicUpRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
        this.setIPos(this.iPos);
        this.setIBeInWaitlist(this.iBeInWaitlist);
    }

    public AskAudienceLinkMicUpRsp(int iCode, String sMessage, int iPos, int iBeInWaitlist) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
        this.setIPos(iPos);
        this.setIBeInWaitlist(iBeInWaitlist);
    }

    public String className() {
        return "Nimo.AskAudienceLinkMicUpRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpRsp";
    }

    /**
     * Returns a shallow field-by-field copy from Object.clone, so the copy shares the same
     * sMessage string reference.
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

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public int getIPos() {
        return this.iPos;
    }

    public void setIBeInWaitlist(int iBeInWaitlist) {
        this.iBeInWaitlist = iBeInWaitlist;
    }

    public int getIBeInWaitlist() {
        return this.iBeInWaitlist;
    }

    /**
     * The flag argument is not used. The whole struct goes into the parcel as one length-prefixed
     * byte array, which is the form createFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The int fields are always written. sMessage is written under tag 1 only when non-null, so
     * for a null message the output holds only tags 0, 2 and 3.
     */
    public void writeTo(JceOutputStream jos) {
        jos.write(this.iCode, 0);
        if (this.sMessage != null) {
            jos.write(this.sMessage, 1);
        }

        jos.write(this.iPos, 2);
        jos.write(this.iBeInWaitlist, 3);
    }

    /**
     * Each read is non-required (false) and receives the current field value as the fallback for a
     * missing tag. The tag numbers must match those in writeTo, or fields would be decoded into
     * the wrong members.
     */
    public void readFrom(JceInputStream jis) {
        this.setICode(jis.read(this.iCode, 0, false));
        this.setSMessage(jis.readString(1, false));
        this.setIPos(jis.read(this.iPos, 2, false));
        this.setIBeInWaitlist(jis.read(this.iBeInWaitlist, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iCode, "iCode");
        jd.display(this.sMessage, "sMessage");
        jd.display(this.iPos, "iPos");
        jd.display(this.iBeInWaitlist, "iBeInWaitlist");
    }

    /**
     * Equal only to an object of exactly the same runtime class whose four fields all match,
     * checked in tag order and stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AskAudienceLinkMicUpRsp other = (AskAudienceLinkMicUpRsp) o;
            return !JceUtil.equals(this.iCode, other.iCode) ? false : (!JceUtil.equals(this.sMessage, other.sMessage) ? false : (!JceUtil.equals(this.iPos, other.iPos) ? false : JceUtil.equals(this.iBeInWaitlist, other.iBeInWaitlist)));
        } else {
            return false;
        }
    }

    /**
     * Combines the per-field hashes of the same four fields that equals compares, so equal objects
     * give the same hash.
     */
    public int hashCode() {
        int[] arr = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.iBeInWaitlist)};
        return Arrays.hashCode(arr);
    }
}
