/*
 * Describes one privilege entry: a numeric id, type and enabling level, three strings for name,
 * description and photo, and a String-to-String map of extra values. Instances travel on their own
 * or inside the lists of the privilege responses, through writeTo and readFrom under tags 0 to 6
 * in field order. The strings start as empty strings and the map starts as null. writeTo skips any
 * of these that are null, and readFrom relies on a static map shared by all instances and created
 * on the first read.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class AnchorPrivilegeConfig extends JceStruct implements Cloneable {
    public int iID = 0;
    public int iType = 0;
    /**
     * Name, description and photo start as empty strings rather than null, so they are written
     * unless a caller sets them to null.
     */
    public String sName = "";
    public String sDesc = "";
    public int iEnableLevel = 0;
    /**
     * Starts as null and, unlike the strings, is not written until a map is set.
     */
    public Map<String, String> mExt = null;
    public String sPhoto = "";

    public AnchorPrivilegeConfig() {
        setIID(this.iID);
        setIType(this.iType);
        setSName(this.sName);
        setSDesc(this.sDesc);
        setIEnableLevel(this.iEnableLevel);
        setMExt(this.mExt);
        setSPhoto(this.sPhoto);
    }

    /**
     * Keeps the ext map by reference, so later changes to the caller's map are visible here.
     */
    public AnchorPrivilegeConfig(int id, int type, String name, String desc, int enableLevel, Map<String, String> ext, String photo) {
        setIID(id);
        setIType(type);
        setSName(name);
        setSDesc(desc);
        setIEnableLevel(enableLevel);
        setMExt(ext);
        setSPhoto(photo);
    }

    public int getIID() {
        return this.iID;
    }

    public void setIID(int id) {
        this.iID = id;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int type) {
        this.iType = type;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String name) {
        this.sName = name;
    }

    public String getSDesc() {
        return this.sDesc;
    }

    public void setSDesc(String desc) {
        this.sDesc = desc;
    }

    public int getIEnableLevel() {
        return this.iEnableLevel;
    }

    public void setIEnableLevel(int enableLevel) {
        this.iEnableLevel = enableLevel;
    }

    public Map<String, String> getMExt() {
        return this.mExt;
    }

    public void setMExt(Map<String, String> ext) {
        this.mExt = ext;
    }

    public String getSPhoto() {
        return this.sPhoto;
    }

    public void setSPhoto(String photo) {
        this.sPhoto = photo;
    }

    /**
     * After an exact class match, compares all seven fields in tag order; the first mismatch ends
     * the check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnchorPrivilegeConfig anchorPrivilegeConfig = (AnchorPrivilegeConfig) obj;
        return JceUtil.a(this.iID, anchorPrivilegeConfig.iID) && JceUtil.a(this.iType, anchorPrivilegeConfig.iType) && JceUtil.a((Object) this.sName, (Object) anchorPrivilegeConfig.sName) && JceUtil.a((Object) this.sDesc, (Object) anchorPrivilegeConfig.sDesc) && JceUtil.a(this.iEnableLevel, anchorPrivilegeConfig.iEnableLevel) && JceUtil.a(this.mExt, anchorPrivilegeConfig.mExt) && JceUtil.a((Object) this.sPhoto, (Object) anchorPrivilegeConfig.sPhoto);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * The int fields at tags 0, 1 and 4 are always written, while each string and the map is
     * written only when non-null. For example, with sName and mExt both null, only tags 0, 1, 3, 4
     * and 6 are written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iID, 0);
        jceOutputStream.a(this.iType, 1);
        String str = this.sName;
        if (str != null) {
            jceOutputStream.c(str, 2);
        }
        String str2 = this.sDesc;
        if (str2 != null) {
            jceOutputStream.c(str2, 3);
        }
        jceOutputStream.a(this.iEnableLevel, 4);
        Map<String, String> map = this.mExt;
        if (map != null) {
            jceOutputStream.a((Map) map, 5);
        }
        String str3 = this.sPhoto;
        if (str3 != null) {
            jceOutputStream.c(str3, 6);
        }
    }

    /**
     * Built lazily by readFrom and kept for the life of the class, shared by every instance.
     */
    static Map<String, String> cache_mExt = null;

    public void readFrom(JceInputStream jceInputStream) {
        setIID(jceInputStream.a(this.iID, 0, false));
        setIType(jceInputStream.a(this.iType, 1, false));
        // Unlike the int fields, the string reads pass only a tag and false, with no current
        // value.
        setSName(jceInputStream.a(2, false));
        setSDesc(jceInputStream.a(3, false));
        setIEnableLevel(jceInputStream.a(this.iEnableLevel, 4, false));
        if (cache_mExt == null) {
            // The seed holds one entry with a String key and a String value, matching the declared
            // map types; it is added only once, when the map is first created.
            cache_mExt = new HashMap();
            cache_mExt.put("", "");
        }
        // The map stored is the one the stream call returns, cast from a raw Map.
        setMExt((Map) jceInputStream.a((Object) cache_mExt, 5, false));
        setSPhoto(jceInputStream.a(6, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iID, "iID");
        jceDisplayer.a(this.iType, "iType");
        jceDisplayer.a(this.sName, "sName");
        jceDisplayer.a(this.sDesc, "sDesc");
        jceDisplayer.a(this.iEnableLevel, "iEnableLevel");
        // Shows the map under its Java name, in the same tag order as the other fields.
        jceDisplayer.a((Map) this.mExt, "mExt");
        jceDisplayer.a(this.sPhoto, "sPhoto");
    }

    public String className() {
        return "Nimo.AnchorPrivilegeConfig";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnchorPrivilegeConfig";
    }
}
