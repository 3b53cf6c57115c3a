/*
 * Holds a request made of a long uid, an int exp amount, two int source ids and three spare ints,
 * and moves it to and from a Jce stream. writeTo emits all seven fields in order under the numbers
 * 0 to 6. readFrom reads them back under the same numbers through the setters, so the two methods
 * must stay in step. display prints the same fields with their labels, and equals compares all
 * seven.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AddAnchorExpReq extends JceStruct implements Cloneable {

    /**
     * Numbered 0 on the wire, followed by iExp at 1 through ext2 at 6.
     */
    public long lUid = 0L;
    public int iExp = 0;
    public int iSrcAppID = 0;
    public int iSrcEventID = 0;
    public int ext0 = 0;
    public int ext1 = 0;
    public int ext2 = 0;

    /**
     * Passes each field initializer back through its setter, so a new instance starts with 0 in
     * all seven fields.
     */
    public AddAnchorExpReq() {
        setLUid(this.lUid);
        setIExp(this.iExp);
        setISrcAppID(this.iSrcAppID);
        setISrcEventID(this.iSrcEventID);
        setExt0(this.ext0);
        setExt1(this.ext1);
        setExt2(this.ext2);
    }

    /**
     * Sets every field through its setter, in the order the fields are numbered on the wire, and
     * checks no value.
     */
    public AddAnchorExpReq(long lUid, int iExp, int iSrcAppID, int iSrcEventID, int ext0, int ext1, int ext2) {
        setLUid(lUid);
        setIExp(iExp);
        setISrcAppID(iSrcAppID);
        setISrcEventID(iSrcEventID);
        setExt0(ext0);
        setExt1(ext1);
        setExt2(ext2);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIExp() {
        return this.iExp;
    }

    public void setIExp(int iExp) {
        this.iExp = iExp;
    }

    public int getISrcAppID() {
        return this.iSrcAppID;
    }

    public void setISrcAppID(int iSrcAppID) {
        this.iSrcAppID = iSrcAppID;
    }

    public int getISrcEventID() {
        return this.iSrcEventID;
    }

    public void setISrcEventID(int iSrcEventID) {
        this.iSrcEventID = iSrcEventID;
    }

    public int getExt0() {
        return this.ext0;
    }

    public void setExt0(int ext0) {
        this.ext0 = ext0;
    }

    public int getExt1() {
        return this.ext1;
    }

    public void setExt1(int ext1) {
        this.ext1 = ext1;
    }

    public int getExt2() {
        return this.ext2;
    }

    public void setExt2(int ext2) {
        this.ext2 = ext2;
    }

    /**
     * Equal only to another AddAnchorExpReq whose seven fields all match. An exact getClass check,
     * not instanceof, decides the type.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddAnchorExpReq addAnchorExpReq = (AddAnchorExpReq) obj;
        if (JceUtil.a(this.lUid, addAnchorExpReq.lUid) && JceUtil.a(this.iExp, addAnchorExpReq.iExp) && JceUtil.a(this.iSrcAppID, addAnchorExpReq.iSrcAppID) && JceUtil.a(this.iSrcEventID, addAnchorExpReq.iSrcEventID) && JceUtil.a(this.ext0, addAnchorExpReq.ext0) && JceUtil.a(this.ext1, addAnchorExpReq.ext1) && JceUtil.a(this.ext2, addAnchorExpReq.ext2)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace on each call and returns 0 for every instance, so objects that equals
     * calls equal always share a hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns what super.clone gives, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    /**
     * Writes every field, zeros included, since all seven are primitives; readFrom must use the
     * same number for each field.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        jceOutputStream.a(this.iExp, 1);
        jceOutputStream.a(this.iSrcAppID, 2);
        jceOutputStream.a(this.iSrcEventID, 3);
        jceOutputStream.a(this.ext0, 4);
        jceOutputStream.a(this.ext1, 5);
        jceOutputStream.a(this.ext2, 6);
    }

    /**
     * Each field's current value is passed in along with its number, and the result replaces the
     * field through its setter, reading in the same order writeTo wrote.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setIExp(jceInputStream.a(this.iExp, 1, false));
        setISrcAppID(jceInputStream.a(this.iSrcAppID, 2, false));
        setISrcEventID(jceInputStream.a(this.iSrcEventID, 3, false));
        setExt0(jceInputStream.a(this.ext0, 4, false));
        setExt1(jceInputStream.a(this.ext1, 5, false));
        setExt2(jceInputStream.a(this.ext2, 6, false));
    }

    /**
     * Appends each field with its label through a JceDisplayer at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iExp, "iExp");
        jceDisplayer.a(this.iSrcAppID, "iSrcAppID");
        jceDisplayer.a(this.iSrcEventID, "iSrcEventID");
        jceDisplayer.a(this.ext0, "ext0");
        jceDisplayer.a(this.ext1, "ext1");
        jceDisplayer.a(this.ext2, "ext2");
    }

    /**
     * Module-style name that differs from the Java package com.duowan.NimoStreamer.
     */
    public String className() {
        return "Nimo.AddAnchorExpReq";
    }

    /**
     * Uses com.duowan.Nimo rather than this class's actual package.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.AddAnchorExpReq";
    }
}
