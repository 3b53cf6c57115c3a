/*
 * Holds an int iType, two PresenterInfo values tInfoA and tInfoB, an int iReason and two longs
 * lActiveId and lInfoKey as a JceStruct. writeTo and readFrom both walk these six fields in
 * declaration order with numbers 0 through 5, so those numbers must stay matched between the two
 * methods. A null PresenterInfo is skipped on output, but the four number fields are always
 * written. readFrom relies on two static PresenterInfo caches that are created on first use and
 * shared by every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticePresenterLinkChange extends JceStruct implements Cloneable
{
    /**
     * Built on the first readFrom and reused for every later read with number 1, from any
     * instance.
     */
    static PresenterInfo cache_tInfoA;
    /**
     * Used only for the read with number 2, apart from cache_tInfoA.
     */
    static PresenterInfo cache_tInfoB;
    public int iType;
    public PresenterInfo tInfoA;
    public PresenterInfo tInfoB;
    /**
     * These three fields follow the two PresenterInfo values and take numbers 3, 4 and 5.
     */
    public int iReason;
    public long lActiveId;
    public long lInfoKey;
    
    /**
     * Both PresenterInfo fields start null and the numbers start at zero, so a default instance
     * writes numbers 0, 3, 4 and 5 only.
     */
    public NoticePresenterLinkChange() {
        this.iType = 0;
        this.tInfoA = null;
        this.tInfoB = null;
        this.iReason = 0;
        this.lActiveId = 0L;
        this.lInfoKey = 0L;
    }
    
    /**
     * Defaults are set first and then replaced through the setters; a null PresenterInfo argument
     * stays null.
     */
    public NoticePresenterLinkChange(final int iType, final PresenterInfo tInfoA, final PresenterInfo tInfoB, final int iReason, final long lActiveId, final long lInfoKey) {
        this.iType = 0;
        this.tInfoA = null;
        this.tInfoB = null;
        this.iReason = 0;
        this.lActiveId = 0L;
        this.lInfoKey = 0L;
        this.setIType(iType);
        this.setTInfoA(tInfoA);
        this.setTInfoB(tInfoB);
        this.setIReason(iReason);
        this.setLActiveId(lActiveId);
        this.setLInfoKey(lInfoKey);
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
    
    public int getIReason() {
        return this.iReason;
    }
    
    public void setIReason(final int iReason) {
        this.iReason = iReason;
    }
    
    public long getLActiveId() {
        return this.lActiveId;
    }
    
    public void setLActiveId(final long lActiveId) {
        this.lActiveId = lActiveId;
    }
    
    public long getLInfoKey() {
        return this.lInfoKey;
    }
    
    public void setLInfoKey(final long lInfoKey) {
        this.lInfoKey = lInfoKey;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final NoticePresenterLinkChange noticePresenterLinkChange = (NoticePresenterLinkChange)o;
        // All six fields must match, compared in declaration order, with the && chain stopping at
        // the first difference.
        return JceUtil.a(this.iType, noticePresenterLinkChange.iType) && JceUtil.a(this.tInfoA, noticePresenterLinkChange.tInfoA) && JceUtil.a(this.tInfoB, noticePresenterLinkChange.tInfoB) && JceUtil.a(this.iReason, noticePresenterLinkChange.iReason) && JceUtil.a(this.lActiveId, noticePresenterLinkChange.lActiveId) && JceUtil.a(this.lInfoKey, noticePresenterLinkChange.lInfoKey);
    }
    
    @Override
    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, regardless of field values.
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
        // For example, with tInfoA set and tInfoB null, the calls carry numbers 0, 1, 3, 4 and 5,
        // leaving out 2.
        if (null != this.tInfoA) {
            jceOutputStream.a((JceStruct)this.tInfoA, 1);
        }
        if (null != this.tInfoB) {
            jceOutputStream.a((JceStruct)this.tInfoB, 2);
        }
        // Always written, even when both PresenterInfo fields were skipped.
        jceOutputStream.a(this.iReason, 3);
        jceOutputStream.a(this.lActiveId, 4);
        jceOutputStream.a(this.lInfoKey, 5);
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.setIType(jceInputStream.a(this.iType, 0, false));
        // Each cache is checked just before its own read, so both exist after the first call.
        if (NoticePresenterLinkChange.cache_tInfoA == null) {
            NoticePresenterLinkChange.cache_tInfoA = new PresenterInfo();
        }
        this.setTInfoA((PresenterInfo)jceInputStream.b((JceStruct)NoticePresenterLinkChange.cache_tInfoA, 1, false));
        if (NoticePresenterLinkChange.cache_tInfoB == null) {
            NoticePresenterLinkChange.cache_tInfoB = new PresenterInfo();
        }
        this.setTInfoB((PresenterInfo)jceInputStream.b((JceStruct)NoticePresenterLinkChange.cache_tInfoB, 2, false));
        // The remaining reads keep the writeTo order and pass the current field value with each
        // number.
        this.setIReason(jceInputStream.a(this.iReason, 3, false));
        this.setLActiveId(jceInputStream.a(this.lActiveId, 4, false));
        this.setLInfoKey(jceInputStream.a(this.lInfoKey, 5, false));
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
        // Fields are shown with their names in the same order they are written.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.iType, "iType");
        jceDisplayer.a((JceStruct)this.tInfoA, "tInfoA");
        jceDisplayer.a((JceStruct)this.tInfoB, "tInfoB");
        jceDisplayer.a(this.iReason, "iReason");
        jceDisplayer.a(this.lActiveId, "lActiveId");
        jceDisplayer.a(this.lInfoKey, "lInfoKey");
    }
    
    public String className() {
        // Returns a fixed string, not one taken from the runtime class.
        return "Nimo.NoticePresenterLinkChange";
    }
    
    public String fullClassName() {
        return "com.duowan.Nimo.NoticePresenterLinkChange";
    }
}
