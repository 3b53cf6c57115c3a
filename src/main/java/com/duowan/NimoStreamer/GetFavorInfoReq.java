/*
 * Carries a user, a room id and a second long id, lPid, through the JCE stream classes. writeTo
 * passes them with the numbers 0, 1 and 2, skipping the user when it is null; the two longs are
 * always passed. readFrom reads the same numbers in the same order and overwrites each field. It
 * takes the user through a static sample built on first use and shared by every instance. equals
 * compares the three fields in that order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetFavorInfoReq extends JceStruct implements Cloneable {
    public UserId tUser = null;
    public long lRoomId = 0;
    public long lPid = 0;

    /**
     * Leaves the user null and both ids at 0.
     */
    public GetFavorInfoReq() {
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
        setLPid(this.lPid);
    }

    /**
     * The UserId reference is kept as given, not rebuilt.
     */
    public GetFavorInfoReq(UserId userId, long roomId, long pid) {
        setTUser(userId);
        setLRoomId(roomId);
        setLPid(pid);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFavorInfoReq getFavorInfoReq = (GetFavorInfoReq) obj;
        // The user is checked first, then lRoomId, then lPid; the first mismatch ends the check.
        return JceUtil.a(this.tUser, getFavorInfoReq.tUser) && JceUtil.a(this.lRoomId, getFavorInfoReq.lRoomId) && JceUtil.a(this.lPid, getFavorInfoReq.lPid);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only the user can be omitted; a request built with the no-argument constructor sends
        // just lRoomId 0 and lPid 0.
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.lPid, 2);
    }

    /**
     * Created on the first readFrom of any instance and then reused by all of them.
     */
    static UserId cache_tUser = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The shared sample is handed to the stream under number 0, and the result, cast to
        // UserId, becomes tUser.
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        // Each long passes its current value along with its number, so the two calls depend on the
        // field order 1 then 2.
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        setLPid(jceInputStream.a(this.lPid, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lPid, "lPid");
    }

    public String className() {
        return "Nimo.GetFavorInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetFavorInfoReq";
    }
}
