/*
 * Request carrying a UserId, an anchor uid and a bFromAnchor flag through Jce streams. writeTo
 * emits the user as number 0 only when it is set, then always emits the two primitives as numbers
 * 1 and 2. readFrom reads the same three numbers in the same order through the setters. A static
 * UserId prototype, shared across all instances, is created on the first read.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class PKSummaryReq extends JceStruct implements Cloneable {
    public UserId user = null;
    public long lAnchorUid = 0;
    public boolean bFromAnchor = true;

    /**
     * Created lazily by the first readFrom and reused by every later read on any instance.
     */
    static UserId cache_user;

    /**
     * Passing the defaults through the setters leaves user null, lAnchorUid 0 and bFromAnchor
     * true.
     */
    public PKSummaryReq() {
        setUser(this.user);
        setLAnchorUid(this.lAnchorUid);
        setBFromAnchor(this.bFromAnchor);
    }

    public PKSummaryReq(UserId user2, long lAnchorUid2, boolean bFromAnchor2) {
        setUser(user2);
        setLAnchorUid(lAnchorUid2);
        setBFromAnchor(bFromAnchor2);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user2) {
        this.user = user2;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid2) {
        this.lAnchorUid = lAnchorUid2;
    }

    public boolean getBFromAnchor() {
        return this.bFromAnchor;
    }

    public void setBFromAnchor(boolean bFromAnchor2) {
        this.bFromAnchor = bFromAnchor2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PKSummaryReq pKSummaryReq = (PKSummaryReq) o;
        // The three field pairs go to JceUtil.a in order, and the first call that returns false
        // ends the check with false.
        if (JceUtil.a(this.user, pKSummaryReq.user) && JceUtil.a(this.lAnchorUid, pKSummaryReq.lAnchorUid) && JceUtil.a(this.bFromAnchor, pKSummaryReq.bFromAnchor)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so every instance hashes alike.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone() is swallowed, and null is returned
            // instead of a copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // With user null, only numbers 1 and 2 go out; a default instance writes lAnchorUid 0 as
        // number 1 and true as number 2.
        if (this.user != null) {
            jceOutputStream.a((JceStruct) this.user, 0);
        }
        jceOutputStream.a(this.lAnchorUid, 1);
        jceOutputStream.a(this.bFromAnchor, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype must exist before the read below, which receives it as the sample for
        // number 0.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // The returned Object is cast to UserId and replaces any user held before the read.
        setUser((UserId) jceInputStream.b((JceStruct) cache_user, 0, false));
        setLAnchorUid(jceInputStream.a(this.lAnchorUid, 1, false));
        // The current bFromAnchor, true on a new instance, is passed with number 2.
        setBFromAnchor(jceInputStream.a(this.bFromAnchor, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // The user is cast to JceStruct and labelled first, matching its stream number 0.
        jceDisplayer.a((JceStruct) this.user, "user");
        jceDisplayer.a(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.a(this.bFromAnchor, "bFromAnchor");
    }

    public String className() {
        return "Nimo.PKSummaryReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKSummaryReq";
    }
}
