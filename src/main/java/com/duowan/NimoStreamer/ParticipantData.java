/*
 * Holds one participant record (a long uid, four strings sUA, sLang, sCountry and sRegion, and an
 * int count) as a final JceStruct. writeTo emits the fields under numbers 0 to 5 in constructor
 * order, and readFrom reads the same numbers in the same order, so the two lists must change
 * together. equals and display follow that order too, while the field declarations are sorted
 * differently and do not reflect it.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ParticipantData extends JceStruct implements Cloneable {

    public int iCount = 0;
    public long lUid = 0;
    public String sCountry = "";
    public String sLang = "";
    public String sRegion = "";
    public String sUA = "";

    /**
     * Reapplies the initial values 0 and "" through the setters, in numbering order.
     */
    public ParticipantData() {
        setLUid(this.lUid);
        setSUA(this.sUA);
        setSLang(this.sLang);
        setSCountry(this.sCountry);
        setSRegion(this.sRegion);
        setICount(this.iCount);
    }

    /**
     * Parameter order matches the field numbers: uid 0, ua 1, lang 2, country 3, region 4, count
     * 5.
     */
    public ParticipantData(long uid, String ua, String lang, String country, String region, int count) {
        setLUid(uid);
        setSUA(ua);
        setSLang(lang);
        setSCountry(country);
        setSRegion(region);
        setICount(count);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public String getSUA() {
        return this.sUA;
    }

    public void setSUA(String ua) {
        this.sUA = ua;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String lang) {
        this.sLang = lang;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String country) {
        this.sCountry = country;
    }

    public String getSRegion() {
        return this.sRegion;
    }

    public void setSRegion(String region) {
        this.sRegion = region;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int count) {
        this.iCount = count;
    }

    /**
     * All six fields must match after an exact class check. The strings are cast to Object so that
     * the Object overload of JceUtil.a is used for them.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParticipantData data = (ParticipantData) obj;
        if (JceUtil.a(this.lUid, data.lUid) && JceUtil.a((Object) this.sUA, (Object) data.sUA) && JceUtil.a((Object) this.sLang, (Object) data.sLang) && JceUtil.a((Object) this.sCountry, (Object) data.sCountry) && JceUtil.a((Object) this.sRegion, (Object) data.sRegion) && JceUtil.a(this.iCount, data.iCount)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * lUid and iCount are always written, and each of the four strings is skipped when null. For
     * example, with sLang and sRegion null, only numbers 0, 1, 3 and 5 are written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        if (this.sUA != null) {
            jceOutputStream.c(this.sUA, 1);
        }
        if (this.sLang != null) {
            jceOutputStream.c(this.sLang, 2);
        }
        if (this.sCountry != null) {
            jceOutputStream.c(this.sCountry, 3);
        }
        if (this.sRegion != null) {
            jceOutputStream.c(this.sRegion, 4);
        }
        jceOutputStream.a(this.iCount, 5);
    }

    /**
     * Strings are read by number alone, without the current value, unlike the long at 0 and the
     * int at 5.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setSUA(jceInputStream.a(1, false));
        setSLang(jceInputStream.a(2, false));
        setSCountry(jceInputStream.a(3, false));
        setSRegion(jceInputStream.a(4, false));
        setICount(jceInputStream.a(this.iCount, 5, false));
    }

    /**
     * Lists the fields under their own names in field-number order, matching writeTo.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.sUA, "sUA");
        jceDisplayer.a(this.sLang, "sLang");
        jceDisplayer.a(this.sCountry, "sCountry");
        jceDisplayer.a(this.sRegion, "sRegion");
        jceDisplayer.a(this.iCount, "iCount");
    }

    public String className() {
        return "Nimo.ParticipantData";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ParticipantData";
    }
}
