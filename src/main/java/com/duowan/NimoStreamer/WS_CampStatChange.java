/*
 * Wraps one CampStat value so it can be written to and read from Jce streams under number 0,
 * compared and printed. readFrom builds one static CampStat lazily, shares it across all instances
 * and passes it into the read. writeTo leaves the field out while it is null.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_CampStatChange extends JceStruct implements Cloneable {
    /**
     * Built on the first readFrom and reused by every later call in any instance.
     */
    static CampStat cache_tCampStat = null;
    public CampStat tCampStat;

    public CampStat getTCampStat() {
        return this.tCampStat;
    }

    public void setTCampStat(CampStat campStat) {
        this.tCampStat = campStat;
    }

    /**
     * The field starts null, so an object built this way writes nothing until a CampStat is set.
     */
    public WS_CampStatChange() {
        this.tCampStat = null;
        setTCampStat(this.tCampStat);
    }

    public WS_CampStatChange(CampStat campStat) {
        this.tCampStat = null;
        setTCampStat(campStat);
    }

    /**
     * Null and objects of other classes give false; otherwise the result is JceUtil's comparison
     * of the two tCampStat values.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WS_CampStatChange change = (WS_CampStatChange) o;
        return JceUtil.a(this.tCampStat, change.tCampStat);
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
        CampStat campStat = this.tCampStat;
        if (campStat != null) {
            jceOutputStream.a(campStat, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tCampStat == null) {
            cache_tCampStat = new CampStat();
        }
        // The result is cast to CampStat and stored through the setter, replacing whatever the
        // field held before.
        setTCampStat((CampStat) jceInputStream.b(cache_tCampStat, 0, false));
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).a(this.tCampStat, "tCampStat");
    }

    public String className() {
        return "Nimo.WS_CampStatChange";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_CampStatChange";
    }
}
