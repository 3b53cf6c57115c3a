/*
 * Holds a UserId and a room id as a JceStruct. writeTo emits user under number 0 when it is
 * non-null and lRoomId under number 1, and readFrom reads them back by the same numbers. A static
 * UserId in cache_user is made on the first readFrom, kept for all instances and passed to the
 * stream when reading user.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class ReportShareReq extends JceStruct implements Cloneable {
    static UserId cache_user = null;
    public UserId user = null;
    public long lRoomId = 0L;

    /**
     * The setters get the initializer values, so a new instance has a null user and lRoomId 0.
     */
    public ReportShareReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    public ReportShareReq(UserId userId, long roomId) {
        setUser(userId);
        setLRoomId(roomId);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId userId) {
        this.user = userId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // user goes through JceUtil.a alongside lRoomId; null, another runtime class or any failed
        // check gives false.
        if (other == null || getClass() != other.getClass() || !JceUtil.a(this.user, ((ReportShareReq) other).user) || !JceUtil.a(this.lRoomId, ((ReportShareReq) other).lRoomId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.user;
        // A null user is skipped, so number 0 is missing from the output while number 1 is always
        // present.
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Created only on the first read and reused by every later read on any instance.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jceInputStream.b(cache_user, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.a(this.user, "user");
        jceDisplayer.a(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.ReportShareReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportShareReq";
    }
}
