/*
 * Holds the reply to a record status update: a result code, the record id and the record's status.
 * writeTo puts these under tags 0, 1 and 2, and readFrom reads them back in that order with the
 * same tags, so the numbers must match on both sides. All three fields are primitives, so nothing
 * is skipped on write. display and equals go over the same three fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateRecordStatusRsp extends JceStruct implements Cloneable{

    /**
     * Re-assigns the zero defaults through the setters, so all three fields start at 0.
     */
    public UpdateRecordStatusRsp() {
        setICode(this.iCode);
        setLRecordId(this.lRecordId);
        setIStatus(this.iStatus);
    }

    public UpdateRecordStatusRsp(int iCode, long lRecordId, int iStatus) {
        setICode(iCode);
        setLRecordId(lRecordId);
        setIStatus(iStatus);
    }

    public String className() {
        return "Nimo.UpdateRecordStatusRsp";
    }

    /**
     * 结果
     */
    public int iCode = 0;
    /**
     * 记录ID
     */
    public long lRecordId = 0;
    /**
     * 记录状态
     */
    public int iStatus = 0;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * 结果          <br>
     */
    public void setICode(int iCode) {
        this.iCode = iCode;
    }


    public int getICode() {
        return this.iCode;
    }

    /**
     * 记录ID          <br>
     */
    public void setLRecordId(long lRecordId) {
        this.lRecordId = lRecordId;
    }


    public long getLRecordId() {
        return this.lRecordId;
    }

    /**
     * 记录状态          <br>
     */
    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }


    public int getIStatus() {
        return this.iStatus;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        _os.a(this.lRecordId, 1);
        _os.a(this.iStatus, 2);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UpdateRecordStatusRsp";
    }

    public void readFrom(JceInputStream _is) {
        // Each field's current value is passed with its tag; on a fresh reply that value is 0.
        this.setICode(_is.a(this.iCode, 0, false));
        this.setLRecordId(_is.a(this.lRecordId, 1, false));
        this.setIStatus(_is.a(this.iStatus, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.lRecordId, "lRecordId");
        _ds.a(this.iStatus, "iStatus");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        UpdateRecordStatusRsp t = (UpdateRecordStatusRsp) o;
        // Equality needs the code, record id and status all to match under JceUtil.a, tested in
        // field order and stopping at the first mismatch.
        return (JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.lRecordId, t.lRecordId) && JceUtil.a(this.iStatus, t.iStatus));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
}
