/*
 * Carries a result code plus a user id, a room id and a time value, and exchanges them with
 * JceOutputStream and JceInputStream under the fixed tags 0 to 3. writeTo and readFrom must keep
 * the same tag for each field for a written object to read back into the same fields. display
 * lists the fields by name, and className and fullClassName give fixed name strings.
 */
package com.dallevex.nimogameassist.bean.response;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ForbidUserMessageRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    public long lForbidUid = 0;
    public long lRoomId = 0;
    public long lTimeS = 0;

    /**
     * Re-applies the field defaults through the setters, so a new instance has all four numbers at
     * 0.
     */
    public ForbidUserMessageRsp() {
        setICode(this.iCode);
        setLForbidUid(this.lForbidUid);
        setLRoomId(this.lRoomId);
        setLTimeS(this.lTimeS);
    }

    public ForbidUserMessageRsp(int iCode, long lForbidUid, long lRoomId, long lTimeS) {
        setICode(iCode);
        setLForbidUid(lForbidUid);
        setLRoomId(lRoomId);
        setLTimeS(lTimeS);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public long getLForbidUid() {
        return this.lForbidUid;
    }

    public void setLForbidUid(long lForbidUid) {
        this.lForbidUid = lForbidUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLTimeS() {
        return this.lTimeS;
    }

    public void setLTimeS(long lTimeS) {
        this.lTimeS = lTimeS;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ForbidUserMessageRsp other = (ForbidUserMessageRsp) o;
        // Two instances match only when all four fields pass the JceUtil check; the getClass test
        // above keeps out null and objects of any other type.
        if (!JceUtil.a(this.iCode, other.iCode) || !JceUtil.a(this.lForbidUid, other.lForbidUid) || !JceUtil.a(this.lRoomId, other.lRoomId) || !JceUtil.a(this.lTimeS, other.lTimeS)) {
            return false;
        }
        return true;
    }

    /**
     * Every instance returns 0, and each call creates and catches an exception and prints its
     * stack trace before returning.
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
     * A CloneNotSupportedException from the superclass is swallowed and null is returned, so
     * callers must handle a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * All four fields are primitives, so each one is passed to the stream with its tag on every
     * call and none is skipped.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        _os.a(this.lForbidUid, 1);
        _os.a(this.lRoomId, 2);
        _os.a(this.lTimeS, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value alongside the tag, using the same tag numbers
        // that writeTo uses.
        setICode(_is.a(this.iCode, 0, false));
        setLForbidUid(_is.a(this.lForbidUid, 1, false));
        setLRoomId(_is.a(this.lRoomId, 2, false));
        setLTimeS(_is.a(this.lTimeS, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.lForbidUid, "lForbidUid");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lTimeS, "lTimeS");
    }

    public String className() {
        return "Nimo.ForbidUserMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ForbidUserMessageRsp";
    }
}
