/*
 * Carries a twelve-field record of longs and ints, with no string or list, and moves it through
 * writeTo and readFrom under tags 0 through 11 in declaration order. Both constructors route every
 * field through its setter, equals compares all twelve, and display prints them in that same
 * order. Tag numbers belong to this struct alone: iEventStatus is tag 4 here but tag 5 in
 * MultiNodeLotteryExportData, so bytes written for one are not laid out like the other.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MultiNodeLotteryListData extends JceStruct implements Cloneable {
    public long lSeqId;
    public long lRoomId;
    public int iLotteryCond;
    public int iNodeNum;
    public int iEventStatus;
    public long lStartTime;
    public long lEndTime;
    public int iConfigStatus;
    public long lCreateTime;
    public long lUpdateTime;
    public long lOperaterUid;
    public int iBespeakStatus;

    /**
     * Every field defaults to 0. The setter calls that follow store those zeros again, so a
     * changed default belongs in the assignments above them.
     */
    public MultiNodeLotteryListData() {
        this.lSeqId = 0;
        this.lRoomId = 0;
        this.iLotteryCond = 0;
        this.iNodeNum = 0;
        this.iEventStatus = 0;
        this.lStartTime = 0;
        this.lEndTime = 0;
        this.iConfigStatus = 0;
        this.lCreateTime = 0;
        this.lUpdateTime = 0;
        this.lOperaterUid = 0;
        this.iBespeakStatus = 0;
        setLSeqId(this.lSeqId);
        setLRoomId(this.lRoomId);
        setILotteryCond(this.iLotteryCond);
        setINodeNum(this.iNodeNum);
        setIEventStatus(this.iEventStatus);
        setLStartTime(this.lStartTime);
        setLEndTime(this.lEndTime);
        setIConfigStatus(this.iConfigStatus);
        setLCreateTime(this.lCreateTime);
        setLUpdateTime(this.lUpdateTime);
        setLOperaterUid(this.lOperaterUid);
        setIBespeakStatus(this.iBespeakStatus);
    }

    /**
     * Each argument goes through its setter after the zero defaults. With twelve positional long
     * and int parameters, swapping two of the same type still compiles, so keep the call order in
     * step with the field list.
     */
    public MultiNodeLotteryListData(long lSeqId, long lRoomId, int iLotteryCond, int iNodeNum, int iEventStatus, long lStartTime, long lEndTime, int iConfigStatus,
                                    long lCreateTime, long lUpdateTime, long lOperaterUid, int iBespeakStatus) {
        this.lSeqId = 0;
        this.lRoomId = 0;
        this.iLotteryCond = 0;
        this.iNodeNum = 0;
        this.iEventStatus = 0;
        this.lStartTime = 0;
        this.lEndTime = 0;
        this.iConfigStatus = 0;
        this.lCreateTime = 0;
        this.lUpdateTime = 0;
        this.lOperaterUid = 0;
        this.iBespeakStatus = 0;
        setLSeqId(lSeqId);
        setLRoomId(lRoomId);
        setILotteryCond(iLotteryCond);
        setINodeNum(iNodeNum);
        setIEventStatus(iEventStatus);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
        setIConfigStatus(iConfigStatus);
        setLCreateTime(lCreateTime);
        setLUpdateTime(lUpdateTime);
        setLOperaterUid(lOperaterUid);
        setIBespeakStatus(iBespeakStatus);
    }

    public long getLSeqId() {
        return this.lSeqId;
    }

    public void setLSeqId(long lSeqId) {
        this.lSeqId = lSeqId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getILotteryCond() {
        return this.iLotteryCond;
    }

    public void setILotteryCond(int iLotteryCond) {
        this.iLotteryCond = iLotteryCond;
    }

    public int getINodeNum() {
        return this.iNodeNum;
    }

    public void setINodeNum(int iNodeNum) {
        this.iNodeNum = iNodeNum;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public int getIConfigStatus() {
        return this.iConfigStatus;
    }

    public void setIConfigStatus(int iConfigStatus) {
        this.iConfigStatus = iConfigStatus;
    }

    public long getLCreateTime() {
        return this.lCreateTime;
    }

    public void setLCreateTime(long lCreateTime) {
        this.lCreateTime = lCreateTime;
    }

    public long getLUpdateTime() {
        return this.lUpdateTime;
    }

    public void setLUpdateTime(long lUpdateTime) {
        this.lUpdateTime = lUpdateTime;
    }

    public long getLOperaterUid() {
        return this.lOperaterUid;
    }

    public void setLOperaterUid(long lOperaterUid) {
        this.lOperaterUid = lOperaterUid;
    }

    public int getIBespeakStatus() {
        return this.iBespeakStatus;
    }

    public void setIBespeakStatus(int iBespeakStatus) {
        this.iBespeakStatus = iBespeakStatus;
    }

    /**
     * True only when all twelve fields match pairwise. Since every field is primitive, two fresh
     * default instances compare equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MultiNodeLotteryListData that = (MultiNodeLotteryListData) o;
        if (JceUtil.a(this.lSeqId, that.lSeqId) && JceUtil.a(this.lRoomId, that.lRoomId) && JceUtil.a(this.iLotteryCond, that.iLotteryCond)
                && JceUtil.a(this.iNodeNum, that.iNodeNum) && JceUtil.a(this.iEventStatus, that.iEventStatus) && JceUtil.a(this.lStartTime, that.lStartTime)
                && JceUtil.a(this.lEndTime, that.lEndTime) && JceUtil.a(this.iConfigStatus, that.iConfigStatus) && JceUtil.a(this.lCreateTime, that.lCreateTime)
                && JceUtil.a(this.lUpdateTime, that.lUpdateTime) && JceUtil.a(this.lOperaterUid, that.lOperaterUid)
                && JceUtil.a(this.iBespeakStatus, that.iBespeakStatus)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call, so all instances share one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * All fields are primitives, so whatever super.clone copies needs no deep copy here. A failed
     * clone returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Every field is primitive, so all twelve tags are always written, with no null checks.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lSeqId, 0);
        _os.a(this.lRoomId, 1);
        _os.a(this.iLotteryCond, 2);
        _os.a(this.iNodeNum, 3);
        _os.a(this.iEventStatus, 4);
        _os.a(this.lStartTime, 5);
        _os.a(this.lEndTime, 6);
        _os.a(this.iConfigStatus, 7);
        _os.a(this.lCreateTime, 8);
        _os.a(this.lUpdateTime, 9);
        _os.a(this.lOperaterUid, 10);
        _os.a(this.iBespeakStatus, 11);
    }

    /**
     * Each setter receives a value obtained with the same tag writeTo used and the field's current
     * value, so the tags here must mirror writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setLSeqId(_is.a(this.lSeqId, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setILotteryCond(_is.a(this.iLotteryCond, 2, false));
        setINodeNum(_is.a(this.iNodeNum, 3, false));
        setIEventStatus(_is.a(this.iEventStatus, 4, false));
        setLStartTime(_is.a(this.lStartTime, 5, false));
        setLEndTime(_is.a(this.lEndTime, 6, false));
        setIConfigStatus(_is.a(this.iConfigStatus, 7, false));
        setLCreateTime(_is.a(this.lCreateTime, 8, false));
        setLUpdateTime(_is.a(this.lUpdateTime, 9, false));
        setLOperaterUid(_is.a(this.lOperaterUid, 10, false));
        setIBespeakStatus(_is.a(this.iBespeakStatus, 11, false));
    }

    /**
     * Lists the fields in declaration order under their Java names.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lSeqId, "lSeqId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iLotteryCond, "iLotteryCond");
        _ds.a(this.iNodeNum, "iNodeNum");
        _ds.a(this.iEventStatus, "iEventStatus");
        _ds.a(this.lStartTime, "lStartTime");
        _ds.a(this.lEndTime, "lEndTime");
        _ds.a(this.iConfigStatus, "iConfigStatus");
        _ds.a(this.lCreateTime, "lCreateTime");
        _ds.a(this.lUpdateTime, "lUpdateTime");
        _ds.a(this.lOperaterUid, "lOperaterUid");
        _ds.a(this.iBespeakStatus, "iBespeakStatus");
    }

    /**
     * The names use the Nimo namespace rather than this Java package, so they are not derived from
     * getClass().
     */
    public String className() {
        return "Nimo.MultiNodeLotteryListData";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MultiNodeLotteryListData";
    }
}
