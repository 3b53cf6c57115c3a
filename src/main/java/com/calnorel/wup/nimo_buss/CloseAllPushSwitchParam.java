/*
 * Carries a BaseParam, a list of Long ids to except and a device id string as a JCE struct under
 * tags 0, 1 and 2. writeTo emits each field only when it is not null, and readFrom reads all three
 * as optional. readFrom relies on static prototype objects to tell the stream reader which types
 * to build for the struct and the list. Parcel support encodes with writeTo into one byte array,
 * and CREATOR decodes it back through readFrom on a new default instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CloseAllPushSwitchParam extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam = null;
    public String deviceId = "";
    public ArrayList<Long> exceptStreamerId = null;

    /**
     * The setters receive the field defaults, so a default instance has a null baseParam, a null
     * list and an empty deviceId.
     */
    public CloseAllPushSwitchParam() {
        setBaseParam(this.baseParam);
        setExceptStreamerId(this.exceptStreamerId);
        setDeviceId(this.deviceId);
    }

    public String className() {
        return "NimoBuss.CloseAllPushSwitchParam";
    }

    public Object clone() {
        try {
            // The copy is shallow: the clone and the original share the same BaseParam and the
            // same ArrayList, so adding to one list shows in the other.
            return (CloseAllPushSwitchParam) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer jd = new JceDisplayer(sb, iLevel);
        jd.display(this.baseParam, "baseParam");
        jd.display(this.exceptStreamerId, "exceptStreamerId");
        jd.display(this.deviceId, "deviceId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CloseAllPushSwitchParam gen = (CloseAllPushSwitchParam) o;
        // The getClass test means an instance of a subclass is never equal to an instance of this
        // class.
        if (JceUtil.equals(this.baseParam, gen.baseParam) && JceUtil.equals(this.exceptStreamerId, gen.exceptStreamerId) && JceUtil.equals(this.deviceId, gen.deviceId)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CloseAllPushSwitchParam";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public ArrayList<Long> getExceptStreamerId() {
        return this.exceptStreamerId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.exceptStreamerId), JceUtil.hashCode(this.deviceId)});
    }

    public void readFrom(JceInputStream _ios) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _ios.read(cache_baseParam, 0, false));
        // The list prototype holds one Long 0 so the reader can learn the element type from its
        // entry; it is built once and shared by all instances.
        if (cache_exceptStreamerId == null) {
            cache_exceptStreamerId = new ArrayList<>();
            cache_exceptStreamerId.add(Long.valueOf(0));
        }
        setExceptStreamerId((ArrayList) _ios.read(cache_exceptStreamerId, 1, false));
        setDeviceId(_ios.readString(2, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExceptStreamerId(ArrayList<Long> exceptStreamerId) {
        this.exceptStreamerId = exceptStreamerId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        if (this.exceptStreamerId != null) {
            _os.write(this.exceptStreamerId, 1);
        }
        // deviceId starts as an empty string, so it is written unless a caller sets it to null,
        // while baseParam and the list start null and are skipped until set.
        if (this.deviceId != null) {
            _os.write(this.deviceId, 2);
        }
    }

    /**
     * Stores the given references as they are, with no copying and no null checks.
     */
    public CloseAllPushSwitchParam(BaseParam baseParam, ArrayList<Long> exceptStreamerId, String deviceId) {
        setBaseParam(baseParam);
        setExceptStreamerId(exceptStreamerId);
        setDeviceId(deviceId);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CloseAllPushSwitchParam> CREATOR = new Creator<CloseAllPushSwitchParam>() {
        public CloseAllPushSwitchParam createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            CloseAllPushSwitchParam _object = new CloseAllPushSwitchParam();
            _object.readFrom(jis);
            return _object;
        }

        public CloseAllPushSwitchParam[] newArray(int size) {
            return new CloseAllPushSwitchParam[size];
        }
    };
    static BaseParam cache_baseParam;
    static ArrayList<Long> cache_exceptStreamerId;
}
