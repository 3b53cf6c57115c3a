/*
 * Bundles iRet with the same room, user and profile fields as NoticeMcRequest into a JceStruct
 * that writeTo writes out and readFrom fills back. iRet takes number 0, which pushes every other
 * field up by one. For example, lRoomId is 0 in NoticeMcRequest but 1 here, and sCountry moves
 * from 5 to 6. writeTo and readFrom must keep these seven numbers identical. equals checks all
 * seven fields, while hashCode returns 0 for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeMcResponse extends JceStruct implements Cloneable
{
    public int iRet;
    public long lRoomId;
    public long lUid;
    public String sName;
    public String sImageUrl;
    public int iSex;
    public String sCountry;
    
    /**
     * Numbers start at 0 and strings start empty rather than null, so a default instance reaches
     * all seven output calls in writeTo.
     */
    public NoticeMcResponse() {
        this.iRet = 0;
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.sName = "";
        this.sImageUrl = "";
        this.iSex = 0;
        this.sCountry = "";
    }
    
    /**
     * Defaults come first and the setters then apply the arguments; a null string argument stays
     * null and is later skipped by writeTo.
     */
    public NoticeMcResponse(final int iRet, final long lRoomId, final long lUid, final String sName, final String sImageUrl, final int iSex, final String sCountry) {
        this.iRet = 0;
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.sName = "";
        this.sImageUrl = "";
        this.iSex = 0;
        this.sCountry = "";
        this.setIRet(iRet);
        this.setLRoomId(lRoomId);
        this.setLUid(lUid);
        this.setSName(sName);
        this.setSImageUrl(sImageUrl);
        this.setISex(iSex);
        this.setSCountry(sCountry);
    }
    
    public int getIRet() {
        return this.iRet;
    }
    
    public void setIRet(final int iRet) {
        this.iRet = iRet;
    }
    
    public long getLRoomId() {
        return this.lRoomId;
    }
    
    public void setLRoomId(final long lRoomId) {
        this.lRoomId = lRoomId;
    }
    
    public long getLUid() {
        return this.lUid;
    }
    
    public void setLUid(final long lUid) {
        this.lUid = lUid;
    }
    
    public String getSName() {
        return this.sName;
    }
    
    public void setSName(final String sName) {
        this.sName = sName;
    }
    
    public String getSImageUrl() {
        return this.sImageUrl;
    }
    
    public void setSImageUrl(final String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }
    
    public int getISex() {
        return this.iSex;
    }
    
    public void setISex(final int iSex) {
        this.iSex = iSex;
    }
    
    public String getSCountry() {
        return this.sCountry;
    }
    
    public void setSCountry(final String sCountry) {
        this.sCountry = sCountry;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // A null or an object of any other class is never equal.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final NoticeMcResponse noticeMcResponse = (NoticeMcResponse)o;
        // iRet is compared first, and the && chain ends at the first field that differs.
        return JceUtil.a(this.iRet, noticeMcResponse.iRet) && JceUtil.a(this.lRoomId, noticeMcResponse.lRoomId) && JceUtil.a(this.lUid, noticeMcResponse.lUid) && JceUtil.a(this.sName, noticeMcResponse.sName) && JceUtil.a(this.sImageUrl, noticeMcResponse.sImageUrl) && JceUtil.a(this.iSex, noticeMcResponse.iSex) && JceUtil.a(this.sCountry, noticeMcResponse.sCountry);
    }
    
    @Override
    public int hashCode() {
        try {
            // Each call throws and catches an exception, prints its stack trace and returns 0, so
            // all instances share one hash value.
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
        jceOutputStream.a(this.iRet, 0);
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.lUid, 2);
        // Each string is written only when it is non-null, so a null sName, sImageUrl or sCountry
        // means no call with number 3, 4 or 6, while numbers 0, 1, 2 and 5 are always written.
        if (null != this.sName) {
            jceOutputStream.c(this.sName, 3);
        }
        if (null != this.sImageUrl) {
            jceOutputStream.c(this.sImageUrl, 4);
        }
        jceOutputStream.a(this.iSex, 5);
        if (null != this.sCountry) {
            jceOutputStream.c(this.sCountry, 6);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Reads run in the same order and with the same numbers as writeTo; the int and long reads
        // also receive the field's current value.
        this.setIRet(jceInputStream.a(this.iRet, 0, false));
        this.setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        this.setLUid(jceInputStream.a(this.lUid, 2, false));
        this.setSName(jceInputStream.a(3, false));
        this.setSImageUrl(jceInputStream.a(4, false));
        this.setISex(jceInputStream.a(this.iSex, 5, false));
        this.setSCountry(jceInputStream.a(6, false));
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
        // Fields are listed with their names in declaration order, iRet first.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.iRet, "iRet");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.sName, "sName");
        jceDisplayer.a(this.sImageUrl, "sImageUrl");
        jceDisplayer.a(this.iSex, "iSex");
        jceDisplayer.a(this.sCountry, "sCountry");
    }
    
    public String className() {
        // Both name methods return fixed strings, independent of the runtime class.
        return "Nimo.NoticeMcResponse";
    }
    
    public String fullClassName() {
        return "com.duowan.Nimo.NoticeMcResponse";
    }
}
