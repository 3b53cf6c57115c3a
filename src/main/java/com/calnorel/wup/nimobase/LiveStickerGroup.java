/*
 * Defines a sticker group record that travels between processes and over the wire in the JCE
 * tagged binary format. writeTo and readFrom map each field to a fixed tag, and the Parcelable
 * code reuses them: a parcel holds just the JCE bytes of one group. Nested values are a list of
 * LiveStickerItem and one LiveStickerLimit, both encoded inside this struct. Decoding uses two
 * static prototypes, cache_vItems and cache_tLimit, which every instance shares and readFrom
 * creates lazily on its first call. equals, hashCode and display cover the same eight fields in
 * tag order.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveStickerGroup extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Fields take JCE tags 0 to 7 in declaration order; writeTo and readFrom must keep each field
     * on the same tag, or bytes written by one side will decode into the wrong field on the other.
     */
    public int iGroupID;
    public int iWeight;
    public int iType;
    public int iCategory;
    public int iAttribute;
    public String sGroupName;
    /**
     * Stays null by default, and a null list makes writeTo omit tag 6 entirely.
     */
    public ArrayList<LiveStickerItem> vItems;
    public LiveStickerLimit tLimit;

    /**
     * Sets every field to its default and then runs the same values through the setters. The
     * result is ints at 0, an empty name, and a null list and limit.
     */
    public LiveStickerGroup()
    {
        this.iGroupID = 0;

        this.iWeight = 0;

        this.iType = 0;

        this.iCategory = 0;

        this.iAttribute = 0;

        this.sGroupName = "";

        this.vItems = null;

        this.tLimit = null;

        setIGroupID(this.iGroupID);
        setIWeight(this.iWeight);
        setIType(this.iType);
        setICategory(this.iCategory);
        setIAttribute(this.iAttribute);
        setSGroupName(this.sGroupName);
        setVItems(this.vItems);
        setTLimit(this.tLimit);
    }

    /**
     * Arguments pass through the setters unchecked, so a null name, list or limit is kept and
     * later skipped by writeTo.
     */
    public LiveStickerGroup(int iGroupID, int iWeight, int iType, int iCategory, int iAttribute, String sGroupName, ArrayList<LiveStickerItem> vItems, LiveStickerLimit tLimit)
    {
        this.iGroupID = 0;

        this.iWeight = 0;

        this.iType = 0;

        this.iCategory = 0;

        this.iAttribute = 0;

        this.sGroupName = "";

        this.vItems = null;

        this.tLimit = null;

        setIGroupID(iGroupID);

        setIWeight(iWeight);

        setIType(iType);

        setICategory(iCategory);

        setIAttribute(iAttribute);

        setSGroupName(sGroupName);

        setVItems(vItems);

        setTLimit(tLimit);
    }

    /**
     * Returns the object produced by super.clone, or null if that call throws
     * CloneNotSupportedException.
     */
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
        return "Nimo.LiveStickerGroup";
    }

    /**
     * Prefixes className, so this yields "com.duowan.Nimo.LiveStickerGroup".
     */
    public String fullClassName() {
        String str = "com.duowan." + className();
        return str;
    }
    public int getIGroupID() {
        return this.iGroupID;
    }
    public void setIGroupID(int iGroupID) {
        this.iGroupID = iGroupID;
    }

    public int getIWeight() {
        return this.iWeight;
    }
    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public int getIType() {
        return this.iType;
    }
    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getICategory() {
        return this.iCategory;
    }
    public void setICategory(int iCategory) {
        this.iCategory = iCategory;
    }

    public int getIAttribute() {
        return this.iAttribute;
    }
    public void setIAttribute(int iAttribute) {
        this.iAttribute = iAttribute;
    }

    public String getSGroupName() {
        return this.sGroupName;
    }
    public void setSGroupName(String sGroupName) {
        this.sGroupName = sGroupName;
    }

    public ArrayList<LiveStickerItem> getVItems() {
        return this.vItems;
    }
    public void setVItems(ArrayList<LiveStickerItem> vItems) {
        this.vItems = vItems;
    }

    public LiveStickerLimit getTLimit() {
        return this.tLimit;
    }
    public void setTLimit(LiveStickerLimit tLimit) {
        this.tLimit = tLimit;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iGroupID, "iGroupID");
        displayer.display(this.iWeight, "iWeight");
        displayer.display(this.iType, "iType");
        displayer.display(this.iCategory, "iCategory");
        displayer.display(this.iAttribute, "iAttribute");
        displayer.display(this.sGroupName, "sGroupName");
        displayer.display(this.vItems, "vItems");
        displayer.display(this.tLimit, "tLimit");
    }

    /**
     * Uses an exact getClass match, so a subclass instance is never equal to a plain group. Fields
     * are compared in tag order, and the first mismatch returns false.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        LiveStickerGroup group = (LiveStickerGroup)other;
        if (!JceUtil.equals(this.iGroupID, group.iGroupID))
            return false;
        if (!JceUtil.equals(this.iWeight, group.iWeight))
            return false;
        if (!JceUtil.equals(this.iType, group.iType))
            return false;
        if (!JceUtil.equals(this.iCategory, group.iCategory))
            return false;
        if (!JceUtil.equals(this.iAttribute, group.iAttribute))
            return false;
        if (!JceUtil.equals(this.sGroupName, group.sGroupName))
            return false;
        if (!JceUtil.equals(this.vItems, group.vItems))
            return false;
        if (!JceUtil.equals(this.tLimit, group.tLimit))
            return false;
        return true;
    }

    /**
     * Hashes the same eight fields that equals compares, in a fixed order, so equal groups get
     * equal hashes; reordering the array changes every hash.
     */
    public int hashCode() {
        int[] hashes = new int[8];
        hashes[0] = JceUtil.hashCode(this.iGroupID);
        hashes[1] = JceUtil.hashCode(this.iWeight);
        hashes[2] = JceUtil.hashCode(this.iType);
        hashes[3] = JceUtil.hashCode(this.iCategory);
        hashes[4] = JceUtil.hashCode(this.iAttribute);
        hashes[5] = JceUtil.hashCode(this.sGroupName);
        hashes[6] = JceUtil.hashCode(this.vItems);
        hashes[7] = JceUtil.hashCode(this.tLimit);
        return Arrays.hashCode(hashes);
    }

    /**
     * The five ints are always written, while each object field is written only when non-null, so
     * a reader finds those tags absent.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iGroupID, 0);
        stream.write(this.iWeight, 1);
        stream.write(this.iType, 2);
        stream.write(this.iCategory, 3);
        stream.write(this.iAttribute, 4);
        if (this.sGroupName != null)
            stream.write(this.sGroupName, 5);
        if (this.vItems != null)
            stream.write(this.vItems, 6);
        if (this.tLimit != null)
            stream.write(this.tLimit, 7);
    }

    /**
     * Each int read passes the current field value as the fallback for a missing optional tag, so
     * a tag the stream lacks leaves that field unchanged.
     */
    public void readFrom(JceInputStream stream) {
        setIGroupID(stream.read(this.iGroupID, 0, false));
        setIWeight(stream.read(this.iWeight, 1, false));
        setIType(stream.read(this.iType, 2, false));
        setICategory(stream.read(this.iCategory, 3, false));
        setIAttribute(stream.read(this.iAttribute, 4, false));
        // Unlike the int reads, no current value is passed here, so the result replaces sGroupName
        // whether or not tag 5 is present.
        setSGroupName(stream.readString(5, false));
        // prototype values tell the stream which element types to decode
        if (cache_vItems == null) {
            cache_vItems = new ArrayList();
            LiveStickerItem item = new LiveStickerItem();
            cache_vItems.add(item);
        }
        // stream.read returns Object, so the decoded list needs a cast; it replaces vItems
        // outright and is not merged into it.
        setVItems((ArrayList)stream.read(cache_vItems, 6, false));
        if (cache_tLimit == null)
            cache_tLimit = new LiveStickerLimit();
        setTLimit((LiveStickerLimit)stream.read(cache_tLimit, 7, false));
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo and stores it as one byte array; createFromParcel must
     * read exactly that array back. flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Shared by all instances and built once on the first readFrom; these objects only serve as
     * type prototypes and never hold decoded data.
     */
    static LiveStickerLimit cache_tLimit;
    static ArrayList<LiveStickerItem> cache_vItems;
    public static final Parcelable.Creator<LiveStickerGroup> CREATOR = new Parcelable.Creator<LiveStickerGroup>()
    {
        // Unwraps the byte array written by writeToParcel and decodes it into a fresh default
        // group, so tags missing from the bytes keep the constructor defaults.
        public LiveStickerGroup createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            LiveStickerGroup group = new LiveStickerGroup();
            group.readFrom(stream);
            return group;
        }

        // Only allocates an empty array of the requested size; the slots are filled later.
        public LiveStickerGroup[] newArray(int size)
        {
            return new LiveStickerGroup[size];
        }
    };
}
