/*
 * Bundles lRoomId, lUid, sName, sImageUrl, iSex and sCountry into a JceStruct that writeTo writes
 * to a JceOutputStream and readFrom fills back from a JceInputStream. Both methods walk the six
 * fields in declaration order and pair each one with the same number, 0 through 5. Adding or
 * renumbering a field therefore means changing writeTo and readFrom together. equals compares all
 * six fields, hashCode yields 0 for every instance, and display lists each field by its name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeMcRequest extends JceStruct implements Cloneable
{
    public long lRoomId;
    public long lUid;
    public String sName;
    public String sImageUrl;
    public int iSex;
    public String sCountry;
    
    /**
     * Strings start empty rather than null, so a default instance reaches all six output calls in
     * writeTo.
     */
    public NoticeMcRequest() {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.sName = "";
        this.sImageUrl = "";
        this.iSex = 0;
        this.sCountry = "";
    }
    
    /**
     * Defaults are set first and then replaced through the setters; a null string argument is kept
     * as null, which makes writeTo skip that field.
     */
    public NoticeMcRequest(final long lRoomId, final long lUid, final String sName, final String sImageUrl, final int iSex, final String sCountry) {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.sName = "";
        this.sImageUrl = "";
        this.iSex = 0;
        this.sCountry = "";
        this.setLRoomId(lRoomId);
        this.setLUid(lUid);
        this.setSName(sName);
        this.setSImageUrl(sImageUrl);
        this.setISex(iSex);
        this.setSCountry(sCountry);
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
        // Only an object of exactly this class can compare equal; null and any other type give
        // false.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final NoticeMcRequest noticeMcRequest = (NoticeMcRequest)o;
        // Fields are compared in declaration order, and the && chain stops at the first pair that
        // differs.
        return JceUtil.a(this.lRoomId, noticeMcRequest.lRoomId) && JceUtil.a(this.lUid, noticeMcRequest.lUid) && JceUtil.a(this.sName, noticeMcRequest.sName) && JceUtil.a(this.sImageUrl, noticeMcRequest.sImageUrl) && JceUtil.a(this.iSex, noticeMcRequest.iSex) && JceUtil.a(this.sCountry, noticeMcRequest.sCountry);
    }
    
    @Override
    public int hashCode() {
        try {
            // Each call throws and catches its own exception, prints the stack trace and returns
            // 0, so every instance gets the same hash whatever its field values.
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
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.lUid, 1);
        // A null string is left out of the output altogether, while the long and int fields are
        // always written; for example, sName = null means no call with number 2.
        if (null != this.sName) {
            jceOutputStream.c(this.sName, 2);
        }
        if (null != this.sImageUrl) {
            jceOutputStream.c(this.sImageUrl, 3);
        }
        jceOutputStream.a(this.iSex, 4);
        if (null != this.sCountry) {
            jceOutputStream.c(this.sCountry, 5);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // The int and long reads receive the field's current value as well as its number, the
        // string reads only the number; the numbers 0 to 5 must match those in writeTo.
        this.setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        this.setLUid(jceInputStream.a(this.lUid, 1, false));
        this.setSName(jceInputStream.a(2, false));
        this.setSImageUrl(jceInputStream.a(3, false));
        this.setISex(jceInputStream.a(this.iSex, 4, false));
        this.setSCountry(jceInputStream.a(5, false));
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
        // Fields go to the displayer in the same order as in writeTo, each labelled with its field
        // name.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.sName, "sName");
        jceDisplayer.a(this.sImageUrl, "sImageUrl");
        jceDisplayer.a(this.iSex, "iSex");
        jceDisplayer.a(this.sCountry, "sCountry");
    }
    
    public String className() {
        // Returns a fixed string rather than anything taken from the runtime class.
        return "Nimo.NoticeMcRequest";
    }
    
    public String fullClassName() {
        return "com.duowan.Nimo.NoticeMcRequest";
    }
}
