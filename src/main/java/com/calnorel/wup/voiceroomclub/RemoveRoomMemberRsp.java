/*
 * A Jce response struct with an int iCode at tag 0 and a string sErrMsg at tag 1. It travels in
 * Jce tagged form both on the wire and through Android Parcels: writeToParcel stores the encoding
 * as one byte array, and CREATOR decodes it into a new instance with readFrom.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class RemoveRoomMemberRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iCode = 0;
    public String sErrMsg = "";

    /**
     * Defaults are iCode 0 and an empty sErrMsg, because each setter is given the field's current
     * value.
     */
    public RemoveRoomMemberRsp()
    {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
    }

    public RemoveRoomMemberRsp(int iCode, String sErrMsg)
    {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
    }

    public String className()
    {
        return "Nimo.RemoveRoomMemberRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomclub.RemoveRoomMemberRsp";
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public int getICode()
    {
        return iCode;
    }

    public void setSErrMsg(String sErrMsg)
    {
        this.sErrMsg = sErrMsg;
    }

    public String getSErrMsg()
    {
        return sErrMsg;
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sErrMsg, "sErrMsg");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        RemoveRoomMemberRsp other = (RemoveRoomMemberRsp) o;
        return true
                && JceUtil.equals(iCode, other.iCode)
                && JceUtil.equals(sErrMsg, other.sErrMsg);
    }

    /**
     * Arrays.hashCode over the two JceUtil hashes gives 31 times (31 plus the iCode hash), plus
     * the sErrMsg hash. This matches equals, since both use the same two fields.
     */
    public int hashCode()
    {
        return java.util.Arrays.hashCode(new int[]{
            JceUtil.hashCode(iCode),
            JceUtil.hashCode(sErrMsg)
        });
    }

    /**
     * Returns null rather than throwing when the superclass clone raises
     * CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * A null sErrMsg omits tag 1, so only iCode is encoded.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iCode, 0);
        if (null != sErrMsg)
        {
            _os.write(sErrMsg, 1);
        }
    }

    /**
     * Both tags are optional. A missing tag 0 leaves iCode at its current value, which is passed
     * as the fallback, and sErrMsg takes whatever readString yields.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setICode(_is.read(iCode, 0, false));
        this.setSErrMsg(_is.readString(1, false));
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buf = jos.toByteArray();
        parcel.writeByteArray(buf);
    }

    public static final Creator<RemoveRoomMemberRsp> CREATOR = new Creator<RemoveRoomMemberRsp>()
    {
        // Unwraps the byte array that writeToParcel stored and decodes it into a fresh response.
        public RemoveRoomMemberRsp createFromParcel(Parcel parcel)
        {
            byte[] _buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_buf);
            RemoveRoomMemberRsp _jceStruct = new RemoveRoomMemberRsp();
            _jceStruct.readFrom(jis);
            return _jceStruct;
        }

        public RemoveRoomMemberRsp[] newArray(int size)
        {
            return new RemoveRoomMemberRsp[size];
        }
    };
}
