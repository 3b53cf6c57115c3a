/*
 * Request carrying a user id, a type number and a language id, packed as a JceStruct. writeTo
 * sends the three numbers under tags 0, 1 and 2, and readFrom reads them back under the same tags
 * through the setters. equals and display cover the same three fields in the same order.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorPrivilegeByTypeReq extends JceStruct implements Cloneable {
    public long lUid = 0;
    public int iType = 0;
    public int iLangID = 0;

    /**
     * The setters receive the initializer values, so all three fields start at 0.
     */
    public AnchorPrivilegeByTypeReq() {
        setLUid(this.lUid);
        setIType(this.iType);
        setILangID(this.iLangID);
    }

    /**
     * Stores the arguments unchanged, with no range check on type or langId.
     */
    public AnchorPrivilegeByTypeReq(long uid, int type, int langId) {
        setLUid(uid);
        setIType(type);
        setILangID(langId);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int type) {
        this.iType = type;
    }

    public int getILangID() {
        return this.iLangID;
    }

    public void setILangID(int langId) {
        this.iLangID = langId;
    }

    /**
     * Equality needs the same exact class and equal lUid, iType and iLangID.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnchorPrivilegeByTypeReq anchorPrivilegeByTypeReq = (AnchorPrivilegeByTypeReq) obj;
        return JceUtil.a(this.lUid, anchorPrivilegeByTypeReq.lUid) && JceUtil.a(this.iType, anchorPrivilegeByTypeReq.iType) && JceUtil.a(this.iLangID, anchorPrivilegeByTypeReq.iLangID);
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
     * All three fields are primitives, so each one is written on every call without a null check;
     * the tag order 0, 1, 2 matches readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        jceOutputStream.a(this.iType, 1);
        jceOutputStream.a(this.iLangID, 2);
    }

    /**
     * The current field value is passed in with each tag, and the returned number is set back
     * through the setter.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setIType(jceInputStream.a(this.iType, 1, false));
        setILangID(jceInputStream.a(this.iLangID, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iType, "iType");
        jceDisplayer.a(this.iLangID, "iLangID");
    }

    /**
     * Nimo-prefixed short name; fullClassName gives the package-qualified form.
     */
    public String className() {
        return "Nimo.AnchorPrivilegeByTypeReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnchorPrivilegeByTypeReq";
    }
}
