/*
 * Response to a search, with the same shape as the online-list response: a code, a message and a
 * list of LinkMicUserInfo, numbered 0, 1 and 2. writeTo and readFrom keep that order. readFrom
 * takes a static one-element sample list for field 2, and equals and hashCode span all three
 * fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class LinkMicSearchRsp extends JceStruct implements Cloneable {
    /**
     * Static sample list shared across instances, created on the first readFrom with one blank
     * LinkMicUserInfo inside.
     */
    static ArrayList<LinkMicUserInfo> cache_vUsers;
    public int iCode = 0;
    /**
     * Empty by default; if set to null, writeTo omits field 1 rather than writing an empty value.
     */
    public String sMessage = "";
    /**
     * A null list means no field 2 is written, while an empty list is still passed to the stream.
     */
    public ArrayList<LinkMicUserInfo> vUsers = null;

    public LinkMicSearchRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setVUsers(this.vUsers);
    }

    public LinkMicSearchRsp(int i, String str, ArrayList<LinkMicUserInfo> arrayList) {
        setICode(i);
        setSMessage(str);
        setVUsers(arrayList);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    public ArrayList<LinkMicUserInfo> getVUsers() {
        return this.vUsers;
    }

    public void setVUsers(ArrayList<LinkMicUserInfo> arrayList) {
        this.vUsers = arrayList;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LinkMicSearchRsp linkMicSearchRsp = (LinkMicSearchRsp) obj;
        return JceUtil.a(this.iCode, linkMicSearchRsp.iCode) && JceUtil.a((Object) this.sMessage, (Object) linkMicSearchRsp.sMessage) && JceUtil.a((Object) this.vUsers, (Object) linkMicSearchRsp.vUsers);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage), JceUtil.a(this.vUsers)});
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int code always goes out, including the default 0.
        jceOutputStream.a(this.iCode, 0);
        String str = this.sMessage;
        if (str != null) {
            jceOutputStream.c(str, 1);
        }
        ArrayList<LinkMicUserInfo> arrayList = this.vUsers;
        if (arrayList != null) {
            jceOutputStream.a((Collection) arrayList, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSMessage(jceInputStream.a(1, false));
        // Built on first use only, so later reads reuse the same one-element list.
        if (cache_vUsers == null) {
            cache_vUsers = new ArrayList<>();
            cache_vUsers.add(new LinkMicUserInfo());
        }
        // The returned list is stored directly through the setter through an unchecked cast; no
        // copy is made here.
        setVUsers((ArrayList) jceInputStream.a((Object) cache_vUsers, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sMessage, "sMessage");
        jceDisplayer.a((Collection) this.vUsers, "vUsers");
    }

    public String className() {
        return "Nimo.LinkMicSearchRsp";
    }

    public String fullClassName() {
        return "LinkMicSearchRsp";
    }
}
