/*
 * Carries a user id and a list of DecorationNode values and moves them through the JCE stream
 * classes. writeTo passes lUid with the number 0 and the list with the number 2. readFrom uses the
 * same numbers in the same order and replaces both fields with what the input stream returns. A
 * static sample list is used while reading; it is shared by every instance and built on first use.
 * display hands both fields to a JceDisplayer along with their names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetDecorationListRsp extends JceStruct implements Cloneable {
    public long lUid = 0;

    public ArrayList<DecorationNode> vDecorationNodeList = null;

    /**
     * Reassigns each field its declared default, so a new instance holds lUid 0 and a null list.
     */
    public GetDecorationListRsp() {
        setLUid(this.lUid);
        setVDecorationNodeList(this.vDecorationNodeList);
    }

    public GetDecorationListRsp(long uid, ArrayList<DecorationNode> arrayList) {
        setLUid(uid);
        setVDecorationNodeList(arrayList);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public ArrayList<DecorationNode> getVDecorationNodeList() {
        return this.vDecorationNodeList;
    }

    public void setVDecorationNodeList(ArrayList<DecorationNode> arrayList) {
        this.vDecorationNodeList = arrayList;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Reached only when the classes match exactly, so the cast cannot fail.
        GetDecorationListRsp getDecorationListRsp = (GetDecorationListRsp) obj;
        // Both fields take part: lUid is checked first, and the list only when the ids agree.
        return JceUtil.a(this.lUid, getDecorationListRsp.lUid) && JceUtil.a((Object) this.vDecorationNodeList, (Object) getDecorationListRsp.vDecorationNodeList);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        ArrayList<DecorationNode> arrayList = this.vDecorationNodeList;
        // A null list is left out of the output, while lUid is always passed, even when it is 0.
        // Number 1 is not used by either field.
        if (arrayList != null) {
            jceOutputStream.a(arrayList, 2);
        }
    }

    /**
     * One list for the whole class, not one per instance. readFrom passes it to the input stream
     * in place of the instance's own list, so it must never be changed by callers.
     */
    static ArrayList<DecorationNode> cache_vDecorationNodeList = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        // Built only on the first readFrom of any instance, seeded with one default
        // DecorationNode; every later call reuses it unchanged.
        if (cache_vDecorationNodeList == null) {
            cache_vDecorationNodeList = new ArrayList<>();
            cache_vDecorationNodeList.add(new DecorationNode());
        }
        setVDecorationNodeList((ArrayList) jceInputStream.a((Object) cache_vDecorationNodeList, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.vDecorationNodeList, "vDecorationNodeList");
    }

    public String className() {
        return "Nimo.GetDecorationListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetDecorationListRsp";
    }
}
