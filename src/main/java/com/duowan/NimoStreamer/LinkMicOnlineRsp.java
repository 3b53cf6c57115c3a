/*
 * Response message with a result code, a message text and a list of LinkMicUserInfo records,
 * written as fields 0, 1 and 2 in that order and read back in the same order. readFrom hands the
 * reader a static one-element list holding a blank LinkMicUserInfo for field 2. equals and
 * hashCode both cover all three fields, so two responses with equal lists compare equal.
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

public class LinkMicOnlineRsp extends JceStruct implements Cloneable {
    /**
     * Sample list shared by all instances. It is built once, on the first readFrom, and holds
     * exactly one blank LinkMicUserInfo.
     */
    static ArrayList<LinkMicUserInfo> cache_vUsers;
    public int iCode = 0;
    /**
     * Starts as an empty string, but setSMessage accepts null; in that case writeTo leaves out
     * field 1.
     */
    public String sMessage = "";
    /**
     * Null by default, so a freshly built response writes no field 2; a non-null empty list still
     * reaches the write call.
     */
    public ArrayList<LinkMicUserInfo> vUsers = null;

    public LinkMicOnlineRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setVUsers(this.vUsers);
    }

    public LinkMicOnlineRsp(int i, String str, ArrayList<LinkMicUserInfo> arrayList) {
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
        LinkMicOnlineRsp linkMicOnlineRsp = (LinkMicOnlineRsp) obj;
        return JceUtil.a(this.iCode, linkMicOnlineRsp.iCode) && JceUtil.a((Object) this.sMessage, (Object) linkMicOnlineRsp.sMessage) && JceUtil.a((Object) this.vUsers, (Object) linkMicOnlineRsp.vUsers);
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
        // iCode is a primitive and is written unconditionally, even when it is 0.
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
        // The sample list is filled with its single element only the first time, before the first
        // list read.
        if (cache_vUsers == null) {
            cache_vUsers = new ArrayList<>();
            cache_vUsers.add(new LinkMicUserInfo());
        }
        // The unchecked cast stores whatever list the stream returns; this method makes no copy of
        // it.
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
        return "Nimo.LinkMicOnlineRsp";
    }

    public String fullClassName() {
        return "LinkMicOnlineRsp";
    }
}
