/*
 * Carries a result code and an optional AnchorLevelDetail as a JceStruct, so it can be sent and
 * received through the JCE streams. writeTo and readFrom use the same two tags: 0 for iCode and 1
 * for detail. readFrom goes through the same setters a caller would use. A static
 * AnchorLevelDetail, shared by every instance, is created on the first read and reused after that.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorLevelDetailRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    public AnchorLevelDetail detail = null;

    /**
     * Field initializers run before this body, so each setter receives the initializer value:
     * iCode 0 and detail null.
     */
    public AnchorLevelDetailRsp() {
        setICode(this.iCode);
        setDetail(this.detail);
    }

    public AnchorLevelDetailRsp(int i, AnchorLevelDetail anchorLevelDetail) {
        setICode(i);
        setDetail(anchorLevelDetail);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public AnchorLevelDetail getDetail() {
        return this.detail;
    }

    public void setDetail(AnchorLevelDetail anchorLevelDetail) {
        this.detail = anchorLevelDetail;
    }

    /**
     * Checks for the exact same class first, then compares iCode and detail pairwise; both must
     * match for a true result.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnchorLevelDetailRsp anchorLevelDetailRsp = (AnchorLevelDetailRsp) obj;
        return JceUtil.a(this.iCode, anchorLevelDetailRsp.iCode) && JceUtil.a((Object) this.detail, (Object) anchorLevelDetailRsp.detail);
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
     * Returns null instead of throwing when cloning is refused, so callers need a null check.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * iCode is written on every call, but detail is written under tag 1 only when it is non-null,
     * so an absent detail adds nothing to the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        AnchorLevelDetail anchorLevelDetail = this.detail;
        if (anchorLevelDetail != null) {
            jceOutputStream.a((JceStruct) anchorLevelDetail, 1);
        }
    }

    /**
     * Shared by all instances of this class; readFrom creates it once and passes the same object
     * to the stream on every later read.
     */
    static AnchorLevelDetail cache_detail;

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        if (cache_detail == null) {
            cache_detail = new AnchorLevelDetail();
        }
        // The value stored in detail is the object the stream call returns, not cache_detail
        // itself.
        setDetail((AnchorLevelDetail) jceInputStream.b(cache_detail, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a((JceStruct) this.detail, "detail");
    }

    public String className() {
        return "Nimo.AnchorLevelDetailRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnchorLevelDetailRsp";
    }
}
