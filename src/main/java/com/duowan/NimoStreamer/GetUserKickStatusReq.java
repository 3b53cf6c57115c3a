/*
 * Holds two long identifiers, a room id and a user id, and moves them to a JceOutputStream and
 * from a JceInputStream at tags 0 and 1. With only primitive fields, writeTo and readFrom need no
 * null checks or cached templates, and both fields are always written.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserKickStatusReq extends JceStruct implements Cloneable {

    public long lRoomId = 0;
    public long lUid = 0;

    /**
     * Both fields start at 0, and passing them through the setters keeps them at 0.
     */
    public GetUserKickStatusReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
    }

    /**
     * The parameters map one to one onto the fields: roomId to lRoomId and uid to lUid.
     */
    public GetUserKickStatusReq(long roomId, long uid) {
        setLRoomId(roomId);
        setLUid(uid);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetUserKickStatusReq other = (GetUserKickStatusReq) o;
            // lUid is compared only when lRoomId already matched; the class must be exactly
            // GetUserKickStatusReq.
            return !JceUtil.a(this.lRoomId, other.lRoomId) ? false : JceUtil.a(this.lUid, other.lUid);
        } else {
            return false;
        }
    }

    /**
     * Prints the stack trace of a locally thrown exception and returns 0 for every instance.
     */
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
     * The tags 0 and 1 written here must match the ones read in readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.lRoomId, 0);
        stream.a(this.lUid, 1);
    }

    public void readFrom(JceInputStream stream) {
        this.setLRoomId(stream.a(this.lRoomId, 0, false));
        this.setLUid(stream.a(this.lUid, 1, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a((long) this.lUid, "lUid");
    }

    public String className() {
        return "Nimo.GetUserKickStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserKickStatusReq";
    }
}
