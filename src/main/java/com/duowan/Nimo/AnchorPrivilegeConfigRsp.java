/*
 * Response pairing a result code with a list of AnchorPrivilegeConfig entries, using tag 0 for
 * iCode and tag 1 for the list. writeTo leaves the list out when it is null. readFrom passes the
 * stream a static one-element list that is created on the first read and shared by all instances.
 * Both the constructor and the setter keep the list passed in rather than a copy.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AnchorPrivilegeConfigRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    public ArrayList<AnchorPrivilegeConfig> vPrivileges = null;

    /**
     * The setters receive the initializer values: iCode 0 and vPrivileges null.
     */
    public AnchorPrivilegeConfigRsp() {
        setICode(this.iCode);
        setVPrivileges(this.vPrivileges);
    }

    public AnchorPrivilegeConfigRsp(int i, ArrayList<AnchorPrivilegeConfig> arrayList) {
        setICode(i);
        setVPrivileges(arrayList);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public ArrayList<AnchorPrivilegeConfig> getVPrivileges() {
        return this.vPrivileges;
    }

    public void setVPrivileges(ArrayList<AnchorPrivilegeConfig> arrayList) {
        this.vPrivileges = arrayList;
    }

    /**
     * Requires an exact class match, then an equal iCode and equal lists.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnchorPrivilegeConfigRsp anchorPrivilegeConfigRsp = (AnchorPrivilegeConfigRsp) obj;
        return JceUtil.a(this.iCode, anchorPrivilegeConfigRsp.iCode) && JceUtil.a((Object) this.vPrivileges, (Object) anchorPrivilegeConfigRsp.vPrivileges);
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
     * A refused clone yields null rather than an exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * iCode goes out on every call; an empty list is still written, and only a null list is
     * skipped.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        ArrayList<AnchorPrivilegeConfig> arrayList = this.vPrivileges;
        if (arrayList != null) {
            jceOutputStream.a(arrayList, 1);
        }
    }

    /**
     * Once readFrom builds it, this list keeps its single blank AnchorPrivilegeConfig for the life
     * of the class.
     */
    static ArrayList<AnchorPrivilegeConfig> cache_vPrivileges;

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        if (cache_vPrivileges == null) {
            cache_vPrivileges = new ArrayList<>();
            cache_vPrivileges.add(new AnchorPrivilegeConfig());
        }
        // Whatever list the stream call returns, cast from the raw type, becomes vPrivileges; the
        // cache is only passed in.
        setVPrivileges((ArrayList) jceInputStream.a((Object) cache_vPrivileges, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        // The list is displayed under the name vPrivileges, after iCode.
        jceDisplayer.a(this.vPrivileges, "vPrivileges");
    }

    /**
     * Nimo-prefixed name; fullClassName gives the Java package form.
     */
    public String className() {
        return "Nimo.AnchorPrivilegeConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnchorPrivilegeConfigRsp";
    }
}
