/*
 * Carries a level and a language id as a request record, and turns them into bytes and back.
 * writeTo uses the numbers 0 and 1, and readFrom must read with the same numbers in the same
 * order.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 主播等级配置信息请求
 */
public final class AnchorLevelConfigReq extends JceStruct implements Cloneable {

    static final String FULL_CLASS_NAME = "com.duowan.Nimo.AnchorLevelConfigReq";
    static final String CLASS_NAME = "Nimo.AnchorLevelConfigReq";

    /**
     * 等级
     */
    public int iLevel = 0;

    /**
     * 语言
     */
    public int iLangID = 0;

    /**
     * Reassigns the initial zero values, so a default request has level 0 and language id 0.
     */
    public AnchorLevelConfigReq() {
        setILevel(this.iLevel);
        setILangID(this.iLangID);
    }

    public AnchorLevelConfigReq(int iLevel, int iLangID) {
        setILevel(iLevel);
        setILangID(iLangID);
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getILangID() {
        return this.iLangID;
    }

    public void setILangID(int iLangID) {
        this.iLangID = iLangID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        AnchorLevelConfigReq other = (AnchorLevelConfigReq) o;

        // Two requests are equal only when both the level and the language id match and the
        // classes are the same.
        return (
                JceUtil.a(this.iLevel, other.iLevel) &&
                        JceUtil.a(this.iLangID, other.iLangID)
        );
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on every call and returns 0, so every request hashes alike and
        // hashed lookups rely entirely on equals.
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
            // The method returns null if super.clone() throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // Both ints are always written because neither can be null, so there is no null check as
        // there is for string fields elsewhere.
        jceOutputStream.a(this.iLevel, 0);

        jceOutputStream.a(this.iLangID, 1);

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // Passes the current field values into the reads and stores the results through the
        // setters.
        setILevel(jceInputStream.a(this.iLevel, 0, false));

        setILangID(jceInputStream.a(this.iLangID, 1, false));

    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.iLevel, "iLevel");
        jceDisplayer.a(this.iLangID, "iLangID");


    }

    public String className() {
        return CLASS_NAME;
    }

    public String fullClassName() {
        return FULL_CLASS_NAME;
    }
}
