/*
 * Encodes and decodes a response that holds an int result code at tag 0 and a list of FuncEntrance
 * entries at tag 1, using JCE, and moves it through an Android Parcel as those JCE bytes. readFrom
 * first prepares a static one-element template list, which gives the stream the element type, and
 * then reads the list. writeTo leaves the list out when it is null. Equality and hashing combine
 * both fields.
 */
package com.calnorel.wup.entranceconfigservant;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLivePageEntranceRsp extends JceStruct implements Cloneable, Parcelable
{
    
    public String className() {
        return "Nimo.GetLivePageEntranceRsp";
    }
    

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned in that
     * case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((int)this.iCode, "iCode");
        _ds.display(this.vFuncEntrance, "vFuncEntrance");
    }
    /**
     * Each setter is handed the field's own value, so iCode stays 0 and vFuncEntrance stays null.
     */
    public GetLivePageEntranceRsp() {
        this.setICode(this.iCode);
        this.setVFuncEntrance(this.vFuncEntrance);
    }

    /**
     * The list reference is stored without copying, so later changes the caller makes to that list
     * show through here.
     */
    public GetLivePageEntranceRsp(int i, ArrayList<FuncEntrance> arrayList) {
        this.setICode(i);
        this.setVFuncEntrance(arrayList);
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (getClass() != other.getClass())
            return false;
        GetLivePageEntranceRsp o = (GetLivePageEntranceRsp)other;
        // The list is compared through JceUtil.equals together with iCode; both must match.
        return (
                JceUtil.equals(this.iCode, o.iCode) && 
                JceUtil.equals(this.vFuncEntrance, o.vFuncEntrance));
    }

    public int hashCode() {
        int[] array = new int[] {JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.vFuncEntrance)};
        return Arrays.hashCode(array);
    }

    /**
     * iCode is read first, with its current value as the fallback for a missing tag 0.
     */
    public void readFrom(JceInputStream ois) {
        this.setICode(ois.read(this.iCode, 0, false));
        // The template is filled only once, with a single default FuncEntrance whose type tells
        // the stream how to decode each element at tag 1. It is static and shared by all
        // instances.
        if (cache_vFuncEntrance == null) {
        cache_vFuncEntrance = new ArrayList<FuncEntrance>();
        FuncEntrance temp = new FuncEntrance();
        cache_vFuncEntrance.add(temp);
        }
        // This is an unchecked cast: the value the stream returns is taken to be an ArrayList of
        // FuncEntrance.
        this.setVFuncEntrance((ArrayList<FuncEntrance>)ois.read(cache_vFuncEntrance, 1, false));
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.iCode, 0);
        // A null list means tag 1 is absent from the encoding, but an empty list is still written.
        if (this.vFuncEntrance != null) {
            os.write(this.vFuncEntrance, 1);
        }
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<FuncEntrance> getVFuncEntrance() {
        return this.vFuncEntrance;
    }

    public void setVFuncEntrance(ArrayList<FuncEntrance> arrayList) {
        this.vFuncEntrance = arrayList;
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.GetLivePageEntranceRsp";
    }

    public static final Parcelable.Creator<GetLivePageEntranceRsp> CREATOR = new Parcelable.Creator<GetLivePageEntranceRsp>() {

        @Override
        public GetLivePageEntranceRsp createFromParcel(
                android.os.Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream(byteArray);
            GetLivePageEntranceRsp getLivePageEntranceRsp = new GetLivePageEntranceRsp();
            getLivePageEntranceRsp.readFrom(jceInputStream);
            return getLivePageEntranceRsp;
        }

        @Override
        public GetLivePageEntranceRsp[] newArray(
                int size) {
            return new GetLivePageEntranceRsp[size];
        }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel parcel, int flags) {
            // Serializes through writeTo, so createFromParcel can decode the same bytes with
            // readFrom.
            JceOutputStream jceOutputStream = new JceOutputStream();
            writeTo(jceOutputStream);
            parcel.writeByteArray(jceOutputStream.toByteArray());
        }

    static ArrayList<FuncEntrance> cache_vFuncEntrance;

    public int iCode;
    public ArrayList<FuncEntrance> vFuncEntrance;


}
