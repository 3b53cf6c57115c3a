/*
 * Carries a request made of a UserId, a task id, a room id, a source type and a presenter uid
 * through the JCE stream classes. writeTo numbers the fields 0 to 4 in declaration order. readFrom
 * reads the same numbers back in the same order and stores each value through its setter. display
 * lists the fields with labels that match their names. Only the user can be left out of the
 * output, which happens when it is null.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetBoxTaskPrizeReq extends JceStruct implements Cloneable {
    public UserId user = null;
    public int iTaskId = 0;
    public long lRoomId = 0;
    public int iFromType = 0;
    public long lPresenterUid = 0;

    /**
     * Passes the field initializers through the setters, leaving a null user and zero for every
     * number.
     */
    public GetBoxTaskPrizeReq() {
        setUser(this.user);
        setITaskId(this.iTaskId);
        setLRoomId(this.lRoomId);
        setIFromType(this.iFromType);
        setLPresenterUid(this.lPresenterUid);

    }

    /**
     * Stores each argument through its setter without checks. A null user is accepted here and
     * later left out by writeTo.
     */
    public GetBoxTaskPrizeReq(UserId user, int iTaskId, long lRoomId, int iFromType, long lPresenterUid) {
        setUser(user);
        setITaskId(iTaskId);
        setLRoomId(lRoomId);
        setIFromType(iFromType);
        setLPresenterUid(lPresenterUid);

    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIFromType() {
        return this.iFromType;
    }

    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    /**
     * Needs the exact same runtime class, then compares all five fields pairwise through JceUtil
     * and returns false at the first pair that fails.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBoxTaskPrizeReq t = (GetBoxTaskPrizeReq) o;
        if (!JceUtil.a(this.user, t.user) || !JceUtil.a(this.iTaskId, t.iTaskId) || !JceUtil.a(this.lRoomId, t.lRoomId) || !JceUtil.a(this.iFromType, t.iFromType) || !JceUtil.a(this.lPresenterUid, t.lPresenterUid)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing a stack trace, which keeps equal objects on
     * equal hashes while making all instances collide.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The four numeric fields are always written, even when they are 0. Only user depends on a
     * null check.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.a((JceStruct) this.user, 0);
        }
        _os.a(this.iTaskId, 1);
        _os.a(this.lRoomId, 2);
        _os.a(this.iFromType, 3);
        _os.a(this.lPresenterUid, 4);
    }

    /**
     * Static template shared by all instances. It is created once on the first readFrom and handed
     * to the input stream in place of the current user.
     */
    static UserId cache_user;

    /**
     * Reads number 0 into user, then 1 to 4 into the task, room, source and presenter fields.
     * These numbers must match the ones used in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.b(cache_user, 0, false));
        setITaskId(_is.a(this.iTaskId, 1, false));
        setLRoomId(_is.a(this.lRoomId, 2, false));
        setIFromType(_is.a(this.iFromType, 3, false));
        setLPresenterUid(_is.a(this.lPresenterUid, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.iTaskId, "iTaskId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iFromType, "iFromType");
        _ds.a(this.lPresenterUid, "lPresenterUid");
    }

    /**
     * Returns null instead of throwing if the superclass clone refuses.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Fixed strings that do not follow the Java class name or package.
     */
    public String className() {
        return "Nimo.GetBoxTaskPrizeReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBoxTaskPrizeReq";
    }
}
