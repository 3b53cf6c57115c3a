/*
 * Holds a boolean result, an int type and a long finish time, encoded to and from JCE tagged
 * streams and carried across Android Parcels. writeTo and readFrom give each field a fixed tag
 * from 0 to 2. The Parcel path wraps that same encoding: writeToParcel stores the JCE bytes as one
 * byte array, and CREATOR reads it back into a fresh instance. equals, hashCode and display all
 * walk the same three fields, so a new field must be added to each of them and to both tag lists.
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

public class InterceptReason extends JceStruct implements Cloneable, Parcelable {
    public boolean result = true;
    public int blacklistInterceptType = 0;
    public long blacklistInterceptFinishTime = 0;

    /**
     * Runs each field's default back through its setter, so a fresh instance holds true, 0 and 0.
     */
    public InterceptReason() {
        setResult(this.result);
        setBlacklistInterceptType(this.blacklistInterceptType);
        setBlacklistInterceptFinishTime(this.blacklistInterceptFinishTime);
    }

    public String className() {
        return "NimoBuss.InterceptReason";
    }

    /**
     * Object.clone gives a shallow copy, and since all three fields are primitives the copy shares
     * no state with the original.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void display(StringBuilder _os, int _level) {
        StringBuilder stringBuilder = _os;
        JceDisplayer _ds = new JceDisplayer(stringBuilder, _level);
        _ds.display(this.result, "result");
        _ds.display(this.blacklistInterceptType, "blacklistInterceptType");
        _ds.display(this.blacklistInterceptFinishTime, "blacklistInterceptFinishTime");
    }

    public boolean equals(Object o) {
        Object other = o;
        if (this == other) {
            return true;
        }
        // The exact-class check means an instance never equals a subclass or an
        // InterceptReasonView, even when every field matches.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        InterceptReason _o = (InterceptReason) other;
        if (JceUtil.equals(this.result, _o.result) && JceUtil.equals(this.blacklistInterceptType, _o.blacklistInterceptType) && JceUtil.equals(this.blacklistInterceptFinishTime, _o.blacklistInterceptFinishTime)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.InterceptReason";
    }

    public long getBlacklistInterceptFinishTime() {
        return this.blacklistInterceptFinishTime;
    }

    public int getBlacklistInterceptType() {
        return this.blacklistInterceptType;
    }

    public boolean getResult() {
        return this.result;
    }

    /**
     * Arrays.hashCode combines the three per-field JceUtil hashes over the same fields that equals
     * compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.blacklistInterceptType), JceUtil.hashCode(this.blacklistInterceptFinishTime)});
    }

    /**
     * Tags 0, 1 and 2 must match writeTo. The false flag marks each tag optional, and the current
     * field value is passed in as that read's default.
     */
    public void readFrom(JceInputStream _is) {
        setResult(_is.read(this.result, 0, false));
        setBlacklistInterceptType(_is.read(this.blacklistInterceptType, 1, false));
        setBlacklistInterceptFinishTime(_is.read(this.blacklistInterceptFinishTime, 2, false));
    }

    public void setBlacklistInterceptFinishTime(long _blacklistInterceptFinishTime) {
        this.blacklistInterceptFinishTime = _blacklistInterceptFinishTime;
    }

    public void setBlacklistInterceptType(int _blacklistInterceptType) {
        this.blacklistInterceptType = _blacklistInterceptType;
    }

    public void setResult(boolean _result) {
        this.result = _result;
    }

    /**
     * Writes fields in tag order 0, 1, 2, so new InterceptReason(false, 2, 1000L) produces three
     * tagged entries that readFrom maps back to the same fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        _os.write(this.blacklistInterceptType, 1);
        _os.write(this.blacklistInterceptFinishTime, 2);
    }

    /**
     * Rebuilds an instance from the single byte array that writeToParcel stored, so this read must
     * mirror that one writeByteArray call.
     */
    public static final Creator<InterceptReason> CREATOR = new Creator<InterceptReason>() {
        public InterceptReason createFromParcel(Parcel _source) {
            Parcel parcel = _source;
            byte[] _data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_data);
            InterceptReason _r = new InterceptReason();
            _r.readFrom(jceInputStream);
            return _r;
        }

        public InterceptReason[] newArray(int size) {
            return new InterceptReason[size];
        }
    };

    /**
     * Encodes to JCE bytes first and then stores them as one byte array; _flags is not consulted.
     */
    public void writeToParcel(Parcel _parcel, int _flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] _data = jceOutputStream.toByteArray();
        _parcel.writeByteArray(_data);
    }

    public InterceptReason(boolean _result, int _blacklistInterceptType, long _blacklistInterceptFinishTime) {
        setResult(_result);
        setBlacklistInterceptType(_blacklistInterceptType);
        setBlacklistInterceptFinishTime(_blacklistInterceptFinishTime);
    }

    public int describeContents() {
        return 0;
    }
}
