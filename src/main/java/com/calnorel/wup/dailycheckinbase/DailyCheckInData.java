/*
 * Pairs a day value with a check-in status and encodes them as JCE tags 0 and 1. writeToParcel and
 * CREATOR wrap that same encoding in a single Parcel byte array. Both fields are ints, so writeTo
 * always writes both tags and nothing is skipped for null.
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

public class DailyCheckInData extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<DailyCheckInData> CREATOR = new Creator<DailyCheckInData>() {
        // Decodes the array written by writeToParcel into a fresh instance via readFrom.
        public DailyCheckInData createFromParcel(Parcel _in) {
            byte[] byteArray = _in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(byteArray);
            DailyCheckInData _tmpObj = new DailyCheckInData();
            _tmpObj.readFrom(is);
            return _tmpObj;
        }

        public DailyCheckInData[] newArray(int size) {
            return new DailyCheckInData[size];
        }
    };

    public int iDay = 0;
    public int iCheckInStatus = 0;

    /**
     * Runs the initial zeros through the setters, so a new object has day 0 and status 0.
     */
    public DailyCheckInData() {
        this.setIDay(this.iDay);
        this.setICheckInStatus(this.iCheckInStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DailyCheckInData(int iDay, int iCheckInStatus) {
        this.setIDay(iDay);
        this.setICheckInStatus(iCheckInStatus);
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
        _ds.display(this.iDay, "iDay");
        _ds.display(this.iCheckInStatus, "iCheckInStatus");
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (getClass() != other.getClass())
            return false;
        DailyCheckInData o = (DailyCheckInData) other;
        return (JceUtil.equals(this.iDay, o.iDay)) && (JceUtil.equals(this.iCheckInStatus, o.iCheckInStatus));
    }

    @Override
    public int hashCode() {
        // For field hashes a and b this yields 31*(31+a)+b; for example, 3 and 1 give 31*34+1 =
        // 1055.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iDay), JceUtil.hashCode(this.iCheckInStatus)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Both fields are ints, so the shallow copy from Object.clone holds no references
            // shared with the original.
            o = (Object) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current values with required set to false means a missing tag keeps the
        // existing day or status.
        this.setIDay(_is.read(this.iDay, 0, false));
        this.setICheckInStatus(_is.read(this.iCheckInStatus, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // These tag numbers must match readFrom, or a round trip through writeToParcel and CREATOR
        // puts values under the wrong fields or drops them.
        _os.write(this.iDay, 0);
        _os.write(this.iCheckInStatus, 1);
    }

    public String className() {
        return "Nimo.DailyCheckInData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.dailycheckinbase.DailyCheckInData";
    }

    public void setIDay(int iDay) {
        this.iDay = iDay;
    }


    public int getIDay() {
        return this.iDay;
    }


    public void setICheckInStatus(int iCheckInStatus) {
        this.iCheckInStatus = iCheckInStatus;
    }


    public int getICheckInStatus() {
        return this.iCheckInStatus;
    }

}
