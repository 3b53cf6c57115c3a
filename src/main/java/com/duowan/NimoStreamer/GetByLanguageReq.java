/*
 * Carries a language id and a UserId through the JCE stream classes. writeTo puts the id at number
 * 0 and the user at 1. readFrom reads them back in that order through the setters, and display
 * labels both.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetByLanguageReq extends JceStruct implements Cloneable {
    /**
     * Declared long despite the i prefix, so the long-taking overloads of the stream methods are
     * the ones selected.
     */
    public long iLangId = 0;
    public UserId user = null;

    /**
     * Passes the initializers through the setters, leaving id 0 and a null user.
     */
    public GetByLanguageReq() {
        setILangId(this.iLangId);
        setUser(this.user);

    }

    public GetByLanguageReq(long iLangId, UserId user) {
        setILangId(iLangId);
        setUser(user);

    }

    public long getILangId() {
        return this.iLangId;
    }

    public void setILangId(long iLangId) {
        this.iLangId = iLangId;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    /**
     * Needs the exact same runtime class, then compares the id and the user through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetByLanguageReq t = (GetByLanguageReq) o;
        if (!JceUtil.a(this.iLangId, t.iLangId) || !JceUtil.a(this.user, t.user)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The id is always written; the user is written only when it is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iLangId, 0);
        if (this.user != null) {
            _os.a((JceStruct) this.user, 1);
        }
    }

    /**
     * Static template shared by all instances and created on the first readFrom. It is passed to
     * the stream in place of the current user.
     */
    static UserId cache_user;

    public void readFrom(JceInputStream _is) {
        setILangId(_is.a(this.iLangId, 0, false));
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.b(cache_user, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iLangId, "iLangId");
        _ds.a(this.user, "user");
    }

    /**
     * Returns null if the superclass clone refuses.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Fixed strings, not derived from the Java class.
     */
    public String className() {
        return "Nimo.GetByLanguageReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetByLanguageReq";
    }
}
