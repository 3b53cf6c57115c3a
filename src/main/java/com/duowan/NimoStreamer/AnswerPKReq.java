/*
 * Answers a PK invitation by carrying the user, the PK id and an accept flag, with JCE
 * serialization in both directions. writeTo and readFrom use number 0 for the user, 1 for lPKID
 * and 2 for bAccept. A static UserId template, shared across instances, is used when reading the
 * user. A freshly built instance is an acceptance with lPKID 0 and no user.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * PK同意 && 拒绝
 */

public final class AnswerPKReq extends JceStruct implements Cloneable {
    public UserId user = null;

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long lPKID = 0L;

    public long getLPKID() {
        return lPKID;
    }

    public void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    /**
     * Starts at true, unlike the other fields, so the no-argument constructor yields an
     * acceptance; a rejection needs false set explicitly.
     */
    public boolean bAccept = true;

    public boolean getBAccept() {
        return bAccept;
    }

    public void setBAccept(boolean bAccept) {
        this.bAccept = bAccept;
    }

    public AnswerPKReq() {
        setUser(this.user);
        setLPKID(this.lPKID);
        setBAccept(this.bAccept);
    }

    public AnswerPKReq(UserId user, long lPKID, boolean bAccept) {
        setUser(user);
        setLPKID(lPKID);
        setBAccept(bAccept);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        // All three fields must match; the getClass check above has already turned away null and
        // every other class before this cast.
        AnswerPKReq t = (AnswerPKReq) o;
        return (JceUtil.a(user, t.user) && JceUtil.a(lPKID, t.lPKID) && JceUtil.a(bAccept, t.bAccept));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same UserId object as the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The user is omitted when null, but lPKID and bAccept are written on every call.
        if (null != user) {
            _os.a(user, 0);
        }
        _os.a(lPKID, 1);
        _os.a(bAccept, 2);
    }

    /**
     * Lazily created once and then shared by every AnswerPKReq; readFrom passes it to the stream
     * together with number 0 when reading the user.
     */
    static UserId cache_user;

    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.b(cache_user, 0, false));

        setLPKID(_is.a(this.lPKID, 1, false));

        setBAccept(_is.a(this.bAccept, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(user, "user");
        _ds.a(lPKID, "lPKID");
        _ds.a(bAccept, "bAccept");
    }

    public String className() {
        return "Nimo.AnswerPKReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnswerPKReq";
    }
}
