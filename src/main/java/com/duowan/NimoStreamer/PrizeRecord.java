/*
 * Records one prize a user has won as a JceStruct of twelve fields, exchanged with JCE streams
 * under numbers 0 to 11 in field order. writeTo passes every field except a String field that is
 * null, readFrom sets all twelve through the setters, equals compares all twelve, and display
 * prints each by name. Four of the fields are Strings, so at most four numbers can be missing from
 * the output: 1, 6, 7 and 10.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PrizeRecord extends JceStruct implements Cloneable {
    public long lRecordId = 0L;    // log id
    public String sOrderBatchId = "";    // 订单id
    /**
     * Sent under number 2, with iClientType under 3, between sOrderBatchId and iPrizeId.
     */
    public long lUid = 0L;
    public int iClientType = 0;
    public int iPrizeId = 0;    // 奖品id
    public int iStatus = 0;    // 中奖记录状态
    public String sName = "";    // 奖品名称
    public String sIcon = "";    // 奖品图标url
    public int iPrizeType = 0;    // 奖品类型
    public int iLotteryType = 0;    // 抽奖类型
    public String sCDKey = "";    // 中奖用户兑奖码
    /**
     * Kept as an int and written, read and compared like the other int fields, under number 11.
     */
    public int iTime = 0;    // 中奖时间

    /**
     * Sends each initializer back through its setter, so a new record holds 0 in its numeric
     * fields and empty strings in its four text fields.
     */
    public PrizeRecord() {
        setLRecordId(this.lRecordId);
        setSOrderBatchId(this.sOrderBatchId);
        setLUid(this.lUid);
        setIClientType(this.iClientType);
        setIPrizeId(this.iPrizeId);
        setIStatus(this.iStatus);
        setSName(this.sName);
        setSIcon(this.sIcon);
        setIPrizeType(this.iPrizeType);
        setILotteryType(this.iLotteryType);
        setSCDKey(this.sCDKey);
        setITime(this.iTime);
    }

    /**
     * Arguments come in declaration order and are stored unchanged; swapping the two long
     * parameters or any of the int parameters still compiles, because they share types.
     */
    public PrizeRecord(long lRecordId, String sOrderBatchId, long lUid, int iClientType, int iPrizeId, int iStatus, String sName, String sIcon, int iPrizeType, int iLotteryType, String sCDKey, int iTime) {
        setLRecordId(lRecordId);
        setSOrderBatchId(sOrderBatchId);
        setLUid(lUid);
        setIClientType(iClientType);
        setIPrizeId(iPrizeId);
        setIStatus(iStatus);
        setSName(sName);
        setSIcon(sIcon);
        setIPrizeType(iPrizeType);
        setILotteryType(iLotteryType);
        setSCDKey(sCDKey);
        setITime(iTime);
    }

    public long getLRecordId() {
        return this.lRecordId;
    }

    public void setLRecordId(long lRecordId) {
        this.lRecordId = lRecordId;
    }

    public String getSOrderBatchId() {
        return this.sOrderBatchId;
    }

    public void setSOrderBatchId(String sOrderBatchId) {
        this.sOrderBatchId = sOrderBatchId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIClientType() {
        return this.iClientType;
    }

    public void setIClientType(int iClientType) {
        this.iClientType = iClientType;
    }

    public int getIPrizeId() {
        return this.iPrizeId;
    }

    public void setIPrizeId(int iPrizeId) {
        this.iPrizeId = iPrizeId;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public int getIPrizeType() {
        return this.iPrizeType;
    }

    public void setIPrizeType(int iPrizeType) {
        this.iPrizeType = iPrizeType;
    }

    public int getILotteryType() {
        return this.iLotteryType;
    }

    public void setILotteryType(int iLotteryType) {
        this.iLotteryType = iLotteryType;
    }

    public String getSCDKey() {
        return this.sCDKey;
    }

    public void setSCDKey(String sCDKey) {
        this.sCDKey = sCDKey;
    }

    public int getITime() {
        return this.iTime;
    }

    public void setITime(int iTime) {
        this.iTime = iTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PrizeRecord prizeRecord = (PrizeRecord) obj;
        // Compares the twelve fields in declaration order and stops at the first mismatch; two
        // records that differ only in iTime are found unequal only at the last check.
        return JceUtil.a(this.lRecordId, prizeRecord.lRecordId) && JceUtil.a(this.sOrderBatchId, prizeRecord.sOrderBatchId) && JceUtil.a(this.lUid, prizeRecord.lUid) && JceUtil.a(this.iClientType, prizeRecord.iClientType) && JceUtil.a(this.iPrizeId, prizeRecord.iPrizeId) && JceUtil.a(this.iStatus, prizeRecord.iStatus) && JceUtil.a(this.sName, prizeRecord.sName) && JceUtil.a(this.sIcon, prizeRecord.sIcon) && JceUtil.a(this.iPrizeType, prizeRecord.iPrizeType) && JceUtil.a(this.iLotteryType, prizeRecord.iLotteryType) && JceUtil.a(this.sCDKey, prizeRecord.sCDKey) && JceUtil.a(this.iTime, prizeRecord.iTime);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Each field's number is its position in declaration order; for a record with sCDKey null,
     * numbers 0 to 9 and 11 are passed and 10 is left out.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRecordId, 0);
        // Each String is read into a local once and passed only if it is non-null; the int and
        // long fields are passed unconditionally.
        String orderBatchId = this.sOrderBatchId;
        if (orderBatchId != null) {
            jceOutputStream.c(orderBatchId, 1);
        }
        jceOutputStream.a(this.lUid, 2);
        jceOutputStream.a(this.iClientType, 3);
        jceOutputStream.a(this.iPrizeId, 4);
        jceOutputStream.a(this.iStatus, 5);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.c(name, 6);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.c(icon, 7);
        }
        jceOutputStream.a(this.iPrizeType, 8);
        jceOutputStream.a(this.iLotteryType, 9);
        String cdKey = this.sCDKey;
        if (cdKey != null) {
            jceOutputStream.c(cdKey, 10);
        }
        jceOutputStream.a(this.iTime, 11);
    }

    /**
     * Must use the same numbers as writeTo; numeric calls also pass the field's current value,
     * string calls pass only the number, and every call ends with false.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRecordId(jceInputStream.a(this.lRecordId, 0, false));
        setSOrderBatchId(jceInputStream.a(1, false));
        setLUid(jceInputStream.a(this.lUid, 2, false));
        setIClientType(jceInputStream.a(this.iClientType, 3, false));
        setIPrizeId(jceInputStream.a(this.iPrizeId, 4, false));
        setIStatus(jceInputStream.a(this.iStatus, 5, false));
        setSName(jceInputStream.a(6, false));
        setSIcon(jceInputStream.a(7, false));
        setIPrizeType(jceInputStream.a(this.iPrizeType, 8, false));
        setILotteryType(jceInputStream.a(this.iLotteryType, 9, false));
        setSCDKey(jceInputStream.a(10, false));
        setITime(jceInputStream.a(this.iTime, 11, false));
    }

    /**
     * Builds a JceDisplayer over sb and level and gives it each field with its own name, in
     * declaration order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lRecordId, "lRecordId");
        jceDisplayer.a(this.sOrderBatchId, "sOrderBatchId");
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iClientType, "iClientType");
        jceDisplayer.a(this.iPrizeId, "iPrizeId");
        jceDisplayer.a(this.iStatus, "iStatus");
        jceDisplayer.a(this.sName, "sName");
        jceDisplayer.a(this.sIcon, "sIcon");
        jceDisplayer.a(this.iPrizeType, "iPrizeType");
        jceDisplayer.a(this.iLotteryType, "iLotteryType");
        jceDisplayer.a(this.sCDKey, "sCDKey");
        jceDisplayer.a(this.iTime, "iTime");
    }

    public String className() {
        return "Nimo.PrizeRecord";
    }

    /**
     * Uses Nimo where the Java package is NimoStreamer; className drops the com.duowan prefix but
     * keeps the same simple name.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.PrizeRecord";
    }
}
