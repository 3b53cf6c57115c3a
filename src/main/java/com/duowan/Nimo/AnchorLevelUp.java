/*
 * Holds one level-change record for a user id: the starting level, the level reached and the
 * current experience, all plain numbers. Because it extends JceStruct, writeTo and readFrom move
 * the four fields through the JCE streams under fixed tags 0 to 3, in declaration order. display
 * renders the same four fields under their field names. No field holds an object, so neither
 * writeTo nor readFrom needs a null check or a shared cache.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorLevelUp extends JceStruct implements Cloneable {
    public long lUid = 0;
    public int iFromLevel = 0;
    public int iToLevel = 0;
    public int iCurrentExp = 0;

    /**
     * The initializers have already run, so the setters store zeros and a fresh instance is all
     * zeros.
     */
    public AnchorLevelUp() {
        setLUid(this.lUid);
        setIFromLevel(this.iFromLevel);
        setIToLevel(this.iToLevel);
        setICurrentExp(this.iCurrentExp);
    }

    /**
     * Values are stored as given; nothing checks that toLevel is above fromLevel or that
     * currentExp is non-negative.
     */
    public AnchorLevelUp(long uid, int fromLevel, int toLevel, int currentExp) {
        setLUid(uid);
        setIFromLevel(fromLevel);
        setIToLevel(toLevel);
        setICurrentExp(currentExp);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public int getIFromLevel() {
        return this.iFromLevel;
    }

    public void setIFromLevel(int fromLevel) {
        this.iFromLevel = fromLevel;
    }

    public int getIToLevel() {
        return this.iToLevel;
    }

    public void setIToLevel(int toLevel) {
        this.iToLevel = toLevel;
    }

    public int getICurrentExp() {
        return this.iCurrentExp;
    }

    public void setICurrentExp(int currentExp) {
        this.iCurrentExp = currentExp;
    }

    /**
     * True only for another AnchorLevelUp whose four fields all match; because of &&, the checks
     * stop at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnchorLevelUp anchorLevelUp = (AnchorLevelUp) obj;
        return JceUtil.a(this.lUid, anchorLevelUp.lUid) && JceUtil.a(this.iFromLevel, anchorLevelUp.iFromLevel) && JceUtil.a(this.iToLevel, anchorLevelUp.iToLevel) && JceUtil.a(this.iCurrentExp, anchorLevelUp.iCurrentExp);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A null result means cloning was refused, not that an empty copy was made.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Tags 0 to 3 here must stay in step with readFrom; changing a tag on one side only would put
     * values into the wrong fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        jceOutputStream.a(this.iFromLevel, 1);
        jceOutputStream.a(this.iToLevel, 2);
        jceOutputStream.a(this.iCurrentExp, 3);
    }

    /**
     * Each read passes the field's current value along with its tag and false, and whatever comes
     * back replaces the field through its setter.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setIFromLevel(jceInputStream.a(this.iFromLevel, 1, false));
        setIToLevel(jceInputStream.a(this.iToLevel, 2, false));
        setICurrentExp(jceInputStream.a(this.iCurrentExp, 3, false));
    }

    /**
     * Field labels in the output match the Java field names and appear in tag order.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iFromLevel, "iFromLevel");
        jceDisplayer.a(this.iToLevel, "iToLevel");
        jceDisplayer.a(this.iCurrentExp, "iCurrentExp");
    }

    /**
     * Short name with only the Nimo prefix; fullClassName adds the Java package.
     */
    public String className() {
        return "Nimo.AnchorLevelUp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnchorLevelUp";
    }
}
