/*
 * Request message carrying a single user id. writeTo emits it as field 0 only when it is set, and
 * readFrom reads it back using a static UserId template. equals and hashCode look at that user
 * alone, and clone returns the superclass copy, or null if cloning is refused.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class LinkMicOnlineReq extends JceStruct implements Cloneable {
    /**
     * Template UserId shared by every instance; it is created on the first readFrom and reused by
     * all later reads.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    public LinkMicOnlineReq() {
        setTUser(this.tUser);
    }

    public LinkMicOnlineReq(UserId userId) {
        setTUser(userId);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a LinkMicOnlineReq, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.a(this.tUser, ((LinkMicOnlineReq) obj).tUser);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser)});
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            // Returns null instead of throwing, so callers of clone must check for null.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // A null user writes nothing at all, so a default request produces no field 0.
        if (userId != null) {
            jceOutputStream.a((JceStruct) userId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built lazily, on the first read only, and then kept for the class's
        // lifetime.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b((JceStruct) cache_tUser, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a((JceStruct) this.tUser, "tUser");
    }

    public String className() {
        return "Nimo.LinkMicOnlineReq";
    }

    public String fullClassName() {
        return "LinkMicOnlineReq";
    }
}
