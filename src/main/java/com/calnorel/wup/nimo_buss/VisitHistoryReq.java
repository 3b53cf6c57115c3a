/*
 * Carries two long identifiers, a user id under JCE tag 0 and an anchor id under tag 1, as a JCE
 * struct that can also be sent as a Parcelable. writeTo always writes both values, since
 * primitives have no null case to skip. readFrom reads them back by the same tags through the
 * setters. The Parcelable path wraps those JCE bytes in a Parcel and rebuilds a default instance
 * from them.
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

public class VisitHistoryReq extends JceStruct
        implements
            Cloneable,
            Parcelable
{

    public long udbUserId;
    public long anchorId;

    /**
     * Both ids start at 0, which is the value readFrom keeps when a tag is absent from the stream.
     */
    public VisitHistoryReq()
    {
        udbUserId = 0L;
        anchorId = 0L;
        setUdbUserId(udbUserId);
        setAnchorId(anchorId);
    }

    /**
     * Fields are zeroed first and then set through the setters, so anything added to a setter also
     * runs on construction.
     */
    public VisitHistoryReq(long userId, long anchor)
    {
        udbUserId = 0L;
        anchorId = 0L;
        setUdbUserId(userId);
        setAnchorId(anchor);
    }

    public String className()
    {
        return "NimoBuss.VisitHistoryReq";
    }

    /**
     * Both fields are primitives, so the shallow copy from Object.clone shares no state with the
     * original.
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
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(udbUserId, "udbUserId");
        jcedisplayer.display(anchorId, "anchorId");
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
        obj = (VisitHistoryReq)obj;
        // Both ids must match, and the same two fields feed hashCode, which keeps the two methods
        // consistent.
        if (!JceUtil.equals(udbUserId, ((VisitHistoryReq) (obj)).udbUserId) || !JceUtil.equals(anchorId, ((VisitHistoryReq) (obj)).anchorId))
        {
            return false;
        }
        return true;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.VisitHistoryReq";
    }

    public long getAnchorId()
    {
        return anchorId;
    }

    public long getUdbUserId()
    {
        return udbUserId;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(udbUserId), JceUtil.hashCode(anchorId)
        });
    }

    /**
     * Each current value is passed in as the fallback, and false marks the tag as optional, so a
     * missing tag leaves that field as it was instead of failing.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setUdbUserId(jceinputstream.read(udbUserId, 0, false));
        setAnchorId(jceinputstream.read(anchorId, 1, false));
    }

    public void setAnchorId(long anchor)
    {
        anchorId = anchor;
    }

    public void setUdbUserId(long userId)
    {
        udbUserId = userId;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // These tag numbers must stay equal to those in readFrom; swapping them would decode the
        // user id into anchorId.
        jceoutputstream.write(udbUserId, 0);
        jceoutputstream.write(anchorId, 1);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<VisitHistoryReq> CREATOR = new Parcelable.Creator<VisitHistoryReq>() {

        public VisitHistoryReq createFromParcel(Parcel parcel)
        {
            // The bytes are the ones writeToParcel stored, so this decode assumes the same two
            // tags.
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            VisitHistoryReq visithistoryreq = new VisitHistoryReq();
            visithistoryreq.readFrom(jceinputstream);
            return visithistoryreq;
        }

        public VisitHistoryReq[] newArray(int size)
        {
            return new VisitHistoryReq[size];
        }

    };

}
