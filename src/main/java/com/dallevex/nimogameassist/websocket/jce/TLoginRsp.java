/*
 * Login response message on JceStruct with a tId and an integer result code iResCode. writeTo and
 * readFrom use tag 0 for tId and tag 1 for iResCode, so the two methods must keep the same tag for
 * each field. tId is left out on write when it is null.
 */
package com.dallevex.nimogameassist.websocket.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.front.TubeId;

@SuppressWarnings("all")
public final class TLoginRsp extends JceStruct implements Cloneable {

    public com.calnorel.wup.front.TubeId tId = null;
    /**
     * One cache_tId is shared by all TLoginRsp objects, and readFrom creates it only if it is
     * still null.
     */
    static com.calnorel.wup.front.TubeId cache_tId;

    public int iResCode = 0;

    public TLoginRsp() {
        setTId(this.tId);
        setIResCode(this.iResCode);
    }

    /**
     * Stores the arguments as given; a null tId is allowed and is left out by writeTo.
     */
    public TLoginRsp(com.calnorel.wup.front.TubeId tId, int iResCode) {
        setTId(tId);
        setIResCode(iResCode);
    }

    public com.calnorel.wup.front.TubeId getTId() {
        return this.tId;
    }

    public void setTId(com.calnorel.wup.front.TubeId tId) {
        this.tId = tId;
    }

    public int getIResCode() {
        return this.iResCode;
    }

    public void setIResCode(int iResCode) {
        this.iResCode = iResCode;
    }

    /**
     * <p>Object.equals</p>
     *
     * @param other other object
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
        com.dallevex.nimogameassist.websocket.jce.TLoginRsp o = (com.dallevex.nimogameassist.websocket.jce.TLoginRsp) other;
        // Two responses are equal when both are exactly TLoginRsp and both tId and iResCode
        // compare equal through JceUtil. Because of the getClass check, a TLoginRsp never equals a
        // TLogoutRsp with the same fields.
        return (JceUtil.a(this.tId, o.tId)) &&
                (JceUtil.a(this.iResCode, o.iResCode));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.a(this.tId, 0);
        }
        _os.a(this.iResCode, 1);
    }

    public void readFrom(JceInputStream _is) {
        // the prototype used for decoding is created on first use
        if (cache_tId == null) {
            cache_tId = new com.calnorel.wup.front.TubeId();
        }
        // tId is read first with tag 0, then iResCode with tag 1, in the same order writeTo uses.
        setTId((com.calnorel.wup.front.TubeId) _is.b(cache_tId, 0, false));
        setIResCode(_is.a(this.iResCode, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.iResCode, "iResCode");
    }

    public String className() {
        return "Nimo.TLoginRsp";
    }

    public String fullClassName() {
        return "com.dallevex.nimogameassist.websocket.jce.TLoginRsp";
    }

}
