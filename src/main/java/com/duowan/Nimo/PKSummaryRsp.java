/*
 * Summary response for a PK: a result code, base info, both sides' displays, the over flag and
 * countdowns, gifts, top fans, the winner, erase items, team-PK parts, per-side ranks and per-side
 * string maps. writeTo emits 22 fields as numbers 0 to 21 in declaration order, always writing the
 * eight primitives and skipping any null object or map. readFrom reads them back in that same
 * order. Only the first eleven fields have getters, setters and constructor slots; the rest are
 * reached as public fields, and readFrom assigns them directly. Static prototypes for the nested
 * objects and maps are built on the first read and shared by all instances.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.pkbase.SyncPKGifts;
import com.calnorel.wup.pkbase.SyncPKTop3Fans;
import com.calnorel.wup.pkbase.PKRidiculeItem;
import com.calnorel.wup.pkbase.PKEraseItemNotify;
import com.calnorel.wup.pkbase.PKBaseInfo;
import com.calnorel.wup.pkbase.PKRankInfo;
import com.calnorel.wup.pkbase.SyncTeamPKGifts;
import com.calnorel.wup.pkbase.SyncTeamPKTop3Fans;
import com.calnorel.wup.pkbase.TeamPKPosInfo;

/**
 * Fourteen fields are numbered 0 to 13 in writeTo and readFrom, in declaration order. A new field
 * needs the next free number in both methods and an entry in equals and display.
 */
public final class PKSummaryRsp extends JceStruct implements Cloneable {
    /**
     * Stream number 0, and always written.
     */
    public int iCode = 0;
    public PKBaseInfo pk = null;
    public PKUserDisplay fromDisplay = null;
    public PKUserDisplay toDisplay = null;
    /**
     * Starts as true; every other primitive field here starts at 0.
     */
    public boolean isOver = true;
    public int iOverCountDown = 0;
    public SyncPKGifts presents = null;
    public SyncPKTop3Fans top3fans = null;
    /**
     * A long written as number 8 on every call, whatever its value.
     */
    public long lWinner = 0;
    public int iDurationRestSeconds = 0;
    public int iShowResultRestSeconds = 0;
    public PKRidiculeItem tEraseItem = null;
    /**
     * Static prototype for number 11, built on the first readFrom and shared by all instances.
     */
    static PKRidiculeItem cache_tEraseItem;
    /**
     * A primitive at number 12, so it is always written, unlike the objects at 11 and 13 on either
     * side of it.
     */
    public int iShowEraseItem = 0;
    public PKEraseItemNotify tEraseItemNotify = null;
    static PKEraseItemNotify cache_tEraseItemNotify;
    /** Team PK (pk.iPKSourceType 3) parts of the summary, numbers 14 to 19. */
    public SyncTeamPKGifts tTeamPKGift = null;
    /**
     * Static prototype for number 14, created lazily in readFrom.
     */
    static SyncTeamPKGifts cache_tTeamPKGift;
    /**
     * Number 15, the only primitive among numbers 14 to 21, so it is written on every call.
     */
    public int iTeamPKResult = 0;
    public TeamPKPosInfo tTeamPKPosInfo = null;
    static TeamPKPosInfo cache_tTeamPKPosInfo;
    public SyncTeamPKTop3Fans tTeamTop3Fans = null;
    static SyncTeamPKTop3Fans cache_tTeamTop3Fans;
    public PKRankInfo tFromRank = null;
    public PKRankInfo tToRank = null;
    /**
     * One prototype serves both tFromRank, number 18, and tToRank, number 19; readFrom passes the
     * same object for both reads.
     */
    static PKRankInfo cache_tRank;
    /** Client data of the two PK sides (for example "mute"), numbers 20 and 21. */
    public java.util.Map<String, String> mFromClientData = null;
    public java.util.Map<String, String> mToClientData = null;
    /**
     * One map holding a single String-to-String entry serves numbers 20 and 21. A non-empty map is
     * the only way an erased Map can carry its key and value types at runtime.
     */
    static java.util.Map<String, String> cache_mClientData;

    /**
     * Prototypes for numbers 1, 2, 3, 6 and 7, each created the first time readFrom needs it.
     */
    static PKBaseInfo cache_pk;
    static PKUserDisplay cache_fromDisplay;
    static PKUserDisplay cache_toDisplay;
    static SyncPKGifts cache_presents;
    static SyncPKTop3Fans cache_top3fans;

    /**
     * Sets only the first eleven fields through their setters. The later fields keep their
     * declared null or 0 defaults, and isOver starts true.
     */
    public PKSummaryRsp() {
        setICode(this.iCode);
        setPk(this.pk);
        setFromDisplay(this.fromDisplay);
        setToDisplay(this.toDisplay);
        setIsOver(this.isOver);
        setIOverCountDown(this.iOverCountDown);
        setPresents(this.presents);
        setTop3fans(this.top3fans);
        setLWinner(this.lWinner);
        setIDurationRestSeconds(this.iDurationRestSeconds);
        setIShowResultRestSeconds(this.iShowResultRestSeconds);
    }

    /**
     * Covers fields 0 to 10 only. tEraseItem and every field after it must be assigned directly on
     * the instance after construction.
     */
    public PKSummaryRsp(int iCode2, PKBaseInfo pk2, PKUserDisplay fromDisplay2, PKUserDisplay toDisplay2, boolean isOver2, int iOverCountDown2, SyncPKGifts presents2, SyncPKTop3Fans top3fans2, long lWinner2, int iDurationRestSeconds2, int iShowResultRestSeconds2) {
        setICode(iCode2);
        setPk(pk2);
        setFromDisplay(fromDisplay2);
        setToDisplay(toDisplay2);
        setIsOver(isOver2);
        setIOverCountDown(iOverCountDown2);
        setPresents(presents2);
        setTop3fans(top3fans2);
        setLWinner(lWinner2);
        setIDurationRestSeconds(iDurationRestSeconds2);
        setIShowResultRestSeconds(iShowResultRestSeconds2);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode2) {
        this.iCode = iCode2;
    }

    public PKBaseInfo getPk() {
        return this.pk;
    }

    public void setPk(PKBaseInfo pk2) {
        this.pk = pk2;
    }

    public PKUserDisplay getFromDisplay() {
        return this.fromDisplay;
    }

    public void setFromDisplay(PKUserDisplay fromDisplay2) {
        this.fromDisplay = fromDisplay2;
    }

    public PKUserDisplay getToDisplay() {
        return this.toDisplay;
    }

    public void setToDisplay(PKUserDisplay toDisplay2) {
        this.toDisplay = toDisplay2;
    }

    public boolean getIsOver() {
        return this.isOver;
    }

    public void setIsOver(boolean isOver2) {
        this.isOver = isOver2;
    }

    public int getIOverCountDown() {
        return this.iOverCountDown;
    }

    public void setIOverCountDown(int iOverCountDown2) {
        this.iOverCountDown = iOverCountDown2;
    }

    public SyncPKGifts getPresents() {
        return this.presents;
    }

    public void setPresents(SyncPKGifts presents2) {
        this.presents = presents2;
    }

    public SyncPKTop3Fans getTop3fans() {
        return this.top3fans;
    }

    public void setTop3fans(SyncPKTop3Fans top3fans2) {
        this.top3fans = top3fans2;
    }

    public long getLWinner() {
        return this.lWinner;
    }

    public void setLWinner(long lWinner2) {
        this.lWinner = lWinner2;
    }

    public int getIDurationRestSeconds() {
        return this.iDurationRestSeconds;
    }

    public void setIDurationRestSeconds(int iDurationRestSeconds2) {
        this.iDurationRestSeconds = iDurationRestSeconds2;
    }

    public int getIShowResultRestSeconds() {
        return this.iShowResultRestSeconds;
    }

    public void setIShowResultRestSeconds(int iShowResultRestSeconds2) {
        this.iShowResultRestSeconds = iShowResultRestSeconds2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PKSummaryRsp pKSummaryRsp = (PKSummaryRsp) o;
        // Equality requires the same runtime class and compares the fields, nested objects
        // included.
        if (JceUtil.a(this.iCode, pKSummaryRsp.iCode) && JceUtil.a(this.pk, pKSummaryRsp.pk) && JceUtil.a(this.fromDisplay, pKSummaryRsp.fromDisplay) && JceUtil.a(this.toDisplay, pKSummaryRsp.toDisplay) && JceUtil.a(this.isOver, pKSummaryRsp.isOver) && JceUtil.a(this.iOverCountDown, pKSummaryRsp.iOverCountDown) && JceUtil.a(this.presents, pKSummaryRsp.presents) && JceUtil.a(this.top3fans, pKSummaryRsp.top3fans) && JceUtil.a(this.lWinner, pKSummaryRsp.lWinner) && JceUtil.a(this.iDurationRestSeconds, pKSummaryRsp.iDurationRestSeconds) && JceUtil.a(this.iShowResultRestSeconds, pKSummaryRsp.iShowResultRestSeconds) && JceUtil.a(this.tEraseItem, pKSummaryRsp.tEraseItem) && JceUtil.a(this.iShowEraseItem, pKSummaryRsp.iShowEraseItem) && JceUtil.a(this.tEraseItemNotify, pKSummaryRsp.tEraseItemNotify) && JceUtil.a(this.tTeamPKGift, pKSummaryRsp.tTeamPKGift) && JceUtil.a(this.iTeamPKResult, pKSummaryRsp.iTeamPKResult) && JceUtil.a(this.tTeamPKPosInfo, pKSummaryRsp.tTeamPKPosInfo) && JceUtil.a(this.tTeamTop3Fans, pKSummaryRsp.tTeamTop3Fans) && JceUtil.a(this.tFromRank, pKSummaryRsp.tFromRank) && JceUtil.a(this.tToRank, pKSummaryRsp.tToRank) && JceUtil.a(this.mFromClientData, pKSummaryRsp.mFromClientData) && JceUtil.a(this.mToClientData, pKSummaryRsp.mToClientData)) {
            // The chain covers all 22 fields, including those without accessors. A new field must
            // be added to it, or two instances that differ only in that field would still compare
            // equal.
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all summaries share one hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws CloneNotSupportedException, the exception is swallowed and
            // the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numbers follow declaration order from 0 to 21. A default instance writes only 0, 4, 5,
        // 8, 9, 10, 12 and 15, the eight primitives, because every object and map field starts
        // null.
        jceOutputStream.a(this.iCode, 0);
        if (this.pk != null) {
            jceOutputStream.a((JceStruct) this.pk, 1);
        }
        if (this.fromDisplay != null) {
            jceOutputStream.a((JceStruct) this.fromDisplay, 2);
        }
        if (this.toDisplay != null) {
            jceOutputStream.a((JceStruct) this.toDisplay, 3);
        }
        // isOver is always written, so a false value still goes out as number 4.
        jceOutputStream.a(this.isOver, 4);
        jceOutputStream.a(this.iOverCountDown, 5);
        if (this.presents != null) {
            jceOutputStream.a((JceStruct) this.presents, 6);
        }
        if (this.top3fans != null) {
            jceOutputStream.a((JceStruct) this.top3fans, 7);
        }
        jceOutputStream.a(this.lWinner, 8);
        jceOutputStream.a(this.iDurationRestSeconds, 9);
        jceOutputStream.a(this.iShowResultRestSeconds, 10);
        // From number 11 on, objects go to the stream without the JceStruct cast used for numbers
        // 1 to 7.
        if (this.tEraseItem != null) {
            jceOutputStream.a(this.tEraseItem, 11);
        }
        jceOutputStream.a(this.iShowEraseItem, 12);
        if (this.tEraseItemNotify != null) {
            jceOutputStream.a(this.tEraseItemNotify, 13);
        }
        if (this.tTeamPKGift != null) {
            jceOutputStream.a(this.tTeamPKGift, 14);
        }
        jceOutputStream.a(this.iTeamPKResult, 15);
        if (this.tTeamPKPosInfo != null) {
            jceOutputStream.a(this.tTeamPKPosInfo, 16);
        }
        if (this.tTeamTop3Fans != null) {
            jceOutputStream.a(this.tTeamTop3Fans, 17);
        }
        if (this.tFromRank != null) {
            jceOutputStream.a(this.tFromRank, 18);
        }
        if (this.tToRank != null) {
            jceOutputStream.a(this.tToRank, 19);
        }
        // Each map is cast to a raw Map for the call and written only when set.
        if (this.mFromClientData != null) {
            jceOutputStream.a((java.util.Map) this.mFromClientData, 20);
        }
        if (this.mToClientData != null) {
            jceOutputStream.a((java.util.Map) this.mToClientData, 21);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads run in the same 0 to 13 order as writeTo, and each primitive read passes the
        // field's current value alongside its number.
        setICode(jceInputStream.a(this.iCode, 0, false));
        // Each prototype is created on the first readFrom by any instance and reused afterwards.
        // Reads go in the same 0 to 21 order as writeTo.
        if (cache_pk == null) {
            cache_pk = new PKBaseInfo();
        }
        setPk((PKBaseInfo) jceInputStream.b((JceStruct) cache_pk, 1, false));
        if (cache_fromDisplay == null) {
            cache_fromDisplay = new PKUserDisplay();
        }
        setFromDisplay((PKUserDisplay) jceInputStream.b((JceStruct) cache_fromDisplay, 2, false));
        if (cache_toDisplay == null) {
            cache_toDisplay = new PKUserDisplay();
        }
        setToDisplay((PKUserDisplay) jceInputStream.b((JceStruct) cache_toDisplay, 3, false));
        // The current isOver, true on a new instance, is passed with number 4.
        setIsOver(jceInputStream.a(this.isOver, 4, false));
        setIOverCountDown(jceInputStream.a(this.iOverCountDown, 5, false));
        if (cache_presents == null) {
            cache_presents = new SyncPKGifts();
        }
        setPresents((SyncPKGifts) jceInputStream.b((JceStruct) cache_presents, 6, false));
        if (cache_top3fans == null) {
            cache_top3fans = new SyncPKTop3Fans();
        }
        setTop3fans((SyncPKTop3Fans) jceInputStream.b((JceStruct) cache_top3fans, 7, false));
        setLWinner(jceInputStream.a(this.lWinner, 8, false));
        setIDurationRestSeconds(jceInputStream.a(this.iDurationRestSeconds, 9, false));
        setIShowResultRestSeconds(jceInputStream.a(this.iShowResultRestSeconds, 10, false));
        if (cache_tEraseItem == null) {
            cache_tEraseItem = new PKRidiculeItem();
        }
        // No setters exist from number 11 on, so results are assigned straight to the fields; each
        // cast result replaces any value held before.
        this.tEraseItem = (PKRidiculeItem) jceInputStream.b(cache_tEraseItem, 11, false);
        this.iShowEraseItem = jceInputStream.a(this.iShowEraseItem, 12, false);
        if (cache_tEraseItemNotify == null) {
            cache_tEraseItemNotify = new PKEraseItemNotify();
        }
        this.tEraseItemNotify = (PKEraseItemNotify) jceInputStream.b(cache_tEraseItemNotify, 13, false);
        if (cache_tTeamPKGift == null) {
            cache_tTeamPKGift = new SyncTeamPKGifts();
        }
        this.tTeamPKGift = (SyncTeamPKGifts) jceInputStream.b(cache_tTeamPKGift, 14, false);
        // The current iTeamPKResult goes in with number 15, and the result is stored directly.
        this.iTeamPKResult = jceInputStream.a(this.iTeamPKResult, 15, false);
        if (cache_tTeamPKPosInfo == null) {
            cache_tTeamPKPosInfo = new TeamPKPosInfo();
        }
        this.tTeamPKPosInfo = (TeamPKPosInfo) jceInputStream.b(cache_tTeamPKPosInfo, 16, false);
        if (cache_tTeamTop3Fans == null) {
            cache_tTeamTop3Fans = new SyncTeamPKTop3Fans();
        }
        this.tTeamTop3Fans = (SyncTeamPKTop3Fans) jceInputStream.b(cache_tTeamTop3Fans, 17, false);
        if (cache_tRank == null) {
            cache_tRank = new PKRankInfo();
        }
        // Both rank reads pass cache_tRank, so the one static prototype is handed to the stream
        // twice in each readFrom.
        this.tFromRank = (PKRankInfo) jceInputStream.b(cache_tRank, 18, false);
        this.tToRank = (PKRankInfo) jceInputStream.b(cache_tRank, 19, false);
        if (cache_mClientData == null) {
            cache_mClientData = new java.util.HashMap<>();
            // The entry is put only when the map is first created, so later reads reuse a map that
            // already holds its one entry.
            cache_mClientData.put("", "");
        }
        // Both maps are read with the same prototype, and each result is cast unchecked to
        // Map<String, String>.
        this.mFromClientData = (java.util.Map<String, String>) jceInputStream.a((Object) cache_mClientData, 20, false);
        this.mToClientData = (java.util.Map<String, String>) jceInputStream.a((Object) cache_mClientData, 21, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Labels match the field names and run in stream-number order, covering all 22 fields,
        // including those without accessors.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a((JceStruct) this.pk, "pk");
        jceDisplayer.a((JceStruct) this.fromDisplay, "fromDisplay");
        jceDisplayer.a((JceStruct) this.toDisplay, "toDisplay");
        jceDisplayer.a(this.isOver, "isOver");
        jceDisplayer.a(this.iOverCountDown, "iOverCountDown");
        jceDisplayer.a((JceStruct) this.presents, "presents");
        jceDisplayer.a((JceStruct) this.top3fans, "top3fans");
        jceDisplayer.a(this.lWinner, "lWinner");
        jceDisplayer.a(this.iDurationRestSeconds, "iDurationRestSeconds");
        jceDisplayer.a(this.iShowResultRestSeconds, "iShowResultRestSeconds");
        jceDisplayer.a(this.tEraseItem, "tEraseItem");
        jceDisplayer.a(this.iShowEraseItem, "iShowEraseItem");
        jceDisplayer.a(this.tEraseItemNotify, "tEraseItemNotify");
        jceDisplayer.a(this.tTeamPKGift, "tTeamPKGift");
        jceDisplayer.a(this.iTeamPKResult, "iTeamPKResult");
        jceDisplayer.a(this.tTeamPKPosInfo, "tTeamPKPosInfo");
        jceDisplayer.a(this.tTeamTop3Fans, "tTeamTop3Fans");
        jceDisplayer.a(this.tFromRank, "tFromRank");
        jceDisplayer.a(this.tToRank, "tToRank");
        jceDisplayer.a((java.util.Map) this.mFromClientData, "mFromClientData");
        jceDisplayer.a((java.util.Map) this.mToClientData, "mToClientData");
    }

    public String className() {
        return "Nimo.PKSummaryRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKSummaryRsp";
    }
}
