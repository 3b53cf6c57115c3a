/*
 * Represents a subtitle event as two ints, an event type and a language code, encoded as a JCE
 * struct under tags 0 and 1. For parceling, the event's JCE bytes are written as one byte array,
 * which createFromParcel decodes into a fresh instance through readFrom.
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

public class LiveSubtitleEvent extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * iEventType uses tag 0 and iLang uses tag 1, in both writeTo and readFrom.
     */
    public int iEventType;
    public int iLang;

    public LiveSubtitleEvent()
    {
        this.iEventType = 0;

        this.iLang = 0;

        setIEventType(0);
        setILang(this.iLang);
    }

    /**
     * Stores both values through the setters without any range check.
     */
    public LiveSubtitleEvent(int iEventType, int iLang)
    {
        this.iEventType = 0;

        this.iLang = 0;

        setIEventType(iEventType);

        setILang(iLang);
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

    public String className()
    {
        return "Nimo.LiveSubtitleEvent";
    }

    public String fullClassName() {
        String str = "com.duowan." + className();
        return str;
    }
    public int getIEventType() {
        return this.iEventType;
    }
    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public int getILang() {
        return this.iLang;
    }
    public void setILang(int iLang) {
        this.iLang = iLang;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iEventType, "iEventType");
        displayer.display(this.iLang, "iLang");
    }

    /**
     * Equality needs the exact same class and the same two ints.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        LiveSubtitleEvent event = (LiveSubtitleEvent)other;
        if (!JceUtil.equals(this.iEventType, event.iEventType))
            return false;
        if (!JceUtil.equals(this.iLang, event.iLang))
            return false;
        return true;
    }

    /**
     * Arrays.hashCode mixes the two slots as 31 * (31 + h0) + h1, so swapping the type and
     * language values generally changes the result.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.iEventType);
        hashes[1] = JceUtil.hashCode(this.iLang);
        return Arrays.hashCode(hashes);
    }

    /**
     * Both ints are always written, even when they are 0.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iEventType, 0);
        stream.write(this.iLang, 1);
    }

    /**
     * If a tag is missing, the stream returns the current field value, so the field keeps what it
     * already held.
     */
    public void readFrom(JceInputStream stream) {
        setIEventType(stream.read(this.iEventType, 0, false));
        setILang(stream.read(this.iLang, 1, false));
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The parcel holds just the JCE bytes from writeTo, and flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<LiveSubtitleEvent> CREATOR = new Parcelable.Creator<LiveSubtitleEvent>()
    {
        // Decodes into a new default event, so a tag missing from the bytes leaves that field at
        // 0.
        public LiveSubtitleEvent createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            LiveSubtitleEvent event = new LiveSubtitleEvent();
            event.readFrom(stream);
            return event;
        }

        public LiveSubtitleEvent[] newArray(int size)
        {
            return new LiveSubtitleEvent[size];
        }
    };
}
