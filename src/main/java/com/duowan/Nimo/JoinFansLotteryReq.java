/*
 * Holds a request pairing a UserId with a room id and converts it to and from the JCE tagged
 * format, with the user at tag 0 and the room id at tag 1. readFrom builds a static UserId cache
 * on first use and shares it across all instances. equals compares both fields, while hashCode
 * returns 0 for every instance.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class JoinFansLotteryReq extends JceStruct implements Cloneable {
    public UserId tUser;
    public long lRoomId;
    /**
     * Static and created lazily in readFrom, so one object serves every read in the process.
     */
    static UserId cache_tUser;

    public JoinFansLotteryReq() {
        this.tUser = null;
        this.lRoomId = 0L;
        this.setTUser(this.tUser);
        this.setLRoomId(this.lRoomId);
    }

    public JoinFansLotteryReq(UserId tUser, long lRoomId) {
        this.tUser = null;
        this.lRoomId = 0L;
        this.setTUser(tUser);
        this.setLRoomId(lRoomId);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        JoinFansLotteryReq that = (JoinFansLotteryReq) o;
        return JceUtil.a(this.tUser, that.tUser) && JceUtil.a(this.lRoomId, that.lRoomId);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on each call, so all instances share one hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is left out, and only the room id reaches the stream.
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }

        _os.a(this.lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }

        // The cache is created just before this call, so the value handed to the read is never
        // null.
        this.setTUser((UserId) _is.b(cache_tUser, 0, false));
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.JoinFansLotteryReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.JoinFansLotteryReq";
    }
}
