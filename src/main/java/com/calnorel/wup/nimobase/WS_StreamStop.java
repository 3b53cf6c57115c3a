/*
 * Carries a single room id under tag 0 as a tagged struct that also implements Android's
 * Parcelable. writeTo and readFrom handle only that one tag, and parcelling wraps the writeTo
 * bytes in one byte array that CREATOR unpacks with readFrom. equals and hashCode both depend only
 * on the room id.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WS_StreamStop extends JceStruct
        implements Cloneable, Parcelable
{
    public long lRoomId = 0L;

    public static final Parcelable.Creator<WS_StreamStop> CREATOR = new Parcelable.Creator<WS_StreamStop>()
    {
        public WS_StreamStop createFromParcel(Parcel parcel)
        {
            // This must be the array written by writeToParcel; the new instance then takes its
            // room id from tag 0.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            WS_StreamStop streamStop = new WS_StreamStop();
            streamStop.readFrom(stream);
            return streamStop;
        }


        public WS_StreamStop[] newArray(int size)
        {
            return new WS_StreamStop[size];
        }
    };

    public WS_StreamStop()
    {
        // Reassigns the declared default, so a no-argument instance has room id 0.
        setLRoomId(this.lRoomId);
    }

    public WS_StreamStop(long lRoomId)
    {
        setLRoomId(lRoomId);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "Nimo.WS_StreamStop";
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    public void display(StringBuilder builder, int level)
    {
        new JceDisplayer(builder, level).display(this.lRoomId, "lRoomId");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        WS_StreamStop other = (WS_StreamStop)o;
        return JceUtil.equals(this.lRoomId, other.lRoomId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.WS_StreamStop";
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public int hashCode()
    {
        // Wraps the one field's JceUtil hash in an array, so the result follows the same
        // Arrays.hashCode scheme as the multi-field structs.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lRoomId) });
    }

    public void readFrom(JceInputStream stream)
    {
        // The current value is passed to the read, with false marking tag 0 as optional.
        setLRoomId(stream.read(this.lRoomId, 0, false));
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void writeTo(JceOutputStream stream)
    {
        // Uses tag 0, the same tag that readFrom expects.
        stream.write(this.lRoomId, 0);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
