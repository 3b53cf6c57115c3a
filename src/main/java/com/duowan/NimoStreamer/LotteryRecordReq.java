/*
 * Carries eleven request fields: a user, a batch id string, prize id and name, a type code, paging
 * values, a time range, a long cursor and a client type. It converts them to and from Jce streams.
 * writeTo and readFrom pair each field with the same number, 0 for tUser through 10 for
 * iClientType in declaration order, so a number must never change on one side only. readFrom
 * reuses the static cache_tUser, created on first use, across all instances. equals compares every
 * field, display prints each under its own name, and clone makes a shallow copy.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * 记录查询
 */
public final class LotteryRecordReq extends JceStruct implements Cloneable {
    //用户信息
    public UserId tUser = null;
    //查询参数
    public String sOrderBatchId = "";
    //奖品ID
    public int iPrizeId = 0;
    //奖品名
    public String sPrizeName = "";
    //抽奖消耗类型
    public int iLotteryType = 0;
    //请求奖品个数
    public int iPageSize = 0;
    //请求页码
    public int iPageNum = 0;
    //开始时间
    public int iStartTime = 0;
    //结束时间
    public int iEndTime = 0;
    //分页游标
    public long lSyncId = 0;
    //客户端类型
    public int iClientType = 0;

    /**
     * Feeds each field's declared initial value back through its setter, so a new instance starts
     * with a null user, empty strings and zeros.
     */
    public LotteryRecordReq() {
        setTUser(tUser);
        setSOrderBatchId(sOrderBatchId);
        setIPrizeId(iPrizeId);
        setSPrizeName(sPrizeName);
        setILotteryType(iLotteryType);
        setIPageSize(iPageSize);
        setIPageNum(iPageNum);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
        setLSyncId(lSyncId);
        setIClientType(iClientType);
    }

    /**
     * Assigns all eleven values through the setters without any checks; a null tUser,
     * sOrderBatchId or sPrizeName is kept, and writeTo then leaves that field out.
     */
    public LotteryRecordReq(UserId tUser, String sOrderBatchId, int iPrizeId, String sPrizeName, int iLotteryType, int iPageSize, int iPageNum, int iStartTime, int iEndTime, long lSyncId, int iClientType) {
        setTUser(tUser);
        setSOrderBatchId(sOrderBatchId);
        setIPrizeId(iPrizeId);
        setSPrizeName(sPrizeName);
        setILotteryType(iLotteryType);
        setIPageSize(iPageSize);
        setIPageNum(iPageNum);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
        setLSyncId(lSyncId);
        setIClientType(iClientType);
    }

    public UserId getTUser() {
        return tUser;
    }

    /**
     * Stores the reference as given, so later changes to that UserId show through this request.
     */
    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public String getSOrderBatchId() {
        return sOrderBatchId;
    }

    public void setSOrderBatchId(String sOrderBatchId) {
        this.sOrderBatchId = sOrderBatchId;
    }

    public int getIPrizeId() {
        return iPrizeId;
    }

    public void setIPrizeId(int iPrizeId) {
        this.iPrizeId = iPrizeId;
    }

    public String getSPrizeName() {
        return sPrizeName;
    }

    public void setSPrizeName(String sPrizeName) {
        this.sPrizeName = sPrizeName;
    }

    public int getILotteryType() {
        return iLotteryType;
    }

    public void setILotteryType(int iLotteryType) {
        this.iLotteryType = iLotteryType;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPageNum() {
        return iPageNum;
    }

    public void setIPageNum(int iPageNum) {
        this.iPageNum = iPageNum;
    }

    public int getIStartTime() {
        return iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getIEndTime() {
        return iEndTime;
    }

    public void setIEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }

    public long getLSyncId() {
        return lSyncId;
    }

    public void setLSyncId(long lSyncId) {
        this.lSyncId = lSyncId;
    }

    public int getIClientType() {
        return iClientType;
    }

    public void setIClientType(int iClientType) {
        this.iClientType = iClientType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        LotteryRecordReq o = (LotteryRecordReq) obj;
        // The comparisons are joined with &&, so evaluation stops at the first field that differs;
        // tUser and the two strings are passed as objects, the numbers as primitives.
        return (JceUtil.a(tUser, o.tUser) && JceUtil.a((Object) sOrderBatchId, (Object) o.sOrderBatchId) && JceUtil.a(iPrizeId, o.iPrizeId) && JceUtil.a((Object) sPrizeName, (Object) o.sPrizeName) && JceUtil.a(iLotteryType, o.iLotteryType) && JceUtil.a(iPageSize, o.iPageSize) && JceUtil.a(iPageNum, o.iPageNum) && JceUtil.a(iStartTime, o.iStartTime) && JceUtil.a(iEndTime, o.iEndTime) && JceUtil.a(lSyncId, o.lSyncId) && JceUtil.a(iClientType, o.iClientType));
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
     * Object.clone copies fields shallowly, so the clone shares the same tUser instance; if
     * cloning is refused, null is returned and no exception is thrown.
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
     * The three reference fields are written only when non-null, while the eight numeric fields
     * are always written, zeros included.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        if (null != sOrderBatchId) {
            _os.c(sOrderBatchId, 1);
        }
        _os.a(iPrizeId, 2);
        if (null != sPrizeName) {
            _os.c(sPrizeName, 3);
        }
        _os.a(iLotteryType, 4);
        _os.a(iPageSize, 5);
        _os.a(iPageNum, 6);
        _os.a(iStartTime, 7);
        _os.a(iEndTime, 8);
        _os.a(lSyncId, 9);
        _os.a(iClientType, 10);
    }

    /**
     * Created by the first readFrom call and reused by every later call on any instance as the
     * value passed for field 0.
     */
    static UserId cache_tUser;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // Each read passes the same number that writeTo used for that field, and numeric reads
        // also pass the field's current value.
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setSOrderBatchId(_is.a(1, false));
        setIPrizeId(_is.a(iPrizeId, 2, false));
        setSPrizeName(_is.a(3, false));
        setILotteryType(_is.a(iLotteryType, 4, false));
        setIPageSize(_is.a(iPageSize, 5, false));
        setIPageNum(_is.a(iPageNum, 6, false));
        setIStartTime(_is.a(iStartTime, 7, false));
        setIEndTime(_is.a(iEndTime, 8, false));
        setLSyncId(_is.a(lSyncId, 9, false));
        setIClientType(_is.a(iClientType, 10, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // One displayer, built on the caller's builder and nesting level, receives every field
        // with its name in declaration order.
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.a(tUser, "tUser");
        jd.a(sOrderBatchId, "sOrderBatchId");
        jd.a(iPrizeId, "iPrizeId");
        jd.a(sPrizeName, "sPrizeName");
        jd.a(iLotteryType, "iLotteryType");
        jd.a(iPageSize, "iPageSize");
        jd.a(iPageNum, "iPageNum");
        jd.a(iStartTime, "iStartTime");
        jd.a(iEndTime, "iEndTime");
        jd.a(lSyncId, "lSyncId");
        jd.a(iClientType, "iClientType");
    }


    /**
     * Returns a fixed name with the Nimo prefix, which differs from this class's Java package.
     */
    public String className() {
        return "Nimo.LotteryRecordReq";
    }

    /**
     * The prefix here is com.duowan.Nimo, not the package com.duowan.NimoStreamer that holds this
     * class.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.LotteryRecordReq";
    }
}
