/*
 * Pairs an int iCode with an optional list of strings and streams them under numbers 0 and 1
 * through the JCE types. A null list is not written, and readFrom uses a static one-element list,
 * built on the first read and shared by every instance, when it reads the list back.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PKPrefabPunishmentRsp extends JceStruct implements Cloneable {
    /**
     * Built lazily in readFrom with one element; shared across all instances.
     */
    static ArrayList<String> cache_vContents;
    public int iCode = 0;
    public ArrayList<String> vContents = null;

    public PKPrefabPunishmentRsp() {
        setICode(this.iCode);
        setVContents(this.vContents);
    }

    /**
     * Stores the given list as is, so later changes by the caller show through getVContents.
     */
    public PKPrefabPunishmentRsp(int code, ArrayList<String> arrayList) {
        setICode(code);
        setVContents(arrayList);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<String> getVContents() {
        return this.vContents;
    }

    public void setVContents(ArrayList<String> arrayList) {
        this.vContents = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKPrefabPunishmentRsp pKPrefabPunishmentRsp = (PKPrefabPunishmentRsp) obj;
        // The lists are compared through JceUtil as Objects only after iCode matches.
        if (JceUtil.a((int) this.iCode, (int) pKPrefabPunishmentRsp.iCode) && JceUtil.a((Object) this.vContents, (Object) pKPrefabPunishmentRsp.vContents)) {
            return true;
        }
        return false;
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
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            // Returns null when the superclass clone throws CloneNotSupportedException.
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        ArrayList<String> arrayList = this.vContents;
        // With a null list only iCode reaches the stream.
        if (arrayList != null) {
            jceOutputStream.a(arrayList, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        // The check makes the list get built once; a later read skips both steps.
        if (cache_vContents == null) {
            cache_vContents = new ArrayList<>();
            cache_vContents.add("");
        }
        // Whatever the read returns, cast to ArrayList, replaces vContents.
        setVContents((ArrayList) jceInputStream.a((Object) cache_vContents, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.vContents, "vContents");
    }

    public String className() {
        return "Nimo.PKPrefabPunishmentRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKPrefabPunishmentRsp";
    }
}
