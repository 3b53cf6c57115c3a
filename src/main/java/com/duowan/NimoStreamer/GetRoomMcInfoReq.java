/*
 * Carries a request pairing a user, held in sUser, with a room id, lRoomId, through the JceStruct
 * hooks. writeTo passes sUser under slot 0 only when it is non-null and always passes lRoomId
 * under slot 1. readFrom reads slots 0 and 1 back in that order, and display prints both fields by
 * name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetRoomMcInfoReq extends JceStruct implements Cloneable {

    public UserId sUser = null;
    public long lRoomId = 0L;

    /**
     * Runs the setters with the defaults, leaving sUser null and lRoomId 0.
     */
    public GetRoomMcInfoReq() {
        this.setSUser(this.sUser);
        this.setLRoomId(this.lRoomId);
    }

    public GetRoomMcInfoReq(final UserId sUser, final long lRoomId) {
        this.setSUser(sUser);
        this.setLRoomId(lRoomId);
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(final UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(final long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final GetRoomMcInfoReq getRoomMcInfoReq = (GetRoomMcInfoReq)o;
        // Both fields must match through JceUtil, with sUser compared as an object and lRoomId as
        // a long.
        return JceUtil.a(this.sUser, getRoomMcInfoReq.sUser) && JceUtil.a(this.lRoomId, getRoomMcInfoReq.lRoomId);
    }

    @Override
    public int hashCode() {
        // Every call prints a new stack trace and returns 0, so all instances hash alike.
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, and the result is null.
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.sUser != null) {
            jceOutputStream.a(this.sUser, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
    }

    /**
     * Shared by all instances and created on the first readFrom call only.
     */
    static UserId cache_sUser;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        if (GetRoomMcInfoReq.cache_sUser == null) {
            GetRoomMcInfoReq.cache_sUser = new UserId();
        }
        this.setSUser((UserId)jceInputStream.b(GetRoomMcInfoReq.cache_sUser, 0, false));
        // Slot 1 pairs with the slot writeTo uses for lRoomId. Changing one without the other
        // would misread the room id.
        this.setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.sUser, "sUser");
        jceDisplayer.a(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.GetRoomMcInfoReq";
    }

    /**
     * A fixed name that differs from the Java package com.duowan.NimoStreamer.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomMcInfoReq";
    }
}
