/*
 * Holds a level number, an experience value and a medal string as one record, and turns them into
 * bytes and back. writeTo and readFrom use the numbers 0 to 2 in field order, so the two must stay
 * matched. AnchorLevelConfigRsp carries a list of these records, so a change to the byte layout
 * here also changes how that list is read.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 配置信息
 */
public final class AnchorLevelConfig extends JceStruct implements Cloneable {

    static final String FULL_CLASS_NAME = "com.duowan.Nimo.AnchorLevelConfig";
    static final String CLASS_NAME = "Nimo.AnchorLevelConfig";

    /**
     * 等级
     */
    public int iLevel = 0;

    /**
     * 经验值
     */
    public int iExp = 0;

    /**
     * 等级勋章
     */
    public String sMedal = "";

    /**
     * Reassigns the initializer values, so a default instance has level 0, experience 0 and an
     * empty medal.
     */
    public AnchorLevelConfig() {
        setILevel(this.iLevel);
        setIExp(this.iExp);
        setSMedal(this.sMedal);
    }

    public AnchorLevelConfig(int iLevel, int iExp, String sMedal) {
        setILevel(iLevel);
        setIExp(iExp);
        setSMedal(sMedal);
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

    public String getSMedal() {
        return this.sMedal;
    }

    public void setSMedal(String sMedal) {
        this.sMedal = sMedal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        AnchorLevelConfig other = (AnchorLevelConfig) o;

        // All three fields must match; getClass is compared first, so only exact AnchorLevelConfig
        // instances can be equal.
        return (
                JceUtil.a(this.iLevel, other.iLevel) &&
                        JceUtil.a(this.iExp, other.iExp) &&
                        JceUtil.a((Object) this.sMedal, (Object) other.sMedal)
        );
    }

    @Override
    public int hashCode() {
        // Every call creates and catches an exception only to print its stack trace, then returns
        // 0, so all instances share the same hash and equals alone tells them apart in hashed
        // collections.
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
            // A CloneNotSupportedException from super.clone() yields null instead of propagating.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.a(this.iLevel, 0);

        jceOutputStream.a(this.iExp, 1);

        // A null medal is skipped, while both ints are always written.
        if (this.sMedal != null) {
            jceOutputStream.c(this.sMedal, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        setILevel(jceInputStream.a(this.iLevel, 0, false));

        setIExp(jceInputStream.a(this.iExp, 1, false));

        setSMedal(jceInputStream.a(2, false));

    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.iLevel, "iLevel");
        jceDisplayer.a(this.iExp, "iExp");
        jceDisplayer.a(this.sMedal, "sMedal");


    }

    public String className() {
        return CLASS_NAME;
    }

    public String fullClassName() {
        return FULL_CLASS_NAME;
    }
}
