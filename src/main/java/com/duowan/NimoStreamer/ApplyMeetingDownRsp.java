/*
 * Holds a result code and a failure message as the reply to a step-down request, usable both as a
 * JCE struct and as an Android Parcelable. writeToParcel encodes the struct with writeTo and
 * stores the bytes as one array. CREATOR decodes that array with readFrom into a new instance. The
 * code and the message use numbers 0 and 1 in both directions. A new instance starts with code 0
 * and an empty message.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 申请连麦下麦回包结构体
 */

public class ApplyMeetingDownRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Builds a fresh instance for each parcel and fills it from the stored bytes, so the parcel
     * must have been written by writeToParcel.
     */
    public static final Parcelable.Creator<ApplyMeetingDownRsp> CREATOR = new Parcelable.Creator<ApplyMeetingDownRsp>() {
        public ApplyMeetingDownRsp createFromParcel(Parcel in) {
            byte[] vData = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(vData);
            ApplyMeetingDownRsp o = new ApplyMeetingDownRsp();
            o.readFrom(is);
            return o;
        }

        public ApplyMeetingDownRsp[] newArray(int size) {
            return new ApplyMeetingDownRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel gets just the JCE encoding as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    /**
     * 结果
     */
    public int iCode = 0;

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    /**
     * 失败信息
     */
    public String sMessage = "";

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public ApplyMeetingDownRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public ApplyMeetingDownRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        ApplyMeetingDownRsp t = (ApplyMeetingDownRsp) o;
        return (JceUtil.a(iCode, t.iCode) && JceUtil.a(sMessage, t.sMessage));
    }

    /**
     * With two values, Arrays.hashCode gives 961 + 31*a0 + a1; for example, a0 = 1 and a1 = 2 give
     * 961 + 31 + 2 = 994.
     */
    public int hashCode() {
        int[] a = new int[2];
        a[0] = JceUtil.a(iCode);
        a[1] = JceUtil.a(sMessage);
        return Arrays.hashCode(a);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        // A null message is left out of the stream, while iCode is always written.
        if (null != sMessage) {
            _os.c(sMessage, 1);
        }
    }

    /**
     * Reads the code and then the message, using the same numbers 0 and 1 that writeTo writes.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));

        setSMessage(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sMessage, "sMessage");
    }

    public String className() {
        return "Nimo.ApplyMeetingDownRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ApplyMeetingDownRsp";
    }

}
