/*
 * A request to finish a box task, carrying a user, a room id, a task id and a from-type, encoded
 * as JCE tags 0 to 3. Tag order follows the constructor's parameters, so iTaskId, declared first,
 * goes out as tag 2. writeTo omits the user when it is null and always writes the two ints and the
 * long; readFrom reads them back in the same order, using a static UserId prototype made on the
 * first read. equals compares all four fields, and hashCode is fixed at 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class FinishBoxTaskReq extends JceStruct implements Cloneable {
    /**
     * A UserId prototype for the read of tag 0, created lazily and shared by every instance.
     */
    static UserId cache_user;
    public int iTaskId = 0;
    public long lRoomId = 0;
    public UserId user = null;
    public int iFromType = 0;

    /**
     * After construction the user is null and the three numbers are 0.
     */
    public FinishBoxTaskReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
        setITaskId(this.iTaskId);
        setIFromType(this.iFromType);
    }

    public FinishBoxTaskReq(UserId user2, long lRoomId2, int iTaskId2, int iFromType2) {
        setUser(user2);
        setLRoomId(lRoomId2);
        setITaskId(iTaskId2);
        setIFromType(iFromType2);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user2) {
        this.user = user2;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setITaskId(int iTaskId2) {
        this.iTaskId = iTaskId2;
    }

    public int getIFromType() {
        return this.iFromType;
    }

    public void setIFromType(int iFromType2) {
        this.iFromType = iFromType2;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FinishBoxTaskReq jceStruct = (FinishBoxTaskReq) o;
        // All four fields are compared in tag order, so the user is checked first.
        if (!JceUtil.a(this.user, jceStruct.user) || !JceUtil.a(this.lRoomId, jceStruct.lRoomId) || !JceUtil.a(this.iTaskId, jceStruct.iTaskId) || !JceUtil.a(this.iFromType, jceStruct.iFromType)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each call prints a stack trace and gives 0, so every instance hashes alike.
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
    public void writeTo(JceOutputStream _os) {
        // Tag 0 appears only for a non-null user; tags 1 to 3 are written every time.
        if (this.user != null) {
            _os.a((JceStruct) this.user, 0);
        }
        _os.a(this.lRoomId, 1);
        _os.a(this.iTaskId, 2);
        _os.a(this.iFromType, 3);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The prototype must exist before the tag 0 read, so it is created here on the first call.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.b((JceStruct) cache_user, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setITaskId(_is.a(this.iTaskId, 2, false));
        setIFromType(_is.a(this.iFromType, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a((JceStruct) this.user, "user");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iTaskId, "iTaskId");
        _ds.a(this.iFromType, "iFromType");
    }

    public String className() {
        return "Nimo.FinishBoxTaskReq";
    }

    public String fullClassName() {
        // Gives com.duowan.Nimo.FinishBoxTaskReq.
        return "com.duowan." + className();
    }
}
