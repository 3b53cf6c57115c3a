/*
 * Carries a UserId named user and a long lUid as a JceStruct that writeTo and readFrom exchange
 * with the jce streams, user at position 0 and lUid at position 1. readFrom keeps one static
 * UserId, cache_user, built on first use and shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class PKFanListReq extends JceStruct implements Cloneable {
    /**
     * Stays null until the first readFrom on any instance; after that, the same object is passed
     * to every later read.
     */
    static UserId cache_user;
    public UserId user = null;
    public long lUid = 0;

    /**
     * Leaves user null and lUid 0; the setter calls only reassign the initial values.
     */
    public PKFanListReq() {
        setUser(this.user);
        setLUid(this.lUid);
    }

    public PKFanListReq(UserId user, long lUid) {
        setUser(user);
        setLUid(lUid);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKFanListReq other = (PKFanListReq) obj;
        if (!JceUtil.a(this.user, other.user) || !JceUtil.a(this.lUid, other.lUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * A null user is left out, so only position 1 is written; lUid, a primitive, is always
     * written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.user;
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        jceOutputStream.a(this.lUid, 1);
    }

    /**
     * The user read must come after cache_user is created because the cache is an argument to it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jceInputStream.b(cache_user, 0, false));
        setLUid(jceInputStream.a(this.lUid, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.user, "user");
        jceDisplayer.a(this.lUid, "lUid");
    }

    public String className() {
        return "Nimo.PKFanListReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKFanListReq";
    }
}
