/*
 * Carries a user, a room id and a uid through JCE streams. writeTo emits the user under number 0
 * when it is not null, then the room id and the uid under numbers 1 and 2. readFrom reads all
 * three back in that order through the setters. The user prototype is a static made by the first
 * readFrom and shared afterwards. equals compares all three fields, while hashCode returns a
 * constant.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class KickMCUserReq extends JceStruct implements Cloneable {
    public UserId sUser = null;
    public long lRoomId = 0;
    public long lUId = 0;

    /**
     * Each setter receives the field's own initial value, leaving a null user and 0 for both ids.
     */
    public KickMCUserReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setLUId(this.lUId);
    }

    public KickMCUserReq(UserId sUser, long lRoomId, long lUId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setLUId(lUId);
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUId() {
        return this.lUId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KickMCUserReq other = (KickMCUserReq) obj;
        if (JceUtil.a(this.sUser, other.sUser) && JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.lUId, other.lUId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Every call creates and catches an Exception, prints its stack trace to standard error
        // and returns 0. Each instance therefore hashes alike, and each hashCode call also writes
        // a trace.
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
        // A null user writes nothing under number 0, while both ids are always written, even when
        // 0.
        if (this.sUser != null) {
            _os.a(this.sUser, 0);
        }
        _os.a(this.lRoomId, 1);
        _os.a(this.lUId, 2);
    }

    /**
     * Created by the first readFrom of any instance and reused by all later ones. It is passed to
     * the read for number 0.
     */
    static UserId cache_sUser = null;

    public void readFrom(JceInputStream _is) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser((UserId) _is.b(cache_sUser, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setLUId(_is.a(this.lUId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sUser, "sUser");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUId, "lUId");
    }

    public String className() {
        return "Nimo.KickMCUserReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.KickMCUserReq";
    }
}
