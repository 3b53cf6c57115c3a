/*
 * Holds a request made of a UserId and a room id, and converts it to and from a Jce stream as a
 * JceStruct. writeTo emits tUser under number 0, but only when it is not null, and always emits
 * lRoomId under number 1. readFrom reads the same two numbers, using a static UserId that it
 * creates on first use.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * Final, so the exact-class test in equals only ever compares instances of this type.
 */
public final class QueryMultiNodeLotteryReq extends JceStruct implements Cloneable {
    public UserId tUser = null;

    public long lRoomId = 0L;

    /**
     * Routes the initial null user and the 0 room id through the setters.
     */
    public QueryMultiNodeLotteryReq() {
        this.setTUser(this.tUser);
        this.setLRoomId(this.lRoomId);
    }

    public QueryMultiNodeLotteryReq(UserId tUser, long lRoomId) {
        this.setTUser(tUser);
        this.setLRoomId(lRoomId);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            QueryMultiNodeLotteryReq other = (QueryMultiNodeLotteryReq)o;
            // Checks tUser before lRoomId and stops at the first check that fails.
            return !JceUtil.a(this.tUser, other.tUser)?false:JceUtil.a(this.lRoomId, other.lRoomId);
        }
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
        Object o = null;

        try {
            // The result is null only when super.clone throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream stream) {
        // When the user is null it is skipped, and only lRoomId reaches the stream.
        if(this.tUser != null) {
            stream.a(this.tUser, 0);
        }

        stream.a(this.lRoomId, 1);
    }

    /**
     * Static, so once created one UserId is shared by all instances and all readFrom calls.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream stream) {
        // Created lazily on the first readFrom and reused afterwards.
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId)stream.b(cache_tUser, 0, false));
        this.setLRoomId(stream.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "QueryMultiNodeLotteryReq";
    }

    /**
     * Unlike className, this returns the package-qualified name.
     */
    public String fullClassName() {
        return "com.dallevex.nimo.entity.jce.QueryMultiNodeLotteryReq";
    }
}
