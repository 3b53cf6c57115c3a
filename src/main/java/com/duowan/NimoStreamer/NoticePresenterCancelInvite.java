/*
 * Wraps a single PresenterInfo, tInfoA, as a JceStruct that writeTo and readFrom move with number
 * 0. Because tInfoA is the only field, a null tInfoA makes writeTo produce no output at all.
 * readFrom uses a static cache_tInfoA that is shared by every instance of this class.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticePresenterCancelInvite extends JceStruct implements Cloneable
{
    /**
     * Static and built on the first readFrom only; it is separate from the cache_tInfoA fields of
     * the other structs.
     */
    static PresenterInfo cache_tInfoA;
    public PresenterInfo tInfoA;
    
    public NoticePresenterCancelInvite() {
        // tInfoA starts as null, so a default instance writes nothing.
        this.tInfoA = null;
    }
    
    public NoticePresenterCancelInvite(final PresenterInfo tInfoA) {
        this.tInfoA = null;
        this.setTInfoA(tInfoA);
    }
    
    public PresenterInfo getTInfoA() {
        return this.tInfoA;
    }
    
    public void setTInfoA(final PresenterInfo tInfoA) {
        this.tInfoA = tInfoA;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final NoticePresenterCancelInvite noticePresenterCancelInvite = (NoticePresenterCancelInvite)o;
        // Equality rests on tInfoA alone.
        return JceUtil.a(this.tInfoA, noticePresenterCancelInvite.tInfoA);
    }
    
    @Override
    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, whatever tInfoA holds.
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
        // With tInfoA null this method makes no call on the stream.
        if (null != this.tInfoA) {
            jceOutputStream.a((JceStruct)this.tInfoA, 0);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Builds the shared instance on first use, before it is handed to the stream with number
        // 0.
        if (NoticePresenterCancelInvite.cache_tInfoA == null) {
            NoticePresenterCancelInvite.cache_tInfoA = new PresenterInfo();
        }
        this.setTInfoA((PresenterInfo)jceInputStream.b((JceStruct)NoticePresenterCancelInvite.cache_tInfoA, 0, false));
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
        // The displayer is created and used for the single field in one expression.
        new JceDisplayer(sb, n).a((JceStruct)this.tInfoA, "tInfoA");
    }
    
    public String className() {
        return "Nimo.NoticePresenterCancelInvite";
    }
    
    public String fullClassName() {
        return "com.duowan.Nimo.NoticePresenterCancelInvite";
    }
}
