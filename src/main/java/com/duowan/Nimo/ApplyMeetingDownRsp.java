/*
 * Holds an API result code and an error message, encoded in Jce form under tags 0 and 1. readFrom
 * mirrors writeTo's tag order, and the Parcelable parts move the encoded bytes as one byte array
 * that CREATOR decodes into a new instance.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ApplyMeetingDownRsp extends JceStruct implements Parcelable, Cloneable {

    //输出数据
    //API错误码
    public int iCode = 0;
    //错误消息
    public String sMessage = "";

    /**
     * Starts at code 0 and an empty message, set through the setters.
     */
    public ApplyMeetingDownRsp()
    {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public ApplyMeetingDownRsp(int iCode, String sMessage)
    {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public String getSMessage()
    {
        return sMessage;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        ApplyMeetingDownRsp t = (ApplyMeetingDownRsp) o;
        // Both fields take part, in the same order as hashCode.
        return (JceUtil.a(this.iCode, t.iCode))
                && (JceUtil.a((Object) (this.sMessage), (Object) (t.sMessage)));
    }

    @Override
    public int hashCode()
    {
        int[] a = new int[] {
                JceUtil.a(this.iCode),
                JceUtil.a(this.sMessage)
        };
        return Arrays.hashCode(a);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy; on CloneNotSupportedException the method returns null instead of
            // throwing.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The code is written even when it is 0; a null message is left out of the stream.
        _os.a(this.iCode, 0);
        if (null != this.sMessage)
            _os.c(this.sMessage, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current code is the fallback when tag 0 is absent, so a fresh instance would read 0.
        setICode(_is.a(this.iCode, 0, false));
        setSMessage(_is.a(1, false));
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "Nimo.ApplyMeetingDownRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.ApplyMeetingDownRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sMessage, "sMessage");
    }

    /**
     * Rebuilds instances from a Parcel; newArray sizes arrays for the Parcel framework.
     */
    public static final Creator<ApplyMeetingDownRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in)
        {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int x0)
        {
            return newArrayOf(x0);
        }

        public ApplyMeetingDownRsp[] newArrayOf(int x0)
        {
            return new ApplyMeetingDownRsp[x0];
        }

        public ApplyMeetingDownRsp readFromParcel(Parcel in)
        {
            // Reads the byte array that writeToParcel wrote and decodes it into a new default
            // instance.
            byte[] _dt = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_dt);
            ApplyMeetingDownRsp _tar = new ApplyMeetingDownRsp();
            _tar.readFrom(_is);
            return _tar;
        }
    };
}
