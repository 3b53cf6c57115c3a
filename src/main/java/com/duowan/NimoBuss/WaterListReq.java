/*
 * Holds six request values, a nested BaseParam, a long cursor, two ints and two longs, as a Jce
 * struct that can also be passed between Android components as a Parcelable. Each value has a
 * fixed tag. writeTo hands the values to a JceOutputStream under tags 0 to 5, and readFrom takes
 * them back from a JceInputStream under the same tags in the same order. display prints them by
 * name. The Parcelable path is built on these bytes: writeToParcel stores the output of writeTo as
 * one byte array, and CREATOR decodes that array through readFrom into a fresh instance.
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

public class WaterListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * May be null, and is null by default. In that case writeTo leaves tag 0 out of the stream,
     * while the five numeric fields are always passed.
     */
    public BaseParam baseParam = null;
    public long pageCursor = 0;
    public int pageSize = 0;
    public int lastMonths = 0;
    public long startTime = 0;
    public long endTime = 0;

    /**
     * Each setter receives the field's own initializer, so a new instance has a null baseParam and
     * every number set to 0. CREATOR relies on this state before readFrom fills the fields in.
     */
    public WaterListReq() {
        setBaseParam(this.baseParam);
        setPageCursor(this.pageCursor);
        setPageSize(this.pageSize);
        setLastMonths(this.lastMonths);
        setStartTime(this.startTime);
        setEndTime(this.endTime);
    }

    /**
     * Stores the given BaseParam reference as it is, null included. The numbers are stored without
     * any range checks.
     */
    public WaterListReq(BaseParam baseParam, long pageCursor, int pageSize, int lastMonths, long startTime, long endTime) {
        setBaseParam(baseParam);
        setPageCursor(pageCursor);
        setPageSize(pageSize);
        setLastMonths(lastMonths);
        setStartTime(startTime);
        setEndTime(endTime);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getPageCursor() {
        return this.pageCursor;
    }

    public void setPageCursor(long pageCursor) {
        this.pageCursor = pageCursor;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getLastMonths() {
        return this.lastMonths;
    }

    public void setLastMonths(int lastMonths) {
        this.lastMonths = lastMonths;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Objects are equal only when their runtime classes match exactly, so a subclass instance
     * never equals a WaterListReq. All six fields are compared, and hashCode uses the same six, so
     * equal objects hash equally.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            WaterListReq waterListReq = (WaterListReq) obj;
            return JceUtil.a(this.baseParam, waterListReq.baseParam) && JceUtil.a(this.pageCursor, waterListReq.pageCursor) && JceUtil.a(this.pageSize, waterListReq.pageSize) && JceUtil.a(this.lastMonths, waterListReq.lastMonths) && JceUtil.a(this.startTime, waterListReq.startTime) && JceUtil.a(this.endTime, waterListReq.endTime);
        }
        return false;
    }

    /**
     * Each field is reduced to one int, and Arrays.hashCode folds them in order as 31 * running +
     * value, starting from 1. This means swapping the values of two fields usually changes the
     * hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.pageCursor), JceUtil.a(this.pageSize), JceUtil.a(this.lastMonths), JceUtil.a(this.startTime), JceUtil.a(this.endTime)});
    }

    /**
     * Returns null instead of throwing when CloneNotSupportedException occurs, so callers must
     * check the result before casting or using it.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * These tag numbers must stay the same as those in readFrom, or a round trip will put values
     * in the wrong fields. A null baseParam is omitted rather than written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.a((JceStruct) this.baseParam, 0);
        }
        jceOutputStream.a(this.pageCursor, 1);
        jceOutputStream.a(this.pageSize, 2);
        jceOutputStream.a(this.lastMonths, 3);
        jceOutputStream.a(this.startTime, 4);
        jceOutputStream.a(this.endTime, 5);
    }

    /**
     * cache_baseParam is created once, the first time this runs, and is then shared by every
     * instance's readFrom as the object passed for tag 0. Whatever the stream returns for that tag
     * replaces baseParam.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setPageCursor(jceInputStream.a(this.pageCursor, 1, false));
        setPageSize(jceInputStream.a(this.pageSize, 2, false));
        setLastMonths(jceInputStream.a(this.lastMonths, 3, false));
        setStartTime(jceInputStream.a(this.startTime, 4, false));
        setEndTime(jceInputStream.a(this.endTime, 5, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a((JceStruct) this.baseParam, "baseParam");
        jceDisplayer.a(this.pageCursor, "pageCursor");
        jceDisplayer.a(this.pageSize, "pageSize");
        jceDisplayer.a(this.lastMonths, "lastMonths");
        jceDisplayer.a(this.startTime, "startTime");
        jceDisplayer.a(this.endTime, "endTime");
    }

    /**
     * flags is not used. The whole struct travels as a single byte array, so createFromParcel must
     * read back exactly one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Static, so one instance serves all WaterListReq objects. It starts null and is filled lazily
     * by the first readFrom call.
     */
    static BaseParam cache_baseParam = null;

    public static final Creator<WaterListReq> CREATOR = new Creator<WaterListReq>() {
        public WaterListReq createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel. It reads one byte array, loads it into a new JceInputStream
            // and decodes it through readFrom into an instance made by the default constructor.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            WaterListReq waterListReq = new WaterListReq();
            waterListReq.readFrom(jceInputStream);
            return waterListReq;
        }

        public WaterListReq[] newArray(int size) {
            return new WaterListReq[size];
        }
    };

    /**
     * Fixed text, not taken from the runtime class, so it does not follow a rename or a move of
     * this class.
     */
    public String className() {
        return "NimoBuss.WaterListReq";
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.WaterListReq";
    }
}
