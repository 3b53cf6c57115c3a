/*
 * Stores a start time, an end time and a config id as three longs, encodes them as JCE tags 0, 1
 * and 2, and reads them back by the same tags. Because all three fields are primitives, writeTo
 * writes every tag on each call. The Parcelable side wraps that same encoding in a byte array, and
 * CREATOR decodes it through readFrom. equals and hashCode cover all three values.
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

public class OperatorConfigTime extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<OperatorConfigTime> CREATOR = new Creator<OperatorConfigTime>() {
        // Turns the byte array from writeToParcel back into an object by decoding it into a
        // default-constructed instance.
        public OperatorConfigTime createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            OperatorConfigTime result = new OperatorConfigTime();
            result.readFrom(jceInputStream);
            return result;
        }

        public OperatorConfigTime[] newArray(int size) {
            return new OperatorConfigTime[size];
        }
    };
    public long configId = 0;
    public long endTime = 0;
    public long startTime = 0;

    /**
     * All three values start at 0 and are set through the setters.
     */
    public OperatorConfigTime() {
        setStartTime(this.startTime);
        setEndTime(this.endTime);
        setConfigId(this.configId);
    }

    /**
     * Arguments come in tag order (startTime, endTime, configId), which matches the order used by
     * writeTo and readFrom.
     */
    public OperatorConfigTime(long startTime, long endTime, long configId) {
        setStartTime(startTime);
        setEndTime(endTime);
        setConfigId(configId);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public long getConfigId() {
        return this.configId;
    }

    public String className() {
        return "NimoBuss.OperatorConfigTime";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.OperatorConfigTime";
    }

    /**
     * There are no null checks here, so every tag is written every time. For example, startTime
     * 100, endTime 200 and configId 7 produce tag 0 = 100, tag 1 = 200 and tag 2 = 7, and a
     * default object still writes three zeros.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.startTime, 0);
        jceOutputStream.write(this.endTime, 1);
        jceOutputStream.write(this.configId, 2);
    }

    /**
     * Each read falls back to the field's current value. Decoding the example above into a new
     * object restores 100, 200 and 7. If the stream held only tags 0 and 1, configId would stay 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setStartTime(jceInputStream.read(this.startTime, 0, false));
        setEndTime(jceInputStream.read(this.endTime, 1, false));
        setConfigId(jceInputStream.read(this.configId, 2, false));
    }

    /**
     * Appends the three values with their names at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.startTime, "startTime");
        jceDisplayer.display(this.endTime, "endTime");
        jceDisplayer.display(this.configId, "configId");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        OperatorConfigTime o = (OperatorConfigTime) other;
        // All three longs must match for two objects to be equal.
        if (JceUtil.equals(this.startTime, o.startTime) && JceUtil.equals(this.endTime, o.endTime) && JceUtil.equals(this.configId, o.configId)) {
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

    /**
     * Combines the same three field hashes with Arrays.hashCode, which keeps it consistent with
     * equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.startTime), JceUtil.hashCode(this.endTime), JceUtil.hashCode(this.configId)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcels the full JCE encoding as a single byte array, and createFromParcel reverses it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
