/*
 * Request carrying a UserId struct under tag 0 and two longs under tags 1 and 2, read and written
 * in the Jce tagged format by readFrom and writeTo. It has the same field layout and tags as
 * InvitaCancelReq but is a separate type with its own class name. It has no Parcel support and
 * travels only through Jce streams.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class InvitaUpMcReq extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom and shared by every instance as the sample object for decoding
     * the nested UserId.
     */
    static UserId cache_sUser;
    public UserId sUser = null;
    public long lRoomId = 0;
    public long lUId = 0;

    public InvitaUpMcReq() {
        // Each setter receives the field's initial value, so a new request starts with a null user
        // and zero ids.
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setLUId(this.lUId);
    }

    public InvitaUpMcReq(UserId sUser, long lRoomId, long lUId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setLUId(lUId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Nimo.InvitaUpMcReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUser, "sUser");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUId, "lUId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Accepts only objects of exactly this class, then compares user and both ids.
        if (obj != null && InvitaUpMcReq.class == obj.getClass()) {
            InvitaUpMcReq other = (InvitaUpMcReq) obj;
            if (JceUtil.equals(this.sUser, other.sUser) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.lUId, other.lUId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.InvitaUpMcReq";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLUId() {
        return this.lUId;
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser((UserId) _is.read(cache_sUser, 0, false));
        // Each id passes its current value as the fallback for a missing tag, so a fresh instance
        // reads a missing id as 0.
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLUId(_is.read(this.lUId, 2, false));
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user is omitted, while both ids are always written with tags 1 and 2.
        if (this.sUser != null) {
            _os.write(this.sUser, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.lUId, 2);
    }
}
