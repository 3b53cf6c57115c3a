/*
 * Holds a uid, a level and an experience value for one user, and turns them into bytes and back.
 * writeTo and readFrom use the numbers 0 to 2 in field order. All three fields are primitives, so
 * none is ever skipped on output.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 主播等级信息
 */
public final class AnchorLevelDetail extends JceStruct implements Cloneable {

    static final String FULL_CLASS_NAME = "com.duowan.Nimo.AnchorLevelDetail";
    static final String CLASS_NAME = "Nimo.AnchorLevelDetail";

    public long lUid = 0L;

    public int iLevel = 0;

    public int iExp = 0;

    /**
     * Reassigns each field its own initial value, so a default record has uid 0, level 0 and
     * experience 0.
     */
    public AnchorLevelDetail() {
        setLUid(this.lUid);
        setILevel(this.iLevel);
        setIExp(this.iExp);
    }

    public AnchorLevelDetail(long lUid, int iLevel, int iExp) {
        setLUid(lUid);
        setILevel(iLevel);
        setIExp(iExp);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getIExp() {
        return this.iExp;
    }

    public void setIExp(int iExp) {
        this.iExp = iExp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        AnchorLevelDetail other = (AnchorLevelDetail) o;

        // Compares uid, level and experience in turn, after confirming that both objects have
        // exactly the same class.
        return (
                JceUtil.a(this.lUid, other.lUid) &&
                        JceUtil.a(this.iLevel, other.iLevel) &&
                        JceUtil.a(this.iExp, other.iExp)
        );
    }

    @Override
    public int hashCode() {
        // Builds and catches an exception just to print its stack trace, then returns 0, so every
        // detail record hashes to the same value.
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
        // A CloneNotSupportedException from super.clone() makes the method return null.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // Every field is written on each call with its fixed number: uid 0, level 1, experience 2.
        jceOutputStream.a(this.lUid, 0);

        jceOutputStream.a(this.iLevel, 1);

        jceOutputStream.a(this.iExp, 2);

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // Reads back with the same numbers, passing the current field values into each read.
        setLUid(jceInputStream.a(this.lUid, 0, false));

        setILevel(jceInputStream.a(this.iLevel, 1, false));

        setIExp(jceInputStream.a(this.iExp, 2, false));

    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iLevel, "iLevel");
        jceDisplayer.a(this.iExp, "iExp");


    }

    public String className() {
        return CLASS_NAME;
    }

    public String fullClassName() {
        return FULL_CLASS_NAME;
    }
}
