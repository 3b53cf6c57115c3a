/*
 * Holds a room id, a numeric user id and a UserId struct, and moves them to and from the Jce
 * stream form. writeTo, readFrom and display all use numbers 0 to 2 in the same order. readFrom
 * reuses one static UserId sample that is shared by all instances.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class InvitaUpMcReq extends JceStruct implements Cloneable {
    /**
     * These fields are declared in the order lRoomId, lUId, sUser, but sUser takes number 0 in
     * writeTo and readFrom; declaration order does not set the numbers.
     */
    public long lRoomId = 0;
    public long lUId = 0;
    public UserId sUser = null;

    public InvitaUpMcReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setLUId(this.lUId);
    }

    /**
     * The arguments are stored as given, and the UserId is kept by reference.
     */
    public InvitaUpMcReq(UserId userId, long roomId, long uid) {
        setSUser(userId);
        setLRoomId(roomId);
        setLUId(uid);
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId userId) {
        this.sUser = userId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public long getLUId() {
        return this.lUId;
    }

    public void setLUId(long uid) {
        this.lUId = uid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InvitaUpMcReq invitaUpMcReq = (InvitaUpMcReq) obj;
        // All three fields are compared, and the && chain stops at the first mismatch.
        if (JceUtil.a(this.sUser, invitaUpMcReq.sUser) && JceUtil.a(this.lRoomId, invitaUpMcReq.lRoomId) && JceUtil.a(this.lUId, invitaUpMcReq.lUId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each call builds and catches an exception, prints its stack trace and returns 0, so
        // every instance has hash 0 whatever its fields hold.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // sUser is left out when null, while both long ids are always written.
        UserId userId = this.sUser;
        if (userId != null) {
            jceOutputStream.a((JceStruct) userId, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.lUId, 2);
    }

    /**
     * Static and shared by every instance; readFrom creates it on its first call and reuses it
     * after that.
     */
    static UserId cache_sUser;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        // The result from number 0 replaces sUser, and the long fields then pass their current
        // values in with numbers 1 and 2.
        setSUser((UserId) jceInputStream.b(cache_sUser, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        setLUId(jceInputStream.a(this.lUId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a((JceStruct) this.sUser, "sUser");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lUId, "lUId");
    }

    public String className() {
        return "Nimo.InvitaUpMcReq";
    }

    public String fullClassName() {
        // Fixed strings that, unlike the other structs here, match this class's own package.
        return "com.duowan.Nimo.InvitaUpMcReq";
    }
}
