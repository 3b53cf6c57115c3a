/*
 * Response struct that pairs an int code with a map from long keys to BlackWhiteListResult
 * entries. It is JCE-encoded under tags 0 and 1 and carried through Parcels as those encoded
 * bytes. readFrom decodes the map using cache_mIsInList, a class-wide sample map whose one entry
 * gives the key and value types.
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
import java.util.HashMap;
import java.util.Map;

public class BlackWhiteListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<BlackWhiteListRsp> CREATOR = new Creator<BlackWhiteListRsp>() {
        public BlackWhiteListRsp createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            BlackWhiteListRsp ret = new BlackWhiteListRsp();
            ret.readFrom(is);
            return ret;
        }

        public BlackWhiteListRsp[] newArray(int size) {
            return new BlackWhiteListRsp[size];
        }
    };
    /**
     * Built once on the first readFrom call and shared by all instances. Its single entry, key 0
     * mapped to an empty result, tells the stream what types to decode for tag 1. It carries no
     * response data.
     */
    static Map<Long, BlackWhiteListResult> cache_mIsInList;
    public int iCode = 0;
    /**
     * Null by default, and in that case writeTo omits tag 1.
     */
    public Map<Long, BlackWhiteListResult> mIsInList = null;

    public BlackWhiteListRsp() {
        setICode(this.iCode);
        setMIsInList(this.mIsInList);
    }

    /**
     * Stores the given map reference as is; null is allowed.
     */
    public BlackWhiteListRsp(int code, Map<Long, BlackWhiteListResult> mp) {
        setICode(code);
        setMIsInList(mp);
    }

    /**
     * Shallow copy from Object.clone, so the clone shares the same map with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Equal when the runtime classes match and both iCode and the map compare equal through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BlackWhiteListRsp blackWhiteListRsp = (BlackWhiteListRsp) o;
        if (JceUtil.equals(this.iCode, blackWhiteListRsp.iCode) && JceUtil.equals(this.mIsInList, blackWhiteListRsp.mIsInList)) {
            return true;
        }
        return false;
    }

    /**
     * Built from the same two fields as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.mIsInList)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the struct goes into the Parcel as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public void display(StringBuilder sb, int lvl) {
        JceDisplayer _ds = new JceDisplayer(sb, lvl);
        _ds.display(this.iCode, "iCode");
        _ds.display((Map) this.mIsInList, "mIsInList");
    }

    public String className() {
        return "Nimo.BlackWhiteListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BlackWhiteListRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public Map<Long, BlackWhiteListResult> getMIsInList() {
        return this.mIsInList;
    }

    public void setMIsInList(Map<Long, BlackWhiteListResult> mIsInList) {
        this.mIsInList = mIsInList;
    }

    /**
     * iCode is always written at tag 0. The map is written at tag 1 only when it is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.mIsInList != null) {
            _os.write((Map) this.mIsInList, 1);
        }
    }

    /**
     * If tag 0 is missing, iCode keeps its current value.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        if (cache_mIsInList == null) {
            cache_mIsInList = new HashMap();
            cache_mIsInList.put(Long.valueOf(0), new BlackWhiteListResult());
        }
        // Replaces mIsInList with whatever the stream returns for tag 1.
        setMIsInList((Map) _is.read((Map) cache_mIsInList, 1, false));
    }
}
