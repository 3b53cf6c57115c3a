/*
 * Holds a request naming a UserId at tag 0, a room id at tag 1 and a target uid at tag 2, encoded
 * to and decoded from the JCE tagged format. writeTo and readFrom walk the tags in the same order,
 * and readFrom relies on a static UserId cache shared by all instances. equals compares the three
 * fields, and hashCode does not use them.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class KickMCUserReq extends JceStruct implements Cloneable {
    public UserId sUser;
    public long lRoomId;
    public long lUId;
    static UserId cache_sUser;

    /**
     * Fields start as null and zeros, so an instance built here writes only the two longs.
     */
    public KickMCUserReq() {
        this.sUser = null;
        this.lRoomId = 0L;
        this.lUId = 0L;
        this.setSUser(this.sUser);
        this.setLRoomId(this.lRoomId);
        this.setLUId(this.lUId);
    }

    /**
     * The defaults are replaced straight away by the setters, and a null sUser is kept as given.
     */
    public KickMCUserReq(UserId sUser, long lRoomId, long lUId) {
        this.sUser = null;
        this.lRoomId = 0L;
        this.lUId = 0L;
        this.setSUser(sUser);
        this.setLRoomId(lRoomId);
        this.setLUId(lUId);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        KickMCUserReq that = (KickMCUserReq) o;
        return JceUtil.a(this.sUser, that.sUser) && JceUtil.a(this.lRoomId, that.lRoomId) && JceUtil.a(this.lUId,
                that.lUId);
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace and returns 0, so equal requests still share a hash.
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
        // sUser is the only field that can be absent; both longs at tags 1 and 2 are always
        // written.
        if (this.sUser != null) {
            _os.a(this.sUser, 0);
        }

        _os.a(this.lRoomId, 1);
        _os.a(this.lUId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created on the first read and reused after that by every instance of this class.
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }

        this.setSUser((UserId) _is.b(cache_sUser, 0, false));
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
        this.setLUId(_is.a(this.lUId, 2, false));
    }

    @Override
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
