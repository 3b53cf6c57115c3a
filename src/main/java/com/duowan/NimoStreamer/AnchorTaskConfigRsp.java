/*
 * Carries an int code and a list of AnchorTaskConfig entries as a JceStruct. writeTo hands both
 * fields to a JceOutputStream, readFrom fills them back from a JceInputStream, and display prints
 * them through a JceDisplayer. The public fields can also be reached through plain getters and
 * setters, which add no checks. readFrom depends on the static cache_vTasks list, which it builds
 * on its first call and then shares with every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AnchorTaskConfigRsp extends JceStruct implements Cloneable {

    public int iCode;
    public ArrayList<AnchorTaskConfig> vTasks;

    /**
     * The defaults are code 0 and a null list, so a fresh instance given to writeTo passes only
     * the code.
     */
    public AnchorTaskConfigRsp() {
        this.iCode = 0;
        this.vTasks = null;

        this.setICode(this.iCode);
        this.setVTasks(this.vTasks);
    }

    public AnchorTaskConfigRsp(int iCode, ArrayList<AnchorTaskConfig> vTasks) {
        this.iCode = 0;
        this.vTasks = null;

        this.setICode(iCode);
        this.setVTasks(vTasks);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<AnchorTaskConfig> getVTasks() {
        return this.vTasks;
    }

    public void setVTasks(ArrayList<AnchorTaskConfig> vTasks) {
        this.vTasks = vTasks;
    }

    /**
     * Returns true only when the other object has exactly this class and both JceUtil.a checks
     * return true, first on iCode and then on vTasks. A subclass instance or null gives false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj || this.getClass() != obj.getClass()) {
            return false;
        }

        AnchorTaskConfigRsp tmpAnchorTaskConfigRsp = (AnchorTaskConfigRsp) obj;

        return (!JceUtil.a(this.iCode, tmpAnchorTaskConfigRsp.iCode))
                ? false
                : !(!JceUtil.a((Object) this.vTasks, (Object) tmpAnchorTaskConfigRsp.vTasks));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();

            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }

        return o;
    }

    public void writeTo(JceOutputStream jos) {
        jos.a(this.iCode, 0);

        // A null list is skipped, so only number 0 reaches the stream. readFrom uses the same
        // numbers, 0 and 1, for the same two fields.
        if (null != this.vTasks) {
            jos.a(this.vTasks, 1);
        }
    }

    /**
     * Static, so one list serves every instance; readFrom creates it once, holding a single
     * default AnchorTaskConfig.
     */
    static ArrayList<AnchorTaskConfig> cache_vTasks;

    public void readFrom(JceInputStream jis) {
        this.setICode(jis.a(iCode, 0, false));

        if (AnchorTaskConfigRsp.cache_vTasks == null) {
            AnchorTaskConfigRsp.cache_vTasks = new ArrayList<AnchorTaskConfig>();

            AnchorTaskConfig var_AnchorTaskConfig = new AnchorTaskConfig();
            AnchorTaskConfigRsp.cache_vTasks.add(var_AnchorTaskConfig);
        }

        // The stream result is cast to a raw ArrayList and stored as is, so the element type is
        // not checked here.
        this.setVTasks((ArrayList) jis.a((Object) AnchorTaskConfigRsp.cache_vTasks, 1, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);

        jd.a(this.iCode, "iCode");
        jd.a(this.vTasks, "vTasks");
    }

    public String className() {
        return "Nimo.AnchorTaskConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnchorTaskConfigRsp";
    }
}
