/*
 * A data holder for a switch setting that pairs a BaseParam with two int fields, an anchor id and
 * a device id. These are serialized through the JCE stream classes under the numbers 0 to 4.
 * writeTo skips a null baseParam or a null deviceId and always writes the numeric fields. readFrom
 * reads all five fields back under the same numbers. Parcelable support stores the writeTo output
 * as one byte array that CREATOR hands back to readFrom. equals, hashCode and display cover the
 * five instance fields in declaration order.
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

/**
 * 开关基础参数
 */
public class OnOrOffParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * A static holder created on the first readFrom and reused by every later call on any
     * instance. It is passed to the stream with the baseParam number.
     */
    static BaseParam cache_baseParam;
    static int cache_type;
    public BaseParam baseParam = null;
    public int type = 0;// 开关类型
    public int status = 0;// 开关状态
    public long anchorId = 0;// 主播UID
    /**
     * Because deviceId starts empty rather than null, a default instance still writes number 4.
     */
    public String deviceId = "";// 设备Id(唯一设备标识)

    /**
     * Re-applies the initializer values through the setters: a null baseParam, zeros for the
     * numeric fields and an empty deviceId.
     */
    public OnOrOffParam() {
        setBaseParam(this.baseParam);
        setType(this.type);
        setStatus(this.status);
        setAnchorId(this.anchorId);
        setDeviceId(this.deviceId);
    }

    /**
     * Values are stored as given. A null baseParam or deviceId is later left out by writeTo.
     */
    public OnOrOffParam(BaseParam baseParam, int type, int status, long anchorId, String deviceId) {
        setBaseParam(baseParam);
        setType(type);
        setStatus(status);
        setAnchorId(anchorId);
        setDeviceId(deviceId);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class match is required, so subclass instances never compare equal to this
        // class.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        OnOrOffParam t = (OnOrOffParam) other;
        // Checks the fields in declaration order, and the first mismatch returns false. deviceId
        // is cast to Object so Java picks the Object overload.
        if (!JceUtil.a(this.baseParam, t.baseParam) || !JceUtil.a(this.type, t.type) || !JceUtil.a(this.status, t.status) || !JceUtil.a(this.anchorId, t.anchorId) || !JceUtil.a((Object) this.deviceId, (Object) t.deviceId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the five per-field values as 31*result + value, starting from 1.
        // If all five were 0, the result would be 31^5 = 28629151. The element order is part of
        // the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.type), JceUtil.a(this.status), JceUtil.a(this.anchorId), JceUtil.a(this.deviceId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // baseParam and deviceId are optional in the output. type, status and anchorId are written
        // under 1 to 3 on every call.
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }
        _os.a(this.type, 1);
        _os.a(this.status, 2);
        _os.a(this.anchorId, 3);
        if (this.deviceId != null) {
            _os.c(this.deviceId, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The numbers must line up with writeTo, because the Parcel round trip reads with readFrom
        // exactly what writeTo wrote.
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        setType(_is.a(this.type, 1, false));
        setStatus(_is.a(this.status, 2, false));
        setAnchorId(_is.a(this.anchorId, 3, false));
        // deviceId is read with only its number and false, and whatever comes back replaces the
        // field.
        setDeviceId(_is.a(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.type, "type");
        _ds.a(this.status, "status");
        _ds.a(this.anchorId, "anchorId");
        _ds.a(this.deviceId, "deviceId");
    }

    public String className() {
        return "NimoBuss.OnOrOffParam";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.OnOrOffParam";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole struct is one byte array inside the parcel, which is why CREATOR reads it with
        // a single createByteArray.
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<OnOrOffParam> CREATOR = new Creator() {
        // Builds a new instance with the no-argument constructor, then fills it by running
        // readFrom over the parcel's bytes.
        public OnOrOffParam readFromParcel(Parcel parcel) {
            JceInputStream __jis = new JceInputStream();
            __jis.a(parcel.createByteArray());
            OnOrOffParam jceStruct = new OnOrOffParam();
            jceStruct.readFrom(__jis);
            return jceStruct;
        }

        public OnOrOffParam[] newTypedArray(int size) {
            return new OnOrOffParam[size];
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }
    };
}
