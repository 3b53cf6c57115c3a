/*
 * Carries a request for gift journal entries with these fields: an optional BaseParam, an optional
 * list of integer opsType values, a long page cursor, an int page size, and long start and end
 * times, under JCE tags 0 to 5. writeTo emits them in tag order and skips the two reference fields
 * when they are null. readFrom reads the same tags back, using the static caches as type templates
 * for the nested struct and the list. Android Parcel support reuses that encoding as an opaque
 * byte array, so the tag layout is the only format to keep consistent.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.ArrayList;
import java.util.Arrays;

public class GiftJournalReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both caches are static, created on the first readFrom of any instance and then shared by all
     * later decodes; they only shape decoding and hold no request data.
     */
    static BaseParam cache_baseParam;
    static ArrayList<Integer> cache_opsType;
    public static final Parcelable.Creator<GiftJournalReq> CREATOR = new Parcelable.Creator<GiftJournalReq>() {
        @Override
        public GiftJournalReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GiftJournalReq giftJournalReq = new GiftJournalReq();
            giftJournalReq.readFrom(jceInputStream);
            return giftJournalReq;
        }

        @Override
        public GiftJournalReq[] newArray(int size) {
            return new GiftJournalReq[size];
        }
    };
    public BaseParam baseParam = null;
    public ArrayList<Integer> opsType = null;
    public long pageCursor = 0;
    public int pageSize = 0;
    public long startTime = 0;
    public long endTime = 0;

    /**
     * baseParam and opsType stay null and the numbers stay 0, so a default request writes only
     * tags 2 to 5.
     */
    public GiftJournalReq() {
        setBaseParam(null);
        setOpsType(this.opsType);
        setPageCursor(this.pageCursor);
        setPageSize(this.pageSize);
        setStartTime(this.startTime);
        setEndTime(this.endTime);
    }

    public String className() {
        return "NimoBuss.GiftJournalReq";
    }

    /**
     * Object.clone copies references, so the clone and the original share one BaseParam and one
     * opsType list; adding a value to one list shows in both.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.opsType, "opsType");
        jceDisplayer.display(this.pageCursor, "pageCursor");
        jceDisplayer.display(this.pageSize, "pageSize");
        jceDisplayer.display(this.startTime, "startTime");
        jceDisplayer.display(this.endTime, "endTime");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GiftJournalReq giftJournalReq = (GiftJournalReq) obj;
        return JceUtil.equals(this.baseParam, giftJournalReq.baseParam) && JceUtil.equals(this.opsType, giftJournalReq.opsType) && JceUtil.equals(this.pageCursor, giftJournalReq.pageCursor) && JceUtil.equals(this.pageSize, giftJournalReq.pageSize) && JceUtil.equals(this.startTime, giftJournalReq.startTime) && JceUtil.equals(this.endTime, giftJournalReq.endTime);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.GiftJournalReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public ArrayList<Integer> getOpsType() {
        return this.opsType;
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
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.opsType), JceUtil.hashCode(this.pageCursor), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.startTime), JceUtil.hashCode(this.endTime)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // The list template needs one element so the stream can tell that tag 1 holds integers;
        // the 0 placed in it is a type sample, not an opsType value.
        if (cache_opsType == null) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            cache_opsType = arrayList;
            arrayList.add(0);
        }
        // The raw ArrayList cast drops the element type, so treating the result as
        // ArrayList<Integer> rests on the template built above.
        setOpsType((ArrayList) jceInputStream.read(cache_opsType, 1, false));
        // Each numeric read passes the current value as the fallback, so a missing optional tag
        // leaves that field as it was.
        setPageCursor(jceInputStream.read(this.pageCursor, 2, false));
        setPageSize(jceInputStream.read(this.pageSize, 3, false));
        setStartTime(jceInputStream.read(this.startTime, 4, false));
        setEndTime(jceInputStream.read(this.endTime, 5, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setOpsType(ArrayList<Integer> opsType) {
        this.opsType = opsType;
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
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
        // A null opsType leaves out tag 1 altogether, which differs on the wire from an empty
        // list; a list of [3, 5] is written as a two-element list under tag 1.
        ArrayList<Integer> arrayList = this.opsType;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
        // pageCursor, startTime and endTime are written as longs and pageSize as an int, and
        // readFrom reads each tag with the same type, so changing a field's Java type means
        // changing both methods.
        jceOutputStream.write(this.pageCursor, 2);
        jceOutputStream.write(this.pageSize, 3);
        jceOutputStream.write(this.startTime, 4);
        jceOutputStream.write(this.endTime, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The list is stored by reference, so later changes to the caller's list change what writeTo
     * sends.
     */
    public GiftJournalReq(BaseParam baseParam, ArrayList<Integer> arrayList, long pageCursor, int pageSize, long startTime, long endTime) {
        setBaseParam(baseParam);
        setOpsType(arrayList);
        setPageCursor(pageCursor);
        setPageSize(pageSize);
        setStartTime(startTime);
        setEndTime(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
