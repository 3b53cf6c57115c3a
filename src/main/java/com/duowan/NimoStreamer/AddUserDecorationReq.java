/*
 * Carries a request naming a user and an int app id, numbered 0 and 1. writeTo skips the user when
 * it is null. readFrom reads it back through a static UserId template shared across instances, so
 * both methods must agree on the numbers.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class AddUserDecorationReq extends JceStruct implements Cloneable {
    /**
     * Built lazily by readFrom and reused by every later read on any instance.
     */
    static UserId cache_user;

    public UserId user = null;

    public int iAppId = 0;

    /**
     * Passes both initializers through their setters, leaving user null and iAppId 0.
     */
    public AddUserDecorationReq() {
        setUser(this.user);
        setIAppId(this.iAppId);
    }

    public AddUserDecorationReq(UserId user, int iAppId) {
        setUser(user);
        setIAppId(iAppId);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public int getIAppId() {
        return this.iAppId;
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddUserDecorationReq addUserDecorationReq = (AddUserDecorationReq) obj;
        // The user is compared as an Object and iAppId as an int; both must match.
        if (JceUtil.a((Object) this.user, (Object) addUserDecorationReq.user) && JceUtil.a(this.iAppId, addUserDecorationReq.iAppId)) {
            return true;
        }
        return false;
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
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    /**
     * Writes the user under 0 only if it is set, then iAppId under 1 in every case.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.user;
        if (userId != null) {
            jceOutputStream.a((JceStruct) userId, 0);
        }
        jceOutputStream.a(this.iAppId, 1);
    }

    /**
     * Creates cache_user only if no earlier read has done so, then reads number 0 and number 1 in
     * order.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jceInputStream.b(cache_user, 0, false));
        setIAppId(jceInputStream.a(this.iAppId, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a((JceStruct) this.user, "user");
        jceDisplayer.a(this.iAppId, "iAppId");
    }

    public String className() {
        return "Nimo.AddUserDecorationReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AddUserDecorationReq";
    }
}
