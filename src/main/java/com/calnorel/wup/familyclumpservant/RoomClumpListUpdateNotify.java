/*
 * Carries a clump id string and a list of FamilyClumpSimpleInfo entries, encoded as JCE tags 0 and
 * 1, and either field may be left off the wire. readFrom decodes the list through a static
 * one-element template list. The Parcel path reuses writeTo and readFrom around one byte array, so
 * the two methods must stay in step.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RoomClumpListUpdateNotify extends JceStruct implements Cloneable, Parcelable {
    public String sClumpId = "";
    public ArrayList<FamilyClumpSimpleInfo> vInfo = null;

    /**
     * A new notification starts with an empty id and a null list.
     */
    public RoomClumpListUpdateNotify() {
        this.setSClumpId(this.sClumpId);
        this.setVInfo(this.vInfo);
    }

    public RoomClumpListUpdateNotify(final String sClumpId, final ArrayList<FamilyClumpSimpleInfo> vInfo) {
        this.setSClumpId(sClumpId);
        this.setVInfo(vInfo);
    }

    public void setSClumpId(final String sClumpId) {
        this.sClumpId = sClumpId;
    }

    public String getSClumpId() {
        return this.sClumpId;
    }

    public void setVInfo(final ArrayList<FamilyClumpSimpleInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public ArrayList<FamilyClumpSimpleInfo> getVInfo() {
        return this.vInfo;
    }

    public String className() {
        return "Nimo.RoomClumpListUpdateNotify";
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Each null field is skipped. For example, an update with its id set and a null list
        // writes only tag 0.
        if (this.sClumpId != null) {
            jceOutputStream.write(this.sClumpId, 0);
        }
        if (this.vInfo != null) {
            jceOutputStream.write(this.vInfo, 1);
        }
    }

    /**
     * This template list has a single placeholder entry that tells the reader the element type. It
     * is shared by all instances and filled once.
     */
    static ArrayList<FamilyClumpSimpleInfo> cache_vInfo;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Unlike the primitive reads elsewhere, readString is given no fallback value, so the
        // field takes whatever the stream returns for tag 0.
        this.setSClumpId(jceInputStream.readString(0, false));
        if (RoomClumpListUpdateNotify.cache_vInfo == null) {
            (RoomClumpListUpdateNotify.cache_vInfo = new ArrayList<FamilyClumpSimpleInfo>()).add(new FamilyClumpSimpleInfo());
        }
        // The unchecked cast relies on the template's element type matching the entries written at
        // tag 1.
        this.setVInfo((ArrayList<FamilyClumpSimpleInfo>) jceInputStream.read((Object) RoomClumpListUpdateNotify.cache_vInfo, 1, false));
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sClumpId, "sClumpId");
        jceDisplayer.display(this.vInfo, "vInfo");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final RoomClumpListUpdateNotify roomClumpListUpdateNotify = (RoomClumpListUpdateNotify) o;
        // Both the id and the list must match, and the getClass check above rules out subclass
        // instances.
        return JceUtil.equals((Object) this.sClumpId, (Object) roomClumpListUpdateNotify.sClumpId) && JceUtil.equals(this.vInfo, roomClumpListUpdateNotify.vInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode((Object) this.sClumpId), JceUtil.hashCode(this.vInfo) });
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            // If super.clone refuses, the method returns null rather than throwing.
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.RoomClumpListUpdateNotify";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // Encodes through writeTo, so a null field is missing from the Parcel bytes in the same
        // way it is missing from the stream.
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RoomClumpListUpdateNotify> CREATOR = new Creator<RoomClumpListUpdateNotify>() {
        @Override
        public RoomClumpListUpdateNotify createFromParcel(final Parcel parcel) {
            final byte[] byteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            // The fresh default instance is what readFrom fills from the unwrapped bytes.
            final RoomClumpListUpdateNotify roomClumpListUpdateNotify = new RoomClumpListUpdateNotify();
            roomClumpListUpdateNotify.readFrom(jceInputStream);
            return roomClumpListUpdateNotify;
        }

        @Override
        public RoomClumpListUpdateNotify[] newArray(final int n) {
            return new RoomClumpListUpdateNotify[n];
        }
    };
}
