/*
 * Pairs an int iCode with an ArrayList of PKFanData as a JceStruct for the jce streams, iCode at
 * position 0 and vFans at position 1. readFrom builds a static one-element list the first time it
 * runs and hands that list to the stream for every vFans read.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PKFanListRsp extends JceStruct implements Cloneable {
    /**
     * Static, so one list holding a single default PKFanData serves all instances; nothing in this
     * class adds to it after the first readFrom.
     */
    static ArrayList<PKFanData> cache_vFans;
    public int iCode = 0;
    public ArrayList<PKFanData> vFans = null;

    public PKFanListRsp() {
        setICode(this.iCode);
        setVFans(this.vFans);
    }

    public PKFanListRsp(int iCode, ArrayList<PKFanData> vFans) {
        setICode(iCode);
        setVFans(vFans);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<PKFanData> getVFans() {
        return this.vFans;
    }

    public void setVFans(ArrayList<PKFanData> vFans) {
        this.vFans = vFans;
    }

    /**
     * iCode is checked first, then vFans is compared as an Object; the first failure returns
     * false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKFanListRsp other = (PKFanListRsp) obj;
        if (!JceUtil.a(this.iCode, other.iCode) || !JceUtil.a((Object) this.vFans, (Object) other.vFans)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * iCode is always written; vFans is written only when non-null, so an empty list is still
     * written while a null one is not.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        ArrayList<PKFanData> arrayList = this.vFans;
        if (arrayList != null) {
            jceOutputStream.a(arrayList, 1);
        }
    }

    /**
     * iCode is read before the list, matching the order in writeTo; the value returned for
     * position 1 is cast to a raw ArrayList and stored in vFans.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        if (cache_vFans == null) {
            cache_vFans = new ArrayList<>();
            cache_vFans.add(new PKFanData());
        }
        setVFans((ArrayList) jceInputStream.a((Object) cache_vFans, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.vFans, "vFans");
    }

    public String className() {
        return "Nimo.PKFanListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKFanListRsp";
    }
}
