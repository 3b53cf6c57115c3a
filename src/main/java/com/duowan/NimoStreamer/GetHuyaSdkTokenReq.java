/*
 * Wraps a single UserId that writeTo writes under number 0 when it is non-null and readFrom reads
 * back through a lazily created static UserId sample; equals, hashCode and display look only at
 * that field.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class GetHuyaSdkTokenReq extends JceStruct implements Cloneable {
    public UserId tUser;

    public GetHuyaSdkTokenReq() {
        this.tUser = null;
    }

    /**
     * The field is reset to null and then set, so it simply holds the passed reference.
     */
    public GetHuyaSdkTokenReq(UserId tUser2) {
        this.tUser = null;
        this.tUser = tUser2;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser2) {
        this.tUser = tUser2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.a((Object) this.tUser, (Object) ((GetHuyaSdkTokenReq) o).tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.tUser)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // With a null tUser, writeTo adds nothing at all to the stream.
        if (userId != null) {
            jceOutputStream.a((JceStruct) userId, 0);
        }
    }

    /**
     * Built on the first readFrom and then shared by every instance.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The result replaces tUser through the setter on every call.
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).a((JceStruct) this.tUser, "tUser");
    }

    public String className() {
        return "Nimo.GetHuyaSdkTokenReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.GetHuyaSdkTokenReq";
    }
}
