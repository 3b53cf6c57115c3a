/*
 * Carries a result code, a list of PrizeRecord entries, a total count and a long cursor, and
 * converts them to and from Jce streams using numbers 0 to 3 in declaration order on both sides.
 * readFrom builds a static one-element template list on first use and shares it across instances.
 * equals compares all four fields and clone copies shallowly.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 记录查询响应包
 */
public final class LotteryRecordRsp extends JceStruct implements Cloneable {
    //请求返回码
    public int iCode = 0;
    //中奖信息
    public ArrayList<PrizeRecord> vPrizeRecord = null;
    //总数
    public int iTotalCount = 0;
    //分页游标
    public long lSyncId = 0;

    public LotteryRecordRsp() {
        setICode(iCode);
        setVPrizeRecord(vPrizeRecord);
        setITotalCount(iTotalCount);
        setLSyncId(lSyncId);
    }

    /**
     * Keeps the given list reference without copying; a null list is allowed and makes writeTo
     * leave field 1 out.
     */
    public LotteryRecordRsp(int iCode, ArrayList<PrizeRecord> vPrizeRecord, int iTotalCount, long lSyncId) {
        setICode(iCode);
        setVPrizeRecord(vPrizeRecord);
        setITotalCount(iTotalCount);
        setLSyncId(lSyncId);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<PrizeRecord> getVPrizeRecord() {
        return vPrizeRecord;
    }

    public void setVPrizeRecord(ArrayList<PrizeRecord> vPrizeRecord) {
        this.vPrizeRecord = vPrizeRecord;
    }

    public int getITotalCount() {
        return iTotalCount;
    }

    public void setITotalCount(int iTotalCount) {
        this.iTotalCount = iTotalCount;
    }

    public long getLSyncId() {
        return lSyncId;
    }

    public void setLSyncId(long lSyncId) {
        this.lSyncId = lSyncId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        LotteryRecordRsp o = (LotteryRecordRsp) obj;
        return (JceUtil.a(iCode, o.iCode) && JceUtil.a((Object) vPrizeRecord, (Object) o.vPrizeRecord) && JceUtil.a(iTotalCount, o.iTotalCount) && JceUtil.a(lSyncId, o.lSyncId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow: the clone and the original share one vPrizeRecord list, so adding to
     * one changes the other; null is returned if cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    /**
     * iCode, iTotalCount and lSyncId are always written, but the list only when non-null, so an
     * empty list is still written while a null one is not.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        if (null != vPrizeRecord) {
            _os.a(vPrizeRecord, 1);
        }
        _os.a(iTotalCount, 2);
        _os.a(lSyncId, 3);
    }

    /**
     * Built once holding a single default PrizeRecord, then reused by every readFrom call on any
     * instance as the value passed for field 1.
     */
    static ArrayList<PrizeRecord> cache_vPrizeRecord;

    @Override
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        if (null == cache_vPrizeRecord) {
            cache_vPrizeRecord = new ArrayList<>();
            PrizeRecord tmp = new PrizeRecord();
            cache_vPrizeRecord.add(tmp);
        }
        // The cast is unchecked, and the list returned for number 1 goes into vPrizeRecord through
        // the setter.
        setVPrizeRecord((ArrayList<PrizeRecord>) _is.a((Object) cache_vPrizeRecord, 1, false));
        setITotalCount(_is.a(iTotalCount, 2, false));
        setLSyncId(_is.a(lSyncId, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.a(iCode, "iCode");
        jd.a(vPrizeRecord, "vPrizeRecord");
        jd.a(iTotalCount, "iTotalCount");
        jd.a(lSyncId, "lSyncId");
    }


    public String className() {
        return "Nimo.LotteryRecordRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LotteryRecordRsp";
    }
}
