/*
 * Holds iCode, lForbidUid, lRoomId and lTimeS as a JCE struct and moves them through tag-numbered
 * calls. writeTo and readFrom both use tags 0 to 3 in the same field order, so writer and reader
 * stay in step only while each field keeps its tag on both sides. display passes the same fields
 * by name to a JceDisplayer, and equals checks them one by one.
 */
package huya.com.libcommon.udb.bean.taf;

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
     * Each setter is given the field's own initializer value, so a new instance holds 0 in all
     * four fields.
     */
    public ForbidUserMessageRsp() {
        this.setICode(this.iCode);
        this.setLForbidUid(this.lForbidUid);
        this.setLRoomId(this.lRoomId);
        this.setLTimeS(this.lTimeS);
    }

    public ForbidUserMessageRsp(int iCode, long lForbidUid, long lRoomId, long lTimeS) {
        this.setICode(iCode);
        this.setLForbidUid(lForbidUid);
        this.setLRoomId(lRoomId);
        this.setLTimeS(lTimeS);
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

    /**
     * Needs the exact same runtime class, then returns true only if the JceUtil check on every
     * field pair returns true; the nested ternaries return false at the first pair that fails.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ForbidUserMessageRsp other = (ForbidUserMessageRsp) o;
            return !JceUtil.a(this.iCode, other.iCode) ? false : (!JceUtil.a(this.lForbidUid, other.lForbidUid) ? false : (!JceUtil.a(this.lRoomId, other.lRoomId) ? false : JceUtil.a(this.lTimeS, other.lTimeS)));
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
     * Returns whatever super.clone gives back, or null if that call throws
     * CloneNotSupportedException.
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
     * Tags 0 to 3 must match the ones readFrom uses; none of the fields is an object, so all four
     * are passed on every call.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        _os.a(this.lForbidUid, 1);
        _os.a(this.lRoomId, 2);
        _os.a(this.lTimeS, 3);
    }

    /**
     * Each read passes the field's current value with its tag, and the result goes through the
     * setter; renumbering a tag here without doing the same in writeTo breaks round trips.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        this.setLForbidUid(_is.a(this.lForbidUid, 1, false));
        this.setLRoomId(_is.a(this.lRoomId, 2, false));
        this.setLTimeS(_is.a(this.lTimeS, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.lForbidUid, "lForbidUid");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lTimeS, "lTimeS");
    }

    /**
     * The two names differ: className omits the prefix that fullClassName carries.
     */
    public String className() {
        return "Nimo.ForbidUserMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ForbidUserMessageRsp";
    }
}
