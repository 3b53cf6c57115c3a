/*
 * Holds a response made of a result code (iCode) and a list of EmoticonGroup entries
 * (vEmoticonGroup), and converts it to and from JCE bytes and Android Parcels. iCode travels at
 * tag 0 and is always written; vEmoticonGroup travels at tag 1 and is written only when it is
 * non-null. readFrom decodes the list against a static one-element prototype,
 * cache_vEmoticonGroup, which is built on first use and shared by all instances. writeToParcel and
 * CREATOR wrap writeTo and readFrom, so the Parcel form is the JCE byte array.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.EmoticonGroup;

import java.util.ArrayList;
import java.util.Arrays;

public class GetEmoticonByRoomRsp extends JceStruct implements Cloneable,Parcelable {
    /**
     * The single default EmoticonGroup inside this prototype tells the stream to decode tag 1 as a
     * list of that struct.
     */
    static ArrayList<EmoticonGroup> cache_vEmoticonGroup;
    public int iCode = 0;
    public ArrayList<EmoticonGroup> vEmoticonGroup = null;

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<EmoticonGroup> getVEmoticonGroup() {
        return this.vEmoticonGroup;
    }

    public void setVEmoticonGroup(ArrayList<EmoticonGroup> arrayList) {
        this.vEmoticonGroup = arrayList;
    }

    /**
     * With iCode at 0 and vEmoticonGroup null, writeTo encodes tag 0 alone.
     */
    public GetEmoticonByRoomRsp() {
        
        setICode(this.iCode);
        setVEmoticonGroup(this.vEmoticonGroup);
    }

    public GetEmoticonByRoomRsp(int iCode, ArrayList<EmoticonGroup> arrayList) {
        
        setICode(iCode);
        setVEmoticonGroup(arrayList);
    }

    /**
     * Matches on iCode and the group list; an object of any other runtime class, subclasses
     * included, is never equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetEmoticonByRoomRsp getEmoticonByRoomRsp = (GetEmoticonByRoomRsp) o;
        if (JceUtil.equals(this.iCode, getEmoticonByRoomRsp.iCode) &&
                JceUtil.equals(this.vEmoticonGroup, getEmoticonByRoomRsp.vEmoticonGroup)) {
            return true;
        }
        return false;
    }

    /**
     * Uses only the two fields that equals compares, so equal responses hash equally.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iCode),
                JceUtil.hashCode(this.vEmoticonGroup)
        });
    }

    /**
     * Shallow copy: the clone and this response share one group list object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * For example, iCode 3 with a null list writes only tag 0 holding 3, and a reader then finds
     * no tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        ArrayList<EmoticonGroup> arrayList = this.vEmoticonGroup;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.vEmoticonGroup, "vEmoticonGroup");
    }

    /**
     * Tag numbers must match writeTo. Tag 0 falls back to the current iCode when it is missing,
     * which is 0 on a fresh instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        // The prototype is created once, on the first decode, and reused by every later instance.
        if (cache_vEmoticonGroup == null) {
            cache_vEmoticonGroup = new ArrayList<>();
            cache_vEmoticonGroup.add(new EmoticonGroup());
        }
        setVEmoticonGroup((ArrayList) jceInputStream.read(cache_vEmoticonGroup, 1, false));
    }

    public String fullClassName() {
        return "com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp";
    }

    /**
     * Returns the protocol-side struct name, not the Java class name.
     */
    public String className() {
        return "Nimo.GetEmoticonByRoomRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array, and the flags argument plays no part.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetEmoticonByRoomRsp> CREATOR =
            new Parcelable.Creator<GetEmoticonByRoomRsp>() {
                // Wraps the parcel's byte array with warp and decodes it into a new default
                // response.
                public GetEmoticonByRoomRsp createFromParcel(Parcel parcel) {
                    byte[] readBuff = parcel.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(readBuff);
                    GetEmoticonByRoomRsp jce = new GetEmoticonByRoomRsp();
                    jce.readFrom(jis);
                    return jce;
                }
                public GetEmoticonByRoomRsp[] newArray(int size) {
                    return new GetEmoticonByRoomRsp[size];
                }
            };
}
