/*
 * Bundles a PK id, a PKBaseInfo, two PKUserDisplay sides and a bToAnchor flag for Jce streams.
 * writeTo emits numbers 0 to 4 in declaration order, always writing lPKID and bToAnchor but
 * skipping any nested object that is null. readFrom reads the same numbers back through the
 * setters. Three static prototypes, shared by all instances, are created lazily on the first read
 * and passed to the stream for the nested objects.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKStart extends JceStruct implements Cloneable {
    public long lPKID = 0;
    public PKBaseInfo pk = null;
    public PKUserDisplay from = null;
    public PKUserDisplay to = null;
    public boolean bToAnchor = true;

    /**
     * Static, so shared by every instance. Each is created on the first readFrom and passed with
     * its own number; from and to get separate PKUserDisplay prototypes rather than sharing one.
     */
    static PKBaseInfo cache_pk;
    static PKUserDisplay cache_from;
    static PKUserDisplay cache_to;

    /**
     * The setters receive the declared defaults, so a new instance has lPKID 0, null pk, from and
     * to, and bToAnchor true.
     */
    public PKStart() {
        setLPKID(this.lPKID);
        setPk(this.pk);
        setFrom(this.from);
        setTo(this.to);
        setBToAnchor(this.bToAnchor);
    }

    public PKStart(long lPKID2, PKBaseInfo pk2, PKUserDisplay from2, PKUserDisplay to2, boolean bToAnchor2) {
        setLPKID(lPKID2);
        setPk(pk2);
        setFrom(from2);
        setTo(to2);
        setBToAnchor(bToAnchor2);
    }

    public long getLPKID() {
        return this.lPKID;
    }

    public void setLPKID(long lPKID2) {
        this.lPKID = lPKID2;
    }

    public PKBaseInfo getPk() {
        return this.pk;
    }

    public void setPk(PKBaseInfo pk2) {
        this.pk = pk2;
    }

    public PKUserDisplay getFrom() {
        return this.from;
    }

    public void setFrom(PKUserDisplay from2) {
        this.from = from2;
    }

    public PKUserDisplay getTo() {
        return this.to;
    }

    public void setTo(PKUserDisplay to2) {
        this.to = to2;
    }

    public boolean getBToAnchor() {
        return this.bToAnchor;
    }

    public void setBToAnchor(boolean bToAnchor2) {
        this.bToAnchor = bToAnchor2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PKStart pKStart = (PKStart) o;
        // Each of the five field pairs goes to JceUtil.a in declaration order, and the && chain
        // stops at the first call that returns false.
        if (JceUtil.a(this.lPKID, pKStart.lPKID) && JceUtil.a(this.pk, pKStart.pk) && JceUtil.a(this.from, pKStart.from) && JceUtil.a(this.to, pKStart.to) && JceUtil.a(this.bToAnchor, pKStart.bToAnchor)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws CloneNotSupportedException, the exception is swallowed and
            // null comes back.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lPKID, 0);
        // Nested objects are written only when set, so a default instance writes only numbers 0
        // and 4.
        if (this.pk != null) {
            jceOutputStream.a((JceStruct) this.pk, 1);
        }
        if (this.from != null) {
            jceOutputStream.a((JceStruct) this.from, 2);
        }
        if (this.to != null) {
            jceOutputStream.a((JceStruct) this.to, 3);
        }
        // bToAnchor is always written as number 4, whether it is true or false.
        jceOutputStream.a(this.bToAnchor, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLPKID(jceInputStream.a(this.lPKID, 0, false));
        // Whichever instance reads first builds the prototype, and every later read on any
        // instance reuses it.
        if (cache_pk == null) {
            cache_pk = new PKBaseInfo();
        }
        // The returned Object is cast to PKBaseInfo and replaces whatever pk held before the read.
        setPk((PKBaseInfo) jceInputStream.b((JceStruct) cache_pk, 1, false));
        if (cache_from == null) {
            cache_from = new PKUserDisplay();
        }
        setFrom((PKUserDisplay) jceInputStream.b((JceStruct) cache_from, 2, false));
        if (cache_to == null) {
            cache_to = new PKUserDisplay();
        }
        setTo((PKUserDisplay) jceInputStream.b((JceStruct) cache_to, 3, false));
        // The current bToAnchor goes in with number 4; on a new instance that value is true.
        setBToAnchor(jceInputStream.a(this.bToAnchor, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Nested objects are cast to JceStruct for the displayer and are labelled in the same 0 to
        // 4 order used by the streams.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lPKID, "lPKID");
        jceDisplayer.a((JceStruct) this.pk, "pk");
        jceDisplayer.a((JceStruct) this.from, "from");
        jceDisplayer.a((JceStruct) this.to, "to");
        jceDisplayer.a(this.bToAnchor, "bToAnchor");
    }

    public String className() {
        return "Nimo.PKStart";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKStart";
    }
}
