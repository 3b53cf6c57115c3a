/*
 * Pairs a UserId with a long popup id as a Jce struct, using tag 0 for the user and tag 1 for the
 * id. writeTo and readFrom share these tags. The user is optional in the encoded form, while the
 * id is always written.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConfirmPopupReq extends JceStruct implements Cloneable {
    /**
     * Shared UserId template, made on the first readFrom so the reader knows the struct type of
     * tag 0.
     */
    static UserId cache_tUserId;
    public long lPopupId = 0;
    /**
     * Null until set; while null, writeTo leaves tag 0 out.
     */
    public UserId tUserId = null;

    public ConfirmPopupReq() {
        setTUserId(this.tUserId);
        setLPopupId(this.lPopupId);
    }

    public ConfirmPopupReq(UserId userId, long popupId) {
        setTUserId(userId);
        setLPopupId(popupId);
    }

    /**
     * Returns the superclass's copy, or null if that copy is refused.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (ConfirmPopupReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ConfirmPopupReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPopupId, "lPopupId");
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ConfirmPopupReq confirmPopupReq = (ConfirmPopupReq) other;
        // Equal when both the user id and the popup id match under JceUtil.equals.
        return JceUtil.equals(this.tUserId, confirmPopupReq.tUserId) && JceUtil.equals(this.lPopupId, confirmPopupReq.lPopupId);
    }

    public String fullClassName() {
        return "ConfirmPopupReq";
    }

    public long getLPopupId() {
        return this.lPopupId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Built from the same two fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPopupId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created only once and then reused by every request.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        // With required=false, a missing tag 1 keeps the current lPopupId.
        setLPopupId(jceInputStream.read(this.lPopupId, 1, false));
    }

    public void setLPopupId(long popupId) {
        this.lPopupId = popupId;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // tUserId is skipped when null, while lPopupId is written even at zero.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPopupId, 1);
    }
}
