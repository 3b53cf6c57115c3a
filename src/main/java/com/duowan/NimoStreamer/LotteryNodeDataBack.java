/*
 * Holds a flat record of 28 public fields and moves it to and from a JceOutputStream and a
 * JceInputStream by field number. writeTo and readFrom visit the fields in the same order, using
 * the numbers 0 to 27. writeTo skips any string or list that is null, and readFrom stores each
 * result through the matching setter. A static one-element list is created on the first readFrom
 * call and shared by every instance when reading the winner list. equals chains a JceUtil call
 * over all 28 fields, while hashCode ignores the fields entirely.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Fields can be set directly or through the setters. The setters only assign, so both routes
 * behave the same, and nothing checks ranges, nulls or the link between related counts.
 */
public final class LotteryNodeDataBack extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and created lazily by the first readFrom call, holding one 0L
     * element. The constructors and writeTo never touch it, so it exists only once readFrom has
     * run.
     */
    static ArrayList<Long> cache_vWinnerUid;
    public int iNodeId = 0;
    public long lRoomId = 0;
    public int iNodeStatus = 0;
    public long lDurationTime = 0;
    public int iLotteryCond = 0;
    public long lGiftId = 0;
    /**
     * String fields start as empty strings rather than null, so writeTo emits them unless a caller
     * or readFrom later sets them to null.
     */
    public String sGiftNames = "";
    public long lAimCount = 0;
    public long lAddCount = 0;
    public int iEventType = 0;
    public int iAwardType = 0;
    public long lLotteryDuration = 0;
    public long lAwardAmount = 0;
    public int iPeopleCount = 0;
    public String sBulletContent = "";
    public String sCustomAwardDesc = "";
    public int iContactType = 0;
    public String sCustomAwardContact = "";
    public String sShareContent = "";
    public String sMutiLangShareContent = "";
    public int iAwardEntity = 0;
    public int iEcardType = 0;
    public int iERedeemType = 0;
    public String sRedeemAddr = "";
    public String sRedeemCode = "";
    public String sEventId = "";
    /**
     * The only field that starts as null. While it stays null, writeTo omits number 26, and
     * readFrom replaces it with whatever the stream call returns for 26.
     */
    public ArrayList<Long> vWinnerUid = null;
    public int iLotCount = 0;

    /**
     * Each setter receives the field's own initializer value, so the object ends with the defaults
     * above: zeros, empty strings and a null winner list.
     */
    public LotteryNodeDataBack() {
        setINodeId(this.iNodeId);
        setLRoomId(this.lRoomId);
        setINodeStatus(this.iNodeStatus);
        setLDurationTime(this.lDurationTime);
        setILotteryCond(this.iLotteryCond);
        setLGiftId(this.lGiftId);
        setSGiftNames(this.sGiftNames);
        setLAimCount(this.lAimCount);
        setLAddCount(this.lAddCount);
        setIEventType(this.iEventType);
        setIAwardType(this.iAwardType);
        setLLotteryDuration(this.lLotteryDuration);
        setLAwardAmount(this.lAwardAmount);
        setIPeopleCount(this.iPeopleCount);
        setSBulletContent(this.sBulletContent);
        setSCustomAwardDesc(this.sCustomAwardDesc);
        setIContactType(this.iContactType);
        setSCustomAwardContact(this.sCustomAwardContact);
        setSShareContent(this.sShareContent);
        setSMutiLangShareContent(this.sMutiLangShareContent);
        setIAwardEntity(this.iAwardEntity);
        setIEcardType(this.iEcardType);
        setIERedeemType(this.iERedeemType);
        setSRedeemAddr(this.sRedeemAddr);
        setSRedeemCode(this.sRedeemCode);
        setSEventId(this.sEventId);
        setVWinnerUid(this.vWinnerUid);
        setILotCount(this.iLotCount);
    }

    /**
     * Assigns every argument in declaration order through the setters, with no checks. A null
     * string passed here is later skipped by writeTo, and the passed list is stored as is, so the
     * caller and this object share it.
     */
    public LotteryNodeDataBack(int iNodeId, long lRoomId, int iNodeStatus, long lDurationTime, int iLotteryCond, long lGiftId, String sGiftNames, long lAimCount, long lAddCount, int iEventType, int iAwardType, long lLotteryDuration, long lAwardAmount, int iPeopleCount, String sBulletContent, String sCustomAwardDesc, int iContactType, String sCustomAwardContact, String sShareContent, String sMutiLangShareContent, int iAwardEntity, int iEcardType, int iERedeemType, String sRedeemAddr, String sRedeemCode, String sEventId, ArrayList<Long> vWinnerUid, int iLotCount) {
        setINodeId(iNodeId);
        setLRoomId(lRoomId);
        setINodeStatus(iNodeStatus);
        setLDurationTime(lDurationTime);
        setILotteryCond(iLotteryCond);
        setLGiftId(lGiftId);
        setSGiftNames(sGiftNames);
        setLAimCount(lAimCount);
        setLAddCount(lAddCount);
        setIEventType(iEventType);
        setIAwardType(iAwardType);
        setLLotteryDuration(lLotteryDuration);
        setLAwardAmount(lAwardAmount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setSCustomAwardDesc(sCustomAwardDesc);
        setIContactType(iContactType);
        setSCustomAwardContact(sCustomAwardContact);
        setSShareContent(sShareContent);
        setSMutiLangShareContent(sMutiLangShareContent);
        setIAwardEntity(iAwardEntity);
        setIEcardType(iEcardType);
        setIERedeemType(iERedeemType);
        setSRedeemAddr(sRedeemAddr);
        setSRedeemCode(sRedeemCode);
        setSEventId(sEventId);
        setVWinnerUid(vWinnerUid);
        setILotCount(iLotCount);
    }

    public int getINodeId() {
        return this.iNodeId;
    }

    public void setINodeId(int iNodeId) {
        this.iNodeId = iNodeId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getINodeStatus() {
        return this.iNodeStatus;
    }

    public void setINodeStatus(int iNodeStatus) {
        this.iNodeStatus = iNodeStatus;
    }

    public long getLDurationTime() {
        return this.lDurationTime;
    }

    public void setLDurationTime(long lDurationTime) {
        this.lDurationTime = lDurationTime;
    }

    public int getILotteryCond() {
        return this.iLotteryCond;
    }

    public void setILotteryCond(int iLotteryCond) {
        this.iLotteryCond = iLotteryCond;
    }

    public long getLGiftId() {
        return this.lGiftId;
    }

    public void setLGiftId(long lGiftId) {
        this.lGiftId = lGiftId;
    }

    public String getSGiftNames() {
        return this.sGiftNames;
    }

    public void setSGiftNames(String sGiftNames) {
        this.sGiftNames = sGiftNames;
    }

    public long getLAimCount() {
        return this.lAimCount;
    }

    public void setLAimCount(long lAimCount) {
        this.lAimCount = lAimCount;
    }

    public long getLAddCount() {
        return this.lAddCount;
    }

    public void setLAddCount(long lAddCount) {
        this.lAddCount = lAddCount;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public long getLLotteryDuration() {
        return this.lLotteryDuration;
    }

    public void setLLotteryDuration(long lLotteryDuration) {
        this.lLotteryDuration = lLotteryDuration;
    }

    public long getLAwardAmount() {
        return this.lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount) {
        this.lAwardAmount = lAwardAmount;
    }

    public int getIPeopleCount() {
        return this.iPeopleCount;
    }

    public void setIPeopleCount(int iPeopleCount) {
        this.iPeopleCount = iPeopleCount;
    }

    public String getSBulletContent() {
        return this.sBulletContent;
    }

    public void setSBulletContent(String sBulletContent) {
        this.sBulletContent = sBulletContent;
    }

    public String getSCustomAwardDesc() {
        return this.sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(String sCustomAwardDesc) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }

    public int getIContactType() {
        return this.iContactType;
    }

    public void setIContactType(int iContactType) {
        this.iContactType = iContactType;
    }

    public String getSCustomAwardContact() {
        return this.sCustomAwardContact;
    }

    public void setSCustomAwardContact(String sCustomAwardContact) {
        this.sCustomAwardContact = sCustomAwardContact;
    }

    public String getSShareContent() {
        return this.sShareContent;
    }

    public void setSShareContent(String sShareContent) {
        this.sShareContent = sShareContent;
    }

    public String getSMutiLangShareContent() {
        return this.sMutiLangShareContent;
    }

    public void setSMutiLangShareContent(String sMutiLangShareContent) {
        this.sMutiLangShareContent = sMutiLangShareContent;
    }

    public int getIAwardEntity() {
        return this.iAwardEntity;
    }

    public void setIAwardEntity(int iAwardEntity) {
        this.iAwardEntity = iAwardEntity;
    }

    public int getIEcardType() {
        return this.iEcardType;
    }

    public void setIEcardType(int iEcardType) {
        this.iEcardType = iEcardType;
    }

    public int getIERedeemType() {
        return this.iERedeemType;
    }

    public void setIERedeemType(int iERedeemType) {
        this.iERedeemType = iERedeemType;
    }

    public String getSRedeemAddr() {
        return this.sRedeemAddr;
    }

    public void setSRedeemAddr(String sRedeemAddr) {
        this.sRedeemAddr = sRedeemAddr;
    }

    public String getSRedeemCode() {
        return this.sRedeemCode;
    }

    public void setSRedeemCode(String sRedeemCode) {
        this.sRedeemCode = sRedeemCode;
    }

    public String getSEventId() {
        return this.sEventId;
    }

    public void setSEventId(String sEventId) {
        this.sEventId = sEventId;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object, and any clone of it.
     */
    public ArrayList<Long> getVWinnerUid() {
        return this.vWinnerUid;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes made by the caller
     * show through this object.
     */
    public void setVWinnerUid(ArrayList<Long> vWinnerUid) {
        this.vWinnerUid = vWinnerUid;
    }

    public int getILotCount() {
        return this.iLotCount;
    }

    public void setILotCount(int iLotCount) {
        this.iLotCount = iLotCount;
    }

    /**
     * Returns true for the same reference and false for null or a different runtime class.
     * Otherwise every one of the 28 per-field JceUtil calls must yield true, and the && chain
     * stops at the first that does not.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LotteryNodeDataBack lotteryNodeDataBack = (LotteryNodeDataBack) obj;
        // The Object casts on the string and list fields select the Object overload of JceUtil.a,
        // while int and long fields go to the primitive overloads. A new field has to be added
        // here as well as in writeTo, readFrom and display.
        return JceUtil.a(this.iNodeId, lotteryNodeDataBack.iNodeId) && JceUtil.a(this.lRoomId, lotteryNodeDataBack.lRoomId) && JceUtil.a(this.iNodeStatus, lotteryNodeDataBack.iNodeStatus) && JceUtil.a(this.lDurationTime, lotteryNodeDataBack.lDurationTime) && JceUtil.a(this.iLotteryCond, lotteryNodeDataBack.iLotteryCond) && JceUtil.a(this.lGiftId, lotteryNodeDataBack.lGiftId) && JceUtil.a((Object) this.sGiftNames, (Object) lotteryNodeDataBack.sGiftNames) && JceUtil.a(this.lAimCount, lotteryNodeDataBack.lAimCount) && JceUtil.a(this.lAddCount, lotteryNodeDataBack.lAddCount) && JceUtil.a(this.iEventType, lotteryNodeDataBack.iEventType) && JceUtil.a(this.iAwardType, lotteryNodeDataBack.iAwardType) && JceUtil.a(this.lLotteryDuration, lotteryNodeDataBack.lLotteryDuration) && JceUtil.a(this.lAwardAmount, lotteryNodeDataBack.lAwardAmount) && JceUtil.a(this.iPeopleCount, lotteryNodeDataBack.iPeopleCount) && JceUtil.a((Object) this.sBulletContent, (Object) lotteryNodeDataBack.sBulletContent) && JceUtil.a((Object) this.sCustomAwardDesc, (Object) lotteryNodeDataBack.sCustomAwardDesc) && JceUtil.a(this.iContactType, lotteryNodeDataBack.iContactType) && JceUtil.a((Object) this.sCustomAwardContact, (Object) lotteryNodeDataBack.sCustomAwardContact) && JceUtil.a((Object) this.sShareContent, (Object) lotteryNodeDataBack.sShareContent) && JceUtil.a((Object) this.sMutiLangShareContent, (Object) lotteryNodeDataBack.sMutiLangShareContent) && JceUtil.a(this.iAwardEntity, lotteryNodeDataBack.iAwardEntity) && JceUtil.a(this.iEcardType, lotteryNodeDataBack.iEcardType) && JceUtil.a(this.iERedeemType, lotteryNodeDataBack.iERedeemType) && JceUtil.a((Object) this.sRedeemAddr, (Object) lotteryNodeDataBack.sRedeemAddr) && JceUtil.a((Object) this.sRedeemCode, (Object) lotteryNodeDataBack.sRedeemCode) && JceUtil.a((Object) this.sEventId, (Object) lotteryNodeDataBack.sEventId) && JceUtil.a((Object) this.vWinnerUid, (Object) lotteryNodeDataBack.vWinnerUid) && JceUtil.a(this.iLotCount, lotteryNodeDataBack.iLotCount);
    }

    /**
     * Ignores every field. Each call builds and catches an exception, prints its stack trace and
     * returns 0, so all instances share hash 0. This still agrees with equals, since equal objects
     * get equal hashes.
     */
    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Relies on Object.clone, which makes a shallow copy. Primitives and string references are
     * copied, but the clone and the original share the same vWinnerUid list. A
     * CloneNotSupportedException yields null instead of propagating, so callers must handle a null
     * result.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Passes the fields in declaration order, each paired with its number from 0 to 27. The int
     * and long fields are always passed, even when zero.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iNodeId, 0);
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.iNodeStatus, 2);
        jceOutputStream.a(this.lDurationTime, 3);
        jceOutputStream.a(this.iLotteryCond, 4);
        jceOutputStream.a(this.lGiftId, 5);
        // Each string is copied into a local, checked and only then handed to c, so a null value
        // leaves number 6 out. The same pattern repeats for numbers 14, 15, 17, 18, 19, 23, 24 and
        // 25.
        String sGiftNames = this.sGiftNames;
        if (sGiftNames != null) {
            jceOutputStream.c(sGiftNames, 6);
        }
        jceOutputStream.a(this.lAimCount, 7);
        jceOutputStream.a(this.lAddCount, 8);
        jceOutputStream.a(this.iEventType, 9);
        jceOutputStream.a(this.iAwardType, 10);
        jceOutputStream.a(this.lLotteryDuration, 11);
        jceOutputStream.a(this.lAwardAmount, 12);
        jceOutputStream.a(this.iPeopleCount, 13);
        String sBulletContent = this.sBulletContent;
        if (sBulletContent != null) {
            jceOutputStream.c(sBulletContent, 14);
        }
        String sCustomAwardDesc = this.sCustomAwardDesc;
        if (sCustomAwardDesc != null) {
            jceOutputStream.c(sCustomAwardDesc, 15);
        }
        jceOutputStream.a(this.iContactType, 16);
        String sCustomAwardContact = this.sCustomAwardContact;
        if (sCustomAwardContact != null) {
            jceOutputStream.c(sCustomAwardContact, 17);
        }
        String sShareContent = this.sShareContent;
        if (sShareContent != null) {
            jceOutputStream.c(sShareContent, 18);
        }
        String sMutiLangShareContent = this.sMutiLangShareContent;
        if (sMutiLangShareContent != null) {
            jceOutputStream.c(sMutiLangShareContent, 19);
        }
        jceOutputStream.a(this.iAwardEntity, 20);
        jceOutputStream.a(this.iEcardType, 21);
        jceOutputStream.a(this.iERedeemType, 22);
        String sRedeemAddr = this.sRedeemAddr;
        if (sRedeemAddr != null) {
            jceOutputStream.c(sRedeemAddr, 23);
        }
        String sRedeemCode = this.sRedeemCode;
        if (sRedeemCode != null) {
            jceOutputStream.c(sRedeemCode, 24);
        }
        String sEventId = this.sEventId;
        if (sEventId != null) {
            jceOutputStream.c(sEventId, 25);
        }
        // A null winner list leaves number 26 out entirely, while an empty list is still passed.
        ArrayList<Long> vWinnerUid = this.vWinnerUid;
        if (vWinnerUid != null) {
            jceOutputStream.a(vWinnerUid, 26);
        }
        // Number 27 comes last. The numbers here and in readFrom must stay paired field by field
        // for a record written by this method to be read back into the same fields.
        jceOutputStream.a(this.iLotCount, 27);
    }

    /**
     * Reads in the same order and with the same numbers as writeTo, and each result goes through
     * its setter. Numeric reads pass the field's current value together with the number and false.
     * String reads pass only the number and false.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setINodeId(jceInputStream.a(this.iNodeId, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        setINodeStatus(jceInputStream.a(this.iNodeStatus, 2, false));
        setLDurationTime(jceInputStream.a(this.lDurationTime, 3, false));
        setILotteryCond(jceInputStream.a(this.iLotteryCond, 4, false));
        setLGiftId(jceInputStream.a(this.lGiftId, 5, false));
        setSGiftNames(jceInputStream.a(6, false));
        setLAimCount(jceInputStream.a(this.lAimCount, 7, false));
        setLAddCount(jceInputStream.a(this.lAddCount, 8, false));
        setIEventType(jceInputStream.a(this.iEventType, 9, false));
        setIAwardType(jceInputStream.a(this.iAwardType, 10, false));
        setLLotteryDuration(jceInputStream.a(this.lLotteryDuration, 11, false));
        setLAwardAmount(jceInputStream.a(this.lAwardAmount, 12, false));
        setIPeopleCount(jceInputStream.a(this.iPeopleCount, 13, false));
        setSBulletContent(jceInputStream.a(14, false));
        setSCustomAwardDesc(jceInputStream.a(15, false));
        setIContactType(jceInputStream.a(this.iContactType, 16, false));
        setSCustomAwardContact(jceInputStream.a(17, false));
        setSShareContent(jceInputStream.a(18, false));
        setSMutiLangShareContent(jceInputStream.a(19, false));
        setIAwardEntity(jceInputStream.a(this.iAwardEntity, 20, false));
        setIEcardType(jceInputStream.a(this.iEcardType, 21, false));
        setIERedeemType(jceInputStream.a(this.iERedeemType, 22, false));
        setSRedeemAddr(jceInputStream.a(23, false));
        setSRedeemCode(jceInputStream.a(24, false));
        setSEventId(jceInputStream.a(25, false));
        // The static list is built on first use with a single 0L entry and reused by every later
        // call and instance. It is passed as the first argument for number 26, and the returned
        // object is cast to ArrayList before being stored.
        if (cache_vWinnerUid == null) {
            ArrayList<Long> arrayList = new ArrayList<>();
            cache_vWinnerUid = arrayList;
            arrayList.add(0L);
        }
        setVWinnerUid((ArrayList) jceInputStream.a((Object) cache_vWinnerUid, 26, false));
        setILotCount(jceInputStream.a(this.iLotCount, 27, false));
    }

    /**
     * Builds a JceDisplayer over the caller's StringBuilder and indent and hands it each field
     * with its name, in the same order as writeTo. Unlike writeTo, null strings and a null list
     * are passed along rather than skipped.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.a(this.iNodeId, "iNodeId");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iNodeStatus, "iNodeStatus");
        jceDisplayer.a(this.lDurationTime, "lDurationTime");
        jceDisplayer.a(this.iLotteryCond, "iLotteryCond");
        jceDisplayer.a(this.lGiftId, "lGiftId");
        jceDisplayer.a(this.sGiftNames, "sGiftNames");
        jceDisplayer.a(this.lAimCount, "lAimCount");
        jceDisplayer.a(this.lAddCount, "lAddCount");
        jceDisplayer.a(this.iEventType, "iEventType");
        jceDisplayer.a(this.iAwardType, "iAwardType");
        jceDisplayer.a(this.lLotteryDuration, "lLotteryDuration");
        jceDisplayer.a(this.lAwardAmount, "lAwardAmount");
        jceDisplayer.a(this.iPeopleCount, "iPeopleCount");
        jceDisplayer.a(this.sBulletContent, "sBulletContent");
        jceDisplayer.a(this.sCustomAwardDesc, "sCustomAwardDesc");
        jceDisplayer.a(this.iContactType, "iContactType");
        jceDisplayer.a(this.sCustomAwardContact, "sCustomAwardContact");
        jceDisplayer.a(this.sShareContent, "sShareContent");
        jceDisplayer.a(this.sMutiLangShareContent, "sMutiLangShareContent");
        jceDisplayer.a(this.iAwardEntity, "iAwardEntity");
        jceDisplayer.a(this.iEcardType, "iEcardType");
        jceDisplayer.a(this.iERedeemType, "iERedeemType");
        jceDisplayer.a(this.sRedeemAddr, "sRedeemAddr");
        jceDisplayer.a(this.sRedeemCode, "sRedeemCode");
        jceDisplayer.a(this.sEventId, "sEventId");
        jceDisplayer.a(this.vWinnerUid, "vWinnerUid");
        jceDisplayer.a(this.iLotCount, "iLotCount");
    }

    /**
     * Both name methods return fixed strings whose prefix differs from this class's Java package,
     * so moving or renaming the class leaves them unchanged.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.LotteryNodeDataBack";
    }

    public String className() {
        return "Nimo.LotteryNodeDataBack";
    }
}
