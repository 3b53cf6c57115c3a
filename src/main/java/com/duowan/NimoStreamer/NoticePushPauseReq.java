/*
 * Wraps a UserId and a code string that are written to and read from a JCE stream under numbers 0
 * and 1. Writing omits a null field. Reading number 0 passes a static UserId that the class
 * creates once and all instances reuse.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class NoticePushPauseReq extends JceStruct implements Cloneable {

    public UserId user = null;

    public String sCode = "";

    public NoticePushPauseReq() {

        this.setUser(this.user);
        this.setSCode(this.sCode);
    }

    public NoticePushPauseReq(UserId user, String sCode) {

        this.setUser(user);
        this.setSCode(sCode);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public String getSCode() {
        return this.sCode;
    }

    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    /**
     * Equal only to another instance of this exact class whose user and sCode both match under
     * JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NoticePushPauseReq t = (NoticePushPauseReq) o;
        return (JceUtil.a(this.user, t.user))
                && (JceUtil.a(this.sCode, t.sCode));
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
            o = (NoticePushPauseReq) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Null checks keep a missing user or code out of the stream; both numbers appear only when
     * both fields are set.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.user) {
            _os.a(this.user, 0);
        }

        if (null != this.sCode) {
            _os.c(this.sCode, 1);
        }
    }

    /**
     * Lazily created on the first read and then reused by every later read of any instance.
     */
    static UserId cacheUser;

    /**
     * Makes sure the cache exists, reads number 0 with it and casts the result to UserId, then
     * reads sCode with number 1 and false.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cacheUser) {
            cacheUser = new UserId();
        }
        this.setUser((UserId) _is.b(cacheUser, 0, false));

        this.setSCode(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(this.user, "user");

        _ds.a(this.sCode, "sCode");
    }

    public String className() {
        return "Nimo.NoticePushPauseReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticePushPauseReq";
    }
}
