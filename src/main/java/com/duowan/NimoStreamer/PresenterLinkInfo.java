/*
 * Pairs two PresenterInfo records with an int link state as a JceStruct, exchanged with JCE
 * streams under numbers 0, 1 and 2. writeTo omits either presenter that is null. readFrom reads
 * both presenters using two static PresenterInfo objects, which are created on the first read and
 * then shared by every instance of the class. equals compares the two presenters and the state,
 * and display prints them by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PresenterLinkInfo extends JceStruct implements Cloneable {

    /**
     * Set lazily by readFrom and not reset by this class, so one object per field serves all later
     * reads by all instances.
     */
    static  PresenterInfo cacheTInfoA;

    static  PresenterInfo cacheTInfoB;
    public PresenterInfo tInfoA = null;    // 主播A 信息
    public PresenterInfo tInfoB = null;    // 主播B 信息
    public int iLinkState = 0;    // 连麦状态

    /**
     * Both presenters stay null after this constructor, so until they are set, writeTo sends only
     * the link state under number 2.
     */
    public PresenterLinkInfo() {
        setTInfoA(this.tInfoA);
        setTInfoB(this.tInfoB);
        setILinkState(this.iLinkState);
    }

    public PresenterLinkInfo(PresenterInfo tInfoA, PresenterInfo tInfoB, int iLinkState) {
        setTInfoA(tInfoA);
        setTInfoB(tInfoB);
        setILinkState(iLinkState);
    }

    public PresenterInfo getTInfoA() {
        return this.tInfoA;
    }

    public void setTInfoA(PresenterInfo tInfoA) {
        this.tInfoA = tInfoA;
    }

    public PresenterInfo getTInfoB() {
        return this.tInfoB;
    }

    public void setTInfoB(PresenterInfo tInfoB) {
        this.tInfoB = tInfoB;
    }

    public int getILinkState() {
        return this.iLinkState;
    }

    public void setILinkState(int iLinkState) {
        this.iLinkState = iLinkState;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PresenterLinkInfo presenterLinkInfo = (PresenterLinkInfo) obj;
        // Compares tInfoA, tInfoB and iLinkState in that order and stops at the first mismatch.
        return JceUtil.a(this.tInfoA, presenterLinkInfo.tInfoA) && JceUtil.a(this.tInfoB, presenterLinkInfo.tInfoB) && JceUtil.a(this.iLinkState, presenterLinkInfo.iLinkState);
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
     * A null presenter is skipped rather than written, so a reader of this output must allow
     * numbers 0 or 1 to be absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        PresenterInfo infoA = this.tInfoA;
        if (infoA != null) {
            jceOutputStream.a((JceStruct) infoA, 0);
        }
        PresenterInfo infoB = this.tInfoB;
        if (infoB != null) {
            jceOutputStream.a((JceStruct) infoB, 1);
        }
        jceOutputStream.a(this.iLinkState, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cacheTInfoA == null) {
            cacheTInfoA = new PresenterInfo();
        }
        // The result is cast to PresenterInfo and stored as tInfoA; the same static cache object
        // is passed with number 0 on every read.
        setTInfoA((PresenterInfo) jceInputStream.b((JceStruct) cacheTInfoA, 0, false));
        if (cacheTInfoB == null) {
            cacheTInfoB = new PresenterInfo();
        }
        setTInfoB((PresenterInfo) jceInputStream.b((JceStruct) cacheTInfoB, 1, false));
        setILinkState(jceInputStream.a(this.iLinkState, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a((JceStruct) this.tInfoA, "tInfoA");
        jceDisplayer.a((JceStruct) this.tInfoB, "tInfoB");
        jceDisplayer.a(this.iLinkState, "iLinkState");
    }

    public String className() {
        return "Nimo.PresenterLinkInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PresenterLinkInfo";
    }
}
