/*
 * Pairs a uid with a UserId object as one record, and turns them into bytes and back. writeTo
 * writes the uid with number 0 and the UserId with number 1 when it is not null. readFrom reads
 * the uid, then passes a lazily created static sample UserId into the second read and casts the
 * result back to UserId.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * 根据用户id获取用户等级
 */
public final class AnchorLevelDetailByUid extends JceStruct implements Cloneable {

    static final String FULL_CLASS_NAME = "com.duowan.Nimo.AnchorLevelDetailByUid";
    static final String CLASS_NAME = "Nimo.AnchorLevelDetailByUid";

    /**
     * 设置是哪个用户的主播等级
     */
    public long lUid = 0L;

    /**
     * 指定用户的uid信息
     */
    public UserId user = null;

    /**
     * The uid starts at 0 and user stays null until it is set or read.
     */
    public AnchorLevelDetailByUid() {
        setLUid(this.lUid);
        setUser(this.user);
    }

    public AnchorLevelDetailByUid(long lUid, UserId user) {
        setLUid(lUid);
        setUser(user);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        AnchorLevelDetailByUid other = (AnchorLevelDetailByUid) o;

        // The UserId objects are compared through JceUtil.a, after getClass equality has been
        // checked.
        return (
                JceUtil.a(this.lUid, other.lUid) &&
                        JceUtil.a(this.user, other.user)
        );
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on each call and returns 0, so all instances share one hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.a(this.lUid, 0);

        // A null user is not written, so the output then carries only the uid.
        if (this.user != null) {
            jceOutputStream.a(this.user, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        setLUid(jceInputStream.a(this.lUid, 0, false));

        // The sample UserId is created on the first readFrom call only and then reused by every
        // later read across all instances.
        if (userCache == null) {
            userCache = new UserId();
        }
        setUser((UserId) jceInputStream.b(userCache, 1, false));

    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.user, "user");


    }

    public String className() {
        return CLASS_NAME;
    }

    public String fullClassName() {
        return FULL_CLASS_NAME;
    }

    /**
     * Static and package-visible, shared by all instances and filled lazily by readFrom.
     */
    static UserId userCache;
}
