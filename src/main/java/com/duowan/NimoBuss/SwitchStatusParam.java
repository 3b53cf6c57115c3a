/*
 * Holds a BaseParam and a device id string, and converts the object to and from Jce bytes. writeTo
 * and readFrom are a matched pair: both use index 0 for baseParam and 1 for deviceId. The
 * Parcelable hooks reuse that pair. writeToParcel stores the writeTo output as one byte array.
 * CREATOR passes that array to a new JceInputStream and runs readFrom on a fresh instance.
 * readFrom hands one static BaseParam, shared by every instance, to the stream call for index 0.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SwitchStatusParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel. The parcel holds only the byte
     * array, so the no-arg constructor runs first and readFrom then replaces both fields.
     */
    public static final Creator<SwitchStatusParam> CREATOR = new Creator<SwitchStatusParam>() {
        // Returns an array of nulls of the requested size, which is what Parcelable.Creator asks
        // for.
        public SwitchStatusParam[] newArray(int size) {
            return new SwitchStatusParam[size];
        }

        public SwitchStatusParam createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.a(buf);
            SwitchStatusParam ret = new SwitchStatusParam();
            ret.readFrom(js);
            return ret;
        }
    };
    /**
     * Static, so all instances share it. It is created on the first readFrom and reused by every
     * later call.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public String deviceId = "";

    /**
     * Runs the setters with the field initialisers, so a new instance has baseParam null and
     * deviceId empty.
     */
    public SwitchStatusParam() {
        setBaseParam(this.baseParam);
        setDeviceId(this.deviceId);
    }

    public SwitchStatusParam(BaseParam baseParam, String deviceId) {
        setBaseParam(baseParam);
        setDeviceId(deviceId);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String className() {
        return "NimoBuss.SwitchStatusParam";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass() rather than instanceof, so a subclass instance is never equal to a plain
        // SwitchStatusParam even when the fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SwitchStatusParam _o = (SwitchStatusParam) o;
        // Checks baseParam first and returns false at the first mismatch, so deviceId is only
        // compared when the baseParam values match.
        if (!JceUtil.a(this.baseParam, _o.baseParam) || !JceUtil.a((Object) this.deviceId, (Object) _o.deviceId)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.SwitchStatusParam";
    }

    public int hashCode() {
        // Arrays.hashCode over two element hashes h0 and h1 yields (31 + h0) * 31 + h1, that is
        // 961 + 31*h0 + h1, with int overflow wrapping.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.deviceId)});
    }

    /**
     * Null fields are left out entirely. A default instance therefore contributes only deviceId,
     * at index 1. readFrom must keep the same indices or a parcel round trip mixes up the fields.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }
        if (this.deviceId != null) {
            _os.c(this.deviceId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The cache check just above must run first, because this call is handed cache_baseParam
        // for index 0.
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        setDeviceId(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.deviceId, "deviceId");
    }

    /**
     * flags is not used. The whole object travels as one byte array, which createFromParcel reads
     * back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.b());
    }

    /**
     * Zero means the parcel content holds no file descriptors; only the byte array is written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown, so callers must
     * allow for a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
