/*
 * Holds a BaseParam and a device identifier string as a JCE struct that can also be passed between
 * Android components as a Parcelable. Parceling is layered on the JCE encoding: writeToParcel
 * stores the bytes produced by writeTo as one byte array, and CREATOR decodes that array through
 * readFrom into a fresh instance. Both directions rely on the same tags, 0 for baseParam and 1 for
 * deviceId, so a tag changed in one method must be changed in the other.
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

public class SwitchStatusParam extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created once, on the first decode; readFrom hands it to the
     * stream only as a template for the struct type expected at tag 0.
     */
    static BaseParam cache_baseParam;
    public static final Parcelable.Creator<SwitchStatusParam> CREATOR = new Parcelable.Creator<SwitchStatusParam>() {

        @Override
        public SwitchStatusParam createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel, so both sides depend on
            // that one-array layout.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SwitchStatusParam switchStatusParam = new SwitchStatusParam();
            switchStatusParam.readFrom(jceInputStream);
            return switchStatusParam;
        }

        @Override
        public SwitchStatusParam[] newArray(int size) {
            return new SwitchStatusParam[size];
        }
    };
    public BaseParam baseParam = null;
    public String deviceId = "";

    public SwitchStatusParam() {
        setBaseParam(this.baseParam);
        setDeviceId(this.deviceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SwitchStatusParam(BaseParam baseParam, String deviceId) {
        setBaseParam(baseParam);
        setDeviceId(deviceId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped rather than written, so a decoder sees that tag as absent.
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        if (this.deviceId != null) {
            jceOutputStream.write(this.deviceId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The false argument marks each tag optional, so a stream that lacks it does not make the
        // read fail.
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        setDeviceId(jceInputStream.readString(1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.deviceId, "deviceId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SwitchStatusParam switchStatusParam = (SwitchStatusParam) obj;
        if (JceUtil.equals(this.baseParam, switchStatusParam.baseParam) && JceUtil.equals(this.deviceId, switchStatusParam.deviceId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the two field hashes in tag order as 31 * (31 + h0) + h1, using the same pair of
        // fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.deviceId)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares this object's BaseParam
            // instance; the null branch is reached only if the class stops implementing Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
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

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.SwitchStatusParam";
    }

    public String className() {
        return "NimoBuss.SwitchStatusParam";
    }
}
