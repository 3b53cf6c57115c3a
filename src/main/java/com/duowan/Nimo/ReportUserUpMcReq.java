/*
 * Carries a report that a user went on the mic, as a JceStruct of room id, user id, name, image
 * URL, sex, country and sGuid. writeTo and readFrom share the numbers 0, 1 and 3 to 7, with 2
 * unused, and string fields are written only when non-null. sGuid sits outside the constructors
 * and the getters: only setSGuid, readFrom or direct field access change or read it. display lists
 * all seven fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户上麦消息
 **/
public final class ReportUserUpMcReq extends JceStruct implements Cloneable {
    public long lRoomId = 0L;

    public long lUid = 0L;

    public String sName = "";

    public String sImageUrl = "";

    public int iSex = 0;

    public String sCountry = "";
    /**
     * Neither constructor sets this field, so it stays "" until setSGuid or readFrom assigns it,
     * and it has no getter.
     */
    public String sGuid = "";

    /**
     * Re-applies the initializers of six fields; sGuid keeps its "" from the declaration.
     */
    public ReportUserUpMcReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setISex(this.iSex);
        setSCountry(this.sCountry);
    }

    /**
     * Takes six values; sGuid is not among them and stays "".
     */
    public ReportUserUpMcReq(long lRoomId, long lUid, String sName, String sImageUrl, int iSex,
            String sCountry) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ReportUserUpMcReq t = (ReportUserUpMcReq) o;
        // Equality requires the exact class and all seven fields to match.
        return (JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(lUid, t.lUid)
                && JceUtil.a(sName, t.sName) && JceUtil.a(sImageUrl, t.sImageUrl)
                && JceUtil.a(iSex, t.iSex) && JceUtil.a(sCountry, t.sCountry) && JceUtil.a(sGuid, t.sGuid));
    }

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
        // Both ids are always written as 0 and 1; number 2 is skipped before sName at 3.
        _os.a(lRoomId, 0);
        _os.a(lUid, 1);
        if (null != sName) {
            _os.c(sName, 3);
        }
        if (null != sImageUrl) {
            _os.c(sImageUrl, 4);
        }
        // iSex at 5 is always written, between the optional image URL and country.
        _os.a(iSex, 5);
        if (null != sCountry) {
            _os.c(sCountry, 6);
        }
        // sGuid goes last as number 7 and, like the other strings, only when non-null.
        if (sGuid != null) {
            _os.c(sGuid, 7);
        }
    }

    public String className() {
        return "Nimo.ReportUserUpMcReq";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads follow the writeTo numbers exactly: 0, 1, 3, 4, 5, 6 and 7.
        setLRoomId(_is.a(lRoomId, 0, false));
        setLUid(_is.a(lUid, 1, false));
        setSName(_is.a(3, false));
        setSImageUrl(_is.a(4, false));
        setISex(_is.a(iSex, 5, false));
        setSCountry(_is.a(6, false));
        // Assigned directly rather than through setSGuid, with the same result since that setter
        // only stores the value.
        sGuid = _is.a(7, false);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportUserUpMcReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Includes sGuid alongside the six constructor fields, in writeTo order.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
        _ds.a(sName, "sName");
        _ds.a(sImageUrl, "sImageUrl");
        _ds.a(iSex, "iSex");
        _ds.a(sCountry, "sCountry");
        _ds.a(sGuid, "sGuid");
    }
}
