/*
 * Carries a UserId and a room id, which writeTo sends with numbers 0 and 1 and readFrom reads back
 * with the same numbers. user may be null and is then left out of the output, while lRoomId is
 * always written. readFrom reads the user through is.b, passing a lazily created static UserId as
 * its prototype. equals compares both fields, and hashCode returns 0 for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class NoticeLiveStopReq extends JceStruct implements Cloneable {
    /**
     * Leaves user null and lRoomId 0, because each setter receives the field's own initializer.
     */
    public NoticeLiveStopReq() {
        this.setUser(this.user);
        this.setLRoomId(this.lRoomId);
    }

    public NoticeLiveStopReq(UserId user, long lRoomId) {
        this.setUser(user);
        this.setLRoomId(lRoomId);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public UserId user = null;

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long lRoomId = 0L;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null && this.getClass() == o.getClass()) {
                NoticeLiveStopReq noticeLiveStopReq = (NoticeLiveStopReq) o;
                return JceUtil.a(this.user, noticeLiveStopReq.user)
                        && JceUtil.a(this.lRoomId, noticeLiveStopReq.lRoomId);
            }
            return false;
        }
    }

    /**
     * Each call prints a stack trace from a self-thrown exception and returns 0, so all instances
     * hash alike.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = (JceStruct) super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeLiveStopReq";
    }

    public String className() {
        return "Nimo.NoticeLiveStopReq";
    }

    /**
     * Created with the UserId no-argument constructor on the first readFrom, then shared by every
     * later call.
     */
    static UserId cacheUser;

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.user, "user");
        jd.a(this.lRoomId, "lRoomId");
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.user) {
            os.a(this.user, 0);
        }
        os.a(this.lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (null == cacheUser) {
            cacheUser = new com.calnorel.wup.nimobase.UserId();
        }
        this.setUser((com.calnorel.wup.nimobase.UserId) is.b(cacheUser, 0, false));
        this.setLRoomId(is.a(this.lRoomId, 1, false));
    }
}
