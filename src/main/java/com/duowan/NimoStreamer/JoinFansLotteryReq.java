/*
 * Carries a user and a room id through JCE streams. writeTo emits the user under number 0 when it
 * is not null and the room id under number 1, and readFrom reads both back in that order through
 * the setters. The user prototype is a static made by the first readFrom and shared by later ones.
 * equals compares both fields, while hashCode returns the same constant for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class JoinFansLotteryReq extends JceStruct implements Cloneable {
    public UserId tUser = null;
    public long lRoomId = 0;

    /**
     * Each setter receives the field's own initial value, leaving a null user and room id 0.
     */
    public JoinFansLotteryReq() {
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
    }

    public JoinFansLotteryReq(UserId tUser, long lRoomId) {
        setTUser(tUser);
        setLRoomId(lRoomId);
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JoinFansLotteryReq other = (JoinFansLotteryReq) obj;
        if (JceUtil.a(this.tUser, other.tUser) && JceUtil.a(this.lRoomId, other.lRoomId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Every call creates and catches an Exception, prints its stack trace to standard error
        // and returns 0. Every instance therefore hashes alike and lands in one bucket of a
        // hash-based collection.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // Returns null instead of throwing CloneNotSupportedException, so a caller must be
            // ready for a null copy.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null user writes nothing under number 0, while the room id is always written, even
        // when 0.
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }
        _os.a(this.lRoomId, 1);
    }

    /**
     * Created lazily by readFrom and then shared across all instances. It is passed to the read
     * for number 0.
     */
    static UserId cache_tUser = null;

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.JoinFansLotteryReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.JoinFansLotteryReq";
    }
}
