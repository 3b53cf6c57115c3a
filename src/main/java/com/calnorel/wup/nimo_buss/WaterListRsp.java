/*
 * Holds one page of results (a page cursor, a list of WaterItem records and a total count) and
 * converts it to and from the JCE tagged binary format. Both writeTo and readFrom use tag 0 for
 * the cursor, 1 for the list and 2 for the count. The list entries are WaterItem structs, so their
 * layout inside tag 1 follows WaterItem's own tags. Parcel support wraps the same JCE bytes in one
 * byte array.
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

public class WaterListRsp extends JceStruct implements Cloneable, Parcelable {

    public long pageCursor = 0;
    public ArrayList<WaterItem> waterItemList = null;
    /**
     * Encoded under tag 2 and shown by display under the label tatalCount.
     */
    public long tatalCount = 0;

    /**
     * Shared template for decoding tag 1. It holds one empty WaterItem so the stream has an
     * element to decode the list's entries as; it is built once, on the first readFrom.
     */
    static ArrayList<WaterItem> cache_waterItemList;

    public WaterListRsp() {
        setPageCursor(this.pageCursor);
        setWaterItemList(this.waterItemList);
        setTatalCount(this.tatalCount);
    }

    /**
     * Keeps the given list reference as it is; the setter takes no copy, so later changes to the
     * caller's list show up in this response.
     */
    public WaterListRsp(long pageCursor, ArrayList<WaterItem> waterItemList, long tatalCount) {
        setPageCursor(pageCursor);
        setWaterItemList(waterItemList);
        setTatalCount(tatalCount);
    }

    public String className() {
        return "NimoBuss.WaterListRsp";
    }

    @Override
    public Object clone() {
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
        jceDisplayer.display(this.pageCursor, "pageCursor");
        jceDisplayer.display(this.waterItemList, "waterItemList");
        jceDisplayer.display(this.tatalCount, "tatalCount");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WaterListRsp waterListRsp = (WaterListRsp) obj;
        if (!JceUtil.equals(this.pageCursor, waterListRsp.pageCursor) || !JceUtil.equals(this.waterItemList, waterListRsp.waterItemList) || !JceUtil.equals(this.tatalCount, waterListRsp.tatalCount)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.WaterListRsp";
    }

    public long getPageCursor() {
        return this.pageCursor;
    }

    public long getTatalCount() {
        return this.tatalCount;
    }

    public ArrayList<WaterItem> getWaterItemList() {
        return this.waterItemList;
    }

    @Override
    public int hashCode() {
        // Hashes the list through JceUtil.hashCode alongside the two counts, matching the three
        // fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.pageCursor), JceUtil.hashCode(this.waterItemList), JceUtil.hashCode(this.tatalCount)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The cursor is read first, under tag 0, the same tag writeTo uses for it.
        setPageCursor(jceInputStream.read(this.pageCursor, 0, false));
        if (cache_waterItemList == null) {
            cache_waterItemList = new ArrayList<>();
            cache_waterItemList.add(new WaterItem());
        }
        // The result is cast through the raw ArrayList type because the stream's read returns an
        // untyped object.
        setWaterItemList((ArrayList) jceInputStream.read(cache_waterItemList, 1, false));
        setTatalCount(jceInputStream.read(this.tatalCount, 2, false));
    }

    public void setPageCursor(long pageCursor) {
        this.pageCursor = pageCursor;
    }

    public void setTatalCount(long tatalCount) {
        this.tatalCount = tatalCount;
    }

    public void setWaterItemList(ArrayList<WaterItem> waterItemList) {
        this.waterItemList = waterItemList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.pageCursor, 0);
        ArrayList<WaterItem> waterItemList = this.waterItemList;
        // A null list is left out of the bytes, while an empty list is still written under tag 1.
        if (waterItemList != null) {
            jceOutputStream.write(waterItemList, 1);
        }
        jceOutputStream.write(this.tatalCount, 2);
    }

    public static final Creator<WaterListRsp> CREATOR = new Creator<WaterListRsp>() {

        @Override
        public WaterListRsp createFromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel and decodes it with readFrom into a
            // new response.
            byte[] bytes = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            WaterListRsp rsp = new WaterListRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public WaterListRsp[] newArray(int size) {
            return new WaterListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
