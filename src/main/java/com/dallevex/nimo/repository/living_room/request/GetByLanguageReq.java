/*
 * A Jce request struct with a language id under tag 0 and a user id under tag 1. writeTo and
 * readFrom encode and decode the two fields by tag, and equals and hashCode cover the same two
 * fields. display prints both into a StringBuilder.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetByLanguageReq extends JceStruct implements Cloneable {
    public long iLangId = 0;
    /**
     * Prototype UserId shared by every instance. readFrom creates it once and passes it to the
     * stream as the type to decode at tag 1.
     */
    static UserId cache_user;
    public UserId user = null;

    public GetByLanguageReq() {
        // Reassigns the fields their own initial values, so a new instance has iLangId 0 and user
        // null.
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetByLanguageReq other = (GetByLanguageReq) obj;
        return JceUtil.equals(this.iLangId, other.iLangId) && JceUtil.equals(this.user, other.user);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLangId), JceUtil.hashCode(this.user)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone copies shallowly, so the clone shares the same UserId object. If clone
            // throws, null is returned.
            obj = super.clone();
        } catch (CloneNotSupportedException ce) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iLangId, 0);
        // A null user is left out of the stream rather than written, so the encoded form then
        // holds only tag 0.
        if (this.user != null) {
            jceOutputStream.write(this.user, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setILangId(jceInputStream.read(this.iLangId, 0, false));
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jceInputStream.read(cache_user, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iLangId, "iLangId");
        jceDisplayer.display(this.user, "user");
    }

    public String className() {
        return "com.dallevex.nimo.repository.living_room.request.GetByLanguageReq";
    }

    public String fullClassName() {
        return "com.dallevex.nimo.repository.living_room.request.GetByLanguageReq";
    }
}
