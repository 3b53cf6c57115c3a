/*
 * Carries an integer code at tag 0 and a list of CheckinInfo records at tag 1. It converts them
 * between objects, JCE binary data and Android parcels. writeTo and readFrom handle the two tags
 * in the same order. Decoding the list relies on a static one-element prototype shared by all
 * instances. Parcelling stores the JCE bytes as one array, and CREATOR reverses it through
 * readFrom.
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

public class GetCheckinInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCheckinInfoRsp> CREATOR = new Creator<GetCheckinInfoRsp>() {
        // Takes the byte array that writeToParcel wrote and decodes it into a fresh instance with
        // readFrom.
        public GetCheckinInfoRsp createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetCheckinInfoRsp st = new GetCheckinInfoRsp();
            st.readFrom(jis);
            return st;
        }

        public GetCheckinInfoRsp[] newArray(int i) {
            return new GetCheckinInfoRsp[i];
        }
    };
    /**
     * List prototype holding one CheckinInfo, so decoding tag 1 knows each element's type. It is
     * static, shared by all instances, built on the first readFrom, and must stay unchanged.
     */
    static ArrayList<CheckinInfo> cache_vCheckinInfo;
    public int iCode = 0;
    public ArrayList<CheckinInfo> vCheckinInfo = null;

    public GetCheckinInfoRsp() {
        setICode(this.iCode);
        setVCheckinInfo(this.vCheckinInfo);
    }

    /**
     * Keeps the given list by reference, so later changes to it show up here. Null is accepted.
     */
    public GetCheckinInfoRsp(int iCode, ArrayList<CheckinInfo> vCheckinInfo) {
        setICode(iCode);
        setVCheckinInfo(vCheckinInfo);
    }

    public String className() {
        return "Nimo.GetCheckinInfoRsp";
    }

    /**
     * Falls back to returning null when the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.vCheckinInfo, "vCheckinInfo");
    }

    /**
     * Equal only to an object of exactly this class with the same code and a list that matches
     * under JceUtil.equals. A null argument gives false.
     */
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetCheckinInfoRsp other = (GetCheckinInfoRsp) o;
        if (!(JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.vCheckinInfo, other.vCheckinInfo))) {
            z = false;
        }
        return z;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetCheckinInfoRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public ArrayList<CheckinInfo> getVCheckinInfo() {
        return this.vCheckinInfo;
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iCode)), Integer.valueOf(JceUtil.hashCode(this.vCheckinInfo))});
    }

    /**
     * Both tags are optional. A missing tag 0 keeps the current iCode as the fallback, and the
     * list is decoded against the shared prototype.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        if (cache_vCheckinInfo == null) {
            cache_vCheckinInfo = new ArrayList<>();
            cache_vCheckinInfo.add(new CheckinInfo());
        }
        setVCheckinInfo((ArrayList) _is.read(cache_vCheckinInfo, 1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setVCheckinInfo(ArrayList<CheckinInfo> vCheckinInfo) {
        this.vCheckinInfo = vCheckinInfo;
    }

    /**
     * The code is always written, even when zero. Only a null list is left out, so an empty list
     * still produces tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.vCheckinInfo != null) {
            _os.write(this.vCheckinInfo, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises with writeTo and stores the bytes as a single byte array. The flags argument is
     * ignored.
     */
    public void writeToParcel(Parcel p, int arg1) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }
}
