/*
 * Holds a request made of a UserId and three long identifiers. It writes itself to a
 * JceOutputStream through writeTo and fills itself from a JceInputStream through readFrom, with
 * tags 0 to 3 in the same order in both. Both constructors and readFrom go through the setters,
 * which only assign. equals compares all four fields, and hashCode returns 0 for every instance,
 * which still agrees with equals.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetUserInfoReq extends JceStruct implements Cloneable {

    public UserId user = null;
    public long lUserId = 0;
    public long lUidLocal = 0;
    public long lRoomId = 0;

    /**
     * Passes each field's own initial value (null or 0) back through its setter, so a new instance
     * keeps those defaults.
     */
    public GetUserInfoReq() {
        setUser(this.user);
        setLUserId(this.lUserId);
        setLUidLocal(this.lUidLocal);
        setLRoomId(this.lRoomId);
    }

    public GetUserInfoReq(UserId user, long lUserId, long lUidLocal, long lRoomId) {
        setUser(user);
        setLUserId(lUserId);
        setLUidLocal(lUidLocal);
        setLRoomId(lRoomId);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public long getLUidLocal() {
        return this.lUidLocal;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Requires exactly the same class, then hands each field pair to JceUtil.a in the order user,
     * lUserId, lUidLocal, lRoomId; the first false result ends the check.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetUserInfoReq other = (GetUserInfoReq) o;
            return !JceUtil.a(this.user, other.user) ? false : (!JceUtil.a(this.lUserId, other.lUserId) ? false : (!JceUtil.a(this.lUidLocal, other.lUidLocal) ? false : JceUtil.a(this.lRoomId, other.lRoomId)));
        } else {
            return false;
        }
    }

    /**
     * Throws and catches its own exception, prints the stack trace and returns 0, so every
     * instance gets the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null if super.clone raises CloneNotSupportedException, because the catch block
     * leaves o unset.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * A null user is skipped, so nothing is written for tag 0, while the three longs are always
     * written; these tag numbers must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.user != null) {
            stream.a(this.user, 0);
        }

        stream.a(this.lUserId, 1);
        stream.a(this.lUidLocal, 2);
        stream.a(this.lRoomId, 3);
    }
    /**
     * Static, so one instance is shared by every GetUserInfoReq; it is created on the first
     * readFrom call and reused by all later ones.
     */
    static UserId cache_user;
    public void readFrom(JceInputStream stream) {
        if (cache_user == null){
            cache_user = new UserId();
        }
        // The stream result is cast to UserId, so it must be a UserId or null.
        this.setUser((UserId)stream.b(cache_user, 0, false));
        // Each long read passes the field's current value with its tag, following the same 1, 2, 3
        // order that writeTo uses.
        this.setLUserId(stream.a(this.lUserId, 1, false));
        this.setLUidLocal(stream.a(this.lUidLocal, 2, false));
        this.setLRoomId(stream.a(this.lRoomId, 3, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.user, "user");
        displayer.a((long) this.lUserId, "lUserId");
        displayer.a((long) this.lUidLocal, "lUidLocal");
        displayer.a((long) this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.GetUserInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserInfoReq";
    }
}
