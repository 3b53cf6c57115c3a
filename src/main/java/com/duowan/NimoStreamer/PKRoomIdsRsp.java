/*
 * Carries an int iCode and an optional list of Long values, vRoomIds, and streams them under
 * numbers 0 and 1 through the JCE types. A null list is left out of writeTo, and readFrom reads
 * the list using a static one-element Long list that the first read builds and all instances
 * share.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PKRoomIdsRsp extends JceStruct implements Cloneable {
    /**
     * Built once in readFrom with a single element and shared across instances.
     */
    static ArrayList<Long> cache_vRoomIds;
    public int iCode = 0;
    public ArrayList<Long> vRoomIds = null;

    public PKRoomIdsRsp() {
        setICode(this.iCode);
        setVRoomIds(this.vRoomIds);
    }

    /**
     * Stores the caller's list directly; no copy is made.
     */
    public PKRoomIdsRsp(int code, ArrayList<Long> arrayList) {
        setICode(code);
        setVRoomIds(arrayList);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<Long> getVRoomIds() {
        return this.vRoomIds;
    }

    public void setVRoomIds(ArrayList<Long> arrayList) {
        this.vRoomIds = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKRoomIdsRsp pKRoomIdsRsp = (PKRoomIdsRsp) obj;
        // iCode is checked first; vRoomIds is compared through JceUtil as Objects only if it
        // matches.
        if (JceUtil.a((int) this.iCode, (int) pKRoomIdsRsp.iCode) && JceUtil.a((Object) this.vRoomIds, (Object) pKRoomIdsRsp.vRoomIds)) {
            return true;
        }
        return false;
    }

    /**
     * Every instance returns 0 after printing the stack trace of an exception it throws and
     * catches itself.
     */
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
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        ArrayList<Long> arrayList = this.vRoomIds;
        // A null vRoomIds means only number 0 is written.
        if (arrayList != null) {
            jceOutputStream.a(arrayList, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        // Only the first readFrom builds the list; later calls reuse it.
        if (cache_vRoomIds == null) {
            cache_vRoomIds = new ArrayList<>();
            cache_vRoomIds.add(Long.valueOf(0));
        }
        // The read result is cast to a raw ArrayList before being stored.
        setVRoomIds((ArrayList) jceInputStream.a((Object) cache_vRoomIds, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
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
