/*
 * Holds one long user id and encodes it under JCE tag 0, both for JCE transport and, through those
 * same bytes, for Android Parcels.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VisitHistoryUserReq extends JceStruct
        implements
            Cloneable,
            Parcelable
{

    public long udbUserId;

    /**
     * The id defaults to 0, the value that stays in place when readFrom finds no tag 0.
     */
    public VisitHistoryUserReq()
    {
        udbUserId = 0L;
        setUdbUserId(udbUserId);
    }

    public VisitHistoryUserReq(long userId)
    {
        udbUserId = 0L;
        setUdbUserId(userId);
    }

    public String className()
    {
        return "NimoBuss.VisitHistoryUserReq";
    }

    /**
     * A shallow copy through Object.clone; with only a primitive field, the copy shares nothing
     * with the original.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        (new JceDisplayer(stringbuilder, level)).display(udbUserId, "udbUserId");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        obj = (VisitHistoryUserReq)obj;
        // Equality rests on the single id, as does hashCode.
        if (!JceUtil.equals(udbUserId, ((VisitHistoryUserReq) (obj)).udbUserId))
        {
            return false;
        }
        return true;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.VisitHistoryUserReq";
    }

    public long getUdbUserId()
    {
        return udbUserId;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(udbUserId)
        });
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // false marks tag 0 as optional and the current value is the fallback, so a stream without
        // tag 0 leaves the id at its default of 0.
        setUdbUserId(jceinputstream.read(udbUserId, 0, false));
    }

    public void setUdbUserId(long userId)
    {
        udbUserId = userId;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Always written, even when it is 0, because a long field has no null case to skip.
        jceoutputstream.write(udbUserId, 0);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes into a fresh buffer, then stores the result as one byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<VisitHistoryUserReq> CREATOR = new Parcelable.Creator<VisitHistoryUserReq>() {

        public VisitHistoryUserReq createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            // Decoding starts from the default instance, so an id missing from the bytes comes out
            // as 0.
            VisitHistoryUserReq visithistoryuserreq = new VisitHistoryUserReq();
            visithistoryuserreq.readFrom(jceinputstream);
            return visithistoryuserreq;
        }

        public VisitHistoryUserReq[] newArray(int size)
        {
            return new VisitHistoryUserReq[size];
        }

    };

}
