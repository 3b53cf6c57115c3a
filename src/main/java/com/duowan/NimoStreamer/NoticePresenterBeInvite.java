/*
 * Pairs a PresenterInfo, tInfoA, with an int, iTimeoutSec, as a JceStruct that writeTo writes with
 * numbers 0 and 1 and readFrom reads back with the same numbers. tInfoA may be null: both
 * constructors start it that way, and writeTo then skips it. readFrom relies on a static
 * PresenterInfo, cache_tInfoA, that is created once and shared by every instance of the class.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticePresenterBeInvite extends JceStruct implements Cloneable
{
    /**
     * Created lazily on the first readFrom and reused by every later call from any instance; it is
     * handed to the input stream together with number 0.
     */
    static PresenterInfo cache_tInfoA;
    public PresenterInfo tInfoA;
    public int iTimeoutSec;
    
    public NoticePresenterBeInvite() {
        // tInfoA starts as null, so a default instance writes only iTimeoutSec.
        this.tInfoA = null;
        this.iTimeoutSec = 0;
    }
    
    public NoticePresenterBeInvite(final PresenterInfo tInfoA, final int iTimeoutSec) {
        this.tInfoA = null;
        this.iTimeoutSec = 0;
        this.setTInfoA(tInfoA);
        this.setITimeoutSec(iTimeoutSec);
    }
    
    public PresenterInfo getTInfoA() {
        return this.tInfoA;
    }
    
    public void setTInfoA(final PresenterInfo tInfoA) {
        this.tInfoA = tInfoA;
    }
    
    public int getITimeoutSec() {
        return this.iTimeoutSec;
    }
    
    public void setITimeoutSec(final int iTimeoutSec) {
        this.iTimeoutSec = iTimeoutSec;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final NoticePresenterBeInvite noticePresenterBeInvite = (NoticePresenterBeInvite)o;
        // Both tInfoA and iTimeoutSec must match for two instances to be equal.
        return JceUtil.a(this.tInfoA, noticePresenterBeInvite.tInfoA) && JceUtil.a(this.iTimeoutSec, noticePresenterBeInvite.iTimeoutSec);
    }
    
    @Override
    public int hashCode() {
        try {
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
        // A null tInfoA produces no output call, leaving only number 1 written.
        if (null != this.tInfoA) {
            jceOutputStream.a((JceStruct)this.tInfoA, 0);
        }
        jceOutputStream.a(this.iTimeoutSec, 1);
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // The static cache starts as null, so it is built here on the first call and this branch
        // is skipped afterwards.
        if (NoticePresenterBeInvite.cache_tInfoA == null) {
            NoticePresenterBeInvite.cache_tInfoA = new PresenterInfo();
        }
        // cache_tInfoA is what is handed to the stream; the value returned is cast to
        // PresenterInfo and stored as tInfoA.
        this.setTInfoA((PresenterInfo)jceInputStream.b((JceStruct)NoticePresenterBeInvite.cache_tInfoA, 0, false));
        this.setITimeoutSec(jceInputStream.a(this.iTimeoutSec, 1, false));
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a((JceStruct)this.tInfoA, "tInfoA");
        jceDisplayer.a(this.iTimeoutSec, "iTimeoutSec");
    }
    
    public String className() {
        return "Nimo.NoticePresenterBeInvite";
    }
    
    public String fullClassName() {
        return "com.duowan.Nimo.NoticePresenterBeInvite";
    }
}
