/*
 * Carries a user, a list of Integer emoticon types and an anchor id through the JCE stream
 * classes. writeTo passes the fields with the numbers 0, 1 and 2. It skips the user and the list
 * when they are null, while lAnchorId is always passed. readFrom walks the same numbers in the
 * same order and replaces every field, using two lazily built static samples shared by all
 * instances. equals and display cover the same three fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.calnorel.wup.nimobase.UserId;

public final class GetEmoticonListReq extends JceStruct implements Cloneable {
    public UserId tUser = null;
    public ArrayList<Integer> vEmoticonType = null;
    public long lAnchorId = 0;

    /**
     * Leaves tUser and vEmoticonType null and lAnchorId 0.
     */
    public GetEmoticonListReq() {
        setTUser(this.tUser);
        setVEmoticonType(this.vEmoticonType);
        setLAnchorId(this.lAnchorId);
    }

    /**
     * The setters store the given references directly, so the caller's list stays live inside this
     * object and later edits to it show up here.
     */
    public GetEmoticonListReq(UserId userId, ArrayList<Integer> arrayList, long anchorId) {
        setTUser(userId);
        setVEmoticonType(arrayList);
        setLAnchorId(anchorId);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public ArrayList<Integer> getVEmoticonType() {
        return this.vEmoticonType;
    }

    public void setVEmoticonType(ArrayList<Integer> arrayList) {
        this.vEmoticonType = arrayList;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long anchorId) {
        this.lAnchorId = anchorId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetEmoticonListReq getEmoticonListReq = (GetEmoticonListReq) obj;
        // The checks run in field order and stop at the first mismatch; a subclass can never match
        // because this class is final and the class test is exact.
        return JceUtil.a(this.tUser, getEmoticonListReq.tUser) && JceUtil.a((Object) this.vEmoticonType, (Object) getEmoticonListReq.vEmoticonType) && JceUtil.a(this.lAnchorId, getEmoticonListReq.lAnchorId);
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
        // Copied into a local before the null test, so the value checked is the one passed on.
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        ArrayList<Integer> arrayList = this.vEmoticonType;
        if (arrayList != null) {
            jceOutputStream.a(arrayList, 1);
        }
        // Always passed, so a request with no anchor still carries 0 under number 2.
        jceOutputStream.a(this.lAnchorId, 2);
    }

    /**
     * Each static sample is created once, on the first readFrom of any instance, and then reused
     * by every later call.
     */
    static UserId cache_tUser = null;
    static ArrayList<Integer> cache_vEmoticonType = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The shared sample is passed to the stream, and the returned value replaces tUser.
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        if (cache_vEmoticonType == null) {
            cache_vEmoticonType = new ArrayList<>();
            // Seeded with a single Integer 0 and not changed afterwards by this class.
            cache_vEmoticonType.add(0);
        }
        setVEmoticonType((ArrayList) jceInputStream.a((Object) cache_vEmoticonType, 1, false));
        // The current lAnchorId goes in with number 2, so a value set before readFrom is part of
        // the call.
        setLAnchorId(jceInputStream.a(this.lAnchorId, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.vEmoticonType, "vEmoticonType");
        jceDisplayer.a(this.lAnchorId, "lAnchorId");
    }

    public String className() {
        return "Nimo.GetEmoticonListReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.GetEmoticonListReq";
    }
}
