/*
 * Holds a three-field response record, an int code and two long ids, that the JCE stream classes
 * can write out and read back. writeTo and readFrom both address the fields by the tags 0, 1 and
 * 2, so each field's tag must stay the same in both methods or values end up in the wrong field.
 * readFrom stores every value through the setters. display appends the same three fields by name
 * for a text dump, and className and fullClassName return fixed name strings.
 */
package com.dallevex.nimogameassist.bean.response;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MarkReadRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    public long lId = 0;
    public long lLatestMsgId = 0;

    /**
     * The no-arg constructor leaves iCode, lId and lLatestMsgId at their initializer value 0,
     * because each setter is handed the field's own current value.
     */
    public MarkReadRsp() {
        this.setICode(this.iCode);
        this.setLId(this.lId);
        this.setLLatestMsgId(this.lLatestMsgId);
    }

    public MarkReadRsp(int iCode, long lId, long lLatestMsgId) {
        this.setICode(iCode);
        this.setLId(lId);
        this.setLLatestMsgId(lLatestMsgId);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public long getLLatestMsgId() {
        return this.lLatestMsgId;
    }

    public void setLLatestMsgId(long lLatestMsgId) {
        this.lLatestMsgId = lLatestMsgId;
    }

    /**
     * Equal only to another MarkReadRsp whose three fields each compare equal through JceUtil.a; a
     * null argument or an object of another class gives false.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            MarkReadRsp markReadRsp = (MarkReadRsp)o;
            return JceUtil.a(this.iCode, markReadRsp.iCode) && JceUtil.a(this.lId, markReadRsp.lId) && JceUtil.a(this.lLatestMsgId, markReadRsp.lLatestMsgId);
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
     * All three fields are primitives and cannot be null, so each is written on every call; the
     * tags 0, 1, 2 here must match the ones readFrom uses.
     */
    public void writeTo(JceOutputStream os) {
        os.a(this.iCode, 0);
        os.a(this.lId, 1);
        os.a(this.lLatestMsgId, 2);
    }

    /**
     * Each read passes the field's current value and its tag to is.a, with false as the last
     * argument, and hands the result to the setter, so a fresh instance starts from the 0
     * defaults.
     */
    public void readFrom(JceInputStream is) {
        this.setICode(is.a(this.iCode, 0, false));
        this.setLId(is.a(this.lId, 1, false));
        this.setLLatestMsgId(is.a(this.lLatestMsgId, 2, false));
    }

    /**
     * Appends the fields in the same order as writeTo, each labelled with its field name, at the
     * indent level given.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(this.iCode, "iCode");
        _os.a(this.lId, "lId");
        _os.a(this.lLatestMsgId, "lLatestMsgId");
    }

    public String className() {
        return "Nimo.MarkReadRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MarkReadRsp";
    }
}
