/*
 * Response holding an int result under tag 0, a message string under tag 1 and a long id under tag
 * 2, moved through Jce streams by writeTo and readFrom. The two numbers are always written, while
 * the string is written only when it is not null. Defaults are 0, an empty string and 0.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class InvitaCancelRsp extends JceStruct implements Cloneable {
    public int iRet = 0;
    public String sErrMsg = "";
    public long lUId = 0;

    /**
     * Pushes the defaults 0, empty string and 0 back through the setters.
     */
    public InvitaCancelRsp() {
        setIRet(this.iRet);
        setSErrMsg(this.sErrMsg);
        setLUId(this.lUId);
    }

    public InvitaCancelRsp(int iRet, String sErrMsg, long lUId) {
        setIRet(iRet);
        setSErrMsg(sErrMsg);
        setLUId(lUId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Nimo.InvitaCancelRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.lUId, "lUId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && InvitaCancelRsp.class == obj.getClass()) {
            InvitaCancelRsp other = (InvitaCancelRsp) obj;
            // All three fields must match for two responses to be equal.
            if (JceUtil.equals(this.iRet, other.iRet) && JceUtil.equals(this.sErrMsg, other.sErrMsg) && JceUtil.equals(this.lUId, other.lUId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.InvitaCancelRsp";
    }

    public int getIRet() {
        return this.iRet;
    }

    public long getLUId() {
        return this.lUId;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void readFrom(JceInputStream _is) {
        // For the numeric tags, the field's current value is the fallback when the tag is missing,
        // so on a fresh instance a missing tag 0 leaves iRet at 0.
        setIRet(_is.read(this.iRet, 0, false));
        // The message is read as optional tag 1, matching its conditional write in writeTo.
        setSErrMsg(_is.readString(1, false));
        setLUId(_is.read(this.lUId, 2, false));
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        // Only the message can be left out; a null here writes no tag 1, while tags 0 and 2 are
        // always present.
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
        _os.write(this.lUId, 2);
    }
}
