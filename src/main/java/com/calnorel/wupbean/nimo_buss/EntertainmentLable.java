/*
 * Holds an id and a name and converts them to and from JCE bytes on tags 0 and 1. Parcel support
 * is built on the same writeTo and readFrom pair. equals, hashCode and display cover both fields.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EntertainmentLable extends JceStruct implements Cloneable, Parcelable {
    public int id = 0;
    public String lableName = "";

    public EntertainmentLable() {
        this.setId(this.id);
        this.setLableName(this.lableName);
    }

    /**
     * Takes both values unchecked; a null name is stored and then left out when encoding.
     */
    public EntertainmentLable(int id, String lableName) {
        this.setId(id);
        this.setLableName(lableName);
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public String getLableName() {
        return this.lableName;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            EntertainmentLable other = (EntertainmentLable)o;
            // Requires the exact same runtime class and a matching id and name.
            return JceUtil.equals(this.id, other.id) && JceUtil.equals(this.lableName, other.lableName);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // With h0 for id and h1 for name, Arrays.hashCode yields (31 + h0) * 31 + h1 = 961 + 31 *
        // h0 + h1, wrapping on overflow.
        int[] hashes = new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.lableName)};
        return Arrays.hashCode(hashes);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.EntertainmentLable";
    }

    public String className() {
        return "NimoBuss.EntertainmentLable";
    }

    /**
     * The id goes out on tag 0 on every call; the name goes on tag 1 only when it is not null.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.id, 0);
        if(null != this.lableName) {
            stream.write(this.lableName, 1);
        }

    }

    public void readFrom(JceInputStream stream) {
        // The current id is the fallback if tag 0 is missing, so decoding into a fresh instance
        // yields 0. These two reads must keep the tags used in writeTo.
        this.setId(stream.read(this.id, 0, false));
        this.setLableName(stream.readString(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.lableName, "lableName");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel payload is the JCE byte array from writeTo, which CREATOR below reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<EntertainmentLable> CREATOR = new Creator<EntertainmentLable>() {
        public EntertainmentLable createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            EntertainmentLable lable = new EntertainmentLable();
            lable.readFrom(stream);
            return lable;
        }

        public EntertainmentLable[] newArray(int size) {
            return new EntertainmentLable[size];
        }
    };

    /**
     * Shallow copy of id and name.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

}
