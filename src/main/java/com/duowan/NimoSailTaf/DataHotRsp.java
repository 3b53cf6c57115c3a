/*
 * Pairs a nested ResultHotRsp with an int key type and encodes them as tags 0 and 1 of a Jce
 * stream. Unlike the other structs here it is not Parcelable, so writeTo and readFrom are its only
 * serialization path, and display prints both fields.
 */
package com.duowan.NimoSailTaf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DataHotRsp extends JceStruct implements Cloneable {
    /**
     * Shared by every instance. The first readFrom creates it, and it is then passed to the stream
     * as the object for tag 0.
     */
    static ResultHotRsp cache_result;
    public int keyType = 0;
    public ResultHotRsp result = null;

    /**
     * Setting the fields to their own initializers leaves result null and keyType 0.
     */
    public DataHotRsp() {
        setResult(this.result);
        setKeyType(this.keyType);
    }

    public DataHotRsp(ResultHotRsp resultHotRsp, int keyType) {
        setResult(resultHotRsp);
        setKeyType(keyType);
    }

    public ResultHotRsp getResult() {
        return this.result;
    }

    public void setResult(ResultHotRsp resultHotRsp) {
        this.result = resultHotRsp;
    }

    public int getKeyType() {
        return this.keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    /**
     * Requires an exact runtime class match. It compares result and keyType, the same two fields
     * that hashCode combines.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            DataHotRsp dataHotRsp = (DataHotRsp) obj;
            return JceUtil.a(this.result, dataHotRsp.result) && JceUtil.a(this.keyType, dataHotRsp.keyType);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.result), JceUtil.a(this.keyType)});
    }

    /**
     * Returns null instead of throwing if cloning fails.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * A null result is left out of the stream, while keyType is always passed. The tags must match
     * those in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.result != null) {
            jceOutputStream.a((JceStruct) this.result, 0);
        }
        jceOutputStream.a(this.keyType, 1);
    }

    /**
     * Whatever the stream yields for tag 0 replaces result, so a stream without that tag can still
     * change the field.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_result == null) {
            cache_result = new ResultHotRsp();
        }
        setResult((ResultHotRsp) jceInputStream.b(cache_result, 0, false));
        setKeyType(jceInputStream.a(this.keyType, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a((JceStruct) this.result, "result");
        jceDisplayer.a(this.keyType, "keyType");
    }

    public String className() {
        return "NimoSailTaf.DataHotRsp";
    }

    public String fullClassName() {
        return "com.duowan.NimoSailTaf.DataHotRsp";
    }
}
