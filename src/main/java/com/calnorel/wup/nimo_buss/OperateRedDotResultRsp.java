/*
 * Holds a boolean result and a message string for a response, encoding result under JCE tag 0 and
 * msg under tag 1 and decoding them by the same tags. Parceling stores the encoded bytes, and
 * CREATOR rebuilds an object from them through readFrom. equals and hashCode both use the pair.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OperateRedDotResultRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<OperateRedDotResultRsp> CREATOR = new Creator<OperateRedDotResultRsp>() {
        // Decodes the parcel's byte array into a new default object, so an absent tag 0 leaves
        // result at its default of true.
        public OperateRedDotResultRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            OperateRedDotResultRsp result = new OperateRedDotResultRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public OperateRedDotResultRsp[] newArray(int size) {
            return new OperateRedDotResultRsp[size];
        }
    };
    public String msg = "";
    /**
     * Defaults to true rather than false, which affects both the default constructor and decoding
     * when tag 0 is missing.
     */
    public boolean result = true;

    /**
     * Passes the initializer values through the setters: result true and msg as an empty string.
     */
    public OperateRedDotResultRsp() {
        setResult(this.result);
        setMsg(this.msg);
    }

    public OperateRedDotResultRsp(boolean result, String msg) {
        setResult(result);
        setMsg(msg);
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean getResult() {
        return this.result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public String className() {
        return "NimoBuss.OperateRedDotResultRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.OperateRedDotResultRsp";
    }

    /**
     * result is written every time, while msg is written only when it is non-null, so a null msg
     * omits tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        if (this.msg != null) {
            jceOutputStream.write(this.msg, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current result is the fallback. On a new object (true), a stream carrying false
        // under tag 0 yields false, while a stream without tag 0 keeps true.
        setResult(jceInputStream.read(this.result, 0, false));
        setMsg(jceInputStream.readString(1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.result, "result");
        jceDisplayer.display(this.msg, "msg");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        OperateRedDotResultRsp o = (OperateRedDotResultRsp) other;
        // Both fields are compared with JceUtil.equals.
        if (JceUtil.equals(this.result, o.result) && JceUtil.equals(this.msg, o.msg)) {
            return true;
        }
        return false;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int hashCode() {
        // Feeds the two per-field hashes into Arrays.hashCode. Because these are the same fields
        // equals checks, equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array, which CREATOR later reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
