/*
 * Holds a kick-status result made of a room id, a user id and a boolean flag. It is written to a
 * JceOutputStream at tags 0, 1 and 2 and read back from a JceInputStream in the same order. All
 * fields are primitives, so nothing is cached or null-checked. equals compares the three fields in
 * turn, and hashCode is 0 for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserKickStatusRsp extends JceStruct implements Cloneable {

    public long lRoomId = 0;
    public long lUid = 0;
    public boolean bIsKicked = false;

    /**
     * Sends the defaults 0, 0 and false through the setters, so they stay as declared.
     */
    public GetUserKickStatusRsp() {
        this.setLRoomId(this.lRoomId);
        this.setLUid(this.lUid);
        this.setBIsKicked(this.bIsKicked);
    }

    /**
     * The roomId parameter feeds lRoomId, and the other two map to the fields of the same name.
     */
    public GetUserKickStatusRsp(long roomId, long lUid, boolean bIsKicked) {
        this.setLRoomId(roomId);
        this.setLUid(lUid);
        this.setBIsKicked(bIsKicked);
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

    public boolean getBIsKicked() {
        return this.bIsKicked;
    }

    public void setBIsKicked(boolean isKicked) {
        this.bIsKicked = isKicked;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetUserKickStatusRsp other = (GetUserKickStatusRsp) o;
            // Stops at the first field pair for which JceUtil.a returns false, checking lRoomId,
            // then lUid, then bIsKicked.
            return !JceUtil.a(this.lRoomId, other.lRoomId) ? false : (!JceUtil.a(this.lUid, other.lUid) ? false : JceUtil.a(this.bIsKicked, other.bIsKicked));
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

    /**
     * The result is null when super.clone throws CloneNotSupportedException.
     */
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
     * Each of the three fields is written unconditionally: lRoomId at 0, lUid at 1, bIsKicked at
     * 2.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.lUid, 1);
        _os.a(this.bIsKicked, 2);
    }

    /**
     * Each read hands over the field's current value along with its tag, using the same tags and
     * order as writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
        this.setLUid(_is.a(this.lUid, 1, false));
        this.setBIsKicked(_is.a(this.bIsKicked, 2, false));
    }

    /**
     * Lists the fields under their own names in the order lRoomId, lUid, bIsKicked.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a((long) this.lUid, "lUid");
        _ds.a((boolean) this.bIsKicked, "bIsKicked");
    }

    public String className() {
        return "Nimo.GetUserKickStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserKickStatusRsp";
    }
}
