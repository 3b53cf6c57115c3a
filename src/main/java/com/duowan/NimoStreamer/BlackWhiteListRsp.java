/*
 * Carries a status code and a map from Long keys to BlackWhiteListResult entries, and converts it
 * to and from the JCE stream format and Android parcels. writeTo writes the code as 0 and, when
 * the map is non-null, the map as 1; readFrom reads both with the same numbers. The map read draws
 * on a static sample map that is built on the first readFrom and shared by every instance. Parcel
 * support wraps writeTo and readFrom around one byte array.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 黑白名单请求应答
 */
public class BlackWhiteListRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Stores the declared defaults again: iCode stays 0 and the map stays null.
     */
    public BlackWhiteListRsp() {
        setICode(iCode);
        setMIsInList(mIsInList);
    }

    public BlackWhiteListRsp(int iCode, Map<Long, BlackWhiteListResult> mIsInList) {
        setICode(iCode);
        setMIsInList(mIsInList);
    }

    /**
     * 返回状态码
     */
    public int iCode = 0;

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    /**
     * 黑白名单结果
     */
    public Map<Long, BlackWhiteListResult> mIsInList = null;

    public Map<Long, BlackWhiteListResult> getMIsInList() {
        return mIsInList;
    }

    public void setMIsInList(Map<Long, BlackWhiteListResult> mIsInList) {
        this.mIsInList = mIsInList;
    }

    /**
     * A match needs exactly the same runtime class, and then both the code and the map must pass
     * JceUtil.a.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        BlackWhiteListRsp o = (BlackWhiteListRsp) obj;
        return JceUtil.a(iCode, o.iCode)
                && JceUtil.a(mIsInList, o.mIsInList);
    }


    public int hashCode() {
        int[] hash_seed = new int[] {
                JceUtil.a(iCode),
                JceUtil.a(mIsInList)};
        return java.util.Arrays.hashCode(hash_seed);
    }


    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * The code is written on every call; the map is written only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        if (null != mIsInList) {
            _os.a(mIsInList, 1);
        }
    }

    /**
     * Shared by all instances and filled once, on the first readFrom.
     */
    static Map<Long, BlackWhiteListResult> cache_mIsInList;

    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(iCode, 0, false));

        // The sample map holds one entry, key 0L mapped to a new BlackWhiteListResult with all
        // flags false, before it is passed to the read call.
        if (null == cache_mIsInList) {
            cache_mIsInList = new HashMap<Long, BlackWhiteListResult>();
            BlackWhiteListResult result = new BlackWhiteListResult();
            cache_mIsInList.put(0L, result);
        }
        // Unchecked cast: the value returned by the read call is treated as a Map of Long to
        // BlackWhiteListResult.
        this.setMIsInList((Map<Long, BlackWhiteListResult>) _is.a((Object) cache_mIsInList, 1, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(mIsInList, "mIsInList");
    }


    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    /**
     * Rebuilds an instance from the single byte array that writeToParcel stores.
     */
    public static final Creator<BlackWhiteListRsp> CREATOR = new Creator<BlackWhiteListRsp>() {

        public BlackWhiteListRsp createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            byte _bytes[] = in.createByteArray();
            _is.a(_bytes);
            BlackWhiteListRsp _j = new BlackWhiteListRsp();
            _j.readFrom(_is);
            return _j;
        }

        public BlackWhiteListRsp[] newArray(int size) {
            return new BlackWhiteListRsp[size];
        }
    };

    public String className() {
        return "Nimo.BlackWhiteListRsp";
    }


    public String fullClassName() {
        return "com.duowan.Nimo.BlackWhiteListRsp";
    }

}
