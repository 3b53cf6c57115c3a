/*
 * Holds a request made of a UserId and an int id. It is written to a JceOutputStream at tags 0 and
 * 1, with the UserId skipped when null. readFrom fills both fields from a JceInputStream, using a
 * static UserId template created on first use and shared by all instances. equals compares both
 * fields, and hashCode is 0 for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetUserRcrtActInfoReq extends JceStruct implements Cloneable {

    public UserId user = null;
    public int iActId = 0;
    /**
     * Leaves user null and iActId 0, since the setters only store what they receive.
     */
    public GetUserRcrtActInfoReq() {
        setUser(this.user);
        setIActId(this.iActId);
    }

    public GetUserRcrtActInfoReq(UserId user, int iActId) {
        setUser(user);
        setIActId(iActId);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public int getIActId() {
        return this.iActId;
    }

    public void setIActId(int iActId) {
        this.iActId = iActId;
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetUserRcrtActInfoReq other = (GetUserRcrtActInfoReq) o;
            // The users are compared first, and iActId only when they match.
            return !JceUtil.a(this.user, other.user) ? false : JceUtil.a(this.iActId, other.iActId);
        } else {
            return false;
        }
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * iActId is always written at tag 1, while user appears at tag 0 only when it is non-null.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.user != null) {
            stream.a(this.user, 0);
        }
        stream.a(this.iActId, 1);
    }

    /**
     * Shared by every instance and created on the first readFrom call, then reused.
     */
    static UserId cache_user;
    public void readFrom(JceInputStream stream) {
        if (cache_user == null){
            cache_user = new UserId();
        }
        // The result must be a UserId or null for this cast to succeed.
        this.setUser((UserId)stream.b(cache_user, 0, false));
        // Passes the current iActId with tag 1, matching the tag used in writeTo.
        this.setIActId(stream.a(this.iActId, 1, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.user, "user");
        displayer.a(this.iActId, "iActId");
    }

    public String className() {
        return "Nimo.GetUserRcrtActInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserRcrtActInfoReq";
    }
}
