/*
 * Holds three longs, startTime, endTime and configId, and converts them to and from the JCE binary
 * form and Android parcels. writeTo writes all three fields at positions 0, 1 and 2 with no null
 * checks, since they are primitives. readFrom reads back the same positions in the same order.
 * writeToParcel wraps the writeTo bytes as one byte array, and CREATOR turns that array into a new
 * object through readFrom.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OperatorConfigTime extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<OperatorConfigTime> CREATOR = new Creator<OperatorConfigTime>() {
        @Override
        public OperatorConfigTime[] newArray(int i) {
            return new OperatorConfigTime[i];
        }

        @Override
        public OperatorConfigTime createFromParcel(Parcel parcel) {
            // Expects exactly the byte array from writeToParcel; the new object starts with all
            // three fields at 0 before readFrom sets them.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            OperatorConfigTime operatorConfigTime = new OperatorConfigTime();
            operatorConfigTime.readFrom(jceInputStream);
            return operatorConfigTime;
        }
    };
    public long startTime = 0;

    public long endTime = 0;

    public long configId = 0;

    /**
     * Sends the initializer values through the setters, so every field starts at 0.
     */
    public OperatorConfigTime() {
        setStartTime(startTime);
        setEndTime(endTime);
        setConfigId(configId);
    }

    public OperatorConfigTime(long startTime, long endTime, long configId) {
        setStartTime(startTime);
        setEndTime(endTime);
        setConfigId(configId);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(final long endTime) {
        this.endTime = endTime;
    }

    public long getConfigId() {
        return configId;
    }

    public void setConfigId(final long configId) {
        this.configId = configId;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final OperatorConfigTime operatorConfigTime = (OperatorConfigTime) o;
        // Equal only when the other object has exactly this class and all three longs match.
        return JceUtil.a(startTime, operatorConfigTime.startTime) && JceUtil.a(endTime, operatorConfigTime.endTime) && JceUtil.a(configId, operatorConfigTime.configId);
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.OperatorConfigTime";
    }

    public int hashCode() {
        // Built from the same three fields as equals, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.a(startTime), JceUtil.a(endTime), JceUtil.a(configId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(startTime, 0);
        jceOutputStream.a(endTime, 1);
        jceOutputStream.a(configId, 2);
    }

    /**
     * The flags argument is unused; the parcel receives only the writeTo bytes.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Each read pairs a field's current value with its position number, the same 0, 1 and 2
        // that writeTo uses.
        setStartTime(jceInputStream.a(startTime, 0, false));
        setEndTime(jceInputStream.a(endTime, 1, false));
        setConfigId(jceInputStream.a(configId, 2, false));
    }

    @Override
    public void display(final StringBuilder sb, final int n) {
        // Lists the fields by name in writeTo order into sb, with n passed to JceDisplayer as is.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(startTime, "startTime");
        jceDisplayer.a(endTime, "endTime");
        jceDisplayer.a(configId, "configId");
    }

    public String className() {
        return "NimoBuss.OperatorConfigTime";
    }
}
