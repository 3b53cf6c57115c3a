/*
 * Wraps a list of HashTagRsp as the only field of a JCE struct, under tag 0. writeTo and readFrom
 * fix that layout, and the Parcelable methods carry the same encoding as one byte array. A static
 * one-element list serves every instance as the decoding template.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.HashTagRsp;

import java.util.ArrayList;
import java.util.Arrays;

public class HashTagList extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Created on the first readFrom; its single HashTagRsp element is the sample that the stream
     * decodes list items against.
     */
    static ArrayList<HashTagRsp> cache_hashTagList;
    public static final Creator<HashTagList> CREATOR = new Creator<HashTagList>()
    {
        @Override
        public HashTagList createFromParcel(Parcel parcel)
        {
            // Expects the array written by writeToParcel; warp then points the stream at it.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            HashTagList result = new HashTagList();
            result.readFrom(stream);
            return result;
        }

        @Override
        public HashTagList[] newArray(int size)
        {
            return new HashTagList[size];
        }
    };
    public ArrayList<HashTagRsp> hashTagList = null;

    public HashTagList()
    {
        // Leaves the list null, so a default object writes no tag 0.
        this.setHashTagList(this.hashTagList);
    }

    public HashTagList(ArrayList<HashTagRsp> hashTagList)
    {
        this.setHashTagList(hashTagList);
    }

    public String className()
    {
        return "NimoBuss.HashTagList";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public Object clone()
    {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null if the superclass refuses to clone.
            return copy;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level)
    {
        new JceDisplayer(builder, level).display(this.hashTagList, "hashTagList");
        return;
    }

    public boolean equals(Object o)
    {
        boolean result = true;

        if (this != o) {
            if ((o == null) || (this.getClass() != o.getClass())) {
                result = false;
            } else {
                // With the class matched, equality depends only on the list field.
                result = JceUtil.equals(this.hashTagList, ((HashTagList) o).hashTagList);
            }

        }

        return result;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.HashTagList";
    }

    public ArrayList<HashTagRsp> getHashTagList()
    {
        return this.hashTagList;
    }

    public int hashCode()
    {
        // For one field Arrays.hashCode gives 31 + h; for example a list hash of 4 yields 35.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.hashTagList) });
    }

    public void readFrom(JceInputStream stream)
    {
        if (HashTagList.cache_hashTagList == null) {
            HashTagList.cache_hashTagList = new ArrayList<>();
            HashTagList.cache_hashTagList.add(new HashTagRsp());
        }

        // Tag 0 is read as optional, so a message without it is accepted.
        this.setHashTagList(((ArrayList) stream.read(HashTagList.cache_hashTagList, 0, false)));
        return;
    }

    public void setHashTagList(ArrayList<HashTagRsp> hashTagList)
    {
        this.hashTagList = hashTagList;
        return;
    }

    public void writeTo(JceOutputStream stream)
    {
        // An empty but non-null list is still written, while a null list is omitted, so the two
        // cases differ in the encoded bytes.
        if (this.hashTagList != null) {
            stream.write(this.hashTagList, 0);
        }

        return;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Stores the encoding as one byte array for CREATOR to decode.
        parcel.writeByteArray(stream.toByteArray());
        return;
    }
}
