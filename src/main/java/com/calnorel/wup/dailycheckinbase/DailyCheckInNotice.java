/*
 * Wraps a single long, lUID, encoded as JCE tag 0. writeToParcel and CREATOR carry that encoding
 * as one Parcel byte array, and equals and hashCode both depend on that one field.
 */
package com.calnorel.wup.dailycheckinbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DailyCheckInNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<DailyCheckInNotice> CREATOR = new Creator<DailyCheckInNotice>() {
        // Reverses writeToParcel by decoding the stored byte array through readFrom.
        public DailyCheckInNotice createFromParcel(Parcel _in) {
            byte[] byteArray = _in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(byteArray);
            DailyCheckInNotice _tmpObj = new DailyCheckInNotice();
            _tmpObj.readFrom(is);
            return _tmpObj;
        }

        public DailyCheckInNotice[] newArray(int size) {
            return new DailyCheckInNotice[size];
        }
    };

    public long lUID = 0;

    /**
     * Routes the initial 0 through the setter, so a new notice starts with lUID 0.
     */
    public DailyCheckInNotice() {
        this.setLUID(this.lUID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DailyCheckInNotice(long lUID) {
        this.setLUID(lUID);
    }

    @Override
    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        _out.writeByteArray(os.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lUID, "lUID");
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (getClass() != other.getClass())
            return false;
        DailyCheckInNotice o = (DailyCheckInNotice) other;
        return (JceUtil.equals(this.lUID, o.lUID));
    }

    @Override
    public int hashCode() {
        // JceUtil.hashCode turns the long into an int, and Arrays.hashCode over that one element
        // gives 31 plus that hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUID)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // lUID is a primitive, so the shallow copy shares no state with the original.
            o = (Object) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // The current lUID is the fallback when tag 0 is absent, because the read is not required.
        this.setLUID(_is.read(this.lUID, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always writes tag 0, so every encoded notice carries the value, including 0.
        _os.write(this.lUID, 0);
    }

    public String className() {
        return "Nimo.DailyCheckInNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.dailycheckinbase.DailyCheckInNotice";
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }


    public long getLUID() {
        return this.lUID;
    }

}
