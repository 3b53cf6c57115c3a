/*
 * Carries a result code, a message, a timestamp and a list of ItemTallyRecord entries through JCE
 * streams. writeTo emits them under numbers 0 to 3 and leaves out the message and the list when
 * they are null. readFrom reads them back in that order through the setters. The record-list
 * prototype is a static that the first readFrom builds and later calls share. equals, hashCode and
 * display cover all four fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ItemTallyRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    public String sMessage = "";
    public long lTimestamp = 0;
    public ArrayList<ItemTallyRecord> vRecord = null;

    /**
     * Each setter receives the field's own initial value, so a new response has code 0, an empty
     * message, timestamp 0 and a null list.
     */
    public ItemTallyRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setLTimestamp(this.lTimestamp);
        setVRecord(this.vRecord);
    }

    public ItemTallyRsp(int iCode, String sMessage, long lTimestamp, ArrayList<ItemTallyRecord> vRecord) {
        setICode(iCode);
        setSMessage(sMessage);
        setLTimestamp(lTimestamp);
        setVRecord(vRecord);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public long getLTimestamp() {
        return this.lTimestamp;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public ArrayList<ItemTallyRecord> getVRecord() {
        return this.vRecord;
    }

    public void setVRecord(ArrayList<ItemTallyRecord> vRecord) {
        this.vRecord = vRecord;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ItemTallyRsp other = (ItemTallyRsp) obj;
        if (JceUtil.a(this.iCode, other.iCode) && JceUtil.a((Object) this.sMessage, (Object) other.sMessage) && JceUtil.a(this.lTimestamp, other.lTimestamp) && JceUtil.a((Object) this.vRecord, (Object) other.vRecord)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Four values fold as 923521 + 29791*a + 961*b + 31*c + d, in the order code, message,
        // timestamp, list.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage), JceUtil.a(this.lTimestamp), JceUtil.a(this.vRecord)});
    }

    public Object clone() {
        try {
            // Returns null instead of throwing CloneNotSupportedException, so a caller must be
            // ready for a null copy.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        // A null message writes nothing under number 1, while the code and the timestamp are
        // always written.
        if (this.sMessage != null) {
            _os.c(this.sMessage, 1);
        }
        _os.a(this.lTimestamp, 2);
        if (this.vRecord != null) {
            _os.a(this.vRecord, 3);
        }
    }

    static ArrayList<ItemTallyRecord> cache_vRecord = null;

    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        // The message read passes only its number and false, not the current sMessage as the
        // numeric reads do.
        setSMessage(_is.a(1, false));
        setLTimestamp(_is.a(this.lTimestamp, 2, false));
        // Built on the first readFrom of any response and reused by later calls. It holds one
        // empty ItemTallyRecord that is passed to the read for number 3.
        if (cache_vRecord == null) {
            cache_vRecord = new ArrayList();
            ItemTallyRecord _var = new ItemTallyRecord();
            cache_vRecord.add(_var);
        }
        setVRecord((ArrayList) _is.a((Object) cache_vRecord, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sMessage, "sMessage");
        _ds.a(this.lTimestamp, "lTimestamp");
        _ds.a(this.vRecord, "vRecord");
    }

    public String className() {
        return "Nimo.ItemTallyRsp";
    }

    public String fullClassName() {
        return "ItemTallyRsp";
    }
}
