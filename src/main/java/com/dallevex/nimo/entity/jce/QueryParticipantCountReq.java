/*
 * Holds a request naming a user and a room, serialised as a JceStruct with user under number 0 and
 * lRoomId under number 1. writeTo leaves user out when it is null. readFrom reads user through a
 * static UserId that it builds on first use, then reads the room id. equals and hashCode are both
 * built from the same two fields.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

/**
 * Not final, but equals compares exact classes, so an instance of a subclass never equals an
 * instance of this class.
 */
public class QueryParticipantCountReq extends JceStruct implements Cloneable {
    public UserId user = null;

    public long lRoomId = 0L;

    /**
     * Leaves user null and lRoomId 0, the values of the field initializers.
     */
    public QueryParticipantCountReq() {
        this.setUser(this.user);
        this.setLRoomId(this.lRoomId);
    }

    public QueryParticipantCountReq(UserId user, long lRoomId) {
        this.setUser(user);
        this.setLRoomId(lRoomId);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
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
            QueryParticipantCountReq other = (QueryParticipantCountReq)o;
            // Checks user before lRoomId and returns false at the first check that fails.
            return !JceUtil.a(this.user, other.user)?false:JceUtil.a(this.lRoomId, other.lRoomId);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.user), JceUtil.a(this.lRoomId)};
        // For per-field values h0 and h1, Arrays.hashCode gives 31*(31+h0)+h1; for 5 and 7 that is
        // 31*36+7 = 1123.
        return Arrays.hashCode(hashes);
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
        // A null user is skipped, and only lRoomId is written.
        if(this.user != null) {
            stream.a(this.user, 0);
        }

        stream.a(this.lRoomId, 1);
    }

    /**
     * Static, so after its first creation one UserId serves every instance's readFrom.
     */
    static UserId cache_user;

    public void readFrom(JceInputStream stream) {
        // Created only on the first readFrom of any instance.
        if(cache_user == null) {
            cache_user = new UserId();
        }

        this.setUser((UserId)stream.b(cache_user, 0, false));
        this.setLRoomId(stream.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.user, "user");
        displayer.a(this.lRoomId, "lRoomId");
    }

    /**
     * className carries the Nimo. prefix, while fullClassName returns the bare class name.
     */
    public String className() {
        return "Nimo.QueryParticipantCountReq";
    }

    public String fullClassName() {
        return "QueryParticipantCountReq";
    }
}
