/*
 * Holds a flat record of sixteen values (two longs, twelve ints and two strings) and moves it
 * through the JCE stream classes. writeTo hands each field to the output stream with a fixed
 * number from 0 to 15, in declaration order. readFrom asks the input stream for the same numbers
 * and stores each result through the matching setter, so a number changed in one method must
 * change in the other or values land in the wrong field. display feeds the same fields, with their
 * names, to a JceDisplayer, and equals compares all sixteen; instances share no state.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Fields are public and also have setters; the setters only assign, so writing a field directly
 * has the same effect as calling its setter.
 */
public final class GetLiveStatRsp extends JceStruct implements Cloneable {
    /**
     * lRoomId and lCoin are the only long fields, handed to the streams with numbers 0 and 6;
     * every other numeric field is an int.
     */
    public long lRoomId = 0L;
    public int iStartTime = 0;
    public int iTotalTime = 0;
    public int iGiftCount = 0;
    public int iMaxAttendee = 0;
    public int iShareCount = 0;
    public long lCoin = 0L;
    public int iMsgCount = 0;
    public int iCola = 0;
    public int iGiftNum = 0;
    public int iFreeGiftNum = 0;
    public int iGiftPeopleNum = 0;
    public int iEndTime = 0;
    public int iExp = 0;
    /**
     * sDev and sVersion are the only fields writeTo may skip: a null value sends nothing for
     * number 14 or 15.
     */
    public String sDev = "";
    public String sVersion = "";

    /**
     * Runs each field's declared initial value back through its setter; since the setters only
     * assign, the new object keeps exactly those initial values.
     */
    public GetLiveStatRsp() {
        setLRoomId(this.lRoomId);
        setIStartTime(this.iStartTime);
        setITotalTime(this.iTotalTime);
        setIGiftCount(this.iGiftCount);
        setIMaxAttendee(this.iMaxAttendee);
        setIShareCount(this.iShareCount);
        setLCoin(this.lCoin);
        setIMsgCount(this.iMsgCount);
        setICola(this.iCola);
        setIGiftNum(this.iGiftNum);
        setIFreeGiftNum(this.iFreeGiftNum);
        setIGiftPeopleNum(this.iGiftPeopleNum);
        setIEndTime(this.iEndTime);
        setIExp(this.iExp);
        setSDev(this.sDev);
        setSVersion(this.sVersion);
    }

    /**
     * Arguments come in the same order as the numbers writeTo uses, 0 to 15; the strings are
     * stored as given, null included, and a null string is later left out by writeTo.
     */
    public GetLiveStatRsp(long lRoomId2, int iStartTime2, int iTotalTime2, int iGiftCount2, int iMaxAttendee2, int iShareCount2, long lCoin2, int iMsgCount2, int iCola2, int iGiftNum2, int iFreeGiftNum2, int iGiftPeopleNum2, int iEndTime2, int iExp2, String sDev2, String sVersion2) {
        setLRoomId(lRoomId2);
        setIStartTime(iStartTime2);
        setITotalTime(iTotalTime2);
        setIGiftCount(iGiftCount2);
        setIMaxAttendee(iMaxAttendee2);
        setIShareCount(iShareCount2);
        setLCoin(lCoin2);
        setIMsgCount(iMsgCount2);
        setICola(iCola2);
        setIGiftNum(iGiftNum2);
        setIFreeGiftNum(iFreeGiftNum2);
        setIGiftPeopleNum(iGiftPeopleNum2);
        setIEndTime(iEndTime2);
        setIExp(iExp2);
        setSDev(sDev2);
        setSVersion(sVersion2);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    public int getIStartTime() {
        return this.iStartTime;
    }

    public void setIStartTime(int iStartTime2) {
        this.iStartTime = iStartTime2;
    }

    public int getITotalTime() {
        return this.iTotalTime;
    }

    public void setITotalTime(int iTotalTime2) {
        this.iTotalTime = iTotalTime2;
    }

    public int getIGiftCount() {
        return this.iGiftCount;
    }

    public void setIGiftCount(int iGiftCount2) {
        this.iGiftCount = iGiftCount2;
    }

    public int getIMaxAttendee() {
        return this.iMaxAttendee;
    }

    public void setIMaxAttendee(int iMaxAttendee2) {
        this.iMaxAttendee = iMaxAttendee2;
    }

    public int getIShareCount() {
        return this.iShareCount;
    }

    public void setIShareCount(int iShareCount2) {
        this.iShareCount = iShareCount2;
    }

    public long getLCoin() {
        return this.lCoin;
    }

    public void setLCoin(long lCoin2) {
        this.lCoin = lCoin2;
    }

    public int getIMsgCount() {
        return this.iMsgCount;
    }

    public void setIMsgCount(int iMsgCount2) {
        this.iMsgCount = iMsgCount2;
    }

    public int getICola() {
        return this.iCola;
    }

    public void setICola(int iCola2) {
        this.iCola = iCola2;
    }

    public int getIGiftNum() {
        return this.iGiftNum;
    }

    public void setIGiftNum(int iGiftNum2) {
        this.iGiftNum = iGiftNum2;
    }

    public int getIFreeGiftNum() {
        return this.iFreeGiftNum;
    }

    public void setIFreeGiftNum(int iFreeGiftNum2) {
        this.iFreeGiftNum = iFreeGiftNum2;
    }

    public int getIGiftPeopleNum() {
        return this.iGiftPeopleNum;
    }

    public void setIGiftPeopleNum(int iGiftPeopleNum2) {
        this.iGiftPeopleNum = iGiftPeopleNum2;
    }

    public int getIEndTime() {
        return this.iEndTime;
    }

    public void setIEndTime(int iEndTime2) {
        this.iEndTime = iEndTime2;
    }

    public int getIExp() {
        return this.iExp;
    }

    public void setIExp(int iExp2) {
        this.iExp = iExp2;
    }

    public String getSDev() {
        return this.sDev;
    }

    public void setSDev(String sDev2) {
        this.sDev = sDev2;
    }

    public String getSVersion() {
        return this.sVersion;
    }

    public void setSVersion(String sVersion2) {
        this.sVersion = sVersion2;
    }

    /**
     * Both names are fixed strings and do not depend on any field.
     */
    public String className() {
        return "Nimo.GetLiveStatRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetLiveStatRsp";
    }

    /**
     * Each call throws and catches an exception, prints its stack trace and returns 0, so every
     * instance hashes to 0. This still agrees with equals, since equal objects get equal hashes,
     * but hashed collections see all instances with one hash, and every call writes a trace.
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
     * Delegates to super.clone and returns null instead of throwing when
     * CloneNotSupportedException is raised, so a caller must check the result for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Builds a JceDisplayer on the given builder and int, then passes each field with its own name
     * in the same order writeTo uses; this method adds no text of its own.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iStartTime, "iStartTime");
        jceDisplayer.a(this.iTotalTime, "iTotalTime");
        jceDisplayer.a(this.iGiftCount, "iGiftCount");
        jceDisplayer.a(this.iMaxAttendee, "iMaxAttendee");
        jceDisplayer.a(this.iShareCount, "iShareCount");
        jceDisplayer.a(this.lCoin, "lCoin");
        jceDisplayer.a(this.iMsgCount, "iMsgCount");
        jceDisplayer.a(this.iCola, "iCola");
        jceDisplayer.a(this.iGiftNum, "iGiftNum");
        jceDisplayer.a(this.iFreeGiftNum, "iFreeGiftNum");
        jceDisplayer.a(this.iGiftPeopleNum, "iGiftPeopleNum");
        jceDisplayer.a(this.iEndTime, "iEndTime");
        jceDisplayer.a(this.iExp, "iExp");
        jceDisplayer.a(this.sDev, "sDev");
        jceDisplayer.a(this.sVersion, "sVersion");
    }

    /**
     * The same object is equal at once; null, or any object of a different runtime class, is
     * unequal. Otherwise the fields are compared pairwise.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetLiveStatRsp getLiveStatRsp = (GetLiveStatRsp) obj;
        // The strings are cast to Object so the Object overload of JceUtil.a is chosen for them;
        // the && chain stops at the first pair whose call returns false.
        if (JceUtil.a(this.lRoomId, getLiveStatRsp.lRoomId) && JceUtil.a(this.iStartTime, getLiveStatRsp.iStartTime) && JceUtil.a(this.iTotalTime, getLiveStatRsp.iTotalTime) && JceUtil.a(this.iGiftCount, getLiveStatRsp.iGiftCount) && JceUtil.a(this.iMaxAttendee, getLiveStatRsp.iMaxAttendee) && JceUtil.a(this.iShareCount, getLiveStatRsp.iShareCount) && JceUtil.a(this.lCoin, getLiveStatRsp.lCoin) && JceUtil.a(this.iMsgCount, getLiveStatRsp.iMsgCount) && JceUtil.a(this.iCola, getLiveStatRsp.iCola) && JceUtil.a(this.iGiftNum, getLiveStatRsp.iGiftNum) && JceUtil.a(this.iFreeGiftNum, getLiveStatRsp.iFreeGiftNum) && JceUtil.a(this.iGiftPeopleNum, getLiveStatRsp.iGiftPeopleNum) && JceUtil.a(this.iEndTime, getLiveStatRsp.iEndTime) && JceUtil.a(this.iExp, getLiveStatRsp.iExp) && JceUtil.a((Object) this.sDev, (Object) getLiveStatRsp.sDev) && JceUtil.a((Object) this.sVersion, (Object) getLiveStatRsp.sVersion)) {
            return true;
        }
        return false;
    }

    /**
     * Numeric fields are handed over unconditionally, even when they hold 0, each with the number
     * matching its position in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.iStartTime, 1);
        jceOutputStream.a(this.iTotalTime, 2);
        jceOutputStream.a(this.iGiftCount, 3);
        jceOutputStream.a(this.iMaxAttendee, 4);
        jceOutputStream.a(this.iShareCount, 5);
        jceOutputStream.a(this.lCoin, 6);
        jceOutputStream.a(this.iMsgCount, 7);
        jceOutputStream.a(this.iCola, 8);
        jceOutputStream.a(this.iGiftNum, 9);
        jceOutputStream.a(this.iFreeGiftNum, 10);
        jceOutputStream.a(this.iGiftPeopleNum, 11);
        jceOutputStream.a(this.iEndTime, 12);
        jceOutputStream.a(this.iExp, 13);
        // Copied to a local, then checked for null; a null string is skipped, so nothing goes to
        // the stream for number 14.
        String dev = this.sDev;
        if (dev != null) {
            jceOutputStream.c(dev, 14);
        }
        String version = this.sVersion;
        if (version != null) {
            jceOutputStream.c(version, 15);
        }
    }

    /**
     * Each numeric read passes the field's current value, its number and false, and the result
     * replaces the field through its setter; calls run through numbers 0 to 15 in the same order
     * writeTo uses.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setIStartTime(jceInputStream.a(this.iStartTime, 1, false));
        setITotalTime(jceInputStream.a(this.iTotalTime, 2, false));
        setIGiftCount(jceInputStream.a(this.iGiftCount, 3, false));
        setIMaxAttendee(jceInputStream.a(this.iMaxAttendee, 4, false));
        setIShareCount(jceInputStream.a(this.iShareCount, 5, false));
        setLCoin(jceInputStream.a(this.lCoin, 6, false));
        setIMsgCount(jceInputStream.a(this.iMsgCount, 7, false));
        setICola(jceInputStream.a(this.iCola, 8, false));
        setIGiftNum(jceInputStream.a(this.iGiftNum, 9, false));
        setIFreeGiftNum(jceInputStream.a(this.iFreeGiftNum, 10, false));
        setIGiftPeopleNum(jceInputStream.a(this.iGiftPeopleNum, 11, false));
        setIEndTime(jceInputStream.a(this.iEndTime, 12, false));
        setIExp(jceInputStream.a(this.iExp, 13, false));
        // The string reads pass only the number and false, with no current value, unlike the
        // numeric reads above.
        setSDev(jceInputStream.a(14, false));
        setSVersion(jceInputStream.a(15, false));
    }
}
