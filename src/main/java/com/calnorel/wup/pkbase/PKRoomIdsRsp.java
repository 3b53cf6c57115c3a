/*
 * Holds an int code and an optional list of Long values as a JCE struct that can also travel
 * through an Android Parcel. The code is written under tag 0 on every call, and the list under tag
 * 1 only when it is non-null. readFrom treats both tags as optional. Parcel transport wraps the
 * same encoding: writeToParcel serializes through writeTo into a byte array, and CREATOR rebuilds
 * an instance by running readFrom over it.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PKRoomIdsRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template list built once on the first readFrom; its single Long element tells the JCE
     * reader the element type of the list at tag 1.
     */
    static ArrayList<Long> cache_vRoomIds;
    public static final Creator<PKRoomIdsRsp> CREATOR = new Creator() {
        public PKRoomIdsRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PKRoomIdsRsp rsp = new PKRoomIdsRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public PKRoomIdsRsp[] newArray(int size) {
            return new PKRoomIdsRsp[size];
        }
    };
    public int iCode = 0;
    public ArrayList<Long> vRoomIds = null;

    public PKRoomIdsRsp() {
        this.setICode(0);
        // A fresh response starts with code 0 and no list, so writeTo omits tag 1 until a list is
        // set.
        this.setVRoomIds(this.vRoomIds);
    }

    public PKRoomIdsRsp(int iCode, ArrayList<Long> vRoomIds) {
        this.setICode(iCode);
        this.setVRoomIds(vRoomIds);
    }

    public String className() {
        return "Nimo.PKRoomIdsRsp";
    }

    public Object clone() {
        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.vRoomIds, "vRoomIds");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PKRoomIdsRsp other = (PKRoomIdsRsp)o;
            // Compares the code first and returns false on a mismatch before looking at the list.
            return !JceUtil.equals(this.iCode, other.iCode)?false:JceUtil.equals(this.vRoomIds, other.vRoomIds);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKRoomIdsRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public ArrayList<Long> getVRoomIds() {
        return this.vRoomIds;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.vRoomIds)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // The current iCode is passed as the fallback, so a stream lacking tag 0 leaves it
        // unchanged, which is 0 on a freshly built instance.
        this.setICode(stream.read(this.iCode, 0, false));
        if(cache_vRoomIds == null) {
            cache_vRoomIds = new ArrayList();
            Long prototype = Long.valueOf(0L);
            cache_vRoomIds.add(prototype);
        }

        // The list tag must stay 1 on both the write and the read side, or the list is lost on
        // decode.
        this.setVRoomIds((ArrayList)stream.read((Object)cache_vRoomIds, 1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setVRoomIds(ArrayList<Long> vRoomIds) {
        this.vRoomIds = vRoomIds;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        if(this.vRoomIds != null) {
            stream.write(this.vRoomIds, 1);
        }

    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
