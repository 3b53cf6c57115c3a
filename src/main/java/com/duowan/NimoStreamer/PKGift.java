/*
 * Holds a long lUid and an int iGift as a JceStruct that can be written, read, compared and
 * printed. Both fields are primitives, so unlike the struct-holding types beside it, writeTo needs
 * no null checks and readFrom needs no cached prototype.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKGift extends JceStruct implements Cloneable {
    public long lUid = 0;
    public int iGift = 0;

    /**
     * A new instance holds lUid 0 and iGift 0.
     */
    public PKGift() {
        setLUid(this.lUid);
        setIGift(this.iGift);
    }

    public PKGift(long lUid, int iGift) {
        setLUid(lUid);
        setIGift(iGift);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIGift() {
        return this.iGift;
    }

    public void setIGift(int iGift) {
        this.iGift = iGift;
    }

    /**
     * Both fields must pass their checks for two distinct PKGift objects to be equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKGift other = (PKGift) obj;
        if (!JceUtil.a(this.lUid, other.lUid) || !JceUtil.a(this.iGift, other.iGift)) {
            return false;
        }
        return true;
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
     * Both fields are always written, lUid at position 0 and iGift at position 1; readFrom must
     * use the same positions.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        jceOutputStream.a(this.iGift, 1);
    }

    /**
     * Each read is given the current field value, its position and false; the results replace lUid
     * and then iGift.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setIGift(jceInputStream.a(this.iGift, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iGift, "iGift");
    }

    public String className() {
        return "Nimo.PKGift";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKGift";
    }
}
