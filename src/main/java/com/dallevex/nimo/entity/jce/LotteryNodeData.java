/*
 * Describes one node of a timed lottery: its id and status, a countdown, a condition, a gift id
 * and names, target and current counts, and an award type, description and amount. writeTo and
 * readFrom walk the eleven fields in one order with the numbers 0 to 10. The two String fields are
 * the only ones writeTo can leave out, which it does when they are null. Like LotteryTimesReq and
 * LotteryTimesRsp it is final and not Parcelable, and its fullClassName reports its own Java
 * package.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 宝箱时间节点数据
 */
public final class LotteryNodeData extends JceStruct implements Cloneable {

    public int iNodeId = 0;    //节点ID （第几个节点）
    public int iNodeStatus = 0;    //节点状态
    public long lCountDown = 0;     //倒计时时间
    public int iLotteryCond = 0;    //抽奖条件
    public long lGiftId = 0;         //礼物ID
    public String sGiftNames = "";    //礼物名称
    public long lAimCount = 0;     //目标值
    public long lAddCount = 0;     //当前值
    public int iAwardType = 0;    //中奖类型
    public String sCustomAwardDesc = "";    //自定义奖励描述
    public long lAwardAmount = 0;    //中奖金额
    
    /**
     * Passes each declared default through its setter, so a fresh instance has zeros and empty
     * strings and no null fields.
     */
    public LotteryNodeData() {
        setINodeId(this.iNodeId);
        setINodeStatus(this.iNodeStatus);
        setLCountDown(this.lCountDown);
        setILotteryCond(this.iLotteryCond);
        setLGiftId(this.lGiftId);
        setSGiftNames(this.sGiftNames);
        setLAimCount(this.lAimCount);
        setLAddCount(this.lAddCount);
        setIAwardType(this.iAwardType);
        setSCustomAwardDesc(this.sCustomAwardDesc);
        setLAwardAmount(this.lAwardAmount);
    }
    
    /**
     * Both string arguments are stored as given, including null, which writeTo then omits.
     */
    public LotteryNodeData(int iNodeId, int iNodeStatus, long lCountDown, int iLotteryCond, long lGiftId, String sGiftNames, long lAimCount, long lAddCount, int iAwardType, String sCustomAwardDesc, long lAwardAmount) {
        setINodeId(iNodeId);
        setINodeStatus(iNodeStatus);
        setLCountDown(lCountDown);
        setILotteryCond(iLotteryCond);
        setLGiftId(lGiftId);
        setSGiftNames(sGiftNames);
        setLAimCount(lAimCount);
        setLAddCount(lAddCount);
        setIAwardType(iAwardType);
        setSCustomAwardDesc(sCustomAwardDesc);
        setLAwardAmount(lAwardAmount);
    }

    public int getINodeId() {
        return iNodeId;
    }

    public void setINodeId(int iNodeId) {
        this.iNodeId = iNodeId;
    }

    public int getINodeStatus() {
        return iNodeStatus;
    }

    public void setINodeStatus(int iNodeStatus) {
        this.iNodeStatus = iNodeStatus;
    }

    public long getLCountDown() {
        return lCountDown;
    }

    public void setLCountDown(long lCountDown) {
        this.lCountDown = lCountDown;
    }

    public int getILotteryCond() {
        return iLotteryCond;
    }

    public void setILotteryCond(int iLotteryCond) {
        this.iLotteryCond = iLotteryCond;
    }

    public long getLGiftId() {
        return lGiftId;
    }

    public void setLGiftId(long lGiftId) {
        this.lGiftId = lGiftId;
    }

    public String getSGiftNames() {
        return sGiftNames;
    }

    public void setSGiftNames(String sGiftNames) {
        this.sGiftNames = sGiftNames;
    }

    public long getLAimCount() {
        return lAimCount;
    }

    public void setLAimCount(long lAimCount) {
        this.lAimCount = lAimCount;
    }

    public long getLAddCount() {
        return lAddCount;
    }

    public void setLAddCount(long lAddCount) {
        this.lAddCount = lAddCount;
    }

    public int getIAwardType() {
        return iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public String getSCustomAwardDesc() {
        return sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(String sCustomAwardDesc) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }

    public long getLAwardAmount() {
        return lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount) {
        this.lAwardAmount = lAwardAmount;
    }

    /**
     * Compares all eleven fields and requires the exact runtime class.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LotteryNodeData e = (LotteryNodeData) o;
        return (JceUtil.a(iNodeId, e.iNodeId)) &&
                (JceUtil.a(iNodeStatus, e.iNodeStatus)) &&
                (JceUtil.a(lCountDown, e.lCountDown)) &&
                (JceUtil.a(iLotteryCond, e.iLotteryCond)) &&
                (JceUtil.a(lGiftId, e.lGiftId)) &&
                (JceUtil.a(sGiftNames, e.sGiftNames)) &&
                (JceUtil.a(lAimCount, e.lAimCount)) &&
                (JceUtil.a(lAddCount, e.lAddCount)) &&
                (JceUtil.a(iAwardType, e.iAwardType)) &&
                (JceUtil.a(sCustomAwardDesc, e.sCustomAwardDesc)) &&
                (JceUtil.a(lAwardAmount, e.lAwardAmount));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (LotteryNodeData) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Numbers 0 to 10 follow the order in which the fields are declared. When a field is added or
     * moved, writeTo and readFrom must use the same number for it; a number changed on one side
     * only no longer lines up with the other.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iNodeId, 0);
        _os.a(iNodeStatus, 1);
        _os.a(lCountDown, 2);
        _os.a(iLotteryCond, 3);
        _os.a(lGiftId, 4);
        // A null name is skipped rather than passed, so number 5 may be missing from the output.
        // The same holds for number 9 below.
        if (null != sGiftNames) {
            _os.c(sGiftNames, 5);
        }
        _os.a(lAimCount, 6);
        _os.a(lAddCount, 7);
        _os.a(iAwardType, 8);
        if (null != sCustomAwardDesc) {
            _os.c(sCustomAwardDesc, 9);
        }
        _os.a(lAwardAmount, 10);
    }

    /**
     * Each numeric setter receives the stream result, with the field's current value passed in.
     * The two string setters get only their number, so the current string values play no part in
     * what is read.
     */
    public void readFrom(JceInputStream _is) {
        this.setINodeId(_is.a(iNodeId, 0, false));
        this.setINodeStatus(_is.a(iNodeStatus, 1, false));
        this.setLCountDown(_is.a(lCountDown, 2, false));
        this.setILotteryCond(_is.a(iLotteryCond, 3, false));
        this.setLGiftId(_is.a(lGiftId, 4, false));
        this.setSGiftNames(_is.a(5, false));
        this.setLAimCount(_is.a(lAimCount, 6, false));
        this.setLAddCount(_is.a(lAddCount, 7, false));
        this.setIAwardType(_is.a(iAwardType, 8, false));
        this.setSCustomAwardDesc(_is.a(9, false));
        this.setLAwardAmount(_is.a(lAwardAmount, 10, false));
    }

    /**
     * Lists every field under its own name, in the same order as writeTo, with _level passed on to
     * the JceDisplayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iNodeId, "iNodeId");
        _ds.a(iNodeStatus, "iNodeStatus");
        _ds.a(lCountDown, "lCountDown");
        _ds.a(iLotteryCond, "iLotteryCond");
        _ds.a(lGiftId, "lGiftId");
        _ds.a(sGiftNames, "sGiftNames");
        _ds.a(lAimCount, "lAimCount");
        _ds.a(lAddCount, "lAddCount");
        _ds.a(iAwardType, "iAwardType");
        _ds.a(sCustomAwardDesc, "sCustomAwardDesc");
        _ds.a(lAwardAmount, "lAwardAmount");
    }

    /**
     * Unlike LotteryTimesReq and LotteryTimesRsp, this short name has no prefix before the class
     * name.
     */
    public String className() {
        return "LotteryNodeData";
    }

    public String fullClassName() {
        return "com.dallevex.nimo.entity.jce.LotteryNodeData";
    }
}
