/*
 * Holds a response made of an error code, a total count and a list of LotteryEventData, and moves
 * it to and from a Jce stream as a JceStruct. writeTo sends the fields under the numbers 0, 1 and
 * 2, and readFrom reads them back under the same numbers, so the two methods must change together
 * when a field is added or renumbered. readFrom depends on a static prototype list that it builds
 * on its first call. equals, hashCode and display all walk the same three fields in declaration
 * order.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimobase.LotteryEventData;

/**
 * Not final, but equals compares exact classes, so an instance of a subclass never equals an
 * instance of this class.
 */
public class QueryLotteryEventListRsp extends JceStruct implements Cloneable {
    public int iErrCode = 0;

    public int iTotalCount = 0;

    public ArrayList<LotteryEventData> vData = null;

    /**
     * Passes each field's own initial value through its setter, leaving 0, 0 and a null list.
     */
    public QueryLotteryEventListRsp() {
        this.setIErrCode(this.iErrCode);
        this.setITotalCount(this.iTotalCount);
        this.setVData(this.vData);
    }

    /**
     * The setters only assign, so a null list or any int values are stored as given.
     */
    public QueryLotteryEventListRsp(int iErrCode, int iTotalCount, ArrayList<LotteryEventData> vData) {
        this.setIErrCode(iErrCode);
        this.setITotalCount(iTotalCount);
        this.setVData(vData);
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

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            QueryLotteryEventListRsp other = (QueryLotteryEventListRsp)o;
            // Checks iErrCode, then iTotalCount, then vData, and returns false at the first check
            // that fails.
            return !JceUtil.a(this.iErrCode, other.iErrCode)?false:(!JceUtil.a(this.iTotalCount, other.iTotalCount)?false:JceUtil.a((Object)this.vData, (Object)other.vData));
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.iErrCode), JceUtil.a(this.iTotalCount), JceUtil.a(this.vData)};
        // Arrays.hashCode folds the three values h0, h1 and h2 as 31*(31*(31+h0)+h1)+h2; for 1, 2
        // and 3 that is 31*(31*32+2)+3 = 30817.
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object o = null;

        try {
            // The result is null only if super.clone throws CloneNotSupportedException, which the
            // empty catch drops.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.iErrCode, 0);
        stream.a(this.iTotalCount, 1);
        // A null list is left out, so the output then holds nothing under number 2.
        if(this.vData != null) {
            stream.a(this.vData, 2);
        }

    }

    /**
     * Static, so every instance shares one list once readFrom has built it; it holds one
     * LotteryEventData and is handed to the stream when the list is read.
     */
    static ArrayList<LotteryEventData> cache_vData;

    public void readFrom(JceInputStream stream) {
        this.setIErrCode(stream.a(this.iErrCode, 0, false));
        this.setITotalCount(stream.a(this.iTotalCount, 1, false));
        // Built only on the first readFrom call of any instance, and reused by every later call.
        if(cache_vData == null) {
            cache_vData = new ArrayList<>();
            LotteryEventData data = new LotteryEventData();
            cache_vData.add(data);
        }

        this.setVData((ArrayList)stream.a((Object)cache_vData, 2, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.iErrCode, "iErrCode");
        displayer.a(this.iTotalCount, "iTotalCount");
        displayer.a(this.vData, "vData");
    }

    public String className() {
        return "Nimo.QueryLotteryEventListRsp";
    }

    public String fullClassName() {
        return "QueryLotteryEventListRsp";
    }
}
