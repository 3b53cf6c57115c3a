/*
 * Wraps an int iCode and an optional PKRecord for JCE streaming, under numbers 0 and 1. writeTo
 * leaves out a null record, and readFrom reads it back with a static PKRecord built on first use
 * and shared by every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKRecordRsp extends JceStruct implements Cloneable {
    /**
     * Created by the first readFrom and reused afterwards by all instances.
     */
    static PKRecord cache_record;
    public int iCode = 0;
    public PKRecord record = null;

    public PKRecordRsp() {
        setICode(this.iCode);
        setRecord(this.record);
    }

    /**
     * Keeps the given PKRecord reference, so changes to that record show in this response.
     */
    public PKRecordRsp(int code, PKRecord pKRecord) {
        setICode(code);
        setRecord(pKRecord);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public PKRecord getRecord() {
        return this.record;
    }

    public void setRecord(PKRecord pKRecord) {
        this.record = pKRecord;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKRecordRsp pKRecordRsp = (PKRecordRsp) obj;
        // record is compared through JceUtil only after iCode matches.
        if (JceUtil.a((int) this.iCode, (int) pKRecordRsp.iCode) && JceUtil.a(this.record, pKRecordRsp.record)) {
            return true;
        }
        return false;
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
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            // Returns null when the superclass clone throws CloneNotSupportedException.
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        PKRecord pKRecord = this.record;
        // With a null record only iCode is written.
        if (pKRecord != null) {
            jceOutputStream.a((JceStruct) pKRecord, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        if (cache_record == null) {
            cache_record = new PKRecord();
        }
        // cache_record, not the current record, is passed to the read, and the returned value
        // replaces record.
        setRecord((PKRecord) jceInputStream.b(cache_record, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iCode, "iCode");
        // The record is handed to the displayer as a JceStruct along with its label.
        jceDisplayer.a((JceStruct) this.record, "record");
    }

    public String className() {
        return "Nimo.PKRecordRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKRecordRsp";
    }
}
