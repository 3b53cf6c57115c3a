/*
 * Carries the two values of a room history request, a UserId and a long room id, through the
 * JceStruct hooks. writeTo passes user under slot 0 only when it is non-null and always passes
 * lRoomId under slot 1. readFrom reads the same two slots in the same order, and display lists
 * both fields by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetRoomHistoryMsgReq extends JceStruct implements Cloneable {

    public UserId user = null;
    public long lRoomId = 0L;

    /**
     * Runs the setters with the field defaults, so a new request has a null user and room id 0
     * until set.
     */
    public GetRoomHistoryMsgReq() {
        this.setUser(this.user);
        this.setLRoomId(this.lRoomId);
    }

    public GetRoomHistoryMsgReq(final UserId user, final long lRoomId) {
        this.setUser(user);
        this.setLRoomId(lRoomId);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(final UserId user) {
        this.user = user;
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
        final GetRoomHistoryMsgReq getRoomHistoryMsgReq = (GetRoomHistoryMsgReq)o;
        // Both fields must match through JceUtil, with the UserId compared as an object and
        // lRoomId as a long.
        return JceUtil.a(this.user, getRoomHistoryMsgReq.user) && JceUtil.a(this.lRoomId, getRoomHistoryMsgReq.lRoomId);
    }

    @Override
    public int hashCode() {
        // Every call prints a freshly made stack trace and returns 0, so every instance hashes
        // alike.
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
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
        // method returns null.
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.user != null) {
            jceOutputStream.a(this.user, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
    }

    /**
     * This static field is shared by all instances and created only the first time any instance
     * runs readFrom.
     */
    static UserId cache_user;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Creation is lazy, so the UserId object is only made if readFrom is called at least once.
        if (GetRoomHistoryMsgReq.cache_user == null) {
            GetRoomHistoryMsgReq.cache_user = new UserId();
        }
        this.setUser((UserId)jceInputStream.b(GetRoomHistoryMsgReq.cache_user, 0, false));
        // Slot 1 must stay paired with the slot writeTo uses for lRoomId.
        this.setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.user, "user");
        jceDisplayer.a(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.GetRoomHistoryMsgReq";
    }

    /**
     * This is a fixed string and does not match this class's Java package,
     * com.duowan.NimoStreamer.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomHistoryMsgReq";
    }
}
