/*
 * Holds a result code and a message string, the pair used as a common response. writeTo encodes
 * res under tag 0 and msg under tag 1, and readFrom decodes the same tags. The Parcelable methods
 * carry that encoding through a Parcel as one byte array, while equals and hashCode cover both
 * fields.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonResponse extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Stores the defaults from the field initializers again: res is 0 and msg is empty.
     */
    public ExtCommonResponse()
    {
        setRes(res);
        setMsg(msg);
    }

    public ExtCommonResponse(int res, String msg)
    {
        setRes(res);
        setMsg(msg);
    }

    public int getRes()
    {
        return res;
    }

    public void setRes(int res)
    {
        this.res = res;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    /**
     * Needs the exact same class, then compares res and msg with JceUtil; the first mismatch
     * returns false.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass())
            return false;

        ExtCommonResponse _object = (ExtCommonResponse) other;

        if (!JceUtil.a(res, _object.res))
            return false;

        if (!JceUtil.a(msg, _object.msg))
            return false;

        return true;
    }

    /**
     * Hashes the JceUtil values of res and then msg via Arrays.hashCode.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(
                new int[]
                        {
                                JceUtil.a(res),
                                JceUtil.a(msg)
                        });
    }

    /**
     * Returns null rather than propagating CloneNotSupportedException from super.clone.
     */
    @Override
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

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // res is a primitive and is always written, so a 0 result code still appears in the
        // output; msg is skipped only when it is null.
        _os.a(res, 0);
        if (msg != null)
        {
            _os.c(msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // res is read with its current value passed next to tag 0. On a fresh instance from
        // CREATOR, that value is 0.
        setRes(_is.a(res, 0, false));
        setMsg(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _disp = new JceDisplayer(_os, _level);

        _disp.a(res, "res");

        _disp.a(msg, "msg");

    }

    /**
     * Encodes with writeTo and writes the bytes as one array, which parseParcel below turns back
     * into an instance.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ExtCommonResponse> CREATOR = new Creator()
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return parseParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        // Creates a default instance and fills it with readFrom from the byte array written by
        // writeToParcel.
        public ExtCommonResponse parseParcel(Parcel parcel)
        {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buf);
            ExtCommonResponse jceStruct = new ExtCommonResponse();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public ExtCommonResponse[] createArray(int i)
        {
            return new ExtCommonResponse[i];
        }
    };

    public String className()
    {
        return "MidExtCapability.ExtCommonResponse";
    }


    public String fullClassName()
    {
        return "com.duowan.MidExtCapability.ExtCommonResponse";
    }


    /**
     * Both fields have non-null defaults, so a default instance encodes both tags.
     */
    public int res = 0;
    public String msg = "";

}
