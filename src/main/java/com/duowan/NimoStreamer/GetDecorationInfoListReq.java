/*
 * Carries a UserId and a list of Integer app ids through the JCE stream classes, using number 0
 * for the user and 1 for the list in both writeTo and readFrom. Unlike the box task structs, it
 * computes a real hash from both fields, so it agrees with equals. Either field may be null, and
 * writeTo then leaves it out.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

/**
 * Not final. Because equals checks for the exact class, a subclass instance never equals an
 * instance of this class.
 */
public class GetDecorationInfoListReq extends JceStruct
        implements Cloneable {
    public UserId tUser = null;
    public ArrayList<Integer> vAppId = null;

    public GetDecorationInfoListReq() {
        setTUser(this.tUser);
        setVAppId(this.vAppId);
    }

    public GetDecorationInfoListReq(UserId tUser, ArrayList<Integer> vAppId) {
        setTUser(tUser);
        setVAppId(vAppId);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public ArrayList<Integer> getVAppId() {
        return this.vAppId;
    }

    public void setVAppId(ArrayList<Integer> vAppId) {
        this.vAppId = vAppId;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        GetDecorationInfoListReq t = (GetDecorationInfoListReq) o;
        // Both fields must compare equal through JceUtil; the (Object) casts select the
        // Object-taking overload for the list.
        return (JceUtil.a(this.tUser, t.tUser)) &&
                (JceUtil.a((Object) this.vAppId, (Object) t.vAppId));
    }

    /**
     * Combines the two per-field values with Arrays.hashCode, which gives 31*(31+h0)+h1. For
     * example, per-field values 2 and 5 give 31*33+5 = 1028.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser),
                JceUtil.a(this.vAppId)});
    }

    /**
     * Both fields are optional on output: a null user or a null list is skipped.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }
        if (this.vAppId != null) {
            _os.a(this.vAppId, 1);
        }
    }

    /**
     * Static templates shared by all instances, each built once on the first readFrom.
     */
    static UserId cache_tUser;
    static ArrayList<Integer> cache_vAppId;

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        // The single element 0 is the only runtime sign that the list holds Integer values, since
        // generics are erased.
        if (cache_vAppId == null) {
            cache_vAppId = new ArrayList();
            cache_vAppId.add(Integer.valueOf(0));
        }
        setVAppId((ArrayList) _is.a((Object) cache_vAppId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.vAppId, "vAppId");
    }

    /**
     * On CloneNotSupportedException, the empty catch falls through to return null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Fixed strings that do not follow this class's Java package.
     */
    public String className() {
        return "Nimo.GetDecorationInfoListReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetDecorationInfoListReq";
    }
}
