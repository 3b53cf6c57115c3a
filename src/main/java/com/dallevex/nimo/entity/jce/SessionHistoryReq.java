/*
 * Requests a user's message-session history as a JceStruct with two fields, a UserId and a sync
 * key string. writeTo emits them as tags 0 and 1, each only when it is not null, and readFrom asks
 * for the same two tags in the same order through the setters. The UserId read uses a static
 * template that is built on the first readFrom call and shared by every later one.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class SessionHistoryReq extends JceStruct
        implements Cloneable {
    /**
     * Template for tag 0, shared by all instances and created lazily inside readFrom.
     */
    static UserId cache_tUserId;

    public UserId tUserId = null;

    public String sSyncKey = "";

    /**
     * Keeps the defaults: tUserId stays null and sSyncKey stays empty.
     */
    public SessionHistoryReq() {
        setTUserId(this.tUserId);
        setSSyncKey(this.sSyncKey);
    }

    public SessionHistoryReq(UserId tUserId, String sSyncKey) {
        setTUserId(tUserId);
        setSSyncKey(sSyncKey);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public String getSSyncKey() {
        return this.sSyncKey;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SessionHistoryReq other = (SessionHistoryReq) o;

        return (JceUtil.a(this.tUserId, other.tUserId)) && (JceUtil.a((Object) this.sSyncKey, (Object) other.sSyncKey));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * A default object, with a null tUserId and an empty sSyncKey, writes only tag 1. If both
     * fields are null, nothing is written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.a(this.tUserId, 0);
        }
        if (null != this.sSyncKey) {
            _os.c(this.sSyncKey, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Created only on the first call. Later calls, from any instance, pass the same UserId.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.b(cache_tUserId, 0, false));

        setSSyncKey(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUserId, "tUserId");
        _ds.a(this.sSyncKey, "sSyncKey");
    }

    public String className() {
        return "Nimo.SessionHistoryReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SessionHistoryReq";
    }

}
