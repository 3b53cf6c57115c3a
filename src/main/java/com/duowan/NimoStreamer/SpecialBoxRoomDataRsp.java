/*
 * Wraps a list of SpecialBoxRoomConf entries as a JCE struct with a single field numbered 0.
 * writeTo hands the list to the output stream only when it is non-null. readFrom replaces the
 * field with the list the input stream returns for number 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SpecialBoxRoomDataRsp extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and built on the first readFrom call, then reused by all later
     * reads.
     */
    static ArrayList<SpecialBoxRoomConf> cache_vSpecialBoxRoomData = null;
    /**
     * Null until set, so a default instance writes nothing.
     */
    public ArrayList<SpecialBoxRoomConf> vSpecialBoxRoomData = null;

    public SpecialBoxRoomDataRsp() {
        setVSpecialBoxRoomData(this.vSpecialBoxRoomData);
    }

    public SpecialBoxRoomDataRsp(ArrayList<SpecialBoxRoomConf> vSpecialBoxRoomData2) {
        setVSpecialBoxRoomData(vSpecialBoxRoomData2);
    }

    public ArrayList<SpecialBoxRoomConf> getVSpecialBoxRoomData() {
        return this.vSpecialBoxRoomData;
    }

    public void setVSpecialBoxRoomData(ArrayList<SpecialBoxRoomConf> vSpecialBoxRoomData2) {
        this.vSpecialBoxRoomData = vSpecialBoxRoomData2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Compares the two lists through JceUtil.a; the getClass check first rules out null and
        // other types.
        if (JceUtil.a((Object) this.vSpecialBoxRoomData, (Object) ((SpecialBoxRoomDataRsp) o).vSpecialBoxRoomData)) {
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

    /**
     * If super.clone is Object.clone, the copy refers to the same list object as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vSpecialBoxRoomData != null) {
            _os.a(this.vSpecialBoxRoomData, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The stream reads the element type from a one-item prototype list
        if (cache_vSpecialBoxRoomData == null) {
            cache_vSpecialBoxRoomData = new ArrayList<>();
            cache_vSpecialBoxRoomData.add(new SpecialBoxRoomConf());
        }
        // The cast result becomes the field through the setter; only the prototype list is passed
        // in, not the current field.
        setVSpecialBoxRoomData((ArrayList) _is.a((Object) cache_vSpecialBoxRoomData, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.vSpecialBoxRoomData, "vSpecialBoxRoomData");
    }

    public String className() {
        return "Nimo.SpecialBoxRoomDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SpecialBoxRoomDataRsp";
    }
}
