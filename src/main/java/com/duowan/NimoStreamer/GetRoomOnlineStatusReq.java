/*
 * Holds a request for online status, made of a UserId and a room id. writeTo emits tUser at tag 0
 * only when it is non-null and always emits lRoomId at tag 1. readFrom reads the same tags in the
 * same order, and display prints both fields under their names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/*
 * /req结构体,获取房间内的在线状态
 */
public final class GetRoomOnlineStatusReq extends JceStruct implements Cloneable {

    /**
     * 用户
     */
    public UserId tUser = null;

    /**
     * 房间id
     */
    public long lRoomId = 0;

    /**
     * Setters are plain stores, so tUser stays null and lRoomId stays 0.
     */
    public GetRoomOnlineStatusReq() {
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
    }

    public GetRoomOnlineStatusReq(UserId tUser, long lRoomId) {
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

    /**
     * Equal only for the same runtime class with matching tUser and lRoomId, both compared through
     * JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetRoomOnlineStatusReq t = (GetRoomOnlineStatusReq) o;
        return (JceUtil.a(this.tUser, t.tUser) && JceUtil.a(this.lRoomId, t.lRoomId));
    }

    /**
     * Prints a stack trace and returns 0 every time, so all instances hash alike while staying
     * consistent with equals.
     */
    public int hashCode() {
        try {
            throw new java.lang.Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Created lazily on the first readFrom and kept in a static field, so every instance passes
     * the same UserId object at tag 0.
     */
    static UserId cache_tUser;

    public void writeTo(JceOutputStream _os) {
        if (null != this.tUser) {
            _os.a(this.tUser, 0);
        }
        _os.a(this.lRoomId, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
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
        return "Nimo.GetRoomOnlineStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomOnlineStatusReq";
    }
}
