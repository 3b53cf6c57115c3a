/*
 * Holds a result code and a list of room ids and moves them through Jce streams. writeTo passes
 * iCode with number 0 and the list with number 1, skipping the list when it is null. readFrom
 * reads the same two numbers back through the setters. The static cache_vRoomIds is shared by
 * every instance and filled on the first read.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PKRoomIdsRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    public ArrayList<Long> vRoomIds = null;

    /**
     * Built once by the first readFrom, then reused by every later read on any instance. Its
     * single Long entry is the only element type an erased ArrayList can carry at runtime.
     */
    static ArrayList<Long> cache_vRoomIds;

    /**
     * Passing the declared defaults back through the setters leaves a new instance with iCode 0
     * and vRoomIds null.
     */
    public PKRoomIdsRsp() {
        setICode(this.iCode);
        setVRoomIds(this.vRoomIds);
    }

    public PKRoomIdsRsp(int iCode2, ArrayList<Long> vRoomIds2) {
        setICode(iCode2);
        setVRoomIds(vRoomIds2);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode2) {
        this.iCode = iCode2;
    }

    public ArrayList<Long> getVRoomIds() {
        return this.vRoomIds;
    }

    public void setVRoomIds(ArrayList<Long> vRoomIds2) {
        this.vRoomIds = vRoomIds2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PKRoomIdsRsp pKRoomIdsRsp = (PKRoomIdsRsp) o;
        if (JceUtil.a(this.iCode, pKRoomIdsRsp.iCode) && JceUtil.a((Object) this.vRoomIds, (Object) pKRoomIdsRsp.vRoomIds)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0. All instances therefore share one hash
        // code, which keeps hashCode consistent with equals.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws CloneNotSupportedException, the exception is swallowed and
            // null is returned, so callers get null rather than an exception.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // A null list is left out entirely, so a default instance writes only number 0.
        if (this.vRoomIds != null) {
            jceOutputStream.a(this.vRoomIds, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        if (cache_vRoomIds == null) {
            cache_vRoomIds = new ArrayList<>();
            cache_vRoomIds.add(0L);
        }
        // The returned Object is cast to ArrayList and stored through setVRoomIds, replacing any
        // list the instance held before the read.
        setVRoomIds((ArrayList) jceInputStream.a((Object) cache_vRoomIds, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.vRoomIds, "vRoomIds");
    }

    public String className() {
        return "Nimo.PKRoomIdsRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKRoomIdsRsp";
    }
}
