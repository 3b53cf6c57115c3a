/*
 * Request with a level and a language id, both ints, sent as a JceStruct. writeTo and readFrom use
 * tag 0 for iLevel and tag 1 for iLangID, and equals and display walk the same two fields in that
 * order.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorPrivilegeConfigReq extends JceStruct implements Cloneable {
    public int iLevel = 0;
    public int iLangID = 0;

    /**
     * The setters get the initializer zeros, so both fields start at 0.
     */
    public AnchorPrivilegeConfigReq() {
        setILevel(this.iLevel);
        setILangID(this.iLangID);
    }

    /**
     * The arguments are stored as given, with no bounds check.
     */
    public AnchorPrivilegeConfigReq(int level, int langId) {
        setILevel(level);
        setILangID(langId);
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int level) {
        this.iLevel = level;
    }

    public int getILangID() {
        return this.iLangID;
    }

    public void setILangID(int langId) {
        this.iLangID = langId;
    }

    /**
     * Equal only when the class matches exactly and both iLevel and iLangID match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnchorPrivilegeConfigReq anchorPrivilegeConfigReq = (AnchorPrivilegeConfigReq) obj;
        return JceUtil.a(this.iLevel, anchorPrivilegeConfigReq.iLevel) && JceUtil.a(this.iLangID, anchorPrivilegeConfigReq.iLangID);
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
     * Returns null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Both fields are primitives and are written on every call; the tag numbers must stay matched
     * with readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iLevel, 0);
        jceOutputStream.a(this.iLangID, 1);
    }

    /**
     * Each read passes the current value with its tag and false, and the result goes back through
     * the setter.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setILevel(jceInputStream.a(this.iLevel, 0, false));
        setILangID(jceInputStream.a(this.iLangID, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iLevel, "iLevel");
        jceDisplayer.a(this.iLangID, "iLangID");
    }

    public String className() {
        return "Nimo.AnchorPrivilegeConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnchorPrivilegeConfigReq";
    }
}
