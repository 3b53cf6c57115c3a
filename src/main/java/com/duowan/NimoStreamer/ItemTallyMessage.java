/*
 * Holds a list of ItemTallyRecord entries and a timestamp and moves them through JCE streams.
 * writeTo emits the list under number 0, leaving it out when it is null, then the timestamp under
 * number 1. readFrom reads the same two numbers back in that order through the setters. equals and
 * hashCode use both fields, and display prints both by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ItemTallyMessage extends JceStruct implements Cloneable {
    public ArrayList<ItemTallyRecord> vRecord = null;
    public long lTimestamp = 0;

    /**
     * Each setter receives the field's own initial value, so a new message has a null list and a
     * timestamp of 0.
     */
    public ItemTallyMessage() {
        setVRecord(this.vRecord);
        setLTimestamp(this.lTimestamp);
    }

    public ItemTallyMessage(ArrayList<ItemTallyRecord> vRecord, long lTimestamp) {
        setVRecord(vRecord);
        setLTimestamp(lTimestamp);
    }

    public ArrayList<ItemTallyRecord> getVRecord() {
        return this.vRecord;
    }

    public void setVRecord(ArrayList<ItemTallyRecord> vRecord) {
        this.vRecord = vRecord;
    }

    public long getLTimestamp() {
        return this.lTimestamp;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ItemTallyMessage other = (ItemTallyMessage) obj;
        if (JceUtil.a((Object) this.vRecord, (Object) other.vRecord) && JceUtil.a(this.lTimestamp, other.lTimestamp)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds two values as 961 + 31*a + b, where a and b are the per-field
        // results, so swapping the two fields changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.vRecord), JceUtil.a(this.lTimestamp)});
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
        // A null list writes nothing under number 0, while the timestamp is always written, even
        // when it is 0.
        if (this.vRecord != null) {
            _os.a(this.vRecord, 0);
        }
        _os.a(this.lTimestamp, 1);
    }

    /**
     * Created by the first readFrom of any message and then shared by every later call. It holds
     * one empty ItemTallyRecord and is handed to the list read for number 0.
     */
    static ArrayList<ItemTallyRecord> cache_vRecord = null;

    public void readFrom(JceInputStream _is) {
        if (cache_vRecord == null) {
            cache_vRecord = new ArrayList();
            ItemTallyRecord _var = new ItemTallyRecord();
            cache_vRecord.add(_var);
        }
        setVRecord((ArrayList) _is.a((Object) cache_vRecord, 0, false));
        setLTimestamp(_is.a(this.lTimestamp, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.vRecord, "vRecord");
        _ds.a(this.lTimestamp, "lTimestamp");
    }

    public String className() {
        return "Nimo.ItemTallyMessage";
    }

    public String fullClassName() {
        return "ItemTallyMessage";
    }
}
