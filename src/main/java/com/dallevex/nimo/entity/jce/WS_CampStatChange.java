/*
 * Wraps a single CampStat value as a Jce struct under field number 0. writeTo emits it only when
 * it is not null, readFrom replaces it with what the stream yields for number 0, and display
 * prints it as "tCampStat".
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.NimoStreamer.CampStat;

/**
 * 阵营数据变化.
 */
public final class WS_CampStatChange extends JceStruct implements Cloneable {

    /**
     * Template passed to every read; created on the first readFrom call and then shared by all
     * instances.
     */
    static CampStat cache_tCampStat;
    public CampStat tCampStat = null;

    /**
     * Leaves tCampStat null, so an instance from this constructor writes nothing until a value is
     * set.
     */
    public WS_CampStatChange() {
        setTCampStat(tCampStat);
    }

    public WS_CampStatChange(CampStat tCampStat_) {
        setTCampStat(tCampStat_);
    }

    public CampStat getTCampStat() {
        return tCampStat;
    }

    public void setTCampStat(CampStat tCampStat) {
        this.tCampStat = tCampStat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WS_CampStatChange that = (WS_CampStatChange) o;

        return JceUtil.a(tCampStat, that.tCampStat);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tCampStat != null) {
            _os.a(tCampStat, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tCampStat) {
            cache_tCampStat = new CampStat();
        }
        // The result is cast to CampStat and stored through the setter, replacing any earlier
        // value.
        setTCampStat((CampStat) _is.b(cache_tCampStat, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.a(tCampStat, "tCampStat");
    }

    public String className() {
        return "WS_CampStatChange";
    }

    public String fullClassName() {
        // Names this project's package, while className returns the bare class name with no
        // prefix.
        return "com.dallevex.nimo.entity.jce.WS_CampStatChange";
    }
}
