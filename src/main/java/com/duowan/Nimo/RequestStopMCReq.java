/*
 * Carries a request naming a UserId and a room id as a JceStruct. writeTo emits the user as number
 * 0 only when it is non-null and always emits the room id as 1. readFrom reads the same numbers
 * back, using a shared static UserId template for the user. equals and display cover both fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * 请求主播下麦
 **/
public final class RequestStopMCReq extends JceStruct implements Cloneable {
    /**
     * Starts null and stays null after the no-argument constructor, so a default instance writes
     * only the room id.
     */
    public UserId sUser = null;

    public long lRoomId = 0L;

    public RequestStopMCReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
    }

    public RequestStopMCReq(UserId sUser, long lRoomId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RequestStopMCReq t = (RequestStopMCReq) o;
        // Both the user and the room id must match for equality.
        return (JceUtil.a(sUser, t.sUser) && JceUtil.a(lRoomId, t.lRoomId));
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
        // A null user is left out, so the output then holds only number 1.
        if (null != sUser) {
            _os.a(sUser, 0);
        }
        _os.a(lRoomId, 1);
    }

    public String className() {
        return "Nimo.RequestStopMCReq";
    }

    /**
     * Shared by every instance of this class: created on the first readFrom and reused by later
     * calls.
     */
    static UserId cache_sUser;

    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the template only once, before the user read at 0 that needs it.
        if (null == cache_sUser) {
            cache_sUser = new UserId();
        }
        // The result is cast back to UserId and stored through the setter; the room id at 1
        // follows, matching writeTo.
        setSUser((UserId) _is.b(cache_sUser, 0, false));
        setLRoomId(_is.a(lRoomId, 1, false));
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RequestStopMCReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Passes sUser even when it is null, followed by the room id.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(sUser, "sUser");
        _ds.a(lRoomId, "lRoomId");
    }
}
