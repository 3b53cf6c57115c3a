/*
 * Models the reply to a like: an int code, a msg string, a long sysTime and an int anchorLikes,
 * encoded at JCE tags 0 to 3. writeTo and readFrom visit the same tags in the same order. The
 * Parcel methods store and reload that encoding as a byte array, so every Parcel round trip passes
 * through both methods. equals and hashCode use all four fields.
 */
package com.calnorel.wup.showlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 *点赞响应
 */
public class LikeShowCardRsp extends JceStruct
                             implements Cloneable,Parcelable {
    public int code = 0;

    /**
     * Starts as an empty string, not null, so a default instance still writes tag 1.
     */
    public String msg = "";

    public long sysTime = 0L;

    public int anchorLikes = 0;

    /**
     * Each setter receives the field's own initial value, so the defaults are unchanged.
     */
    public LikeShowCardRsp() {
        setCode(code);
        setMsg(msg);
        setSysTime(sysTime);
        setAnchorLikes(anchorLikes);
    }

    public LikeShowCardRsp(int code, String msg, long sysTime, int anchorLikes) {
        setCode(code);
        setMsg(msg);
        setSysTime(sysTime);
        setAnchorLikes(anchorLikes);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setAnchorLikes(int anchorLikes) {
        this.anchorLikes = anchorLikes;
    }

    public int getAnchorLikes() {
        return anchorLikes;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {}

        return o;
    }

    public String className() {
        return "NimoSailTaf.LikeShowCardRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.showlevelservant.LikeShowCardRsp";
    }


    /**
     * flags is not used; the Parcel holds only the JCE bytes produced by writeTo.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }


    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance by decoding the byte array written by writeToParcel with readFrom.
     */
    public static final Creator<LikeShowCardRsp> CREATOR = new Creator() {
        public LikeShowCardRsp createFromParcel(Parcel source) {
            byte[] ss = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ss);
            LikeShowCardRsp gss = new LikeShowCardRsp();
            gss.readFrom(jis);
            return gss;
        }
        public LikeShowCardRsp[] newArray(int size) {
            return new LikeShowCardRsp[size];
        }
    };


    /**
     * code, sysTime and anchorLikes are written on every call. msg is written only when non-null,
     * so a reader finds tag 1 absent in that case.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(code, 0);
        if (null != msg) {
            _os.write(msg, 1);
        }
        _os.write(sysTime, 2);
        _os.write(anchorLikes, 3);
    }


    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current field value as the fallback for a missing optional tag.
        // On a fresh instance this gives 0.
        setCode(_is.read(code, 0, false));
        // Unlike the numeric reads, readString takes no fallback argument. msg is replaced by
        // whatever the stream returns for tag 1.
        setMsg(_is.readString(1, false));
        setSysTime(_is.read(sysTime, 2, false));
        setAnchorLikes(_is.read(anchorLikes, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(code, "code");
        _ds.display(msg, "msg");
        _ds.display(sysTime, "sysTime");
        _ds.display(anchorLikes, "anchorLikes");
    }

    /**
     * Hashes the four fields in the same order that equals compares them.
     */
    public int hashCode() {
        int[] elems = { JceUtil.hashCode(code), JceUtil.hashCode(msg), JceUtil.hashCode(sysTime), JceUtil.hashCode(anchorLikes) };

        return Arrays.hashCode(elems);
    }

    public boolean equals(Object o) {
        if (this == o) return true;

        // The getClass check means objects of different classes are never equal, even if their
        // fields match.
        if ((null == o) || (getClass() != o.getClass())) return false;

        LikeShowCardRsp bean = (LikeShowCardRsp)o;
        return ((JceUtil.equals(code, bean.code)) && (JceUtil.equals(msg, bean.msg)) && (JceUtil.equals(sysTime, bean.sysTime)) && JceUtil.equals(anchorLikes, bean.anchorLikes));
    }
}
