/*
 * Pairs one RcrtAwardConfInfo with an int status for a user. writeTo sends the award under number
 * 0 only when it is non-null, and the status always under 1. readFrom reads the award through a
 * static RcrtAwardConfInfo that every instance shares.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RcrtAwardUserInfo extends JceStruct implements Cloneable {
    public RcrtAwardConfInfo tAward;
    public int iStat;

    public RcrtAwardUserInfo() {
        tAward = null;
        iStat = 0;
        setTAward(tAward);
        setIStat(iStat);
    }

    /**
     * Fields start at null and 0, then the arguments are stored; tAward keeps the caller's object.
     */
    public RcrtAwardUserInfo(RcrtAwardConfInfo tAward, int iStat) {
        this.tAward = null;
        this.iStat = 0;
        setTAward(tAward);
        setIStat(iStat);
    }

    public RcrtAwardConfInfo getTAward() {
        return tAward;
    }

    public void setTAward(RcrtAwardConfInfo tAward) {
        this.tAward = tAward;
    }

    public int getIStat() {
        return iStat;
    }

    public void setIStat(int iStat) {
        this.iStat = iStat;
    }

    /**
     * Same runtime class required; tAward is checked first through JceUtil, then iStat.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        RcrtAwardUserInfo t = (RcrtAwardUserInfo) o;
        return JceUtil.a(tAward, t.tAward) && JceUtil.a(iStat, t.iStat);
    }

    /**
     * Returns 0 every time after printing a stack trace.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null award is left out; the status is always written.
        if (null != tAward)
            _os.a(tAward, 0);
        _os.a(iStat, 1);
    }

    /**
     * Static and created lazily on the first readFrom, then reused by every instance.
     */
    static RcrtAwardConfInfo cache_tAward;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tAward) {
            cache_tAward = new RcrtAwardConfInfo();
        }
        // The stream's result for number 0 is cast to RcrtAwardConfInfo and replaces tAward.
        setTAward((RcrtAwardConfInfo) _is.b(cache_tAward, 0, false));
        setIStat(_is.a(iStat, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tAward, "tAward");
        _ds.a(iStat, "iStat");
    }

    public String className() {
        return "Nimo.RcrtAwardUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RcrtAwardUserInfo";
    }
}
