/*
 * Holds a request made of a UserId and a room id. writeTo emits sUser at tag 0, omitted when null,
 * and lRoomId at tag 1. readFrom reads them back in the same order through the setters, and equals
 * compares both fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/*
/req结构体,房间内的连麦用户
 */
public final class GetRoomMcListReq extends JceStruct implements Cloneable {

    /**
     * 用户信息
     */
    public UserId sUser = null;

    /**
     * 房间ID
     */
    public long lRoomId = 0;

    /**
     * The setters are plain stores, so this keeps sUser null and lRoomId 0.
     */
    public GetRoomMcListReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
    }

    public GetRoomMcListReq(UserId sUser, long lRoomId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetRoomMcListReq t = (GetRoomMcListReq) o;
        return (JceUtil.a(this.sUser, t.sUser) && JceUtil.a(this.lRoomId, t.lRoomId));
    }

    /**
     * Always prints a stack trace and returns 0, which stays consistent with equals because every
     * instance gets the same hash.
     */
    public int hashCode() {
        try {
            throw new java.lang.Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException, because the catch block is
     * empty.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Static, created on the first readFrom call and then shared by every instance and every later
     * read as the object passed at tag 0.
     */
    static UserId cache_sUser;

    public void writeTo(JceOutputStream _os) {
        if (null != this.sUser) {
            _os.a(this.sUser, 0);
        }
        _os.a(this.lRoomId, 1);
    }

    /**
     * The user is read at tag 0 before the room id at tag 1, the same order and tags that writeTo
     * uses.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_sUser) {
            cache_sUser = new UserId();
        }
        setSUser((UserId) _is.b(cache_sUser, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sUser, "sUser");
        _ds.a(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.GetRoomMcListReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomMcListReq";
    }
}
