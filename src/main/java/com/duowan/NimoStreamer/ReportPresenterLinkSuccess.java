/*
 * Holds a UserId plus two long values as a JceStruct, so they can be written with writeTo and
 * rebuilt with readFrom using the numbers 0, 1 and 2 for tUser, lRoomId and sStreamKeyX. readFrom
 * relies on a static UserId in cache_tUser, which is created on first use and then shared by every
 * instance. tUser may be null, and writeTo leaves it out in that case, while the two longs are
 * always written.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class ReportPresenterLinkSuccess extends JceStruct implements Cloneable {
    /**
     * Static, so one UserId serves all instances; readFrom creates it on first use and passes it
     * to the stream together with number 0.
     */
    static UserId cache_tUser = null;
    public UserId tUser = null;
    public long lRoomId = 0L;
    /**
     * Despite its prefix, this holds a long, and the getter, setter and constructor all take a
     * long.
     */
    public long sStreamKeyX = 0L;

    public ReportPresenterLinkSuccess() {
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
        setSStreamKeyX(this.sStreamKeyX);
    }

    public ReportPresenterLinkSuccess(UserId userId, long roomId, long streamKeyX) {
        setTUser(userId);
        setLRoomId(roomId);
        setSStreamKeyX(streamKeyX);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public long getSStreamKeyX() {
        return this.sStreamKeyX;
    }

    public void setSStreamKeyX(long streamKeyX) {
        this.sStreamKeyX = streamKeyX;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // tUser is compared through JceUtil.a like the longs; null, a different runtime class or
        // any mismatch gives false.
        if (other == null || getClass() != other.getClass() || !JceUtil.a(this.tUser, ((ReportPresenterLinkSuccess) other).tUser) || !JceUtil.a(this.lRoomId, ((ReportPresenterLinkSuccess) other).lRoomId) || !JceUtil.a(this.sStreamKeyX, ((ReportPresenterLinkSuccess) other).sStreamKeyX)) {
            return false;
        }
        return true;
    }

    /**
     * Prints a stack trace and returns 0 on every call, which keeps equal objects at equal hashes.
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
     * Returns super.clone(), or null if that throws CloneNotSupportedException.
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
        UserId userId = this.tUser;
        // When tUser is null, nothing is emitted under number 0, so the output holds only numbers
        // 1 and 2.
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.sStreamKeyX, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The cache is filled only once; every later read reuses the same object.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        setSStreamKeyX(jceInputStream.a(this.sStreamKeyX, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.sStreamKeyX, "sStreamKeyX");
    }

    public String className() {
        return "Nimo.ReportPresenterLinkSuccess";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportPresenterLinkSuccess";
    }
}
