/*
 * Request holding a UserId and a room id, written and read with the numbers 0 and 1. writeTo omits
 * a null user, and readFrom reads the user through a static UserId shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class QueryParticipantCountReq extends JceStruct implements Cloneable {
    public UserId user;
    public long lRoomId;

    public QueryParticipantCountReq() {
        user = null;
        lRoomId = 0L;
        setUser(user);
        setLRoomId(lRoomId);
    }

    /**
     * The fields are reset to defaults before the setters run, so the result depends only on the
     * arguments.
     */
    public QueryParticipantCountReq(UserId user, long lRoomId) {
        this.user = null;
        this.lRoomId = 0L;
        setUser(user);
        setLRoomId(lRoomId);
    }

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Same runtime class required; user and then lRoomId are checked through JceUtil, and a false
     * result for user ends the check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        QueryParticipantCountReq t = (QueryParticipantCountReq) o;
        return JceUtil.a(user, t.user) && JceUtil.a(lRoomId, t.lRoomId);
    }

    @Override
    public int hashCode() {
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
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null user, only lRoomId goes out.
        if (null != user)
            _os.a(user, 0);
        _os.a(lRoomId, 1);
    }

    /**
     * Created once, on the first readFrom, and then shared by every instance.
     */
    static UserId cache_user;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_user) {
            cache_user = new UserId();
        }
        // Casts whatever the stream returns for number 0 to UserId and stores it, replacing any
        // earlier user.
        setUser((UserId) _is.b(cache_user, 0, false));
        setLRoomId(_is.a(lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(user, "user");
        _ds.a(lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.QueryParticipantCountReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.QueryParticipantCountReq";
    }
}
