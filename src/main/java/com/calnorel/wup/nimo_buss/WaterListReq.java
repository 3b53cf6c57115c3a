/*
 * Holds the parameters of one paged list query (a BaseParam, a page cursor, a page size, a month
 * count, a start and end time, and a page number) and converts them to and from the JCE tagged
 * binary format. Each field owns a fixed tag, 0 to 6 in declaration order, and writeTo and
 * readFrom use these tags identically, so changing a tag or its number breaks decoding on the
 * other side. writeToParcel and CREATOR carry the same JCE bytes through an Android Parcel as one
 * byte array, and equals and hashCode compare all seven fields.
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

public class WaterListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Optional in the encoding: writeTo omits tag 0 when this is null.
     */
    public BaseParam baseParam = null;
    public long pageCursor = 0;
    public int pageSize = 0;
    public int lastMonths = 0;
    /**
     * No range checks are made in this class: a negative size or a start after the end is stored
     * and sent unchanged.
     */
    public long startTime = 0;
    public long endTime = 0;
    public int page = 0;

    /**
     * Created once, on the first readFrom, and shared across all instances. It only tells the
     * stream what type tag 0 holds; the object the stream returns is what ends up in baseParam.
     */
    static BaseParam cache_baseParam;

    /**
     * Runs each default through its setter, leaving a null baseParam and all numbers at zero.
     */
    public WaterListReq() {
        setBaseParam(this.baseParam);
        setPageCursor(this.pageCursor);
        setPageSize(this.pageSize);
        setLastMonths(this.lastMonths);
        setStartTime(this.startTime);
        setEndTime(this.endTime);
        setPage(this.page);
    }

    public WaterListReq(BaseParam baseParam, long pageCursor, int pageSize, int lastMonths, long startTime, long endTime, int page) {
        setBaseParam(baseParam);
        setPageCursor(pageCursor);
        setPageSize(pageSize);
        setLastMonths(lastMonths);
        setStartTime(startTime);
        setEndTime(endTime);
        setPage(page);
    }

    public String className() {
        return "NimoBuss.WaterListReq";
    }

    @Override
    public Object clone() {
        // Gives back super.clone()'s result, or null if CloneNotSupportedException is thrown and
        // swallowed.
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.pageCursor, "pageCursor");
        jceDisplayer.display(this.pageSize, "pageSize");
        jceDisplayer.display(this.lastMonths, "lastMonths");
        jceDisplayer.display(this.startTime, "startTime");
        jceDisplayer.display(this.endTime, "endTime");
        jceDisplayer.display(this.page, "page");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WaterListReq waterListReq = (WaterListReq) obj;
        // Two requests are equal only when all seven fields match under JceUtil.equals, which
        // keeps equals consistent with hashCode.
        if (!JceUtil.equals(this.baseParam, waterListReq.baseParam) || !JceUtil.equals(this.pageCursor, waterListReq.pageCursor) || !JceUtil.equals(this.pageSize, waterListReq.pageSize) || !JceUtil.equals(this.lastMonths, waterListReq.lastMonths) || !JceUtil.equals(this.startTime, waterListReq.startTime) || !JceUtil.equals(this.endTime, waterListReq.endTime) || !JceUtil.equals(this.page, waterListReq.page)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.WaterListReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public int getLastMonths() {
        return this.lastMonths;
    }

    public int getPage() {
        return this.page;
    }

    public long getPageCursor() {
        return this.pageCursor;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public long getStartTime() {
        return this.startTime;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes in declaration order, so reordering the array
        // changes the hash values.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.pageCursor), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.lastMonths), JceUtil.hashCode(this.startTime), JceUtil.hashCode(this.endTime), JceUtil.hashCode(this.page)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // The remaining fields are read as optional under tags 1 to 6, and each read is given the
        // current field value to fall back on.
        setPageCursor(jceInputStream.read(this.pageCursor, 1, false));
        setPageSize(jceInputStream.read(this.pageSize, 2, false));
        setLastMonths(jceInputStream.read(this.lastMonths, 3, false));
        setStartTime(jceInputStream.read(this.startTime, 4, false));
        setEndTime(jceInputStream.read(this.endTime, 5, false));
        setPage(jceInputStream.read(this.page, 6, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLastMonths(int lastMonths) {
        this.lastMonths = lastMonths;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCursor(long pageCursor) {
        this.pageCursor = pageCursor;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        // A null baseParam leaves tag 0 out of the bytes altogether.
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
        // The numeric fields are always written, zero included.
        jceOutputStream.write(this.pageCursor, 1);
        jceOutputStream.write(this.pageSize, 2);
        jceOutputStream.write(this.lastMonths, 3);
        jceOutputStream.write(this.startTime, 4);
        jceOutputStream.write(this.endTime, 5);
        jceOutputStream.write(this.page, 6);
    }

    public static final Creator<WaterListReq> CREATOR = new Creator<WaterListReq>() {

        @Override
        public WaterListReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel; the two must stay in
            // step.
            byte[] bytes = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            WaterListReq req = new WaterListReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public WaterListReq[] newArray(int size) {
            return new WaterListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo, so the parcel form and the wire form are the same bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
