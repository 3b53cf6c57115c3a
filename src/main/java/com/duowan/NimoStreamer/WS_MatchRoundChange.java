/*
 * Wraps one CampSupportInfo so it can be written to and read from Jce streams under number 0,
 * compared and printed. A static CampSupportInfo is created on the first readFrom, shared by all
 * instances and handed to the stream when the field is read. writeTo omits the field while it is
 * null.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_MatchRoundChange extends JceStruct implements Cloneable {
    /**
     * Left null until the first readFrom, then kept for all later reads in every instance.
     */
    static CampSupportInfo cache_tInfo = null;
    public CampSupportInfo tInfo;

    public CampSupportInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(CampSupportInfo campSupportInfo) {
        this.tInfo = campSupportInfo;
    }

    /**
     * tInfo starts null, so writeTo sends nothing for an object built this way until a value is
     * set.
     */
    public WS_MatchRoundChange() {
        this.tInfo = null;
        setTInfo(this.tInfo);
    }

    public WS_MatchRoundChange(CampSupportInfo campSupportInfo) {
        this.tInfo = null;
        setTInfo(campSupportInfo);
    }

    /**
     * Null and objects of other classes are never equal; otherwise the result is JceUtil's
     * comparison of the two tInfo values.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WS_MatchRoundChange change = (WS_MatchRoundChange) o;
        return JceUtil.a(this.tInfo, change.tInfo);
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
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        CampSupportInfo campSupportInfo = this.tInfo;
        if (campSupportInfo != null) {
            jceOutputStream.a(campSupportInfo, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tInfo == null) {
            cache_tInfo = new CampSupportInfo();
        }
        // The stream's result is cast to CampSupportInfo and stored through the setter, replacing
        // any earlier value.
        setTInfo((CampSupportInfo) jceInputStream.b(cache_tInfo, 0, false));
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).a(this.tInfo, "tInfo");
    }

    public String className() {
        return "Nimo.WS_MatchRoundChange";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_MatchRoundChange";
    }
}
