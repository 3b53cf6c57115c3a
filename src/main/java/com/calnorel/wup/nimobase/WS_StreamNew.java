/*
 * Pairs a room id with a nested RoomLineInfo as a tagged struct that can also travel inside an
 * Android Parcel. Tag 0 holds the room id and tag 1 the nested struct, which is written only when
 * it is not null. readFrom reads the same two tags, using a shared static RoomLineInfo for the
 * nested read. For parcelling, writeToParcel stores the writeTo output as one byte array, and
 * CREATOR turns that array back into an instance through readFrom.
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

public class WS_StreamNew extends JceStruct
        implements Cloneable, Parcelable
{
    // Prototype instance handed to the stream when reading the nested struct.
    static RoomLineInfo cache_roomLine;
    public long lRoomId = 0L;
    /**
     * Null by default, in which case writeTo writes only tag 0.
     */
    public RoomLineInfo roomLine = null;
    public static final Parcelable.Creator<WS_StreamNew> CREATOR = new Parcelable.Creator<WS_StreamNew>()
    {
        public WS_StreamNew createFromParcel(Parcel parcel)
        {
            // Reads back the single byte array that writeToParcel wrote; the struct has no other
            // parcel content.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            WS_StreamNew streamNew = new WS_StreamNew();
            streamNew.readFrom(stream);
            return streamNew;
        }


        public WS_StreamNew[] newArray(int size)
        {
            return new WS_StreamNew[size];
        }
    };

    public WS_StreamNew()
    {
        setLRoomId(this.lRoomId);
        setRoomLine(this.roomLine);
    }

    public WS_StreamNew(long lRoomId, RoomLineInfo roomLine)
    {
        setLRoomId(lRoomId);
        setRoomLine(roomLine);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "Nimo.WS_StreamNew";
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
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.roomLine, "roomLine");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        WS_StreamNew other = (WS_StreamNew)o;
        // Both fields must match, and the nested comparison is delegated to JceUtil.equals.
        return (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.roomLine, other.roomLine));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.WS_StreamNew";
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public RoomLineInfo getRoomLine()
    {
        return this.roomLine;
    }

    public int hashCode()
    {
        // Hashes the same two fields that equals compares, so equal instances produce equal
        // hashes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.roomLine) });
    }

    public void readFrom(JceInputStream stream)
    {
        setLRoomId(stream.read(this.lRoomId, 0, false));
        // Created on the first read and then shared by all later reads, because the field is
        // static.
        if (cache_roomLine == null)
            cache_roomLine = new RoomLineInfo();
        setRoomLine((RoomLineInfo)stream.read(cache_roomLine, 1, false));
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void setRoomLine(RoomLineInfo roomLine)
    {
        this.roomLine = roomLine;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.lRoomId, 0);
        if (this.roomLine != null)
            stream.write(this.roomLine, 1);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        // The bytes are produced fresh on each call from the current field values.
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
