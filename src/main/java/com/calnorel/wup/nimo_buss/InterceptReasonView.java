/*
 * Carries the same three fields as InterceptReason, with the same JCE tags 0 to 2, but under its
 * own schema and Java class names, and it travels across Android Parcels. writeTo and readFrom
 * define the wire layout. writeToParcel wraps that encoding in one byte array, and CREATOR decodes
 * it into a new instance. equals, hashCode and display iterate the same fields, so any change to
 * the field set must reach all of them together with both tag lists.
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

public class InterceptReasonView extends JceStruct implements Cloneable, Parcelable {
    public boolean result = true;
    public int blacklistInterceptType = 0;
    public long blacklistInterceptFinishTime = 0;

    /**
     * Passes each default through its setter, which leaves result true and both numbers at 0.
     */
    public InterceptReasonView() {
        setResult(this.result);
        setBlacklistInterceptType(this.blacklistInterceptType);
        setBlacklistInterceptFinishTime(this.blacklistInterceptFinishTime);
    }

    public String className() {
        return "NimoBuss.InterceptReasonView";
    }

    /**
     * This is a shallow Object.clone; with only primitive fields, the copy shares no state with
     * the original.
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
        // Because of the exact getClass comparison, an InterceptReason with identical values is
        // still not equal to this object.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        InterceptReasonView _o = (InterceptReasonView) other;
        if (JceUtil.equals(this.result, _o.result) && JceUtil.equals(this.blacklistInterceptType, _o.blacklistInterceptType) && JceUtil.equals(this.blacklistInterceptFinishTime, _o.blacklistInterceptFinishTime)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.InterceptReasonView";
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

    public int hashCode() {
        // The hash is built from the three per-field JceUtil hashes, matching the fields that
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.blacklistInterceptType), JceUtil.hashCode(this.blacklistInterceptFinishTime)});
    }

    /**
     * Tag numbers must stay in step with writeTo. Each read is optional (false), and the field's
     * current value is supplied as the default.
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
     * Every field is written unconditionally, since primitives cannot be null; for example, (true,
     * 1, 500L) becomes entries at tags 0, 1 and 2.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        _os.write(this.blacklistInterceptType, 1);
        _os.write(this.blacklistInterceptFinishTime, 2);
    }

    public static final Creator<InterceptReasonView> CREATOR = new Creator<InterceptReasonView>() {
        // Reads back the one byte array written by writeToParcel and decodes it into a new
        // instance through readFrom.
        public InterceptReasonView createFromParcel(Parcel _source) {
            Parcel parcel = _source;
            byte[] _data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_data);
            InterceptReasonView _r = new InterceptReasonView();
            _r.readFrom(jceInputStream);
            return _r;
        }

        public InterceptReasonView[] newArray(int size) {
            return new InterceptReasonView[size];
        }
    };

    /**
     * The Parcel holds exactly one byte array of JCE bytes, and _flags has no effect on it.
     */
    public void writeToParcel(Parcel _parcel, int _flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] _data = jceOutputStream.toByteArray();
        _parcel.writeByteArray(_data);
    }

    public InterceptReasonView(boolean _result, int _blacklistInterceptType, long _blacklistInterceptFinishTime) {
        setResult(_result);
        setBlacklistInterceptType(_blacklistInterceptType);
        setBlacklistInterceptFinishTime(_blacklistInterceptFinishTime);
    }

    public int describeContents() {
        return 0;
    }
}
