/*
 * Holds the reply to a red-dot operation as a boolean result and a text message, and turns it into
 * bytes and back. writeTo and readFrom handle the two fields in the same order with paired
 * numbers, 0 for result and 1 for msg. The Parcelable side reuses them by wrapping those bytes in
 * one byte array, so a parcel round trip runs writeToParcel, writeTo, then
 * CREATOR.createFromParcel, readFrom.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 操作红点返回
 */

public class OperateRedDotResultRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds an instance from a parcel written by writeToParcel: it reads the single byte array,
     * loads it into a new input stream and lets readFrom fill a default-constructed object.
     */
    public static final Creator<OperateRedDotResultRsp> CREATOR = new Creator<OperateRedDotResultRsp>() {
        public OperateRedDotResultRsp createFromParcel(Parcel _os) {
            byte[] barr = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(barr);
            OperateRedDotResultRsp _o = new OperateRedDotResultRsp();
            _o.readFrom(_is);
            return _o;
        }

        public OperateRedDotResultRsp[] newArray(int size) {
            return new OperateRedDotResultRsp[size];
        }
    };
    public boolean result;
    public String msg;

    public OperateRedDotResultRsp() {
        // The defaults are result true and a non-null empty msg, so a fresh object writes both
        // fields.
        result = true;
        msg = "";
    }

    public OperateRedDotResultRsp(boolean result, String msg) {
        setResult(result);
        setMsg(msg);
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (null == that) {
            return false;
        }
        if (getClass() != that.getClass()) {
            return false;
        }
        OperateRedDotResultRsp other = (OperateRedDotResultRsp) that;

        // Compares the same two fields that hashCode combines; when a field is added, change both
        // methods together.
        return (JceUtil.a(this.result, other.result) && JceUtil.a((Object) this.msg, (Object) other.msg));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(result), JceUtil.a(msg)});
    }

    @Override
    public Object clone() {
        // o stays null only if super.clone throws, because clone() declares no checked exception
        // and the catch swallows it.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(result, 0);
        // A null msg is left out of the output entirely, while result is always written.
        if (null != msg) {
            _os.c(msg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The numbers 0 and 1 pair with the ones writeTo uses for the same fields, so changing one
        // side alone breaks a round trip.
        setResult(_is.a(result, 0, false));
        setMsg(_is.a(1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(result, "result");
        _ds.a(msg, "msg");
    }

    public void writeToParcel(Parcel _os, int flags) {
        // Simple serialize
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        // The bytes from writeTo go into the parcel as one array, which createFromParcel reads
        // back with createByteArray.
        byte[] buf = _jos.b();
        _os.writeByteArray(buf);
    }

    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    public String className() {
        return "NimoBuss.OperateRedDotResultRsp";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.OperateRedDotResultRsp";
    }
}
