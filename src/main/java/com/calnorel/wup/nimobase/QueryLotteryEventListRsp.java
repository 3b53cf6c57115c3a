/*
 * Holds an error code, a total count and a list of LotteryEventData entries, and converts them to
 * and from the JCE tagged format under tags 0, 1 and 2. The Parcelable methods reuse that encoding
 * by storing the JCE bytes as one byte array. equals and hashCode cover the same three fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryLotteryEventListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances. readFrom seeds it once with one LotteryEventData, so the stream has
     * an element sample when decoding the tag 2 list.
     */
    static ArrayList<LotteryEventData> cache_vData;

    public static final Parcelable.Creator<QueryLotteryEventListRsp> CREATOR = new Parcelable.Creator<QueryLotteryEventListRsp>() {
        public QueryLotteryEventListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            QueryLotteryEventListRsp queryLotteryEventListRsp = new QueryLotteryEventListRsp();
            queryLotteryEventListRsp.readFrom(jceInputStream);
            return queryLotteryEventListRsp;
        }

        public QueryLotteryEventListRsp[] newArray(int i) {
            return new QueryLotteryEventListRsp[i];
        }
    };

    public int iErrCode = 0;
    public int iTotalCount = 0;
    /**
     * Null by default, and writeTo then omits tag 2, so a fresh response encodes only the two
     * integers.
     */
    public ArrayList<LotteryEventData> vData = null;

    /**
     * Leaves all three fields at their defaults: zero, zero and a null list.
     */
    public QueryLotteryEventListRsp() {
        setIErrCode(0);
        setITotalCount(iTotalCount);
        setVData(vData);
    }

    public QueryLotteryEventListRsp(int iErrCode, int iTotalCount, ArrayList<LotteryEventData> vData) {
        setIErrCode(iErrCode);
        setITotalCount(iTotalCount);
        setVData(vData);
    }

    public String className() {
        return "Nimo.QueryLotteryEventListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryLotteryEventListRsp";
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException, because the exception is
     * swallowed.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * The numeric reads keep the current value as the fallback when their tag is missing. The list
     * read gets no such fallback, so vData takes whatever the stream returns for tag 2.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIErrCode(jceInputStream.read(iErrCode, 0, false));
        setITotalCount(jceInputStream.read(iTotalCount, 1, false));
        if (cache_vData == null) {
            cache_vData = new ArrayList<>();
            cache_vData.add(new LotteryEventData());
        }
        setVData((ArrayList<LotteryEventData>) jceInputStream.read(cache_vData, 2, false));
    }

    /**
     * Both integers are always written, even when they are 0; the list is written only when
     * non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(iErrCode, 0);
        jceOutputStream.write(iTotalCount, 1);
        if (vData != null) {
            jceOutputStream.write(vData, 2);
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iErrCode, "iErrCode");
        jceDisplayer.display(this.iTotalCount, "iTotalCount");
        jceDisplayer.display(this.vData, "vData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QueryLotteryEventListRsp queryLotteryEventListRsp = (QueryLotteryEventListRsp) obj;
        if (JceUtil.equals(this.iErrCode, queryLotteryEventListRsp.iErrCode) && JceUtil.equals(this.iTotalCount, queryLotteryEventListRsp.iTotalCount) && JceUtil.equals(this.vData, queryLotteryEventListRsp.vData)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode folds the three field hashes a, b and c as ((31 + a) * 31 + b) * 31 + c,
     * using the same fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iErrCode), JceUtil.hashCode(this.iTotalCount), JceUtil.hashCode(this.vData)});
    }

    /**
     * Must match CREATOR.createFromParcel, which reads back exactly one byte array and decodes it
     * with readFrom.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public int getITotalCount() {
        return this.iTotalCount;
    }

    public void setITotalCount(int iTotalCount) {
        this.iTotalCount = iTotalCount;
    }

    public ArrayList<LotteryEventData> getVData() {
        return this.vData;
    }

    public void setVData(ArrayList<LotteryEventData> vData) {
        this.vData = vData;
    }

    public int describeContents() {
        return 0;
    }
}
