/*
 * Search request that pairs a user id (field 0) with a keyword string (field 1). writeTo skips
 * whichever of the two is null, and readFrom reads both back in the same order using a static
 * UserId template for field 0. equals and hashCode compare both fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class LinkMicSearchReq extends JceStruct implements Cloneable {
    /**
     * UserId template shared by every instance; it is created on the first readFrom.
     */
    static UserId cache_tUser;
    /**
     * Starts non-null, so a request built with the default constructor still writes field 1.
     */
    public String sKeyword = "";
    public UserId tUser = null;

    /**
     * Runs the field defaults through the setters, so a subclass overriding a setter would see
     * that setter called during construction.
     */
    public LinkMicSearchReq() {
        setTUser(this.tUser);
        setSKeyword(this.sKeyword);
    }

    public LinkMicSearchReq(UserId userId, String str) {
        setTUser(userId);
        setSKeyword(str);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public String getSKeyword() {
        return this.sKeyword;
    }

    public void setSKeyword(String str) {
        this.sKeyword = str;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LinkMicSearchReq linkMicSearchReq = (LinkMicSearchReq) obj;
        return JceUtil.a(this.tUser, linkMicSearchReq.tUser) && JceUtil.a((Object) this.sKeyword, (Object) linkMicSearchReq.sKeyword);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.sKeyword)});
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // Each field is null-checked on its own, so a request carrying only a keyword still writes
        // field 1 and omits field 0.
        if (userId != null) {
            jceOutputStream.a((JceStruct) userId, 0);
        }
        String str = this.sKeyword;
        if (str != null) {
            jceOutputStream.c(str, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is made lazily, on the first read only.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b((JceStruct) cache_tUser, 0, false));
        setSKeyword(jceInputStream.a(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a((JceStruct) this.tUser, "tUser");
        jceDisplayer.a(this.sKeyword, "sKeyword");
    }

    public String className() {
        return "Nimo.LinkMicSearchReq";
    }

    public String fullClassName() {
        return "LinkMicSearchReq";
    }
}
