/*
 * Wraps one CampSupportInfo value as field 0 of a Jce struct. writeTo skips it when null, readFrom
 * replaces it from the stream, and display prints it as "tInfo".
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.NimoStreamer.CampSupportInfo;

/**
 * 对决轮次变更.
 */
public final class WS_MatchRoundChange extends JceStruct implements Cloneable {

    /**
     * Shared read template, built on the first readFrom call and reused by all later reads on any
     * instance.
     */
    static CampSupportInfo cache_tInfo;
    public CampSupportInfo tInfo = null;

    /**
     * Leaves tInfo null, since the setter is given the field's own null initial value.
     */
    public WS_MatchRoundChange() {
        setTInfo(tInfo);
    }

    public WS_MatchRoundChange(CampSupportInfo tInfo_) {
        setTInfo(tInfo_);
    }

    public CampSupportInfo getTInfo() {
        return tInfo;
    }

    public void setTInfo(CampSupportInfo tInfo) {
        this.tInfo = tInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WS_MatchRoundChange that = (WS_MatchRoundChange) o;

        return JceUtil.a(tInfo, that.tInfo);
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
        if (this.tInfo != null) {
            _os.a(tInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tInfo) {
            cache_tInfo = new CampSupportInfo();
        }
        // The stream result is cast to CampSupportInfo and stored through the setter, replacing
        // any earlier value.
        setTInfo((CampSupportInfo) _is.b(cache_tInfo, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.a(tInfo, "tInfo");
    }

    public String className() {
        // Returns the bare class name, and fullClassName adds this project's package, unlike the
        // Nimo-prefixed names in VoteData.
        return "WS_MatchRoundChange";
    }

    public String fullClassName() {
        return "com.dallevex.nimo.entity.jce.WS_MatchRoundChange";
    }
}
