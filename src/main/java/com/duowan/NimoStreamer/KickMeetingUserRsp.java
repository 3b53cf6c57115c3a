/*
 * Holds a reply with an integer code (tag 0) and a message string (tag 1), serialized through
 * writeTo and readFrom with the same tags. For Android it is Parcelable: writeToParcel stores the
 * writeTo bytes as one byte array, and CREATOR feeds that array back into readFrom on a fresh
 * instance. equals, hashCode and display cover both fields.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class KickMeetingUserRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Counterpart of writeToParcel. It reads the single byte array, wraps it in a JceInputStream
     * and lets a default instance fill itself through readFrom.
     */
    public static final Creator<KickMeetingUserRsp> CREATOR = new Creator<KickMeetingUserRsp>() {
        public KickMeetingUserRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(data);
            KickMeetingUserRsp _object = new KickMeetingUserRsp();
            _object.readFrom(jceinputstream);
            return _object;
        }

        public KickMeetingUserRsp[] newArray(int size) {
            return new KickMeetingUserRsp[size];
        }
    };
    public int iCode;
    public String sMessage;

    /**
     * Defaults are code 0 and an empty message.
     */
    public KickMeetingUserRsp() {
        iCode = 0;
        sMessage = "";
        setICode(iCode);
        setSMessage(sMessage);
    }

    /**
     * A null sMessage argument is stored as null, and writeTo then leaves tag 1 out.
     */
    public KickMeetingUserRsp(int iCode, String sMessage) {
        this.iCode = 0;
        this.sMessage = "";
        setICode(iCode);
        setSMessage(sMessage);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
        KickMeetingUserRsp t = (KickMeetingUserRsp) other;
        return (JceUtil.a(iCode, t.iCode) && JceUtil.a(sMessage, t.sMessage));
    }

    public int hashCode() {
        int r = 1;
        // The two-field fold from 1 gives 961 + 31*h(iCode) + h(sMessage), wrapping on overflow.
        // For example, hashes 1 and 0 give 992.
        r = 31 * r + JceUtil.a(iCode);
        r = 31 * r + JceUtil.a(sMessage);
        return r;
    }

    /**
     * Returns whatever super.clone() gives, or null only if that throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream out) {
        out.a(iCode, 0);
        if (null != sMessage)
            out.c(sMessage, 1);
    }

    public void readFrom(JceInputStream in) {
        // iCode's current value is passed with tag 0. sMessage is replaced by what the tag-1 read
        // returns.
        setICode(in.a(iCode, 0, false));
        setSMessage(in.a(1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(iCode, "iCode");
        jd.a(sMessage, "sMessage");
    }

    public String className() {
        return "Nimo.KickMeetingUserRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.KickMeetingUserRsp";
    }

    /**
     * flags is ignored, and the parcel carries only the byte array produced by writeTo.
     */
    public void writeToParcel(Parcel _dest, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        _dest.writeByteArray(jceoutputstream.b());
    }

    public int describeContents() {
        return 0;
    }


}
