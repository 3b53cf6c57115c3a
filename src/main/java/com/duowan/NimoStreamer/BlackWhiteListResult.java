/*
 * Holds three boolean flags for one list check and converts them to and from the JCE stream format
 * and Android parcels. writeTo writes all three flags on every call, numbered 0 to 2. readFrom
 * reads them back with the same numbers, passing each current value to the read call.
 * writeToParcel and CREATOR wrap those two methods around a single byte array.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 黑白名单请求结果
 */
public class BlackWhiteListResult extends JceStruct implements Parcelable, Cloneable {

    /**
     * The field initializers have already set all three flags to false, so these calls change
     * nothing.
     */
    public BlackWhiteListResult() {
        setBInBlack(bInBlack);
        setBInWhite(bInWhite);
        setBHasPermission(bHasPermission);
    }

    public BlackWhiteListResult(boolean bInBlack, boolean bInWhite, boolean bHasPermission) {
        setBInBlack(bInBlack);
        setBInWhite(bInWhite);
        setBHasPermission(bHasPermission);
    }

    /**
     * 是否在黑名单
     */
    public boolean bInBlack = false;

    public boolean getBInBlack() {
        return bInBlack;
    }

    public void setBInBlack(boolean bInBlack) {
        this.bInBlack = bInBlack;
    }

    /**
     * 是否在白名单
     */
    public boolean bInWhite = false;

    public boolean getBInWhite() {
        return bInWhite;
    }

    public void setBInWhite(boolean bInWhite) {
        this.bInWhite = bInWhite;
    }

    /**
     * 是否拥有权限
     */
    public boolean bHasPermission = false;

    public boolean getBHasPermission() {
        return bHasPermission;
    }

    public void setBHasPermission(boolean bHasPermission) {
        this.bHasPermission = bHasPermission;
    }

    /**
     * Requires exactly the same runtime class, then compares the three flags in declaration order
     * through JceUtil.a.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        BlackWhiteListResult o = (BlackWhiteListResult) obj;
        return JceUtil.a(bInBlack, o.bInBlack)
                && JceUtil.a(bInWhite, o.bInWhite) && JceUtil.a(bHasPermission, o.bHasPermission);
    }


    /**
     * Builds three ints, one per flag in declaration order, and combines them with
     * Arrays.hashCode.
     */
    public int hashCode() {
        int[] hash_seed = new int[] {
                JceUtil.a(bInBlack),
                JceUtil.a(bInWhite),
                JceUtil.a(bHasPermission)};
        return java.util.Arrays.hashCode(hash_seed);
    }


    /**
     * Yields null rather than an exception if cloning is refused.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * Booleans cannot be null, so unlike the request class, every flag is written on each call.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(bInBlack, 0);
        _os.a(bInWhite, 1);
        _os.a(bHasPermission, 2);
    }


    /**
     * Each flag's present value goes into the read call along with its number; an instance made by
     * CREATOR supplies false for each.
     */
    public void readFrom(JceInputStream _is) {
        this.setBInBlack(_is.a(bInBlack, 0, false));
        this.setBInWhite(_is.a(bInWhite, 1, false));
        this.setBHasPermission(_is.a(bHasPermission, 2, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(bInBlack, "bInBlack");
        _ds.a(bInWhite, "bInWhite");
        _ds.a(bHasPermission, "bHasPermission");
    }


    /**
     * Returning 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * The parcel carries only the array from _os.b(), written as one byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public static final Creator<BlackWhiteListResult> CREATOR = new Creator<BlackWhiteListResult>() {

        // Reads that one byte array, hands it to a new stream, then fills a fresh instance through
        // readFrom; these steps must mirror writeToParcel exactly.
        public BlackWhiteListResult createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            byte _bytes[] = in.createByteArray();
            _is.a(_bytes);
            BlackWhiteListResult _j = new BlackWhiteListResult();
            _j.readFrom(_is);
            return _j;
        }

        public BlackWhiteListResult[] newArray(int size) {
            return new BlackWhiteListResult[size];
        }
    };

    public String className() {
        return "Nimo.BlackWhiteListResult";
    }


    public String fullClassName() {
        return "com.duowan.Nimo.BlackWhiteListResult";
    }

}
