/*
 * Carries a result code and a list of AnchorLevelConfig records, and turns them into bytes and
 * back. writeTo uses the numbers 0 and 1; readFrom reads the code, then builds a one-time static
 * sample list holding a single default AnchorLevelConfig and passes it into the list read. The
 * returned object is cast to the list type before it is stored.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 主播等级配置信息回包
 */
public final class AnchorLevelConfigRsp extends JceStruct implements Cloneable {

    static final String FULL_CLASS_NAME = "com.duowan.Nimo.AnchorLevelConfigRsp";
    static final String CLASS_NAME = "Nimo.AnchorLevelConfigRsp";

    /**
     * 返回码
     */
    public int iCode = 0;



    /**
     * 等级信息列表
     */
    public ArrayList<AnchorLevelConfig> vConfig = null;

    /**
     * vConfig starts as null rather than an empty list, so callers of getVConfig must handle null
     * until a list is set or read.
     */
    public AnchorLevelConfigRsp() {
        setICode(this.iCode);
        setVConfig(this.vConfig);
    }

    public AnchorLevelConfigRsp(int iCode, ArrayList<AnchorLevelConfig> vConfig) {
        setICode(iCode);
        setVConfig(vConfig);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<AnchorLevelConfig> getVConfig() {
        return this.vConfig;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are seen through
     * this object and through getVConfig.
     */
    public void setVConfig(ArrayList<AnchorLevelConfig> vConfig) {
        this.vConfig = vConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        AnchorLevelConfigRsp other = (AnchorLevelConfigRsp) o;

        // The list is compared as an Object through JceUtil.a, after the code; getClass equality
        // is checked first.
        return (
                JceUtil.a(this.iCode, other.iCode) &&
                        JceUtil.a((Object) this.vConfig, (Object) other.vConfig)
        );
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on each call and returns 0 for every instance.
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
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.a(this.iCode, 0);

        // A null list is left out of the output; the code is always written.
        if (this.vConfig != null) {
            jceOutputStream.a(this.vConfig, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        setICode(jceInputStream.a(this.iCode, 0, false));

        // The sample list is created only on the first readFrom call and is then kept in the
        // static field, so every later read of any instance passes the same list with its one
        // default element.
        if (vConfigCache == null) {
            vConfigCache = new ArrayList<>();

            AnchorLevelConfig config = new AnchorLevelConfig();
            vConfigCache.add(config);
        }
        // The result of the read call is cast to ArrayList of AnchorLevelConfig and stored
        // directly through the setter.
        setVConfig((ArrayList<AnchorLevelConfig>) jceInputStream.a((Object) vConfigCache, 1, false));

    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.vConfig, "vConfig");


    }

    public String className() {
        return CLASS_NAME;
    }

    public String fullClassName() {
        return FULL_CLASS_NAME;
    }

    /**
     * Static and package-visible, so it is shared by every instance of this class and set lazily
     * by readFrom.
     */
    static ArrayList<AnchorLevelConfig> vConfigCache;
}
