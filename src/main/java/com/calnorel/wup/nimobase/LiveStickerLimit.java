/*
 * Carries four size bounds, minimum and maximum width and height, as a small JCE struct that a
 * sticker group embeds under its own tag. writeTo and readFrom give each bound a fixed tag, from 0
 * to 3. The Parcelable code wraps those same JCE bytes in a single byte array, so the parcel form
 * and the wire form stay identical.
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

public class LiveStickerLimit extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Tags follow declaration order, 0 to 3. Nothing in this class checks that a minimum stays at
     * or below its maximum.
     */
    public int iMinWidth;
    public int iMinHeight;
    public int iMaxWidth;
    public int iMaxHeight;

    /**
     * All four bounds start at 0.
     */
    public LiveStickerLimit()
    {
        this.iMinWidth = 0;

        this.iMinHeight = 0;

        this.iMaxWidth = 0;

        this.iMaxHeight = 0;

        setIMinWidth(0);
        setIMinHeight(this.iMinHeight);
        setIMaxWidth(this.iMaxWidth);
        setIMaxHeight(this.iMaxHeight);
    }

    /**
     * Bounds are stored exactly as passed, so negative values or a minimum above its maximum are
     * accepted.
     */
    public LiveStickerLimit(int iMinWidth, int iMinHeight, int iMaxWidth, int iMaxHeight)
    {
        this.iMinWidth = 0;

        this.iMinHeight = 0;

        this.iMaxWidth = 0;

        this.iMaxHeight = 0;

        setIMinWidth(iMinWidth);

        setIMinHeight(iMinHeight);

        setIMaxWidth(iMaxWidth);

        setIMaxHeight(iMaxHeight);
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
        return "Nimo.LiveStickerLimit";
    }

    public String fullClassName() {
        String str = "com.duowan." + className();
        return str;
    }
    public int getIMinWidth() {
        return this.iMinWidth;
    }
    public void setIMinWidth(int iMinWidth) {
        this.iMinWidth = iMinWidth;
    }

    public int getIMinHeight() {
        return this.iMinHeight;
    }
    public void setIMinHeight(int iMinHeight) {
        this.iMinHeight = iMinHeight;
    }

    public int getIMaxWidth() {
        return this.iMaxWidth;
    }
    public void setIMaxWidth(int iMaxWidth) {
        this.iMaxWidth = iMaxWidth;
    }

    public int getIMaxHeight() {
        return this.iMaxHeight;
    }
    public void setIMaxHeight(int iMaxHeight) {
        this.iMaxHeight = iMaxHeight;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iMinWidth, "iMinWidth");
        displayer.display(this.iMinHeight, "iMinHeight");
        displayer.display(this.iMaxWidth, "iMaxWidth");
        displayer.display(this.iMaxHeight, "iMaxHeight");
    }

    /**
     * Only an object of exactly this class can be equal. All four bounds must match, and they are
     * compared in tag order.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        LiveStickerLimit limit = (LiveStickerLimit)other;
        if (!JceUtil.equals(this.iMinWidth, limit.iMinWidth))
            return false;
        if (!JceUtil.equals(this.iMinHeight, limit.iMinHeight))
            return false;
        if (!JceUtil.equals(this.iMaxWidth, limit.iMaxWidth))
            return false;
        if (!JceUtil.equals(this.iMaxHeight, limit.iMaxHeight))
            return false;
        return true;
    }

    /**
     * Combines the four bound hashes with Arrays.hashCode in tag order, matching the fields equals
     * compares.
     */
    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.iMinWidth);
        hashes[1] = JceUtil.hashCode(this.iMinHeight);
        hashes[2] = JceUtil.hashCode(this.iMaxWidth);
        hashes[3] = JceUtil.hashCode(this.iMaxHeight);
        return Arrays.hashCode(hashes);
    }

    /**
     * All four ints are written every time, so a reader of this struct always finds tags 0 to 3.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iMinWidth, 0);
        stream.write(this.iMinHeight, 1);
        stream.write(this.iMaxWidth, 2);
        stream.write(this.iMaxHeight, 3);
    }

    /**
     * Each read falls back to the field's current value when its tag is missing, so on a freshly
     * constructed limit a missing bound stays 0.
     */
    public void readFrom(JceInputStream stream) {
        setIMinWidth(stream.read(this.iMinWidth, 0, false));
        setIMinHeight(stream.read(this.iMinHeight, 1, false));
        setIMaxWidth(stream.read(this.iMaxWidth, 2, false));
        setIMaxHeight(stream.read(this.iMaxHeight, 3, false));
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array; flags plays no part in it.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<LiveStickerLimit> CREATOR = new Parcelable.Creator<LiveStickerLimit>()
    {
        // Reads back the array written by writeToParcel and decodes it into a new default limit.
        public LiveStickerLimit createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            LiveStickerLimit limit = new LiveStickerLimit();
            limit.readFrom(stream);
            return limit;
        }

        public LiveStickerLimit[] newArray(int size)
        {
            return new LiveStickerLimit[size];
        }
    };
}
