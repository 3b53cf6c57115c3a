/*
 * Carries a UserId plus four numbers, two room ids, a type and a presenter id, as a JceStruct.
 * writeTo passes them to a JceOutputStream under numbers 0 to 4, with the UserId only when it is
 * non-null. readFrom restores all five under the same numbers, reading the UserId through the
 * static cache_tUser object, which every instance shares. equals compares the five fields in
 * declaration order, and display prints them by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class AnswerInviteReq extends JceStruct implements Cloneable {

    public UserId tUser;
    public long lRoomIdB;
    public int iType;
    public long lPresenterIdA;
    public long lRoomIdA;

    /**
     * tUser starts as null, so until it is set, writeTo passes only numbers 1 to 4.
     */
    public AnswerInviteReq() {
        this.tUser = null;
        this.lRoomIdB = 0;
        this.iType = 0;
        this.lPresenterIdA = 0;
        this.lRoomIdA = 0;

        this.setTUser(this.tUser);
        this.setLRoomIdB(this.lRoomIdB);
        this.setIType(this.iType);
        this.setLPresenterIdA(this.lPresenterIdA);
        this.setLRoomIdA(this.lRoomIdA);
    }

    /**
     * Fields are zeroed and then assigned from the arguments through the setters; tUser keeps
     * whatever reference is passed, including null.
     */
    public AnswerInviteReq(UserId tUser, long lRoomIdB, int iType, long lPresenterIdA, long lRoomIdA) {
        this.tUser = null;
        this.lRoomIdB = 0;
        this.iType = 0;
        this.lPresenterIdA = 0;
        this.lRoomIdA = 0;

        this.setTUser(tUser);
        this.setLRoomIdB(lRoomIdB);
        this.setIType(iType);
        this.setLPresenterIdA(lPresenterIdA);
        this.setLRoomIdA(lRoomIdA);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomIdB() {
        return this.lRoomIdB;
    }

    public void setLRoomIdB(long lRoomIdB) {
        this.lRoomIdB = lRoomIdB;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getLPresenterIdA() {
        return this.lPresenterIdA;
    }

    public void setLPresenterIdA(long lPresenterIdA) {
        this.lPresenterIdA = lPresenterIdA;
    }

    public long getLRoomIdA() {
        return this.lRoomIdA;
    }

    public void setLRoomIdA(long lRoomIdA) {
        this.lRoomIdA = lRoomIdA;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj || this.getClass() != obj.getClass()) {
            return false;
        }

        AnswerInviteReq tmpAnswerInviteReq = (AnswerInviteReq) obj;

        // Chained conditionals check tUser, lRoomIdB, iType, lPresenterIdA and lRoomIdA in turn;
        // the first JceUtil.a call that returns false ends the chain with false, and only all five
        // returning true gives equality.
        return (!JceUtil.a(this.tUser, tmpAnswerInviteReq.tUser))
                ? false
                : (!JceUtil.a(this.lRoomIdB, tmpAnswerInviteReq.lRoomIdB))
                ? false
                : (!JceUtil.a(this.iType, tmpAnswerInviteReq.iType))
                ? false
                : (!JceUtil.a(this.lPresenterIdA, tmpAnswerInviteReq.lPresenterIdA))
                ? false
                : !(!JceUtil.a(this.lRoomIdA, tmpAnswerInviteReq.lRoomIdA));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();

            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }

        return o;
    }

    public void writeTo(JceOutputStream jos) {

        // Only the object field needs a null guard; the four primitive fields are always passed.
        if (null != this.tUser) {
            jos.a(this.tUser, 0);
        }

        jos.a(this.lRoomIdB, 1);
        jos.a(this.iType, 2);
        jos.a(this.lPresenterIdA, 3);
        jos.a(this.lRoomIdA, 4);
    }

    /**
     * Static and created on the first readFrom, then reused by every later call on any instance.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream jis) {

        // The cache is filled before the read because the stream call below receives it as an
        // argument.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The UserId is read through jis.b, unlike the numeric fields, and the result is cast to
        // UserId before it is stored.
        this.setTUser((UserId) jis.b(cache_tUser, 0, false));
        // Each numeric call receives the field's current value with its number, so a fresh
        // instance passes zeros.
        this.setLRoomIdB(jis.a(lRoomIdB, 1, false));
        this.setIType(jis.a(iType, 2, false));
        this.setLPresenterIdA(jis.a(lPresenterIdA, 3, false));
        this.setLRoomIdA(jis.a(lRoomIdA, 4, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);

        jd.a(this.tUser, "tUser");
        jd.a(this.lRoomIdB, "lRoomIdB");
        jd.a(this.iType, "iType");
        jd.a(this.lPresenterIdA, "lPresenterIdA");
        jd.a(this.lRoomIdA, "lRoomIdA");
    }

    public String className() {
        return "Nimo.AnswerInviteReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnswerInviteReq";
    }
}
