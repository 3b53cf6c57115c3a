/*
 * Reports a change to a link between two presenters as a type code, two PresenterInfo values, a
 * reason code and an active id. writeTo hands the fields to a JceOutputStream at tags 0 to 4, and
 * readFrom takes them back from a JceInputStream at the same tags, so both methods must change
 * together. Either PresenterInfo field may be null and is then left out on write. Reads of tags 1
 * and 2 go through static PresenterInfo instances shared by every object of this class.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticePresenterLinkChange extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom and then reused by every later call on any instance; it is
     * passed to the input stream for tag 1.
     */
    static PresenterInfo cache_tInfoA = null;
    static PresenterInfo cache_tInfoB = null;
    public int iType = 0;
    /**
     * Null by default, unlike the numeric fields, so a fresh instance writes no tag 1.
     */
    public PresenterInfo tInfoA = null;
    public PresenterInfo tInfoB = null;
    public int iReason = 0;
    public long lActiveId = 0;

    /**
     * Feeds each field its own initial value through the setter, so both PresenterInfo fields stay
     * null.
     */
    public NoticePresenterLinkChange() {
        setIType(this.iType);
        setTInfoA(this.tInfoA);
        setTInfoB(this.tInfoB);
        setIReason(this.iReason);
        setLActiveId(this.lActiveId);
    }

    public NoticePresenterLinkChange(int iType, PresenterInfo tInfoA, PresenterInfo tInfoB, int iReason, long lActiveId) {
        setIType(iType);
        setTInfoA(tInfoA);
        setTInfoB(tInfoB);
        setIReason(iReason);
        setLActiveId(lActiveId);
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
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

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public long getLActiveId() {
        return this.lActiveId;
    }

    public void setLActiveId(long lActiveId) {
        this.lActiveId = lActiveId;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }
        NoticePresenterLinkChange theClass = (NoticePresenterLinkChange) myClass;
        // Compares all five fields pairwise via JceUtil.a, including both PresenterInfo
        // references, and stops at the first mismatch.
        if (JceUtil.a(this.iType, theClass.iType) && JceUtil.a(this.tInfoA, theClass.tInfoA) && JceUtil.a(this.tInfoB, theClass.tInfoB) && JceUtil.a(this.iReason, theClass.iReason) && JceUtil.a(this.lActiveId, theClass.lActiveId)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call, so every instance has the same hash.
     */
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iType, 0);
        // Null structs are skipped; with tInfoA null, only tags 0, 2, 3 and 4 are written.
        if (this.tInfoA != null) {
            _os.a((JceStruct) this.tInfoA, 1);
        }
        if (this.tInfoB != null) {
            _os.a((JceStruct) this.tInfoB, 2);
        }
        _os.a(this.iReason, 3);
        _os.a(this.lActiveId, 4);
    }

    public void readFrom(JceInputStream _is) {
        setIType(_is.a(this.iType, 0, false));
        // Creates the shared instance for tag 1 on first use; the read result is cast to
        // PresenterInfo before the setter stores it.
        if (cache_tInfoA == null) {
            cache_tInfoA = new PresenterInfo();
        }
        setTInfoA((PresenterInfo) _is.b(cache_tInfoA, 1, false));
        if (cache_tInfoB == null) {
            cache_tInfoB = new PresenterInfo();
        }
        setTInfoB((PresenterInfo) _is.b(cache_tInfoB, 2, false));
        setIReason(_is.a(this.iReason, 3, false));
        setLActiveId(_is.a(this.lActiveId, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iType, "iType");
        _ds.a((JceStruct) this.tInfoA, "tInfoA");
        _ds.a((JceStruct) this.tInfoB, "tInfoB");
        _ds.a(this.iReason, "iReason");
        _ds.a(this.lActiveId, "lActiveId");
    }

    public String className() {
        return "Nimo.NoticePresenterLinkChange";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticePresenterLinkChange";
    }
}
