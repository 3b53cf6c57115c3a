/*
 * Combines an int, iType, with two PresenterInfo values, tInfoA and tInfoB, as a JceStruct
 * numbered 0, 1 and 2 in both writeTo and readFrom. Either PresenterInfo may be null; writeTo
 * leaves a null one out but always writes iType. readFrom keeps one static PresenterInfo per slot,
 * cache_tInfoA and cache_tInfoB. Each is built on first use and shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticePresenterInviteResult extends JceStruct implements Cloneable
{
    static PresenterInfo cache_tInfoA;
    /**
     * Kept apart from cache_tInfoA, so the reads with numbers 1 and 2 each get their own instance.
     */
    static PresenterInfo cache_tInfoB;
    public int iType;
    public PresenterInfo tInfoA;
    public PresenterInfo tInfoB;
    
    /**
     * Both PresenterInfo fields start null, so a default instance writes only iType.
     */
    public NoticePresenterInviteResult() {
        this.iType = 0;
        this.tInfoA = null;
        this.tInfoB = null;
    }
    
    public NoticePresenterInviteResult(final int iType, final PresenterInfo tInfoA, final PresenterInfo tInfoB) {
        this.iType = 0;
        this.tInfoA = null;
        this.tInfoB = null;
        this.setIType(iType);
        this.setTInfoA(tInfoA);
        this.setTInfoB(tInfoB);
    }
    
    public int getIType() {
        return this.iType;
    }
    
    public void setIType(final int iType) {
        this.iType = iType;
    }
    
    public PresenterInfo getTInfoA() {
        return this.tInfoA;
    }
    
    public void setTInfoA(final PresenterInfo tInfoA) {
        this.tInfoA = tInfoA;
    }
    
    public PresenterInfo getTInfoB() {
        return this.tInfoB;
    }
    
    public void setTInfoB(final PresenterInfo tInfoB) {
        this.tInfoB = tInfoB;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final NoticePresenterInviteResult noticePresenterInviteResult = (NoticePresenterInviteResult)o;
        // iType is compared first, then tInfoA and then tInfoB, stopping at the first mismatch.
        return JceUtil.a(this.iType, noticePresenterInviteResult.iType) && JceUtil.a(this.tInfoA, noticePresenterInviteResult.tInfoA) && JceUtil.a(this.tInfoB, noticePresenterInviteResult.tInfoB);
    }
    
    @Override
    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, so all instances hash alike.
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    
    @Override
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }
    
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iType, 0);
        // For example, with tInfoA null and tInfoB set, the output calls carry numbers 0 and 2
        // only.
        if (null != this.tInfoA) {
            jceOutputStream.a((JceStruct)this.tInfoA, 1);
        }
        if (null != this.tInfoB) {
            jceOutputStream.a((JceStruct)this.tInfoB, 2);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.setIType(jceInputStream.a(this.iType, 0, false));
        // Both caches are checked on every call but are created only on the first one.
        if (NoticePresenterInviteResult.cache_tInfoA == null) {
            NoticePresenterInviteResult.cache_tInfoA = new PresenterInfo();
        }
        this.setTInfoA((PresenterInfo)jceInputStream.b((JceStruct)NoticePresenterInviteResult.cache_tInfoA, 1, false));
        if (NoticePresenterInviteResult.cache_tInfoB == null) {
            NoticePresenterInviteResult.cache_tInfoB = new PresenterInfo();
        }
        // cache_tInfoB goes in with number 2, and the returned value is cast and stored as tInfoB.
        this.setTInfoB((PresenterInfo)jceInputStream.b((JceStruct)NoticePresenterInviteResult.cache_tInfoB, 2, false));
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.iType, "iType");
        jceDisplayer.a((JceStruct)this.tInfoA, "tInfoA");
        jceDisplayer.a((JceStruct)this.tInfoB, "tInfoB");
    }
    
    public String className() {
        return "Nimo.NoticePresenterInviteResult";
    }
    
    public String fullClassName() {
        return "com.duowan.Nimo.NoticePresenterInviteResult";
    }
}
